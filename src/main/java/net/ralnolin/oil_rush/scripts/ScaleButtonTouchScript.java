/*
 * Used as an actor script, init() centres the composite's origin and adds a single ClickListener
 * that handles press, release and click. act() and dispose() do nothing, so all the behaviour
 * comes from that listener.
 */
package net.ralnolin.oil_rush.scripts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IActorScript;

import net.ralnolin.oil_rush.utils.SoundPlayer;

/**
 * Makes a composite behave as a button: it shrinks while pressed, grows back on release and plays
 * the click sound on a click.
 */
public class ScaleButtonTouchScript implements IActorScript {

    private static final float PRESSED_SCALE = 0.9f;
    private static final float SCALE_TIME = 0.05f;

    @Override
    public void init(final CompositeActor actor) {
        // Scaling happens about the origin, so without this line the button would shrink toward
        // its lower-left corner instead of in place.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                actor.addAction(Actions.scaleTo(PRESSED_SCALE, PRESSED_SCALE, SCALE_TIME));
                // Returning the parent's result keeps ClickListener tracking the press, and
                // touchUp and clicked depend on that tracking.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The parent call fires clicked() when the release lands over the actor, so the
                // sound starts before the grow-back; the scale back runs on every release, even
                // when the finger slid off.
                super.touchUp(event, x, y, pointer, button);
                actor.addAction(Actions.scaleTo(1f, 1f, SCALE_TIME));
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundPlayer.get().playSound("click", 0.3f, false);
            }
        });
    }

    @Override
    public void act(float delta) {
    }

    @Override
    public void dispose() {
    }
}
