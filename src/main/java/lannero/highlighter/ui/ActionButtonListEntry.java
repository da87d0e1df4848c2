/*
 * Cloth Config list entry that holds no value and shows a label beside one button, whose callback
 * runs the given Runnable. The value overrides report nothing stored, nothing edited and nothing
 * to save, so the entry adds no edits of its own. render places the label and button on every
 * frame, and one single-button list serves as both children and narratables.
 */
package lannero.highlighter.ui;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

@Environment(EnvType.CLIENT)
public final class ActionButtonListEntry extends TooltipListEntry<Void> {
    private final class_4185 actionButton;
    private final List<class_339> widgets;

    public ActionButtonListEntry(class_2561 fieldName, class_2561 buttonLabel, Runnable action) {
        // The tooltip supplier always returns an empty Optional.
        super(fieldName, () -> Optional.empty(), false);
        this.actionButton = class_4185.method_46430(buttonLabel, button -> action.run())
                .method_46434(0, 0, 180, 20)
                .method_46431();
        // Sharing one list means input handling and narration see the same button instance.
        this.widgets = Lists.newArrayList(actionButton);
    }

    @Override
    public Void getValue() {
        return null;
    }

    @Override
    public Optional<Void> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public boolean isEdited() {
        // Returning false keeps this entry out of the screen's edited check, because pressing the
        // button saves nothing through the screen.
        return false;
    }

    @Override
    public void save() {
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
                       boolean isHovered, float delta) {
        super.render(graphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
        class_1041 window = class_310.method_1551().method_22683();
        class_2561 displayedFieldName = this.getDisplayedFieldName();
        // field_22763 follows isEditable on every frame rather than being fixed at construction.
        actionButton.field_22763 = isEditable();
        actionButton.method_46419(y);

        // Right-to-left languages put the label on the right and the button on the left
        if (class_310.method_1551().field_1772.method_1726()) {
            // Right-aligned label: with method_4486() 400, x 20 and method_27525 60, the text
            // starts at 400 - 20 - 60 = 320.
            graphics.method_35720(class_310.method_1551().field_1772, displayedFieldName.method_30937(),
                    window.method_4486() - x - class_310.method_1551().field_1772.method_27525(displayedFieldName),
                    y + 6, this.getPreferredTextColor());
            actionButton.method_46421(x);
        } else {
            graphics.method_35720(class_310.method_1551().field_1772, displayedFieldName.method_30937(),
                    x, y + 6, this.getPreferredTextColor());
            // Aligns the button with the entry's right edge: with x 20, entryWidth 300 and
            // method_25368() 180, it sits at 140.
            actionButton.method_46421(x + entryWidth - actionButton.method_25368());
        }

        actionButton.method_25394(graphics, mouseX, mouseY, delta);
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
