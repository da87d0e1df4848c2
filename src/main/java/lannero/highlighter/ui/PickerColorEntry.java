/*
 * Edits a packed ARGB colour as a '#'-prefixed, 8-digit uppercase hex text field in a Cloth Config
 * list, with a swatch that opens ColorPickerScreen when clicked. The text field holds the state:
 * getValue, getError, isChanged, isMatchDefault and save each reparse it with ColorCodec.parseHex.
 * Unparsable text falls back to the value the entry was built with. Colours from the picker or
 * from the reset button are written back as text through setColor, and picker results are also
 * saved at once through saveConsumer.
 */
package lannero.highlighter.ui;

import java.util.Locale;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.TextFieldListEntry;
import me.shedaniel.clothconfig2.gui.widget.ColorDisplayWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;

import org.apache.commons.lang3.StringUtils;

import lannero.highlighter.config.ColorCodec;

@Environment(EnvType.CLIENT)
public final class PickerColorEntry extends TextFieldListEntry<Integer> {
    private final ClickableColorDisplayWidget colorDisplayWidget;
    private final Consumer<Integer> saveConsumer;
    /**
     * Value the entry was created with, used whenever the text does not parse; it is not the
     * default.
     */
    private final int fallbackColor;

    public PickerColorEntry(
        class_2561 fieldName,
        int value,
        class_2561 resetButtonKey,
        Supplier<Integer> defaultValue,
        Consumer<Integer> saveConsumer
    ) {
        super(fieldName, value, resetButtonKey, defaultValue, () -> Optional.empty(), false);
        this.saveConsumer = saveConsumer;
        this.fallbackColor = value;
        this.original = value;
        // Replaces the text that super wrote with the padded hex form.
        this.textFieldWidget.method_1852(getHexColorString(value));
        this.colorDisplayWidget = new ClickableColorDisplayWidget(this.textFieldWidget, 0, 0, 20, value, this::openColorPicker);

        // Reset is rebuilt so that it routes through setColor and shows the default as padded hex;
        // its width is the label's text width plus 6.
        class_4185 customResetButton = class_4185.method_46430(resetButtonKey, button -> setColor(defaultValue.get()))
            .method_46434(0, 0, class_310.method_1551().field_1772.method_27525(resetButtonKey) + 6, 20)
            .method_46431();
        // The stock reset button is taken out of widgets and the replacement put in; the swatch
        // joins the same list.
        this.widgets.remove(this.resetButton);
        this.resetButton = customResetButton;
        this.widgets.add(this.resetButton);
        this.widgets.add(this.colorDisplayWidget);
    }

    @Override
    protected boolean isChanged(Integer original, String value) {
        OptionalInt parsed = ColorCodec.parseHex(value);
        // Unparsable text always counts as a change, so bad input is never treated as matching the
        // original.
        return parsed.isEmpty() || parsed.getAsInt() != original;
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        super.render(graphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        // The swatch is repositioned every frame from the row's y and the text field's position.
        // It is active only while the entry is editable, which ClickableColorDisplayWidget checks
        // before opening the picker.
        this.colorDisplayWidget.method_46419(y);
        this.colorDisplayWidget.field_22763 = this.isEditable();
        OptionalInt parsed = ColorCodec.parseHex(this.textFieldWidget.method_1882());
        // Shows the colour being typed, or fallbackColor while the text does not parse.
        this.colorDisplayWidget.setColor(parsed.orElse(fallbackColor));

        // When the font's method_1726 returns true, the swatch goes right of the reset button and
        // text field; otherwise it sits 23 pixels left of the text field.
        if (class_310.method_1551().field_1772.method_1726()) {
            this.colorDisplayWidget.method_46421(x + this.resetButton.method_25368() + this.textFieldWidget.method_25368());
        } else {
            this.colorDisplayWidget.method_46421(this.textFieldWidget.method_46426() - (6 + 17));
        }

        this.colorDisplayWidget.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public Integer getValue() {
        OptionalInt parsed = ColorCodec.parseHex(this.textFieldWidget.method_1882());
        return parsed.orElse(fallbackColor);
    }

    @Override
    protected boolean isMatchDefault(String text) {
        // With no default nothing can match; otherwise the text must parse to exactly the default.
        if (this.getDefaultValue().isEmpty()) {
            return false;
        }
        OptionalInt parsed = ColorCodec.parseHex(text);
        return parsed.isPresent() && parsed.getAsInt() == this.getDefaultValue().get();
    }

    @Override
    public Optional<class_2561> getError() {
        return ColorCodec.parseHex(this.textFieldWidget.method_1882()).isPresent()
            ? Optional.empty()
            : Optional.of(class_2561.method_43471("highlighter.config.error.invalid_hex"));
    }

    @Override
    public void save() {
        // Invalid text is skipped, so save never passes fallbackColor to saveConsumer.
        if (ColorCodec.parseHex(this.textFieldWidget.method_1882()).isPresent()) {
            this.saveConsumer.accept(getValue());
        }
    }

    /**
     * Writes the colour as text. Example: 0x00FF8800 becomes '#00FF8800' after getHexColorString
     * pads the 6 digits that Integer.toHexString yields.
     */
    public void setColor(int color) {
        this.textFieldWidget.method_1852(getHexColorString(color));
    }

    private void openColorPicker() {
        AbstractConfigScreen configScreen = this.getConfigScreen();
        // Without a config screen there is no parent to return to, so the click does nothing.
        if (configScreen == null) {
            return;
        }
        // The picker starts from getValue. On apply it updates the text and saves right away
        // instead of waiting for save().
        class_310.method_1551().method_1507(new ColorPickerScreen(configScreen, getValue(), selectedColor -> {
            setColor(selectedColor);
            this.saveConsumer.accept(selectedColor);
        }));
    }

    private String getHexColorString(int color) {
        // leftPad restores the leading zeros that Integer.toHexString drops, keeping eight digits.
        return "#" + StringUtils.leftPad(Integer.toHexString(color).toUpperCase(Locale.ROOT), 8, '0');
    }

    /**
     * Colour swatch that runs onPress when clicked.
     */
    private static final class ClickableColorDisplayWidget extends ColorDisplayWidget {
        private final Runnable onPress;

        private ClickableColorDisplayWidget(class_342 textFieldWidget, int x, int y, int size, int color, Runnable onPress) {
            super(textFieldWidget, x, y, size, color);
            this.onPress = onPress;
        }

        @Override
        public boolean method_25402(class_11909 click, boolean doubled) {
            // Fires only when field_22763 and field_22764 are true and method_25405 reports the
            // point over the widget; any other click goes to super.
            if (this.field_22763 && this.field_22764 && this.method_25405(click.comp_4798(), click.comp_4799())) {
                onPress.run();
                return true;
            }
            return super.method_25402(click, doubled);
        }
    }
}
