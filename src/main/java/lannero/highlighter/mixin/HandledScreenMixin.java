/*
 * Redirects two item-drawing calls inside class_465.method_2385. Each redirect first lets
 * HighlighterConfigManager.drawIfNeeded act at the slot's x and y, then makes the original call
 * with the arguments unchanged.
 */
package lannero.highlighter.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import lannero.highlighter.config.HighlighterConfigManager;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    @Redirect(
            method = "method_2385",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_51428(Lnet/minecraft/class_1799;III)V"
            )
    )
    private void highlighter$drawItem(class_332 context, class_1799 stack, int x, int y, int seed) {
        // Runs before the original call, so whatever drawIfNeeded draws is issued ahead of the
        // item itself.
        HighlighterConfigManager.drawIfNeeded(context, stack, x, y);
        context.method_51428(stack, x, y, seed);
    }

    @Redirect(
            method = "method_2385",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_55231(Lnet/minecraft/class_1799;III)V"
            )
    )
    private void highlighter$drawItemWithoutEntity(class_332 context, class_1799 stack, int x, int y, int seed) {
        // Both variants that method_2385 calls are covered, so stacks drawn through either one get
        // the same treatment.
        HighlighterConfigManager.drawIfNeeded(context, stack, x, y);
        context.method_55231(stack, x, y, seed);
    }
}
