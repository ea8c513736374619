package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.TextUtils;

/**
 * The diamond counter in the top right corner, one instance shared by every location. Its
 * children are built on first use, once the location's textures are loaded.
 */
public class Prem extends Group {

    private static final float ICON_SIZE = 64;

    private final OilSceneLoader sceneLoader;
    private Image icon;
    private Label label;

    public Prem(OilSceneLoader sceneLoader) {
        this.sceneLoader = sceneLoader;
        // Spans 700 to 940 across and 1180 to 1244 up. It takes no touches, so taps reach whatever
        // lies under it.
        setBounds(700, 1180, 240, ICON_SIZE);
        setTouchable(Touchable.disabled);
    }

    private void build() {
        // A null icon means the children are not built yet. They are made once, and later calls
        // reuse them.
        if (icon == null) {
            icon = new Image(sceneLoader.getRm().getTextureRegion("diamondblue"));
            icon.setSize(ICON_SIZE, ICON_SIZE);
            addActor(icon);
            label = new Label("", new Label.LabelStyle(sceneLoader.getRm().getBitmapFont("Molot", 65), Color.WHITE));
            // The number starts 10 units past the icon, at x 74, and shares its 64 height.
            label.setPosition(ICON_SIZE + 10, 0);
            label.setHeight(ICON_SIZE);
            addActor(label);
        }
    }

    /**
     * With animate the counter pulses once.
     */
    public void setCount(long count, boolean animate) {
        build();
        label.setText(TextUtils.getFormattedNumber(count));
        if (animate) {
            // Scales about the icon's centre (32, 32), so the pulse grows around the diamond.
            setOrigin(ICON_SIZE / 2, ICON_SIZE / 2);
            // Dropping a pulse still running lets the new one start from the current scale;
            // scaleTo always ends at 1.
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        }
    }

    /**
     * Stage point at the icon's centre, where collected diamonds fly to.
     */
    public Vector2 getTargetPosition() {
        build();
        // build() first because icon is null until then; the point follows the group wherever its
        // current layer sits.
        return icon.localToStageCoordinates(new Vector2(ICON_SIZE / 2, ICON_SIZE / 2));
    }
}
