// Stand-in for the game's start: a client whose hotbar holds the items named on the command line
// (default: an ender pearl, tracked by default, and stone, not tracked). Run it with
// -Djava.system.class.loader=net.fabricmc.loader.impl.launch.MixinClassLoader so that the mods'
// mixins apply. It prints the draws of a HUD frame and of a container screen holding those items,
// presses the open-menu key and ticks, and opens the Mod Menu config screen.
package net.minecraft.client.main;

import java.util.Arrays;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.fabricmc.loader.api.FabricLoader;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        List<String> items = args.length > 0 ? Arrays.asList(args) : List.of("ender_pearl", "stone");
        class_1657 player = new class_1657();
        for (int slot = 0; slot < Math.min(items.size(), 9); slot++) {
            player.hotbar[slot] = new class_1799(class_7923.field_41178.method_63535(class_2960.method_12829(items.get(slot))));
        }
        class_310 client = new class_310(960, 540, player);

        class_332 hud = new class_332();
        client.field_1705.method_1753(hud, new class_9779() {
        });
        print("HUD", hud);

        client.method_1507(new class_465(class_2561.method_43470("Chest"), Arrays.asList(player.hotbar)));
        class_332 container = new class_332();
        client.field_1755.method_25394(container, 0, 0, 0);
        print("Container screen", container);

        class_304 openMenu = class_304.byId("key.highlighter.open_menu");
        System.out.println("Pressing " + openMenu.getBoundKey().method_1441() + " and ticking");
        class_304.method_1420(openMenu.getBoundKey());
        client.method_1574();
        System.out.println("Screen: " + client.field_1755.method_25440().getString());

        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            class_437 screen = api.getModConfigScreenFactory().create(client.field_1755);
            client.method_1507(screen);
            System.out.println("Mod Menu config screen: " + screen.method_25440().getString());
        }
    }

    private static void print(String what, class_332 context) {
        System.out.println(what + " draws:");
        context.draws.forEach(draw -> System.out.println("  " + draw));
    }
}
