// Stand-in for Cloth Config's ColorDisplayWidget: a square swatch of one colour, framed.
package me.shedaniel.clothconfig2.gui.widget;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;

public class ColorDisplayWidget extends class_339 {
    private int color;

    /**
     * This stub ignores the text field; Cloth's widget keeps it to colour the frame by its focus.
     */
    public ColorDisplayWidget(class_342 textFieldWidget, int x, int y, int size, int color) {
        super(x, y, size, size, class_2561.method_43470(""));
        this.color = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        context.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1, color);
    }
}
