// Stand-in for Cloth Config's AbstractConfigListEntry: one row of a config screen, with its
// field name, its value and the screen that shows it; a click on the row goes to its children.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4069;
import net.minecraft.class_6379;

public abstract class AbstractConfigListEntry<T> implements class_4069 {
    private final class_2561 fieldName;
    private AbstractConfigScreen screen;

    protected AbstractConfigListEntry(class_2561 fieldName) {
        this.fieldName = fieldName;
    }

    public abstract T getValue();

    public abstract Optional<T> getDefaultValue();

    public abstract void save();

    /** The row's widgets: none unless the entry has some. */
    @Override
    public List<? extends class_364> method_25396() {
        return List.of();
    }

    public List<? extends class_6379> narratables() {
        return List.of();
    }

    public boolean isEdited() {
        return false;
    }

    public Optional<class_2561> getError() {
        return Optional.empty();
    }

    public class_2561 getDisplayedFieldName() {
        return fieldName;
    }

    public boolean isEditable() {
        return true;
    }

    public int getPreferredTextColor() {
        return getError().isPresent() ? 0xFFFF5555 : 0xFFFFFFFF;
    }

    public AbstractConfigScreen getConfigScreen() {
        return screen;
    }

    public void setScreen(AbstractConfigScreen screen) {
        this.screen = screen;
    }

    public int getItemHeight() {
        return 24;
    }

    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
    }
}
