package net.ralnolin.oil_rush.model;

/**
 * Which barrel a Barrel view shows. Home has the only one.
 */
public enum BarrelType {
    /**
     * LocationHome builds its CustomizableBarrel with this value.
     */
    HOME
}
