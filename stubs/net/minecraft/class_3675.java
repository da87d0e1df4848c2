// Stand-in for Minecraft's InputUtil: keyboard keys by GLFW code; method_15981 knows the
// "key.keyboard.*" names of letters and digits and throws for any other name.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public static class_306 method_15981(String translationKey) {
        if (!translationKey.matches("key\\.keyboard\\.[a-z0-9]")) {
            throw new IllegalArgumentException("Unknown key name: " + translationKey);
        }
        return class_307.field_1668.method_1447(Character.toUpperCase(translationKey.charAt(13)));
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
        public int method_1444() {
            return code;
        }

        public String method_1441() {
            return "key.keyboard." + Character.toLowerCase((char) code);
        }
    }
}
