/*
 * Builds the game scene's modal dialogs (pause menu, supply pack offer, prop top-up offer,
 * level-clear panel and a prize wheel) and grants wheel prizes. The constructor reads args[0] to
 * choose one builder. Each builder makes a fresh MatchLayer, places sprites and texts relative to
 * a background, attaches them, and wires the buttons to listener objects that each receive this
 * layer. rollRewardType draws a prize code, and grantReward applies the code held in rewardIndex
 * through the scene's HUD, then dismisses the panel. showEndPanel instead slides in a separate
 * RewardLayer, chosen by comparing the current score with the stored best.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;
import com.orange.util.modifier.ease.EaseBackInOut;

/**
 * Each builder attaches its own child MatchLayer rather than drawing on this layer directly, so
 * dialogs can stack; showPauseMenu relies on this by adding a second dialog on top of the pause
 * menu.
 */
public class RewardDialogLayer extends MatchLayer {
    boolean claimed = false;      //是否已经领取了奖励
    /**
     * grantReward reads this code. At its initial -1 no reward branch matches, so grantReward only
     * dismisses the panel.
     */
    int rewardIndex = -1;         //得到的奖励的类型
    /**
     * showPurchasePrompt sets this back to false each time it builds the wheel.
     */
    boolean animating = false;    //转盘动画是否正在播放

    /**
     * Assigned once in the constructor, before any builder runs. The builders use it as the scene
     * for every child layer, and grantReward uses it for the HUD and for dismissPanel.
     */
    final GameScene gameScene;

    /**
     * 多出了一个arg参数表明如何构建奖励层
     * <p>
     * 1表示显示暂停菜单,2表示显示礼包，3表示加赠界面，4表示过关界面，5表示转盘界面
     *
     * @param scene Scene参数
     * @param args  type是层的类型, 附带的数据args[1]..args[n]用于支持界面
     */
    public RewardDialogLayer(final Scene scene, int... args) {
        // Java requires the superclass constructor to run first. The scene is then cast and stored
        // for the builders.
        super(scene);

        // A scene that is not a GameScene fails here with a ClassCastException, before any dialog
        // is built.
        gameScene = (GameScene) scene;
        // args must hold at least one value, or this read throws. Codes 2 and 3 also read args[1].
        // Any code outside 1 to 5 builds nothing, which leaves the layer empty.
        if (args[0] == 1)
            showPauseMenu();
        else if (args[0] == 2)
            showPackageReward(args[1], false);
        else if (args[0] == 3)
            showItemReward(args[1]);
        else if (args[0] == 4)
            showLevelClear();
        else if (args[0] == 5)
            showPurchasePrompt();
    }

    /**
     * Math.round on the scaled random gives a whole number from 0 to 30, which is added to start *
     * -45 - 15. For start 2 the base is -105, so the result falls between -105 and -75. In general
     * the result lies within 15 on either side of start * -45.
     */
    final float randomOffset(int start) {
        return Math.round(Math.random() * 30f) + start * -45 - 15;
    }

    /**
     * 随机生成奖励类型
     */
    final int rollRewardType() {
        // Math.random is in [0, 1), so after scaling and rounding the value runs from 0 to 10000
        // inclusive. For example, 0.62 becomes 6200, which falls in the 5006 to 8005 band and
        // yields code 2.
        int random = Math.round((float) (Math.random() * 10000));
        int rewardType;
        // The bands cover every value from 0 to 10000, so each draw lands in exactly one. Their
        // widths set the odds: 5000 values for code 1, 3000 for code 2, about 500 each for codes
        // 3, 5, 6 and 7, and only a handful for codes 0 and 4.
        if (random >= 0 && random <= 5) {
            rewardType = 0;                 //每种道具各送一个
        } else if (random >= 6 && random <= 5005) {
            rewardType = 1;                 //送50分
        } else if (random >= 5006 && random <= 8005) {
            rewardType = 2;                 //送100分
        } else if (random >= 8006 && random <= 8495) {
            rewardType = 3;                 //送第二种道具一个
        } else if (random >= 8496 && random <= 8500) {
            rewardType = 4;                 //送2000分
        } else if (random >= 8501 && random <= 9000) {
            rewardType = 5;                 //送第一种道具一个
        } else if (random >= 9001 && random <= 9500) {
            rewardType = 6;                 //送500分
        } else if (random >= 9501 && random <= 10000) {
            rewardType = 7;                 //送第三种道具一个
        } else {
            rewardType = 1;                 //省略不可能的分支
        }
        return rewardType;
    }

