/*
 * Checks how CaseUtils.getSlotState sorts a case slot by its case and opening start time: no case
 * is EMPTY, a zero start is REST, a start less than the silver case's duration ago is COUNTDOWN,
 * and a start a full duration ago is READY.
 */
package net.ralnolin.oil_rush.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.ralnolin.oil_rush.model.CaseSlotState;
import net.ralnolin.oil_rush.model.CaseType;

public class CaseUtilsTest {

    @Test
    public void slotStateFollowsCaseAndOpeningTime() {
        long now = System.currentTimeMillis();
        long duration = CaseType.SILVER.getDuration();
        assertEquals(CaseSlotState.EMPTY, CaseUtils.getSlotState(null, now));
        assertEquals(CaseSlotState.REST, CaseUtils.getSlotState(CaseType.SILVER, 0));
        // Starting 60000 ms later than a full duration ago leaves one minute to wait.
        assertEquals(CaseSlotState.COUNTDOWN, CaseUtils.getSlotState(CaseType.SILVER, now - duration + 60000));
        assertEquals(CaseSlotState.READY, CaseUtils.getSlotState(CaseType.SILVER, now - duration));
        // a watched video moves the start back by SPEED_UP_MINUTES
        long speededUp = now - duration + 60000 - CaseUtils.SPEED_UP_MINUTES * 60000;
        // One minute is left here, so a SPEED_UP_MINUTES of one or more is enough to make the slot
        // READY.
        assertEquals(CaseSlotState.READY, CaseUtils.getSlotState(CaseType.SILVER, speededUp));
    }
}
