package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D runtime's image item data: the atlas region it shows. */
public class SimpleImageVO extends MainItemVO {
    public String imageName;
}
