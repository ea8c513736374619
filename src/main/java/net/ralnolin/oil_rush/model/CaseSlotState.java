package net.ralnolin.oil_rush.model;

/**
 * EMPTY: no case; REST: a case not yet started; COUNTDOWN: opening; READY: can be opened.
 */
public enum CaseSlotState {
    /**
     * A case waits in REST until its opening starts; READY follows once its type's duration has
     * passed.
     */
    EMPTY,
    REST,
    COUNTDOWN,
    READY
}
