package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import net.ralnolin.oil_rush.utils.OilSceneLoader;

/**
 * Training hand that works a pump handle on the home scene. It takes no touches, so the taps
 * reach the pump beneath it; the training step removes it when it ends.
 */
public class PumpHand extends Image {

    /**
     * Where the hand grips the handle and which way it points.
     */
    public static class Data {
        /**
         * x and y are where the fingertip grips, in canvas units.
         */
        private final float x;
        private final float y;
        private final boolean mirrored;

        public Data(float x, float y, boolean mirrored) {
            this.x = x;
            this.y = y;
            this.mirrored = mirrored;
        }
    }

    public static final Data RIGHT_HAND_DOUBLE_DATA = new Data(640, 620, false);
    public static final Data RIGHT_HAND_ONE_DATA = new Data(560, 620, false);
    public static final Data LEFT_HAND_DOUBLE_DATA = new Data(320, 620, true);

    private static final float PUMP_DISTANCE = 60f;
    private static final float PUMP_TIME = 0.35f;

    public PumpHand(OilSceneLoader sceneLoader, Group layer, Data data) {
        super(sceneLoader.getRm().getTextureRegion("hand"));
        setTouchable(Touchable.disabled);
        // Same placement as ClickHand: the fingertip, the image's top left, lands on (x, y).
        setPosition(data.x, data.y - getHeight());
        // Origin at the fingertip, so a mirrored hand flips around the grip point.
        setOrigin(0, getHeight());
        setScaleX(data.mirrored ? -1f : 1f);
        // One stroke is 60 units down and back, 0.35 s each way, 0.7 s per stroke. The relative
        // moves keep it on the handle.
        addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(0, -PUMP_DISTANCE, PUMP_TIME),
                Actions.moveBy(0, PUMP_DISTANCE, PUMP_TIME)
        )));
        layer.addActor(this);
    }
}
