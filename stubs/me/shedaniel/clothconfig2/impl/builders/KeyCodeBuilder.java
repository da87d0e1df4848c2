// Stand-in for Cloth Config's KeyCodeBuilder: sets up a KeyCodeEntry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.KeyCodeEntry;

import net.minecraft.class_2561;
import net.minecraft.class_3675;

public class KeyCodeBuilder {
    private final class_2561 fieldName;
    private final class_3675.class_306 value;
    private class_3675.class_306 defaultValue;
    private Consumer<class_3675.class_306> saveConsumer;

    public KeyCodeBuilder(class_2561 fieldName, class_3675.class_306 value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public KeyCodeBuilder setDefaultValue(class_3675.class_306 defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public KeyCodeBuilder setKeySaveConsumer(Consumer<class_3675.class_306> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public KeyCodeEntry build() {
        return new KeyCodeEntry(fieldName, value, defaultValue, saveConsumer);
    }
}
