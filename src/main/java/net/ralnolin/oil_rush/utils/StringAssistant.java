/*
 * Lazily created singleton over one I18NBundle read from i18n/strings, from which texts are looked
 * up by key.
 */
package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * The game's texts: the bundle "i18n/strings" in the assets.
 */
public class StringAssistant {

    private static StringAssistant instance;

    private final I18NBundle bundle;

    /**
     * Runs on the first get(), so Gdx.files must already be set up by then.
     */
    private StringAssistant() {
        bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
    }

    public static StringAssistant get() {
        if (instance == null) {
            instance = new StringAssistant();
        }
        return instance;
    }

    public String getString(String key) {
        // I18NBundle.get throws MissingResourceException for an unknown key.
        return bundle.get(key);
    }
}
