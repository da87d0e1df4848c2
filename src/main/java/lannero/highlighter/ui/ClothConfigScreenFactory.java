/*
 * Builds the Cloth Config settings screen from a HighlighterConfigManager snapshot: a hotbar
 * toggle, the menu key, a collapsed list of tracked items with color and delete controls per item,
 * and a section for adding an item. Toggle, key and color edits write only into that snapshot,
 * which the saving runnable passes to replaceAndSave before it re-applies the keybind. The add and
 * delete buttons act at once instead: each takes a new snapshot, saves it and rebuilds the screen
 * through reopenConfig, using the parent stored by the latest create call. Item text is matched
 * against ids in class_7923.field_41178 through tokens that drop the minecraft namespace.
 */
package lannero.highlighter.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

import lannero.highlighter.config.HighlighterConfig;
import lannero.highlighter.config.HighlighterConfigManager;
import lannero.highlighter.input.HighlighterKeybinds;

@Environment(EnvType.CLIENT)
public final class ClothConfigScreenFactory {
    private static final int DEFAULT_NEW_COLOR = 0xCC4CA7FF;
    /**
     * Reset value for the key field; the fallback for strings that cannot be parsed is built
     * separately from GLFW_KEY_H.
     */
    private static final String DEFAULT_MENU_KEY = "key.keyboard.h";
    /**
     * Static, so only the parent from the most recent create call is kept for reopenConfig.
     */
    private static class_437 lastParentScreen;

    private ClothConfigScreenFactory() {
    }

