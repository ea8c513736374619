/*
 * Drives AndroidLauncher through its whole lifecycle under Robolectric and prints what each step
 * left behind; it asserts nothing. It first writes one active promotion and two blank JPEG images
 * into a temporary folder and serves them with PromoServer. HTTPS traffic is routed to that server
 * through the JVM proxy properties and the default SSL socket factory, and AsyncTasks are made to
 * run inline so network work ends before the next line. With that in place it sets the activity
 * up, seeds auto extraction, pauses to inspect and fire the barrels-full alarm, resumes, sends the
 * back key to the game and tears everything down.
 */
package net.ralnolin.oil_rush;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.ourspam.Params;
import net.ralnolin.ourspam.server.PromoServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

/**
 * The app's start in its host here: `mvn -B test -Dtest=AppStart` creates AndroidLauncher, resumes,
 * pauses and resumes it, presses back, and prints what each step did. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AppStart {

    /**
     * JUnit creates this folder before the test and deletes it afterwards, so the promotion files
     * never outlive the run.
     */
    @Rule
    public TemporaryFolder promoFolder = new TemporaryFolder();

    @Test
    public void run() throws Exception {
        // the promotion server stand-in with one active promotion; the app reaches it as its proxy
        File root = promoFolder.getRoot();
        // Each file goes under the folder root at the path part of the app's own URL, and that
        // root is the folder PromoServer is started with.
        Files.write(new File(root, new URL(Params.AD_TEXT_URL).getPath()).toPath(),
                "{\"pref\": \"oil_rush_2\", \"url\": \"https://promo-host.example/oil_rush_2\", \"active\": true}".getBytes());
        // Both language images are plain 400x200 RGB pictures with every pixel zero; only their
        // presence matters here.
        for (String url : new String[]{Params.AD_IMAGE_URL_EN, Params.AD_IMAGE_URL_RU}) {
            ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", new File(root, new URL(url).getPath()));
        }
        // Port 0 is passed, and the port actually bound is read back through getPort for the proxy
        // setting below.
        PromoServer server = new PromoServer(root, 0).start();
        // These standard JVM properties send every HttpsURLConnection to the local server whatever
        // host the URL names.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // TLS connections use the factory the server supplies, so the handshake with it can
        // complete.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
        // Paused AsyncTasks now run on the calling thread as soon as they are executed, so
        // promotion loading finishes inside setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();
        print("create, start, resume: Gdx.app = " + Gdx.app.getClass().getSimpleName() + " (" + Gdx.app.getType()
                + "), its game " + Gdx.app.getApplicationListener().getClass().getSimpleName()
                + " (the GL thread, and so OilGame.create(), does not run here)");

        // UserData.get() works only now, because it needs the Gdx.app the launcher has just set.
        UserData userData = UserData.get();
        userData.setLong(LongData.Type.BARREL_AUTO_EXTRACTION, 5);
        print("barrel: " + userData.getLong(LongData.Type.BARREL_OIL) + " oil, auto extraction 5 a second");

        AlarmManager alarmManager = (AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notificationManager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alarm report below shows whatever the pause scheduled; getNextScheduledAlarm returns
        // null when nothing was set.
        controller.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        print("pause: barrels-full alarm " + (alarm == null ? "none" : "at " + new Date(alarm.triggerAtTime)
                + ", in " + (alarm.triggerAtTime - System.currentTimeMillis()) / 1000 + " s"));
        if (alarm != null) {
            // The PendingIntent is sent the way AlarmManager would send it, and the main looper is
            // then idled so the receiver's posted work runs before the notifications are read.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
                print("alarm fired: notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + "\" / \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        }

        controller.resume();
        print("resume: alarm " + (shadowOf(alarmManager).getNextScheduledAlarm() == null ? "cancelled" : "still set")
                + ", notifications shown: " + shadowOf(notificationManager).getAllNotifications().size());

        // the back key at home, as libGDX hands it to the game
        ((OilGame) Gdx.app.getApplicationListener()).onBackKey();
        // Work the back key posted to the main thread runs here, before isFinishing() and the
        // analytics events are read.
        shadowOf(Looper.getMainLooper()).idle();
        print("back: " + (launcher.isFinishing() ? "activity finished" : "promotion shown: "
                + launcher.analytics.getEvents()));

        // The controller is resumed at this point, so it must pause before stop and destroy;
        // ShadowAndroidGraphics keeps destroy from waiting on a render thread.
        controller.pause().stop().destroy();
        print("destroy: done");
        server.stop();
    }

    private static void print(String line) {
        System.out.println("[AppStart] " + line);
    }
}
