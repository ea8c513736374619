package net.ralnolin.oil_rush.utils;

import com.uwsoft.editor.renderer.SceneLoader;

/**
 * The game's scene loader: the Overlap2D loader over the game's resources, plus the switch of the
 * scene's Spine animation (the jungle pump plays while extraction runs).
 */
public class OilSceneLoader extends SceneLoader {

    /**
     * Only stored here; it tells whether the scene's Spine animation should run.
     */
    private boolean spineActive;

    public OilSceneLoader(OilResourceManager resourceManager) {
        super(resourceManager);
    }

    public void setSpineActive(boolean spineActive) {
        this.spineActive = spineActive;
    }
}
