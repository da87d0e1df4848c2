/*
 * Tests the Highlighter config screen that ClothConfigScreenFactory builds. Helpers open it on a
 * client holding an ender pearl, list the visible entries of one class, take an entry's first
 * child as its text field, and check drawn text by its quoted start. Edits to existing settings
 * apply only on Save, while Add and Delete write the file at once. An invalid color blocks Save,
 * and the Mod Menu entrypoint builds the same screen.
 */
package lannero.highlighter.ui;

import static lannero.highlighter.TestGame.clickText;
import static lannero.highlighter.TestGame.config;
import static lannero.highlighter.TestGame.draw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.gui.entries.KeyCodeEntry;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import lannero.highlighter.TestGame;

class ConfigScreenTest {
    static class_310 openConfig(String configJson) throws IOException {
        class_310 client = TestGame.start(configJson, "ender_pearl");
        client.method_1507(ClothConfigScreenFactory.create(null));
        return client;
    }

    static <T> List<T> entries(class_310 client, Class<T> type) {
        // This casts the current screen, so it only works while the config screen is showing, and
        // rows come in the order of AbstractConfigScreen.visibleEntries.
        return ((AbstractConfigScreen) client.field_1755).visibleEntries().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The text field of the first entry of this kind: what the user types into. */
    static class_342 field(class_310 client, Class<? extends AbstractConfigListEntry> type, int index) {
        // The index picks among the matching visible entries, and the field is always that entry's
        // child 0.
        return (class_342) entries(client, type).get(index).method_25396().get(0);
    }

    static boolean drawn(class_310 client, String text) {
        // The closing quote after the text makes this an exact match of the label, not a prefix of
        // a longer one.
        return draw(client.field_1755).stream().anyMatch(line -> line.startsWith("text \"" + text + "\""));
    }

    static void expandEnderPearl(class_310 client) {
        // The ender pearl's row only becomes visible once its section is expanded, so these clicks
        // must come in this order.
        clickText(client, "> Highlighted items");
        clickText(client, "> Ender Pearl (ender_pearl)");
    }

    @Test
    void editsApplyOnSave() throws IOException {
        class_310 client = openConfig(null);
        // "Yes" is the hotbar toggle, and clicking it turns highlightHotbar off, as the saved file
        // shows.
        clickText(client, "Yes");
        entries(client, KeyCodeEntry.class).get(0).setValue(class_3675.method_15981("key.keyboard.j"));
        expandEnderPearl(client);
        field(client, PickerColorEntry.class, 0).method_1852("#FF00FF00");
        clickText(client, "Save");

        assertEquals(null, client.field_1755);
        String saved = config();
        assertTrue(saved.contains("\"highlightHotbar\": false") && saved.contains("\"key.keyboard.j\"") && saved.contains("" + 0xFF00FF00), saved);
        TestGame.press(client, "key.keyboard.j");
        // J opens the menu right after Save, with no separate rebind call.
        assertEquals("Highlighter", client.field_1755.method_25440().getString());
        client.method_1507(TestGame.chest());
        assertEquals("fill 400,205 416,221 #FF00FF00", draw(client.field_1755).get(0));
    }

    @Test
    void invalidHexShowsErrorSaveDoesNothingAndResetRestores() throws IOException {
        class_310 client = openConfig(null);
        String before = config();
        expandEnderPearl(client);
        field(client, PickerColorEntry.class, 0).method_1852("#12345G");
        clickText(client, "Save");
        // G is not a hex digit, so the error shows and Save leaves the file as it was.
        assertTrue(drawn(client, "Invalid color: use #AARRGGBB"));
        assertEquals(before, config());
        clickText(client, "Reset");
        // Reset restores the default color, and the error goes away with it.
        assertEquals("#CC13A9C9", field(client, PickerColorEntry.class, 0).method_1882());
        assertFalse(drawn(client, "Invalid color: use #AARRGGBB"));

        clickText(client, "Cancel");
        assertEquals(before, config());
        assertEquals(null, client.field_1755);
    }

    @Test
    void addItemByTextOrSuggestionSavesAtOnce() throws IOException {
        class_310 client = TestGame.start(null);
        class_437 parent = TestGame.chest();
        client.method_1507(ClothConfigScreenFactory.create(parent));
        // With the items section collapsed, index 0 is the add form's field, and typing the label
        // form "Stone (stone)" is enough to add stone.
        field(client, DropdownBoxEntry.class, 0).method_1852("Stone (stone)");
        field(client, PickerColorEntry.class, 0).method_1852("#FF112233");
        clickText(client, "Add");
        // Add writes at once, before any Save: the id line is followed by the color line in the
        // written JSON.
        assertTrue(config().contains("\"minecraft:stone\",\n      \"color\": " + 0xFF112233), config());
        clickText(client, "> Highlighted items");
        assertTrue(drawn(client, "> Stone (stone)"));

        field(client, DropdownBoxEntry.class, 0).method_1852("gem");
        // Typing "gem" offers the suggestion, and clicking it picks othermod:gem.
        clickText(client, "Gem (othermod:gem)");
        clickText(client, "Add");
        assertTrue(config().contains("\"othermod:gem\""), config());

        field(client, DropdownBoxEntry.class, 0).method_1852(" Ender_Pearl ");
        field(client, PickerColorEntry.class, 0).method_1852("#FF445566");
        clickText(client, "Add");
        assertTrue(config().contains("\"minecraft:ender_pearl\",\n      \"color\": " + 0xFF445566), config());
        // "ender_pearl" occurs once, so the padded, mixed-case name updated the default entry
        // instead of adding a second one.
        assertEquals(1, config().split("ender_pearl").length - 1);

        String before = config();
        field(client, DropdownBoxEntry.class, 0).method_1852("nothing here");
        clickText(client, "Add");
        // An id that matches no item shows "Unknown item" and leaves the file alone.
        assertTrue(drawn(client, "Unknown item"));
        assertEquals(before, config());
        clickText(client, "Cancel");
        assertSame(parent, client.field_1755);
    }

    @Test
    void deleteItemSavesAtOnceAndPlaceholderShowsWhenNoneLeft() throws IOException {
        class_310 client = openConfig("{\"items\": [{\"itemId\": \"ender_pearl\", \"color\": -1}, {\"itemId\": \"stone\", \"color\": -1}]}");
        expandEnderPearl(client);
        clickText(client, "Delete");
        // Delete writes at once, and the section is expanded again before the next row is clicked.
        assertFalse(config().contains("ender_pearl"));
        clickText(client, "> Highlighted items");
        clickText(client, "> Stone (stone)");
        assertFalse(drawn(client, "> Ender Pearl (ender_pearl)"));
        clickText(client, "Delete");
        assertFalse(config().contains("stone"));
        clickText(client, "> Highlighted items");
        // With no items left, the section shows its placeholder line.
        assertTrue(drawn(client, "No items are highlighted."));
    }

    @Test
    void modMenuBuildsConfigScreenOverParent() throws IOException {
        class_310 client = TestGame.start(null);
        class_437 parent = TestGame.chest();
        // This is the first "modmenu" entrypoint the loader gives, and its factory must build the
        // Highlighter screen over the parent.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(parent));
        assertEquals("Highlighter", client.field_1755.method_25440().getString());
        clickText(client, "Cancel");
        assertSame(parent, client.field_1755);
    }
}
