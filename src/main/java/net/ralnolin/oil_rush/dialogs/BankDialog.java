/*
 * Modal bank panel that lets the player pick an amount of stored oil and sell it at a given price
 * per 100 units. show binds the panel to a LocationBank and a price, slides it in from the left
 * and preselects all stored oil through update. The plus and minus buttons step the selected
 * amount, which stays between zero and the stored total, and recompute the payout. Confirming
 * calls sellOil on the bound location with the price and amount. hide then slides the panel out to
 * the right and reports the choice to the optional Callback. show must run before any button is
 * used, since the buttons read the location and price it sets.
 */
package net.ralnolin.oil_rush.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.locations.LocationBank;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.TextUtils;

public class BankDialog extends WidgetGroup {

    /**
     * Receives the outcome of the panel: onPositive after a sale, onNegative after cancelling;
     * hide calls one of them as the slide-out starts, not when it ends.
     */
    public interface Callback {
        void onPositive();

        void onNegative();
    }

    private OilSceneLoader sceneLoader;

    private Label costLabel;
    private Label countOilLabel;
    private Label moneyLabel;
    private UserData userData;
    /**
     * Guards the confirm button: show sets it and the first confirm clears it, so repeated taps
     * before the panel leaves sell only once.
     */
    private boolean active;
    private LocationBank locationBank;
    /**
     * Price in dollars for 100 units of oil, as shown in the cost label.
     */
    private long price;
    /**
     * Amount currently selected for sale, kept between 0 and the stored oil count.
     */
    private long countOil;
    /**
     * Payout for countOil at price, kept in step with the money label.
     */
    private long money;
    private Callback callback;

    public BankDialog(OilGame oilGame, OilSceneLoader sceneLoader) {
        this.sceneLoader = sceneLoader;
        // Covers the full 960x1280 stage and stays touchable, so scene2d hits the group itself for
        // touches inside it and actors behind the panel do not receive them.
        setSize(960.0f, 1280.0f);
        setPosition(0, 0);
        setTouchable(Touchable.enabled);
        userData = UserData.get();
        CompositeItemVO dialogItemVo = sceneLoader.loadVoFromLibrary("dialog_bank");
        CompositeActor contentParent = new CompositeActor(dialogItemVo, sceneLoader.getRm());
        // Centres the library composite in the overlay; for example, a 700-wide panel sits at x =
        // 130.
        contentParent.setPosition(
                (960.0f - contentParent.getWidth()) / 2.0f,
                (1280.0f - contentParent.getHeight()) / 2.0f
        );

        costLabel = ActorUtils.getLabel(contentParent, "text_coast");

        countOilLabel = ActorUtils.getLabel(contentParent, "text_count_oil");

        moneyLabel = ActorUtils.getLabel(contentParent, "text_money");

        ActorUtils.setupI18nLabel(contentParent, "text_title", "bank_title");

        // Button art is chosen per locale by appending the restricted locale to the texture name.
        final CompositeActor buttonYes = (CompositeActor) contentParent.getItem("button_yes");
        ((Image) buttonYes.getChildren().get(0)).setDrawable(
                new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonyes" + oilGame.getRestrictedLocale())));
        buttonYes.addScript(new ScaleButtonTouchScript());
        buttonYes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only the first confirm after show sells; the flag stays false until show runs
                // again.
                if (active) {
                    active = false;
                    Gdx.app.log("tandat_", "clicked");
                    Gdx.app.log("tandat_", "oil " + countOil);
                    Gdx.app.log("tandat_", "price" + price);
                    Gdx.app.log("tandat_", "baks" + (countOil * price / 100));
                    // The location performs the sale with the price and amount; the dialog itself
                    // writes no user data.
                    locationBank.sellOil(price, countOil);
                    hide(true);
                }
            }
        });

        final CompositeActor buttonNo = (CompositeActor) contentParent.getItem("button_no");
        ((Image) buttonNo.getChildren().get(0)).setDrawable(
                new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttonno" + oilGame.getRestrictedLocale())));
        buttonNo.addScript(new ScaleButtonTouchScript());
        buttonNo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.log("tandat_", "clicked");
                hide(false);
            }
        });

        final CompositeActor buttonPlus = (CompositeActor) contentParent.getItem("button_plus");
        buttonPlus.addScript(new ScaleButtonTouchScript());
        buttonPlus.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.log("tandat_", "clicked");
                updateCountUp();
            }
        });

        final CompositeActor buttonMinus = (CompositeActor) contentParent.getItem("button_minus");
        buttonMinus.addScript(new ScaleButtonTouchScript());
        buttonMinus.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.log("tandat_", "clicked");
                updateCountDown();
            }
        });

        addActor(contentParent);
    }

    public void show(LocationBank locationBank, long price) {
        // Re-attaches the panel on every show, because hide removes it from its parent once the
        // slide-out ends.
        locationBank.addActorZ(this, 5);
        // Drops any unfinished slide-out, so that its final remove() cannot detach the panel that
        // is being shown.
        clearActions();
        active = true;
        this.locationBank = locationBank;
        this.price = price;
        costLabel.setText("(100 = " + TextUtils.getFormattedNumber(price) + "$)");
        // update preselects all stored oil, and it needs price set first to compute the payout.
        update();
        // Starts one panel width past the left edge and slides to x = 0 in a quarter second.
        setX(-getWidth());
        addAction(Actions.moveTo(0, 0, 0.25f));

    }

    /**
     * Resets the selection to the full stored oil count and recomputes the payout; integer
     * division truncates, so 150 oil at price 3 gives 450 / 100 = 4 $.
     */
    public void update() {
        countOil = userData.getLong(LongData.Type.OIL_COUNT);
        countOilLabel.setText(" " + TextUtils.getFormattedNumber(countOil));
        money = countOil * price / 100;
        moneyLabel.setText(" " + TextUtils.getFormattedNumber(money) + "$");
    }

    public void hide(boolean positive) {
        // Cancels a slide-in that is still running, then slides the panel off the right edge and
        // removes it.
        clearActions();
        addAction(action());

        // The callback is optional; without one, hide only animates the panel away.
        if (callback != null) {
            if (positive) {
                callback.onPositive();
            } else {
                callback.onNegative();
            }
        }
    }

    private Action action() {
        return Actions.sequence(Actions.moveTo(960.0f, 0, 0.25f), Actions.run(new Runnable() {
            @Override public void run() {
                remove();
            }
        }));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // The step grows with the order of magnitude of the current amount.
    private void updateCountUp() {
        // Examples: 9 becomes 10, 10 becomes 20, 95 becomes 105 and 250 becomes 350, each then
        // capped below.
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
        // Caps the selection at the stored oil; with 320 stored, 350 becomes 320.
        if (countOil > userData.getLong(LongData.Type.OIL_COUNT)) {
            countOil = userData.getLong(LongData.Type.OIL_COUNT);
        }
        money = countOil * price / 100;
        countOilLabel.setText(" " + TextUtils.getFormattedNumber(countOil));
        moneyLabel.setText(" " + TextUtils.getFormattedNumber(money) + "$");
    }

    /**
     * Picks the step from the current amount in the same way as updateCountUp; for example, 5
     * becomes 4, 10 becomes 0 and 250 becomes 150.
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
        // Keeps the selection from going below zero, which happens when 0 is stepped down to -1.
        if (countOil < 0) {
            countOil = 0;
        }
        // Recomputes the payout with the same truncating formula as update.
        money = countOil * price / 100;
        countOilLabel.setText(" " + TextUtils.getFormattedNumber(countOil));
        moneyLabel.setText(" " + TextUtils.getFormattedNumber(money) + "$");
    }

}
