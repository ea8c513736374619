/*
 * Fills one prize view of an opened case. init keeps the composite actor it is attached to, and
 * setPrize picks a picture and text for it: an item prize shows its bonus and description,
 * otherwise the prize's part shows its texture and localized name. The other methods only move,
 * show or hand out that actor.
 */
package net.ralnolin.oil_rush.dialogs.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IActorScript;

import net.ralnolin.oil_rush.dialogs.callbacks.PrizeItem;
import net.ralnolin.oil_rush.model.Prize;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.StringAssistant;

/**
 * One prize of an opened case, shown in a copy of the case dialog's "bonus_item": its picture in
 * "bonus_image" and what it gives in "bonus_text".
 */
public class CasePrizeView implements IActorScript {

    /**
     * Set by init; every other method needs it, so init must run before them.
     */
    private CompositeActor actor;

    @Override
    public void init(CompositeActor item) {
        actor = item;
    }

    public void setPrize(OilSceneLoader sceneLoader, Prize prize) {
        PrizeItem prizeItem = prize.getPrizeItem();
        String textureName;
        String text;
        // A prize without an item is read as a part prize, so getPart must then be non-null.
        if (prizeItem != null) {
            textureName = prizeItem.getTextureName();
            // For example a bonus of 50 gives "50 " followed by the description.
            text = prizeItem.getBonus() + " " + prizeItem.getBonusDescription();
        } else {
            textureName = prize.getPart().getTextureName();
            text = StringAssistant.get().getString(prize.getPart().getNameKey());
        }
        ((Image) ActorUtils.getActor(actor, "bonus_image")).setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(textureName)));
        ActorUtils.setupLabel(actor, "bonus_text", text);
    }

    public void setVisible(boolean visible) {
        actor.setVisible(visible);
    }

    public void setX(float x) {
        actor.setX(x);
    }

    public Actor getActor() {
        return actor;
    }

    @Override
    public void act(float delta) {
    }

    @Override
    public void dispose() {
    }
}
