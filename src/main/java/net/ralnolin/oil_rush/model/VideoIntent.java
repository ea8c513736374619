/*
 * Each constant ties a case speed-up reward to the CaseSlot it applies to, and getCaseSlot returns
 * that slot.
 */
package net.ralnolin.oil_rush.model;

/**
 * What a watched rewarded video pays for.
 */
public enum VideoIntent {
    SPEED_UP_CASE_SLOT_1(CaseSlot.SLOT_1),
    SPEED_UP_CASE_SLOT_2(CaseSlot.SLOT_2),
    SPEED_UP_CASE_SLOT_3(CaseSlot.SLOT_3);

    private final CaseSlot caseSlot;

    VideoIntent(CaseSlot caseSlot) {
        this.caseSlot = caseSlot;
    }

    public CaseSlot getCaseSlot() {
        return caseSlot;
    }
}
