package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralnolin.oil_rush.dialogs.callbacks.PrizeItem;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.ConstructorPart;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.PlatformType;
import net.ralnolin.oil_rush.model.Prize;
import net.ralnolin.oil_rush.model.UserData;

/**
 * What a case gives. Each case type has a prize table drawn by probability, a number of draws and
 * a chance of one constructor part besides.
 */
public class PrizeUtils {

    /**
     * Each table's probabilities add up to 1, though drawPrize scales by their sum, so they need
     * not.
     */
    private static final List<PrizeItem> WOOD_PRIZES = Arrays.asList(
            new PrizeItem(0.5f, 500, 0, 0, 0, 0, "casino_money"),
            new PrizeItem(0.3f, 0, 300, 0, 0, 0, "oil"),
            new PrizeItem(0.2f, 0, 0, 1, 0, 0, "dialog_diamonds"));
    private static final List<PrizeItem> SILVER_PRIZES = Arrays.asList(
            new PrizeItem(0.5f, 5000, 0, 0, 0, 0, "casino_money"),
            new PrizeItem(0.3f, 0, 3000, 0, 0, 0, "oil"),
            new PrizeItem(0.2f, 0, 0, 3, 0, 0, "dialog_diamonds"));
    private static final List<PrizeItem> GOLD_PRIZES = Arrays.asList(
            new PrizeItem(0.4f, 50000, 0, 0, 0, 0, "casino_money"),
            new PrizeItem(0.3f, 0, 30000, 0, 0, 0, "oil"),
            new PrizeItem(0.3f, 0, 0, 10, 0, 0, "dialog_diamonds"));

    public static List<PrizeItem> getPrizeTable(CaseType caseType) {
        // Any type other than SILVER or GOLD draws from the wood table.
        switch (caseType) {
            case SILVER:
                return SILVER_PRIZES;
            case GOLD:
                return GOLD_PRIZES;
            default:
                return WOOD_PRIZES;
        }
    }

    /**
     * One draw from the table for each step of the case type (1 to 3), and a random part with a
     * chance of 0.1, 0.25 or 0.4.
     */
    public static List<Prize> getPrizesForCase(UserData userData, PlatformType platformType, CaseType caseType) {
        List<Prize> prizes = new ArrayList<>();
        List<PrizeItem> table = getPrizeTable(caseType);
        // ordinal + 1 draws, so the order of CaseType sets how many prizes a case gives.
        for (int i = 0; i <= caseType.ordinal(); i++) {
            // Draws are independent, so the same prize may come more than once.
            prizes.add(new Prize(drawPrize(table, MathUtils.random())));
        }
        float partChance = caseType == CaseType.GOLD ? 0.4f : caseType == CaseType.SILVER ? 0.25f : 0.1f;
        if (MathUtils.random() < partChance) {
            ConstructorPart[] parts = ConstructorPart.values();
            // MathUtils.random(int) includes its bound, so length - 1 keeps the index in range;
            // every part is equally likely.
            prizes.add(new Prize(parts[MathUtils.random(parts.length - 1)]));
        }
        return prizes;
    }

    /**
     * The item where roll (0 to 1) falls among the items' probabilities laid end to end and
     * scaled to 1.
     */
    public static PrizeItem drawPrize(List<PrizeItem> table, float roll) {
        float total = 0;
        for (PrizeItem item : table) {
            total += item.getProbability();
        }
        // Example: roll 0.6 on the wood table leaves 0.1 after money and -0.2 after oil, so oil is
        // drawn.
        float point = roll * total;
        for (PrizeItem item : table) {
            point -= item.getProbability();
            if (point < 0) {
                return item;
            }
        }
        // Reached when float rounding leaves the point at 0 or above after the last item, as roll
        // 1 can; an empty table throws here.
        return table.get(table.size() - 1);
    }

    /**
     * Adds a reward's money, oil and diamonds to the player's and shows them on the scene, or
     * keeps a part (named when the case dialog closes, CaseController.showPartDialogs).
     */
    public static void applyPrize(UserData userData, LocationScene scene, Prize prize) {
        PrizeItem prizeItem = prize.getPrizeItem();
        if (prize.getPart() != null) {
            // A part only raises that part's count; the counters are refreshed only for table
            // prizes.
            userData.append(prize.getPart().getCountDataType(), 1L);
        }
        if (prizeItem != null) {
            userData.append(LongData.Type.MONEY_COUNT, prizeItem.getMoney());
            userData.append(LongData.Type.OIL_COUNT, prizeItem.getOil());
            userData.append(LongData.Type.DIAMONDS_COUNT, prizeItem.getDiamonds());
            // Both counters refresh even when the prize holds none of that currency.
            scene.updateMoneyCounter(true);
            scene.updateDiamondCounter(true);
        }
    }
}
