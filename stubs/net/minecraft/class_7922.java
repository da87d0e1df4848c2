// Stand-in for Minecraft's DefaultedRegistry: ids to values in the order they were added; an
// unknown id gives the default value, and a value not held gives the default id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_7922<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public void add(class_2960 id, T value) {
        values.put(id, value);
    }

    public boolean method_10250(class_2960 id) {
        return values.containsKey(id);
    }

    public T method_63535(class_2960 id) {
        T value = values.get(id);
        return value != null ? value : values.get(defaultId);
    }

    public class_2960 method_10221(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(defaultId);
    }

    public Set<class_2960> method_10235() {
        return values.keySet();
    }
}
