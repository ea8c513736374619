/*
 * Runs the libGDX game: create builds the shared resource manager, scene loader, diamond counter
 * and a 960x1280 stage, routes the back key, then opens home. showLocation puts a LoadingActor on
 * the stage. When its callback reports the location loaded, the actor is removed, the location is
 * prepared and it becomes currentScene. render draws the stage while loadingActor is set, else the
 * current scene. Purchases, videos, achievements, analytics and exit are passed to the Platform,
 * with a paid purchase recorded in UserData and a watched video applied to its case slot.
 */
package net.ralnolin.oil_rush;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Locale;

import net.ralnolin.oil_rush.items.Prem;
import net.ralnolin.oil_rush.locations.LocationBank;
import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.locations.LocationJungle;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.PlatformType;
import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.utils.CaseUtils;
import net.ralnolin.oil_rush.utils.OilResourceManager;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.PurchaseCompleteCallback;

/**
 * The game: shows the loading screen for a location, then the location, starting at home. What
 * needs the device (ads, store, achievements, analytics, exit) goes through the Platform.
 */
public class OilGame extends ApplicationAdapter {

    /**
     * Handed to each LoadingActor.
     */
    private static final String VERSION = "1.0";

    /**
     * Implemented by the Android start.
     */
    public interface Platform {
        /**
         * Runs onWatched when the video was watched.
         */
        void showVideoAd(VideoIntent intent, Runnable onWatched);

        void showInterstitial();

        /**
         * Calls onPaid.onComplete() only when paid.
         */
        void buy(PurchaseType purchaseType, PurchaseCompleteCallback onPaid);

        void unlockAchieve(String achieveId);

        void sendGaEvent(String category, String action, long value);

        /**
         * The back key at home with nothing open.
         */
        void exit();
    }

    private final Platform platform;
    private OilResourceManager resourceManager;
    private OilSceneLoader sceneLoader;
    /**
     * One counter, made in create and passed to every location built in showLocation.
     */
    private Prem prem;
    private Stage stage;
    /**
     * Non-null exactly while a location is loading; render and onBackKey branch on it.
     */
    private LoadingActor loadingActor;
    /**
     * Null until the first location finishes loading, and it keeps the old location during a later
     * load.
     */
    private LocationScene currentScene;

    public OilGame(Platform platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        resourceManager = new OilResourceManager();
        sceneLoader = new OilSceneLoader(resourceManager);
        prem = new Prem(sceneLoader);
        // FitViewport keeps the 960x1280 canvas whole at any screen shape, adding bars instead of
        // cropping.
        stage = new Stage(new FitViewport(960, 1280), new SpriteBatch());
        // Without catching BACK the key would leave the activity; caught, it reaches the adapter
        // below.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // The adapter sits before the stage, so BACK is consumed first; every other key returns
        // false and falls through to the stage.
        Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    onBackKey();
                    return true;
                }
                return false;
            }
        }, stage));
        showLocation(SceneData.HOME);
    }

    /**
     * Shows the loading screen until the location's assets are loaded, then the location.
     */
    public void showLocation(SceneData sceneData) {
        LocationScene scene;
        switch (sceneData) {
            case BANK:
                scene = new LocationBank(this, sceneLoader, prem);
                break;
            case JUNGLE:
                scene = new LocationJungle(this, sceneLoader, prem);
                break;
            // HOME and any other SceneData value open home.
            default:
                scene = new LocationHome(this, sceneLoader, prem);
                break;
        }
        // The previous location's actors go, leaving only the loading screen on the stage.
        stage.clear();
        loadingActor = new LoadingActor(resourceManager, this, VERSION);
        loadingActor.setCallback(new LoadingActor.LoadingCallback() {
            @Override
            public void onLoadingComplete(LocationScene loaded) {
                loadingActor.remove();
                loadingActor = null;
                // prepareView runs before currentScene is set, so during it getCurrentScene still
                // returns the previous location or null.
                loaded.prepareView();
                currentScene = loaded;
            }
        });
        loadingActor.loadScene(scene);
        stage.addActor(loadingActor);
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
        float delta = Gdx.graphics.getDeltaTime();
        // While loading, the stage holds just the LoadingActor; afterwards the scene draws itself.
        if (loadingActor != null) {
            stage.act(delta);
            stage.draw();
        } else if (currentScene != null) {
            currentScene.act(delta);
            currentScene.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // A Stage given a batch in its constructor does not dispose it, so the batch made in
        // create is disposed here.
        stage.getBatch().dispose();
        stage.dispose();
    }

    public LocationScene getCurrentScene() {
        return currentScene;
    }

    /**
     * The stage every location and the loading screen draw on.
     */
    public Stage getStage() {
        return stage;
    }

    /**
     * Closes the top active dialog, else goes home, else asks the platform to exit; ignored while
     * loading.
     */
    public void onBackKey() {
        if (loadingActor != null) {
            return;
        }
        LocationScene scene = getCurrentScene();
        // true means the scene closed a dialog, which uses up the key.
        if (scene != null && scene.onBackKey()) {
            return;
        }
        // Away from home the key returns home; at home, or with no scene yet, it goes to the
        // platform.
        if (scene != null && scene.getSceneData() != SceneData.HOME) {
            showLocation(SceneData.HOME);
        } else {
            platform.exit();
        }
    }

    /**
     * The device language when the assets have it (en, ru), else en.
     */
    public String getRestrictedLocale() {
        String language = Locale.getDefault().getLanguage();
        // For example "de" gives "en".
        return "ru".equals(language) ? "ru" : "en";
    }

    public PlatformType getPlatformType() {
        return PlatformType.ANDROID;
    }

    /**
     * Once paid, the purchase's flag is set and onPaid runs; unpaid, nothing changes.
     */
    public void buy(final PurchaseType purchaseType, final PurchaseCompleteCallback onPaid) {
        platform.buy(purchaseType, new PurchaseCompleteCallback() {
            @Override
            public void onComplete() {
                // The flag is set before onPaid runs, so onPaid already sees the purchase.
                UserData.get().set(purchaseType.getDataType(), true);
                onPaid.onComplete();
            }
        });
    }

    public void showVideoAd(final VideoIntent intent) {
        platform.showVideoAd(intent, new Runnable() {
            @Override
            public void run() {
                onVideoWatched(intent);
            }
        });
    }

    /**
     * A watched video shortens the countdown of its case slot.
     */
    public void onVideoWatched(VideoIntent intent) {
        // Only UserData changes in other locations; home shows the slots from it when it is
        // prepared again.
        CaseUtils.speedUp(UserData.get(), intent.getCaseSlot());
        // Home's caseController exists here, since currentScene is set only after prepareView
        // creates it.
        if (currentScene instanceof LocationHome) {
            ((LocationHome) currentScene).getCaseController().updateState();
        }
    }

    public void showInterstitial() {
        platform.showInterstitial();
    }

    public void unlockAchieve(String achieveId) {
        platform.unlockAchieve(achieveId);
    }

    public void sendGaEvent(String category, String action, long value) {
        platform.sendGaEvent(category, action, value);
    }
}
