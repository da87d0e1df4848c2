/*
 * Lets the user pick an ARGB colour with a saturation/value square, a vertical hue bar and a
 * vertical alpha bar, then hands the packed result to a callback and returns to the parent screen.
 * The colour is held in four floats from 0 to 1, seeded from the initial colour by rgbToHsv.
 * updateLayout recomputes the control positions every frame, the drawing methods read them, and
 * the mouse handlers hit-test against them. A left press picks a DragTarget, drags keep editing
 * that control, and release clears it.
 */
package lannero.highlighter.ui;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ColorPickerScreen extends class_437 {
    /**
     * Side of the square in pixels; the slider maps use SV_SIZE - 1 = 139 steps so the last pixel
     * column is exactly 1.0.
     */
    private static final int SV_SIZE = 140;
    private static final int BAR_WIDTH = 14;
    private static final int BAR_HEIGHT = 140;

    /**
     * Screen that method_25419 puts back after apply or cancel.
     */
    private final class_437 parent;
    private final Consumer<Integer> onApply;

    /**
     * The current colour is kept as HSV plus alpha, each 0..1, rather than as packed RGB, so
     * dragging value or saturation to 0 keeps the chosen hue.
     */
    private float hue;
    private float saturation;
    private float value;
    private float alpha;

    /**
     * Top-left corners of the three controls, written by updateLayout and read by both drawing and
     * hit-testing; they hold whatever the last layout pass computed.
     */
    private int svX;
    private int svY;
    private int hueX;
    private int hueY;
    private int alphaX;
    private int alphaY;

    /**
     * Control that a left-button drag is editing; set on press, cleared on release.
     */
    private DragTarget dragTarget = DragTarget.NONE;

    public ColorPickerScreen(class_437 parent, int initialColor, Consumer<Integer> onApply) {
        super(class_2561.method_43471("highlighter.config.picker.title"));
        this.parent = parent;
        this.onApply = onApply;

        // Only the low 24 bits go to rgbToHsv, and alpha comes from the top byte. Example:
        // 0x80FF0000 gives hue 0, saturation 1, value 1 and alpha 128 / 255 ≈ 0.502.
        int rgb = initialColor & 0xFFFFFF;
        float[] hsv = rgbToHsv(rgb);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];
        this.alpha = ((initialColor >>> 24) & 0xFF) / 255.0F;
    }

    @Override
    protected void method_25426() {
        // Positions must exist before the buttons are placed, because their row sits 18 pixels
        // below the square.
        updateLayout();

        int buttonY = svY + SV_SIZE + 18;
        int center = this.field_22789 / 2;

        // Apply reports the colour first and then closes; cancel only closes, so onApply never
        // runs for it.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("highlighter.config.picker.apply"), button -> {
            onApply.accept(getCurrentColor());
            this.method_25419();
        }).method_46434(center - 76, buttonY, 72, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("highlighter.config.picker.cancel"), button -> this.method_25419())
            .method_46434(center + 4, buttonY, 72, 20).method_46431());
    }

    @Override
    public void method_25419() {
        // Both buttons end here, putting the parent screen back in place of this one.
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Translucent fill over the whole screen; it is the only backdrop because method_25420 is
        // left empty.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0101218);

        // Layout is redone every frame so the controls stay centred if the screen size changes,
        // and the mouse handlers then use these fresh positions.
        updateLayout();

        drawSvArea(context);
        drawHueBar(context);
        drawAlphaBar(context);
        drawPreview(context);
        // Markers go last so they sit on top of the square and the bars.
        drawMarkers(context);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, svY - 16, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43471("highlighter.config.picker.hint"), svX, svY + SV_SIZE + 2, 0xFFC0C0C0);

        // Called after the picker is painted, so the buttons added in method_25426 are drawn over
        // it.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Does nothing, leaving the fill at the start of method_25394 as the only backdrop.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();
        // Only the left button starts a drag. The regions are tested in order, and the first hit
        // both sets dragTarget and applies the press position at once, so a plain click already
        // changes the colour. Any other click goes to super.
        if (button == 0) {
            if (isInside(mouseX, mouseY, svX, svY, SV_SIZE, SV_SIZE)) {
                dragTarget = DragTarget.SAT_VALUE;
                updateSatValue(mouseX, mouseY);
                return true;
            }
            if (isInside(mouseX, mouseY, hueX, hueY, BAR_WIDTH, BAR_HEIGHT)) {
                dragTarget = DragTarget.HUE;
                updateHue(mouseY);
                return true;
            }
            if (isInside(mouseX, mouseY, alphaX, alphaY, BAR_WIDTH, BAR_HEIGHT)) {
                dragTarget = DragTarget.ALPHA;
                updateAlpha(mouseY);
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();
        // Edits follow the control chosen at press time, not the pointer's current position, so
        // dragging past an edge keeps updating that control with clamped values.
        if (button == 0) {
            if (dragTarget == DragTarget.SAT_VALUE) {
                updateSatValue(mouseX, mouseY);
                return true;
            }
            if (dragTarget == DragTarget.HUE) {
                updateHue(mouseY);
                return true;
            }
            if (dragTarget == DragTarget.ALPHA) {
                updateAlpha(mouseY);
                return true;
            }
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        int button = click.method_74245();
        if (button == 0) {
            // Because the target is cleared here, a later drag that did not start on a control
            // changes nothing.
            dragTarget = DragTarget.NONE;
        }
        return super.method_25406(click);
    }

    private void updateLayout() {
        // Width of the row holding the square, both bars and the preview; the row is centred
        // horizontally. Example: width 427 gives left = 169 / 2 = 84 by integer division.
        int totalWidth = 258;
        int left = (this.field_22789 - totalWidth) / 2;
        svX = left;
        // Centres a block SV_SIZE + 44 = 184 pixels tall; for height 240 the square's top is (240
        // - 184) / 2 = 28. The buttons, at svY + 158 and 20 tall, end inside that block.
        svY = (this.field_22790 - (SV_SIZE + 44)) / 2;
        // Each bar sits 10 pixels right of the control before it.
        hueX = svX + SV_SIZE + 10;
        hueY = svY;
        alphaX = hueX + BAR_WIDTH + 10;
        alphaY = svY;
    }

    private void drawSvArea(class_332 context) {
        // Paints 2×2 cells, 70 per row and column, instead of single pixels. Saturation grows left
        // to right and value falls top to bottom, both over SV_SIZE - 1, so the top-left cell has
        // s 0 and v 1. ORing in 0xFF000000 makes each cell opaque, and Math.min keeps a cell
        // inside the square if its size is odd.
        for (int y = 0; y < SV_SIZE; y += 2) {
            float v = 1.0F - (y / (float) (SV_SIZE - 1));
            for (int x = 0; x < SV_SIZE; x += 2) {
                float s = x / (float) (SV_SIZE - 1);
                int color = 0xFF000000 | class_3532.method_15369(hue, s, v);
                context.method_25294(svX + x, svY + y, svX + Math.min(x + 2, SV_SIZE), svY + Math.min(y + 2, SV_SIZE), color);
            }
        }
        drawBorder(context, svX, svY, SV_SIZE, SV_SIZE);
    }

    private void drawHueBar(class_332 context) {
        for (int y = 0; y < BAR_HEIGHT; y += 2) {
            // Hue runs from 0 at the top to 138 / 139 ≈ 0.993 on the last painted row, drawn at
            // full saturation and value.
            float h = y / (float) (BAR_HEIGHT - 1);
            int color = 0xFF000000 | class_3532.method_15369(h, 1.0F, 1.0F);
            context.method_25294(hueX, hueY + y, hueX + BAR_WIDTH, hueY + Math.min(y + 2, BAR_HEIGHT), color);
        }
        drawBorder(context, hueX, hueY, BAR_WIDTH, BAR_HEIGHT);
    }

    private void drawAlphaBar(class_332 context) {
        int rgb = class_3532.method_15369(hue, saturation, value) & 0xFFFFFF;
        for (int y = 0; y < BAR_HEIGHT; y += 2) {
            // Alpha falls from 255 at the top to (int) ((1 - 138 / 139) * 255) = 1 on the last
            // row, painted over the current RGB so the bar previews the chosen colour at each
            // opacity.
            float progress = 1.0F - (y / (float) (BAR_HEIGHT - 1));
            int a = class_3532.method_15340((int) (progress * 255.0F), 0, 255);
            int color = (a << 24) | rgb;
            context.method_25294(alphaX, alphaY + y, alphaX + BAR_WIDTH, alphaY + Math.min(y + 2, BAR_HEIGHT), color);
        }
        drawBorder(context, alphaX, alphaY, BAR_WIDTH, BAR_HEIGHT);
    }

    private void drawPreview(class_332 context) {
        int previewX = alphaX + BAR_WIDTH + 20;
        int previewY = svY + 8;
        int previewSize = 48;
        // A one-pixel frame is filled first, then the swatch inside it is filled with the current
        // colour.
        context.method_25294(previewX - 1, previewY - 1, previewX + previewSize + 1, previewY + previewSize + 1, 0xFF404040);
        context.method_25294(previewX, previewY, previewX + previewSize, previewY + previewSize, getCurrentColor());

        // Label is the packed colour in uppercase hex, placed under the swatch.
        context.method_27535(this.field_22793, class_2561.method_43470(Integer.toHexString(getCurrentColor()).toUpperCase()),
            previewX - 6, previewY + previewSize + 8, 0xFFE0E0E0);
    }

    private void drawMarkers(class_332 context) {
        // Marker positions invert the slider maps: saturation * 139 across the square and (1 -
        // value) * 139 down it. For example, saturation 0.5 rounds 69.5 up and lands 70 pixels
        // right of svX. The marker is a white 5×5 square with a black 3×3 centre.
        int satX = svX + Math.round(saturation * (SV_SIZE - 1));
        int valY = svY + Math.round((1.0F - value) * (SV_SIZE - 1));
        context.method_25294(satX - 2, valY - 2, satX + 3, valY + 3, 0xFFFFFFFF);
        context.method_25294(satX - 1, valY - 1, satX + 2, valY + 2, 0xFF000000);

        // Hue and alpha markers are 2-pixel lines one pixel wider than the bar on each side; alpha
        // is measured from the top, as in updateAlpha.
        int hueMarkerY = hueY + Math.round(hue * (BAR_HEIGHT - 1));
        context.method_25294(hueX - 1, hueMarkerY - 1, hueX + BAR_WIDTH + 1, hueMarkerY + 1, 0xFFFFFFFF);

        int alphaMarkerY = alphaY + Math.round((1.0F - alpha) * (BAR_HEIGHT - 1));
        context.method_25294(alphaX - 1, alphaMarkerY - 1, alphaX + BAR_WIDTH + 1, alphaMarkerY + 1, 0xFFFFFFFF);
    }

    /**
     * Draws a 1-pixel frame just outside the given rectangle: the top and bottom rows span width +
     * 2 to cover the corners, and the side columns only the inner height.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height) {
        context.method_25294(x - 1, y - 1, x + width + 1, y, 0xFF202020);
        context.method_25294(x - 1, y + height, x + width + 1, y + height + 1, 0xFF202020);
        context.method_25294(x - 1, y, x, y + height, 0xFF202020);
        context.method_25294(x + width, y, x + width + 1, y + height, 0xFF202020);
    }

    private void updateSatValue(double mouseX, double mouseY) {
        // Pixel offsets are divided by SV_SIZE - 1 to match the drawing and the markers, then
        // clamped to 0..1 so drags outside the square pin to an edge. Example: mouseX = svX + 70
        // gives saturation 70 / 139 ≈ 0.504; mouseY = svY + 200 clamps to 1, giving value 0.
        saturation = class_3532.method_15363((float) ((mouseX - svX) / (SV_SIZE - 1)), 0.0F, 1.0F);
        value = 1.0F - class_3532.method_15363((float) ((mouseY - svY) / (SV_SIZE - 1)), 0.0F, 1.0F);
    }

    // Top of the bar is hue 0, bottom is hue 1.
    private void updateHue(double mouseY) {
        // Same 139-step map as the hue bar drawing; offsets beyond either end clamp to 0 or 1.
        hue = class_3532.method_15363((float) ((mouseY - hueY) / (BAR_HEIGHT - 1)), 0.0F, 1.0F);
    }

    // Top of the bar is fully opaque, bottom is fully transparent.
    private void updateAlpha(double mouseY) {
        // mouseY at alphaY gives alpha 1, and at alphaY + 139 or further down gives 0.
        alpha = 1.0F - class_3532.method_15363((float) ((mouseY - alphaY) / (BAR_HEIGHT - 1)), 0.0F, 1.0F);
    }

    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges are inclusive, so a hit area spans width + 1 pixels; the update methods clamp
        // that extra column to 1 or 0.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private int getCurrentColor() {
        // Packs ARGB as used throughout this screen, with alpha in bits 24 to 31 over the
        // HSV-derived RGB. alpha * 255 is truncated, not rounded, then clamped to 0..255.
        int rgb = class_3532.method_15369(hue, saturation, value) & 0xFFFFFF;
        int a = class_3532.method_15340((int) (alpha * 255.0F), 0, 255);
        return (a << 24) | rgb;
    }

    // Converts a packed RGB color to hue, saturation and value, each in the range 0..1.
    private static float[] rgbToHsv(int rgb) {
        // Channels are scaled to 0..1 before the largest and smallest are found.
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;

        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;

        float h;
        // Grey has no hue, so 0 is used. Otherwise the branch for the largest channel gives a
        // sector from -1 to 5, divided by 6 below. When red ties with another channel, red's
        // branch is taken because it is tested first.
        if (delta == 0.0F) {
            h = 0.0F;
        } else if (max == r) {
            // Example: 0xFF00FF gives r = b = 1, so (0 - 1) / 1 % 6 = -1, since Java's % keeps the
            // sign. That becomes -1/6 and wraps to 5/6 ≈ 0.833 below.
            h = ((g - b) / delta) % 6.0F;
        } else if (max == g) {
            h = ((b - r) / delta) + 2.0F;
        } else {
            h = ((r - g) / delta) + 4.0F;
        }
        h /= 6.0F;
        if (h < 0.0F) {
            h += 1.0F;
        }

        // Black (max 0) gets saturation 0 so nothing is divided by zero; value is simply the
        // largest channel.
        float s = max == 0.0F ? 0.0F : delta / max;
        float v = max;
        return new float[]{h, s, v};
    }

    /**
     * NONE means no drag is active; the other three name the control that a left-button drag
     * updates.
     */
    private enum DragTarget {
        NONE, SAT_VALUE, HUE, ALPHA
    }
}
