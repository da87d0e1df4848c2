/*
 * Owns the single live highlighter config, reading and writing it as highlighter.json in the
 * Fabric config directory. Every new config passes through sanitize and then rebuildCache, which
 * maps each tracked item to its normalized color so a per-stack lookup is one map read. When a
 * loaded file yields no usable items, an older layout with a profiles array is searched, and any
 * items found are migrated and saved. Public accessors synchronize on the class; callers edit a
 * snapshot and hand it back through replaceAndSave.
 */
package lannero.highlighter.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import lannero.highlighter.HighlighterMod;

public final class HighlighterConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("highlighter.json");

	/**
	 * Starts as the defaults, so accessors have values even before load runs.
	 */
	private static HighlighterConfig config = HighlighterConfig.createDefault();
	/**
	 * Must be rebuilt after every change to config, otherwise lookups return stale colors.
	 */
	private static final Map<class_1792, Integer> colorByItem = new LinkedHashMap<>();

	private HighlighterConfigManager() {
	}

	/**
	 * A missing file gets the defaults written out; a read or parse failure falls back to defaults
	 * in memory only and leaves the file on disk as it is.
	 */
	public static synchronized void load() {
		boolean migratedLegacyProfiles = false;
		if (!Files.exists(CONFIG_PATH)) {
			config = sanitize(HighlighterConfig.createDefault());
			rebuildCache();
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			JsonElement root = JsonParser.parseReader(reader);
			HighlighterConfig loaded = GSON.fromJson(root, HighlighterConfig.class);
			// Gson yields null for a JSON null root, so the defaults stand in.
			if (loaded == null) {
				loaded = HighlighterConfig.createDefault();
			}
			config = sanitize(loaded);

			// Migration is tried only when sanitizing left no items, so a file with at least one
			// valid item never consults profiles.
			if (config.items.isEmpty() && root != null && root.isJsonObject()) {
				List<HighlighterConfig.TrackedItem> migratedItems = extractLegacyProfileItems(root.getAsJsonObject());
				if (!migratedItems.isEmpty()) {
					config.items.addAll(migratedItems);
					migratedLegacyProfiles = true;
				}
			}
			rebuildCache();
			// Only a migration rewrites the file here, so it is stored in the current layout; an
			// ordinary load writes nothing.
			if (migratedLegacyProfiles) {
				save();
			}
		} catch (Exception exception) {
			HighlighterMod.LOGGER.error("Failed to load highlighter config, using defaults", exception);
			config = sanitize(HighlighterConfig.createDefault());
			rebuildCache();
		}
	}

	/**
	 * An IOException is logged and swallowed, so callers cannot tell the write failed while memory
	 * keeps the new values.
	 */
	public static synchronized void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(config, writer);
			}
		} catch (IOException exception) {
			HighlighterMod.LOGGER.error("Failed to save highlighter config", exception);
		}
	}

	public static synchronized HighlighterConfig snapshot() {
		// A deep copy, so callers can edit the items without touching the live config until they
		// pass it to replaceAndSave.
		return config.copy();
	}

	public static synchronized void replaceAndSave(HighlighterConfig updated) {
		// sanitize builds a fresh object, so the caller's instance is never kept as the live
		// config.
		config = sanitize(updated);
		rebuildCache();
		save();
	}

	public static synchronized boolean shouldHighlightHotbar() {
		return config.highlightHotbar;
	}

	public static synchronized String getOpenMenuKeyTranslation() {
		return config.openMenuKey;
	}

	/**
	 * Empty for a null stack, when method_7960 reports true, or when the stack's method_7909 item
	 * has no cached color.
	 */
	public static synchronized Optional<Integer> getHighlightColor(class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return Optional.empty();
		}

		Integer color = colorByItem.get(stack.method_7909());
		if (color == null) {
			return Optional.empty();
		}

		return Optional.of(color);
	}

	/**
	 * Not synchronized itself; the color read goes through the synchronized getHighlightColor. For
	 * x = 10 and y = 20, method_25294 gets the corners (10, 20) and (26, 36).
	 */
	public static void drawIfNeeded(class_332 context, class_1799 stack, int x, int y) {
		Optional<Integer> color = getHighlightColor(stack);
		color.ifPresent(value -> context.method_25294(x, y, x + 16, y + 16, value));
	}

	private static HighlighterConfig sanitize(HighlighterConfig input) {
		// A null input is replaced by the defaults.
		HighlighterConfig source = input == null ? HighlighterConfig.createDefault() : input;
		HighlighterConfig sanitized = new HighlighterConfig();
		sanitized.highlightHotbar = source.highlightHotbar;
		sanitized.openMenuKey = normalizeKeyTranslation(source.openMenuKey);
		sanitized.items.addAll(sanitizeItems(source.items));

		return sanitized;
	}

	/**
	 * Drops null entries, blank ids and ids that normalizeItemId rejects, then merges duplicates
	 * by normalized id: the first occurrence keeps its place and the last one's color wins. For
	 * example, [stone A, diamond B, MINECRAFT:STONE C] becomes [minecraft:stone C,
	 * minecraft:diamond B].
	 */
	private static List<HighlighterConfig.TrackedItem> sanitizeItems(List<HighlighterConfig.TrackedItem> items) {
		LinkedHashMap<String, Integer> deduplicated = new LinkedHashMap<>();
		if (items == null) {
			return new ArrayList<>();
		}

		for (HighlighterConfig.TrackedItem item : items) {
			if (item == null || item.itemId == null || item.itemId.isBlank()) {
				continue;
			}

			class_2960 id = normalizeItemId(item.itemId);
			if (id == null) {
				continue;
			}

			int normalizedColor = ColorCodec.normalize(item.color);
			deduplicated.put(id.toString(), normalizedColor);
		}

		List<HighlighterConfig.TrackedItem> result = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : deduplicated.entrySet()) {
			result.add(new HighlighterConfig.TrackedItem(entry.getKey(), entry.getValue()));
		}

		return result;
	}

	/**
	 * Blank or null falls back to key.keyboard.h; otherwise only the surrounding whitespace is
	 * trimmed, and nothing checks that the key exists.
	 */
	private static String normalizeKeyTranslation(String key) {
		if (key == null || key.isBlank()) {
			return "key.keyboard.h";
		}
		return key.trim();
	}

	/**
	 * Returns null instead of throwing. Ids are trimmed and lowercased, and a bare path gets the
	 * minecraft namespace, so " Ender_Pearl " becomes minecraft:ender_pearl.
	 */
	private static class_2960 normalizeItemId(String rawId) {
		if (rawId == null || rawId.isBlank()) {
			return null;
		}

		String normalized = rawId.trim().toLowerCase(Locale.ROOT);
		if (!normalized.contains(":")) {
			normalized = "minecraft:" + normalized;
		}

		class_2960 id = class_2960.method_12829(normalized);
		// Rejected when method_12829 gives null or when method_10250 reports the id absent from
		// field_41178.
		if (id == null || !class_7923.field_41178.method_10250(id)) {
			return null;
		}

		// The id that field_41178 gives for class_1802.field_8162 is also rejected, so that entry
		// can never be tracked.
		if (id.equals(class_7923.field_41178.method_10221(class_1802.field_8162))) {
			return null;
		}

		return id;
	}

	/**
	 * Picks the first object profile whose id equals activeProfileId, or the first object profile
	 * when nothing matches or the active id is blank. With profiles a and b, an active id of b
	 * selects b's items, while an active id of c falls back to a's.
	 */
	private static List<HighlighterConfig.TrackedItem> extractLegacyProfileItems(JsonObject root) {
		JsonElement profilesElement = root.get("profiles");
		if (profilesElement == null || !profilesElement.isJsonArray()) {
			return List.of();
		}

		String activeProfileId = "";
		JsonElement activeIdElement = root.get("activeProfileId");
		if (activeIdElement != null && activeIdElement.isJsonPrimitive()) {
			activeProfileId = activeIdElement.getAsString();
		}

		JsonArray profiles = profilesElement.getAsJsonArray();
		JsonObject selected = null;
		for (JsonElement profileElement : profiles) {
			if (!profileElement.isJsonObject()) {
				continue;
			}
			JsonObject profile = profileElement.getAsJsonObject();
			if (selected == null) {
				selected = profile;
			}

			if (activeProfileId == null || activeProfileId.isBlank()) {
				continue;
			}

			JsonElement idElement = profile.get("id");
			if (idElement != null && idElement.isJsonPrimitive() && activeProfileId.equals(idElement.getAsString())) {
				selected = profile;
				break;
			}
		}

		if (selected == null) {
			return List.of();
		}

		JsonElement itemsElement = selected.get("items");
		if (itemsElement == null || !itemsElement.isJsonArray()) {
			return List.of();
		}

		List<HighlighterConfig.TrackedItem> migrated = new ArrayList<>();
		for (JsonElement itemElement : itemsElement.getAsJsonArray()) {
			if (!itemElement.isJsonObject()) {
				continue;
			}
			JsonObject obj = itemElement.getAsJsonObject();
			JsonElement idElement = obj.get("itemId");
			if (idElement == null || !idElement.isJsonPrimitive()) {
				continue;
			}

			String itemId = idElement.getAsString();
			class_2960 parsed = normalizeItemId(itemId);
			if (parsed == null) {
				continue;
			}

			// A number is taken as it is, a string goes through ColorCodec.parseHex and keeps this
			// default if that yields empty, and any other value leaves the default.
			int color = 0xCCFFFFFF;
			JsonElement colorElement = obj.get("color");
			if (colorElement != null && colorElement.isJsonPrimitive()) {
				if (colorElement.getAsJsonPrimitive().isNumber()) {
					color = colorElement.getAsInt();
				} else if (colorElement.getAsJsonPrimitive().isString()) {
					color = ColorCodec.parseHex(colorElement.getAsString()).orElse(color);
				}
			}

			migrated.add(new HighlighterConfig.TrackedItem(parsed.toString(), ColorCodec.normalize(color)));
		}

		// The migrated list is deduplicated the same way as ordinary items.
		return sanitizeItems(migrated);
	}

	private static void rebuildCache() {
		// Clearing first makes removed items lose their highlight.
		colorByItem.clear();
		for (HighlighterConfig.TrackedItem trackedItem : config.items) {
			class_2960 id = normalizeItemId(trackedItem.itemId);
			if (id == null) {
				continue;
			}

			// method_63535 resolves the id to the class_1792 key that getHighlightColor looks up
			// by the stack's item.
			class_1792 item = class_7923.field_41178.method_63535(id);
			colorByItem.put(item, ColorCodec.normalize(trackedItem.color));
		}
	}
}
