package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.math.MathUtils;

import net.ralnolin.oil_rush.model.BarrelUpgrade;
import net.ralnolin.oil_rush.model.CustomBarrelType;
import net.ralnolin.oil_rush.model.JungleExtractionType;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PumpType;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.UpgradeInfo;
import net.ralnolin.oil_rush.model.UserData;

/**
 * Game rules over UserData: the barrel, the chosen skins, upgrades, prices and the jungle diamond
 * extraction. Times are wall-clock ms.
 */
public class ModelUtils {

    /**
     * What the barrel holds and gets per pump before any upgrade.
     */
    public static final long BASE_VOLUME = 100;
    public static final long BASE_FILL_RATE = 1;

    public static CustomBarrelType getCurrentBarrelType(UserData userData) {
        // CURRENT_BARREL stores the ordinal; the default 0 selects the first type, so reordering
        // the enum changes saved choices.
        return CustomBarrelType.values()[(int) userData.getLong(LongData.Type.CURRENT_BARREL)];
    }

    public static PumpType getCurrentPumpType(UserData userData) {
        return PumpType.values()[(int) userData.getLong(LongData.Type.CURRENT_PUMP)];
    }

    public static void setCurrentPumpType(UserData userData, PumpType pumpType) {
        userData.setLong(LongData.Type.CURRENT_PUMP, pumpType.ordinal());
    }

    public static long getBarrelVolume(UserData userData) {
        // (100 + bought volume) times the skin's multiplier, truncated: 150 × 1.5 gives 225.
        return (long) ((BASE_VOLUME + userData.getLong(LongData.Type.BARREL_VOLUME))
                * getCurrentBarrelType(userData).getVolumeMultiplier());
    }

    /**
     * Oil in the barrel: the stored oil plus auto extraction for each whole second since it was
     * last counted, up to the volume.
     */
    public static long getBarrelOil(UserData userData, long now) {
        long oil = userData.getLong(LongData.Type.BARREL_OIL);
        long time = userData.getLong(LongData.Type.BARREL_TIME);
        if (time > 0 && now > time) {
            // Only whole seconds count: 2 500 ms at 4 per second adds 8. The cap at the volume
            // applies to the result, not to the stored value.
            oil += (now - time) / 1000 * userData.getLong(LongData.Type.BARREL_AUTO_EXTRACTION);
        }
        return Math.min(oil, getBarrelVolume(userData));
    }

    /**
     * Stores the oil counted up to now; the time moves on by whole seconds only, so the part of a
     * second already begun is not lost.
     */
    private static long countBarrelOil(UserData userData, long now) {
        long oil = getBarrelOil(userData, now);
        long time = userData.getLong(LongData.Type.BARREL_TIME);
        userData.setLong(LongData.Type.BARREL_OIL, oil);
        // With 2 500 ms elapsed the time moves on by 2 000 ms, keeping 500 ms toward the next
        // second; with no earlier time it starts at now.
        userData.setLong(LongData.Type.BARREL_TIME, time > 0 && now > time ? now - (now - time) % 1000 : now);
        return oil;
    }

    public static void pumpBarrel(UserData userData, long now) {
        // Counting first folds in the auto extraction and moves the time on, so the pump's fill
        // goes on top and nothing is counted twice.
        long oil = countBarrelOil(userData, now);
        // Rounded to the nearest whole: (1 + 2) × 1.5 = 4.5 gives 5.
        long fill = Math.round((BASE_FILL_RATE + userData.getLong(LongData.Type.BARREL_FILL_RATE))
                * getCurrentBarrelType(userData).getFillingMultiplier());
        // The pumped oil is capped at the volume like the extracted oil.
        userData.setLong(LongData.Type.BARREL_OIL, Math.min(oil + fill, getBarrelVolume(userData)));
    }

    /**
     * Moves the barrel's oil to OIL_COUNT and returns the amount moved.
     */
    public static long useBarrel(UserData userData, long now) {
        long oil = countBarrelOil(userData, now);
        // Counted first so oil extracted since the last count moves too, and the time moves on so
        // it is not extracted again.
        userData.setLong(LongData.Type.BARREL_OIL, 0);
        userData.append(LongData.Type.OIL_COUNT, oil);
        return oil;
    }

