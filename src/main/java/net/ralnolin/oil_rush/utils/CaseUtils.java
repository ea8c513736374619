package net.ralnolin.oil_rush.utils;

import net.ralnolin.oil_rush.model.CaseSlot;
import net.ralnolin.oil_rush.model.CaseSlotState;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.UserData;

/**
 * The cases in the home slots: a slot holds a case type and the time its opening started.
 */
public class CaseUtils {

    /**
     * How much a watched video shortens an opening (the text "case_dialog_minus_minutes").
     */
    public static final long SPEED_UP_MINUTES = 30;

    /**
     * The case in the slot, null when it is empty.
     */
    public static CaseType getCaseForSlot(UserData userData, CaseSlot caseSlot) {
        long type = userData.getLong(caseSlot.getTypeDataType());
        // The type is stored as ordinal + 1 so that 0 can mean empty; reordering CaseType changes
        // which case a saved slot holds.
        return type == 0 ? null : CaseType.values()[(int) type - 1];
    }

    public static void putCase(UserData userData, CaseSlot caseSlot, CaseType caseType) {
        userData.setLong(caseSlot.getTypeDataType(), caseType.ordinal() + 1);
        // A new case starts unopened; clearing the old open time keeps it from reading as already
        // running or READY.
        userData.setLong(caseSlot.getOpenTimeDataType(), 0);
    }

    /**
     * Wall-clock ms when the opening started, 0 when it has not.
     */
    public static long getOpenCaseTime(UserData userData, CaseSlot caseSlot) {
        return userData.getLong(caseSlot.getOpenTimeDataType());
    }

    public static void startOpenCase(UserData userData, CaseSlot caseSlot) {
        userData.setLong(caseSlot.getOpenTimeDataType(), System.currentTimeMillis());
    }

    public static void clearSlot(UserData userData, CaseSlot caseSlot) {
        userData.setLong(caseSlot.getTypeDataType(), 0);
        userData.setLong(caseSlot.getOpenTimeDataType(), 0);
    }

    /**
     * Moves a running opening's start back by SPEED_UP_MINUTES.
     */
    public static void speedUp(UserData userData, CaseSlot caseSlot) {
        long start = getOpenCaseTime(userData, caseSlot);
        if (start > 0) {
            // 30 × 60 × 1000 = 1 800 000 ms earlier. An unopened slot (0) is left alone, so a
            // video never starts its countdown.
            userData.setLong(caseSlot.getOpenTimeDataType(), start - SPEED_UP_MINUTES * 60 * 1000);
        }
    }

    public static CaseSlotState getSlotState(UserData userData, CaseSlot caseSlot) {
        return getSlotState(getCaseForSlot(userData, caseSlot), getOpenCaseTime(userData, caseSlot));
    }

    public static CaseSlotState getSlotState(CaseType caseType, long startOpenTime) {
        if (caseType == null) {
            return CaseSlotState.EMPTY;
        }
        // An open time of 0 (never started) reads as REST.
        if (startOpenTime <= 0) {
            return CaseSlotState.REST;
        }
        // READY once the case's duration has passed since the start; a speed-up only moves the
        // start earlier.
        return System.currentTimeMillis() - startOpenTime < caseType.getDuration()
                ? CaseSlotState.COUNTDOWN : CaseSlotState.READY;
    }
}
