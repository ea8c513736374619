package net.ralnolin.oil_rush.model;

/**
 * Keys of the flags UserData stores; each is saved under its constant name.
 */
public class BooleanData {

    /**
     * Flags are saved by constant name, so renaming one loses the saved value; adding or
     * reordering constants is harmless.
     */
    public enum Type {
        // owned barrel skins
        BARREL_NORMAL, BARREL_ZOMBIE, BARREL_GIRL, BARREL_ACCELEROMETER, BARREL_CLICK, BARREL_BLACK,
        BARREL_BRONZE, BARREL_COWBOY, BARREL_CACTUS, BARREL_AUTO, BARREL_FINGER, BARREL_NORMAL_DOUBLE,
        BARREL_BRONZE_DOUBLE,
        // owned pump skins
        PUMP_NORMAL, PUMP_ZOMBIE, PUMP_GIRL, PUMP_ACCELEROMETER, PUMP_CLICK, PUMP_BLACK, PUMP_BRONZE,
        PUMP_COWBOY, PUMP_CACTUS, PUMP_AUTO, PUMP_FINGER, PUMP_NORMAL_DOUBLE, PUMP_BRONZE_DOUBLE,
        // paid purchases (PurchaseType)
        BARREL_SILVER, BARREL_GOLD, BARREL_SILVER_DOUBLE, BARREL_GOLD_DOUBLE,
        PUMP_SILVER, PUMP_GOLD, PUMP_SILVER_DOUBLE, PUMP_GOLD_DOUBLE
    }
}
