package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D runtime's item identity of a scene entity. */
public class MainItemComponent implements Component {
    public String itemIdentifier = "";
    public boolean visible = true;
}
