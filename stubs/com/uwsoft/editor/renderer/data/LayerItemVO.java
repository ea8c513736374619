package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D runtime's layer of a composite: its name and whether it shows. */
public class LayerItemVO {
    public String layerName;
    public boolean isVisible = true;
}
