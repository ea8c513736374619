/*
 * Full-screen pump shop that pages through PumpType.VALUES one pump at a time, showing name,
 * price, description and art. The left and right buttons move the selection. changeCurrentPump
 * animates the image, and setupCurrentPump rewrites the labels, button art and state marker from
 * the stored ownership flag and from the pump the home location uses. The main button applies an
 * owned pump, or buys an unowned one: ordinary pumps with in-game money, premium ones through the
 * game's purchase flow, whose completion refreshes the view on the render thread. show and hide
 * slide the panel in from the left and out to the right.
 */
package net.ralnolin.oil_rush.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import java.text.DecimalFormat;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.Params;
import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PumpType;
import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.PurchaseCompleteCallback;
import net.ralnolin.oil_rush.utils.SoundPlayer;
import net.ralnolin.oil_rush.utils.StringAssistant;
import net.ralnolin.oil_rush.utils.TextUtils;

public class PumpDialog extends WidgetGroup {

    /**
     * Formats premium prices with up to two decimals and no trailing zeros, so 1.5 prints as "1.5"
     * and 2.0 as "2".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private OilGame oilGame;
    private OilSceneLoader sceneLoader;

    private final CompositeActor contentParent;
    private final UserData userData;
    private LocationHome locationHome;

    private final Label labelName;
    private final Label labelMoney;
    private final Label labelAbout;
    private CompositeActor buttonExit;
    private CompositeActor buttonBuyCheck;
    private CompositeActor buttonLeft;
    private CompositeActor buttonRight;
    private CompositeActor state;
    private CompositeActor pumpImage;
    /**
     * Frames counted since the last setupCurrentPump; when it reaches 2, act re-positions the
     * state marker from the measured width of the name.
     */
    private int updateTextFrameCounter;
    /**
     * Pump displayed in the dialog, which is not necessarily the pump in use; it is null only
     * until the constructor's first changeCurrentPump.
     */
    private PumpType currentPumpType;
    private Vector2 previewPosition;

