/*
 * Checks HighlighterConfigManager.load against config/highlighter.json, and also the ColorCodec
 * rules. The load helper writes the JSON (or deletes the file when it is null), loads it, and
 * turns the snapshot's items into "id=AARRGGBB" strings, so each case compares one list. The file
 * is then read back to see whether load left it alone or rewrote it.
 */
package lannero.highlighter.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.OptionalInt;

import org.junit.jupiter.api.Test;

class HighlighterConfigManagerTest {
    private static final Path CONFIG = Path.of("config", "highlighter.json");

    private static List<String> load(String json) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (json != null) {
            Files.writeString(CONFIG, json);
        }
        HighlighterConfigManager.load();
        // %08X prints the int as eight unsigned hex digits, so a color of -1 shows as FFFFFFFF.
        return HighlighterConfigManager.snapshot().items.stream()
                .map(item -> item.itemId + String.format("=%08X", item.color)).toList();
    }

    @Test
    void noFileWritesDefaults() throws IOException {
        assertEquals(List.of("minecraft:totem_of_undying=CCFF9C00", "minecraft:ender_pearl=CC13A9C9", "minecraft:golden_apple=CCE8A200",
                "minecraft:enchanted_golden_apple=CC9E57D3", "minecraft:end_crystal=CCA35BFF"), load(null));
        assertTrue(Files.readString(CONFIG).contains("\"openMenuKey\": \"key.keyboard.h\""));
    }

    @Test
    void fileIsSanitizedAndLeftAsItIs() throws IOException {
        String json = "{\"highlightHotbar\": false, \"openMenuKey\": \" key.keyboard.j \", \"items\": ["
                + "{\"itemId\": \" Ender_Pearl \", \"color\": 1288649}, {\"itemId\": \"stone\", \"color\": -1},"
                + "{\"itemId\": \"minecraft:ENDER_PEARL\", \"color\": 5}, {\"itemId\": \"nomod:nothing\"},"
                + "{\"itemId\": \"minecraft:air\", \"color\": -1}, {\"itemId\": \"bad id\"}, {\"color\": -1}]}";
        // Ids are trimmed, lowercased and given the minecraft namespace. The later ENDER_PEARL
        // entry's color 5 wins, and normalize turns 00000005 into CC000005, but the item keeps the
        // first entry's place ahead of stone. The nothing, air, "bad id" and id-less entries are
        // all dropped.
        assertEquals(List.of("minecraft:ender_pearl=CC000005", "minecraft:stone=FFFFFFFF"), load(json));
        assertFalse(HighlighterConfigManager.shouldHighlightHotbar());
        assertEquals("key.keyboard.j", HighlighterConfigManager.getOpenMenuKeyTranslation());
        // Cleaning happens in memory only; the file keeps every byte.
        assertEquals(json, Files.readString(CONFIG));
    }

    @Test
    void legacyProfilesFillEmptyItemsAndFileIsRewritten() throws IOException {
        String json = "{\"items\": [], \"activeProfileId\": \"b\", \"profiles\": ["
                + "{\"id\": \"a\", \"items\": [{\"itemId\": \"stone\", \"color\": -1}]},"
                + "{\"id\": \"b\", \"items\": [{\"itemId\": \"diamond\", \"color\": \"#00FF00\"}, {\"itemId\": \"apple\"},"
                + " {\"itemId\": \"Diamond\", \"color\": \"#8000FF00\"}, {\"itemId\": \"stone\", \"color\": \"oops\"}]}]}";
        // The top-level items list is empty, so the active profile b fills it and profile a's
        // stone is ignored. "#00FF00" reads as FF00FF00, but the later Diamond's 8000FF00 replaces
        // it. A missing or unreadable color gives CCFFFFFF.
        assertEquals(List.of("minecraft:diamond=8000FF00", "minecraft:apple=CCFFFFFF", "minecraft:stone=CCFFFFFF"), load(json));
        String written = Files.readString(CONFIG);
        assertTrue(written.contains("\"minecraft:diamond\"") && !written.contains("profiles"), written);
    }

    @Test
    void invalidFileGivesDefaultsAndIsLeftAsItIs() throws IOException {
        // Unparseable JSON gives the five defaults and leaves the file untouched.
        assertEquals(5, load("{\"items\": [ oops").size());
        assertEquals("{\"items\": [ oops", Files.readString(CONFIG));
    }

    @Test
    void colorCodecRules() {
        assertEquals(OptionalInt.of(0xCC13A9C9), ColorCodec.parseHex("#CC13A9C9"));
        assertEquals(OptionalInt.of(0xCC13A9C9), ColorCodec.parseHex(" cc13a9c9 "));
        assertEquals(OptionalInt.of(0xFF13A9C9), ColorCodec.parseHex("#13a9c9"));
        // A '+' would pass Integer.parseUnsignedInt, so only the regex rejects "#+C13A9C9".
        // "##..." still keeps one '#' after stripping, and "#1CC13A9C9" has nine digits.
        for (String invalid : new String[]{null, "", "#", "#13A9C", "#1CC13A9C9", "#GG13A9C9", "##CC13A9C9", "#+C13A9C9"}) {
            assertEquals(OptionalInt.empty(), ColorCodec.parseHex(invalid), invalid);
        }
        assertEquals(0xCC13A9C9, ColorCodec.normalize(0x0013A9C9));
        assertEquals(0x0113A9C9, ColorCodec.normalize(0x0113A9C9));
    }
}
