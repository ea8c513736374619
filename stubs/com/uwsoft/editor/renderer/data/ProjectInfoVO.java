package com.uwsoft.editor.renderer.data;

import com.badlogic.gdx.utils.ObjectMap;

/** Stand-in for the Overlap2D runtime's project file data (project.dt): the library items by name. */
public class ProjectInfoVO {
    public ObjectMap<String, CompositeItemVO> libraryItems = new ObjectMap<>();
}
