/*
 * Builds a full-screen 960x1280 upgrade shop that slides into a LocationScene, listing each
 * upgrade as a row in a vertical scroll pane above a money strip. The constructor creates one row
 * per upgrade from the library item "upgrade_item" and wraps each in an UpgradeItemHolder, which
 * fills the row's labels and attaches a BuyClickListener to its buy button. A purchase checks
 * unlock state, one-time ownership and money, then changes UserData and refreshes the money label
 * and every row through update(). setOnScene drives show and hide, and hide uses the scene stored
 * by an earlier show, so a show must come first.
 */
package net.ralnolin.oil_rush.layouts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import java.util.ArrayList;
import java.util.List;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.dialogs.OneButtonDialog;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.UpgradeInfo;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.SoundPlayer;
import net.ralnolin.oil_rush.utils.StringAssistant;
import net.ralnolin.oil_rush.utils.TextUtils;

/**
 * The type parameter only bounds the list passed in; rows read each entry as a plain UpgradeInfo.
 */
public class UpgradesLayout<T extends UpgradeInfo> extends WidgetGroup {

    /**
     * Area of the dialog background image, in the layout's 960x1280 coordinates.
     */
    private static final Rectangle SCROLL_VIEW_BACK_RECT = new Rectangle(132f, 176f, 696f, 976f);
    /**
     * Scroll area inset 20 px from the background at the bottom (196 vs 176) and at the top (1132
     * vs 1152).
     */
    private static final Rectangle SCROLL_VIEW_CONTENT_RECT = new Rectangle(132f, 196f, 696f, 936f);

    private LocationScene scene;
    private final OilGame oilGame;
    private final OilSceneLoader sceneLoader;
    private String productBackTextureName;
    private String buttonBuyTextureName;
    private UserData userData;
    private List<UpgradeItemHolder> upgradeActors;
    private ScrollPane scrollPane;
    private final Label moneyLabel;
    private boolean onScene;

