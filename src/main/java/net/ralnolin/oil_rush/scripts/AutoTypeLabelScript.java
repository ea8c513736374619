/*
 * Running as an actor script, act() receives each frame's delta and, while typing is on, shows a
 * prefix of the text that grows with elapsed time until the whole text is shown, then stops.
 * setText() blanks the label and stops typing without starting it again, so a caller needs
 * setText() followed by start().
 */
package net.ralnolin.oil_rush.scripts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IActorScript;

/**
 * Types a text into a label letter by letter once start() is called.
 */
public class AutoTypeLabelScript implements IActorScript {

    private static final float LETTERS_PER_SECOND = 30f;

    private final Label label;
    private String text = "";
    private float time;
    private boolean typing;

    public AutoTypeLabelScript(Label label) {
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
        typing = false;
        label.setText("");
    }

    public void start() {
        time = 0;
        typing = true;
        label.setText("");
    }

    @Override
    public void init(CompositeActor entity) {
    }

    @Override
    public void act(float delta) {
        if (typing) {
            time += delta;
            // At 30 letters a second, 0.1 s gives 3 letters; the min keeps the count from passing
            // the text's length.
            int count = Math.min(text.length(), (int) (time * LETTERS_PER_SECOND));
            label.setText(text.substring(0, count));
            typing = count < text.length();
        }
    }

    @Override
    public void dispose() {
    }
}
