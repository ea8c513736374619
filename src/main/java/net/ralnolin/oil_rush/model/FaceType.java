package net.ralnolin.oil_rush.model;

/**
 * Face of a training step that differs from the location's own advisor.
 */
public enum FaceType {
    /**
     * Currently the only face of that kind.
     */
    TAX
}
