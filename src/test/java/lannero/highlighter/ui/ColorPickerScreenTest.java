/*
 * Tests the color picker. Opened from a swatch on the config screen, it starts at the entry's
 * color; Cancel leaves the entry unchanged, and Apply writes the new hex into it. Opened directly,
 * only a left press starts a drag, a drag keeps acting on the area where it began, it clamps past
 * that area's end and it stops on release. The hex preview is read back from the drawn text after
 * each step.
 */
package lannero.highlighter.ui;

import static lannero.highlighter.TestGame.clickText;
import static lannero.highlighter.TestGame.draw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import lannero.highlighter.TestGame;

class ColorPickerScreenTest {
    /** Where a 960x540 window puts the square's and the bars' top left corners. */
    private static final int SQUARE_X = 351;
    private static final int TOP = 178;
    private static final int HUE_X = 501;
    private static final int ALPHA_X = 525;

    static String preview(class_310 client) {
        // The preview is the first drawn text made only of uppercase hex digits, and the part
        // between the first pair of quotes is returned.
        return draw(client.field_1755).stream().filter(line -> line.matches("text \"[0-9A-F]+\" .*")).findFirst().orElseThrow().split("\"")[1];
    }

    static void press(class_437 screen, double x, double y, int button) {
        screen.method_25402(new class_11909(x, y, button), false);
    }

    static void drag(class_437 screen, double x, double y) {
        screen.method_25403(new class_11909(x, y, 0), 0, 0);
    }

    /** Clicks the swatch drawn in this colour on the config screen. */
    static void clickSwatch(class_310 client, String color) {
        String swatch = draw(client.field_1755).stream().filter(line -> line.startsWith("fill") && line.endsWith(color)).findFirst().orElseThrow();
        // A line such as "fill 400,205 416,221 #..." splits into fill, x, y and so on, so items 1
        // and 2 are the top-left corner, which is clicked one pixel inside.
        String[] corner = swatch.split("[ ,]");
        press(client.field_1755, Integer.parseInt(corner[1]) + 1, Integer.parseInt(corner[2]) + 1, 0);
    }

    @Test
    void swatchOpensPickerThatAppliesIntoEntryOrCancels() throws IOException {
        class_310 client = ConfigScreenTest.openConfig("{\"items\": [{\"itemId\": \"ender_pearl\", \"color\": " + 0xCCFF0000 + "}]}");
        class_437 config = client.field_1755;
        ConfigScreenTest.expandEnderPearl(client);
        clickSwatch(client, "#CCFF0000");
        assertEquals("CCFF0000", preview(client));
        assertTrue(draw(client.field_1755).containsAll(List.of("text \"Pick a color\" 444,162", "text \"Click or drag to pick\" 351,320")));
        // A press in the square followed by Cancel leaves the entry reading #CCFF0000.
        press(client.field_1755, SQUARE_X, TOP + 139, 0);
        clickText(client, "Cancel");
        assertSame(config, client.field_1755);
        assertEquals("#CCFF0000", ConfigScreenTest.field(client, PickerColorEntry.class, 0).method_1882());

        clickSwatch(client, "#CCFF0000");
        class_437 picker = client.field_1755;
        press(picker, SQUARE_X + 139, TOP, 0);
        press(picker, HUE_X + 7, TOP, 0);
        drag(picker, HUE_X + 7, TOP + 69.5);
        press(picker, ALPHA_X + 7, TOP + 69.5, 0);
        // The steps are: the square's top-right, then the hue bar pressed at its top and dragged
        // 69.5 px down, then the alpha bar pressed at that same height. Together they end at
        // 7F00FFFF.
        assertEquals("7F00FFFF", preview(client));
        clickText(client, "Apply");
        assertSame(config, client.field_1755);
        assertEquals("#7F00FFFF", ConfigScreenTest.field(client, PickerColorEntry.class, 0).method_1882());
        clickText(client, "Save");
        // Apply only fills the entry; the config file gets the new int on Save.
        assertTrue(TestGame.config().contains("" + 0x7F00FFFF), TestGame.config());
    }

    @Test
    void onlyLeftButtonStartsDragsThatClampAndStayOnTheirArea() throws IOException {
        class_310 client = TestGame.start(null);
        ColorPickerScreen picker = new ColorPickerScreen(null, 0xFFFF0000, color -> {
        });
        client.method_1507(picker);
        press(picker, SQUARE_X + 70, TOP + 70, 1);
        drag(picker, SQUARE_X + 70, TOP + 70);
        // Button 1 is the right button, and neither its press nor the drag after it changes red.
        assertEquals("FFFF0000", preview(client));

        press(picker, HUE_X + 7, TOP, 0);
        drag(picker, ALPHA_X + 7, TOP + 69.5);
        // The drag began on the hue bar, so over the alpha bar it still sets the hue (cyan), and
        // alpha stays FF.
        assertEquals("FF00FFFF", preview(client));
        drag(picker, HUE_X + 7, TOP + 500);
        // Far below the bar, the hue clamps to the bar's end, which is red again.
        assertEquals("FFFF0000", preview(client));
        picker.method_25406(new class_11909(HUE_X + 7, TOP + 500, 0));
        drag(picker, SQUARE_X + 70, TOP + 70);
        // After the release, a drag changes nothing.
        assertEquals("FFFF0000", preview(client));

        press(picker, SQUARE_X + 140, TOP + 140, 0);
        // A press 140,140 from the square's corner gives black.
        assertEquals("FF000000", preview(client));
    }
}
