/*
 * Drives the mod in the client that TestGame.start builds, after that call rewrites or deletes
 * config/highlighter.json. Tracked items in a chest and in the hotbar must get a fill drawn just
 * before the item, and the hotbar fill must follow the saved highlightHotbar flag. The open-menu
 * key from the file must open the Highlighter screen over the current one, and must follow later
 * saves once HighlighterKeybinds.applyConfiguredKey runs.
 */
package lannero.highlighter;

import static lannero.highlighter.TestGame.chest;
import static lannero.highlighter.TestGame.draw;
import static lannero.highlighter.TestGame.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import lannero.highlighter.config.HighlighterConfig;
import lannero.highlighter.config.HighlighterConfigManager;
import lannero.highlighter.input.HighlighterKeybinds;

/** The mod started by the stand-in host, its mixins applied by the stand-in loader. */
class HostTest {
    static List<String> hotbar(class_310 client) {
        class_332 context = new class_332();
        client.field_1705.method_1753(context, null);
        return context.draws;
    }

    @Test
    void containerHighlightsTrackedItemBeforeIt() throws IOException {
        class_310 client = TestGame.start(null);
        // There is no config file, so the defaults apply: the ender pearl gets a 16x16 fill (x 400
        // to 416, y 205 to 221) in its default color just before its item draw, and untracked
        // stone gets none.
        List<String> expected = List.of("fill 400,205 416,221 #CC13A9C9", "item minecraft:ender_pearl 400,205", "item minecraft:stone 418,205");
        client.method_1507(chest());
        assertEquals(expected, draw(client.field_1755));

        // This client is built with a null player yet draws the same, so container highlighting
        // needs no player.
        class_310 withoutPlayer = new class_310(960, 540, null);
        withoutPlayer.method_1507(chest());
        assertEquals(expected, draw(withoutPlayer.field_1755));
    }

    @Test
    void hotbarHighlightFollowsItsSetting() throws IOException {
        class_310 client = TestGame.start(null, "ender_pearl", "stone");
        assertEquals(List.of("fill 392,521 408,537 #CC13A9C9", "item minecraft:ender_pearl 392,521", "item minecraft:stone 412,521"), hotbar(client));

        HighlighterConfig config = HighlighterConfigManager.snapshot();
        config.highlightHotbar = false;
        // The flag is saved while the client runs, and the next hotbar draw already leaves the
        // fill out.
        HighlighterConfigManager.replaceAndSave(config);
        assertEquals(List.of("item minecraft:ender_pearl 392,521", "item minecraft:stone 412,521"), hotbar(client));
    }

    @Test
    void openMenuKeyFromFileOpensConfigOverCurrentScreenAndFollowsChanges() throws IOException {
        class_310 client = TestGame.start("{\"openMenuKey\": \"key.keyboard.k\"}");
        class_437 chest = chest();
        client.method_1507(chest);
        // H is the default key, but the file chose K, so pressing H leaves the chest showing.
        press(client, "key.keyboard.h");
        assertSame(chest, client.field_1755);
        press(client, "key.keyboard.k");
        assertEquals("Highlighter", client.field_1755.method_25440().getString());
        // Cancel goes back to the chest, so the menu was opened with the current screen as its
        // parent.
        TestGame.clickText(client, "Cancel");
        assertSame(chest, client.field_1755);

        HighlighterConfig config = HighlighterConfigManager.snapshot();
        config.openMenuKey = "key.keyboard.j";
        HighlighterConfigManager.replaceAndSave(config);
        // The saved key takes effect through this call; after it, K does nothing and J opens the
        // menu.
        HighlighterKeybinds.applyConfiguredKey();
        client.method_1507(null);
        press(client, "key.keyboard.k");
        assertNull(client.field_1755);
        press(client, "key.keyboard.j");
        assertEquals("Highlighter", client.field_1755.method_25440().getString());
    }

    @Test
    void unknownKeyNameFallsBackToH() throws IOException {
        class_310 client = TestGame.start("{\"openMenuKey\": \"key.keyboard.f5\"}");
        press(client, "key.keyboard.h");
        assertEquals("Highlighter", client.field_1755.method_25440().getString());
    }
}
