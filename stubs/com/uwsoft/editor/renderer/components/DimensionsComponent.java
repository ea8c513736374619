package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D runtime's size of a scene entity (world units). */
public class DimensionsComponent implements Component {
    public float width;
    public float height;
}
