/*
 * Lets the player choose how much stored oil to sell and shows its dollar value, in a full-screen
 * 960x1280 group built from the "dialog_bank" composite. show puts it on a LocationBank with a
 * price, an amount and a money figure, and slides it in from the left. The plus and minus buttons
 * step the amount by a power of ten matching its size, capped at the stored OIL_COUNT and floored
 * at 0. After each step the money is recomputed as amount * price / 100. Yes calls
 * locationBank.sellOil and closes with the positive callback. No closes with the negative
 * callback.
 */
package net.ralnolin.oil_rush.layouts;

import com.badlogic.gdx.Gdx;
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

import net.ralnolin.oil_rush.locations.LocationBank;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.SoundPlayer;
import net.ralnolin.oil_rush.utils.TextUtils;

public class BankDialog extends WidgetGroup {

    private SceneLoader sceneLoader;

    public interface Callback {
        void onNegative();

        void onPositive();
    }

    private Callback callback;
    private UserData userData;
    private LocationBank locationBank;
    /**
     * Dollars per 100 units of oil, as the "(100 = X$)" label and the money formula use it.
     */
    private long price;
    /**
     * Amount of oil chosen for sale; the Yes button passes it to sellOil.
     */
    private long countOil;
    /**
     * Money value shown for countOil at price, in whole dollars.
     */
    private long money;

    private Label costLabel;
    private Label countOilLabel;
    private Label moneyLabel;

