package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

/**
 * Lookups of the named actors inside a composite (searched through nested composites too).
 */
public class ActorUtils {

    public static Label getLabel(CompositeActor parent, String id) {
        return getLabel(parent, id, true);
    }

    /**
     * wrap: whether the text wraps within the label's width; a one-line text such as the case
     * countdown passes false.
     */
    public static Label getLabel(CompositeActor parent, String id, boolean wrap) {
        // An id that is not found gives null from findActor and a NullPointerException here.
        Label label = parent.findActor(id);
        label.setWrap(wrap);
        return label;
    }

    public static Label setupI18nLabel(CompositeActor parent, String id, String stringKey) {
        // stringKey is looked up in the i18n bundle; the label gets wrapping on, as with
        // getLabel(parent, id).
        return setupLabel(parent, id, StringAssistant.get().getString(stringKey));
    }

    public static Label setupLabel(CompositeActor parent, String id, String text) {
        Label label = getLabel(parent, id);
        label.setText(text);
        return label;
    }

    public static Actor getActor(CompositeActor parent, String id) {
        return parent.findActor(id);
    }
}
