package net.ralnolin.oil_rush;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GL under Robolectric: there is no EGL to check, so the GL check
 * passes, and no render thread ever gets a surface, so destroying does not wait for it.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * The body is empty, so none of the real destroy runs.
     */
    @Implementation
    protected void destroy() {
    }
}
