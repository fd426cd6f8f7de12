package com.zalvolio.popstar.effect;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.opengl.font.BitmapFont;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static Map fonts = new HashMap();

    public static BitmapFont getFont(String type) {
        return (BitmapFont)fonts.get(type);
    }

    public static void loadFont(Engine engine, String type, String path) {
        BitmapFont font = new BitmapFont(engine.getTextureManager(), Device.getDevice().getFileManage(), type);
        font.load();
        // Stored under path, not type, so getFont must be given this path. Unknown keys return
        // null.
        fonts.put(path, font);
    }
}
