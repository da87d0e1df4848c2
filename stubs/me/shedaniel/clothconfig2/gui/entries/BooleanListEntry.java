// Stand-in for Cloth Config's BooleanListEntry: a Yes/No button that flips the value when clicked.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class BooleanListEntry extends ButtonListEntry<Boolean> {
    public BooleanListEntry(class_2561 fieldName, boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer) {
        super(fieldName, value, defaultValue, saveConsumer);
    }

    @Override
    protected void onPress() {
        value = !value;
    }

    @Override
    protected class_2561 buttonText() {
        return class_2561.method_43470(value ? "Yes" : "No");
    }
}
