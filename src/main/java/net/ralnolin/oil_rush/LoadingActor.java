/*
 * Draws a loading screen while the shared asset manager loads a scene, then hands that scene to a
 * callback once loading ends. The caller builds the actor, sets the callback and calls loadScene.
 * After that, each act call advances loading a little, and each draw call fills drop icons in step
 * with loading progress. The actor's own images come from an atlas read straight from internal
 * files, so they are ready before any scene asset is loaded.
 */
package net.ralnolin.oil_rush;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.utils.OilResourceManager;

public class LoadingActor extends Actor {

    private static final int DROP_COUNT = 10;
    private static final float DROP_WIDTH = 70f;
    private static final float DROP_HEIGHT = 91f;
    private static final int DROPS_LEFT = 130;

    private LocationScene scene;
    private OilResourceManager oilResourceManager;
    private OilGame oilGame;
    private AssetManager assetManager;
    private TextureAtlas textureAtlas;

    private TextureRegion background;
    private TextureRegion logo;
    private TextureRegion loading;
    private TextureRegion dropEmpty;
    private TextureRegion dropFull;
    private TextureRegion logoAP;

    private LoadingCallback callback;

    private final Label label;

    public interface LoadingCallback {
        void onLoadingComplete(LocationScene scene);
    }

    public LoadingActor(OilResourceManager oilResourceManager, OilGame oilGame, String version) {
        this.oilResourceManager = oilResourceManager;
        this.oilGame = oilGame;
        this.assetManager = oilResourceManager.getAssetManager();
        // The actor owns this atlas and disposes it in act once loading finishes; every region
        // below comes from it, so none of them can be drawn after that.
        textureAtlas = new TextureAtlas(Gdx.files.internal("loading/loading.atlas"));
        background = textureAtlas.findRegion("background_loading");
        // The logo and loading-text regions are picked by the game's restricted locale suffix, so
        // the atlas needs one such pair for each locale that suffix can take.
        logo = textureAtlas.findRegion("logo_" + oilGame.getRestrictedLocale());
        loading = textureAtlas.findRegion("loading_" + oilGame.getRestrictedLocale());
        dropEmpty = textureAtlas.findRegion("drop_loading_clear");
        dropFull = textureAtlas.findRegion("drop_loading_full");
        logoAP = textureAtlas.findRegion("ap_logo");

        Label.LabelStyle labelStyle = new Label.LabelStyle(oilResourceManager.getBitmapFont("Molot", 35), Color.BLACK);
        label = new Label(version, labelStyle);
        label.setPosition(730, 650);
    }

    /**
     * Must be set before loading can finish, because act calls the callback without a null check.
     */
    public void setCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the scene so act can report it, then queues its assets; call this before the actor
     * starts acting.
     */
    public void loadScene(LocationScene scene) {
        this.scene = scene;
        oilResourceManager.loadScene(scene);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // update(1) gives the asset manager a 1 ms budget per frame, keeping the loading screen
        // responsive. Once it reports done, this branch runs on every later frame, so the callback
        // has to remove or replace this actor; its atlas is disposed then.
        if (assetManager.update(1)) {
            oilResourceManager.onSceneLoaded(scene);
            callback.onLoadingComplete(scene);
            textureAtlas.dispose();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(background, 0, 0, 960, 1280);
        batch.draw(logo, 130, 700, 700, 480);
        label.act(1);
        label.draw(batch, 1f);
        batch.draw(loading, 480, 200, 360, 56);
        for (int i = 0; i < DROP_COUNT; i++) {
            // A drop is full when progress times ten exceeds its index: at progress 0.35 the
            // product is 3.5, so drops 0 to 3 are full and 4 to 9 are empty; at progress 0 none
            // are full.
            TextureRegion drop = assetManager.getProgress() * DROP_COUNT > i ? dropFull : dropEmpty;
            // The ten drops sit side by side from x 130 to x 830.
            batch.draw(drop, DROPS_LEFT + i * DROP_WIDTH, 100, DROP_WIDTH, DROP_HEIGHT);
        }
    }

}
