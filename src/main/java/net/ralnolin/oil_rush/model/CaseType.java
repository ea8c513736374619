package net.ralnolin.oil_rush.model;

/**
 * Kinds of case a home slot can hold; the duration is how long the opening takes.
 */
public enum CaseType {
    /**
     * Durations in ms: 30 * 60 * 1000 = 1,800,000 (30 min), 7,200,000 (2 h), 21,600,000 (6 h).
     * Slots save ordinal + 1, so reordering or inserting constants changes the saved cases.
     */
    WOOD("case_wood_name", "case_wood_closed", "case_wood_opened", 30 * 60 * 1000L),
    SILVER("case_silver_name", "case_silver_closed", "case_silver_opened", 2 * 3600 * 1000L),
    GOLD("case_gold_name", "case_gold_closed", "case_gold_opened", 6 * 3600 * 1000L);

    private final String nameKey;
    private final String closedTextureName;
    private final String openedTextureName;
    private final long duration;

    CaseType(String nameKey, String closedTextureName, String openedTextureName, long duration) {
        this.nameKey = nameKey;
        this.closedTextureName = closedTextureName;
        this.openedTextureName = openedTextureName;
        this.duration = duration;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getClosedTextureName() {
        return closedTextureName;
    }

    public String getOpenedTextureName() {
        return openedTextureName;
    }

    /**
     * Milliseconds from the start of the opening until the case is ready.
     */
    public long getDuration() {
        return duration;
    }
}
