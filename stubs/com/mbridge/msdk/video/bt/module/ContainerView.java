package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mbridge.msdk.video.module.MBridgeVideoView;

/** Stand-in for the MBridge ad SDK's ad container view: the video, then the end card over it. */
public class ContainerView extends FrameLayout {
    final MBridgeVideoView videoView;
    private final H5EndCardView endCardView;

    public ContainerView(Context context) {
        super(context);
        videoView = new MBridgeVideoView(context);
        endCardView = new H5EndCardView(context);
        endCardView.setVisibility(View.GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(endCardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showEndCard() {
        endCardView.setVisibility(View.VISIBLE);
    }

    public H5EndCardView getH5EndCardView() {
        return endCardView;
    }
}
