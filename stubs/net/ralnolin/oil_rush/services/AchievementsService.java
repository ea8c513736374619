package net.ralnolin.oil_rush.services;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the achievements service (Google Play Games): unlocked achievements are kept in
 * memory and logged.
 */
public class AchievementsService {
    private static final String TAG = "AchievementsService";

    private final Set<String> unlocked = new LinkedHashSet<>();

    public void unlock(String achievementId) {
        if (unlocked.add(achievementId)) {
            Log.i(TAG, "unlocked " + achievementId);
        }
    }
}
