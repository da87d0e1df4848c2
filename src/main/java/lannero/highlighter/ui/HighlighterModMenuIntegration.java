/*
 * Gives Mod Menu this mod's config screen factory as a method reference to
 * ClothConfigScreenFactory.create, which is called with the parent screen.
 */
package lannero.highlighter.ui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class HighlighterModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ClothConfigScreenFactory::create;
	}
}