    /**
     * 转动转盘之后实际发放相应的奖励
     */
    public void grantReward() {

        // These codes match the ones rollRewardType returns. The updateToolCounts array holds one
        // count per prop in the order first, second, third, so {1, 1, 1} gives one of each.
        if (rewardIndex == 0) {
            gameScene.hud.updateToolCounts(new int[]{1, 1, 1});
        } else if (rewardIndex == 1) {
            // The score codes add 50, 100, 2000 or 500 points. Both the total and best score texts
            // are passed so ScoreCalculator can update them.
            ScoreCalculator.addScore(50, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText, true);
        } else if (rewardIndex == 2) {
            ScoreCalculator.addScore(100, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText, true);
        } else if (rewardIndex == 3) {
            gameScene.hud.updateToolCounts(new int[]{0, 1, 0});
        } else if (rewardIndex == 4) {
            ScoreCalculator.addScore(2000, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText, true);
        } else if (rewardIndex == 5) {
            gameScene.hud.updateToolCounts(new int[]{1, 0, 0});
        } else if (rewardIndex == 6) {
            ScoreCalculator.addScore(500, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText, true);
        } else if (rewardIndex == 7) {
            gameScene.hud.updateToolCounts(new int[]{0, 0, 1});
        }
        // This runs after every branch, including when rewardIndex matches no code, so calling
        // grantReward always closes the panel.
        gameScene.dismissPanel();
    }