    public PumpDialog(OilGame oilGame, OilSceneLoader sceneLoader, LocationHome locationHome) {
        this.oilGame = oilGame;
        this.sceneLoader = sceneLoader;
        this.locationHome = locationHome;
        setSize(960.0f, 1280.0f);
        setPosition(0, 0);
        setTouchable(Touchable.enabled);

        userData = UserData.get();

        CompositeItemVO changePumpItemVo = sceneLoader.loadVoFromLibrary("change_pump");
        contentParent = new CompositeActor(changePumpItemVo, sceneLoader.getRm());
        // Centres the composite in the overlay, shifted 25 px to the right.
        contentParent.setPosition(
                (960.0f - contentParent.getWidth()) / 2.0f + 25f,
                (1280.0f - contentParent.getHeight()) / 2.0f
        );

        ActorUtils.setupI18nLabel(contentParent, "text_title", "pump_store");

        labelName = contentParent.findActor("text_name");
        labelMoney = contentParent.findActor("text_money");
        labelAbout = contentParent.findActor("text_about");
        // Wrapping lets long descriptions break across lines within the label's width.
        labelAbout.setWrap(true);

        buttonExit = (CompositeActor) contentParent.getItem("button_exit");
        buttonExit.addScript(new ScaleButtonTouchScript());
        buttonExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hide();
            }
        });

        buttonBuyCheck = (CompositeActor) contentParent.getItem("button_buy");
        buttonBuyCheck.addScript(new ScaleButtonTouchScript());
        buttonBuyCheck.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                buyOrApplyPump(currentPumpType);
            }
        });

        buttonLeft = (CompositeActor) contentParent.getItem("button_left");
        buttonLeft.addScript(new ScaleButtonTouchScript());
        buttonLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // On the first pump the index becomes -1 and is skipped; the button is also hidden
                // there.
                int pumpIndex = PumpType.VALUES.indexOf(currentPumpType) - 1;
                if (pumpIndex >= 0) {
                    changeCurrentPump(PumpType.VALUES.get(pumpIndex));
                }
            }
        });

        buttonRight = (CompositeActor) contentParent.getItem("button_right");
        buttonRight.addScript(new ScaleButtonTouchScript());
        buttonRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // On the last pump the index equals the size and is skipped; the button is also
                // hidden there.
                int pumpIndex = PumpType.VALUES.indexOf(currentPumpType) + 1;
                if (pumpIndex < PumpType.VALUES.size()) {
                    changeCurrentPump(PumpType.VALUES.get(pumpIndex));
                }
            }
        });

        state = (CompositeActor) contentParent.getItem("state");

        pumpImage = contentParent.findActor("pump_image");
        pumpImage.setOrigin(Align.center);

        // Shows the pump in use; because currentPumpType is still null, setup runs at once without
        // the shrink animation. It must come after the actor lookups above, which setup uses.
        changeCurrentPump(locationHome.getPumpType());

        addActor(contentParent);
    }

    public void changeCurrentPump(final PumpType pumpType) {
        // Drops any unfinished swap so that only the latest selection is applied; the new sequence
        // shrinks from whatever scale the image had reached.
        pumpImage.clearActions();

        if (PumpType.VALUES.indexOf(pumpType) == 0) {
            buttonLeft.setVisible(false);
            buttonRight.setVisible(true);
        } else if (PumpType.VALUES.indexOf(pumpType) == PumpType.VALUES.size() - 1) {
            buttonLeft.setVisible(true);
            buttonRight.setVisible(false);
        } else {
            buttonLeft.setVisible(true);
            buttonRight.setVisible(true);
        }

        if (currentPumpType == null) {
            setupCurrentPump(pumpType);
        } else {
            // Shrinks the image to 1% over 0.1 s, swaps all content while it is tiny, then grows
            // it back. currentPumpType therefore changes only at the midpoint of the animation.
            pumpImage.addAction(Actions.sequence(
                            Actions.scaleTo(0.01f, 0.01f, 0.1f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setupCurrentPump(pumpType);
                                }
                            }),
                            Actions.scaleTo(1f, 1f, 0.1f)
                    )
            );
        }

    }

    private void setupCurrentPump(PumpType pumpType) {
        currentPumpType = pumpType;

        labelName.setText(StringAssistant.get().getString(pumpType.getNameStringKey()));
        // Ordinary prices are shown rounded in green; premium prices are shown with decimals in
        // yellow.
        if (pumpType.isPrem() == false) {
            labelMoney.setText(TextUtils.getShortRoundedNumberString((long) pumpType.getPrice()) + " $");
            labelMoney.setColor(Params.COLOR_GREEN);
        } else {
            labelMoney.setText(DECIMAL_FORMAT.format(pumpType.getPrice()) + " $");
            labelMoney.setColor(Params.COLOR_YELLOW);
        }
        labelAbout.setText(StringAssistant.get().getString(pumpType.getDescriptionStringKey()));

        ((Image) pumpImage.getChildren().get(0)).setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(pumpType.getTextureName())));

        // Owned pumps hide the price and show the state marker with check art on the main button;
        // unowned pumps show the price and money art.
        if (userData.getBoolean(pumpType.getBooleanDataType())) {
            labelMoney.setVisible(false);
            state.setVisible(true);
            ((Image) buttonBuyCheck.getChildren().get(0)).setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("buttoncheck")));
        } else {
            labelMoney.setVisible(true);
            state.setVisible(false);
            buttonBuyCheck.setVisible(true);
            ((Image) buttonBuyCheck.getChildren().get(0)).setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion("button_baks")));
        }

        // Whatever the ownership, the pump in use shows the state's "normal" layer and hides the
        // main button. Any other pump shows the "Default" layer and keeps the button visible.
        if (locationHome.getPumpType() != pumpType) {
            state.setLayerVisibility("normal", false);
            state.setLayerVisibility("pressed", false);
            state.setLayerVisibility("Default", true);
            buttonBuyCheck.setVisible(true);
        } else {
            state.setLayerVisibility("normal", true);
            state.setLayerVisibility("pressed", false);
            state.setLayerVisibility("Default", false);
            buttonBuyCheck.setVisible(false);
        }

        // Restarts the two-frame wait in act, so the marker is placed after the new name text has
        // been laid out.
        updateTextFrameCounter = 0;
    }

    public void buyOrApplyPump(PumpType pumpType) {
        // An ordinary purchase only marks the pump owned; the refreshed view then shows check art,
        // and a second tap applies the pump.
        if (userData.getBoolean(pumpType.getBooleanDataType())) {
            applyPump(pumpType);
        } else {
            buyPump(pumpType);
        }
        setupCurrentPump(pumpType);
    }

    private void applyPump(PumpType pumpType) {
        // Switches the location's running pump and persists the choice through ModelUtils.
        locationHome.setPump(pumpType);
        ModelUtils.setCurrentPumpType(userData, pumpType);
    }

    private void buyPump(PumpType pumpType) {
        if (pumpType.isPrem() == false) {
            // Deducts by appending the negated price cast to long; for example, a price of 1500
            // subtracts 1500 from the stored money.
            if (userData.getLong(LongData.Type.MONEY_COUNT) >= pumpType.getPrice()) {
                userData.append(LongData.Type.MONEY_COUNT, (long) -pumpType.getPrice());
                // Refreshes the money display on the home location after the deduction.
                locationHome.updateMoneyCounter(false);
                userData.set(pumpType.getBooleanDataType(), true);
                SoundPlayer.get().playSound("buy", 0.4f, false);
            } else {
                // With too little money, a one-button notice opens on the location and nothing is
                // changed.
                new OneButtonDialog(sceneLoader)
                        .show(locationHome,
                                StringAssistant.get().getString("no_money_title"),
                                StringAssistant.get().getString("no_money")
                        );
            }
            setupCurrentPump(pumpType);
        } else {
            // Only SILVER and GOLD map to purchase types here; the view is refreshed by the
            // completion callback, not in this method.
            if (pumpType == PumpType.SILVER) {
                oilGame.buy(PurchaseType.SILVER_PUMP, new PumpPurchaseCompleteCallback(pumpType));
            } else if (pumpType == PumpType.GOLD) {
                oilGame.buy(PurchaseType.GOLD_PUMP, new PumpPurchaseCompleteCallback(pumpType));
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Re-position the state marker once the name label's layout has been updated.
        if (updateTextFrameCounter < 2) {
            updateTextFrameCounter++;
            if (updateTextFrameCounter == 2) {
                // Example: a 700-wide panel and a 200-wide name give x = (700 - 200) / 2 - 55 =
                // 195, which places the marker relative to the centred name.
                float width = labelName.getGlyphLayout().width;
                state.setX((contentParent.getWidth() - width) / 2 - 55);
            }
        }
    }

    public void show() {
        // Re-attaches the panel, which hide removes, then slides it in from one width past the
        // left edge.
        locationHome.addActorZ(this, 5);
        clearActions();
        setX(-getWidth());
        addAction(Actions.moveTo(0, 0, 0.25f));
    }

    public void hide() {
        // Slides the panel off the right edge and then removes it from its parent; no callback is
        // involved.
        clearActions();
        addAction(Actions.sequence(Actions.moveTo(960.0f, 0, 0.25f), Actions.run(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        })));
    }

    /**
     * Carries the chosen premium pump through to the point where the purchase completes.
     */
    private class PumpPurchaseCompleteCallback implements PurchaseCompleteCallback {
        private final PumpType pumpType;

        public PumpPurchaseCompleteCallback(PumpType pumpType) {
            this.pumpType = pumpType;
        }

        @Override
        public void onComplete() {
            // Posting runs the refresh on the render thread before the next frame, where scene2d
            // actors are updated; changeCurrentPump then redraws the view with the animated swap.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    changeCurrentPump(pumpType);
                }
            });
        }
    }

}
