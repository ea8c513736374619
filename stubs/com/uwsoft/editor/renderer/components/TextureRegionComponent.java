package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stand-in for the Overlap2D runtime's image of a scene entity. */
public class TextureRegionComponent implements Component {
    public String regionName;
    public TextureRegion region;
}
