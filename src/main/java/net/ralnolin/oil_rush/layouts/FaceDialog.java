/*
 * Drives a character speech panel on a LocationScene. It is not an actor itself; it holds a
 * composite chosen by Type, added at layer 4. setType must run before show or hide, since both
 * read type and the composite. show slides the panel from below-left or below-right to y = 0 over
 * 1 s, then fades in the speech bubble and types the text looked up by key. An optional timer
 * hides it again. hide slides the panel back to its start and makes it invisible.
 */
package net.ralnolin.oil_rush.layouts;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.uwsoft.editor.renderer.SceneLoader;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import net.ralnolin.oil_rush.Params;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.scripts.AutoTypeLabelScript;
import net.ralnolin.oil_rush.utils.StringAssistant;

public class FaceDialog {

    /**
     * Start positions below the screen: left panels begin at x = -487, right panels at x = 960,
     * just past the right edge, and all at y = -1034.
     */
    public static final int INIT_COORD_X_LEFT = -487;
    public static final int INIT_COORD_X_RIGHT = 960;
    public static final int INIT_COORD_Y = -1034;

    private Image dialog;
    private Label dialogText;
    private AutoTypeLabelScript typeLabelScript;
    private Type type;
    private Image face;

    /**
     * Each type names its library composite, which side it enters from, and xPositionFix. The fix
     * pushes the visible position that many pixels further toward the screen edge on that side.
     */
    public enum Type {
        HOME("dialog_speak_home", 120, true),
        DESERT("dialog_speak_desert", 120, false),
        SEA("dialog_speak_sea", 120, true),
        WAR("dialog_speak_war", 0, false),
        MOON("dialog_speak_moon", 120, true),
        BANK("dialog_speak_bank", 0, false);

        public final String libItemName;
        public final int xPositionFix;
        public final boolean leftSide;

        Type(String libItemName, int xPositionFix, boolean leftSide) {
            this.libItemName = libItemName;
            this.xPositionFix = xPositionFix;
            this.leftSide = leftSide;
        }
    }
    private LocationScene locationScene;
    private SceneLoader sceneLoader;

    private CompositeActor contentParent;

    public FaceDialog(LocationScene locationScene) {
        this.locationScene = locationScene;
        sceneLoader = locationScene.getSceneLoader();
    }

    public void setType(FaceDialog.Type type) {
        // Passing the current type again does nothing; any other type loads a new composite and
        // looks up its parts anew.
        if (type != this.type) {
            this.type = type;

            CompositeItemVO compositeItemVO = sceneLoader.loadVoFromLibrary(type.libItemName);
            contentParent = new CompositeActor(compositeItemVO, sceneLoader.getRm());
            // Only the children can be hit, so the composite's empty bounds do not block touches
            // to the scene.
            contentParent.setTouchable(Touchable.childrenOnly);

            // The composite must contain "face_dialog" and "face" Images and a "text_speak" Label,
            // or these casts fail.
            dialog = (Image) contentParent.getItem("face_dialog");
            dialogText = (Label) contentParent.getItem("text_speak");
            face = (Image) contentParent.getItem("face");
            // The typing script is built around the new label and added to the new composite.
            typeLabelScript = new AutoTypeLabelScript(dialogText);
            contentParent.addScript(typeLabelScript);

            locationScene.addActorZ(contentParent, 4);
        }
    }

    public void show(final String text, boolean timer) {
        // Cancels every running tween, including a pending auto-hide from an earlier show.
        clearActions();
        // Hides the bubble and text before the slide, so they only appear once the panel has
        // arrived.
        dialog.addAction(Actions.alpha(0));
        dialogText.addAction(Actions.alpha(0));

        contentParent.setPosition(getInitX(), INIT_COORD_Y);
        contentParent.setVisible(true);

        contentParent.addAction(
                Actions.sequence(
                        Actions.moveTo(getVisibleX(), 0, 1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dialog.addAction(Actions.alpha(1, 0.4f));
                        dialogText.addAction(Actions.alpha(1, 0.4f));
                        // text is a key resolved through StringAssistant only when the slide ends,
                        // and typing starts then.
                        typeLabelScript.setText(StringAssistant.get().getString(text));
                        typeLabelScript.start();
                    }
                }))
        );


        // The 3 s delay runs alongside the 1 s slide, not after it, so the typed text stays up for
        // about 2 s before hide starts.
        if (timer) {
            contentParent.addAction(Actions.sequence(Actions.delay(3f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    })
            )));
        }
    }

    private int getInitX() {
        // The same side decides both the start position and the return point of hide.
        return type.leftSide ? INIT_COORD_X_LEFT : INIT_COORD_X_RIGHT;
    }

    /**
     * Left panels sit at offset - fix; right panels at 960 - offset - width + fix. With an offset
     * of 0, a fix of 120 and a width of 600, that is x = -120 on the left or x = 480 on the right.
     */
    private int getVisibleX() {
        return type.leftSide
                ? (int) Params.getVisibleOffset() - type.xPositionFix
                : (int) (960 - Params.getVisibleOffset() - contentParent.getWidth() + type.xPositionFix);
    }

    public void hide() {
        clearActions();
        dialog.addAction(Actions.alpha(0));
        dialogText.addAction(Actions.alpha(0));

        // Reverses show over 1 s. Only after arriving does the panel become invisible, with alpha
        // reset to 0 for the next show.
        contentParent.addAction(Actions.sequence(Actions.moveTo(getInitX(), INIT_COORD_Y, 1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        contentParent.setVisible(false);
                        dialog.addAction(Actions.alpha(0));
                        dialogText.addAction(Actions.alpha(0));
                    }
                })
        ));
    }

    /**
     * Stops tweens on the bubble, the text, the composite and the face together, so neither show
     * nor hide inherits leftover motion or fades.
     */
    private void clearActions() {
        dialog.clearActions();
        dialogText.clearActions();
        contentParent.clearActions();
        face.clearActions();
    }


}
