package com.mbridge.msdk.video.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the MBridge ad SDK's video player view. It has no video to play: a started video ends at
 * once. While it plays, a click on its clickable view is reported to the click callback as an ad click.
 */
public class MBridgeVideoView extends FrameLayout {

    public interface ClickCallback {
        void onAdClick(String label);
    }

    final View clickableView;
    private ClickCallback clickCallback;

    public MBridgeVideoView(Context context) {
        super(context);
        clickableView = new View(context);
        addView(clickableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /** Starts the video; onCompleted runs when it has been watched, here at once. */
    public void play(Runnable onCompleted) {
        new MBridgeVideoView$1(this).run();
        onCompleted.run();
    }

    private void reportClick(String label) {
        if (clickCallback != null) {
            clickCallback.onAdClick(label);
        }
    }

    static void access$59600(MBridgeVideoView view, String label) {
        view.reportClick(label);
    }
}
