package net.ralnolin.oil_rush.locations;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;
import java.util.List;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.dialogs.DialogInterface;
import net.ralnolin.oil_rush.items.Prem;
import net.ralnolin.oil_rush.layouts.FaceDialog;
import net.ralnolin.oil_rush.layouts.TrainingLayout;
import net.ralnolin.oil_rush.layouts.UpgradesLayout;
import net.ralnolin.oil_rush.model.BarrelUpgrade;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.TrainingType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.utils.EntityUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.TextUtils;

/**
 * One location: the Overlap2D scene of its name (drawn by the scene loader's engine) with the
 * game's actors above it on the game's stage, in layers 0 (counters, touch areas) to 5 (dialogs).
 * prepareView() must run before act() and before any actor is added.
 */
public class LocationScene {

    /**
     * Layers 0 to 5; a z outside that range throws ArrayIndexOutOfBoundsException in addActorZ and
     * getLayer.
     */
    private static final int LAYER_COUNT = 6;

    private final OilGame gameOil;
    private final OilSceneLoader sceneLoader;
    private final String sceneName;
    private final SceneData sceneData;
    private final Prem prem;
    protected UserData userData;

    private final Group[] layers = new Group[LAYER_COUNT];
    /**
     * Shown dialogs, the last one on top.
     */
    private final List<DialogInterface> activeDialogs = new ArrayList<>();
    private ItemWrapper root;
    private Label moneyLabel;
    private UpgradesLayout<BarrelUpgrade> upgradesLayout;
    private FaceDialog faceDialog;
    private TrainingLayout currentTraining;

    public LocationScene(OilGame gameOil, OilSceneLoader sceneLoader, String sceneName, SceneData sceneData, Prem prem) {
        this.gameOil = gameOil;
        this.sceneLoader = sceneLoader;
        this.sceneName = sceneName;
        this.sceneData = sceneData;
        this.prem = prem;
        userData = UserData.get();
        // Layers are made once per location; prepareView puts them on the stage.
        for (int i = 0; i < LAYER_COUNT; i++) {
            layers[i] = new Group();
        }
    }

