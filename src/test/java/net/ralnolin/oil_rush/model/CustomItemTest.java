package net.ralnolin.oil_rush.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomItemTest {

    @Test
    public void purchaseSkinsTakeFlagAndPriceFromTheirPurchase() {
        // PumpType is loaded first here: its purchase constants must not need PumpType back
        assertTrue(PumpType.GOLD_DOUBLE.isPrem());
        assertFalse(PumpType.NORMAL.isPrem());
        // The skin's owned flag is the purchase's flag, and its price is the purchase's price.
        assertEquals(PurchaseType.DOUBLE_GOLD_PUMP.getDataType(), PumpType.GOLD_DOUBLE.getBooleanDataType());
        assertEquals(PurchaseType.DOUBLE_GOLD_PUMP.getPrice(), PumpType.GOLD_DOUBLE.getPrice(), 0f);
        assertEquals(PurchaseType.SILVER_BARREL.getDataType(), CustomBarrelType.SILVER.getBooleanDataType());
        // each purchase sets a flag of its own
        java.util.Set<BooleanData.Type> flags = new java.util.HashSet<>();
        for (PurchaseType purchaseType : PurchaseType.values()) {
            // Set.add returns false for a flag already seen, so two purchases that share one flag
            // fail here.
            assertTrue(flags.add(purchaseType.getDataType()));
        }
    }
}
