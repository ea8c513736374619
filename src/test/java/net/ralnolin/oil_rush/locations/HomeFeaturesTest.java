/*
 * Exercises the home features (barrel filling, the pump store, case slots, upgrades and training)
 * through their real dialogs and layouts, without an exported scene. setUp starts the launcher for
 * Gdx.app and replaces Gdx.gl and Gdx.audio with proxies that return default values. It then
 * zeroes every LongData counter and builds a LocationHome whose loader, LibraryLoader, returns one
 * composite containing every child id the dialogs look up. Entity and touch-actor lookups on that
 * home are served from maps that the tests inspect afterwards. Clicks call each ClickListener
 * directly, and tearDown puts the real audio back and clears GL.
 */
package net.ralnolin.oil_rush.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.data.LabelVO;
import com.uwsoft.editor.renderer.data.SimpleImageVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.ralnolin.oil_rush.AndroidLauncher;
import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.ShadowAndroidGraphics;
import net.ralnolin.oil_rush.dialogs.CaseDialog;
import net.ralnolin.oil_rush.dialogs.OneButtonDialog;
import net.ralnolin.oil_rush.dialogs.PumpDialog;
import net.ralnolin.oil_rush.items.CaseController;
import net.ralnolin.oil_rush.layouts.TrainingLayout;
import net.ralnolin.oil_rush.layouts.UpgradesLayout;
import net.ralnolin.oil_rush.model.BarrelUpgrade;
import net.ralnolin.oil_rush.model.CaseSlot;
import net.ralnolin.oil_rush.model.CaseSlotState;
import net.ralnolin.oil_rush.model.ConstructorPart;
import net.ralnolin.oil_rush.model.CustomBarrelType;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PumpType;
import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.TrainingType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.utils.CaseUtils;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.OilResourceManager;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.PurchaseCompleteCallback;

