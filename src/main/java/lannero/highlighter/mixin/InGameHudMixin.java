/*
 * Hooks the hotbar drawing in class_329.method_1762 just before each class_332.method_51423 call,
 * and lets drawIfNeeded act there only while the hotbar option is on. Unlike the screen mixin, it
 * only adds work and leaves the original call in place.
 */
package lannero.highlighter.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lannero.highlighter.config.HighlighterConfigManager;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * The handler receives method_1762's own arguments in order, followed by CallbackInfo, so its
     * parameter list must match that method's signature exactly.
     */
    @Inject(
            method = "method_1762",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_51423(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;III)V"
            )
    )
    private void highlighter$renderHotbarItem(
            class_332 context,
            int x,
            int y,
            class_9779 tickCounter,
            class_1657 player,
            class_1799 stack,
            int seed,
            CallbackInfo ci
    ) {
        if (HighlighterConfigManager.shouldHighlightHotbar()) {
            HighlighterConfigManager.drawIfNeeded(context, stack, x, y);
        }
    }
}
