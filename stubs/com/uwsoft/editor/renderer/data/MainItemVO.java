package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D runtime's common item data of the export: id, layer, place and size in world units. */
public class MainItemVO {
    public String itemIdentifier = "";
    public String layerName = "Default";
    public float x;
    public float y;
    public float width;
    public float height;
}
