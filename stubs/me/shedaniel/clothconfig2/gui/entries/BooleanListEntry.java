// Stand-in for Cloth Config's BooleanListEntry: a Yes/No button that flips the value when
// clicked; save hands the value to the save consumer.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public class BooleanListEntry extends ButtonListEntry<Boolean> {
    private final Boolean defaultValue;
    private final Consumer<Boolean> saveConsumer;
    private boolean value;

    public BooleanListEntry(class_2561 fieldName, boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer) {
        super(fieldName);
        this.value = value;
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
    }

    @Override
    protected void onPress() {
        value = !value;
    }

    @Override
    protected class_2561 buttonText() {
        return class_2561.method_43470(value ? "Yes" : "No");
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public Optional<Boolean> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    @Override
    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
