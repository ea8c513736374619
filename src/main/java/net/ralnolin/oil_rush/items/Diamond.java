/*
 * Shows a randomly coloured gem that falls along an arc to a floor line, rests there for a while,
 * and can be tapped to fly to the home location's diamond counter. drop() sets the size, position
 * and starting velocity, and adds the actor to the location. act() moves the gem during the fall
 * and counts its time at rest. draw() layers three spinning, pulsing glows under the gem. The tap
 * listener and act() share the clicked flag, which stops all motion once the gem is collected.
 * drop() must run before act() or any tap, because it sets speed and locationHome.
 */
package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.ralnolin.oil_rush.Params;
import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.model.LongData;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.utils.OilSceneLoader;

public class Diamond extends Actor {

    public static final float SCALE_TIME = 4;

    public static final float INIT_SPEED_X_RANDOM = 200;

    public static final float INIT_SPEED_Y_RANDOM = 100;
    public static final float MIN_INIT_Y_SPEED = 200;

    public static final float GRAVITY = 200;
    private static final float BOTTOM = 100;

    public static final float LAY_ANGLE = 60;

    private static final float MAX_LAY_TIME = 5;

    private enum Type {

        BLUE("blue"),
        RED("red"),
        YELLOW("yellow");

        private final String textureNameSuffix;

        Type(String textureNameSuffix) {
            this.textureNameSuffix = textureNameSuffix;
        }

        public String getTextureNameSuffix() {
            return textureNameSuffix;
        }
    }

    private Random random = new Random(System.currentTimeMillis());

    private TextureRegion dropTexture;
    private List<TextureRegion> lightTextures;

    private Vector2 speed;
    private float timer;
    private float layTimer;

    private LocationHome locationHome;
    private boolean clicked;

    public Diamond(OilSceneLoader loader) {
        // Picks one of the three types with equal chance; its suffix chooses the matching gem
        // texture and the three light textures.
        Type type = Type.values()[random.nextInt(Type.values().length)];
        dropTexture = loader.getRm().getTextureRegion("diamond" + type.getTextureNameSuffix());
        lightTextures = new ArrayList<TextureRegion>();
        lightTextures.add(loader.getRm().getTextureRegion("light1" + type.getTextureNameSuffix()));
        lightTextures.add(loader.getRm().getTextureRegion("light2" + type.getTextureNameSuffix()));
        lightTextures.add(loader.getRm().getTextureRegion("light3" + type.getTextureNameSuffix()));

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Only the first touch counts. It turns off touch and flies the gem to the counter
                // in 0.5 s. It then adds one to the stored diamond count, updates the label and
                // removes the gem. Later touches return false and leave the event unhandled.
                if(!clicked) {

                    clicked = true;
                    setTouchable(Touchable.disabled);
                    Vector2 diamondCounterPosition = locationHome.getDiamondsPosition();
                    addAction(Actions.sequence(Actions.moveTo(diamondCounterPosition.x + getWidth() * 0.5f, diamondCounterPosition.y + getHeight() * 0.5f, 0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            locationHome.setDiamondCounterLabel(UserData.get().append(LongData.Type.DIAMONDS_COUNT, 1L), false);
                            remove();
                        }
                    })));

                    return super.touchDown(event, x, y, pointer, button);
                }

                return false;
            }
        });
    }

    public void drop(LocationHome locationHome, float x, float y) {

        this.locationHome = locationHome;

        setSize(dropTexture.getRegionWidth(), dropTexture.getRegionHeight());
        setPosition(x - getWidth() * 0.5f, y - getHeight() * 0.5f);
        setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);

        speed = new Vector2();
        // Upward speed falls in the range 200 to 300, because nextFloat is in [0, 1).
        speed.y = MIN_INIT_Y_SPEED + random.nextFloat() * INIT_SPEED_Y_RANDOM;

        // time until the falling diamond reaches BOTTOM, from the quadratic of its vertical motion
        double minusTwiceSpeedY = speed.y * -2f;
        // This solves -G t^2 + 2 vy t + 2 (y - BOTTOM) = 0 and takes the positive root. For vy =
        // 200 and y = 300, the root of 480000 is about 692.8, so fallTime = (-400 - 692.8) / -400,
        // about 2.73 s.
        double discriminantRoot = Math.sqrt(speed.y * 4 * speed.y - (y - BOTTOM) * -8f * GRAVITY);
        double fallTime = (minusTwiceSpeedY - discriminantRoot) / (-2d * GRAVITY);

        // Horizontal speed is set so the diamond covers the distance to a random x within the
        // visible band of the 960-wide scene in exactly fallTime seconds.
        speed.x = (MathUtils.random(Params.getVisibleOffset() + getWidth(), 960f - Params.getVisibleOffset() - getWidth()) - x) / (float) fallTime;

        // A value of zero tells act() the gem has not yet chosen its resting tilt.
        layTimer = 0f;

        locationHome.addActorZ(this, 1);

        Gdx.input.vibrate(25);

    }

    @Override
    public void act(float delta) {

        super.act(delta);

        // The timer keeps running after a tap, so the glow animation continues during the flight
        // to the counter.
        timer += delta;

        if(!clicked) {

            // Each frame moves x at a constant speed, takes GRAVITY per second off the vertical
            // speed, and clamps y at BOTTOM. After landing, getY() equals BOTTOM exactly, so the
            // resting branch takes over.
            if (getY() > BOTTOM) {

                setX(getX() + speed.x * delta);
                speed.y -= GRAVITY * delta;
                setY(Math.max(getY() + speed.y * delta, BOTTOM));

                // The velocity angle in degrees plus 90 turns the gem so it faces along its path.
                setRotation(speed.angle() + 90f);

            } else {

                // This holds only on the first resting frame. It sets a tilt in [-30, 30) degrees
                // that then stays fixed.
                if(layTimer == 0) {
                    setRotation(random.nextFloat() * LAY_ANGLE - LAY_ANGLE * 0.5f);
                }

                layTimer += delta;
                // An untouched gem removes itself after more than 5 s at rest.
                if (layTimer > MAX_LAY_TIME) {
                    remove();
                    layTimer = 0f;
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Scale grows linearly from 1 to 1.25 over the first 4 s, then stays there. For example,
        // at a timer of 2 it is 1.125.
        float scale = Math.min(SCALE_TIME, timer) / SCALE_TIME * 0.25f + 1f;

        // The two outer glows pulse between 0.4 and 1.2 times the scale at different rates. They
        // spin at 23.5 and 30.23 degrees per second on top of the gem's rotation.
        float glowScale = (0.8f + MathUtils.sin(timer * 13.1f) * 0.4f) * scale;
        batch.draw(lightTextures.get(2), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), glowScale, glowScale, getRotation() + timer * 23.5f);
        glowScale = (0.8f + MathUtils.sin(timer * 15.9f) * 0.4f) * scale;
        batch.draw(lightTextures.get(1), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), glowScale, glowScale, getRotation() + timer * 30.23f);
        // The inner glow only breathes between 0.8 and 1.0 times the scale and does not spin.
        glowScale = (0.9f + MathUtils.sin(timer * 2.5f) * 0.1f) * scale;
        batch.draw(lightTextures.get(0), getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), glowScale, glowScale, getRotation());

        // The gem is drawn last so it sits on top of all three glows.
        batch.draw(dropTexture, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scale, scale, getRotation());

    }
}
