/*
 * Asks a yes/no question using the "toast" library composite, centred in a full-screen 960x1280
 * touch-catching group. The button images are swapped for textures named by the game's restricted
 * locale. show slides the dialog in from the left onto a LocationScene. A click on either button
 * runs hide with true or false, which slides the dialog out to the right, removes it and calls
 * onPositive or onNegative on the optional Callback.
 */
package net.ralnolin.oil_rush.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uwsoft.editor.renderer.SceneLoader;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;

public class TwoButtonDialog extends WidgetGroup {

    public interface Callback {
        void onNegative();

        void onPositive();
    }

    private Callback callback;

    private final Label titleLabel;
    private Label bodyLabel;
    private CompositeActor buttonYes;
    private CompositeActor buttonNo;

    public TwoButtonDialog(OilGame oilGame, SceneLoader sceneLoader) {
        // Appended to "buttonyes" and "buttonno" to pick the localized button textures, so a
        // region with each such name must exist in the resource manager.
        String locale = oilGame.getRestrictedLocale();
        setSize(960, 1280);
        setPosition(0, 0);
        setTouchable(Touchable.enabled);
        CompositeItemVO toastItemVo = sceneLoader.loadVoFromLibrary("toast");
        CompositeActor contentParent = new CompositeActor(toastItemVo, sceneLoader.getRm());
        contentParent.setPosition((960 - contentParent.getWidth()) / 2.0f, (1280 - contentParent.getHeight()) / 2.0f);

        titleLabel = ActorUtils.getLabel(contentParent, "text_title");
        bodyLabel = ActorUtils.getLabel(contentParent, "text_money");

        buttonYes = (CompositeActor) contentParent.getItem("button_yes");
        buttonYes.addScript(new ScaleButtonTouchScript());
        // Replaces the drawable of the button's first child, which must be an Image or the cast
        // throws ClassCastException.
        TextureRegionDrawable drawableYes = new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonyes" + locale));
        ((Image) buttonYes.getChildren().get(0)).setDrawable(drawableYes);

        buttonNo = (CompositeActor) contentParent.getItem("button_no");
        buttonNo.addScript(new ScaleButtonTouchScript());
        TextureRegionDrawable drawableNo = new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonno" + locale));
        ((Image) buttonNo.getChildren().get(0)).setDrawable(drawableNo);

        contentParent.getItem("button_yes").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // true routes to onPositive in hide.
                hide(true);
            }
        });
        contentParent.getItem("button_no").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
               // false routes to onNegative in hide.
               hide(false);
            }
        });
        addActor(contentParent);
    }

    public TwoButtonDialog setTexts(String titleText, String bodyText) {
        titleLabel.setText(titleText);
        bodyLabel.setText(bodyText);
        return this;
    }

    public void show(LocationScene scene) {
        // Same layer 4 and slide-in as the other dialogs. clearActions cancels a pending slide-out
        // and its remove().
        scene.addActorZ(this, 4);
        clearActions();

        // Starts at x = -960 and moves to 0 over 0.25 s.
        setX(-getWidth());
        addAction(Actions.moveTo(0, 0, 0.25f));
    }

    public void hide(boolean positive) {
        // Stops a slide-in that is still running before the exit move is queued.
        clearActions();
        // Moves to x = 960, fully off the right edge, and only then detaches from the parent.
        addAction(Actions.sequence(Actions.moveTo(960, 0, 0.25f), Actions.run(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        })));

        // With no callback set the dialog just closes. Otherwise exactly one of the two methods
        // runs, at once, before the exit animation ends.
        if (callback != null) {
            if (positive) {
                callback.onPositive();
            } else {
                callback.onNegative();
            }
        }
    }

    public TwoButtonDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
