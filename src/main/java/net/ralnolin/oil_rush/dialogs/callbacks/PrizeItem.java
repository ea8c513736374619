/*
 * Describes one prize with a draw probability and exactly one positive reward amount among money,
 * oil, diamonds, gold tokens and silver tokens. The constructor enforces this single-reward rule.
 * The getters that format the reward, name it or pick its texture all branch on which amount is
 * positive.
 */
package net.ralnolin.oil_rush.dialogs.callbacks;

import net.ralnolin.oil_rush.utils.StringAssistant;
import net.ralnolin.oil_rush.utils.TextUtils;

public class PrizeItem {

    private final float probability;
    private final long money;
    private final long oil;
    private final long diamonds;
    private final long goldTokens;
    private final long silverTokens;
    private final String labelName;

    public PrizeItem(float probability, long money, long oil, long diamonds, long goldTokens, long silverTokens, String labelName) {
        // Running total of the amounts checked so far; each field goes through checkData before it
        // is added, so a second positive amount is caught. Example: with money 100 and diamonds
        // 50, the total is 100 when diamonds is checked, and the constructor throws.
        long sumBonusValue = 0;

        this.probability = probability;
        this.money = money;
        checkData(sumBonusValue, money);
        sumBonusValue += money;

        this.oil = oil;
        checkData(sumBonusValue, oil);
        sumBonusValue += oil;

        this.diamonds = diamonds;
        checkData(sumBonusValue, diamonds);
        sumBonusValue += diamonds;

        this.goldTokens = goldTokens;
        checkData(sumBonusValue, goldTokens);
        sumBonusValue += goldTokens;

        this.silverTokens = silverTokens;
        checkData(sumBonusValue, silverTokens);
        sumBonusValue += silverTokens;

        // A total of zero means no amount was positive, as when every argument is 0, and that case
        // is rejected too.
        if (sumBonusValue == 0) {
            throw new RuntimeException("no one bonus provided!");
        }

        this.labelName = labelName;
    }

    /**
     * Throws only when an earlier amount already made the total positive and this amount is
     * positive as well; zero amounts always pass.
     */
    private void checkData(long sumBonusValue, long bonusValue) {
        if (sumBonusValue > 0 && bonusValue > 0) {
            throw new RuntimeException("only one bonus allowed!");
        }
    }

    public float getProbability() {
        return probability;
    }

    public long getMoney() {
        return money;
    }

    public long getOil() {
        return oil;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public long getGoldTokens() {
        return goldTokens;
    }

    public long getSilverTokens() {
        return silverTokens;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Returns the positive amount in short rounded form, or an empty string when none is positive.
     * Silver is tested before gold, unlike the constructor order, but that cannot change the
     * result while only one amount is positive.
     */
    public String getBonus() {
        return money > 0 ?
                TextUtils.getShortRoundedNumberString(money) :
                oil > 0 ?
                        TextUtils.getShortRoundedNumberString(oil) :
                        diamonds > 0 ?
                                TextUtils.getShortRoundedNumberString(diamonds) :
                                silverTokens > 0 ?
                                        TextUtils.getShortRoundedNumberString(silverTokens) :
                                        goldTokens > 0 ?
                                                TextUtils.getShortRoundedNumberString(goldTokens) :
                                                "";
    }

    /**
     * Looks up the localized name of the positive reward, testing the amounts in the same order as
     * getBonus.
     */
    public String getBonusDescription() {
        StringAssistant stringAssistant = StringAssistant.get();
        return
                money > 0 ?
                        stringAssistant.getString("casino_money") :
                        oil > 0 ?
                                stringAssistant.getString("oil") :
                                diamonds > 0 ?
                                        stringAssistant.getString("dialog_diamonds") :
                                        silverTokens > 0 ?
                                                stringAssistant.getString("casino_silver_tokens") :
                                                goldTokens > 0 ?
                                                        stringAssistant.getString("casino_gold_tokens") :
                                                        "";
    }

    /**
     * Unlike getBonus, this throws rather than falling back when no amount is positive.
     */
    public String getTextureName() {
        String textureName;
        if (money > 0) {
            textureName = "slotbaks";
        } else if (oil > 0) {
            textureName = "dropprizedialog";
        } else if (diamonds > 0) {
            textureName = "diamondsprizedialog";
        } else if (silverTokens > 0) {
            textureName = "silverslot";
        } else if (goldTokens > 0) {
            textureName = "goldslot";
        } else {
            throw new RuntimeException("prize texture not  found");
        }
        return textureName;
    }
}
