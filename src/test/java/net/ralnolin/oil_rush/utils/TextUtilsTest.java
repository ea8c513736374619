/*
 * Checks three TextUtils number formats. Full numbers group digits by three with spaces and keep
 * the sign. The rounded form switches to K, M and B from ten thousand, with at most two decimals.
 * The short form switches from a thousand, with one decimal.
 */
package net.ralnolin.oil_rush.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilsTest {

    @Test
    public void numberStringGroupsDigitsByThree() {
        assertEquals("0", TextUtils.getNumberString(0));
        assertEquals("999", TextUtils.getNumberString(999));
        assertEquals("1 000", TextUtils.getNumberString(1000));
        assertEquals("1 234 567", TextUtils.getFormattedNumber(1234567));
        assertEquals("-12 345", TextUtils.getNumberString(-12345));
    }

    @Test
    public void roundedNumberStringCutsToTwoDecimalsFromTenThousand() {
        assertEquals("9 999", TextUtils.getRoundedNumberString(9999));
        assertEquals("10K", TextUtils.getRoundedNumberString(10000));
        // 1239999 is 1.239999M, which is cut rather than rounded to 1.23M. The same cut keeps
        // 999999 at 999.99K instead of turning it into 1M.
        assertEquals("1.23M", TextUtils.getRoundedNumberString(1239999));
        assertEquals("1.5B", TextUtils.getRoundedNumberString(1500000000L));
        assertEquals("999.99K", TextUtils.getRoundedNumberString(999999));
    }

    @Test
    public void shortRoundedNumberStringKeepsOneDecimalFromAThousand() {
        assertEquals("999", TextUtils.getShortRoundedNumberString(999));
        // 1299 is cut to 1.2K. When the decimal would be zero it is dropped, as 12000 gives 12K.
        assertEquals("1.2K", TextUtils.getShortRoundedNumberString(1299));
        assertEquals("12K", TextUtils.getShortRoundedNumberString(12000));
        assertEquals("3M", TextUtils.getShortRoundedNumberString(3000000));
    }
}
