/*
 * Registers one key binding for opening the settings screen, with its key read from
 * HighlighterConfigManager's stored translation string, and falls back to GLFW key H when that
 * string cannot be resolved. At the end of every client tick, each true result of method_1436
 * opens a screen from ClothConfigScreenFactory.create with client.field_1755 as its parent.
 * applyConfiguredKey pushes a newly saved key onto the binding that is already registered.
 */
package lannero.highlighter.input;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import lannero.highlighter.config.HighlighterConfigManager;
import lannero.highlighter.ui.ClothConfigScreenFactory;

public final class HighlighterKeybinds {
    private static class_304 openMenuKey;

    private HighlighterKeybinds() {
    }

    public static void init() {
        // A second init returns here, so it registers no second binding and no second tick
        // listener.
        if (openMenuKey != null) {
            return;
        }

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.highlighter.open_menu",
                class_3675.class_307.field_1668,
                resolveConfiguredKey().method_1444(),
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openMenuKey.method_1436()) {
                client.method_1507(ClothConfigScreenFactory.create(client.field_1755));
            }
        });
    }

    public static void applyConfiguredKey() {
        // Before init there is no binding to update, and init reads the configured key itself.
        if (openMenuKey == null) {
            return;
        }
        openMenuKey.method_1422(resolveConfiguredKey());
        class_304.method_1426();
    }

    public static class_3675.class_306 resolveConfiguredKey() {
        String translation = HighlighterConfigManager.getOpenMenuKeyTranslation();
        try {
            return class_3675.method_15981(translation);
        } catch (Exception ignored) {
            return class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_H);
        }
    }
}
