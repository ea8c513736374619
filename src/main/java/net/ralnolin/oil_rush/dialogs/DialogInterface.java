package net.ralnolin.oil_rush.dialogs;

import net.ralnolin.oil_rush.locations.LocationScene;

/**
 * A dialog that registers itself with LocationScene.addActiveDialog while shown, so the back key
 * closes the top one first.
 */
public interface DialogInterface {

    /**
     * Returns the dialog so a call can chain on it.
     */
    DialogInterface show(LocationScene scene);

    void hide();

    void onBackKey();
}
