package lannero.highlighter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7923;

/** Starts the stand-in game with the mod as the host does, and works its screens as a user would. */
public final class TestGame {
    public static final Path CONFIG = Path.of("config", "highlighter.json");

    private TestGame() {
    }

    /** A config file of this JSON (none when null), then a client whose hotbar holds these items. */
    public static class_310 start(String configJson, String... hotbarItems) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (configJson != null) {
            Files.writeString(CONFIG, configJson);
        }
        class_1657 player = new class_1657();
        for (int slot = 0; slot < hotbarItems.length; slot++) {
            player.hotbar[slot] = stack(hotbarItems[slot]);
        }
        return new class_310(960, 540, player);
    }

    public static class_465 chest() {
        return new class_465(class_2561.method_43470("Chest"), List.of(stack("ender_pearl"), stack("stone")));
    }

    /** Presses the key named by this translation key, then ticks the client. */
    public static void press(class_310 client, String key) {
        class_304.method_1420(class_3675.method_15981(key));
        client.method_1574();
    }

    public static class_1799 stack(String id) {
        return new class_1799(class_7923.field_41178.method_63535(class_2960.method_12829(id)));
    }

    public static List<String> draw(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context.draws;
    }

    /** Draws the current screen, then left-clicks just inside the first draw that starts with this text. */
    public static void click(class_310 client, String drawStart) {
        List<String> draws = draw(client.field_1755);
        String line = draws.stream().filter(draw -> draw.startsWith(drawStart)).findFirst()
                .orElseThrow(() -> new AssertionError(drawStart + " not drawn: " + draws));
        String[] position = line.substring(drawStart.length()).trim().split("[ ,]");
        client.field_1755.method_25402(new class_11909(Integer.parseInt(position[0]) + 1, Integer.parseInt(position[1]) + 1, 0), false);
    }

    /** Clicks the drawn text that is exactly this label. */
    public static void clickText(class_310 client, String label) {
        click(client, "text \"" + label + "\"");
    }

    public static String config() throws IOException {
        return Files.readString(CONFIG);
    }
}
