/*
 * Describes each tutorial step as an enum constant whose constructor overload decides which parts
 * TrainingLayout builds: a library item with a next button, a face text key, a tapping hand at
 * given coordinates, or pump hands. Fields that an overload does not set keep their defaults of
 * false, 0 or null. The next reference links steps into chains, and null ends a chain.
 */
package net.ralnolin.oil_rush.model;

import net.ralnolin.oil_rush.Params;

/**
 * A constant can name another constant as next only if that one is declared above it, because a
 * later one would be an illegal forward reference; this is why chains such as HELP_00 to HELP_05
 * to HELP_06 are listed in reverse order.
 */
public enum TrainingType {
    HELP_32(440, 800, false),
    HELP_31(null, "mine_location_help_text", 403, 538, false),
    HELP_30(null, "help_face30", 350, 1100, true),
    HELP_29(450, 250, false),
    HELP_28(400, 250, false),
    HELP_27(null, true, true),
    /**
     * Params.getVisibleOffset() is read only once, when the enum class is initialized, so the hand
     * x is fixed from then on.
     */
    HELP_26(null, "asteroid_moon_text", Params.getVisibleOffset() + 50, 950, false),
    /**
     * Item key 0 loads the library item "training0", and TrainingLayout sets no labels for it.
     */
    HELP_25(null, 0, "asteroid_added_text", false),
    HELP_24(null, 11),
    HELP_23(null, 0, "island_assistant"),
    HELP_22(null, 0, "bank_better_price_buy_message", true),
    HELP_18(null, 0, "help_face10", true),
    HELP_17_6(null, 0, "help_face9_6"),
    HELP_17_5(null, "help_face9_5", 500, 1100, true),
    HELP_17(null, 0, "help_face9"),
    HELP_14_1(620, 850, true),
    /**
     * Finishing HELP_14 leads on to HELP_14_1, a hand-only step.
     */
    HELP_14(HELP_14_1, "help_face8_5", 350, 1100, true),
    HELP_13_2(null, "help_face13_2", 470, 630, false, FaceType.TAX),
    HELP_13_1(null, "help_face13_1", 660, 1100, true, FaceType.TAX),
    HELP_13(null, 0, "help_face8", true),
    HELP_12(null, 0, "help_face7", true),
    HELP_11(null, 0, "help_face6", true),
    HELP_09(null, "help_face5", 325, 580, false),
    HELP_07(null, "help_face4", 660, 1100, true),
    HELP_06(null, true),
    HELP_05(HELP_06, 0, "help_face3"),
    HELP_00(HELP_05, 0, "help_face1");

    private TrainingType next;
    private boolean useItem;
    private int itemKey;
    private boolean useFace;
    private String faceTextKey;
    private boolean useClickHand;
    private float handX;
    private float handY;
    private boolean needShiftY;
    private boolean useRightPumpHand;
    private boolean useLeftPumpHand;
    private boolean nextButtonToLeft;
    /**
     * Only HELP_13_1 and HELP_13_2 set this field; for all other steps it is null.
     */
    private FaceType faceType;

    /**
     * Overloads that take an item key always set useItem to true, whatever the key.
     */
    TrainingType(TrainingType next, int itemKey, boolean nextButtonToLeft) {
        this.next = next;
        this.useItem = true;
        this.itemKey = itemKey;
        this.nextButtonToLeft = nextButtonToLeft;
    }

    TrainingType(TrainingType next, int itemKey) {
        this.next = next;
        this.useItem = true;
        this.itemKey = itemKey;
    }

    /**
     * Pump-hand steps have no item, face or click hand.
     */
    TrainingType(TrainingType next, boolean useRightPumpHand) {
        this.next = next;
        this.useRightPumpHand = useRightPumpHand;
    }

    TrainingType(TrainingType next, boolean useRightPumpHand, boolean useLeftPumpHand) {
        this.next = next;
        this.useRightPumpHand = useRightPumpHand;
        this.useLeftPumpHand = useLeftPumpHand;
    }

    TrainingType(TrainingType next, int itemKey, String faceTextKey) {
        this.next = next;
        this.useItem = true;
        this.itemKey = itemKey;
        this.useFace = true;
        this.faceTextKey = faceTextKey;
    }

    TrainingType(TrainingType next, int itemKey, String faceTextKey, boolean nextButtonToLeft) {
        this.next = next;
        this.useItem = true;
        this.itemKey = itemKey;
        this.useFace = true;
        this.faceTextKey = faceTextKey;
        this.nextButtonToLeft = nextButtonToLeft;
    }

    /**
     * Builds a step with both a face text and a tapping hand, but no item.
     */
    TrainingType(TrainingType next, String faceTextKey, float handX, float handY, boolean needShiftY) {
        this.next = next;
        this.useFace = true;
        this.faceTextKey = faceTextKey;
        this.useClickHand = true;
        this.handX = handX;
        this.handY = handY;
        this.needShiftY = needShiftY;
    }

    TrainingType(TrainingType next, String faceTextKey, float handX, float handY, boolean needShiftY, FaceType faceType) {
        this.next = next;
        this.faceType = faceType;
        this.useFace = true;
        this.faceTextKey = faceTextKey;
        this.useClickHand = true;
        this.handX = handX;
        this.handY = handY;
        this.needShiftY = needShiftY;
    }

    /**
     * Builds a bare hand step, with no face and a null next, so it ends its chain.
     */
    TrainingType(float handX, float handY, boolean needShiftY) {
        this.useClickHand = true;
        this.handX = handX;
        this.handY = handY;
        this.needShiftY = needShiftY;
    }

    public TrainingType getNext() {
        return next;
    }

    public boolean isUseItem() {
        return useItem;
    }

    public int getItemKey() {
        return itemKey;
    }

    public boolean isUseFace() {
        return useFace;
    }

    public String getFaceTextKey() {
        return faceTextKey;
    }

    public FaceType getFaceType() {
        return faceType;
    }

    public boolean isUseClickHand() {
        return useClickHand;
    }

    public float getHandX() {
        return handX;
    }

    public float getHandY() {
        return handY;
    }

    public boolean isNeedShiftY() {
        return needShiftY;
    }

    public boolean isUseRightPumpHand() {
        return useRightPumpHand;
    }

    public boolean isUseLeftPumpHand() {
        return useLeftPumpHand;
    }

    public boolean isNextButtonToLeft() {
        return nextButtonToLeft;
    }
}