    /**
     * When auto extraction fills the barrel; -1 when it is full already or nothing fills it.
     */
    public static long getBarrelFullTime(UserData userData, long now) {
        long autoExtraction = userData.getLong(LongData.Type.BARREL_AUTO_EXTRACTION);
        long volume = getBarrelVolume(userData);
        if (autoExtraction <= 0 || getBarrelOil(userData, now) >= volume) {
            return -1;
        }
        long time = userData.getLong(LongData.Type.BARREL_TIME);
        // Measured from the stored oil and time, because auto extraction runs from BARREL_TIME and
        // not from now.
        long missing = volume - userData.getLong(LongData.Type.BARREL_OIL);
        // Whole seconds rounded up: 10 missing at 3 per second needs 4 s, so the time plus 4 000
        // ms.
        return (time > 0 ? time : now) + (missing + autoExtraction - 1) / autoExtraction * 1000;
    }

    /**
     * Adds what one purchase of the upgrade gives to the barrel totals; the purchase count is
     * raised by the caller.
     */
    public static void applyUpgrade(UserData userData, UpgradeInfo upgradeInfo) {
        // Oil is counted at the old rates and volume first, so the new auto extraction rate
        // applies only from now on.
        countBarrelOil(userData, System.currentTimeMillis());
        userData.append(LongData.Type.BARREL_VOLUME, upgradeInfo.getVolumeUpgrade());
        userData.append(LongData.Type.BARREL_FILL_RATE, upgradeInfo.getFillRateUpgrade());
        userData.append(LongData.Type.BARREL_AUTO_EXTRACTION, upgradeInfo.getAutoExtractionUpgrade());
    }

    /**
     * Upgrades bought, every purchase counted.
     */
    public static int getPurchaseCount(UserData userData) {
        long count = 0;
        for (BarrelUpgrade upgrade : BarrelUpgrade.values()) {
            count += upgrade.getBuyCount(userData);
        }
        return (int) count;
    }

    /**
     * True when every upgrade sold in the game's locations was bought.
     */
    public static boolean hasAllPurchases(UserData userData) {
        for (SceneData sceneData : SceneData.values()) {
            for (BarrelUpgrade upgrade : sceneData.getUpgrades()) {
                // One purchase of each is enough; an upgrade bought several times counts once
                // here.
                if (upgrade.getBuyCount(userData) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Money one diamond is worth: a barrel full of oil, before the skin's multiplier, so it grows
     * with the player's barrel.
     */
    public static long getDiamondPrice(UserData userData) {
        // Example: 100 base plus 50 bought volume makes a diamond worth 150.
        return BASE_VOLUME + userData.getLong(LongData.Type.BARREL_VOLUME);
    }

    /**
     * Keeps the two leading digits, rounded half up: 49 stays 49, 6000001 becomes 6000000.
     */
    public static long roundPrice(long price) {
        long unit = 1;
        // unit grows until price / unit is below 100: 6 000 001 needs 100 000. Adding unit / 2
        // rounds half up: 1 250 gives 1 300.
        while (price / unit >= 100) {
            unit *= 10;
        }
        return (price + unit / 2) / unit * unit;
    }

    /**
     * Ms left until the running extraction ends, 0 when none runs.
     */
    public static long getDiamondExtractionTimer(JungleExtractionType extractionType) {
        long end = UserData.get().getLong(extractionType.getTimerDataType());
        // An end already past, or 0 when never started, gives 0.
        return Math.max(end - System.currentTimeMillis(), 0);
    }

    /**
     * Diamonds waiting to be collected; 0 while the extraction still runs.
     */
    public static long getDiamondExtractedCount(JungleExtractionType extractionType) {
        if (getDiamondExtractionTimer(extractionType) > 0) {
            // The count is drawn when the run starts, so it stays hidden until the timer ends.
            return 0;
        }
        return UserData.get().getLong(extractionType.getCountDataType());
    }

    /**
     * Moves the extracted diamonds to DIAMONDS_COUNT.
     */
    public static void yieldDiamonds(JungleExtractionType extractionType) {
        UserData userData = UserData.get();
        long count = getDiamondExtractedCount(extractionType);
        userData.append(LongData.Type.DIAMONDS_COUNT, count);
        userData.setLong(extractionType.getCountDataType(), 0);
    }

    /**
     * Starts a run: it ends after the extraction time and gives min to max diamonds.
     */
    public static void startExtractDiamonds(JungleExtractionType extractionType) {
        UserData userData = UserData.get();
        userData.setLong(extractionType.getTimerDataType(),
                System.currentTimeMillis() + extractionType.getExtractionTime());
        // Drawn now with both ends included, and kept until yieldDiamonds collects it.
        userData.setLong(extractionType.getCountDataType(),
                MathUtils.random(extractionType.getMin(), extractionType.getMax()));
    }
}
