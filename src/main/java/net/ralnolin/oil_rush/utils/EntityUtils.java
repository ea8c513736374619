/*
 * Shows or hides scene entities through the visible flag on their MainItemComponent, and finds an
 * entity by item identifier with a depth-first search of the NodeComponent tree, so callers can
 * reach a named item and toggle it.
 */
package net.ralnolin.oil_rush.utils;

import com.badlogic.ashley.core.Entity;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;

import java.util.List;

/**
 * Helpers over the scene's entities.
 */
public class EntityUtils {

    public static void setVisible(List<Entity> entities, boolean visible) {
        // Each entity is handled alone; every entity in the list needs a MainItemComponent.
        for (Entity entity : entities) {
            setVisible(entity, visible);
        }
    }

    public static void setVisible(Entity entity, boolean visible) {
        entity.getComponent(MainItemComponent.class).visible = visible;
    }

    /** The entity with this identifier in the tree under root (root included), or null. */
    public static Entity findEntity(Entity root, String id) {
        // Root is tested before its children, so it wins over a descendant with the same
        // identifier; a null id throws here.
        if (id.equals(root.getComponent(MainItemComponent.class).itemIdentifier)) {
            return root;
        }
        NodeComponent node = root.getComponent(NodeComponent.class);
        if (node != null) {
            // Children are searched in order and the first hit returns at once, so with duplicate
            // identifiers the earliest one in depth-first order is found.
            for (Entity child : node.children) {
                Entity found = findEntity(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
