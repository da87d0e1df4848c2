// Stand-in for Minecraft's InGameHud: draws the player's nine hotbar slots along the bottom edge.
package net.minecraft;

public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) {
        this.client = client;
    }

    /**
     * Draws items only; the game adds the hotbar sprite, selection frame and stack counts.
     */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_1657 player = client.field_1724;
        int left = client.method_22683().method_4486() / 2 - 90;
        int y = client.method_22683().method_4502() - 19;
        for (int slot = 0; slot < 9; slot++) {
            method_1762(context, left + slot * 20 + 2, y, tickCounter, player, player.hotbar[slot], slot + 1);
        }
    }

    private void method_1762(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
        if (!stack.method_7960()) {
            context.method_51423(player, stack, x, y, seed);
        }
    }
}
