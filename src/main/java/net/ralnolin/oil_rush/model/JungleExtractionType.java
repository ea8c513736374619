/*
 * Lists three jungle extraction kinds. Each one holds a pair of barrel upgrades, the LongData keys
 * for its timer and its extracted count, a min–max range and two durations in milliseconds that
 * add up to its total time. The price is the upper bound of the range multiplied by the user's
 * diamond price.
 */
package net.ralnolin.oil_rush.model;

import net.ralnolin.oil_rush.utils.ModelUtils;

public enum JungleExtractionType {

    /**
     * Arguments after the data keys are min, max, then the two durations. WELL ranges from 2 to 4
     * and runs 1 h + 2 h = 10,800,000 ms.
     */
    WELL(BarrelUpgrade.JUNGLE_WELL_CARRIAGE, BarrelUpgrade.JUNGLE_WELL,
            LongData.Type.JUNGLE_EXTRACTION_WELL_TIMER, LongData.Type.JUNGLE_EXTRACTED_WELL_COUNT,
            2, 4, 3600 * 1000L, 2 * 3600 * 1000L),
    TRAILER(BarrelUpgrade.JUNGLE_TRAILER, BarrelUpgrade.JUNGLE_TRAILER_RAILS,
            LongData.Type.JUNGLE_EXTRACTION_TRAILER_TIMER, LongData.Type.JUNGLE_EXTRACTED_TRAILER_COUNT,
            5, 7, 3 * 3600 * 1000L, (3 * 3600 + 4 * 3600) * 1000L),
    PUMP(BarrelUpgrade.JUNGLE_PUMP_CARRIAGE, BarrelUpgrade.JUNGLE_PUMP,
            LongData.Type.JUNGLE_EXTRACTION_PUMP_TIMER, LongData.Type.JUNGLE_EXTRACTED_PUMP_COUNT,
            8, 10, 4 * 3600 * 1000L, 3 * 3600 * 1000L);

    private final BarrelUpgrade mainUpgrade;
    private final BarrelUpgrade secondaryUpgrade;
    private final LongData.Type timerDataType;
    private final LongData.Type countDataType;
    private final int max;
    private final int min;
    private final long extractionTime1;
    private final long extractionTime2;

    /**
     * The parameters take min before max, although the fields declare max first. So the arguments
     * 2, 4 give min 2 and max 4.
     */
    JungleExtractionType(BarrelUpgrade mainUpgrade, BarrelUpgrade secondaryUpgrade, LongData.Type timerDataType,
                         LongData.Type countDataType, int min, int max, long extractionTime1, long extractionTime2) {
        this.mainUpgrade = mainUpgrade;
        this.secondaryUpgrade = secondaryUpgrade;
        this.timerDataType = timerDataType;
        this.countDataType = countDataType;
        this.max = max;
        this.min = min;
        this.extractionTime1 = extractionTime1;
        this.extractionTime2 = extractionTime2;
    }

    public BarrelUpgrade getMainUpgrade() {
        return mainUpgrade;
    }

    public BarrelUpgrade getSecondaryUpgrade() {
        return secondaryUpgrade;
    }

    public LongData.Type getTimerDataType() {
        return timerDataType;
    }

    public LongData.Type getCountDataType() {
        return countDataType;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * Uses the upper bound of the range. For WELL this is 4 times whatever
     * ModelUtils.getDiamondPrice returns for userData.
     */
    public long getPrice(UserData userData) {
        return max * ModelUtils.getDiamondPrice(userData);
    }

    /**
     * The total is the sum of both durations. For example, TRAILER gives 3 h + 7 h = 36,000,000 ms
     * and PUMP gives 4 h + 3 h = 25,200,000 ms.
     */
    public long getExtractionTime() {
        return extractionTime1 + extractionTime2;
    }
}
