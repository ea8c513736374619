package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.mbridge.msdk.foundation.tools.x;

/** Stand-in for the MBridge ad SDK's H5 end card, shown after the video; it keeps the volume it is told. */
public class H5EndCardView extends TextView {
    private double volume = -1;

    public H5EndCardView(Context context) {
        super(context);
        setText("Ad finished. Tap to close");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
    }

    public void volumeChange(double volume) {
        this.volume = volume;
        x.d(MBTempContainer.y, "end card volume: " + volume);
    }

    public double getVolume() {
        return volume;
    }
}
