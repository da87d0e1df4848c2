// Stand-in for Cloth Config's TextDescriptionListEntry: a line of text and nothing to save.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class TextDescriptionListEntry extends TooltipListEntry<Object> {
    private final class_2561 text;

    public TextDescriptionListEntry(class_2561 text) {
        super(text, Optional::empty, false);
        this.text = text;
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        // Drawn as one fixed-grey line, where Cloth's entry wraps the text and uses a given
        // colour.
        graphics.method_27535(class_310.method_1551().field_1772, text, x, y + 6, 0xFFAAAAAA);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Optional<Object> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public void save() {
    }
}
