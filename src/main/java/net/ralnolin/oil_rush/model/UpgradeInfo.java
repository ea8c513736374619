/*
 * Describes one purchasable upgrade: whether it is unlocked and what it costs for the given player
 * data, its text and image keys, the LongData key it is stored under, and the volume, fill-rate
 * and auto-extraction bonuses it grants.
 */
package net.ralnolin.oil_rush.model;

import net.ralnolin.oil_rush.utils.StringAssistant;

/**
 * An upgrade offered in a location's UpgradesLayout.
 */
public interface UpgradeInfo {

    boolean isUnlocked(UserData userData);

    long getPrice(UserData userData);

    long getBasePrice(UserData userData);

    String getAboutTextId();

    String getNameTextId();

    String getNameImage();

    LongData.Type getLongDataType();

    boolean isReusable();

    String getBonusAboutText(StringAssistant stringAssistant);

    boolean isDiamond();

    long getVolumeUpgrade();

    long getFillRateUpgrade();

    long getAutoExtractionUpgrade();
}
