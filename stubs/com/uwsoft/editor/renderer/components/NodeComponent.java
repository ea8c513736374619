package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.data.CompositeItemVO;

/** Stand-in for the Overlap2D runtime's children of a composite scene entity (and the VO it was built from). */
public class NodeComponent implements Component {
    public Array<Entity> children = new Array<>();
    public CompositeItemVO vo;
}
