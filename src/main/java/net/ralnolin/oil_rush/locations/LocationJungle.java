/*
 * Runs the jungle location, where three extraction sites (well, trailer and pump) turn money into
 * diamonds over time. Each site is an ExtractionItem that binds a JungleExtractionType to its
 * timer, multiplier and count labels, its diamond entities and its touch actors. Upgrade purchases
 * decide whether a site is hidden, clickable or runnable. A runnable site shows a countdown while
 * extraction runs, or its collectable diamonds once it ends. Every act call refreshes all three
 * sites about once a second, and taps open dialogs that either collect diamonds or charge money to
 * start a new extraction.
 */
package net.ralnolin.oil_rush.locations;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Arrays;
import java.util.List;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.anim.JungleFlockScript;
import net.ralnolin.oil_rush.dialogs.OneButtonDialog;
import net.ralnolin.oil_rush.dialogs.TwoButtonDialog;
import net.ralnolin.oil_rush.items.Prem;
import net.ralnolin.oil_rush.model.JungleExtractionType;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.utils.EntityUtils;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.MusicPlayer;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.SoundPlayer;
import net.ralnolin.oil_rush.utils.StringAssistant;

public class LocationJungle extends LocationScene {

    /**
     * Countdown formats: hours, minutes and seconds when at least an hour remains, otherwise
     * minutes and seconds.
     */
    private static final String HOURS_TIME = "%02d:%02d:%02d";
    private static final String MINUTES_TIME = "%02d:%02d";
    /**
     * Truck entity that is hidden while the trailer site is extracting; prepareView fetches it
     * before the items are built, because building them can already toggle it.
     */
    private Entity trailerEntity;

    /**
     * Per-site state and view. clickable is set once the secondary upgrade is bought, and runnable
     * once both upgrades are; updateState recomputes both flags and the view.
     */
    private class ExtractionItem {
        private final JungleExtractionType extractionType;
        private final Label timerLabel;
        private final Label xLabel;
        private final Label countLabel;
        private final List<Entity> diamondEntities;
        private final Actor btnMain;
        private final Actor btnSecondary;

        private boolean clickable;
        private boolean runnable;

        /**
         * Time of the last label refresh in milliseconds; it starts at zero, so the first unforced
         * call refreshes at once.
         */
        private long lastUpdateLabelsTime;

