/*
 * Holds one ad entry's pref, url and active flag, read through getters only.
 */
package net.ralnolin.ourspam;

public class AdInfo {

    private String pref;
    private String url;
    private boolean active;

    public String getPref() {
        return pref;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }
}
