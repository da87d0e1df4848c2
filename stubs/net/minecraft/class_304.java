// Stand-in for Minecraft's KeyBinding: a named binding to one key. A key press reaches the
// binding through the key-to-binding map that method_1426 rebuilds, and method_1436 answers true
// once per press.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_ID = new LinkedHashMap<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();

    private class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.boundKey = type.method_1447(code);
        BY_ID.put(id, this);
        BY_KEY.put(boundKey, this);
    }

    public static class_304 byId(String id) {
        return BY_ID.get(id);
    }

    public class_3675.class_306 getBoundKey() {
        return boundKey;
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = BY_KEY.get(key);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public static void method_1426() {
        BY_KEY.clear();
        BY_ID.values().forEach(binding -> BY_KEY.put(binding.boundKey, binding));
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    public enum class_11900 {
        field_62556
    }
}
