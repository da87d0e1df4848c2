// Stand-in for Cloth Config's DropdownBoxEntry: a text field holding the value, and under it up
// to the cell count of selections whose cell text contains the field's text; a click on a cell
// writes its value into the field. Without suggestion mode the field takes no typing.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;

public class DropdownBoxEntry<T> extends TooltipListEntry<T> {
    private static final int CELL_HEIGHT = 12;

    private final class_342 textField;
    private final Function<String, T> toObject;
    private final Function<T, class_2561> toText;
    private final SelectionCellCreator<T> cellCreator;
    private final List<T> selections;
    private final Function<T, Optional<class_2561>> errorSupplier;
    private final List<class_339> widgets = new ArrayList<>();

    public DropdownBoxEntry(class_2561 fieldName, T value, Function<String, T> toObject, Function<T, class_2561> toText,
                            SelectionCellCreator<T> cellCreator, List<T> selections, boolean suggestionMode,
                            Function<T, Optional<class_2561>> errorSupplier) {
        super(fieldName, Optional::empty, false);
        this.toObject = toObject;
        this.toText = toText;
        this.cellCreator = cellCreator;
        this.selections = selections;
        this.errorSupplier = errorSupplier;
        this.textField = new class_342(0, 0, 150, 18, fieldName);
        this.textField.method_1852(toText.apply(value).getString());
        this.textField.field_22763 = suggestionMode;
        this.widgets.add(textField);
    }

    private List<T> matches() {
        String typed = textField.method_1882().trim().toLowerCase(Locale.ROOT);
        return selections.stream()
                .filter(selection -> cellCreator.toText().apply(selection).getString().toLowerCase(Locale.ROOT).contains(typed))
                .limit(cellCreator.cellCount())
                .toList();
    }

    @Override
    public int getItemHeight() {
        return super.getItemHeight() + matches().size() * CELL_HEIGHT;
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        graphics.method_35720(class_310.method_1551().field_1772, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
        int fieldX = x + entryWidth - textField.method_25368();
        textField.method_46421(fieldX);
        textField.method_46419(y + 1);
        widgets.clear();
        widgets.add(textField);
        int cellY = y + 20;
        for (T selection : matches()) {
            widgets.add(class_4185.method_46430(cellCreator.toText().apply(selection),
                            button -> textField.method_1852(toText.apply(selection).getString()))
                    .method_46434(fieldX, cellY, textField.method_25368(), CELL_HEIGHT).method_46431());
            cellY += CELL_HEIGHT;
        }
        widgets.forEach(widget -> widget.method_25394(graphics, mouseX, mouseY, delta));
    }

    @Override
    public T getValue() {
        return toObject.apply(textField.method_1882());
    }

    /**
     * Always empty in this stub; Cloth Config's entry gives the default set on its builder.
     */
    @Override
    public Optional<T> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public Optional<class_2561> getError() {
        return errorSupplier == null ? Optional.empty() : errorSupplier.apply(getValue());
    }

    /**
     * Does nothing in this stub, so nothing on this entry is saved; Cloth Config's entry passes
     * its value to the save consumer set on the builder.
     */
    @Override
    public void save() {
    }

    @Override
    public List<class_339> method_25396() {
        return widgets;
    }

    @Override
    public List<class_339> narratables() {
        return widgets;
    }

    /** How many cells the dropdown shows at most, and the text of each selection's cell. */
    public record SelectionCellCreator<T>(int cellCount, Function<T, class_2561> toText) {
    }
}
