package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.BarrelType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.SoundPlayer;

/**
 * The home barrel, shown over the barrel model of ModelUtils: pump taps and auto
 * extraction fill it up to its volume, a tap on the scene item "barrel" moves its oil to the
 * player's oil. Its child "oil" is the fill image, cut to the fill level.
 */
public class Barrel {

    /**
     * Auto extraction fills the barrel by the second, so the view follows once a second.
     */
    private static final float VIEW_UPDATE_TIME = 1f;

    protected LocationScene locationScene;
    protected final UserData userData;

    private final TextureRegionComponent oilImage;
    private final DimensionsComponent oilDimensions;
    /**
     * The full uncut region is kept, because oilImage.region is replaced by a cut copy on every
     * update.
     */
    private final TextureRegion oilRegion;
    /**
     * The full height is read once, because oilDimensions.height is overwritten with the scaled
     * height.
     */
    private final float oilHeight;
    private long volume;
    private float viewUpdateTimer;

    public Barrel(LocationScene scene, BarrelType barrelType) {
        this.locationScene = scene;
        userData = UserData.get();

        ItemWrapper oil = scene.getItemWrapper("barrel").getChild("oil");
        oilImage = oil.getComponent(TextureRegionComponent.class);
        oilDimensions = oil.getComponent(DimensionsComponent.class);
        oilRegion = oilImage.region;
        oilHeight = oilDimensions.height;

        scene.setupHiddenTouchActorByEntityId("barrel").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                useBarrel(event.getStageX(), event.getStageY());
            }
        });
        // Only reads the volume; the fill image changes at the next updateBarrelView.
        updateVolume();
    }

    /**
     * A tap on the pump.
     */
    public void pump() {
        ModelUtils.pumpBarrel(userData, System.currentTimeMillis());
        updateBarrelView();
    }

    /**
     * Moves the oil to the player's oil; false when the barrel was empty. x and y are the stage
     * point of the tap.
     */
    protected boolean useBarrel(float x, float y) {
        // A positive result means oil was moved; with 0, there is no sound and no view change.
        if (ModelUtils.useBarrel(userData, System.currentTimeMillis()) > 0) {
            SoundPlayer.get().playSound("money_up", 0.4f, false);
            locationScene.updateMoneyCounter(true);
            updateBarrelView();
            return true;
        }
        return false;
    }

    public void updateVolume() {
        volume = ModelUtils.getBarrelVolume(userData);
    }

    /**
     * Shows the lower part of the oil image, as high as the barrel is full.
     */
    public void updateBarrelView() {
        long oil = ModelUtils.getBarrelOil(userData, System.currentTimeMillis());
        // With oil 30 and volume 120, level = 0.25. Oil above the volume is clamped to 1; a volume
        // of 0 shows the barrel empty.
        float level = volume > 0 ? Math.min(1f, (float) oil / volume) : 0f;
        int regionHeight = Math.round(oilRegion.getRegionHeight() * level);
        // Region y counts from the top, so with height 200 and level 0.25 this keeps y = 150 to
        // 200, the bottom 50 px.
        oilImage.region = new TextureRegion(oilRegion, 0, oilRegion.getRegionHeight() - regionHeight, oilRegion.getRegionWidth(), regionHeight);
        oilDimensions.height = oilHeight * level;
        // Any refresh, a tap included, restarts the one-second wait.
        viewUpdateTimer = 0;
    }

    public void act(float delta) {
        viewUpdateTimer += delta;
        // The wait must pass more than 1 s, not exactly 1 s.
        if (viewUpdateTimer > VIEW_UPDATE_TIME) {
            updateBarrelView();
        }
    }
}
