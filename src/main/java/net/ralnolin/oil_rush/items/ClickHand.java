package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.ralnolin.oil_rush.utils.OilSceneLoader;

/**
 * Training hand that taps at a point of the 960x1280 canvas. Its fingertip is the top left corner
 * of the image; a tap on the hand goes to the click listener.
 */
public class ClickHand extends Image {

    private static final float TAP_DISTANCE = 20f;
    private static final float TAP_TIME = 0.3f;

    public ClickHand(OilSceneLoader sceneLoader, Group parent, float x, float y) {
        super(sceneLoader.getRm().getTextureRegion("hand"));
        // The image's bottom left goes one height below (x, y), so its top left corner, the
        // fingertip, lands on (x, y).
        setPosition(x, y - getHeight());
        // Origin at the fingertip, so the negative X scale in setMirrored flips the hand around
        // the tapped point and not around its corner.
        setOrigin(0, getHeight());
        // One tap is 20 units down and back in 0.3 s each, 0.6 s in all. moveBy is relative, so
        // every loop ends where it began.
        addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(0, -TAP_DISTANCE, TAP_TIME),
                Actions.moveBy(0, TAP_DISTANCE, TAP_TIME)
        )));
        parent.addActor(this);
    }

    public void setClickListener(ClickListener clickListener) {
        addListener(clickListener);
    }

    /**
     * A mirrored hand points from the right, flipped around its fingertip.
     */
    public void setMirrored(boolean mirrored) {
        setScaleX(mirrored ? -1f : 1f);
    }
}
