// Stand-in for Minecraft's Selectable, the narration side of a widget.
package net.minecraft;

public interface class_6379 {
}
