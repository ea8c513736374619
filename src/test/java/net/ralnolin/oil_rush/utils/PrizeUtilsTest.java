/*
 * Checks the prize logic of PrizeUtils and PrizeItem. The first test opens every case type many
 * times and checks that each non-part prize comes from that case's table. The second test feeds
 * fixed rolls to drawPrize to show how probabilities are weighed. The third test checks
 * PrizeItem's rule of exactly one positive amount, and what it derives from that amount.
 */
package net.ralnolin.oil_rush.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

import org.junit.Test;

import java.util.List;

import net.ralnolin.oil_rush.dialogs.callbacks.PrizeItem;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.PlatformType;
import net.ralnolin.oil_rush.model.Prize;

public class PrizeUtilsTest {

    @Test
    public void casesGiveDrawsFromTheirTableAndSometimesAPart() {
        // Seeding libGDX's shared generator makes the draws, and so the part count checked at the
        // end, the same on every run.
        MathUtils.random = new RandomXS128(7);
        int parts = 0;
        for (CaseType caseType : CaseType.values()) {
            List<PrizeItem> table = PrizeUtils.getPrizeTable(caseType);
            for (int i = 0; i < 200; i++) {
                int items = 0;
                for (Prize prize : PrizeUtils.getPrizesForCase(null, PlatformType.ANDROID, caseType)) {
                    if (prize.getPart() != null) {
                        parts++;
                    } else {
                        assertTrue(table.contains(prize.getPrizeItem()));
                        items++;
                    }
                }
                // Parts are counted apart, so the table draws number ordinal + 1: one for the
                // first case type, two for the second, and so on.
                assertEquals(caseType.ordinal() + 1, items);
            }
        }
        assertTrue(parts > 0 && parts < 600);
    }

    @Test
    public void drawFollowsTheProbabilities() {
        PrizeItem rare = new PrizeItem(0.1f, 1, 0, 0, 0, 0, "casino_money");
        PrizeItem common = new PrizeItem(0.3f, 0, 1, 0, 0, 0, "oil");
        List<PrizeItem> table = java.util.Arrays.asList(rare, common);
        // The weights 0.1 and 0.3 add up to 0.4, and the roll is scaled to that sum, so the rare
        // item covers rolls below 0.1 / 0.4 = 0.25. That is why 0.24 picks it and 0.26 picks the
        // common one.
        assertEquals(rare, PrizeUtils.drawPrize(table, 0f));
        assertEquals(rare, PrizeUtils.drawPrize(table, 0.24f));
        assertEquals(common, PrizeUtils.drawPrize(table, 0.26f));
        assertEquals(common, PrizeUtils.drawPrize(table, 0.9999f));
    }

    @Test
    public void prizeItemHoldsExactlyOnePositiveBonus() {
        PrizeItem diamonds = new PrizeItem(1f, 0, 0, 1500, 0, 0, "dialog_diamonds");
        // 1500 is shown in the short form with one decimal, as 1.5K.
        assertEquals("1.5K", diamonds.getBonus());
        assertEquals("diamondsprizedialog", diamonds.getTextureName());
        // With only the fifth amount set, the texture name comes from that amount's slot even
        // though the last argument is empty.
        assertEquals("goldslot", new PrizeItem(1f, 0, 0, 0, 2, 0, "").getTextureName());
        // The constructor throws for two positive amounts, for no amount at all, and for a
        // positive amount next to a negative one.
        expectThrow(() -> new PrizeItem(1f, 10, 0, 0, 0, 5, "casino_money"));
        expectThrow(() -> new PrizeItem(1f, 0, 0, 0, 0, 0, "casino_money"));
        expectThrow(() -> new PrizeItem(1f, 5, -5, 0, 0, 0, "casino_money"));
        // a negative amount alone passes the constructor, but has no bonus to show
        PrizeItem negative = new PrizeItem(1f, -5, 0, 0, 0, 0, "casino_money");
        assertEquals("", negative.getBonus());
        expectThrow(negative::getTextureName);
    }

    /**
     * The test passes only if a RuntimeException comes out. A Runnable cannot throw a checked
     * exception, and an Error would pass through and fail the test.
     */
    private static void expectThrow(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException expected) {
            return;
        }
        fail("no exception");
    }
}
