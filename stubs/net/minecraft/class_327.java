// Stand-in for Minecraft's TextRenderer: left-to-right text, 6 pixels a character.
package net.minecraft;

public class class_327 {
    public boolean method_1726() {
        return false;
    }

    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
