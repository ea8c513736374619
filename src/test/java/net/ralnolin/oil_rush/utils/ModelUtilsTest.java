/*
 * Checks ModelUtils.roundPrice: 0 and 49 stay as they are, and larger prices keep two leading
 * digits rounded half up, so 121 gives 120, 125 gives 130, and 9960 carries over into 10000.
 */
package net.ralnolin.oil_rush.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelUtilsTest {

    @Test
    public void roundPriceKeepsTwoLeadingDigitsHalfUp() {
        assertEquals(0, ModelUtils.roundPrice(0));
        assertEquals(49, ModelUtils.roundPrice(49));
        assertEquals(120, ModelUtils.roundPrice(121));
        assertEquals(130, ModelUtils.roundPrice(125));
        assertEquals(6000000, ModelUtils.roundPrice(6000001));
        assertEquals(10000, ModelUtils.roundPrice(9960));
    }
}
