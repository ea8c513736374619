package net.ralnolin.oil_rush.anim;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.MathUtils;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IScript;

import java.util.ArrayList;
import java.util.List;

import net.ralnolin.oil_rush.locations.LocationScene;

/**
 * Flies the jungle's birds (the scene's top-level items whose id starts with "bird") across the
 * screen from left to right, bobbing up and down, and brings each back in from the left edge.
 */
public class JungleFlockScript implements IScript {

    private static final String BIRD_PREFIX = "bird";
    // in world units, as the scene's items are placed
    private static final float SCREEN_WIDTH = 960 / CompositeActor.PIXELS_PER_WU;
    /**
     * World units per second. Crossing the screen takes SCREEN_WIDTH / 0.6 seconds.
     */
    private static final float SPEED = 0.6f;
    /**
     * Peak vertical speed. With the sine at 3 rad/s, a bird swings about 0.1 / 3 ≈ 0.033 units
     * either way over a period of about 2.1 s.
     */
    private static final float BOB_HEIGHT = 0.1f;

    private final List<Entity> birds = new ArrayList<>();
    private float time;

    /**
     * The birds are taken in init from the root entity this script is added to.
     */
    public JungleFlockScript(LocationScene scene) {
    }

    @Override
    public void init(Entity entity) {
        NodeComponent node = entity.getComponent(NodeComponent.class);
        // Only direct children of the root are searched; birds inside nested composites never
        // move.
        for (Entity child : node.children) {
            String id = child.getComponent(MainItemComponent.class).itemIdentifier;
            if (id.startsWith(BIRD_PREFIX)) {
                birds.add(child);
            }
        }
    }

    @Override
    public void act(float delta) {
        time += delta;
        for (int i = 0; i < birds.size(); i++) {
            Entity bird = birds.get(i);
            TransformComponent transform = bird.getComponent(TransformComponent.class);
            transform.x += SPEED * delta;
            // The "+ i" offsets each bird's phase, so the birds do not bob in step.
            transform.y += MathUtils.sin(time * 3 + i) * BOB_HEIGHT * delta;
            if (transform.x > SCREEN_WIDTH) {
                // Setting x to minus the bird's width puts it fully off the left edge before it
                // flies back in.
                transform.x = -bird.getComponent(DimensionsComponent.class).width;
            }
        }
    }

    @Override
    public void dispose() {
    }
}
