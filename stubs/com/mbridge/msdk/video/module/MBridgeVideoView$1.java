package com.mbridge.msdk.video.module;

/** Stand-in for the MBridge ad SDK's video start step: the started video's clickable view takes clicks. */
final class MBridgeVideoView$1 implements Runnable {
    final MBridgeVideoView this$0;

    MBridgeVideoView$1(MBridgeVideoView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        this$0.clickableView.setOnClickListener(new MBridgeVideoView$1$1(this));
    }
}
