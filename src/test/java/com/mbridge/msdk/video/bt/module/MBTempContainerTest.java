/*
 * Robolectric tests of MBTempContainer on a real Activity. The first shows the container with a
 * reward callback, changes the system music volume and checks the end card's volume; after
 * container.A is replaced by new Campaign(false), a further change is still logged but leaves the
 * end card's volume as it was. The second shows it without a reward and checks that a click on the
 * video view logs a video_play_click.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.mbridge.msdk.mbsignalcommon.mraid.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MBTempContainerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets the music stream volume, sends the broadcast, then idles the main looper so the
     * registered receiver has run before the test asserts.
     */
    private void setVolume(int volume) {
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        activity.sendBroadcast(new Intent(d_2.VOLUME_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> logs() {
        // Only message texts are kept, so the assertions match exact strings.
        return ShadowLog.getLogsForTag(MBTempContainer.y).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void volumeChangeReachesTheEndCardOfAnMraidAdOnly() {
        int[] watched = {0};
        MBTempContainer container = new MBTempContainer(activity);
        // The counter shows that show(true, ...) runs the callback exactly once.
        container.show(true, () -> watched[0]++);
        assertEquals(1, watched[0]);
        int max = activity.getSystemService(AudioManager.class).getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        setVolume(3);
        // Expected value is the stream volume as a percentage of the maximum: 3 gives 300 / max.
        assertEquals(300.0 / max, container.f_3.getH5EndCardView().getVolume(), 1e-9);

        container.A = new Campaign(false);
        setVolume(6);
        // Still the value from volume 3, while the log on the next line records 600 / max for
        // volume 6.
        assertEquals(300.0 / max, container.f_3.getH5EndCardView().getVolume(), 1e-9);
        assertTrue(logs().contains("volume is : " + 600.0 / max));
    }

    @Test
    public void clickOnTheVideoReportsVideoPlayClick() {
        MBTempContainer container = new MBTempContainer(activity);
        // The test fails if this show ever runs its callback.
        container.show(false, () -> fail("an interstitial gives no reward"));

        // Clicks the first child of the video view.
        container.f_3.videoView.getChildAt(0).performClick();
        assertTrue(logs().contains("ad click: video_play_click"));
    }
}
