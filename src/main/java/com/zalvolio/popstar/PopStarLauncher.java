/*
 * Configures the engine for a fixed-portrait layout with a desired size of 640. It loads textures,
 * fonts and sounds, and copies persisted values from SaveManager into the static GameData fields.
 * When loading completes, it starts the music and the main menu scene. The claimDay adjustment
 * depends both on the loaded values and on a date string computed inside onLoadResources, so those
 * steps must stay in order.
 */
package com.zalvolio.popstar;

import android.text.format.Time;

import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.engine.camera.ZoomCamera;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.PixelPerfectMode;
import com.orange.engine.options.ScreenOrientation;
import com.orange.res.RegionRes;
import com.orange.ui.launcher.GameLauncher;

public class PopStarLauncher extends GameLauncher {

    @Override
    protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
        PixelPerfectEngineOptions pixelPerfectEngineOptions = new PixelPerfectEngineOptions(
                ZoomCamera.class);
        pixelPerfectEngineOptions
                .setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
        pixelPerfectEngineOptions
                .setPixelPerfectMode(PixelPerfectMode.CHANGE_FIX);
        pixelPerfectEngineOptions.setDesiredSize(640.0f);
        return pixelPerfectEngineOptions;
    }

    @Override
    protected void onLoadResources() {
        RegionRes.loadBitmapTextureFromAssets("bg_game_start.jpg");
        RegionRes.loadBitmapTextureFromAssets("bg_game_fight.jpg");
        RegionRes.loadBitmapTextureFromAssets("game_logo.png");
        RegionRes.loadBitmapTextureFromAssets("frame3.png");
        RegionRes.loadBitmapTextureFromAssets("frame4.png");
        RegionRes.loadBitmapTextureFromAssets("package_picture2.png");
        RegionRes.loadBitmapTextureFromAssets("help_picture1.jpg");
        RegionRes.loadBitmapTextureFromAssets("help_picture2.jpg");
        // The paths listed in GameConfig.RESOURCE_PATHS are loaded as one batch through
        // loadTexturesFromAssets, unlike the single bitmap loads around them.
        RegionRes.loadTexturesFromAssets(GameConfig.RESOURCE_PATHS);

        RegionRes.loadBitmapTextureFromAssets("frame5.png");
        RegionRes.loadBitmapTextureFromAssets("light.png");
        RegionRes.loadBitmapTextureFromAssets("text_free.png");
        RegionRes.loadBitmapTextureFromAssets("text_lijilingqu.png");
        RegionRes.loadBitmapTextureFromAssets("text_pingrenpin.png");
        RegionRes.loadBitmapTextureFromAssets("text_zhuan.png");
        RegionRes.loadBitmapTextureFromAssets("turntable1.png");
        RegionRes.loadBitmapTextureFromAssets("turntable2.png");

        //新手礼包
        RegionRes.loadBitmapTextureFromAssets("ico_libao_xinshou.png");
        RegionRes.loadBitmapTextureFromAssets("xinshou.png");
        RegionRes.loadBitmapTextureFromAssets("text_xinshou.png");

        // Each extra image named in GameConfig.ADDITION_IMAGES is loaded on its own; an empty
        // array loads nothing.
        for (int i = 0; i < GameConfig.ADDITION_IMAGES.length; i++) {
            RegionRes.loadBitmapTextureFromAssets(GameConfig.ADDITION_IMAGES[i]);
        }

        // load fonts
        FontCache.loadFont(getEngine(), "font/im_30.fnt", "im_30");
        FontCache.loadFont(getEngine(), "font/im_40.fnt", "im_40");
        FontCache.loadFont(getEngine(), "font/wr_24.fnt", "wr_24");
        FontCache.loadFont(getEngine(), "font/wr_30.fnt", "wr_30");
        FontCache.loadFont(getEngine(), "font/hp_40.fnt", "hp_40");
        FontCache.loadFont(getEngine(), "font/wr_24_2.fnt", "wr_24_2");
        FontCache.loadFont(getEngine(), "font/wr_18.fnt", "wr_18");
        FontCache.loadFont(getEngine(), "font/wr_36.fnt", "wr_36");
        FontCache.loadFont(getEngine(), "font/wr_36_1.fnt", "wr_36_1");

        // Persisted values are copied into GameData after the assets load. claimDay must be read
        // here, before the new-day check below adjusts it.
        GameData.highScore = SaveManager.getHighScore();
        GameData.soundOn = SaveManager.isSoundOn();
        GameData.hasSavedGame = SaveManager.isContinue();
        GameData.boomCount = SaveManager.getBoomCount();
        GameData.discolorCount = SaveManager.getDiscolorCount();
        GameData.reloadCount = SaveManager.getReloadCount();
        GameData.levelScoreOrigin = SaveManager.getLevelScoreOrigin();
        GameData.showGiftPack = SaveManager.isLibaoShown();
        GameData.turntablePay = SaveManager.isTurntablePay();
        GameData.turntableCount = SaveManager.getTurntableCount();
        GameData.locked = SaveManager.isLocked();
        GameData.claimDay = SaveManager.getClaimDay();

        // The date is taken in the GMT+8 zone, so the day boundary does not depend on the device's
        // own zone.
        Time time = new Time("GMT+8");
        time.setToNow();
        int year = time.year;
        int month = time.month;
        int day = time.monthDay;
        // Time.month counts from 0, hence the +1. Fields are not zero-padded, so month index 2 and
        // monthDay 5 give a string ending in /3/5, which equals() below compares as text with
        // SaveManager.getDate().
        GameData.today = year + "/" + (month + 1) + "/" + day;

        // on a new day the count is reduced by 9
        if (!GameData.today.equals(SaveManager.getDate())) {
            // Only counts of at least 9 are reduced, so the value never goes negative: on a new
            // day 12 becomes 3, while 5 stays 5.
            if (GameData.claimDay >= 9) {
                GameData.claimDay = GameData.claimDay - 9;
            }
        }

        // Sounds load last, after the saved settings such as soundOn have been copied into
        // GameData.
        SoundManager.loadAll();
    }

    @Override
    protected void onLoadComplete() {
        SoundManager.playMusic();
        startScene(MainMenuScene.class);
    }

}
