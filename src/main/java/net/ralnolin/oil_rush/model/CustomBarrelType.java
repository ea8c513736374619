/*
 * Defines the barrel variants as enum constants. Each constant fixes its price (two parts that
 * getPrice adds), a BooleanData.Type, texture and resource names, name and description string
 * keys, volume and filling multipliers, an optional PurchaseType, a diamond chance and a spine
 * flag. The four constants that carry a PurchaseType (SILVER, GOLD, SILVER_DOUBLE, GOLD_DOUBLE)
 * take their BooleanData.Type from that purchase. Four others override isDiamondPrice to flag a
 * diamond price. VALUES gives a fixed listing order that differs from declaration order.
 */
package net.ralnolin.oil_rush.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CustomBarrelType implements CustomItem {

    /**
     * Arguments follow the constructor order: price1, price2, boolean-data type, preview name,
     * resource name, name key, description key, volume multiplier, filling multiplier, purchase
     * type, diamond chance, spine. Here both price parts are 0, so getPrice returns 0, and both
     * multipliers are 1.
     */
    NORMAL(
            0,
            0,
            BooleanData.Type.BARREL_NORMAL,
            "barrelforstorehome",
            "barrelhome",
            "barrel_type_normal_name",
            "barrel_type_normal_description",
            1f, 1f, null, 0,
            false
    ), ZOMBIE(
            308,
            692,
            BooleanData.Type.BARREL_ZOMBIE,
            "barrelforstorezombie",
            "barrelzombie",
            "barrel_type_zombie_name",
            "barrel_type_zombie_description",
            1f, 1f, null, 0,
            false
    ), GIRL(
            883,
            1117,
            BooleanData.Type.BARREL_GIRL,
            "barrelforstoregirl",
            "barrelgirl",
            "barrel_type_girl_name",
            "barrel_type_girl_description",
            1f, 1f, null, 5000,
            false
    ), ACCELEROMETER(
            9896,
            10104,
            BooleanData.Type.BARREL_ACCELEROMETER,
            "barrelforstoreaccelerometer",
            "barrelaccelerometer",
            "barrel_type_accelerometer_name",
            "barrel_type_accelerometer_description",
            1.1f, 1.1f, null, 0,
            false
    ), CLICK(
            53747,
            146253,
            BooleanData.Type.BARREL_CLICK,
            "barrelforstoreclick",
            "barrelclick",
            "barrel_type_click_name",
            "barrel_type_click_description",
            1f, 1.2f, null, 0,
            false
    ), BLACK(
            4570723,
            5429277,
            BooleanData.Type.BARREL_BLACK,
            "barrelforstoreblack",
            "barrelblack",
            "barrel_type_black_name",
            "barrel_type_black_description",
            1.3f, 1f, null, 0,
            false
    ), BRONZE(
            4,
            6,
            BooleanData.Type.BARREL_BRONZE,
            "barrelforstorebronze",
            "barrelbronze",
            "barrel_type_bronze_name",
            "barrel_type_bronze_description",
            1.3f, 1.2f, null, 0,
            false
    ) {
        // BRONZE's getPrice is 4 + 6 = 10, flagged here as a diamond price. COWBOY, CACTUS and
        // BRONZE_DOUBLE carry the same override. Every other constant keeps the enum-level false.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, SILVER(
            0.99f,
            0,
            PurchaseType.SILVER_BARREL.getDataType(),
            "barrelforstoresilver",
            "barrelsilver",
            "barrel_type_silver_name",
            "barrel_type_silver_description",
            1.5f, 1.25f, PurchaseType.SILVER_BARREL, 0,
            false
    ), GOLD(
            5.99f,
            0,
            PurchaseType.GOLD_BARREL.getDataType(),
            "barrelforstoregold",
            "barrelgold",
            "barrel_type_gold_name",
            "barrel_type_gold_description",
            2f, 1.5f, PurchaseType.GOLD_BARREL, 0,
            false
    ), COWBOY(
            1,
            4,
            BooleanData.Type.BARREL_COWBOY,
            "barrelforstorecowboy",
            "barrelcowboy",
            "barrel_type_cowboy_name",
            "barrel_type_cowboy_description",
            1.1f, 1.1f, null, 100,
            false
    ) {
        // COWBOY's price is 1 + 4 = 5, and its diamond chance is 100.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, CACTUS(
            10,
            40,
            BooleanData.Type.BARREL_CACTUS,
            "barrelforstorecactus",
            "barrelcactus",
            "barrel_type_cactus_name",
            "barrel_type_cactus_description",
            1.25f, 1.25f, null,50,
            false
    ) {
        // CACTUS's price is 10 + 40 = 50, and its diamond chance is 50.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, AUTO(
            0,
            0,
            BooleanData.Type.BARREL_AUTO,
            "barrelforstoreauto",
            "barrel_auto",
            "barrel_type_auto_name",
            "barrel_type_auto_description",
            1f, 1f, null, 0,
            true
    ), FINGER(
            0,
            0,
            BooleanData.Type.BARREL_FINGER,
            "barrelforstorefinger",
            "barrel_finger",
            "barrel_type_finger_name",
            "barrel_type_finger_description",
            1.2f, 1.2f, null, 0,
            true
    ), NORMAL_DOUBLE(
            0,
            0,
            BooleanData.Type.BARREL_NORMAL_DOUBLE,
            "barrelforstoredouble",
            "barreldouble",
            "barrel_type_double_name",
            "barrel_type_double_description",
            1.2f, 1.1f, null, 0,
            false
    ), BRONZE_DOUBLE(
            7,
            8,
            BooleanData.Type.BARREL_BRONZE_DOUBLE,
            "barrelforstoredoublebronze",
            "barreldoublebronze",
            "barrel_type_double_bronze_name",
            "barrel_type_double_bronze_description",
            1.4f, 1.3f, null, 0,
            false
    ) {
        // BRONZE_DOUBLE's price is 7 + 8 = 15.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, SILVER_DOUBLE(
            2.99f,
            0,
            PurchaseType.DOUBLE_SILVER_BARREL.getDataType(),
            "barrelforstoredoublesilver",
            "barreldoublesilver",
            "barrel_type_double_silver_name",
            "barrel_type_double_silver_description",
            1.75f, 1.5f, PurchaseType.DOUBLE_SILVER_BARREL, 0,
            false
    ), GOLD_DOUBLE(
            7.99f,
            0,
            PurchaseType.DOUBLE_GOLD_BARREL.getDataType(),
            "barrelforstoredoublegold",
            "barreldoublegold",
            "barrel_type_double_gold_name",
            "barrel_type_double_gold_description",
            3f, 2f, PurchaseType.DOUBLE_GOLD_BARREL, 0,
            false
    );

    /**
     * Holds all 17 constants, each exactly once, in listing order with NORMAL last, unlike
     * values(), which starts with NORMAL. The list cannot be modified through this reference.
     */
    public static List<CustomBarrelType> VALUES = Collections.unmodifiableList(
            Arrays.asList(
                    ZOMBIE,
                    GIRL,
                    SILVER,
                    GOLD,
                    ACCELEROMETER,
                    BLACK,
                    BRONZE,
                    CLICK,
                    NORMAL_DOUBLE,
                    COWBOY,
                    CACTUS,
                    BRONZE_DOUBLE,
                    SILVER_DOUBLE,
                    GOLD_DOUBLE,
                    AUTO,
                    FINGER,
                    NORMAL
            ));
    /**
     * Outside this enum only the sum of the two price parts is visible, through getPrice.
     */
    private final float price1;
    private final float price2;
    /**
     * For the purchasable constants this is PurchaseType.getDataType() of their purchase. For the
     * rest it is a BARREL_* type named after the constant.
     */
    private BooleanData.Type booleanData;
    /**
     * Returned by getTextureName, separate from resourceName, which getResourceName returns.
     */
    private String previewName;
    private final String resourceName;
    private final String nameStringKey;
    private final String descriptionStringKey;
    /**
     * Both multipliers are 1 for the plain variants and rise for the premium ones, up to 3 and 2
     * for GOLD_DOUBLE.
     */
    private final float volumeMultiplier;
    private final float fillingMultiplier;
    /**
     * Non-null only for SILVER, GOLD, SILVER_DOUBLE and GOLD_DOUBLE. Those four have a fractional
     * price1 and a price2 of 0.
     */
    private final PurchaseType purchaseType ;

    /**
     * Only AUTO and FINGER pass true for this flag.
     */
    public boolean isSpine() {
        return spine;
    }

    private final boolean spine;

    /**
     * Nonzero only for GIRL (5000), COWBOY (100) and CACTUS (50). Every other constant returns 0.
     */
    public int getDiamondChance() {
        return diamondChance;
    }

    private final int diamondChance;

    /**
     * Stores each argument unchanged, with no checks. A null purchaseType is accepted and is what
     * the non-purchasable constants pass.
     */
    CustomBarrelType(
            float price1,
            float price2,
            BooleanData.Type booleanData,
            String previewName,
            String resourceName,
            String nameStringKey,
            String descriptionStringKey,
            float volumeMultiplier,float fillingMultiplier, PurchaseType purchaseType, int diamondChance,
            boolean spine
    ) {
        this.price1 = price1;
        this.price2 = price2;
        this.booleanData = booleanData;
        this.previewName = previewName;
        this.resourceName = resourceName;
        this.nameStringKey = nameStringKey;
        this.descriptionStringKey = descriptionStringKey;
        this.volumeMultiplier = volumeMultiplier;
        this.fillingMultiplier = fillingMultiplier;
        this.purchaseType = purchaseType;
        this.diamondChance = diamondChance;
        this.spine = spine;
    }

    /**
     * Adds the two parts. For example, ZOMBIE gives 308 + 692 = 1000, and BLACK gives 4570723 +
     * 5429277 = 10000000, both exact in float. SILVER gives 0.99 + 0 = 0.99.
     */
    @Override
    public float getPrice() {
        return price1 + price2;
    }

    @Override
    public BooleanData.Type getBooleanDataType() {
        return booleanData;
    }

    public String getResourceName() {
        return resourceName;
    }

    @Override
    public String getTextureName() {
        return previewName;
    }

    @Override
    public String getNameStringKey() {
        return nameStringKey;
    }

    @Override
    public String getDescriptionStringKey() {
        return descriptionStringKey;
    }

    public float getVolumeMultiplier() {
        return volumeMultiplier;
    }

    public float getFillingMultiplier() {
        return fillingMultiplier;
    }

    @Override
    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    /**
     * Default for constants without a class body. The four overriding constants return true
     * instead.
     */
    @Override
    public boolean isDiamondPrice() {
        return false;
    }
}
