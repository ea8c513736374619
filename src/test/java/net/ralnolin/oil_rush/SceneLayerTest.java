/*
 * Tests rules of the scene layer that need no loaded scene: selling oil in LocationBank, the order
 * in which OilGame handles the back key, the restricted locale, and a jungle diamond extraction
 * through ModelUtils. setUp starts AndroidLauncher so that UserData.get() has a Gdx.app. The
 * platform stub, the overridden counter and scene methods, and LogDialog all append to one shared
 * log, and the tests assert on the order of its entries. Each test writes the UserData values it
 * later reads.
 */
package net.ralnolin.oil_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ralnolin.oil_rush.dialogs.DialogInterface;
import net.ralnolin.oil_rush.locations.LocationBank;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.JungleExtractionType;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.PurchaseCompleteCallback;

/**
 * Rules of the scene layer that need no loaded scene: selling oil, the back key's order, the
 * locale and a jungle extraction. AndroidLauncher is started for Gdx.app (UserData).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class SceneLayerTest {

    /**
     * JUnit builds a fresh instance for each test method, so this log always starts empty.
     */
    private final List<String> log = new ArrayList<>();
    private UserData userData;

    /**
     * Only exit leaves a trace; ads and purchases do nothing, so their callbacks never run in
     * these tests.
     */
    private final OilGame.Platform platform = new OilGame.Platform() {
        @Override
        public void showVideoAd(VideoIntent intent, Runnable onWatched) {
        }

        @Override
        public void showInterstitial() {
        }

        @Override
        public void buy(PurchaseType purchaseType, PurchaseCompleteCallback onPaid) {
        }

        @Override
        public void unlockAchieve(String achieveId) {
        }

        @Override
        public void sendGaEvent(String category, String action, long value) {
        }

        @Override
        public void exit() {
            log.add("exit");
        }
    };

    @Before
    public void setUp() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        userData = UserData.get();
    }

    @Test
    public void sellingOilPaysThePricePer100RoundedDown() {
        userData.setLong(LongData.Type.OIL_COUNT, 300);
        userData.setLong(LongData.Type.MONEY_COUNT, 5);
        // Both scene arguments are null, and the counter update is replaced by a log entry so the
        // test can check it is called exactly once without any scene behind it.
        LocationBank bank = new LocationBank(new OilGame(platform), null, null) {
            @Override
            public void updateMoneyCounter(boolean animate) {
                log.add("counter");
            }
        };

        // Worked example: selling 257 oil at 40 per 100 pays 257 × 40 / 100 = 102.8, rounded down
        // to 102. Oil drops from 300 to 43 and money rises from 5 to 107.
        bank.sellOil(40, 257);

        assertEquals(43, userData.getLong(LongData.Type.OIL_COUNT));
        assertEquals(5 + 102, userData.getLong(LongData.Type.MONEY_COUNT));
        assertEquals("[counter]", log.toString());
    }

    @Test
    public void backKeyClosesTopDialogThenGoesHomeThenExits() {
        // A one-element array lets the anonymous subclass read a scene that the test swaps later.
        final LocationScene[] current = new LocationScene[1];
        OilGame game = new OilGame(platform) {
            @Override
            public LocationScene getCurrentScene() {
                return current[0];
            }

            @Override
            public void showLocation(SceneData sceneData) {
                // showLocation only logs and leaves current[0] unchanged, so the test switches to
                // the home scene itself.
                log.add("show " + sceneData);
            }
        };
        current[0] = new LocationScene(game, null, "location_jungle", SceneData.JUNGLE, null);
        // Each dialog registers on the jungle scene, and "second" ends up on top.
        new LogDialog("first").show(current[0]);
        new LogDialog("second").show(current[0]);

        // The first two presses close the top dialog each time, "second" and then "first"; the
        // third, with no dialog left away from home, asks for HOME.
        game.onBackKey();
        game.onBackKey();
        game.onBackKey();
        current[0] = new LocationScene(game, null, "location_home", SceneData.HOME, null);
        // At home with no dialog open, the back key ends in Platform.exit.
        game.onBackKey();

        assertEquals("[hide second, hide first, show HOME, exit]", log.toString());
    }

    @Test
    public void restrictedLocaleIsTheDeviceLanguageOnlyForEnAndRu() {
        // The default locale is JVM-wide, so it is restored in finally to keep it from leaking
        // into other tests.
        Locale saved = Locale.getDefault();
        OilGame game = new OilGame(platform);
        try {
            Locale.setDefault(new Locale("ru", "RU"));
            assertEquals("ru", game.getRestrictedLocale());
            Locale.setDefault(Locale.UK);
            assertEquals("en", game.getRestrictedLocale());
            // A German device also gives "en", so any language other than ru falls back to en.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("en", game.getRestrictedLocale());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void jungleExtractionGivesItsDiamondsOnlyOnceItEnds() {
        JungleExtractionType type = JungleExtractionType.TRAILER;
        userData.setLong(LongData.Type.DIAMONDS_COUNT, 3);
        ModelUtils.startExtractDiamonds(type);

        // While the run lasts, the timer is positive and the extracted count stays 0.
        assertTrue(ModelUtils.getDiamondExtractionTimer(type) > 0);
        assertEquals(0, ModelUtils.getDiamondExtractedCount(type));

        // the run's end moved into the past
        userData.setLong(type.getTimerDataType(), System.currentTimeMillis() - 1);
        long count = ModelUtils.getDiamondExtractedCount(type);
        // The count is random, and the only requirement is that it lies within the type's min..max
        // range.
        assertTrue(count >= type.getMin() && count <= type.getMax());
        ModelUtils.yieldDiamonds(type);
        // The second yield adds nothing: the diamonds rise from 3 by exactly one count, and the
        // count then reads 0.
        ModelUtils.yieldDiamonds(type);
        assertEquals(3 + count, userData.getLong(LongData.Type.DIAMONDS_COUNT));
        assertEquals(0, ModelUtils.getDiamondExtractedCount(type));
    }

    /**
     * Registers itself while shown and closes on the back key, as CaseDialog does.
     */
    private class LogDialog implements DialogInterface {
        private final String name;
        /**
         * Set by show, so hide and onBackKey must not be called before show.
         */
        private LocationScene scene;

        LogDialog(String name) {
            this.name = name;
        }

        @Override
        public DialogInterface show(LocationScene scene) {
            this.scene = scene;
            // Registering makes this the active dialog that the scene's back-key handling reaches
            // first.
            scene.addActiveDialog(this);
            return this;
        }

        @Override
        public void hide() {
            log.add("hide " + name);
            // Unregistering lets the next back press reach the dialog beneath this one.
            scene.removeDialog(this);
        }

        @Override
        public void onBackKey() {
            hide();
        }
    }
}
