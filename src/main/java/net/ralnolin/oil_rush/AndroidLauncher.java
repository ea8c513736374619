/*
 * Starts the game on Android and acts as its Platform. onCreate builds the OilGame with this
 * activity, hands it to the libGDX backend and then sets up the dialog on the content view. Ad,
 * purchase, achievement and analytics calls from the game go to the ad container and the three
 * services, with ad work moved onto the UI thread. Pausing schedules a barrel alarm, and resuming
 * cancels it.
 */
package net.ralnolin.oil_rush;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.mbridge.msdk.video.bt.module.MBTempContainer;

import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.services.AchievementsService;
import net.ralnolin.oil_rush.services.AnalyticsService;
import net.ralnolin.oil_rush.services.BillingService;
import net.ralnolin.oil_rush.utils.ModelUtils;
import net.ralnolin.oil_rush.utils.PurchaseCompleteCallback;
import net.ralnolin.ourspam.OnSpamActionListener;
import net.ralnolin.ourspam.SpamDialog;

public class AndroidLauncher extends AndroidApplication implements OilGame.Platform {

    final BillingService billing = new BillingService();
    final AchievementsService achievements = new AchievementsService();
    final AnalyticsService analytics = new AnalyticsService();
    private OilGame game;
    private SpamDialog spamDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new OilGame(this);
        // initialize sets the game view as the activity's content, so the content view looked up
        // next exists when the dialog is built.
        initialize(game, config);

        spamDialog = new SpamDialog(this, findViewById(android.R.id.content));
        // Each dialog event goes back through the game to sendGaEvent below, with pref as the
        // action and -1 as the value.
        spamDialog.setOnActionListener(new OnSpamActionListener() {
            @Override
            public void onSpamShow(String pref) {
                game.sendGaEvent("SPAM_SHOW", pref, -1);
            }

            @Override
            public void onSpamOpen(String pref) {
                game.sendGaEvent("SPAM_OPEN", pref, -1);
            }

            @Override
            public void onSpamClose(String pref) {
                game.sendGaEvent("SPAM_CLOSE", pref, -1);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A negative full time schedules nothing; any other value is handed to the alarm setup.
        long fullTime = ModelUtils.getBarrelFullTime(UserData.get(), System.currentTimeMillis());
        if (fullTime >= 0) {
            BarrelService.setupBarrelsFillingAlarm(this, fullTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the app, the pending alarm and any fill notification shown while away are
        // dropped.
        BarrelService.cancelScheduledAlarm(this);
        BarrelService.hideBarrelFillingNotification(this);
    }

    @Override
    protected void onDestroy() {
        spamDialog.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showVideoAd(VideoIntent intent, Runnable onWatched) {
        // the ad reports on the UI thread; the game's reward runs on its own thread
        runOnUiThread(() -> new MBTempContainer(this).show(true, () -> Gdx.app.postRunnable(onWatched)));
    }

    @Override
    public void showInterstitial() {
        // Same container as showVideoAd but with false and no callback, so the game gets nothing
        // back when it closes.
        runOnUiThread(() -> new MBTempContainer(this).show(false, null));
    }

    @Override
    public void buy(PurchaseType purchaseType, PurchaseCompleteCallback onPaid) {
        // The purchase is named by the enum constant's name, and the game's callback is passed on
        // as a method reference.
        billing.purchase(purchaseType.name(), onPaid::onComplete);
    }

    @Override
    public void unlockAchieve(String achieveId) {
        achievements.unlock(achieveId);
    }

    @Override
    public void sendGaEvent(String category, String action, long value) {
        analytics.sendEvent(category, action, value);
    }

    @Override
    public void exit() {
        // Reached from OilGame.onBackKey when home has nothing left to close; the dialog handles
        // the key on the UI thread.
        runOnUiThread(() -> spamDialog.onBackKey());
    }
}
