/*
 * Builds a Group from a composite VO with one named child per image, label and nested composite,
 * scaled by a fixed 100 pixels per world unit and grouped by layer so that layers can be shown or
 * hidden; the Overlap2D runtime reads that scale from the project's settings and builds more item
 * kinds.
 */
package com.uwsoft.editor.renderer.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.data.LabelVO;
import com.uwsoft.editor.renderer.data.LayerItemVO;
import com.uwsoft.editor.renderer.data.MainItemVO;
import com.uwsoft.editor.renderer.data.SimpleImageVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;
import com.uwsoft.editor.renderer.scripts.IActorScript;

/**
 * Stand-in for the Overlap2D runtime's scene2d composite: a Group built from a library item VO, one child
 * actor per item (images, labels, nested composites), each named by its identifier and kept in its layer.
 */
public class CompositeActor extends Group {

    /** Pixels per world unit of the export (CaseDialog reads vo.width * 100). */
    public static final float PIXELS_PER_WU = 100f;

    private final CompositeItemVO vo;
    private final ObjectMap<String, Actor> items = new ObjectMap<>();
    private final ObjectMap<String, Array<Actor>> layers = new ObjectMap<>();
    private final Array<IActorScript> scripts = new Array<>();

    public CompositeActor(CompositeItemVO vo, IResourceRetriever rm) {
        this.vo = vo;
        setSize(vo.width * PIXELS_PER_WU, vo.height * PIXELS_PER_WU);
        for (SimpleImageVO imageVo : vo.images) {
            addItem(imageVo, new Image(rm.getTextureRegion(imageVo.imageName)));
        }
        for (LabelVO labelVo : vo.labels) {
            addItem(labelVo, new Label(labelVo.text, new Label.LabelStyle(rm.getBitmapFont(labelVo.style, labelVo.size), Color.WHITE)));
        }
        for (CompositeItemVO compositeVo : vo.composites) {
            CompositeActor child = new CompositeActor(compositeVo, rm);
            child.setPosition(compositeVo.x * PIXELS_PER_WU, compositeVo.y * PIXELS_PER_WU);
            child.setName(compositeVo.itemIdentifier);
            items.put(compositeVo.itemIdentifier, child);
            layerOf(compositeVo.layerName).add(child);
            addActor(child);
        }
        for (LayerItemVO layer : vo.layers) {
            setLayerVisibility(layer.layerName, layer.isVisible);
        }
    }

    private void addItem(MainItemVO itemVo, Actor actor) {
        actor.setBounds(itemVo.x * PIXELS_PER_WU, itemVo.y * PIXELS_PER_WU,
                itemVo.width * PIXELS_PER_WU, itemVo.height * PIXELS_PER_WU);
        actor.setName(itemVo.itemIdentifier);
        items.put(itemVo.itemIdentifier, actor);
        layerOf(itemVo.layerName).add(actor);
        addActor(actor);
    }

    private Array<Actor> layerOf(String layerName) {
        Array<Actor> layer = layers.get(layerName);
        if (layer == null) {
            layer = new Array<>();
            layers.put(layerName, layer);
        }
        return layer;
    }

    /** The direct child item with this identifier, or null. */
    public Actor getItem(String id) {
        return items.get(id);
    }

    public CompositeItemVO getVo() {
        return vo;
    }

    public void setLayerVisibility(String layerName, boolean visible) {
        for (Actor actor : layerOf(layerName)) {
            actor.setVisible(visible);
        }
    }

    public void addScript(IActorScript script) {
        scripts.add(script);
        script.init(this);
    }

    @Override
    public void act(float delta) {
        for (IActorScript script : scripts) {
            script.act(delta);
        }
        super.act(delta);
    }
}
