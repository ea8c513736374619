package com.mbridge.msdk.widget;

import android.view.View;

/** Stand-in for the MBridge ad SDK's click listener base: a click on the view is passed to {@link #a(View)}. */
public abstract class a_2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        a(v);
    }

    protected abstract void a(View v);
}
