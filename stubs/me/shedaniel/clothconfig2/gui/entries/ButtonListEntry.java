// Part of the Cloth Config stand-in: an entry drawn as its label and one button on the right,
// holding a value that save hands to the save consumer; the base of the boolean toggle and the
// key field.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * Without an isEdited override, a changed value never counts as edited, unlike Cloth's boolean and
 * key entries.
 */
abstract class ButtonListEntry<T> extends TooltipListEntry<T> {
    protected final class_4185 button;
    protected T value;
    private final T defaultValue;
    private final Consumer<T> saveConsumer;

    ButtonListEntry(class_2561 fieldName, T value, T defaultValue, Consumer<T> saveConsumer) {
        super(fieldName, Optional::empty, false);
        this.value = value;
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
        // One button only; Cloth's boolean and key entries also have a reset button.
        this.button = class_4185.method_46430(fieldName, pressed -> onPress()).method_46434(0, 0, 150, 20).method_46431();
    }

    protected abstract void onPress();

    protected abstract class_2561 buttonText();

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Optional<T> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    @Override
    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        graphics.method_35720(class_310.method_1551().field_1772, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
        button.method_25355(buttonText());
        button.method_46421(x + entryWidth - button.method_25368());
        button.method_46419(y);
        button.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public List<class_4185> method_25396() {
        return List.of(button);
    }

    @Override
    public List<class_4185> narratables() {
        return List.of(button);
    }
}
