/*
 * Each constant ties one store product to the BooleanData flag it unlocks, its price, the name of
 * its store icon and the string keys of its title and description. Callers read these through
 * plain getters, and the enum keeps no state beyond these fixed fields.
 */
package net.ralnolin.oil_rush.model;

/**
 * Store purchases: the skins bought with real money. Uses nothing of CustomBarrelType or PumpType,
 * which read it while their own constants are built.
 */
public enum PurchaseType {
    /**
     * Prices rise from silver at 0.99 to double silver at 2.99, gold at 5.99 and double gold at
     * 7.99, and each pump costs the same as the matching barrel.
     */
    SILVER_BARREL(BooleanData.Type.BARREL_SILVER, 0.99f, "barrelforstoresilver",
            "barrel_type_silver_name", "barrel_type_silver_description"),
    GOLD_BARREL(BooleanData.Type.BARREL_GOLD, 5.99f, "barrelforstoregold",
            "barrel_type_gold_name", "barrel_type_gold_description"),
    DOUBLE_SILVER_BARREL(BooleanData.Type.BARREL_SILVER_DOUBLE, 2.99f, "barrelforstoredoublesilver",
            "barrel_type_double_silver_name", "barrel_type_double_silver_description"),
    DOUBLE_GOLD_BARREL(BooleanData.Type.BARREL_GOLD_DOUBLE, 7.99f, "barrelforstoredoublegold",
            "barrel_type_double_gold_name", "barrel_type_double_gold_description"),
    SILVER_PUMP(BooleanData.Type.PUMP_SILVER, 0.99f, "pumpsilver",
            "pump_type_silver_name", "pump_type_silver_description"),
    GOLD_PUMP(BooleanData.Type.PUMP_GOLD, 5.99f, "pumpgold",
            "pump_type_gold_name", "pump_type_gold_description"),
    DOUBLE_SILVER_PUMP(BooleanData.Type.PUMP_SILVER_DOUBLE, 2.99f, "pumpdoublesilver",
            "pump_type_double_silver_name", "pump_type_double_silver_description"),
    DOUBLE_GOLD_PUMP(BooleanData.Type.PUMP_GOLD_DOUBLE, 7.99f, "pumpdoublegold",
            "pump_type_double_gold_name", "pump_type_double_gold_description");

    private final BooleanData.Type dataType;
    /**
     * A float holds 0.99 only as the nearest float value, not as an exact decimal.
     */
    private final float price;
    private final String baseIcon;
    /**
     * Holds a key such as barrel_type_silver_name, not finished text; the same is true of the
     * description.
     */
    private final String titleText;
    private final String descriptionText;

    PurchaseType(BooleanData.Type dataType, float price, String baseIcon, String titleText, String descriptionText) {
        this.dataType = dataType;
        this.price = price;
        this.baseIcon = baseIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * The flag set once the purchase is paid.
     */
    public BooleanData.Type getDataType() {
        return dataType;
    }

    /**
     * Store price in dollars.
     */
    public float getPrice() {
        return price;
    }

    public String getBaseIcon() {
        return baseIcon;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }
}
