package net.ralnolin.oil_rush.model;

import net.ralnolin.oil_rush.dialogs.callbacks.PrizeItem;

/**
 * One thing a case gives: a PrizeItem reward or a ConstructorPart; the other is null.
 */
public class Prize {

    private final PrizeItem prizeItem;
    private final ConstructorPart part;

    /**
     * Each constructor nulls the other field, so with a non-null argument exactly one getter
     * returns non-null.
     */
    public Prize(PrizeItem prizeItem) {
        this.prizeItem = prizeItem;
        this.part = null;
    }

    public Prize(ConstructorPart part) {
        this.prizeItem = null;
        this.part = part;
    }

    public PrizeItem getPrizeItem() {
        return prizeItem;
    }

    public ConstructorPart getPart() {
        return part;
    }
}
