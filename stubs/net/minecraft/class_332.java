// Stand-in for Minecraft's DrawContext: draws nothing, but records each draw call in order as a
// line of readable text in draws. As in the game, text colours are ARGB and text with alpha 0 is
// not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51428(class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    public void method_55231(class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
        item(stack, x, y);
    }

    public void method_35720(class_327 renderer, class_5481 text, int x, int y, int color) {
        text(text.string(), x, y, color);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        text(text.getString(), x, y, color);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        text(text.getString(), centerX - renderer.method_27525(text) / 2, y, color);
    }

    private void item(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            draws.add("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " " + x + "," + y);
        }
    }

    private void text(String text, int x, int y, int color) {
        if (color >>> 24 != 0) {
            draws.add("text \"" + text + "\" " + x + "," + y);
        }
    }
}
