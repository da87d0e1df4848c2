// Stand-in for Cloth Config's TextFieldListEntry: a label, a text field holding the value as
// text, and a reset button that writes the default value back, active while the text differs
// from it.
package me.shedaniel.clothconfig2.gui.entries;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

public abstract class TextFieldListEntry<T> extends TooltipListEntry<T> {
    protected class_342 textFieldWidget;
    protected class_4185 resetButton;
    protected List<class_339> widgets;
    protected T original;
    private final Supplier<T> defaultValue;

    protected TextFieldListEntry(class_2561 fieldName, T original, class_2561 resetButtonKey, Supplier<T> defaultValue,
                                 Supplier<Optional<class_2561[]>> tooltipSupplier, boolean requiresRestart) {
        super(fieldName, tooltipSupplier, requiresRestart);
        this.original = original;
        this.defaultValue = defaultValue;
        this.textFieldWidget = new class_342(0, 0, 148, 18, fieldName);
        this.textFieldWidget.method_1852(String.valueOf(original));
        this.resetButton = class_4185.method_46430(resetButtonKey, button -> textFieldWidget.method_1852(String.valueOf(defaultValue.get())))
                .method_46434(0, 0, class_310.method_1551().field_1772.method_27525(resetButtonKey) + 6, 20)
                .method_46431();
        this.widgets = Lists.newArrayList(textFieldWidget, resetButton);
    }

    /**
     * Cloth's entry reports isEdited from this check; here isEdited is not overridden, so the base
     * answer false stands even after the text changes.
     */
    protected boolean isChanged(T original, String value) {
        return !String.valueOf(original).equals(value);
    }

    protected boolean isMatchDefault(String text) {
        return getDefaultValue().map(value -> String.valueOf(value).equals(text)).orElse(false);
    }

    @Override
    public Optional<T> getDefaultValue() {
        return defaultValue == null ? Optional.empty() : Optional.ofNullable(defaultValue.get());
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        super.render(graphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        resetButton.field_22763 = isEditable() && getDefaultValue().isPresent() && !isMatchDefault(textFieldWidget.method_1882());
        textFieldWidget.field_22763 = isEditable();
        resetButton.method_46421(x + entryWidth - resetButton.method_25368());
        resetButton.method_46419(y);
        textFieldWidget.method_46421(resetButton.method_46426() - 2 - textFieldWidget.method_25368());
        textFieldWidget.method_46419(y + 1);
        graphics.method_35720(class_310.method_1551().field_1772, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
        textFieldWidget.method_25394(graphics, mouseX, mouseY, delta);
        resetButton.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return widgets;
    }

    @Override
    public List<? extends class_6379> narratables() {
        return widgets;
    }
}