    public static class_437 create(class_437 parent) {
        lastParentScreen = parent;
        // Save consumers write into this object, and the manager only receives it through
        // replaceAndSave in the saving runnable.
        HighlighterConfig working = HighlighterConfigManager.snapshot();

        ConfigBuilder builder = ConfigBuilder.create();
        builder.setParentScreen(parent);
        builder.setTitle(class_2561.method_43471("highlighter.config.title"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("highlighter.config.category.main"));

        category.addEntry(entryBuilder.startBooleanToggle(
                        class_2561.method_43471("highlighter.config.hotbar"),
                        working.highlightHotbar
                )
                .setDefaultValue(true)
                .setSaveConsumer(value -> working.highlightHotbar = value)
                .build());

        category.addEntry(entryBuilder.startKeyCodeField(
                        class_2561.method_43471("highlighter.config.open_menu_key"),
                        toInputKey(working.openMenuKey)
                )
                .setDefaultValue(toInputKey(DEFAULT_MENU_KEY))
                .setKeySaveConsumer(key -> working.openMenuKey = key.method_1441())
                .build());

        SubCategoryBuilder selectedItems = entryBuilder.startSubCategory(class_2561.method_43471("highlighter.config.selected_items"));
        selectedItems.setExpanded(false);
        // An empty list gets a text line, so the collapsed subcategory is never blank.
        if (working.items.isEmpty()) {
            selectedItems.add(entryBuilder.startTextDescription(class_2561.method_43471("highlighter.config.selected_items.empty")).build());
        }
        for (HighlighterConfig.TrackedItem item : new ArrayList<>(working.items)) {
            selectedItems.add(buildItemEntry(entryBuilder, item));
        }
        category.addEntry(selectedItems.build());

        category.addEntry(buildAddItemEntry(entryBuilder));

        builder.setSavingRunnable(() -> {
            HighlighterConfigManager.replaceAndSave(working);
            // Runs after replaceAndSave so that resolveConfiguredKey reads the key string that was
            // just saved.
            HighlighterKeybinds.applyConfiguredKey();
        });

        return builder.build();
    }

    private static AbstractConfigListEntry<?> buildItemEntry(ConfigEntryBuilder entryBuilder, HighlighterConfig.TrackedItem item) {
        class_2561 title = class_2561.method_43470(getItemLabel(item.itemId));
        SubCategoryBuilder itemSettings = entryBuilder.startSubCategory(title);
        itemSettings.setExpanded(false);

        // The save consumer writes into the tracked item held by working, so a color change
        // persists only through the screen's save, while reset reads item.color at the time of the
        // reset.
        PickerColorEntry colorEntry = new PickerColorEntry(
                class_2561.method_43471("highlighter.config.item.color"),
                item.color,
                entryBuilder.getResetButtonKey(),
                () -> item.color,
                value -> item.color = value
        );
        itemSettings.add(colorEntry);

        itemSettings.add(new ActionButtonListEntry(
                class_2561.method_43471("highlighter.config.item.delete.label"),
                class_2561.method_43471("highlighter.config.item.delete.button"),
                () -> {
                    // Deletion bypasses the screen's save: it removes every entry with this id
                    // from a new snapshot, saves, and rebuilds the screen.
                    HighlighterConfig config = HighlighterConfigManager.snapshot();
                    config.items.removeIf(tracked -> tracked.itemId.equals(item.itemId));
                    HighlighterConfigManager.replaceAndSave(config);
                    reopenConfig();
                }
        ));

        return itemSettings.build();
    }

    private static AbstractConfigListEntry<?> buildAddItemEntry(ConfigEntryBuilder entryBuilder) {
        SubCategoryBuilder addItem = entryBuilder.startSubCategory(class_2561.method_43471("highlighter.config.add.section"));
        addItem.setExpanded(true);

        List<String> itemTokens = buildItemTokenList();
        String defaultToken = toToken(class_7923.field_41178.method_10221(class_1802.field_8279));
        // Suggestion mode allows free typing, and the error supplier flags any text that
        // parseItemInput cannot resolve.
        DropdownBoxEntry<String> itemInput = entryBuilder.startStringDropdownMenu(
                        class_2561.method_43471("highlighter.config.add.item"),
                        defaultToken,
                        class_2561::method_43470,
                        DropdownMenuBuilder.CellCreatorBuilder.ofCellCount(
                                8,
                                value -> class_2561.method_43470(formatTokenLabel(value))
                        )
                )
                .setSelections(itemTokens)
                .setSuggestionMode(true)
                .setErrorSupplier(value -> parseItemInput(value) == null
                        ? Optional.of(class_2561.method_43471("highlighter.config.error.invalid_item"))
                        : Optional.empty())
                .build();
        addItem.add(itemInput);

        // Its save consumer does nothing, because the add button reads the chosen color directly
        // through getValue.
        PickerColorEntry addColor = new PickerColorEntry(
                class_2561.method_43471("highlighter.config.add.color"),
                DEFAULT_NEW_COLOR,
                entryBuilder.getResetButtonKey(),
                () -> DEFAULT_NEW_COLOR,
                value -> {
                }
        );
        addItem.add(addColor);

        addItem.add(new ActionButtonListEntry(
                class_2561.method_43471("highlighter.config.add.button.label"),
                class_2561.method_43471("highlighter.config.add.button"),
                () -> {
                    class_2960 id = parseItemInput(itemInput.getValue());
                    // Rejects text that cannot be parsed and the class_1802.field_8162 id, which
                    // buildItemTokenList also leaves out.
                    if (id == null || id.equals(class_7923.field_41178.method_10221(class_1802.field_8162))) {
                        return;
                    }

                    HighlighterConfig config = HighlighterConfigManager.snapshot();
                    int color = addColor.getValue();
                    String fullId = id.toString();
                    boolean updated = false;
                    // An id that is already tracked keeps its place and only gets the new color;
                    // otherwise it is appended, so this path never adds a duplicate.
                    for (HighlighterConfig.TrackedItem tracked : config.items) {
                        if (tracked.itemId.equals(fullId)) {
                            tracked.color = color;
                            updated = true;
                            break;
                        }
                    }
                    if (!updated) {
                        config.items.add(new HighlighterConfig.TrackedItem(fullId, color));
                    }

                    HighlighterConfigManager.replaceAndSave(config);
                    reopenConfig();
                }
        ));

        return addItem.build();
    }

    private static void reopenConfig() {
        class_310 client = class_310.method_1551();
        // create takes a new snapshot, so the rebuilt screen shows the saved list, and unsaved
        // edits on the old screen are not carried over.
        client.method_1507(create(lastParentScreen));
    }

    private static class_3675.class_306 toInputKey(String translation) {
        // Null or blank input skips parsing and goes straight to the H fallback.
        if (translation == null || translation.isBlank()) {
            // The same fallback HighlighterKeybinds uses.
            return class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_H);
        }
        try {
            return class_3675.method_15981(translation);
        } catch (Exception ignored) {
            return class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_H);
        }
    }

    private static List<String> buildItemTokenList() {
        // Every id except class_1802.field_8162's, shortened by toToken, with duplicates removed
        // and sorted; for example, minecraft:stone and mod:stone give the tokens stone and
        // mod:stone.
        return class_7923.field_41178.method_10235().stream()
                .filter(id -> !id.equals(class_7923.field_41178.method_10221(class_1802.field_8162)))
                .map(ClothConfigScreenFactory::toToken)
                .distinct()
                .sorted(Comparator.naturalOrder())
                .toList();
    }

    private static class_2960 parseItemInput(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }

        String normalized = raw.trim().toLowerCase(Locale.ROOT);
        // Accept labels like "Name (token)" by using the text inside the last parentheses
        int open = normalized.lastIndexOf('(');
        int close = normalized.lastIndexOf(')');
        if (open >= 0 && close > open) {
            String inside = normalized.substring(open + 1, close).trim();
            // Empty parentheses leave the whole normalized string in place.
            if (!inside.isEmpty()) {
                normalized = inside;
            }
        }

        // A token without a colon gets the minecraft namespace, reversing toToken: "Stone (stone)"
        // gives stone, then minecraft:stone, which counts only if method_10250 accepts it.
        class_2960 id;
        if (normalized.contains(":")) {
            id = class_2960.method_12829(normalized);
        } else {
            id = class_2960.method_12829("minecraft:" + normalized);
        }

        if (id != null && class_7923.field_41178.method_10250(id)) {
            return id;
        }
        return null;
    }

    private static String toToken(class_2960 id) {
        // Drops the namespace only for minecraft ids: minecraft:stone becomes stone, while mod:gem
        // stays mod:gem.
        return id.method_12836().equals("minecraft") ? id.method_12832() : id.toString();
    }

    private static String formatTokenLabel(String token) {
        // Cells show "Name (token)", the label form that parseItemInput accepts back; text that
        // does not resolve is shown as typed.
        class_2960 id = parseItemInput(token);
        if (id == null) {
            return token;
        }
        class_1792 item = class_7923.field_41178.method_63535(id);
        return item.method_63680().getString() + " (" + toToken(id) + ")";
    }

    private static String getItemLabel(String itemId) {
        // Takes the stored id as it is, with no default namespace, and an invalid or unknown id is
        // shown as the raw string.
        class_2960 id = class_2960.method_12829(itemId);
        if (id != null && class_7923.field_41178.method_10250(id)) {
            class_1792 item = class_7923.field_41178.method_63535(id);
            return item.method_63680().getString() + " (" + toToken(id) + ")";
        }
        return itemId;
    }
}
