// Stand-in for Minecraft's TextFieldWidget: a one-line text field; method_1852 stands for typing.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Stores any length; the game's field cuts text past its maximum length.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text), method_46426() + 4,
                method_46427() + 6, 0xFFE0E0E0);
    }
}
