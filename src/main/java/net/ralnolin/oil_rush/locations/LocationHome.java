/*
 * The home location and the game's start. prepareView sets up the money and oil counters, creates
 * the barrel and shows the stored pump, and wires taps on the pump, the pump store and the routes
 * to the bank and jungle. It then creates the CaseController and starts the HELP_00 training. A
 * pump tap fills the barrel and ends a training step that shows pump hands. act lets the barrel
 * refresh its fill view. updateMoneyCounter adds the player's oil to the money shown by the
 * parent. Diamond calls go to the shared Prem counter.
 */
package net.ralnolin.oil_rush.locations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.dialogs.PumpDialog;
import net.ralnolin.oil_rush.items.CaseController;
import net.ralnolin.oil_rush.items.CustomizableBarrel;
import net.ralnolin.oil_rush.items.Prem;
import net.ralnolin.oil_rush.layouts.TrainingLayout;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.BarrelType;
import net.ralnolin.oil_rush.model.PumpType;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.TrainingType;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.MusicPlayer;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.TextUtils;

/**
 * The home location, where the game starts: the barrel, the pump and its store, the three case
 * slots and the ways to the bank and the jungle.
 */
public class LocationHome extends LocationScene {

    /**
     * barrel and caseController are null until prepareView creates them.
     */
    private CustomizableBarrel barrel;
    private CaseController caseController;
    private Label oilLabel;

    public LocationHome(OilGame gameOil, OilSceneLoader sceneLoader, Prem prem) {
        super(gameOil, sceneLoader, "location_home", SceneData.HOME, prem);
    }

    @Override
    public void prepareView() {
        super.prepareView();

        MusicPlayer.get().playMusic("music_home", 0.2f, true);

        // The text_oil item is replaced by a composite actor whose first child is the Label.
        oilLabel = (Label) setupAndReplaceCompositeActorByItemId("text_oil").getChildren().get(0);
        // Runs again after super.prepareView so the now-set oil label shows its value.
        updateMoneyCounter(false);

        barrel = new CustomizableBarrel(this, BarrelType.HOME);
        // The barrel's look and the pump shown are read from UserData, so they match earlier
        // choices.
        barrel.setType(ModelUtils.getCurrentBarrelType(userData));
        setPump(getPumpType());

        setupHiddenTouchActorByEntityId("pump").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Every tap fills the barrel, even during training.
                barrel.pump();
                // A step showing the pump hands lets the taps through and ends with one.
                TrainingLayout training = getCurrentTraining();
                if (training != null && (training.getRightPumpHand() != null || training.getLeftPumpHand() != null)) {
                    training.complete();
                }
            }
        });
        setupHiddenTouchActorByEntityId("button_pump").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each tap opens a new PumpDialog, which can call setPump back on this location.
                new PumpDialog(getGameOil(), getSceneLoader(), LocationHome.this).show();
            }
        });
        setupHiddenTouchActorByEntityId("button_bank").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The game replaces this location, so no cleanup is needed here.
                getGameOil().showLocation(SceneData.BANK);
            }
        });
        setupHiddenTouchActorByEntityId("button_jungle").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getGameOil().showLocation(SceneData.JUNGLE);
            }
        });

        // Created after the scene's items exist: it looks up the case_slot items and may put a
        // random case in an empty slot.
        caseController = new CaseController(this);

        startTraining(TrainingType.HELP_00);
    }

    /**
     * Upgrades bought change the barrel's volume.
     */
    @Override
    public void updateUpgradeVisibility() {
        super.updateUpgradeVisibility();
        // barrel is null until prepareView creates it, so an earlier call only updates the parent.
        if (barrel != null) {
            barrel.updateVolume();
            // The view is redrawn against the new volume at once, instead of waiting for the
            // barrel's next timed refresh.
            barrel.updateBarrelView();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Drives the barrel's timer, which redraws the fill as auto extraction adds oil.
        barrel.act(delta);
    }

    /**
     * Home also shows the player's oil, which the barrel fills and the bank buys.
     */
    @Override
    public void updateMoneyCounter(boolean animate) {
        super.updateMoneyCounter(animate);
        // super.prepareView() shows the money before the oil label is set up.
        if (oilLabel != null) {
            // The oil count is read afresh from UserData, so selling at the bank shows on return.
            oilLabel.setText(TextUtils.getFormattedNumber(userData.getLong(LongData.Type.OIL_COUNT)));
            if (animate) {
                pulse(oilLabel);
            }
        }
    }

    public PumpType getPumpType() {
        return ModelUtils.getCurrentPumpType(userData);
    }

    /**
     * Shows the given pump on the scene and hides the others; PumpDialog stores the choice.
     */
    public void setPump(PumpType pumpType) {
        for (PumpType type : PumpType.values()) {
            // Each pump entity is named by its anim name; only the chosen type stays visible.
            setEntityVisible(type.getAnimName(), type == pumpType);
        }
    }

    public Vector2 getDiamondsPosition() {
        // Stage point of the shared counter's icon centre, where collected diamonds fly.
        return getPrem().getTargetPosition();
    }

    public void setDiamondCounterLabel(long count, boolean animate) {
        getPrem().setCount(count, animate);
    }

    public CaseController getCaseController() {
        return caseController;
    }
}