        private ExtractionItem(JungleExtractionType extractionType, Label timerLabel, Label xLabel, Label countLabel, List<Entity> diamondEntities, Actor btnMain, Actor btnSecondary) {
            this.extractionType = extractionType;
            this.timerLabel = timerLabel;
            this.xLabel = xLabel;
            this.countLabel = countLabel;
            this.diamondEntities = diamondEntities;
            this.btnMain = btnMain;
            this.btnSecondary = btnSecondary;

            btnMain.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    onItemClicked();
                }
            });
            // The secondary actor may be null, so its listener is optional; both actors lead to
            // the same click handler.
            if (btnSecondary != null) {
                btnSecondary.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        onItemClicked();
                    }
                });
            }

            // Applies the current upgrade state during construction, so the view is correct before
            // the first act call.
            updateState();
        }

        /**
         * Without the secondary upgrade, everything is hidden. With only the secondary upgrade,
         * the secondary actor stays visible so a tap can show the error dialog. With both
         * upgrades, the labels are refreshed at once.
         */
        public void updateState() {
            if (extractionType.getSecondaryUpgrade().getBuyCount(userData) > 0) {
                clickable = true;
                if (extractionType.getMainUpgrade().getBuyCount(userData) > 0) {
                    runnable = true;
                    updateLabels(true);
                } else {
                    runnable = false;
                    hide();
                    setButtonVisible(btnMain, false);
                    setButtonVisible(btnSecondary, true);
                }
            } else {
                clickable = false;
                runnable = false;
                hide();
                setButtonVisible(btnSecondary, false);
                setButtonVisible(btnMain, false);
            }
        }

        /**
         * Hides labels and diamonds only; callers set button visibility separately.
         */
        private void hide() {
            timerLabel.setVisible(false);
            xLabel.setVisible(false);
            countLabel.setVisible(false);
            EntityUtils.setVisible(diamondEntities, false);
        }

        /**
         * Does nothing unless runnable; otherwise it refreshes when forced or when more than 990
         * ms have passed, so the per-frame call from act stays cheap.
         */
        private void updateLabels(boolean force) {
            if (runnable && (force || System.currentTimeMillis() - lastUpdateLabelsTime > 990)) {
                long timer = ModelUtils.getDiamondExtractionTimer(extractionType);
                if (timer > 0) {
                    timerLabel.setVisible(true);
                    xLabel.setVisible(false);
                    countLabel.setVisible(false);
                    EntityUtils.setVisible(diamondEntities, false);
                    setButtonVisible(btnMain, false);
                    setButtonVisible(btnSecondary, false);

                    // Example: 3,725,000 ms left gives 1 hour, a 125,000 ms remainder that gives 2
                    // minutes, and 5 seconds, shown as 01:02:05; with 125,000 ms left the label
                    // shows 02:05.
                    long hours = timer / 3600000L;
                    long minutes = (timer % 3600000L) / 60000L;
                    long seconds = (timer % 60000L) / 1000;
                    if (hours > 0) {
                        timerLabel.setText(String.format(HOURS_TIME, hours, minutes, seconds));
                    } else {
                        timerLabel.setText(String.format(MINUTES_TIME, minutes, seconds));
                    }

                    // While extraction runs, the pump's spine animation plays and the trailer's
                    // truck disappears; the well has no extra effect.
                    switch (extractionType) {
                        case PUMP:
                            getSceneLoader().setSpineActive(true);
                            break;
                        case TRAILER:
                            EntityUtils.setVisible(trailerEntity, false);
                            break;
                    }
                } else {
                    // With no time left, the buttons come back so the site can be tapped, and the
                    // diamonds show only if some are waiting to be collected.
                    timerLabel.setVisible(false);
                    setButtonVisible(btnMain, true);
                    setButtonVisible(btnSecondary, true);

                    long extractedCount = ModelUtils.getDiamondExtractedCount(extractionType);
                    if (extractedCount > 0) {
                        xLabel.setVisible(true);
                        countLabel.setVisible(true);
                        EntityUtils.setVisible(diamondEntities, true);
                        countLabel.setText(String.valueOf(extractedCount));
                    } else {
                        xLabel.setVisible(false);
                        countLabel.setVisible(false);
                        EntityUtils.setVisible(diamondEntities, false);
                    }

                    // Reverses the running-state effects: the pump animation stops and the truck
                    // shows again.
                    switch (extractionType) {
                        case PUMP:
                            getSceneLoader().setSpineActive(false);
                            break;
                        case TRAILER:
                            EntityUtils.setVisible(trailerEntity, true);
                            break;
                    }

                }
                // Recorded only when a refresh happened, so skipped calls do not push the next
                // refresh back.
                lastUpdateLabelsTime = System.currentTimeMillis();
            }
        }

        private void setButtonVisible(Actor btn, boolean visible) {
            if (btn != null) {
                btn.setVisible(visible);
            }
        }

        private void onItemClicked() {
            // A site with only the secondary upgrade shows an error dialog; a site with neither
            // upgrade ignores the tap.
            if (!runnable && clickable) {
                (new OneButtonDialog(getSceneLoader()))
                        .setTexts(
                                StringAssistant.get().getString("error"),
                                StringAssistant.get().getString("jungle_missing_carriage"))
                        .show(LocationJungle.this);
            }
            // This is a separate if rather than an else-if, but the two branches still exclude
            // each other, because the first one needs runnable to be false.
            if (runnable && ModelUtils.getDiamondExtractedCount(extractionType) > 0) {
                (new OneButtonDialog(getSceneLoader()))
                        .setTexts(
                                StringAssistant.get().getString("menu_extraction"),
                                " + " + ModelUtils.getDiamondExtractedCount(extractionType) + " " + StringAssistant.get().getString("dialog_diamonds")
                        )
                        .setCallback(new OneButtonDialog.Callback() {
                            // Diamonds are yielded only when the dialog closes; then the diamond
                            // counter and this site's labels are refreshed at once.
                            @Override
                            public void onClose() {
                                ModelUtils.yieldDiamonds(extractionType);
                                updateDiamondCounter(true);
                                updateLabels(true);
                            }
                        })
                        .show(LocationJungle.this);
            } else if (runnable) {
                (new TwoButtonDialog(getGameOil(), getSceneLoader()))
                        .setTexts(StringAssistant.get().getString("dialog_location_title"),
                                StringAssistant.get().getString("jungle_start_extraction") + "\n" + extractionType.getPrice(userData) + "$"
                        )
                        .setCallback(new TwoButtonDialog.Callback() {
                            @Override
                            public void onPositive() {
                                // Money must cover the current price before that price is
                                // subtracted, the extraction is started and the money counter and
                                // labels are refreshed; otherwise a no-money dialog opens.
                                if (userData.getLong(LongData.Type.MONEY_COUNT) >= extractionType.getPrice(userData)) {
                                    userData.append(LongData.Type.MONEY_COUNT, -extractionType.getPrice(userData));
                                    ModelUtils.startExtractDiamonds(extractionType);
                                    updateMoneyCounter(false);
                                    updateLabels(true);
                                    SoundPlayer.get().playSound("buy", 0.3f);
                                    getGameOil().sendGaEvent("EXTRACT_DIAMONDS", extractionType.toString(), -1);
                                } else {
                                    (new OneButtonDialog(getSceneLoader()))
                                            .setTexts(
                                                    StringAssistant.get().getString("no_money_title"),
                                                    StringAssistant.get().getString("no_money")
                                            )
                                            .show(LocationJungle.this);
                                }
                            }

                            // Declining does nothing.
                            @Override
                            public void onNegative() {
                            }
                        }).show(LocationJungle.this);
            }
        }
    }

    private ExtractionItem wellItem;
    private ExtractionItem trailerItem;
    private ExtractionItem pumpItem;

    public LocationJungle(OilGame gameOil, OilSceneLoader sceneLoader, Prem prem) {
        super(gameOil, sceneLoader, "location_jungle", SceneData.JUNGLE, prem);
    }

    @Override
    public void prepareView() {
        super.prepareView();

        MusicPlayer.get().playMusic("music_home", 0.2f, true);

        // Must come before the item constructors, which may already change this entity's
        // visibility through updateState.
        trailerEntity = getEntity("truck");

        // Each site takes its three labels from the first child of composite actors replaced by
        // item id; the first touch actor becomes the main button and the second the secondary one.
        wellItem = new ExtractionItem(
                JungleExtractionType.WELL,
                (Label) setupAndReplaceCompositeActorByItemId("text_well").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_x_well").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_diamonds_count_three").getChildren().get(0),
                Arrays.asList(getEntity("diamonds_four")),
                setupHiddenTouchActorByEntityId("carriage_top"),
                setupHiddenTouchActorByEntityId("well")
        );

        trailerItem = new ExtractionItem(
                JungleExtractionType.TRAILER,
                (Label) setupAndReplaceCompositeActorByItemId("text_mine").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_x_trailer").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_diamonds_count_one").getChildren().get(0),
                Arrays.asList(getEntity("diamonds_two"), getEntity("diamonds_three")),
                setupHiddenTouchActorByEntityId("truck"),
                setupHiddenTouchActorByEntityId("rails")
        );
        // Moves only the trailer's countdown label, 30 left and 150 up from its scene position.
        trailerItem.timerLabel.moveBy(-30, 150);

        pumpItem = new ExtractionItem(
                JungleExtractionType.PUMP,
                (Label) setupAndReplaceCompositeActorByItemId("text_pump").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_x_pump").getChildren().get(0),
                (Label) setupAndReplaceCompositeActorByItemId("text_diamonds_count_two").getChildren().get(0),
                Arrays.asList(getEntity("diamonds_one")),
                setupHiddenTouchActorByEntityId("wheelbarrowpump"),
                setupHiddenTouchActorByEntityId("pump")
        );
        getRoot().addScript(new JungleFlockScript(this));
    }

    /**
     * The items stay null until prepareView builds them, so these checks skip the refresh before
     * then.
     */
    @Override
    public void updateUpgradeVisibility() {
        super.updateUpgradeVisibility();
        if (wellItem != null) {
            wellItem.updateState();
        }
        if (pumpItem != null) {
            pumpItem.updateState();
        }
        if (trailerItem != null) {
            trailerItem.updateState();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateProgress();
    }

    /**
     * There are no null checks here, so act must not run before prepareView has built all three
     * items.
     */
    private void updateProgress() {
        wellItem.updateLabels(false);
        pumpItem.updateLabels(false);
        trailerItem.updateLabels(false);
    }

}
