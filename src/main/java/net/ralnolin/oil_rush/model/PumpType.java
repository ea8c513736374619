/*
 * Defines the pump variants as enum constants, each holding a price split in two parts, a
 * BooleanData.Type, animation and texture names, string keys, an optional PurchaseType and a
 * diamond chance. There are two ways to build a constant. The eight-argument constructor takes
 * every value directly and leaves purchaseType null. The three-argument constructor derives price,
 * data type, texture and text keys from a PurchaseType. isPrem tells the two kinds apart. VALUES
 * fixes a listing order matching CustomBarrelType.VALUES.
 */
package net.ralnolin.oil_rush.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PumpType implements CustomItem {
    /**
     * Arguments follow the eight-argument constructor: price1, price2, boolean-data type,
     * animation name, preview (texture) name, name key, description key, diamond chance. NORMAL
     * costs 0 + 0 = 0 and has a diamond chance of 2000.
     */
    NORMAL(
            0,
            0,
            BooleanData.Type.PUMP_NORMAL,
            "pump",
            "pumpnormal",
            "pump_type_normal_name",
            "pump_type_normal_description",
            2000
    ), ZOMBIE(
            2234,
            2766,
            BooleanData.Type.PUMP_ZOMBIE,
            "pump_zombie",
            "pumpzombie",
            "pump_type_zombie_name",
            "pump_type_zombie_description",
            2000
    ), GIRL(
            3672,
            6328,
            BooleanData.Type.PUMP_GIRL,
            "pump_girl",
            "pumpgirl",
            "pump_type_girl_name",
            "pump_type_girl_description",
            2000
    ), ACCELEROMETER(
            27520,
            72480,
            BooleanData.Type.PUMP_ACCELEROMETER,
            "spine_accelerometer",
            "pumpaccelerometer",
            "pump_type_accelerometer_name",
            "pump_type_accelerometer_description",
            2000
    ), CLICK(
            420154,
            579846,
            BooleanData.Type.PUMP_CLICK,
            "pump_click",
            "pumpclick",
            "pump_type_click_name",
            "pump_type_click_description",
            2000
    ), BLACK(
            23346824,
            26653176,
            BooleanData.Type.PUMP_BLACK,
            "pump_black",
            "pumpblack",
            "pump_type_black_name",
            "pump_type_black_description",
            2000
    ), BRONZE(
            15,
            15,
            BooleanData.Type.PUMP_BRONZE,
            "pump_bronze",
            "pumpbronze",
            "pump_type_bronze_name",
            "pump_type_bronze_description",
            2000
    ) {
        // BRONZE's getPrice is 15 + 15 = 30, flagged here as a diamond price. COWBOY, CACTUS and
        // BRONZE_DOUBLE carry the same override.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, SILVER(
            PurchaseType.SILVER_PUMP,
            "pump_silver",
            500

    ), GOLD(
            PurchaseType.GOLD_PUMP,
            "pump_gold",
            500
    ), COWBOY(
            17,
            33,
            BooleanData.Type.PUMP_COWBOY,
            "pump_cowboy",
            "pumpcowboy",
            "pump_type_cowboy_name",
            "pump_type_cowboy_description",
            1000
    ) {
        // COWBOY's price is 17 + 33 = 50, and its diamond chance is 1000.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, CACTUS(
            97,
            53,
            BooleanData.Type.PUMP_CACTUS,
            "pump_cactus",
            "pumpcactus",
            "pump_type_cactus_name",
            "pump_type_cactus_description",
            500
    ) {
        // CACTUS's price is 97 + 53 = 150, and its diamond chance is 500.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, AUTO(
            0,
            0,
            BooleanData.Type.PUMP_AUTO,
            "pump_auto",
            "pumpauto",
            "pump_type_auto_name",
            "pump_type_auto_description",
            2000
    ), FINGER(
            0,
            0,
            BooleanData.Type.PUMP_FINGER,
            "pump_finger",
            "pumpfinger",
            "pump_type_finger_name",
            "pump_type_finger_description",
            2000
    ), NORMAL_DOUBLE(
            0,
            0,
            BooleanData.Type.PUMP_NORMAL_DOUBLE,
            "pump_double",
            "pumpdouble",
            "pump_type_double_name",
            "pump_type_double_description",
            2000
    ), BRONZE_DOUBLE(
            20,
            25,
            BooleanData.Type.PUMP_BRONZE_DOUBLE,
            "pump_double_bronze",
            "pumpdoublebronze",
            "pump_type_double_bronze_name",
            "pump_type_double_bronze_description",
            2000
    ) {
        // BRONZE_DOUBLE's price is 20 + 25 = 45.
        @Override
        public boolean isDiamondPrice() {
            return true;
        }
    }, SILVER_DOUBLE(
            PurchaseType.DOUBLE_SILVER_PUMP,
            "pump_double_silver",
            400
    ),
    /**
     * Like SILVER, GOLD and SILVER_DOUBLE, this constant uses the three-argument constructor, so
     * everything except the animation name and diamond chance comes from its PurchaseType.
     */
    GOLD_DOUBLE(
            PurchaseType.DOUBLE_GOLD_PUMP,
            "pump_double_gold",
            400
    );




    /**
     * Lists all 17 constants once each, in the same order as CustomBarrelType.VALUES, with NORMAL
     * last.
     */
    public static List<PumpType> VALUES = Collections.unmodifiableList(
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
     * Only the sum of the two price parts is exposed, through getPrice. Constants built from a
     * PurchaseType keep price1 at 0.
     */
    private final float price1;
    private final float price2;
    private final BooleanData.Type booleanData;
    /**
     * Returned by getAnimName and kept apart from textureName. ACCELEROMETER's animation name has
     * a different prefix from the others.
     */
    private final String animName;
    private final String textureName;
    private final String nameStringKey;
    private final String descriptionStringKey;

    @Override
    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    /**
     * True exactly for the four constants built with the PurchaseType constructor: SILVER, GOLD,
     * SILVER_DOUBLE and GOLD_DOUBLE.
     */
    public boolean isPrem() {
        return purchaseType != null;
    }

    private final PurchaseType purchaseType;

    public int getDiamondChance() {
        return diamondChance;
    }

    private final int diamondChance;

    /**
     * The previewName parameter is stored as textureName and is returned by getTextureName().
     */
    PumpType(
            final float price1,
            final float price2,
            final BooleanData.Type booleanData,
            final String animName,
            final String previewName,
            final String nameStringKey,
            final String descriptionStringKey,
            final int diamondChance
    ) {
        // Stores the arguments unchanged. purchaseType is fixed to null, so isPrem is false for
        // every constant built this way.
        this.price1 = price1;
        this.price2 = price2;
        this.booleanData = booleanData;
        this.animName = animName;
        this.textureName = previewName;
        this.nameStringKey = nameStringKey;
        this.descriptionStringKey = descriptionStringKey;
        this.purchaseType = null;
        this.diamondChance = diamondChance;
    }

    /**
     * purchaseType must be non-null, because it is dereferenced at once and a null would throw
     * NullPointerException while the enum initializes. price1 is 0, so getPrice equals
     * purchaseType.getPrice().
     */
    PumpType(final PurchaseType purchaseType, final String animName, final int diamondChance) {
        this.price1 = 0;
        this.price2 = purchaseType.getPrice();
        this.booleanData = purchaseType.getDataType();
        this.animName = animName;
        this.textureName = purchaseType.getBaseIcon();
        this.nameStringKey = purchaseType.getTitleText();
        this.descriptionStringKey = purchaseType.getDescriptionText();
        this.purchaseType = purchaseType;
        this.diamondChance = diamondChance;
    }

    /**
     * Adds the two parts. For example, ZOMBIE gives 2234 + 2766 = 5000, and CLICK gives 420154 +
     * 579846 = 1000000.
     */
    @Override
    public float getPrice() {
        return price1 + price2;
    }

    @Override
    public BooleanData.Type getBooleanDataType() {
        return booleanData;
    }

    public String getAnimName() {
        return animName;
    }

    @Override
    public String getTextureName() {
        return textureName;
    }

    @Override
    public String getNameStringKey() {
        return nameStringKey;
    }

    @Override
    public String getDescriptionStringKey() {
        return descriptionStringKey;
    }

    /**
     * Default for constants without a class body. BRONZE, COWBOY, CACTUS and BRONZE_DOUBLE return
     * true instead.
     */
    @Override
    public boolean isDiamondPrice() {
        return false;
    }
}
