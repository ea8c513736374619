package com.uwsoft.editor.renderer.scripts;

import com.badlogic.ashley.core.Entity;

/** Stand-in for the Overlap2D runtime's script of a scene entity: acted by the scene's engine. */
public interface IScript {

    void init(Entity entity);

    void act(float delta);

    void dispose();
}
