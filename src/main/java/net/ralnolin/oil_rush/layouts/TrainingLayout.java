/*
 * Builds a full-screen tutorial overlay for one TrainingType, out of up to three independent parts
 * chosen by the type's flags: a library composite with localized labels and a next button, a
 * tapping hand, and pump-hand animations placed on the scene's layer 1. Tapping the next button or
 * the hand runs complete(), which first stores a per-type shown flag in the "PREFS" preferences
 * and then notifies the optional Callback. The static isShown and setShown let callers read or
 * reset that flag without building a layout. The callback has to be set before the user taps, or
 * completion is only persisted.
 */
package net.ralnolin.oil_rush.layouts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.Params;
import net.ralnolin.oil_rush.items.ClickHand;
import net.ralnolin.oil_rush.items.PumpHand;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.PlatformType;
import net.ralnolin.oil_rush.model.TrainingType;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;

public class TrainingLayout extends WidgetGroup {

    /**
     * The enum name is appended to this prefix to form the preference key, e.g.
     * "training_shown_HELP_09".
     */
    private static final String PREF_SHOWN_PREFIX = "training_shown_";

    private final OilGame oilGame;
    private TrainingType trainingType;
    private OilSceneLoader sceneLoader;
    private CompositeActor contentParent;
    private CompositeActor buttonNext;
    private Callback callback;
    private PumpHand rightPumpHand;
    private PumpHand leftPumpHand;

