package net.ralnolin.oil_rush.model;

/**
 * A part a case can give besides its money, oil or diamonds; the count owned is kept under
 * getCountDataType().
 */
public enum ConstructorPart {
    /**
     * Each part needs its own count key, or two parts would share one count. Name keys and
     * textures are looked up by these strings.
     */
    PIPE("part_pipe_name", "part_pipe", LongData.Type.PART_PIPE_COUNT),
    VALVE("part_valve_name", "part_valve", LongData.Type.PART_VALVE_COUNT),
    GAUGE("part_gauge_name", "part_gauge", LongData.Type.PART_GAUGE_COUNT),
    TANK("part_tank_name", "part_tank", LongData.Type.PART_TANK_COUNT);

    private final String nameKey;
    private final String textureName;
    private final LongData.Type countDataType;

    ConstructorPart(String nameKey, String textureName, LongData.Type countDataType) {
        this.nameKey = nameKey;
        this.textureName = textureName;
        this.countDataType = countDataType;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getTextureName() {
        return textureName;
    }

    public LongData.Type getCountDataType() {
        return countDataType;
    }
}
