// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builders of each kind of entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.gui.entries.TextDescriptionListEntry;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.KeyCodeBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_3675;

public class ConfigEntryBuilder {
    public class_2561 getResetButtonKey() {
        // This gives a literal "Reset", whereas Cloth Config gives a translatable key that the
        // game's language turns into the label.
        return class_2561.method_43470("Reset");
    }

    public BooleanToggleBuilder startBooleanToggle(class_2561 fieldName, boolean value) {
        return new BooleanToggleBuilder(fieldName, value);
    }

    public KeyCodeBuilder startKeyCodeField(class_2561 fieldName, class_3675.class_306 value) {
        return new KeyCodeBuilder(fieldName, value);
    }

    public SubCategoryBuilder startSubCategory(class_2561 fieldName) {
        return new SubCategoryBuilder(fieldName);
    }

    public TextDescriptionBuilder startTextDescription(class_2561 text) {
        return () -> new TextDescriptionListEntry(text);
    }

    public DropdownMenuBuilder<String> startStringDropdownMenu(class_2561 fieldName, String value, Function<String, class_2561> toText,
                                                               DropdownBoxEntry.SelectionCellCreator<String> cellCreator) {
        return new DropdownMenuBuilder<>(fieldName, value, Function.identity(), toText, cellCreator);
    }

    /** Builds a TextDescriptionListEntry; its text is all it has. */
    public interface TextDescriptionBuilder {
        TextDescriptionListEntry build();
    }
}
