// Stand-in for Minecraft's HandledScreen: a container screen drawing its stacks in slots of nine
// a row. A slot's item is drawn without an entity when the client has no player.
package net.minecraft;

import java.util.List;

public class class_465 extends class_437 {
    private final List<class_1799> stacks;

    public class_465(class_2561 title, List<class_1799> stacks) {
        super(title);
        this.stacks = stacks;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int left = (field_22789 - 176) / 2;
        int top = (field_22790 - 166) / 2;
        for (int slot = 0; slot < stacks.size(); slot++) {
            method_2385(context, stacks.get(slot), left + 8 + slot % 9 * 18, top + 18 + slot / 9 * 18);
        }
    }

    private void method_2385(class_332 context, class_1799 stack, int x, int y) {
        int seed = x + y * 176;
        if (field_22787.field_1724 == null) {
            context.method_55231(stack, x, y, seed);
        } else {
            context.method_51428(stack, x, y, seed);
        }
    }
}