    /**
     * Each flag on the type adds its own part, so one type may combine several of them; the layout
     * itself is always 960x1280 at the origin.
     */
    public TrainingLayout(OilGame oilGame, LocationScene locationScene, TrainingType trainingType) {
        this.oilGame = oilGame;
        sceneLoader = locationScene.getSceneLoader();
        this.trainingType = trainingType;
        setSize(960, 1280);
        setPosition(0, 0);
        // Enabled so the full-screen group takes touches and blocks the scene under it; the
        // pump-hand branches below turn this off again.
        setTouchable(Touchable.enabled);
        if (trainingType.isUseItem()) {
            int itemIndex = trainingType.getItemKey();
            // On iOS item 4 is swapped for item 15, whose labels match case 4 except that the
            // casino text5 label is not set.
            if (itemIndex == 4 && oilGame.getPlatformType() == PlatformType.IOS) {
                itemIndex = 15;
            }
            CompositeItemVO vo = sceneLoader.loadVoFromLibrary("training" + itemIndex);
            contentParent = new CompositeActor(vo, sceneLoader.getRm());

            Actor bg = contentParent.getItem("background");
            // Height 1280 + 400 = 1680 with y = -200 makes the background stick out 200 past both
            // the bottom and the top of the layout.
            bg.setSize(960, 1280 + 400);
            bg.setY(-200);

            // The cast throws ClassCastException if the library item named button_next is not a
            // composite.
            buttonNext = (CompositeActor) contentParent.getItem("button_next");
            buttonNext.addScript(new ScaleButtonTouchScript());
            buttonNext.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    complete();
                }
            });
            // The button goes to the right at x 712, or at x 622 for item 1, and to the left at x
            // 120; y starts at 120 and is lowered by the bottom shift, so a shift of 40 gives y
            // 80.
            if (!trainingType.isNextButtonToLeft()) {
                buttonNext.setPosition(itemIndex == 1 ? 622 : 712, 120);
            } else {
                buttonNext.setPosition(120, 120);
            }
            buttonNext.setY(buttonNext.getY() - Params.getBotShift(oilGame));
            // This must run after contentParent is assigned, because setScreenDetails looks up
            // labels in that field.
            setScreenDetails(itemIndex);
            addActor(contentParent);
            // In scene2d addActor first removes an actor from its current parent, so the button
            // moves out of contentParent onto this layout, is drawn above the content, and its
            // position above is read in this layout's coordinates.
            addActor(buttonNext);
        }

        if (trainingType.isUseClickHand()) {
            // The top shift is added to the hand's y only when the type asks for it.
            ClickHand clickHand = new ClickHand(sceneLoader, this, trainingType.getHandX(), trainingType.getHandY() + (trainingType.isNeedShiftY() ? Params.getTopShift(oilGame) : 0));
            clickHand.setClickListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    complete();
                }
            });
            // Only HELP_31 gets a mirrored hand.
            if (trainingType == TrainingType.HELP_31) {
                clickHand.setMirrored(true);
            }

        }

        if (trainingType.isUseRightPumpHand()) {
            // The right hand uses the double layout when a left hand is also shown, so the two
            // match; both hands are added to scene layer 1 rather than to this group.
            rightPumpHand = new PumpHand(sceneLoader, locationScene.getLayer(1), trainingType.isUseLeftPumpHand() ? PumpHand.RIGHT_HAND_DOUBLE_DATA : PumpHand.RIGHT_HAND_ONE_DATA);
            // Disabled so taps reach the pumps in the scene; no listener in this class calls
            // complete() for pump-hand steps.
            setTouchable(Touchable.disabled);
        }

        if (trainingType.isUseLeftPumpHand()) {
            leftPumpHand = new PumpHand(sceneLoader, locationScene.getLayer(1), PumpHand.LEFT_HAND_DOUBLE_DATA);
            setTouchable(Touchable.disabled);
        }
    }

    /**
     * The flag is saved before the callback runs, so a callback that checks isShown already sees
     * true; each further call saves it again and notifies again.
     */
    public void complete() {
        setShown(trainingType, true);

        if (callback != null) {
            callback.onComplete(trainingType);
        }
    }

    /**
     * Null unless the type uses a right pump hand; the same holds for the left hand getter.
     */
    public PumpHand getRightPumpHand() {
        return rightPumpHand;
    }

    public PumpHand getLeftPumpHand() {
        return leftPumpHand;
    }

    public TrainingType getTrainingType() {
        return trainingType;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fills the named text actors in contentParent with localized strings by key; indices with no
     * case, such as 0, set no labels, and case 11 reuses the training5 buttons text.
     */
    private void setScreenDetails(int itemIndex) {
        switch (itemIndex) {
            case 1:
                ActorUtils.setupI18nLabel(contentParent, "text0", "dialog_diamond");
                ActorUtils.setupI18nLabel(contentParent, "text1", "training1_text_menu");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training1_text_money");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training1_text_oil");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training1_text_x2");
                ActorUtils.setupI18nLabel(contentParent, "text5", "training1_text_auto");
                ActorUtils.setupI18nLabel(contentParent, "text6", "training1_text_pump_change");
                ActorUtils.setupI18nLabel(contentParent, "text8", "training1_text_barrel_change");
                ActorUtils.setupI18nLabel(contentParent, "text7", "training1_text_combo");
                break;
            case 2:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training2_text_menu");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training2_text_barrelupgrade");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training2_text_pumpupgrade");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training2_text_location");
                ActorUtils.setupI18nLabel(contentParent, "text5", "training2_text_pump");
                break;
            case 3:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training3_text_description");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training3_text_barrelinfo");
                ActorUtils.setupI18nLabel(contentParent, "text6", "training3_text_prem_shop");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training3_text_facebook");
                ActorUtils.setupI18nLabel(contentParent, "text7", "training3_text_instagram");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training3_text_youtube");
                ActorUtils.setupI18nLabel(contentParent, "text5", "training3_text_setting");
                ActorUtils.setupI18nLabel(contentParent, "text8", "training3_text_services");
                break;
            case 4:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training4_text_siberia");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training4_text_laboratory");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training4_text_moon");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training4_text_tax");
                ActorUtils.setupI18nLabel(contentParent, "text5", "training4_text_casino");
                ActorUtils.setupI18nLabel(contentParent, "text6", "training4_text_jungle");
                ActorUtils.setupI18nLabel(contentParent, "text7", "training4_text_bank");
                ActorUtils.setupI18nLabel(contentParent, "text8", "training4_text_home");
                ActorUtils.setupI18nLabel(contentParent, "text9", "training4_text_desert");
                ActorUtils.setupI18nLabel(contentParent, "text10", "training4_text_sea");
                ActorUtils.setupI18nLabel(contentParent, "text11", "training4_text_war");
                ActorUtils.setupI18nLabel(contentParent, "text12", "training4_text_island");
                ActorUtils.setupI18nLabel(contentParent, "text13", "training4_text_underwater");
                ActorUtils.setupI18nLabel(contentParent, "text14", "training4_text_mine");
                break;
            case 5:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training5_text_panel");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training5_text_numbers");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training5_text_buttons");
                break;
            case 6:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training6_text_product");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training6_text_options");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training6_text_description");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training6_text_noactive");
                break;
            case 7:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training7_text_barrel");
                break;
            case 8:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training8_text_button");
                break;
            case 9:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training9_text_pump");
                break;
            case 10:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training10_text_barrel");
                break;
            case 11:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training5_text_buttons");
                break;
            case 12:
                ActorUtils.setupI18nLabel(contentParent, "text1", "help_face13_3_tax_value");
                ActorUtils.setupI18nLabel(contentParent, "text2", "help_face13_3_buttons");
                break;
            case 15:
                ActorUtils.setupI18nLabel(contentParent, "text1", "training4_text_siberia");
                ActorUtils.setupI18nLabel(contentParent, "text2", "training4_text_laboratory");
                ActorUtils.setupI18nLabel(contentParent, "text3", "training4_text_moon");
                ActorUtils.setupI18nLabel(contentParent, "text4", "training4_text_tax");
                ActorUtils.setupI18nLabel(contentParent, "text6", "training4_text_jungle");
                ActorUtils.setupI18nLabel(contentParent, "text7", "training4_text_bank");
                ActorUtils.setupI18nLabel(contentParent, "text8", "training4_text_home");
                ActorUtils.setupI18nLabel(contentParent, "text9", "training4_text_desert");
                ActorUtils.setupI18nLabel(contentParent, "text10", "training4_text_sea");
                ActorUtils.setupI18nLabel(contentParent, "text11", "training4_text_war");
                ActorUtils.setupI18nLabel(contentParent, "text12", "training4_text_island");
                ActorUtils.setupI18nLabel(contentParent, "text13", "training4_text_underwater");
                ActorUtils.setupI18nLabel(contentParent, "text14", "training4_text_mine");
                break;
        }
    }

    public static boolean isShown(TrainingType type) {
        // Returns false for a type that has never been stored.
        return Gdx.app.getPreferences("PREFS").getBoolean(PREF_SHOWN_PREFIX + type, false);
    }

    public static void setShown(TrainingType type, boolean shown) {
        // flush() writes the preferences out at once, so the flag is kept even if the app is
        // closed right after.
        Gdx.app.getPreferences("PREFS").putBoolean(PREF_SHOWN_PREFIX + type, shown).flush();
    }

    /**
     * Gets the type whose step has just finished, letting the caller move on, for example to
     * getNext().
     */
    public interface Callback {
        void onComplete(TrainingType type);
    }

}
