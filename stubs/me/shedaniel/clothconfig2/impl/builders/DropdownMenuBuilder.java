// Stand-in for Cloth Config's DropdownMenuBuilder: sets up a DropdownBoxEntry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;

import net.minecraft.class_2561;

public class DropdownMenuBuilder<T> {
    private final class_2561 fieldName;
    private final T value;
    private final Function<String, T> toObject;
    private final Function<T, class_2561> toText;
    private final DropdownBoxEntry.SelectionCellCreator<T> cellCreator;
    private final List<T> selections = new ArrayList<>();
    private boolean suggestionMode = true;
    private Function<T, Optional<class_2561>> errorSupplier;

    public DropdownMenuBuilder(class_2561 fieldName, T value, Function<String, T> toObject, Function<T, class_2561> toText,
                               DropdownBoxEntry.SelectionCellCreator<T> cellCreator) {
        this.fieldName = fieldName;
        this.value = value;
        this.toObject = toObject;
        this.toText = toText;
        this.cellCreator = cellCreator;
    }

    public DropdownMenuBuilder<T> setSelections(Iterable<T> selections) {
        this.selections.clear();
        selections.forEach(this.selections::add);
        return this;
    }

    public DropdownMenuBuilder<T> setSuggestionMode(boolean suggestionMode) {
        this.suggestionMode = suggestionMode;
        return this;
    }

    public DropdownMenuBuilder<T> setErrorSupplier(Function<T, Optional<class_2561>> errorSupplier) {
        this.errorSupplier = errorSupplier;
        return this;
    }

    public DropdownBoxEntry<T> build() {
        return new DropdownBoxEntry<>(fieldName, value, toObject, toText, cellCreator, selections, suggestionMode, errorSupplier);
    }

    public static final class CellCreatorBuilder {
        private CellCreatorBuilder() {
        }

        public static <T> DropdownBoxEntry.SelectionCellCreator<T> ofCellCount(int cellCount, Function<T, class_2561> toText) {
            return new DropdownBoxEntry.SelectionCellCreator<>(cellCount, toText);
        }
    }
}
