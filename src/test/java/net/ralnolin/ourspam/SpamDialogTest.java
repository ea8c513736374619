/*
 * Runs SpamDialog under Robolectric against a PromoServer rooted at a temporary folder. Each test
 * writes the ad text and images into that folder. exit() then builds a fresh activity and dialog,
 * drains the main looper so the ad load completes, and sends the back key. The tests check whether
 * the dialog attaches its image to the content view and whether the activity finishes. They also
 * check the per-ad counter in the default shared preferences, and the view intent a click starts.
 */
package net.ralnolin.ourspam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.ralnolin.ourspam.server.PromoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class SpamDialogTest {

    /**
     * The served ad names this pref. The counter is stored under this name plus
     * PREF_COUNTER_SUFFIX, and the opened flag under the name itself.
     */
    private static final String PREF = "oil_rush_2";
    private static final String AD_URL = "http://promo.example/oil_rush_2";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PromoServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back for the proxy setting.
        server = new PromoServer(folder.getRoot(), 0).start();
        // the app's HttpsURLConnection reaches the stand-in as its proxy and trusts its certificate
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // The default SSL socket factory applies to every HttpsURLConnection opened afterwards in
        // this JVM, including the dialog's requests.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
        // AsyncTask.doInBackground runs at once; onPostExecute waits for the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        // Each test starts its own server on a new port, so the proxy properties are cleared here
        // so that nothing points at a stopped server.
        server.stop();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    @Config(qualifiers = "ru")
    public void firstRunOfCycleShowsImageForLocaleAndCountsOn() throws Exception {
        serveAd(true);
        final SpamDialog dialog = exit();
        // The ad counts as shown when the dialog is attached as a child of the activity's content
        // view.
        assertSame(content(), dialog.getParent());
        final Bitmap image = ((BitmapDrawable) ((ImageView) dialog.getChildAt(0)).getDrawable()).getBitmap();
        // The ru qualifier picks the tall 20x40 image; the en image served by serveAd is 40x20.
        assertTrue("ru image is the tall one", image.getHeight() > image.getWidth());
        assertEquals(1, counter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterRunOfCycleFinishesWithoutShowing() throws Exception {
        serveAd(true);
        // The counter is preset one past INDEX_IN_CYCLE, so this run is not the showing slot of
        // the cycle. The counter still advances, to INDEX_IN_CYCLE + 2.
        prefs().edit().putInt(PREF + Params.PREF_COUNTER_SUFFIX, Params.INDEX_IN_CYCLE + 1).commit();
        final SpamDialog dialog = exit();
        assertNull(dialog.getParent());
        assertTrue(activity.isFinishing());
        assertEquals(Params.INDEX_IN_CYCLE + 2, counter());
    }

    @Test
    public void openStartsViewIntentRemembersPrefAndCloses() throws Exception {
        serveAd(true);
        final SpamDialog dialog = exit();
        // The dialog's first child is the ad image; clicking it opens the ad.
        dialog.getChildAt(0).performClick();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AD_URL, intent.getDataString());
        // The boolean stored under the pref name itself records that the ad was opened.
        assertTrue(prefs().getBoolean(PREF, false));
        assertNull(dialog.getParent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdShowsNothingAndFinishes() throws Exception {
        // Files in the folder persist between the three exit() calls, so each step adds to the
        // last: first no files, then text without images, then text and images with the ad marked
        // inactive. Each call builds a fresh activity, and each one must finish with nothing shown
        // or counted.
        assertNothingShown(exit()); // the text file answers 404
        serve(Params.AD_TEXT_URL, adText(true).getBytes());
        assertNothingShown(exit()); // the image answers 404
        serveAd(false);
        assertNothingShown(exit()); // inactive ad
    }

    private void assertNothingShown(final SpamDialog dialog) {
        assertNull(dialog.getParent());
        assertTrue(activity.isFinishing());
        assertEquals(0, counter());
    }

    /** A new host activity with its dialog; once the ad has loaded, the game's exit request. */
    private SpamDialog exit() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SpamDialog dialog = new SpamDialog(activity, content());
        // The overridden executor has already run the background work, so idling the looper
        // delivers onPostExecute. After this the ad has either loaded or failed.
        shadowOf(Looper.getMainLooper()).idle();
        // The back key then either shows the loaded ad or finishes the activity, as the tests
        // check.
        dialog.onBackKey();
        return dialog;
    }

    private ViewGroup content() {
        // android.R.id.content is the activity's content frame, which the dialog was given and
        // attaches to.
        return activity.findViewById(android.R.id.content);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private int counter() {
        return prefs().getInt(PREF + Params.PREF_COUNTER_SUFFIX, 0);
    }

    private static String adText(final boolean active) {
        // The served text is a JSON object wrapped in an HTML body, carrying the pref, url and
        // active fields.
        return "<html><body>{\"pref\": \"" + PREF + "\", \"url\": \"" + AD_URL + "\", \"active\": " + active + "}</body></html>";
    }

    private void serveAd(final boolean active) throws Exception {
        serve(Params.AD_TEXT_URL, adText(active).getBytes());
        serve(Params.AD_IMAGE_URL_EN, jpeg(40, 20));
        serve(Params.AD_IMAGE_URL_RU, jpeg(20, 40));
    }

    private void serve(final String url, final byte[] body) throws Exception {
        // Each file goes under the folder at the URL's path. Files.write creates no directories,
        // so every directory in that path must already exist under the root.
        Files.write(new File(folder.getRoot(), new URL(url).getPath()).toPath(), body);
    }

    private static byte[] jpeg(final int width, final int height) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes a blank RGB image of the given size as JPEG; only its width and height
        // matter to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
