package com.uwsoft.editor.renderer.utils;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.scripts.IScript;

/** Stand-in for the Overlap2D runtime's item wrapper: finds child entities by identifier and attaches scripts. */
public class ItemWrapper {

    private final Entity entity;

    public ItemWrapper(Entity entity) {
        this.entity = entity;
    }

    /** The direct child with this identifier; a wrapper of no entity when there is none. */
    public ItemWrapper getChild(String id) {
        NodeComponent node = entity == null ? null : entity.getComponent(NodeComponent.class);
        if (node != null) {
            for (Entity child : node.children) {
                if (id.equals(child.getComponent(MainItemComponent.class).itemIdentifier)) {
                    return new ItemWrapper(child);
                }
            }
        }
        return new ItemWrapper(null);
    }

    public <T extends Component> T getComponent(Class<T> type) {
        return entity == null ? null : entity.getComponent(type);
    }

    /** Attaches the script; the scene's engine acts it on each update. */
    public IScript addScript(IScript script) {
        ScriptComponent scripts = entity.getComponent(ScriptComponent.class);
        if (scripts == null) {
            scripts = new ScriptComponent();
            entity.add(scripts);
        }
        scripts.scripts.add(script);
        script.init(entity);
        return script;
    }

    public Entity getEntity() {
        return entity;
    }
}
