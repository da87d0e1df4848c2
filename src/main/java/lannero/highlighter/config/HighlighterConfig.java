/*
 * Mutable settings for the highlighter: a hotbar toggle, the menu key's translation string and a
 * list of item ids with colors. Public fields and no-argument constructors let Gson fill it from
 * JSON, and copy builds a deep copy, so edits to the copy's list or entries leave the original
 * untouched.
 */
package lannero.highlighter.config;

import java.util.ArrayList;
import java.util.List;

public final class HighlighterConfig {
	public boolean highlightHotbar = true;
	public String openMenuKey = "key.keyboard.h";
	public List<TrackedItem> items = new ArrayList<>();

	/**
	 * Builds the stock settings with five preset items and their colors.
	 */
	public static HighlighterConfig createDefault() {
		HighlighterConfig config = new HighlighterConfig();
		config.highlightHotbar = true;
		config.openMenuKey = "key.keyboard.h";
		config.items.add(new TrackedItem("minecraft:totem_of_undying", 0xCCFF9C00));
		config.items.add(new TrackedItem("minecraft:ender_pearl", 0xCC13A9C9));
		config.items.add(new TrackedItem("minecraft:golden_apple", 0xCCE8A200));
		config.items.add(new TrackedItem("minecraft:enchanted_golden_apple", 0xCC9E57D3));
		config.items.add(new TrackedItem("minecraft:end_crystal", 0xCCA35BFF));

		return config;
	}

	public HighlighterConfig copy() {
		HighlighterConfig copy = new HighlighterConfig();
		copy.highlightHotbar = this.highlightHotbar;
		copy.openMenuKey = this.openMenuKey;

		for (TrackedItem item : this.items) {
			copy.items.add(item.copy());
		}

		return copy;
	}

	/**
	 * One tracked entry pairing an item id string with its color; the manager normalizes both when
	 * it sanitizes.
	 */
	public static final class TrackedItem {
		public String itemId;
		public int color;

		public TrackedItem() {
		}

		public TrackedItem(String itemId, int color) {
			this.itemId = itemId;
			this.color = color;
		}

		public TrackedItem copy() {
			return new TrackedItem(this.itemId, this.color);
		}
	}
}
