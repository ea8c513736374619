/*
 * Checks BarrelUpgrade and jungle prices against the stored purchase counts and barrel volume. The
 * first test starts AndroidLauncher so UserData.get() works, then zeroes each count it reads
 * before stepping them up. The second test uses only enum data: upgrade names, declaration order
 * and the diamond flag.
 */
package net.ralnolin.oil_rush.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import net.ralnolin.oil_rush.AndroidLauncher;
import net.ralnolin.oil_rush.ShadowAndroidGraphics;

/**
 * Upgrade and jungle prices over the stored counts; AndroidLauncher is started for Gdx.app (UserData).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class BarrelUpgradeTest {

    @Test
    public void pricesGrowWithPurchasesAndTheDiamondPriceAndUnlockAfterTheDependency() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        UserData userData = UserData.get();
        // These counts are zeroed so stored data from elsewhere cannot shift the prices.
        userData.setLong(LongData.Type.BARREL_BARREL, 0);
        userData.setLong(LongData.Type.JUNGLE_WELL, 0);
        userData.setLong(LongData.Type.BARREL_VOLUME, 0);

        // With nothing bought the price is 40, and BARREL_PETROL stays locked until one
        // BARREL_BARREL has been bought.
        assertEquals(40, BarrelUpgrade.BARREL_BARREL.getPrice(userData));
        assertFalse(BarrelUpgrade.BARREL_PETROL.isUnlocked(userData));
        userData.setLong(LongData.Type.BARREL_BARREL, 1);
        // 40 x 1.2f ceils to 49
        assertEquals(49, BarrelUpgrade.BARREL_BARREL.getPrice(userData));
        // The base price stays 40 whatever the purchase count.
        assertEquals(40, BarrelUpgrade.BARREL_BARREL.getBasePrice(userData));
        assertTrue(BarrelUpgrade.BARREL_PETROL.isUnlocked(userData));

        // jungle prices follow the diamond price, a barrel's worth: 100, then 200
        assertEquals(3200, BarrelUpgrade.JUNGLE_WELL.getPrice(userData));
        // Raising BARREL_VOLUME to 100 doubles the jungle well price, from 3200 to 6400.
        userData.setLong(LongData.Type.BARREL_VOLUME, 100);
        assertEquals(6400, BarrelUpgrade.JUNGLE_WELL.getPrice(userData));
        userData.setLong(LongData.Type.JUNGLE_WELL, 1);
        // Buying one well then raises it from 6400 to 7700.
        assertEquals(7700, BarrelUpgrade.JUNGLE_WELL.getPrice(userData));
        assertEquals(4 * 200, JungleExtractionType.WELL.getPrice(userData));
    }

    @Test
    public void caveUpgradesAfterItsPumpAreBoughtWithDiamonds() {
        for (BarrelUpgrade upgrade : BarrelUpgrade.values()) {
            // This relies on declaration order: every CAVE_ upgrade declared after CAVE_PUMP must
            // be priced in diamonds.
            if (upgrade.name().startsWith("CAVE_") && upgrade.ordinal() > BarrelUpgrade.CAVE_PUMP.ordinal()) {
                assertTrue(upgrade.name(), upgrade.isDiamond());
            }
        }
    }
}
