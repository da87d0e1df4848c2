// Stand-in for Minecraft's PlayerEntity: a player whose hotbar holds nine stacks, empty at first.
package net.minecraft;

import java.util.Arrays;

public class class_1657 extends class_1309 {
    public final class_1799[] hotbar = new class_1799[9];

    public class_1657() {
        Arrays.fill(hotbar, new class_1799(class_1802.field_8162));
    }
}
