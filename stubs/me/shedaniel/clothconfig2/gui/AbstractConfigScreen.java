// Stand-in for Cloth Config's config screen: its entries top to bottom, one row each, with the
// entries of an expanded sub-category after it; Cancel and Save buttons. Save calls save() on
// every entry, then the saving runnable, and returns to the parent; while an entry reports an
// error, the error shows and Save does nothing. Cancel returns to the parent and saves nothing.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4185;

public class AbstractConfigScreen extends class_437 {
    private static final int TOP = 24;
    private static final int SIDE = 20;

    private final class_437 parent;
    private final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public AbstractConfigScreen(class_437 parent, class_2561 title, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.entries = entries;
        this.savingRunnable = savingRunnable;
        entries.forEach(entry -> entry.setScreen(this));
    }

    @Override
    protected void method_25426() {
        int y = field_22790 - 26;
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> method_25419())
                .method_46434(field_22789 / 2 - 154, y, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> saveAll())
                .method_46434(field_22789 / 2 + 4, y, 150, 20).method_46431());
    }

    private void saveAll() {
        if (getError().isPresent()) {
            return;
        }
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        method_25419();
    }

    private Optional<class_2561> getError() {
        return entries.stream().map(AbstractConfigListEntry::getError).flatMap(Optional::stream).findFirst();
    }

    /** The rows shown: every entry, and after an expanded sub-category its entries. */
    public List<AbstractConfigListEntry<?>> visibleEntries() {
        List<AbstractConfigListEntry<?>> rows = new ArrayList<>();
        addRows(entries, rows);
        return rows;
    }

    private static void addRows(List<AbstractConfigListEntry<?>> entries, List<AbstractConfigListEntry<?>> rows) {
        for (AbstractConfigListEntry<?> entry : entries) {
            rows.add(entry);
            if (entry instanceof SubCategoryListEntry subCategory && subCategory.isExpanded()) {
                addRows(subCategory.getValue(), rows);
            }
        }
    }

    /**
     * This goes straight back to the parent, whereas Cloth Config's screen first asks to confirm
     * when entries have unsaved edits.
     */
    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFFFF);
        int y = TOP;
        int index = 0;
        for (AbstractConfigListEntry<?> entry : visibleEntries()) {
            int height = entry.getItemHeight();
            boolean hovered = mouseY >= y && mouseY < y + height;
            entry.render(context, index++, y, SIDE, field_22789 - 2 * SIDE, height, mouseX, mouseY, hovered, delta);
            y += height;
        }
        getError().ifPresent(error -> context.method_27534(field_22793, error, field_22789 / 2, field_22790 - 38, 0xFFFF5555));
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) {
            return true;
        }
        // Rows are found by y alone and never scroll, whereas Cloth Config lays them out in a
        // scrolling list.
        int y = TOP;
        for (AbstractConfigListEntry<?> entry : visibleEntries()) {
            int height = entry.getItemHeight();
            if (click.comp_4799() >= y && click.comp_4799() < y + height) {
                return entry.method_25402(click, doubled);
            }
            y += height;
        }
        return false;
    }
}
