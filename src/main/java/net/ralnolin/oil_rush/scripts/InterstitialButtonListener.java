package net.ralnolin.oil_rush.scripts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.ralnolin.oil_rush.OilGame;

/**
 * A click on the button it is attached to asks the game for an interstitial ad.
 */
public class InterstitialButtonListener extends ClickListener {

    private final OilGame oilGame;

    public InterstitialButtonListener(OilGame oilGame) {
        this.oilGame = oilGame;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Every click asks for the ad; whether one shows is up to OilGame.showInterstitial.
        super.clicked(event, x, y);
        oilGame.showInterstitial();
    }
}
