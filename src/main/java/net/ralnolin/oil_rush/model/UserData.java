package net.ralnolin.oil_rush.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved state over the libGDX preferences "PREFS": numbers by LongData.Type name,
 * flags by BooleanData.Type name. Every write is flushed at once.
 */
public class UserData {

    private static final UserData instance = new UserData();

    private UserData() {
    }

    public static UserData get() {
        return instance;
    }

    /**
     * Asked of the running application each time, as TrainingLayout does, so the store always
     * belongs to the current application.
     */
    private static Preferences preferences() {
        return Gdx.app.getPreferences("PREFS");
    }

    public long getLong(LongData.Type type) {
        return preferences().getLong(type.name(), 0L);
    }

    public void setLong(LongData.Type type, long value) {
        // Every call flushes, so a caller writing several keys flushes once per key.
        preferences().putLong(type.name(), value).flush();
    }

    /**
     * Adds delta to the stored number and returns the new total.
     */
    public long append(LongData.Type type, long delta) {
        // A key never written reads as 0, so the first append stores delta itself.
        long value = getLong(type) + delta;
        setLong(type, value);
        return value;
    }

    /**
     * The NORMAL barrel and pump are owned from the start.
     */
    public boolean getBoolean(BooleanData.Type type) {
        // The default applies only while the key is absent; once stored as false it stays false.
        return preferences().getBoolean(type.name(),
                type == BooleanData.Type.BARREL_NORMAL || type == BooleanData.Type.PUMP_NORMAL);
    }

    public void set(BooleanData.Type type, boolean value) {
        preferences().putBoolean(type.name(), value).flush();
    }
}
