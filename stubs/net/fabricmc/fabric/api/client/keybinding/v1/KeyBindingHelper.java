// Stand-in for Fabric API's KeyBindingHelper. The stand-in game keeps every binding it is given
// in class_304's own map, so registering hands the binding back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        return binding;
    }
}
