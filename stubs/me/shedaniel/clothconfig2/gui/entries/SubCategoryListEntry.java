// Stand-in for Cloth Config's SubCategoryListEntry: a row that expands or collapses on a click;
// while expanded the screen shows its entries after it. Saving, errors and the screen reach the
// nested entries.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class SubCategoryListEntry extends TooltipListEntry<List<AbstractConfigListEntry<?>>> {
    private final List<AbstractConfigListEntry<?>> entries;
    private boolean expanded;

    public SubCategoryListEntry(class_2561 fieldName, List<AbstractConfigListEntry<?>> entries, boolean expanded) {
        super(fieldName, Optional::empty, false);
        this.entries = entries;
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        expanded = !expanded;
        return true;
    }

    /**
     * Only the label row is drawn in this stub; Cloth Config's entry draws its expanded entries
     * itself, below the label.
     */
    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        class_2561 label = class_2561.method_43470((expanded ? "v " : "> ") + getDisplayedFieldName().getString());
        graphics.method_27535(class_310.method_1551().field_1772, label, x, y + 6, getPreferredTextColor());
    }

    @Override
    public void setScreen(AbstractConfigScreen screen) {
        super.setScreen(screen);
        entries.forEach(entry -> entry.setScreen(screen));
    }

    @Override
    public Optional<class_2561> getError() {
        return entries.stream().map(AbstractConfigListEntry::getError).flatMap(Optional::stream).findFirst();
    }

    @Override
    public void save() {
        entries.forEach(AbstractConfigListEntry::save);
    }

    @Override
    public List<AbstractConfigListEntry<?>> getValue() {
        return entries;
    }

    @Override
    public Optional<List<AbstractConfigListEntry<?>>> getDefaultValue() {
        return Optional.empty();
    }
}
