package com.mbridge.msdk.video.bt.module;

/** Stand-in for the MBridge ad SDK's campaign: the ad being shown, and whether its end card is an MRAID page. */
public class Campaign {
    private final boolean mraid;

    public Campaign(boolean mraid) {
        this.mraid = mraid;
    }

    public boolean isMraid() {
        return mraid;
    }
}