    /**
     * 转盘付费界面
     */
    private void showPurchasePrompt() {
        // The flag is cleared before the wheel exists, so a rebuilt wheel never inherits a running
        // state from an earlier one.
        animating = false;
        // All wheel parts go into this child layer, which is attached to this layer further down.
        MatchLayer dialogLayer = new MatchLayer(gameScene);

        //	1.创建对话框各种的按钮、文字、背景等
        AnimatedSprite background = new AnimatedSprite(0, 0, "frame5.png", getVertexBufferObjectManager());
        ButtonSprite btnStop = new ButtonSprite(0, 0, "btn_closelb", getVertexBufferObjectManager());
        AnimatedSprite freePay = new AnimatedSprite(0, 0, "text_pingrenpin.png", getVertexBufferObjectManager());
        AnimatedSprite turnTable2 = new AnimatedSprite(0, 0, "turntable2.png", getVertexBufferObjectManager());
        AnimatedSprite turnTable1 = new AnimatedSprite(0, 0, "turntable1.png", getVertexBufferObjectManager());
        AnimatedSprite light = new AnimatedSprite(0, 0, "light.png", getVertexBufferObjectManager());
        AnimatedSprite turnTableText = new AnimatedSprite(0, 0, "text_free.png", getVertexBufferObjectManager());
        // The tip text comes from the first entry of GameConfig.TIP_TEXTS, so that array must not
        // be empty.
        Text description = new Text(0, 0, FontCache.getFont("wr_24"), GameConfig.TIP_TEXTS[0], 30, getVertexBufferObjectManager());
        Text price = new Text(0, 0, FontCache.getFont("wr_18"), "需支付12元信息费", getVertexBufferObjectManager());
        ButtonSprite btnRotate = new ButtonSprite(0, 0, "btn_green", getVertexBufferObjectManager());
        AnimatedSprite gui_zhuan = new AnimatedSprite(0, 0, "text_zhuan.png", getVertexBufferObjectManager());
        AnimatedSprite gui_lijilj = new AnimatedSprite(0, 0, "text_lijilingqu.png", getVertexBufferObjectManager());

        //	2.调整这一堆对象的位置关系
        background.setCentrePosition(dialogLayer.getCentreX(), dialogLayer.getCentreY());
        // Every position below is read from an entity placed earlier. The background is centred
        // first; turnTable1 and light then follow turnTable2, and both captions follow btnRotate.
        // Reordering these calls would read coordinates that are still at 0, 0.
        btnStop.setCentrePosition(background.getRightX() - 10, background.getRightY() + 100);
        freePay.setCentrePosition(background.getCentreX(), background.getRightY() + 25);
        turnTable2.setCentrePosition(background.getCentreX(), background.getCentreY() - 100);
        // turnTable1 sits 24 pixels above turnTable2's centre, while light shares turnTable2's
        // centre exactly.
        turnTable1.setCentrePosition(turnTable2.getCentreX(), turnTable2.getCentreY() - 24);
        light.setCentrePosition(turnTable2.getCentreX(), turnTable2.getCentreY());
        // This uses setPosition, not setCentrePosition, so x 0 puts the sprite's left edge at the
        // layer's left. Its top sits 8 pixels above the background's top.
        turnTableText.setPosition(0, background.getY() - 8);
        btnRotate.setCentrePosition(background.getCentreX(), background.getCentreY() + 300);
        gui_zhuan.setCentrePosition(btnRotate.getCentreX(), btnRotate.getCentreY() - 10);
        // Both captions share one spot on the button. Hiding gui_lijilj means only gui_zhuan shows
        // when the wheel first opens.
        gui_lijilj.setCentrePosition(btnRotate.getCentreX(), btnRotate.getCentreY() - 10);
        gui_lijilj.setVisible(false);
        description.setCentrePosition(btnRotate.getCentreX(), btnRotate.getCentreY() - 100);
        // The scale is non-uniform: 1.5 wide and 2 tall. Like price, this text starts hidden.
        description.setScale(1.5f, 2);
        description.setVisible(false);
        price.setCentrePosition(btnRotate.getCentreX(), btnRotate.getCentreY() + 100);
        price.setScale(1.25f);
        price.setVisible(false);

        //  3.把这一堆对象attach到适当的布景中去
        attachChild(dialogLayer);
        dialogLayer.attachChild(background);
        dialogLayer.attachChild(btnStop);
        dialogLayer.attachChild(freePay);
        dialogLayer.attachChild(turnTable2);
        dialogLayer.attachChild(turnTable1);
        dialogLayer.attachChild(light);
        // turnTableText is always positioned, but it is attached only when
        // SaveManager.isTurntablePay() is true; otherwise it never appears.
        if (SaveManager.isTurntablePay()) {
            dialogLayer.attachChild(turnTableText);
        }
        dialogLayer.attachChild(btnRotate);
        dialogLayer.attachChild(gui_zhuan);
        dialogLayer.attachChild(gui_lijilj);
        dialogLayer.attachChild(description);
        dialogLayer.attachChild(price);

        //	4.设置所有按钮的监听器
        btnStop.setOnClickListener(new TurntableCloseClickListener(this));
        // This listener gets the rotate button, both captions, the turnTable2 sprite and the
        // hidden texts, together with this layer.
        btnRotate.setOnClickListener(new RotateClickListener(this, btnRotate, gui_zhuan, turnTable2, gui_lijilj, description, price));
    }

