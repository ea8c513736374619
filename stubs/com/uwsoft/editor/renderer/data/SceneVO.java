package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D runtime's scene file data (scenes/&lt;name&gt;.dt): the scene's root composite. */
public class SceneVO {
    public String sceneName;
    public CompositeItemVO composite = new CompositeItemVO();
}
