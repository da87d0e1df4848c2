// Stand-in for Minecraft's Items: the two items the mod names, air and the apple.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.method_63535(new class_2960("minecraft", "air"));
    public static final class_1792 field_8279 = class_7923.field_41178.method_63535(new class_2960("minecraft", "apple"));

    private class_1802() {
    }
}