    /**
     * 显示道具加赠界面
     */
    public void showItemReward(int itemType) {

        // itemType picks which of the three prop sprites is shown. Everything else in this dialog
        // is the same for every type.
        MatchLayer dialogLayer = new MatchLayer(gameScene);


        //	1.创建对话框各种的按钮、文字、背景等
        AnimatedSprite background = new AnimatedSprite(0, 0, "frame4.png", getVertexBufferObjectManager());
        // These sprites are built from string names, while the star sprites below use regions from
        // RegionRes.getRegion.
        AnimatedSprite tishi = new AnimatedSprite(0, 0, "text_tishi2", getVertexBufferObjectManager());
        AnimatedSprite song = new AnimatedSprite(0, 0, "text_song", getVertexBufferObjectManager());
        ButtonSprite btnExit = new ButtonSprite(0, 0, "btn_closelb", getVertexBufferObjectManager());
        ButtonSprite btnGet = new ButtonSprite(0, 0, "btn_yellow", getVertexBufferObjectManager());
        Text texGet = new Text(0, 0, FontCache.getFont("wr_30"), "领取", getVertexBufferObjectManager());
        texGet.setScale(1.25f);
        AnimatedSprite picture = new AnimatedSprite(0, 0, "package_picture", getVertexBufferObjectManager());
        // All three prop sprites are created and placed, but only the one chosen by itemType is
        // attached later.
        AnimatedSprite zhadan = new AnimatedSprite(0, 0, "sta_boom", getVertexBufferObjectManager());
        AnimatedSprite caise = new AnimatedSprite(0, 0, "sta_discoloration", getVertexBufferObjectManager());
        AnimatedSprite shuaxin = new AnimatedSprite(0, 0, "sta_reload", getVertexBufferObjectManager());

        AnimatedSprite zhadanStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite zhadanStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite caiseStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite caiseStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite shuaxinStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite shuaxinStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());

        // This count label always reads X5, whatever itemType is.
        Text texZhadan = new Text(0, 0, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
        texZhadan.setScale(1.5f);

        Text text1 = new Text(0, 0, FontCache.getFont("wr_24"), "道具不足,获得增加道具机会,", getVertexBufferObjectManager());
        Text text2 = new Text(0, 0, FontCache.getFont("wr_24"), "畅快通关旅程!", getVertexBufferObjectManager());
        text1.setScale(1.5f);
        text2.setScale(1.5f);
        Text texGaosong = new Text(0, 0, FontCache.getFont("wr_18"), "需支付信息费5元", getVertexBufferObjectManager());
        texGaosong.setScale(1.25f);

        //	2.调整这一堆对象的位置关系
        background.setCentrePosition(getCentreX(), getCentreY());
        // The title's centre is set on the background's top y, so the title straddles the top edge
        // of the frame.
        tishi.setCentrePosition(background.getCentreX(), background.getY());
        // The close button is right-aligned to the background's right coordinates.
        btnExit.setRightPosition(background.getRightX(), background.getRightY());
        btnGet.setCentrePosition(background.getCentreX(), background.getCentreY() + 80);
        texGet.setCentrePosition(btnGet.getCentreX(), btnGet.getCentreY() + 4);
        song.setPosition(background.getCentreX() - 120, background.getCentreY() - 55);
        song.setScale(1.4f);
        // The price note is centred 50 pixels above the background's bottom.
        texGaosong.setCentrePosition(background.getCentreX(), background.getBottomY() - 50);
        picture.setCentrePosition(background.getCentreX() + 60, background.getCentreY() - 20);
        // All three prop sprites share the picture frame's centre, since only one of them will be
        // attached.
        zhadan.setCentrePosition(picture.getCentreX(), picture.getCentreY());
        caise.setCentrePosition(picture.getCentreX(), picture.getCentreY());
        shuaxin.setCentrePosition(picture.getCentreX(), picture.getCentreY());

        zhadan.setCentrePosition(picture.getCentreX(), picture.getCentreY());
        texZhadan.setPosition(picture.getRightX(), picture.getCentreY());
        text1.setCentrePosition(background.getCentreX(), background.getCentreY() - 125);
        text2.setCentrePosition(text1.getX(), background.getCentreY() - 90);
        // Each prop has its own star offsets around the frame. For example, zhadan's stars sit 25
        // in from the left edge and 20 in from the right edge.
        zhadanStar2.setCentrePosition(picture.getX() + 25, picture.getCentreY() - 10);
        zhadanStar1.setCentrePosition(picture.getRightX() - 20, picture.getCentreY() - 15);
        caiseStar2.setCentrePosition(picture.getX() + 30, picture.getCentreY());
        caiseStar1.setCentrePosition(picture.getRightX() - 30, picture.getCentreY());
        shuaxinStar2.setCentrePosition(picture.getX() + 45, picture.getCentreY() - 20);
        shuaxinStar1.setCentrePosition(picture.getRightX() - 30, picture.getCentreY() - 7);

        //  3.把这一堆对象attach到适当的布景中去
        attachChild(dialogLayer);
        dialogLayer.attachChild(background);
        dialogLayer.attachChild(tishi);
        dialogLayer.attachChild(btnExit);
        dialogLayer.attachChild(btnGet);
        dialogLayer.attachChild(texGet);
        dialogLayer.attachChild(song);
        dialogLayer.attachChild(picture);
        dialogLayer.attachChild(text1);
        dialogLayer.attachChild(text2);
        // 1 selects the zhadan set and 2 the caise set. Any other value, including 0 or a
        // negative, falls to the shuaxin set.
        if (itemType == 1) {
            dialogLayer.attachChild(zhadan);
            dialogLayer.attachChild(zhadanStar2);
            dialogLayer.attachChild(zhadanStar1);
        } else if (itemType == 2) {
            dialogLayer.attachChild(caise);
            dialogLayer.attachChild(caiseStar2);
            dialogLayer.attachChild(caiseStar1);
        } else {
            dialogLayer.attachChild(shuaxin);
            dialogLayer.attachChild(shuaxinStar2);
            dialogLayer.attachChild(shuaxinStar1);
        }
        // The count label and price note are attached for every itemType.
        dialogLayer.attachChild(texZhadan);
        dialogLayer.attachChild(texGaosong);

        //	4.设置所有按钮的监听器
        btnExit.setOnClickListener(new ItemRewardCloseClickListener(this));
        // The same itemType reaches the claim listener, so the prop shown and the value the
        // listener receives always match.
        btnGet.setOnClickListener(new BonusButtonListener(this, itemType));
    }


