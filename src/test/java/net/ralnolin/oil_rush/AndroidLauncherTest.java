/*
 * Robolectric tests of AndroidLauncher, with the ShadowAndroidGraphics shadow, driving the game
 * through Gdx.app and the shared UserData. They cover leaving the game on the back key, the
 * barrel-full alarm that pause schedules and resume cancels, together with the notification it
 * raises, turning notifications off by preference, a store purchase that takes effect only once
 * billing marks it paid, and a rewarded video that speeds up only the case slot it was requested
 * for. Every test sets up its own activity before it runs.
 */
package net.ralnolin.oil_rush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.badlogic.gdx.Gdx;

import net.ralnolin.oil_rush.model.BooleanData;
import net.ralnolin.oil_rush.model.CaseSlot;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PurchaseType;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.utils.CaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;
    private UserData userData;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test begins with
        // the launcher resumed.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        userData = UserData.get();
    }

    @Test
    public void startRunsGameAndExitFinishesWithoutPromotion() {
        // The launcher has registered itself as the libGDX application during setup.
        assertSame(launcher, Gdx.app);
        OilGame game = (OilGame) Gdx.app.getApplicationListener();
        game.onBackKey();
        // The finish is handled through the main looper, so the looper must be idled before
        // checking isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void pauseSchedulesAlarmAtBarrelFullTimeAndResumeCancelsIt() throws Exception {
        long time = System.currentTimeMillis();
        // CURRENT_BARREL and BARREL_VOLUME are set to 0 and BARREL_TIME to now, so the full time
        // is counted from this instant.
        setBarrel(40, time, 3); // 60 of 100 missing at 3 a second
        controller.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).getNextScheduledAlarm();
        // getBarrelFullTime rounds up to whole seconds: (60 + 3 - 1) / 3 = 20 s after BARREL_TIME,
        // that is time + 20000.
        assertEquals(time + 20000, alarm.triggerAtTime);

        // Fires the alarm's PendingIntent; idling the looper lets the broadcast reach its
        // receiver, which posts the notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notificationManager()).getNotification(BarrelService.NOTIFICATION_ID);
        assertEquals(AndroidLauncher.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Resuming has to cancel the alarm and also remove the notification already shown.
        controller.resume();
        assertNull(shadowOf(alarmManager()).getNextScheduledAlarm());
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void noAlarmWithoutAutoExtractionAndNoNotificationWhenDisabled() throws Exception {
        // With an auto extraction of 0, getBarrelFullTime gives -1, so pausing schedules nothing.
        setBarrel(0, System.currentTimeMillis(), 0);
        controller.pause();
        assertNull(shadowOf(alarmManager()).getNextScheduledAlarm());

        // commit() writes synchronously, so the receiver reads false at once; it is then called
        // directly with a null intent.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("NOTIFICATIONS_ENABLED", false).commit();
        new BarrelsFillingReceiver().onReceive(launcher, null);
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void buyChangesNothingUntilPaid() {
        OilGame game = (OilGame) Gdx.app.getApplicationListener();
        BooleanData.Type flag = PurchaseType.SILVER_PUMP.getDataType();
        userData.set(flag, false);
        AtomicBoolean completed = new AtomicBoolean();
        game.buy(PurchaseType.SILVER_PUMP, () -> completed.set(true));
        // Before payment neither the purchase flag nor the callback may change.
        assertFalse(userData.getBoolean(flag) || completed.get());

        // After the product is marked paid, the same buy call sets the flag and runs the callback.
        launcher.billing.markPaid(PurchaseType.SILVER_PUMP.name());
        game.buy(PurchaseType.SILVER_PUMP, () -> completed.set(true));
        assertTrue(userData.getBoolean(flag) && completed.get());
    }

    @Test
    public void watchedRewardedVideoSpeedsUpTheCaseSlotItWasAskedFor() {
        OilGame game = (OilGame) Gdx.app.getApplicationListener();
        // Every slot holds a wood case whose opening has started, so each has a nonzero start and
        // an unintended speed-up would show.
        for (CaseSlot slot : CaseSlot.values()) {
            CaseUtils.putCase(userData, slot, CaseType.WOOD);
            CaseUtils.startOpenCase(userData, slot);
        }
        long start1 = CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_1);
        long start2 = CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_2);

        game.showVideoAd(VideoIntent.SPEED_UP_CASE_SLOT_2);
        shadowOf(Looper.getMainLooper()).idle();
        // what the GL thread, which never runs here, does with the runnables posted to it
        for (Runnable runnable : launcher.getRunnables()) {
            runnable.run();
        }

        // SPEED_UP_MINUTES is 30, so the start moves back 30 * 60000 = 1 800 000 ms; SLOT_1 must
        // keep its start.
        assertEquals(start2 - CaseUtils.SPEED_UP_MINUTES * 60000, CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_2));
        assertEquals(start1, CaseUtils.getOpenCaseTime(userData, CaseSlot.SLOT_1));
    }

    /**
     * CURRENT_BARREL 0 picks the first barrel type and BARREL_VOLUME 0 leaves no purchased volume
     * above the base.
     */
    private void setBarrel(long oil, long time, long autoExtraction) {
        userData.setLong(LongData.Type.CURRENT_BARREL, 0);
        userData.setLong(LongData.Type.BARREL_VOLUME, 0);
        userData.setLong(LongData.Type.BARREL_OIL, oil);
        userData.setLong(LongData.Type.BARREL_TIME, time);
        userData.setLong(LongData.Type.BARREL_AUTO_EXTRACTION, autoExtraction);
    }

    /**
     * Both getters return the system services whose shadows record alarms and notifications.
     */
    private AlarmManager alarmManager() {
        return (AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
