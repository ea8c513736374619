package com.uwsoft.editor.renderer.resources;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stand-in for the Overlap2D runtime's resource source: the textures and fonts a scene's items draw with. */
public interface IResourceRetriever {

    TextureRegion getTextureRegion(String name);

    BitmapFont getBitmapFont(String name, int size);
}
