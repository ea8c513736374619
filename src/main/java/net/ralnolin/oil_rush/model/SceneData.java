/*
 * Each location constant pairs the face type its advisor dialog uses with the ordered list of
 * BarrelUpgrade constants sold there. LocationScene builds its upgrades layout and button only
 * when this list is non-empty, and it sets the face type on the FaceDialog during training.
 */
package net.ralnolin.oil_rush.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.ralnolin.oil_rush.layouts.FaceDialog;

/**
 * The locations: the advisor's face and the upgrades sold there.
 */
public enum SceneData {
    HOME(FaceDialog.Type.HOME, Arrays.asList(
            BarrelUpgrade.BARREL_BARREL, BarrelUpgrade.BARREL_PETROL, BarrelUpgrade.BARREL_PETROL_SALE,
            BarrelUpgrade.BARREL_OILS, BarrelUpgrade.BARREL_OILS_SALE, BarrelUpgrade.BARREL_STATION,
            BarrelUpgrade.BARREL_STOCK, BarrelUpgrade.BARREL_DELIVERY, BarrelUpgrade.BARREL_OILBASES,
            BarrelUpgrade.BARREL_FACTORY, BarrelUpgrade.BARREL_BANK, BarrelUpgrade.BARREL_SELLER,
            BarrelUpgrade.BARREL_BRAND)),
    /**
     * This empty list makes LocationScene skip both the upgrades button and the layout for the
     * bank.
     */
    BANK(FaceDialog.Type.BANK, Collections.<BarrelUpgrade>emptyList()),
    /**
     * The jungle reuses the HOME face rather than having one of its own.
     */
    JUNGLE(FaceDialog.Type.HOME, Arrays.asList(
            BarrelUpgrade.JUNGLE_WELL, BarrelUpgrade.JUNGLE_WELL_CARRIAGE, BarrelUpgrade.JUNGLE_TRAILER_RAILS,
            BarrelUpgrade.JUNGLE_TRAILER, BarrelUpgrade.JUNGLE_PUMP, BarrelUpgrade.JUNGLE_PIPE,
            BarrelUpgrade.JUNGLE_PUMP_CARRIAGE, BarrelUpgrade.JUNGLE_ECOLOGY));

    private final FaceDialog.Type faceType;
    private final List<BarrelUpgrade> upgrades;

    SceneData(FaceDialog.Type faceType, List<BarrelUpgrade> upgrades) {
        this.faceType = faceType;
        // Arrays.asList already fixes the size but still allows set(); the wrapper blocks that as
        // well.
        this.upgrades = Collections.unmodifiableList(upgrades);
    }

    public FaceDialog.Type getFaceType() {
        return faceType;
    }

    /**
     * UpgradesLayout and updateUpgradeVisibility both receive the upgrades in this order.
     */
    public List<BarrelUpgrade> getUpgrades() {
        return upgrades;
    }
}
