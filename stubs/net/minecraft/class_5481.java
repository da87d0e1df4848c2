// Stand-in for Minecraft's OrderedText: the text, ready to draw.
package net.minecraft;

public record class_5481(String string) {
}
