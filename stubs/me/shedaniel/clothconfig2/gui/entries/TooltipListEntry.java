// Stand-in for Cloth Config's TooltipListEntry: an entry that may have a tooltip. The stand-in
// screen draws no tooltips.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;

public abstract class TooltipListEntry<T> extends AbstractConfigListEntry<T> {
    protected TooltipListEntry(class_2561 fieldName, Supplier<Optional<class_2561[]>> tooltipSupplier, boolean requiresRestart) {
        super(fieldName);
    }
}
