// Stand-in for Cloth Config's KeyCodeEntry: a button showing the key's name. The real entry
// takes the next key pressed after a click; here setValue stands for that key press.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_3675;

public class KeyCodeEntry extends ButtonListEntry<class_3675.class_306> {
    public KeyCodeEntry(class_2561 fieldName, class_3675.class_306 value, class_3675.class_306 defaultValue,
                        Consumer<class_3675.class_306> saveConsumer) {
        super(fieldName, value, defaultValue, saveConsumer);
    }

    public void setValue(class_3675.class_306 value) {
        this.value = value;
    }

    @Override
    protected void onPress() {
    }

    @Override
    protected class_2561 buttonText() {
        return class_2561.method_43470(String.valueOf((char) value.method_1444()));
    }
}
