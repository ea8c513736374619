/*
 * Calls act on every script of each entity that has a ScriptComponent, on each engine update.
 */
package com.uwsoft.editor.renderer.systems;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.scripts.IScript;

/** Stand-in for the Overlap2D runtime's script system: acts every entity script on each engine update. */
public class ScriptSystem extends IteratingSystem {

    private final ComponentMapper<ScriptComponent> mapper = ComponentMapper.getFor(ScriptComponent.class);

    public ScriptSystem() {
        super(Family.all(ScriptComponent.class).get());
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        for (IScript script : mapper.get(entity).scripts) {
            script.act(deltaTime);
        }
    }
}
