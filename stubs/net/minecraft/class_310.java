// Stand-in for Minecraft's MinecraftClient: the one client, with its window, text renderer,
// player, HUD and current screen. Made, it starts the mods' client entrypoints, as the game does
// through its loader; method_1574 is one client tick.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329(this);
    public final class_1657 field_1724;
    public class_437 field_1755;
    private final class_1041 window;

    public class_310(int width, int height, class_1657 player) {
        instance = this;
        this.window = new class_1041(width, height);
        this.field_1724 = player;
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
