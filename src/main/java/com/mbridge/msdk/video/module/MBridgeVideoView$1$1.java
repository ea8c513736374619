/*
 * Whenever a_2 invokes a, passes "video_play_click" to MBridgeVideoView.access$59600 with the
 * outer video view; the view argument is not read.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.a_2;

final class MBridgeVideoView$1$1 extends a_2 {
   final MBridgeVideoView$1 outer;

   MBridgeVideoView$1$1(MBridgeVideoView$1 outer) {
      this.outer = outer;
   }

   @Override
   protected final void a(View v) {
      MBridgeVideoView.access$59600(this.outer.this$0, "video_play_click");
   }
}