/**
 * The home features through their first-commit dialogs, with library items made here in place of
 * the Overlap2D export, a GL and an audio that do nothing (the GL thread never runs here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class HomeFeaturesTest {

    /**
     * The loader adds each IMAGES id as an image, each LABELS id as a label and each BUTTONS id as
     * a one-image composite; an id missing from all three lists appears in no library item.
     */
    private static final String[] IMAGES = {"background", "face_dialog", "face", "case_image", "icon"};
    private static final String[] LABELS = {"text_title", "text_name", "text_money", "text_about", "text_speak",
            "title_text", "start_text", "open_text", "video_text", "prize_text", "timer_text", "text_volume",
            "label_price", "text_count"};
    private static final String[] BUTTONS = {"button_exit", "button_buy", "button_left", "button_right", "state",
            "pump_image", "button_close", "button_next", "close_button", "open_button", "start_button",
            "video_button", "timer_button", "ok_button"};

    /**
     * Filled by setupHiddenTouchActorByEntityId and keyed by entity id, for example "case_slot_1",
     * so tests can click what the home set up.
     */
    private final Map<String, Actor> touchActors = new HashMap<>();
    /**
     * Created lazily and cached per id, so a test reads the very Entity the home changed, for
     * example its visibility.
     */
    private final Map<String, Entity> entities = new HashMap<>();
    /**
     * Counts both money and diamond counter updates together.
     */
    private int counterUpdates;
    private UserData userData;
    private Audio audio;
    private OilGame game;
    private LocationHome home;
    private TextureRegion region;
    private BitmapFont font;

    @Before
    public void setUp() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The real audio is kept so tearDown can restore it.
        audio = Gdx.audio;
        // Every GL call hits the proxy and does nothing, since no GL thread exists to run real
        // calls.
        Gdx.gl = Gdx.gl20 = stub(GL20.class);
        Gdx.audio = stub(Audio.class);
        // The no-argument BitmapFont loads libGDX's bundled default font, and its region then
        // serves as the texture for every image name.
        font = new BitmapFont();
        region = font.getRegion();
        userData = UserData.get();
        // Every counter is zeroed, so each test starts without money, oil, purchases or timers,
        // whatever UserData held before.
        for (LongData.Type type : LongData.Type.values()) {
            userData.setLong(type, 0);
        }
        userData.set(PumpType.ZOMBIE.getBooleanDataType(), false);
        game = new OilGame(new OilGame.Platform() {
            @Override
            public void showVideoAd(VideoIntent intent, Runnable onWatched) {
                // The ad counts as watched at once, so speed-up paths finish within the click that
                // starts them.
                onWatched.run();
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
            }
        });
        home = new LocationHome(game, new LibraryLoader(), null) {
            @Override
            public void updateMoneyCounter(boolean animate) {
                counterUpdates++;
            }

            @Override
            public void updateDiamondCounter(boolean animate) {
                counterUpdates++;
            }

            // Every id gets a new slot entity whose node holds one child identified as "case".
            @Override
            public ItemWrapper getItemWrapper(String id) {
                Entity slot = new Entity();
                NodeComponent node = new NodeComponent();
                node.children.add(entity("case"));
                slot.add(node);
                return new ItemWrapper(slot);
            }

            @Override
            public Entity getEntity(String id) {
                return entities.computeIfAbsent(id, HomeFeaturesTest::entity);
            }

            @Override
            public Actor setupHiddenTouchActorByEntityId(String id) {
                touchActors.put(id, new Actor());
                return touchActors.get(id);
            }
        };
    }

    @After
    public void tearDown() {
        // GL is cleared and audio restored, so the proxies do not carry over into other tests.
        Gdx.gl = Gdx.gl20 = null;
        Gdx.audio = audio;
    }

    @Test
    public void barrelFillsByPumpAndBySecondsAndItsUseMovesTheOil() {
        // A fixed clock keeps the time-based barrel values exact.
        long now = 1_000_000L;
        userData.setLong(LongData.Type.BARREL_FILL_RATE, 4);
        userData.setLong(LongData.Type.BARREL_AUTO_EXTRACTION, 2);
        userData.setLong(LongData.Type.OIL_COUNT, 10);

        // At fill rate 4, one pump leaves 5 oil in the barrel.
        ModelUtils.pumpBarrel(userData, now);
        assertEquals(5, ModelUtils.getBarrelOil(userData, now));
        // Worked example: 2500 ms later, two whole seconds at 2 per second add 4, giving 9, and
        // the half second adds nothing.
        assertEquals(5 + 2 * 2, ModelUtils.getBarrelOil(userData, now + 2500));
        // All 9 move to the stored oil, 10 + 9 = 19, and the use restarts the count: 499 ms later,
        // under one second, the barrel still holds 0.
        assertEquals(9, ModelUtils.useBarrel(userData, now + 2500));
        assertEquals(19, userData.getLong(LongData.Type.OIL_COUNT));
        assertEquals(0, ModelUtils.getBarrelOil(userData, now + 2999));

        // the volume caps it, the barrel skin multiplies it
        for (int i = 0; i < 30; i++) {
            ModelUtils.pumpBarrel(userData, now + 3000);
        }
        // Thirty pumps push past the volume, and the barrel stops at BASE_VOLUME.
        assertEquals(ModelUtils.BASE_VOLUME, ModelUtils.getBarrelOil(userData, now + 3000));
        userData.setLong(LongData.Type.CURRENT_BARREL, CustomBarrelType.GOLD_DOUBLE.ordinal());
        // With the gold double skin selected, the volume is three times BASE_VOLUME.
        assertEquals(3 * ModelUtils.BASE_VOLUME, ModelUtils.getBarrelVolume(userData));

        // a use drops a diamond when nextInt(chance) hits 42, so a chance must be 0 (never) or above 42
        assertEquals(0, CustomBarrelType.NORMAL.getDiamondChance());
        // Each barrel type has to keep to that rule.
        for (CustomBarrelType type : CustomBarrelType.values()) {
            assertTrue(type.name(), type.getDiamondChance() == 0 || type.getDiamondChance() > 42);
        }
    }

    @Test
    public void pumpStoreRefusesAPumpBeyondTheMoneyAndSellsOneWithinIt() {
        // The price is truncated to a long so it can be compared with the stored money.
        long price = (long) PumpType.ZOMBIE.getPrice();
        userData.setLong(LongData.Type.MONEY_COUNT, price - 1);
        PumpDialog pumpDialog = new PumpDialog(game, home.getSceneLoader(), home);

        // One coin short: money and ownership stay unchanged, a OneButtonDialog sits on top of
        // layer 4, and the pump stays NORMAL.
        pumpDialog.buyOrApplyPump(PumpType.ZOMBIE);
        assertEquals(price - 1, userData.getLong(LongData.Type.MONEY_COUNT));
        assertFalse(userData.getBoolean(PumpType.ZOMBIE.getBooleanDataType()));
        assertTrue(home.getLayer(4).getChildren().peek() instanceof OneButtonDialog);
        assertEquals(PumpType.NORMAL, home.getPumpType());

        userData.append(LongData.Type.MONEY_COUNT, 1);
        // With exactly the price in hand, the purchase takes all the money and only marks the pump
        // as owned; it is not installed yet.
        pumpDialog.buyOrApplyPump(PumpType.ZOMBIE);
        assertEquals(0, userData.getLong(LongData.Type.MONEY_COUNT));
        assertTrue(userData.getBoolean(PumpType.ZOMBIE.getBooleanDataType()));
        assertEquals(PumpType.NORMAL, home.getPumpType());
        // owned now: the same button installs it
        pumpDialog.buyOrApplyPump(PumpType.ZOMBIE);
        assertEquals(PumpType.ZOMBIE, home.getPumpType());
        // Installing shows the entity named after the pump's animation and hides the default
        // "pump" entity, both read from the entities cache.
        assertTrue(entities.get(PumpType.ZOMBIE.getAnimName()).getComponent(MainItemComponent.class).visible);
        assertFalse(entities.get("pump").getComponent(MainItemComponent.class).visible);
    }

    @Test
    public void caseSlotRunsFromStartThroughSpeedUpToItsPrizes() {
        // With every counter zeroed, constructing the controller leaves each slot at REST.
        CaseController caseController = new CaseController(home);
        for (CaseSlot slot : CaseSlot.values()) {
            assertEquals(CaseSlotState.REST, CaseUtils.getSlotState(userData, slot));
        }

        // Clicking the slot's touch actor opens a CaseDialog on top of layer 5.
        click(touchActors.get("case_slot_1"));
        CaseDialog caseDialog = (CaseDialog) home.getLayer(5).getChildren().peek();
        // Start moves the slot to COUNTDOWN and stores its open time.
        click(caseDialog.findActor("start_button"));
        assertEquals(CaseSlotState.COUNTDOWN, CaseUtils.getSlotState(userData, CaseSlot.SLOT_1));
        long start = CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_1);

        click(caseDialog.findActor("video_button"));
        // The ad callback runs at once and moves the open time SPEED_UP_MINUTES earlier, at 60000
        // ms per minute.
        assertEquals(start - CaseUtils.SPEED_UP_MINUTES * 60000, CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_1));

        long duration = CaseUtils.getCaseForSlot(userData, CaseSlot.SLOT_1).getDuration();
        // Setting the open time one full duration back makes the case count as finished, and
        // updateState lets the controller see that before open is clicked.
        userData.setLong(CaseSlot.SLOT_1.getOpenTimeDataType(), System.currentTimeMillis() - duration);
        caseController.updateState();
        // Opening empties the slot, puts a prize into at least one of money, oil or diamonds, and
        // updates the counters.
        click(caseDialog.findActor("open_button"));
        assertEquals(CaseSlotState.EMPTY, CaseUtils.getSlotState(userData, CaseSlot.SLOT_1));
        assertTrue(userData.getLong(LongData.Type.MONEY_COUNT) + userData.getLong(LongData.Type.OIL_COUNT)
                + userData.getLong(LongData.Type.DIAMONDS_COUNT) > 0);
        assertTrue(counterUpdates > 0);

        // closing keeps the parts won, one notice each
        click(caseDialog.findActor("ok_button"));
        long parts = 0;
        for (ConstructorPart part : ConstructorPart.values()) {
            parts += userData.getLong(part.getCountDataType());
        }
        // Layer 4 holds exactly one notice for each part counted across every ConstructorPart.
        assertEquals(parts, home.getLayer(4).getChildren().size);

        // the next time home is prepared the empty slot gets a case
        new CaseController(home);
        assertEquals(CaseSlotState.REST, CaseUtils.getSlotState(userData, CaseSlot.SLOT_1));
    }

    @Test
    public void upgradeIsRefusedWithoutTheMoneyAndBoughtWithIt() {
        BarrelUpgrade upgrade = BarrelUpgrade.BARREL_BARREL;
        long price = upgrade.getPrice(userData);
        userData.setLong(LongData.Type.MONEY_COUNT, price - 1);
        UpgradesLayout<BarrelUpgrade> layout = new UpgradesLayout<>(game, home.getSceneLoader(),
                Collections.singletonList(upgrade), "upgrade_back", "upgrade_button_buy", "upgrade_scroll");
        layout.setOnScene(home, true);

        click(layout.findActor("button_buy"));
        assertEquals(price - 1, userData.getLong(LongData.Type.MONEY_COUNT));
        assertEquals(0, upgrade.getBuyCount(userData));
        assertTrue(home.getLayer(4).getChildren().peek() instanceof OneButtonDialog);

        userData.append(LongData.Type.MONEY_COUNT, 1);
        click(layout.findActor("button_buy"));
        assertEquals(0, userData.getLong(LongData.Type.MONEY_COUNT));
        assertEquals(1, upgrade.getBuyCount(userData));
        assertEquals(upgrade.getVolumeUpgrade(), userData.getLong(LongData.Type.BARREL_VOLUME));
        assertEquals(ModelUtils.BASE_VOLUME + upgrade.getVolumeUpgrade(), ModelUtils.getBarrelVolume(userData));
    }

    @Test
    public void homeTrainingShowsEachStepOnceInOrder() {
        // Starting HELP_00 walks HELP_00, HELP_05 and HELP_06 in that order; each step is unshown
        // until complete() marks it shown.
        home.startTraining(TrainingType.HELP_00);
        for (TrainingType expected : new TrainingType[]{TrainingType.HELP_00, TrainingType.HELP_05, TrainingType.HELP_06}) {
            TrainingLayout training = home.getCurrentTraining();
            assertEquals(expected, training.getTrainingType());
            assertFalse(TrainingLayout.isShown(expected));
            training.complete();
            assertTrue(TrainingLayout.isShown(expected));
        }
        assertNull(home.getCurrentTraining());
        // the pump step's hand is gone with it
        assertEquals(0, home.getLayer(1).getChildren().size);

        // Once every step is shown, a new start brings no training; clearing HELP_06 alone brings
        // back a training that has the right pump hand.
        home.startTraining(TrainingType.HELP_00);
        assertNull(home.getCurrentTraining());
        TrainingLayout.setShown(TrainingType.HELP_06, false);
        home.startTraining(TrainingType.HELP_00);
        assertNotNull(home.getCurrentTraining().getRightPumpHand());
    }

    /**
     * Calls clicked on each ClickListener directly with a null event at 0,0, so no input pipeline
     * or hit test takes part.
     */
    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(null, 0, 0);
            }
        }
    }

    /**
     * Each entity gets the identifier the home code searches by and a TextureRegionComponent for
     * image handling.
     */
    private static Entity entity(String id) {
        Entity entity = new Entity();
        MainItemComponent main = new MainItemComponent();
        main.itemIdentifier = id;
        entity.add(main);
        entity.add(new TextureRegionComponent());
        return entity;
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == Sound.class) {
                return stub(Sound.class);
            }
            if (result == String.class) {
                return "";
            }
            // A one-element primitive array holds the type's default, so an int method returns 0
            // and a boolean method returns false.
            return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
        });
    }

    /**
     * Every library item has all the children the home dialogs look up.
     */
    private class LibraryLoader extends OilSceneLoader {

        LibraryLoader() {
            super(new OilResourceManager());
        }

        @Override
        public IResourceRetriever getRm() {
            // A new retriever is made on each call, and every texture name gives the font region
            // and every font request gives the same font.
            return new IResourceRetriever() {
                @Override
                public TextureRegion getTextureRegion(String name) {
                    return region;
                }

                @Override
                public BitmapFont getBitmapFont(String name, int size) {
                    return font;
                }
            };
        }

        @Override
        public CompositeItemVO loadVoFromLibrary(String libraryName) {
            CompositeItemVO vo = new CompositeItemVO();
            // The root is 6x4, its children are filled in from the three id lists, and one extra
            // "bonus_item" composite gets a "bonus_text" label.
            vo.width = 6;
            vo.height = 4;
            for (String id : IMAGES) {
                vo.images.add(image(id));
            }
            for (String id : LABELS) {
                LabelVO label = new LabelVO();
                label.itemIdentifier = id;
                vo.labels.add(label);
            }
            for (String id : BUTTONS) {
                vo.composites.add(composite(id));
            }
            CompositeItemVO bonus = composite("bonus_item");
            LabelVO bonusText = new LabelVO();
            bonusText.itemIdentifier = "bonus_text";
            bonus.labels.add(bonusText);
            // Its only image is the one composite() added with a blank id, renamed here to
            // "bonus_image".
            bonus.images.first().itemIdentifier = "bonus_image";
            vo.composites.add(bonus);
            return vo;
        }

        /**
         * Each composite is 1x1 and holds one image, so it has something to draw.
         */
        private CompositeItemVO composite(String id) {
            CompositeItemVO vo = new CompositeItemVO();
            vo.itemIdentifier = id;
            vo.width = 1;
            vo.height = 1;
            vo.images.add(image(""));
            return vo;
        }

        private SimpleImageVO image(String id) {
            SimpleImageVO vo = new SimpleImageVO();
            vo.itemIdentifier = id;
            // The image name equals the id; the retriever ignores names anyway.
            vo.imageName = id;
            return vo;
        }
    }
}
