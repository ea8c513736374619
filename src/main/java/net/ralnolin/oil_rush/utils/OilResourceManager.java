/*
 * Supplies textures and fonts to the scene renderer through IResourceRetriever. The atlas is
 * queued by loadScene, loaded by the AssetManager, then fetched by onSceneLoaded; until that last
 * step atlas is null and getTextureRegion cannot work. Fonts are built on demand by FreeType and
 * cached by name and size for the life of this object, so a second request returns the same
 * BitmapFont.
 */
package net.ralnolin.oil_rush.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.ObjectMap;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;

import net.ralnolin.oil_rush.locations.LocationScene;

/**
 * The game's textures and fonts: the texture atlas is loaded through the AssetManager while the
 * loading screen shows; fonts are generated from assets fonts/&lt;name&gt;.ttf once per size.
 */
public class OilResourceManager implements IResourceRetriever {

    private static final String ATLAS = "textures/textures.atlas";
    /**
     * Glyphs are generated only for DEFAULT_CHARS plus these letters, so any other character has
     * no glyph in these fonts.
     */
    private static final String CYRILLIC = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя№";

    private final AssetManager assetManager = new AssetManager();
    /**
     * Keyed by name, an underscore and the size, so one face at two sizes is two entries.
     */
    private final ObjectMap<String, BitmapFont> fonts = new ObjectMap<>();
    private TextureAtlas atlas;

    public AssetManager getAssetManager() {
        return assetManager;
    }

    /**
     * Queues what the scene needs; LoadingActor drives the AssetManager until it is loaded.
     */
    public void loadScene(LocationScene scene) {
        // The scene argument is not used: every scene queues the same atlas path.
        assetManager.load(ATLAS, TextureAtlas.class);
    }

    public void onSceneLoaded(LocationScene scene) {
        // AssetManager.get fails unless the atlas has finished loading, so this call must come
        // after the loading is complete.
        atlas = assetManager.get(ATLAS, TextureAtlas.class);
    }

    @Override
    public TextureRegion getTextureRegion(String name) {
        // findRegion gives null for a name that is not in the atlas.
        return atlas.findRegion(name);
    }

    @Override
    public BitmapFont getBitmapFont(String name, int size) {
        // A font "x" asked for at size 24 gets the key "x_24".
        String key = name + "_" + size;
        BitmapFont font = fonts.get(key);
        if (font == null) {
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + name + ".ttf"));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = size;
            parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + CYRILLIC;
            font = generator.generateFont(parameter);
            // The generated font keeps its own glyph data, so the generator can be disposed as
            // soon as the font exists.
            generator.dispose();
            fonts.put(key, font);
        }
        return font;
    }
}
