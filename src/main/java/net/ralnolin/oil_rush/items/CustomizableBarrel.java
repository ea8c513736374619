/*
 * A barrel whose image and volume follow a chosen custom barrel type, and whose successful uses
 * can drop a diamond at the home location.
 */
package net.ralnolin.oil_rush.items;

import com.uwsoft.editor.renderer.components.TextureRegionComponent;

import java.util.Random;

import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.BarrelType;
import net.ralnolin.oil_rush.model.CustomBarrelType;

public class CustomizableBarrel extends Barrel {

    private CustomBarrelType type;
    private Random random = new Random(System.currentTimeMillis());

    protected TextureRegionComponent barrelImage;

    public CustomizableBarrel(LocationScene scene, BarrelType barrelType) {
        super(scene, barrelType);
        barrelImage = scene.getItemWrapper("barrel").getChild("").getComponent(TextureRegionComponent.class);
    }

    /**
     * Swaps the barrel image to the type's texture, then refreshes volume and view; call this
     * before any use, since useBarrel reads the type.
     */
    public void setType(CustomBarrelType customBarrelType) {
        this.type = customBarrelType;
        this.barrelImage.region = locationScene.getSceneLoader().getRm().getTextureRegion(type.getResourceName());
        updateVolume();
        updateBarrelView();
    }

    public CustomBarrelType getType() {
        return type;
    }

    @Override
    protected boolean useBarrel(float x, float y) {

        if (super.useBarrel(x, y)) {
            // A number is drawn only when the diamond chance is positive, and only a draw of
            // exactly 42 drops a diamond. For a chance value above 42, that gives odds of one in
            // that value per use.
            if (type.getDiamondChance() > 0 && random.nextInt(type.getDiamondChance()) == 42) {
                new Diamond(locationScene.getSceneLoader()).drop((LocationHome) locationScene, x, y);
            }

            return true;
        }
        return false;
    }

}
