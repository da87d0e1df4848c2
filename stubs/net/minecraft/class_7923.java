// Stand-in for Minecraft's Registries: the item registry alone, holding air, a few vanilla items
// and one item of another mod, as a modded game has, each with its English name.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(new class_2960("minecraft", "air"));

    static {
        String[][] items = {
                {"minecraft:air", "Air"}, {"minecraft:apple", "Apple"}, {"minecraft:stone", "Stone"},
                {"minecraft:diamond", "Diamond"}, {"minecraft:totem_of_undying", "Totem of Undying"},
                {"minecraft:ender_pearl", "Ender Pearl"}, {"minecraft:golden_apple", "Golden Apple"},
                {"minecraft:enchanted_golden_apple", "Enchanted Golden Apple"},
                {"minecraft:end_crystal", "End Crystal"}, {"othermod:gem", "Gem"}
        };
        for (String[] item : items) {
            field_41178.add(class_2960.method_12829(item[0]), new class_1792(item[1]));
        }
    }

    private class_7923() {
    }
}
