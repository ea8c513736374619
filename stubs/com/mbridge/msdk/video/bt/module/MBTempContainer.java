package com.mbridge.msdk.video.bt.module;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.foundation.tools.x;
import com.mbridge.msdk.mbsignalcommon.mraid.d_2;

/**
 * Stand-in for the MBridge ad SDK's video ad container, the game's video ad service on Android.
 * {@link #show} lays the ad over the activity: the video (watched at once, as there is none to play),
 * then its end card until it is tapped. Call it on the UI thread with an Activity context.
 */
public class MBTempContainer extends FrameLayout {
    static String y = "MBTempContainer";

    Campaign A;
    ContainerView f_3;
    private final d_2 volumeObserver;

    public MBTempContainer(Context context) {
        super(context);
        volumeObserver = new d_2(context);
    }

    /** Shows a rewarded or interstitial video; onWatched runs when a rewarded video has been watched. */
    public void show(boolean rewarded, Runnable onWatched) {
        A = new Campaign(true);
        f_3 = new ContainerView(getContext());
        removeAllViews();
        addView(f_3);
        if (getParent() == null) {
            ((Activity) getContext()).addContentView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        volumeObserver.a(new MBTempContainer$6(this));
        f_3.getH5EndCardView().setOnClickListener(v -> close());
        f_3.videoView.setClickCallback(label -> x.d(y, "ad click: " + label));
        ContainerView shown = f_3;
        shown.videoView.play(() -> {
            x.d(y, (rewarded ? "rewarded" : "interstitial") + " video watched");
            shown.showEndCard();
            if (rewarded) {
                onWatched.run();
            }
        });
    }

    void close() {
        volumeObserver.a();
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
