/*
 * The bank location. prepareView makes one BankDialog and opens it with OIL_PRICE when
 * "button_sell" is tapped, then starts the HELP_22 training. sellOil moves the sold oil into money
 * and refreshes the counters.
 */
package net.ralnolin.oil_rush.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.dialogs.BankDialog;
import net.ralnolin.oil_rush.items.Prem;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.TrainingType;
import net.ralnolin.oil_rush.utils.OilSceneLoader;

/**
 * The bank, where oil is sold for money through the BankDialog.
 */
public class LocationBank extends LocationScene {

    /**
     * Money paid for 100 oil.
     */
    private static final long OIL_PRICE = 100;

    private BankDialog bankDialog;

    public LocationBank(OilGame gameOil, OilSceneLoader sceneLoader, Prem prem) {
        super(gameOil, sceneLoader, "location_bank", SceneData.BANK, prem);
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Made once per prepareView and shown again on each tap.
        bankDialog = new BankDialog(getGameOil(), getSceneLoader());
        setupHiddenTouchActorByEntityId("button_sell").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                bankDialog.show(LocationBank.this, OIL_PRICE);
            }
        });
        startTraining(TrainingType.HELP_22);
    }

    /**
     * Sells countOil oil at price per 100 oil; the payout is rounded down, as BankDialog shows it.
     */
    public void sellOil(long price, long countOil) {
        userData.append(LongData.Type.OIL_COUNT, -countOil);
        // Integer division rounds down: 33 oil at price 150 gives 4950 / 100 = 49 money.
        userData.append(LongData.Type.MONEY_COUNT, countOil * price / 100);
        // The counters refresh with the pulse animation.
        updateMoneyCounter(true);
    }
}
