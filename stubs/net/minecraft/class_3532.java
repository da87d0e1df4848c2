// Stand-in for Minecraft's MathHelper: clamps and the HSV to RGB conversion.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Hue, saturation and value in 0..1 to a packed 0xRRGGBB colour; hue 1 is red again. */
    public static int method_15369(float hue, float saturation, float value) {
        int sector = (int) (hue * 6.0F) % 6;
        float fraction = hue * 6.0F - (int) (hue * 6.0F);
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - fraction * saturation);
        float t = value * (1.0F - (1.0F - fraction) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[]{value, t, p};
            case 1 -> new float[]{q, value, p};
            case 2 -> new float[]{p, value, t};
            case 3 -> new float[]{p, q, value};
            case 4 -> new float[]{t, p, value};
            // A hue below -1/6 gives a negative sector, drawn here as sector five; Minecraft's
            // MathHelper throws instead.
            default -> new float[]{value, p, q};
        };
        return method_15340((int) (rgb[0] * 255.0F), 0, 255) << 16
                | method_15340((int) (rgb[1] * 255.0F), 0, 255) << 8
                | method_15340((int) (rgb[2] * 255.0F), 0, 255);
    }
}
