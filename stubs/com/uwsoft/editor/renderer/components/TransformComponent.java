package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D runtime's position of a scene entity (world units, relative to its parent). */
public class TransformComponent implements Component {
    public float x;
    public float y;
}
