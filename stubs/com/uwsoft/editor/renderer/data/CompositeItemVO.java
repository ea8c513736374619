package com.uwsoft.editor.renderer.data;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;

/** Stand-in for the Overlap2D runtime's composite item data: its images, labels, nested composites and layers. */
public class CompositeItemVO extends MainItemVO {
    public Array<SimpleImageVO> images = new Array<>();
    public Array<LabelVO> labels = new Array<>();
    public Array<CompositeItemVO> composites = new Array<>();
    public Array<LayerItemVO> layers = new Array<>();

    /** Fills this VO from a scene entity: the contents it was built from, its id, place and size now. */
    public void loadFromEntity(Entity entity) {
        NodeComponent node = entity.getComponent(NodeComponent.class);
        // This stub shares the source VO's lists by reference; the runtime rebuilds them from the
        // child entities.
        if (node != null && node.vo != null) {
            layerName = node.vo.layerName;
            images = node.vo.images;
            labels = node.vo.labels;
            composites = node.vo.composites;
            layers = node.vo.layers;
        }
        itemIdentifier = entity.getComponent(MainItemComponent.class).itemIdentifier;
        TransformComponent transform = entity.getComponent(TransformComponent.class);
        x = transform.x;
        y = transform.y;
        DimensionsComponent dimensions = entity.getComponent(DimensionsComponent.class);
        width = dimensions.width;
        height = dimensions.height;
    }
}