    /**
     * Loads the scene and sets up the counters, the upgrades button and, away from home, the home
     * button.
     */
    public void prepareView() {
        // Loading first, because getEntity and the root read the loaded scene.
        sceneLoader.loadScene(sceneName);
        root = new ItemWrapper(sceneLoader.getRoot());
        // Added in index order, so a higher layer draws above and takes touches first.
        for (Group layer : layers) {
            getStage().addActor(layer);
        }

        // text_money must be a composite whose first child is a Label.
        moneyLabel = (Label) setupAndReplaceCompositeActorByItemId("text_money").getChildren().get(0);
        // prem is one actor shared by all locations; adding it to this layer takes it out of its
        // previous parent.
        addActorZ(prem, 0);
        updateMoneyCounter(false);
        updateDiamondCounter(false);

        // UpgradesLayout needs at least one upgrade; the bank has none.
        if (!sceneData.getUpgrades().isEmpty()) {
            upgradesLayout = new UpgradesLayout<>(gameOil, sceneLoader, sceneData.getUpgrades(),
                    "upgrade_back", "upgrade_button_buy", "upgrade_scroll");
            setupHiddenTouchActorByEntityId("button_upgrades").addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Each tap toggles the panel.
                    upgradesLayout.setOnScene(LocationScene.this, !upgradesLayout.isOnScene());
                }
            });
        }
        // Every location but home must hold a button_home item.
        if (sceneData != SceneData.HOME) {
            setupHiddenTouchActorByEntityId("button_home").addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    gameOil.showLocation(SceneData.HOME);
                }
            });
        }
        // Applies the bought upgrades as soon as the scene loads.
        updateUpgradeVisibility();
    }

    /**
     * Shows the items of the bought upgrades (and hides those they replace); items of upgrades not
     * bought stay hidden.
     */
    public void updateUpgradeVisibility() {
        for (BarrelUpgrade upgrade : sceneData.getUpgrades()) {
            // Bought means a buy count above zero.
            boolean bought = upgrade.getBuyCount(userData) > 0;
            setEntitiesVisible(upgrade.getActorsToShow(), bought);
            if (bought) {
                // Hiding runs after showing, so an item in both lists ends hidden once the upgrade
                // is bought.
                setEntitiesVisible(upgrade.getActorsToHide(), false);
            }
        }
    }

    private void setEntitiesVisible(String[] ids, boolean visible) {
        // A null list means no items.
        if (ids != null) {
            for (String id : ids) {
                setEntityVisible(id, visible);
            }
        }
    }

    /**
     * Shows or hides the scene item of that id; an id the scene does not hold is skipped.
     */
    protected void setEntityVisible(String id, boolean visible) {
        Entity entity = getEntity(id);
        if (entity != null) {
            EntityUtils.setVisible(entity, visible);
        }
    }

    public void act(float delta) {
        // The Overlap2D entities update first, then the actors drawn over them.
        sceneLoader.getEngine().update(delta);
        getStage().act(delta);
    }

    public void draw() {
        getStage().draw();
    }

    public void updateMoneyCounter(boolean animate) {
        // The money reads as the formatted number followed by "$".
        moneyLabel.setText(TextUtils.getFormattedNumber(userData.getLong(LongData.Type.MONEY_COUNT)) + "$");
        if (animate) {
            pulse(moneyLabel);
        }
    }

    /**
     * Fades a counter out and back once, to show it changed.
     */
    protected static void pulse(Actor counter) {
        // Clearing first restarts a pulse that is still running. Alpha goes to 0.3 in 0.15 s and
        // back in 0.15 s, 0.3 s in all.
        counter.clearActions();
        counter.addAction(Actions.sequence(Actions.alpha(0.3f, 0.15f), Actions.alpha(1f, 0.15f)));
    }

    public void updateDiamondCounter(boolean animate) {
        prem.setCount(userData.getLong(LongData.Type.DIAMONDS_COUNT), animate);
    }

    public Entity getEntity(String id) {
        // Searched from the loaded root on each call; null when the scene has no such id.
        return EntityUtils.findEntity(sceneLoader.getRoot(), id);
    }

    public ItemWrapper getRoot() {
        return root;
    }

    public ItemWrapper getItemWrapper(String id) {
        return root.getChild(id);
    }

    /**
     * Builds an actor from the composite item of that id, puts it in the item's place on layer 0
     * and hides the item.
     */
    public CompositeActor setupAndReplaceCompositeActorByItemId(String id) {
        Entity entity = getEntity(id);
        CompositeItemVO vo = new CompositeItemVO();
        vo.loadFromEntity(entity);
        CompositeActor actor = new CompositeActor(vo, sceneLoader.getRm());
        // Scene positions are in world units; PIXELS_PER_WU turns them into stage pixels.
        actor.setPosition(vo.x * CompositeActor.PIXELS_PER_WU, vo.y * CompositeActor.PIXELS_PER_WU);
        addActorZ(actor, 0);
        // The item is hidden, so only the actor's copy is drawn.
        EntityUtils.setVisible(entity, false);
        return actor;
    }

    /**
     * An invisible actor over the item of that id, on layer 0, to take its touches.
     */
    public Actor setupHiddenTouchActorByEntityId(String id) {
        Entity entity = getEntity(id);
        // getEntity gives null for an unknown id, so the id must exist here, with transform and
        // dimensions components.
        TransformComponent transform = entity.getComponent(TransformComponent.class);
        DimensionsComponent dimensions = entity.getComponent(DimensionsComponent.class);
        Actor actor = new Actor();
        actor.setBounds(transform.x * CompositeActor.PIXELS_PER_WU, transform.y * CompositeActor.PIXELS_PER_WU,
                dimensions.width * CompositeActor.PIXELS_PER_WU, dimensions.height * CompositeActor.PIXELS_PER_WU);
        actor.setTouchable(Touchable.enabled);
        // Layer 0 lies under training (3) and dialogs (5), which block it while shown.
        addActorZ(actor, 0);
        return actor;
    }

    public void addActorZ(Actor actor, int z) {
        layers[z].addActor(actor);
    }

    public Group getLayer(int z) {
        return layers[z];
    }

    public void addActiveDialog(DialogInterface dialog) {
        // Removing first keeps each dialog listed once and moves one shown again to the top.
        activeDialogs.remove(dialog);
        activeDialogs.add(dialog);
    }

    public void removeDialog(DialogInterface dialog) {
        activeDialogs.remove(dialog);
    }

    /**
     * Passes the back key to the top active dialog; false when none is shown.
     */
    public boolean onBackKey() {
        if (activeDialogs.isEmpty()) {
            return false;
        }
        // Only the top dialog gets the key; the ones under it wait.
        activeDialogs.get(activeDialogs.size() - 1).onBackKey();
        return true;
    }

    /**
     * Runs the training chain from the first step not yet shown: one TrainingLayout per step,
     * with the location's face for the steps that speak and the pump hands removed when it ends,
     * each step starting the next one when completed.
     */
    protected void startTraining(TrainingType first) {
        TrainingType type = first;
        // Shown steps are skipped, so a chain already finished returns without a layout.
        while (type != null && TrainingLayout.isShown(type)) {
            type = type.getNext();
        }
        if (type == null) {
            return;
        }
        final TrainingLayout trainingLayout = new TrainingLayout(gameOil, this, type);
        trainingLayout.setCallback(new TrainingLayout.Callback() {
            @Override
            public void onComplete(TrainingType completed) {
                // The step's layout and hands go before the next step starts and makes its own.
                trainingLayout.remove();
                currentTraining = null;
                if (trainingLayout.getRightPumpHand() != null) {
                    trainingLayout.getRightPumpHand().remove();
                }
                if (trainingLayout.getLeftPumpHand() != null) {
                    trainingLayout.getLeftPumpHand().remove();
                }
                // Only a step that used the face hides it; the next step shows it again if it
                // speaks.
                if (completed.isUseFace()) {
                    faceDialog.hide();
                }
                // A null next ends the chain; a next step already shown is skipped by the loop
                // above.
                startTraining(completed.getNext());
            }
        });
        currentTraining = trainingLayout;
        // Layer 3 puts the step above counters and touch areas and below dialogs.
        addActorZ(trainingLayout, 3);
        if (type.isUseFace()) {
            // One FaceDialog serves every speaking step of this location.
            if (faceDialog == null) {
                faceDialog = new FaceDialog(this);
            }
            faceDialog.setType(sceneData.getFaceType());
            faceDialog.show(type.getFaceTextKey(), false);
        }
    }

    /**
     * The training step on screen, or null.
     */
    public TrainingLayout getCurrentTraining() {
        return currentTraining;
    }

    public OilSceneLoader getSceneLoader() {
        return sceneLoader;
    }

    public OilGame getGameOil() {
        return gameOil;
    }

    public SceneData getSceneData() {
        return sceneData;
    }

    public Prem getPrem() {
        return prem;
    }

    public Stage getStage() {
        return gameOil.getStage();
    }
}
