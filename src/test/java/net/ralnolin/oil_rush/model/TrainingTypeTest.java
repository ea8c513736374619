package net.ralnolin.oil_rush.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrainingTypeTest {

    @Test
    public void homeTrainingRunsFromHelp00ThroughThePumpStep() {
        assertEquals(TrainingType.HELP_05, TrainingType.HELP_00.getNext());
        assertEquals(TrainingType.HELP_06, TrainingType.HELP_05.getNext());
        assertTrue(TrainingType.HELP_06.isUseRightPumpHand());
        assertNull(TrainingType.HELP_06.getNext());
        assertNull(TrainingType.HELP_22.getNext());
    }
}
