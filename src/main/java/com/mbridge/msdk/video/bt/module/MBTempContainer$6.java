/*
 * Receives volume values through the d_2.b_2 callback, logs each one and forwards it to the H5 end
 * card view when A reports MRAID.
 */
package com.mbridge.msdk.video.bt.module;

import com.mbridge.msdk.foundation.tools.x;
import com.mbridge.msdk.mbsignalcommon.mraid.d_2;

final class MBTempContainer$6 implements d_2.b_2 {
   final MBTempContainer container;

   MBTempContainer$6(MBTempContainer container) {
      this.container = container;
   }

   @Override
   public final void a(double volume) {
      x.d(MBTempContainer.y, "volume is : " + volume);

      try {
         // Forwarding is skipped while f_3 or its end card view is null; any exception is logged,
         // not rethrown.
         if(container.A.isMraid() && container.f_3 != null && container.f_3.getH5EndCardView() != null) {
            container.f_3.getH5EndCardView().volumeChange(volume);
         }
      } catch (Exception e) {
         x.d(MBTempContainer.y, e.getMessage());
      }

   }
}
