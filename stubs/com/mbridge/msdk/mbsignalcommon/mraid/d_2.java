package com.mbridge.msdk.mbsignalcommon.mraid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Stand-in for the MBridge ad SDK's MRAID volume observer: while a listener is registered it hears the
 * system's volume broadcasts and hands the media volume (percent of its maximum) to the listener.
 */
public class d_2 extends BroadcastReceiver {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public interface b_2 {
        void a(double volume);
    }

    private final Context context;
    private b_2 listener;

    public d_2(Context context) {
        this.context = context;
    }

    /** Registers the listener; it hears every volume change until {@link #a()}. */
    public void a(b_2 listener) {
        if (this.listener == null) {
            context.registerReceiver(this, new IntentFilter(VOLUME_CHANGED_ACTION));
        }
        this.listener = listener;
    }

    /** Unregisters the listener. */
    public void a() {
        if (listener != null) {
            context.unregisterReceiver(this);
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            listener.a(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0
                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
