/*
 * Client entry point that loads the highlighter config, then registers the key bindings and
 * applies the configured key, logging once this is done.
 */
package lannero.highlighter;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lannero.highlighter.config.HighlighterConfigManager;
import lannero.highlighter.input.HighlighterKeybinds;

public final class HighlighterMod implements ClientModInitializer {
	public static final String MOD_ID = "highlighter";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		// Runs first, so the stored settings are in place before the keybind calls.
		HighlighterConfigManager.load();
		HighlighterKeybinds.init();
		HighlighterKeybinds.applyConfiguredKey();
		LOGGER.info("Highlighter config loaded");
	}
}
