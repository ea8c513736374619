/*
 * Two constants that name a platform: Android or iOS.
 */
package net.ralnolin.oil_rush.model;

public enum PlatformType {
    ANDROID,
    IOS
}
