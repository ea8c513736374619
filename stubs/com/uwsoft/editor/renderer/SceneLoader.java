package com.uwsoft.editor.renderer;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.data.LabelVO;
import com.uwsoft.editor.renderer.data.MainItemVO;
import com.uwsoft.editor.renderer.data.ProjectInfoVO;
import com.uwsoft.editor.renderer.data.SceneVO;
import com.uwsoft.editor.renderer.data.SimpleImageVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;
import com.uwsoft.editor.renderer.systems.ScriptSystem;

/**
 * Stand-in for the Overlap2D runtime's scene loader: reads the export in assets (project.dt with the library
 * items, scenes/&lt;name&gt;.dt) with libGDX Json and builds a scene's items as entities of an Ashley Engine.
 * It draws nothing; entity scripts are acted by getEngine().update(delta).
 */
public class SceneLoader {

    private final IResourceRetriever rm;
    private final Json json = new Json();
    private ProjectInfoVO projectVO;
    private Engine engine = new Engine();
    private Entity root;

    public SceneLoader(IResourceRetriever rm) {
        this.rm = rm;
        json.setIgnoreUnknownFields(true);
    }

    /** Builds the scene's items into a new engine; the root entity holds them. */
    public void loadScene(String sceneName) {
        CompositeItemVO sceneVo = json.fromJson(SceneVO.class,
                Gdx.files.internal("scenes/" + sceneName + ".dt")).composite;
        engine = new Engine();
        // This stub adds only ScriptSystem to the engine, whereas the Overlap2D runtime's loader
        // also adds its rendering, physics, particle, light and other systems.
        engine.addSystem(new ScriptSystem());
        root = createEntity(sceneVo);
    }

    private Entity createEntity(MainItemVO vo) {
        Entity entity = new Entity();
        MainItemComponent main = new MainItemComponent();
        main.itemIdentifier = vo.itemIdentifier;
        entity.add(main);
        TransformComponent transform = new TransformComponent();
        transform.x = vo.x;
        transform.y = vo.y;
        entity.add(transform);
        DimensionsComponent dimensions = new DimensionsComponent();
        dimensions.width = vo.width;
        dimensions.height = vo.height;
        entity.add(dimensions);
        if (vo instanceof SimpleImageVO) {
            TextureRegionComponent image = new TextureRegionComponent();
            image.regionName = ((SimpleImageVO) vo).imageName;
            image.region = rm.getTextureRegion(image.regionName);
            entity.add(image);
        } else if (vo instanceof CompositeItemVO) {
            CompositeItemVO compositeVo = (CompositeItemVO) vo;
            NodeComponent node = new NodeComponent();
            node.vo = compositeVo;
            for (SimpleImageVO child : compositeVo.images) {
                node.children.add(createEntity(child));
            }
            for (LabelVO child : compositeVo.labels) {
                node.children.add(createEntity(child));
            }
            for (CompositeItemVO child : compositeVo.composites) {
                node.children.add(createEntity(child));
            }
            entity.add(node);
        }
        engine.addEntity(entity);
        return entity;
    }

    /** The library item of the project (project.dt) with this name, or null. */
    public CompositeItemVO loadVoFromLibrary(String libraryName) {
        if (projectVO == null) {
            projectVO = json.fromJson(ProjectInfoVO.class, Gdx.files.internal("project.dt"));
        }
        return projectVO.libraryItems.get(libraryName);
    }

    public Engine getEngine() {
        return engine;
    }

    public Entity getRoot() {
        return root;
    }

    public IResourceRetriever getRm() {
        return rm;
    }
}
