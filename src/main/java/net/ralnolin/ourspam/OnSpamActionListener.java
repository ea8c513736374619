/*
 * Callbacks that SpamDialog fires when its ad is shown, opened or closed, each given the ad's pref
 * key.
 */
package net.ralnolin.ourspam;

public interface OnSpamActionListener {

    void onSpamShow(String pref);
    void onSpamOpen(String pref);
    void onSpamClose(String pref);
}