    /**
     * 显示补给物资菜单
     *
     * @param reward 礼包类型，传给按钮监听器
     * @param slideIn 是否以从底部滑入的动画显示
     */
    public void showPackageReward(int reward, boolean slideIn) {
        // Unlike showItemReward, this dialog shows all three props at once, each in its own frame
        // with its own count.
        MatchLayer dialogLayer = new MatchLayer(gameScene);

        //	1.创建对话框各种的按钮、文字、背景等
        AnimatedSprite background = new AnimatedSprite(0, 0, "frame4.png", getVertexBufferObjectManager());
        AnimatedSprite supply = new AnimatedSprite(0, 0, "text_zhuli", getVertexBufferObjectManager());
        AnimatedSprite package_sta = new AnimatedSprite(0, 0, "sta_package", getVertexBufferObjectManager());
        AnimatedSprite song = new AnimatedSprite(0, 0, "text_song", getVertexBufferObjectManager());

        ButtonSprite btnExit = new ButtonSprite(0, 0, "btn_closelb", getVertexBufferObjectManager());
        ButtonSprite btnGet = new ButtonSprite(0, 0, "btn_yellow", getVertexBufferObjectManager());
        Text text_btnGet = new Text(0, 0, FontCache.getFont("wr_30"), "领取礼包", getVertexBufferObjectManager());
        text_btnGet.setScale(1.25f);
        // There are three identical frames, one for each prop sprite below.
        AnimatedSprite picture1 = new AnimatedSprite(0, 0, "package_picture", getVertexBufferObjectManager());
        AnimatedSprite picture2 = new AnimatedSprite(0, 0, "package_picture", getVertexBufferObjectManager());
        AnimatedSprite picture3 = new AnimatedSprite(0, 0, "package_picture", getVertexBufferObjectManager());
        AnimatedSprite zhadan = new AnimatedSprite(0, 0, "sta_boom", getVertexBufferObjectManager());
        AnimatedSprite caise = new AnimatedSprite(0, 0, "sta_discoloration", getVertexBufferObjectManager());
        AnimatedSprite shuaxin = new AnimatedSprite(0, 0, "sta_reload", getVertexBufferObjectManager());

        Text text_zhadan = new Text(0, 0, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
        text_zhadan.setScale(1.5f);
        Text text_caise = new Text(0, 0, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
        text_caise.setScale(1.5f);
        Text text_shuaxin = new Text(0, 0, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
        text_shuaxin.setScale(1.5f);

        // The price note is centred 50 pixels above the background's bottom, as in the other offer
        // dialogs.
        Text text_gaoshou = new Text(0, 0, FontCache.getFont("wr_18"), "需支付信息费10元", getVertexBufferObjectManager());
        text_gaoshou.setScale(1.25f);

        AnimatedSprite zhadanStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite zhadanStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite caiseStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite caiseStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite shuaxinStar2 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        AnimatedSprite shuaxinStar1 = new AnimatedSprite(0, 0, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
        //  2.调整这一堆对象的位置关系
        background.setCentrePosition(getCentreX(), getCentreY());
        supply.setCentrePosition(background.getCentreX(), background.getY());
        btnExit.setRightPosition(background.getRightX(), background.getRightY());
        btnGet.setCentrePosition(background.getCentreX(), background.getCentreY() + 80);
        text_btnGet.setCentrePosition(btnGet.getCentreX(), btnGet.getCentreY() + 4);
        // package_sta is placed by its top-left corner, at the background's left edge and 50
        // pixels above its top.
        package_sta.setPosition(background.getX(), background.getY() - 50);
        song.setPosition(background.getX() + 40, background.getY() + 60);
        song.setScale(1.3f);
        text_gaoshou.setCentrePosition(background.getCentreX(), background.getBottomY() - 50);
        // The frames form a shallow arc. With the background centred at (cx, cy), picture1 is at
        // (cx - 150, cy - 10), picture2 at (cx, cy - 60) and picture3 at (cx + 150, cy - 10).
        picture1.setCentrePosition(background.getCentreX() - 150, background.getCentreY() - 10);
        picture2.setCentrePosition(background.getCentreX(), background.getCentreY() - 60);
        picture3.setCentrePosition(background.getCentreX() + 150, background.getCentreY() - 10);
        zhadan.setCentrePosition(picture1.getCentreX(), picture1.getCentreY());
        caise.setCentrePosition(picture2.getCentreX(), picture2.getCentreY());
        shuaxin.setCentrePosition(picture3.getCentreX(), picture3.getCentreY());
        // Each X5 label starts at its frame's right edge, at the frame's vertical centre.
        text_zhadan.setPosition(picture1.getRightX(), picture1.getCentreY());
        text_caise.setPosition(picture2.getRightX(), picture2.getCentreY());
        text_shuaxin.setPosition(picture3.getRightX(), picture3.getCentreY());

        zhadanStar2.setCentrePosition(picture1.getX() + 25, picture1.getCentreY() - 10);
        zhadanStar1.setCentrePosition(picture1.getRightX() - 20, picture1.getCentreY() - 15);
        caiseStar2.setCentrePosition(picture2.getX() + 30, picture2.getCentreY());
        caiseStar1.setCentrePosition(picture2.getRightX() - 30, picture2.getCentreY());
        shuaxinStar2.setCentrePosition(picture3.getX() + 45, picture3.getCentreY() - 20);
        shuaxinStar1.setCentrePosition(picture3.getRightX() - 30, picture3.getCentreY() - 7);

        //  3.把这一堆对象attach到适当的布景中去
        attachChild(dialogLayer);
        dialogLayer.attachChild(background);
        dialogLayer.attachChild(supply);
        dialogLayer.attachChild(package_sta);
        dialogLayer.attachChild(btnExit);
        dialogLayer.attachChild(btnGet);
        dialogLayer.attachChild(text_btnGet);
        dialogLayer.attachChild(song);
        dialogLayer.attachChild(picture1);
        dialogLayer.attachChild(picture2);
        dialogLayer.attachChild(picture3);
        dialogLayer.attachChild(zhadan);
        dialogLayer.attachChild(caise);
        dialogLayer.attachChild(shuaxin);
        dialogLayer.attachChild(text_zhadan);
        dialogLayer.attachChild(text_caise);
        dialogLayer.attachChild(text_shuaxin);
        dialogLayer.attachChild(text_gaoshou);

        // The stars are attached after every other part of this dialog.
        dialogLayer.attachChild(zhadanStar2);
        dialogLayer.attachChild(zhadanStar1);
        dialogLayer.attachChild(caiseStar2);
        dialogLayer.attachChild(caiseStar1);
        dialogLayer.attachChild(shuaxinStar2);
        dialogLayer.attachChild(shuaxinStar1);

        //	4.设置所有按钮的监听器
        btnExit.setOnClickListener(new ExitClickListener(this, reward, dialogLayer));
        // Both listeners receive the reward code and this dialogLayer itself, so each gets a
        // direct reference to this particular dialog.
        btnGet.setOnClickListener(new PackageClaimClickListener(this, reward, dialogLayer));

        // 从屏幕底部滑入到原位置
        if (slideIn) {
            // The resting y must be read before the layer is moved down; otherwise the animation
            // target would be the bottom position. For example, a resting y of 0 with a bottom of
            // 800 animates from 800 to 0 over 0.8 seconds.
            float basicY = dialogLayer.getY();
            dialogLayer.setPositionY(this.getBottomY());
            // EaseBackInOut makes the slide overshoot slightly and settle at basicY.
            dialogLayer.registerEntityModifier(new MoveYModifier(0.8f, getBottomY(), basicY, EaseBackInOut.getInstance()));
        }
    }


    /**
     * 打开暂停菜单
     */
    public void showPauseMenu() {

        // The pause buttons and their labels go into this child layer.
        MatchLayer dialogLayer = new MatchLayer(gameScene);

        //	1.创建对话框各种的按钮、文字、背景等
        AnimatedSprite background = new AnimatedSprite(0, 0, "frame4.png", getVertexBufferObjectManager());
        AnimatedSprite pause = new AnimatedSprite(0, 0, "text_zanting", getVertexBufferObjectManager());
        ButtonSprite playOn = new ButtonSprite(0, 0, "btn", getVertexBufferObjectManager());
        // Both buttons share the btn image and are scaled by 1.3, so the 2.0-scaled labels fit
        // over them.
        playOn.setScale(1.3f);
        ButtonSprite goHome = new ButtonSprite(0, 0, "btn", getVertexBufferObjectManager());
        goHome.setScale(1.3f);
        Text text2 = new Text(0, 0, FontCache.getFont("wr_24"), "继续游戏", getVertexBufferObjectManager());
        text2.setScale(2.0f);
        Text text1 = new Text(0, 0, FontCache.getFont("wr_24"), "回到首页", getVertexBufferObjectManager());
        text1.setScale(2.0f);

        //	2.调整这一堆对象的位置关系
        background.setCentrePosition(getCentreX(), getCentreY());
        // The title is centred on this layer's x and on the background's top y.
        pause.setCentrePosition(getCentreX(), background.getY());
        // playOn sits 150 below the title and goHome 120 below playOn. The labels are then offset
        // about 10 right and 11 to 12 down from each button's centre.
        playOn.setCentrePosition(pause.getCentreX(), pause.getCentreY() + 150);
        goHome.setCentrePosition(playOn.getCentreX(), playOn.getCentreY() + 120);
        text2.setCentrePosition(playOn.getCentreX() + 10, playOn.getCentreY() + 12);
        text1.setCentrePosition(goHome.getCentreX() + 10, goHome.getCentreY() + 11);

        //  3.把这一堆对象attach到适当的布景中去
        attachChild(dialogLayer);
        dialogLayer.attachChild(background);
        dialogLayer.attachChild(pause);
        dialogLayer.attachChild(playOn);
        dialogLayer.attachChild(goHome);
        dialogLayer.attachChild(text2);
        dialogLayer.attachChild(text1);

        //	4.设置所有按钮的监听器
        playOn.setOnClickListener(new ContinueClickListener(this));
        goHome.setOnClickListener(new HomeClickListener(this));
        // Every pause menu also stacks a supply pack dialog with reward code 3 and no slide-in. It
        // is attached after the pause layer as a second child.
        showPackageReward(3, false);
    }

    /**
     * 显示过关/失败菜单
     */
    public void showEndPanel() {
        int type;
        // A tie counts as a new best. With a stored best of 1200 and a current score of 1200 the
        // type is 4; with a current score of 1199 it is 3.
        if (SaveManager.getPreHighScore() <= GameData.currentScore) {
            //如果是新的最高分，显示过关面板
            type = 4;
        } else {
            type = 3;
        }
        // The chosen code is passed unchanged to RewardLayer's constructor.
        final RewardLayer gameEndLayer = new RewardLayer(gameScene, type);
        // The layer is moved to y 1000 before it is attached, so it never appears at its resting
        // spot before the slide starts.
        gameEndLayer.setY(1000);
        attachChild(gameEndLayer);

        // The start value matches the y set above, so the panel slides from 1000 up to 0 over 0.8
        // seconds without a jump.
        gameEndLayer.registerEntityModifier(new MoveYModifier(0.8f, 1000, 0, EaseBackInOut.getInstance()));
    }

    /**
     * 显示过关面板
     */
    public void showLevelClear() {
        // This panel has only a picture, one action button, a close button and a price note.
        MatchLayer dialog = new MatchLayer(gameScene);
        AnimatedSprite back = new AnimatedSprite(0, 0, "frame3.png", getVertexBufferObjectManager());
        AnimatedSprite picture = new AnimatedSprite(0, 0, "package_picture2.png", getVertexBufferObjectManager());

        ButtonSprite go = new ButtonSprite(0, 0, "btn_yellow", getVertexBufferObjectManager());
        ButtonSprite close = new ButtonSprite(0, 0, "btn_closelb", getVertexBufferObjectManager());
        Text text_go = new Text(0, 0, FontCache.getFont("wr_30"), "继续通关", getVertexBufferObjectManager());
        text_go.setScale(1.25f);
        Text text_gaosong = new Text(0, 0, FontCache.getFont("wr_18"), "需支付信息费5元", getVertexBufferObjectManager());
        text_gaosong.setScale(1.25f);

        //	2.调整这一堆对象的位置关系
        back.setCentrePosition(getCentreX(), getCentreY());
        // The picture is centred 160 above the background's centre and the go button 150 below it.
        // The price note sits 50 above the background's bottom.
        picture.setCentrePosition(back.getCentreX(), back.getCentreY() - 160);
        go.setCentrePosition(back.getCentreX(), back.getCentreY() + 150);
        // The close button is right-aligned to the frame, as in the offer dialogs.
        close.setRightPosition(back.getRightX(), back.getRightY());
        text_go.setCentrePosition(go.getCentreX(), go.getCentreY() + 5);
        text_gaosong.setCentrePosition(back.getCentreX(), back.getBottomY() - 50);

        //  3.把这一堆对象attach到适当的布景中去
        attachChild(dialog);
        dialog.attachChild(back);
        dialog.attachChild(picture);
        dialog.attachChild(go);
        dialog.attachChild(close);
        dialog.attachChild(text_go);
        dialog.attachChild(text_gaosong);

        //	4.设置所有按钮的监听器
        close.setOnClickListener(new SlideOutClickListener(this));
        // The close and go buttons each get their own listener, and both receive this layer.
        go.setOnClickListener(new RewardClickListener(this));
    }
}