    public UpgradesLayout(OilGame oilGame, OilSceneLoader sceneLoader, List<T> upgradeInfos, String productBackTextureName,
                          String buttonBuyTextureName, String scrollTextureName) {
        this.oilGame = oilGame;
        this.sceneLoader = sceneLoader;
        this.productBackTextureName = productBackTextureName;
        this.buttonBuyTextureName = buttonBuyTextureName;
        userData = UserData.get();

        setSize(960, 1280);
        setPosition(0, 0);
        // With childrenOnly the group itself never takes a hit, so only its children (the scroll
        // pane and buttons) receive touches.
        setTouchable(Touchable.childrenOnly);

        Image scrollBackground = new Image(sceneLoader.getRm().getTextureRegion("dialogbackground"));
        scrollBackground.setPosition(SCROLL_VIEW_BACK_RECT.x, SCROLL_VIEW_BACK_RECT.y);
        scrollBackground.setSize(SCROLL_VIEW_BACK_RECT.width, SCROLL_VIEW_BACK_RECT.height);
        scrollBackground.setScaling(Scaling.fill);
        addActor(scrollBackground);

        // Preferred size reports the size set below, so the ScrollPane sizes its scrollable
        // content from setSize; without this it would see a preferred size of zero.
        WidgetGroup itemsParent = new WidgetGroup() {
            @Override
            public float getPrefWidth() {
                return getWidth();
            }
            @Override
            public float getPrefHeight() {
                return getHeight();
            }
        };

        upgradeActors = new ArrayList<>();

        //Items scroll pane
        final CompositeItemVO upgradeItemVo = sceneLoader.loadVoFromLibrary("upgrade_item");
        // Rows are stacked from the bottom up in reverse order, so the first entry sits at the
        // top; with 3 items 100 px high, i=2 gets y=12, i=1 y=124 and i=0 y=236. upgradeActors
        // therefore holds the rows in reverse list order.
        for (int i = upgradeInfos.size() - 1; i >= 0; i--) {
            UpgradeInfo upgradeInfo = upgradeInfos.get(i);
            CompositeActor upgradeItem = new CompositeActor(upgradeItemVo, sceneLoader.getRm());
            itemsParent.addActor(upgradeItem);
            upgradeItem.setPosition(12, 12 + (upgradeItem.getHeight() + 12) * (upgradeInfos.size() - (i + 1)));
            upgradeActors.add(new UpgradeItemHolder(upgradeItem, upgradeInfo));
        }

        // Assumes at least one upgrade, or get(0) throws; the height covers every row plus gaps,
        // e.g. 3 rows of 100 px give (100+12)*3 = 336, the top edge of the highest row.
        float w = upgradeActors.get(0).getUpgradeItem().getWidth();
        float h = (upgradeActors.get(0).getUpgradeItem().getHeight() + 12) * upgradeActors.size();

        itemsParent.setSize(w, h);
        itemsParent.setPosition(0, 0);

        // Only the fifth style argument, the vertical scroll knob, is set, so the pane draws no
        // background or horizontal bar.
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, null, null, null, new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(scrollTextureName)));
        scrollPane = new ScrollPane(itemsParent, scrollPaneStyle);
        scrollPane.setPosition(SCROLL_VIEW_CONTENT_RECT.x, SCROLL_VIEW_CONTENT_RECT.y);
        Gdx.app.log("upgrades_", "scroll add");
        scrollPane.setSize(SCROLL_VIEW_CONTENT_RECT.width, SCROLL_VIEW_CONTENT_RECT.height);
        // Scrolling is vertical only, and forceScroll keeps the vertical bar active even when the
        // rows fit inside the 936 px area.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setForceScroll(false, true);
        addActor(scrollPane);

        // A 70 px strip directly under the background, drawn with the buy-button texture at 90%
        // opacity; the money label is laid over the same rectangle.
        Image image = new Image(sceneLoader.getRm().getTextureRegion(buttonBuyTextureName));
        image.setPosition(SCROLL_VIEW_BACK_RECT.x, SCROLL_VIEW_BACK_RECT.y - 70);
        image.setSize(SCROLL_VIEW_BACK_RECT.width, 70);
        image.addAction(Actions.alpha(0.9f));
        addActor(image);

        moneyLabel = new Label("", new Label.LabelStyle(sceneLoader.getRm().getBitmapFont("Molot", 65),
                Color.BLACK));
        moneyLabel.setPosition(SCROLL_VIEW_BACK_RECT.x, SCROLL_VIEW_BACK_RECT.y - 70);
        moneyLabel.setSize(SCROLL_VIEW_BACK_RECT.width, 70);
        moneyLabel.setAlignment(Align.center);
        addActor(moneyLabel);

        onScene = false;
    }

    /**
     * Called after each purchase so the balance, prices, counts and button states all reflect the
     * new UserData.
     */
    private void update() {
        moneyLabel.setText("$ " + userData.getLong(LongData.Type.MONEY_COUNT));
        for (UpgradeItemHolder upgradeItemHolder : upgradeActors) {
            upgradeItemHolder.update();
        }
    }

    /**
     * Only the money label is refreshed here; rows keep the state from their last update. The
     * panel starts one full height above the screen (y=1280) and slides to 0 in 0.25 s, and
     * clearActions cancels an unfinished hide so its remove() can no longer detach the panel.
     */
    private void show(LocationScene scene) {
        SoundPlayer.get().playSound("dialog_open", 0.3f, false);
        moneyLabel.setText("$ " + userData.getLong(LongData.Type.MONEY_COUNT));

        onScene = true;
        this.scene = scene;
        scene.addActorZ(this, 1);
        clearActions();
        setY(1280);
        addAction(Actions.moveTo(0, 0, 0.25f));
    }

    /**
     * The slide up takes 0.25 s and the panel is removed from its parent only at the end, while
     * updateUpgradeVisibility runs at once, before the animation finishes.
     */
    private void hide() {
        SoundPlayer.get().playSound("dialog_close", 0.3f, false);
        onScene = false;
        clearActions();
        addAction(Actions.sequence(
                Actions.moveTo(0, 1280, 0.25f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        remove();
                    }
                })
        ));
        scene.updateUpgradeVisibility();
    }

    public boolean isOnScene() {
        return onScene;
    }

    /**
     * The flag is set here and again inside show or hide; a false value needs a prior true call so
     * that scene is not null.
     */
    public void setOnScene(LocationScene scene, boolean onScene) {
        this.onScene = onScene;
        if (onScene) {
            show(scene);
        } else {
            hide();
        }
    }

    /**
     * Binds one row actor to its upgrade and keeps the labels and button that update() changes.
     */
    private class UpgradeItemHolder {

        private CompositeActor upgradeItem;
        private UpgradeInfo upgradeInfo;
        private CompositeActor buttonBuy;
        private Label priceLabel;
        private Label countLabel;

        public UpgradeItemHolder(CompositeActor upgradeItem, UpgradeInfo upgradeInfo) {
            this.upgradeItem = upgradeItem;
            this.upgradeInfo = upgradeInfo;
            setup();
        }

        public CompositeActor getUpgradeItem() {
            return upgradeItem;
        }

        /**
         * Expects the library item to have Images named "background" and "icon", a CompositeActor
         * "button_buy" whose first child is an Image, and labels with the names used below; a
         * different item structure fails with a cast or null error. The "x0" count text is
         * replaced at once by update(), which writes the bare count.
         */
        public void setup() {
            ((Image) upgradeItem.getItem("background")).
                    setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(productBackTextureName)));
            ((Image) upgradeItem.getItem("icon")).
                    setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(upgradeInfo.getNameImage())));

            ActorUtils.setupI18nLabel(upgradeItem, "text_name", upgradeInfo.getNameTextId());
            ActorUtils.setupI18nLabel(upgradeItem, "text_about", upgradeInfo.getAboutTextId());
            ActorUtils.setupLabel(upgradeItem, "text_volume", upgradeInfo.getBonusAboutText(StringAssistant.get()));
            priceLabel = ActorUtils.setupLabel(upgradeItem, "label_price", TextUtils.getRoundedNumberString(upgradeInfo.getPrice(userData)) + "$");
            countLabel = ActorUtils.setupLabel(upgradeItem, "text_count", "x0");

            buttonBuy = (CompositeActor) upgradeItem.getItem("button_buy");
            buttonBuy.addScript(new ScaleButtonTouchScript());
            buttonBuy.addListener(new BuyClickListener(upgradeInfo));
            ((Image)buttonBuy.getChildren().get(0)).
                    setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(buttonBuyTextureName)));

            update();
        }

        /**
         * A one-time upgrade already bought (count not 0) hides its button and fades the row to
         * 40%; otherwise the row is fully opaque and the button shows only while the upgrade is
         * unlocked.
         */
        public void update() {
            priceLabel.setText(TextUtils.getRoundedNumberString(upgradeInfo.getPrice(userData)) + "$");
            countLabel.setText("" + userData.getLong(upgradeInfo.getLongDataType()));

            if (!upgradeInfo.isReusable() && userData.getLong(upgradeInfo.getLongDataType()) != 0L) {
                buttonBuy.setVisible(false);
                upgradeItem.addAction(Actions.alpha(0.4f));
            } else {
                buttonBuy.setVisible(true);
                upgradeItem.addAction(Actions.alpha(1f));
                if (upgradeInfo.isUnlocked(userData)) {
                    buttonBuy.setVisible(true);
                } else {
                    buttonBuy.setVisible(false);
                }
            }
        }
    }

    /**
     * One listener per row, bound to that row's upgrade.
     */
    private class BuyClickListener extends ClickListener {

        private UpgradeInfo upgradeInfo;

        public BuyClickListener(UpgradeInfo upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // A locked upgrade, or a one-time upgrade already owned, is refused with the same
            // no-money dialog used for a short balance.
            if (!(upgradeInfo.isUnlocked(userData) &&
                    (upgradeInfo.isReusable() || (userData.getLong(upgradeInfo.getLongDataType()) == 0)))) {

                new OneButtonDialog(sceneLoader)
                        .show(scene, StringAssistant.get().getString("no_money_title"), StringAssistant.get().getString("no_money"));
                return;
            }

            // Buying with exactly enough money is allowed; e.g. money 500 and price 600 give -100
            // and show the dialog.
            if (userData.getLong(LongData.Type.MONEY_COUNT) -
                    upgradeInfo.getPrice(userData) < 0) {

                new OneButtonDialog(sceneLoader)
                        .show(scene, StringAssistant.get().getString("no_money_title"), StringAssistant.get().getString("no_money"));
                return;
            }

            SoundPlayer.get().playSound("buy", 0.4f, false);

            // The price is read before the counter is incremented, so the amount charged and
            // logged matches the one just checked even if getPrice depends on UserData.
            long price = upgradeInfo.getPrice(userData);
            userData.append(LongData.Type.MONEY_COUNT, -price);
            userData.append(upgradeInfo.getLongDataType(), 1L);
            ModelUtils.applyUpgrade(userData, upgradeInfo);
            scene.updateMoneyCounter(false);
            // The thresholds are separate checks, so a count of 20 unlocks both the 5 and 20
            // achievements, and every later purchase requests them again.
            int count = ModelUtils.getPurchaseCount(userData);
            if (count >= 5) {
                oilGame.unlockAchieve("YOUR_ACHIEVEMENT_ID_5_PURCHASES");
            }
            if (count >= 20) {
                oilGame.unlockAchieve("YOUR_ACHIEVEMENT_ID_20_PURCHASES");
            }
            if (count >= 50) {
                oilGame.unlockAchieve("YOUR_ACHIEVEMENT_ID_50_PURCHASES");
            }
            if (ModelUtils.hasAllPurchases(userData)) {
                oilGame.unlockAchieve("YOUR_ACHIEVEMENT_ID_ALL_PURCHASES");
            }
            // Reports the purchase with the upgrade's toString and the price actually charged.
            oilGame.sendGaEvent("PURCHASE", upgradeInfo.toString(), price);
            // Refreshes every row, not only this one, because prices, counts and unlock state are
            // all read from UserData.
            update();
        }
    }
}
