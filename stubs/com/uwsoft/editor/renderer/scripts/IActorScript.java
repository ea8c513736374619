package com.uwsoft.editor.renderer.scripts;

import com.uwsoft.editor.renderer.scene2d.CompositeActor;

/** Stand-in for the Overlap2D runtime's script of a scene2d composite: acted with the actor. */
public interface IActorScript {

    void init(CompositeActor entity);

    void act(float delta);

    void dispose();
}
