/*
 * Describes an item that can be bought: its texture and string keys, its price and whether that
 * price is in diamonds, its purchase type and its boolean-data type.
 */
package net.ralnolin.oil_rush.model;

public interface CustomItem {

    String getTextureName();
    String getNameStringKey();
    String getDescriptionStringKey();
    float getPrice();
    boolean isDiamondPrice();
    PurchaseType getPurchaseType();
    BooleanData.Type getBooleanDataType();

}
