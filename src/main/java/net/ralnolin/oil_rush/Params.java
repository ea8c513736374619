package net.ralnolin.oil_rush;

import com.badlogic.gdx.graphics.Color;

/**
 * Game-wide constants. The game draws on a fixed 960x1280 canvas, so no part of it is cut off
 * and the offsets and shifts are 0.
 */
public class Params {

    /**
     * Color is mutable and these are shared instances: changing one changes it for every user, so
     * copy it before altering.
     */
    public static final Color COLOR_GREEN = new Color(0.2f, 0.8f, 0.2f, 1f);
    public static final Color COLOR_YELLOW = new Color(1f, 0.85f, 0.1f, 1f);

    /**
     * Width cut off at each side of the 960-wide canvas.
     */
    public static float getVisibleOffset() {
        return 0;
    }

    /**
     * Height cut off at the bottom of the 1280-high canvas.
     */
    public static float getBotShift(OilGame oilGame) {
        return 0;
    }

    /**
     * Height cut off at the top of the 1280-high canvas.
     */
    public static float getTopShift(OilGame oilGame) {
        return 0;
    }
}
