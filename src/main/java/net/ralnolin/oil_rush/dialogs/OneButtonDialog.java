/*
 * Shows a full-screen notice built from the "notice" library composite, with a title, a body and
 * one close button. The group spans 960x1280 and centres the composite inside it. show slides it
 * in from the left onto a LocationScene. A click on the close button runs hide, which slides it
 * out to the right, removes it and calls the optional Callback. setTexts and setCallback return
 * this, so they can be chained before show.
 */
package net.ralnolin.oil_rush.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.SceneLoader;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;

public class OneButtonDialog extends WidgetGroup {

    public interface Callback {
        void onClose();
    }

    private Callback callback;

    private Label titleLabel;
    private Label bodyLabel;
    private CompositeActor buttonClose;

    public OneButtonDialog(SceneLoader sceneLoader) {
        // Being touchable and as large as the virtual screen, the group is hit for touches
        // anywhere that no child takes, so nothing beneath it receives them.
        setSize(960, 1280);
        setPosition(0, 0);
        setTouchable(Touchable.enabled);
        CompositeItemVO noticeItemVo = sceneLoader.loadVoFromLibrary("notice");
        CompositeActor contentParent = new CompositeActor(noticeItemVo, sceneLoader.getRm());
        // Centres the composite: a composite 800 wide gets x = (960 - 800) / 2 = 80.
        contentParent.setPosition((960 - contentParent.getWidth()) / 2.0f, (1280 - contentParent.getHeight()) / 2.0f);

        titleLabel = ActorUtils.getLabel(contentParent, "text_title");
        bodyLabel = ActorUtils.getLabel(contentParent, "text_money");

        // The cast requires "button_close" to be a composite; the listener below goes on the same
        // item, looked up again.
        buttonClose = (CompositeActor) contentParent.getItem("button_close");
        buttonClose.addScript(new ScaleButtonTouchScript());
        contentParent.getItem("button_close").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
            }
        });
        addActor(contentParent);
    }

    public void show(LocationScene scene, String titleText, String bodyText) {
        setTexts(titleText, bodyText).show(scene);
    }

    public OneButtonDialog setTexts(String titleText, String bodyText) {
        titleLabel.setText(titleText);
        bodyLabel.setText(bodyText);
        return this;
    }

    public void show(LocationScene scene) {
        // Layer 4 is the same value every dialog in these classes passes to addActorZ.
        scene.addActorZ(this, 4);
        // Cancels a slide-out still in progress, so its queued remove() cannot detach the dialog
        // just shown again.
        clearActions();

        // Starts one full width to the left (x = -960) and slides to x = 0 in 0.25 s.
        setX(-getWidth());
        addAction(Actions.moveTo(0, 0, 0.25f));
    }

    public void hide() {
        // Drops a running slide-in so it cannot fight the exit move.
        clearActions();
        addAction(Actions.sequence(Actions.moveTo(960, 0, 0.25f), Actions.run(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        })));
        // The callback runs at once, while the 0.25 s exit animation is still playing, not after
        // removal.
        if (callback != null) callback.onClose();
    }

    public OneButtonDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
