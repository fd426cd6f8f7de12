/*
 * Loads bitmap fonts once through loadFont and keeps them in a static map, so getFont can fetch
 * them later by the same type string.
 */
package com.zalvolio.popstar.effect;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.opengl.font.BitmapFont;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();

    public static BitmapFont getFont(String type) {
        return fonts.get(type);
    }

    /**
     * Reusing a type replaces the font already stored under it.
     */
    public static void loadFont(Engine engine, String path, String type) {
        BitmapFont font = new BitmapFont(engine.getTextureManager(), Device.getDevice().getFileManage(), path);
        font.load();
        // Stored under type, the key getFont is given. Unknown keys return null.
        fonts.put(type, font);
    }
}
