package net.ralnolin.oil_rush.services;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service (Google Analytics events): events are kept in memory and logged.
 */
public class AnalyticsService {
    private static final String TAG = "AnalyticsService";

    private final List<String> events = new ArrayList<>();

    public void sendEvent(String category, String action, long value) {
        String event = category + "/" + action + "/" + value;
        events.add(event);
        Log.i(TAG, event);
    }

    public List<String> getEvents() {
        return events;
    }
}
