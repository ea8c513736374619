/*
 * Constants for SpamDialog: the addresses of the ad image and text, the suffix for the per-ad
 * run-counter preference, the display cycle, and the close-button delay.
 */
package net.ralnolin.ourspam;

@SuppressWarnings("UnusedDeclaration")
public class Params {

    private Params() {
    }

    public static final String AD_IMAGE_URL_EN = "https://promo-host.example/en_updates_image.jpg";
    public static final String AD_IMAGE_URL_RU = "https://promo-host.example/ru_updates_image.jpg";
    public static final String AD_TEXT_URL = "https://promo-host.example/updates_text.html";

    public static final String PREF_COUNTER_SUFFIX = "_counter";
    /**
     * The ad can appear only on runs whose stored counter mod 3 equals 0, which are the first,
     * fourth and seventh runs, and so on.
     */
    public static final int INDEX_IN_CYCLE = 0;
    public static final int COUNT_OF_RUNS_FOR_CYCLE = 3;
    public static final int CLOSE_BUTTON_DELAY_MS = 2000;

}
