package net.ralnolin.oil_rush.model;

/**
 * The three case slots at home and where each keeps its case.
 */
public enum CaseSlot {
    /**
     * Each slot needs its own pair of keys, or two slots would overwrite each other's case.
     */
    SLOT_1(LongData.Type.CASE_SLOT_1_TYPE, LongData.Type.CASE_SLOT_1_OPEN_TIME),
    SLOT_2(LongData.Type.CASE_SLOT_2_TYPE, LongData.Type.CASE_SLOT_2_OPEN_TIME),
    SLOT_3(LongData.Type.CASE_SLOT_3_TYPE, LongData.Type.CASE_SLOT_3_OPEN_TIME);

    private final LongData.Type typeDataType;
    private final LongData.Type openTimeDataType;

    CaseSlot(LongData.Type typeDataType, LongData.Type openTimeDataType) {
        this.typeDataType = typeDataType;
        this.openTimeDataType = openTimeDataType;
    }

    /**
     * CaseType ordinal + 1, 0 when the slot is empty.
     */
    public LongData.Type getTypeDataType() {
        return typeDataType;
    }

    /**
     * Wall-clock ms when the opening started, 0 when not started.
     */
    public LongData.Type getOpenTimeDataType() {
        return openTimeDataType;
    }
}