    public BankDialog(SceneLoader sceneLoader, String locale) {
        this.sceneLoader = sceneLoader;
        setSize(960, 1280);
        setPosition(0, 0);
        setTouchable(Touchable.enabled);

        userData = UserData.get();

        // Defaults used until show replaces them: price 40, and all stored oil as the amount.
        price=40;
        countOil = userData.getLong(LongData.Type.OIL_COUNT);
            CompositeItemVO dialogItemVo = sceneLoader.loadVoFromLibrary("dialog_bank");
            CompositeActor contentParent = new CompositeActor(dialogItemVo, sceneLoader.getRm());
            contentParent.setPosition((960 - contentParent.getWidth()) / 2.0f, (1280 - contentParent.getHeight()) / 2.0f);

            // The label name "text_coast" must match the composite's item name exactly.
            costLabel = ActorUtils.getLabel(contentParent, "text_coast");
            countOilLabel = ActorUtils.getLabel(contentParent, "text_count_oil");
            moneyLabel = ActorUtils.getLabel(contentParent, "text_money");

            // The title text comes from the i18n key "bank_title" rather than a fixed string.
            ActorUtils.setupI18nLabel(contentParent, "text_title", "bank_title");

            // Swaps in the localized "buttonyes" texture. The button's first child must be an
            // Image.
            final CompositeActor buttonYes = (CompositeActor) contentParent.getItem("button_yes");
            ((Image) buttonYes.getChildren().get(0)).setDrawable(
                    new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonyes" + locale)));

            buttonYes.addScript(new ScaleButtonTouchScript());
            buttonYes.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    SoundPlayer.get().playSound("money_up",.6f,false);
                    Gdx.app.log("devlog_","clicked");
                    Gdx.app.log("devlog_","oil "+countOil);
                    Gdx.app.log("devlog_","price"+price);
                    // Logs the same integer value the step methods compute: 250 oil at price 40
                    // gives 250 * 40 / 100 = 100.
                    Gdx.app.log("devlog_","baks"+(countOil*price)/100);
                    // locationBank is assigned only in show, so show must have run before Yes can
                    // be clicked. The sale happens before the dialog starts closing.
                    locationBank.sellOil(price,countOil);
                    hide(true);
                }
            });

            // Swaps in the localized "buttonno" texture. The button's first child must be an
            // Image.
            final CompositeActor buttonNo = (CompositeActor) contentParent.getItem("button_no");
            ((Image) buttonNo.getChildren().get(0)).setDrawable(
                    new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonno" + locale)));

            buttonNo.addScript(new ScaleButtonTouchScript());
            buttonNo.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    Gdx.app.log("devlog_","clicked");
                    // Closes without selling and triggers onNegative.
                    hide(false);
                }
            });

            CompositeActor buttonPlus = (CompositeActor) contentParent.getItem("button_plus");
            buttonPlus.addScript(new ScaleButtonTouchScript());
            buttonPlus.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    Gdx.app.log("devlog_","clicked");
                    updateCountUp();
                }
            });

            CompositeActor buttonMinus = (CompositeActor) contentParent.getItem("button_minus");
            buttonMinus.addScript(new ScaleButtonTouchScript());
            buttonMinus.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    Gdx.app.log("devlog_","clicked");
                    updateCountDown();
                }
            });

        addActor(contentParent);
    }

    public void show(LocationBank locationBank ,long price,long countOil,long money) {
        // clearActions cancels a pending slide-out so its remove() cannot detach the reopened
        // dialog.
        locationBank.addActorZ(this, 4);
        clearActions();

        this.locationBank = locationBank;

        // All three values are taken as given, so money is not recomputed from price and countOil
        // until the first plus or minus press.
        this.price = price;
        costLabel.setText("(100 = "+TextUtils.getNumberString(price)+"$)");
        this.countOil = countOil;
        // Shows raw digits here, while the step methods format through TextUtils.getNumberString.
        countOilLabel.setText(" "+String.valueOf(countOil));
        this.money = money;
        moneyLabel.setText(" "+String.valueOf(money)+"$");
        // Slides in from x = -960 to 0 over 0.25 s.
        setX(-getWidth());
        addAction(Actions.moveTo(0, 0, 0.25f));
    }

    public void hide(boolean positive) {
        clearActions();

        // Slides to x = 960 in 0.25 s, then detaches. The callback below runs at once, not after
        // the slide.
        addAction(Actions.sequence(Actions.moveTo(960, 0, 0.25f), Actions.run(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        })));

        if (callback != null) {
            if (positive) {
                callback.onPositive();
            } else {
                callback.onNegative();
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    /**
     * Adds a step of 10^(digits - 1) of the current amount, for example 7 -> 8, 45 -> 55, 250 ->
     * 350 and 999 -> 1099. From 100,000,000 upward the step stays 100,000,000.
     */
    private void updateCountUp() {
        if (countOil < 10) {
            countOil += 1;
        } else if (countOil < 100) {
            countOil += 10;
        } else if (countOil < 1000) {
            countOil += 100;
        } else if (countOil < 10000) {
            countOil += 1000;
        } else if (countOil < 100000) {
            countOil += 10000;
        } else if (countOil < 1000000) {
            countOil += 100000;
        } else if (countOil < 10000000) {
            countOil += 1000000;
        } else if (countOil < 100000000) {
            countOil += 10000000;
        } else {
            countOil += 100000000;
        }
        // Re-reads the stored oil on every press, so the amount never exceeds what the player
        // holds. With 300 stored, 250 -> 350 becomes 300.
        if(countOil >userData.getLong(LongData.Type.OIL_COUNT)) countOil=userData.getLong(LongData.Type.OIL_COUNT);

        // Integer division truncates: 7 oil at price 40 gives 280 / 100 = 2 dollars.
        money=(countOil*price)/100;

        countOilLabel.setText(" "+TextUtils.getNumberString(countOil));
        moneyLabel.setText(" "+TextUtils.getNumberString(money)+"$");

    }
    /**
     * Subtracts a step chosen by the current size, so exact powers of ten drop straight to 0: 100
     * - 100 = 0 and 1000 - 1000 = 0, while 150 - 100 = 50 and 9 - 1 = 8.
     */
    private void updateCountDown() {
        if (countOil < 10) {
            countOil -= 1;
        } else if (countOil < 100) {
            countOil -= 10;
        } else if (countOil < 1000) {
             countOil -= 100;
        } else if (countOil < 10000) {
            countOil -= 1000;
        } else if (countOil < 100000) {
            countOil -= 10000;
        } else if (countOil < 1000000) {
            countOil -= 100000;
        } else if (countOil < 10000000) {
            countOil -= 1000000;
        } else if (countOil < 100000000) {
            countOil -= 10000000;
        } else {
            countOil -= 100000000;
        }
        // The floor keeps 0 at 0: 0 - 1 = -1 is reset to 0.
        if(countOil <0) countOil=0;
        money=(countOil*price)/100;
        countOilLabel.setText(" "+TextUtils.getNumberString(countOil));
        moneyLabel.setText(" "+TextUtils.getNumberString(money)+"$");
    }


}
