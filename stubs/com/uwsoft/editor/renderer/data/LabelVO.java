package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D runtime's label item data: text, font name and font size. */
public class LabelVO extends MainItemVO {
    public String text = "";
    public String style = "";
    public int size;
}
