/*
 * Builds one of several overlay panels on a MatchLayer, chosen by the constructor's type code: a
 * nine-cell daily check-in grid, a five-row leaderboard that places the current score among four
 * fixed entries, or a detail view comparing the current score's place with the previous best
 * score's place. A place is found by scanning GameConfig.SCORE_THRESHOLDS for the last threshold
 * the score reaches, then folding that raw level into a place number. Every element is attached
 * during construction. Clicks go to listener objects that receive this layer, and the panels read
 * values from GameData and SaveManager.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.effect.EntityEffects;
import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.listener.BaseScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.ui.PressScaleButton;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;

/**
 * <p>
 * 游戏中的奖励Layer类
 * </p>
 */
public class RewardLayer extends MatchLayer {
    // 场景
    final BaseScene scene;

    /**
     * Type 1 shows the check-in grid. Types 2 and 3 both show the leaderboard, with close mode 1
     * or 2. Type 4 shows the detail view. Any other value adds no panel.
     */
    public RewardLayer(Scene scene, int type) {
        super(scene);
        // The scene must be a BaseScene, or this cast throws ClassCastException before any panel
        // is built.
        this.scene = (BaseScene) scene;
        if (type == 1) {
            showCheckInPanel();
        } else if (type == 2) {
            showResultPanel(1);
        } else if (type == 3) {
            showResultPanel(2);
        } else if (type == 4) {
            showDetailPanel();
        }
    }

    // 根据分数计算排名
    private int levelOf(int score) {
        // Starts at 1 and sets lev to j + 2 for each threshold index j the score reaches, so the
        // last satisfied index wins; a score below every threshold stays at 1.
        int lev = 1;
        for (int j = 0; j < GameConfig.SCORE_THRESHOLDS.length; j++) {
            if (score >= GameConfig.SCORE_THRESHOLDS[j]) {
                lev = j + 2;
            }
        }
        // A raw level of 30 or more becomes place 1, and 29, 28 and 27 become places 2 to 4.
        // Anything lower becomes (30 - lev) * 100 + 44 + lev: for example, raw 26 gives 470 and
        // raw 1 gives 2945, so the result is either 1 to 4 or 470 and up.
        if (lev < 30) {
            if (lev == 29) {
                lev = 2;
            } else if (lev == 28) {
                lev = 3;
            } else if (lev == 27) {
                lev = 4;
            } else {
                lev = (30 - lev) * 100 + 44 + lev;
            }
        } else {
            lev = 1;
        }
        return lev;
    }

    public void showCheckInPanel() {
        // The background is centred at (320, 568), and the close and check-in buttons are placed
        // from its right and bottom edges.
        AnimatedSprite bg = new AnimatedSprite(0, 0, "addition/10.png", getVertexBufferObjectManager());
        bg.setCentrePosition(320, 568);
        this.attachChild(bg);

        //关闭按钮
        PressScaleButton closeBtn = new PressScaleButton(0, 0, "addition/02.png", getVertexBufferObjectManager());
        closeBtn.setCentrePosition(bg.getRightX() - 15, bg.getRightY() + 30);
        this.attachChild(closeBtn);
        closeBtn.setOnClickListener(new PlayClickListener(this));

        ButtonSprite checkInButton = null;
        // Image 16 on a plain ButtonSprite, with no press scaling, is used when today
        // equals SaveManager's date; both get the same listener. today must not be null
        // here.
        if (GameData.today.equals(SaveManager.getDate()))
            checkInButton = new ButtonSprite(0, 0, "addition/16.png", getVertexBufferObjectManager());
        else
            checkInButton = new PressScaleButton(0, 0, "addition/12.png", getVertexBufferObjectManager());
        checkInButton.setCentrePosition(320, bg.getBottomY() - 20);
        this.attachChild(checkInButton);
        checkInButton.setOnClickListener(new CheckInClickListener(this));
        //属性道具
        String[] names = {"sta_discoloration", "sta_boom", "sta_reload",
                "sta_package", "sta_discoloration", "sta_reload", "sta_boom", "sta_boom", "sta_package"};
        // Lays the nine items in a 3 by 3 grid: i % 3 gives x 162, 322 or 482, and i / 3 gives y
        // 430, 575 or 720. For example, i = 5 sits at (482, 575).
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            AnimatedSprite prop = new AnimatedSprite(0, 0, name, getVertexBufferObjectManager());
            prop.setCentrePosition(i % 3 * 160 + 162, i / 3 * 145 + 430);
            // Cells 3 and 8 both show sta_package and are drawn at 0.8 scale.
            if (i == 3 || i == 8)
                prop.setScale(0.8f);
            this.attachChild(prop);
            Text text = null;
            // Cells 0 to 3 are labelled *1 and cells 4 to 8 *2, each label 48 right of and 20
            // below its item's centre.
            if (i >= 4) {
                text = new Text(0, 0, FontCache.getFont("wr_36"), "*2", getVertexBufferObjectManager());
            } else {
                text = new Text(0, 0, FontCache.getFont("wr_36"), "*1", getVertexBufferObjectManager());
            }
            text.setCentrePosition(i % 3 * 160 + 210, i / 3 * 145 + 450);
            this.attachChild(text);
            // Markers go on the first claimDay cells; 0 or less marks none, 9 or more marks all.
            if (i < GameData.claimDay) {
                // The claimed marker sits 20 right of and 20 below the item's centre.
                AnimatedSprite sprite = new AnimatedSprite(0, 0, "addition/11.png", getVertexBufferObjectManager());
                sprite.setCentrePosition(i % 3 * 160 + 182, i / 3 * 145 + 450);
                this.attachChild(sprite);
            }
        }
    }

    /**
     * 显示排行面板，mode 交给关闭按钮的监听器
     *
     * @param mode
     */
    public void showResultPanel(int mode) {
        // The mode parameter does not affect layout; it only reaches ModeClickListener on the
        // close button.
        AnimatedSprite bg = new AnimatedSprite(0, 0, "addition/01.png", getVertexBufferObjectManager());
        bg.setCentrePosition(320, 568);
        this.attachChild(bg);

        //关闭按钮
        PressScaleButton closeBtn = new PressScaleButton(0, 0, "addition/02.png", getVertexBufferObjectManager());
        closeBtn.setCentrePosition(bg.getRightX() - 15, bg.getRightY() + 30);
        this.attachChild(closeBtn);
        closeBtn.setOnClickListener(new ModeClickListener(this, mode));

        //偶像名字
        String[] names = {"addition/04.png", "addition/05.png",
                "addition/06.png", "addition/07.png", "addition/07.png"};
        // Every row starts with frame 03, and only the player's row is switched to 08 below;
        // badges come from names, where rows 0 to 3 use 04 to 07 and the last row reuses 07.
        String[] ranks = {"addition/03.png", "addition/03.png",
                "addition/03.png", "addition/03.png", "addition/03.png"};
        // Entries 0 to 3 are fixed names with falling scores, and entry 4 is the player with
        // GameData.currentScore. nameIndex maps display row to entry.
        String[] playerNames = {">兜兜有糖<", "单纯#爱情", "嘴咬兔兔+",
                "棒棒糖小子", "你"};
        int nameIndex[] = {0, 1, 2, 3, 4};
        int[] playerScores = {89000, 85000, 81000, 77000, GameData.currentScore};

        // Repeats levelOf's scan and mapping here, with each branch also reordering nameIndex.
        // Entry 4, the player, lands in row sourceRank - 1, and the fixed entries keep their order
        // around it.
        int sourceRank = 1;
        for (int j = 0; j < GameConfig.SCORE_THRESHOLDS.length; j++) {
            if (GameData.currentScore >= GameConfig.SCORE_THRESHOLDS[j]) {
                sourceRank = j + 2;
            }
        }
        // For example, raw 28 gives nameIndex {0, 1, 4, 2, 3}, so the rows read 89000, 85000, the
        // player, 81000 and 77000, with sourceRank 3.
        if (sourceRank >= 30) {
            nameIndex[0] = 4;
            nameIndex[1] = 0;
            nameIndex[2] = 1;
            nameIndex[3] = 2;
            nameIndex[4] = 3;
            sourceRank = 1;
        } else if (sourceRank == 29) {
            nameIndex[0] = 0;
            nameIndex[1] = 4;
            nameIndex[2] = 1;
            nameIndex[3] = 2;
            nameIndex[4] = 3;
            sourceRank = 2;
        } else if (sourceRank == 28) {
            nameIndex[0] = 0;
            nameIndex[1] = 1;
            nameIndex[2] = 4;
            nameIndex[3] = 2;
            nameIndex[4] = 3;
            sourceRank = 3;
        } else if (sourceRank == 27) {
            nameIndex[0] = 0;
            nameIndex[1] = 1;
            nameIndex[2] = 2;
            nameIndex[3] = 4;
            nameIndex[4] = 3;
            sourceRank = 4;
        } else {
            // Below raw 27 the player stays in the last row, and sourceRank becomes a place of 470
            // or more, as in levelOf.
            nameIndex[0] = 0;
            nameIndex[1] = 1;
            nameIndex[2] = 2;
            nameIndex[3] = 3;
            nameIndex[4] = 4;

            int lev = 30 - sourceRank;
            sourceRank = lev * 100 + 44 + sourceRank;
        }

        // Places 1 to 4 highlight that row; any larger place is the last row, so the highlight
        // always falls on the player's row.
        if (sourceRank <= 4) {
            ranks[sourceRank - 1] = "addition/08.png";
        } else {
            ranks[4] = "addition/08.png";
        }

        for (int i = 0; i < 5; i++) {
            AnimatedSprite name = new AnimatedSprite(0, 0, ranks[i], getVertexBufferObjectManager());
            // Rows are 130 apart when the player is in the top four, the only case where
            // sourceRank is 5 or less, and 120 apart otherwise.
            int dis = 120;
            if (sourceRank <= 5)
                dis = 130;
            if (i < 4) {
                name.setCentrePosition(320, dis * i + 280);
                this.attachChild(name);
            } else {
                // The last row is first put 100 lower, at y 880 with spacing 120. If the player is
                // outside the top four, three dots go 80, 110 and 140 above it (800, 770 and 740).
                // Otherwise the row moves back to y 800, in line with the 130 spacing.
                name.setCentrePosition(320, dis * i + 280 + 100);
                this.attachChild(name);
                if (sourceRank > 5) {
                    for (int c = 0; c < 3; c++) {
                        AnimatedSprite dot = new AnimatedSprite(0, 0, "addition/09.png", getVertexBufferObjectManager());
                        dot.setCentrePosition(name.getCentreX(), name.getCentreY() - 80 - c * 30);
                        this.attachChild(dot);
                    }
                } else {
                    name.setCentrePosition(320, dis * i + 280);
                }
            }

            // The badge goes at x 148 on the row's centre line.
            AnimatedSprite tex = new AnimatedSprite(0, 0, names[i], getVertexBufferObjectManager());
            tex.setCentrePosition(148, name.getCentreY());
            this.attachChild(tex);

            // Row 3's badge gets the number 4 under it.
            if (i == 3) {
                Text s = new Text(0, 0, FontCache.getFont("wr_36"), "4", getVertexBufferObjectManager());
                s.setCentrePosition(148, name.getCentreY() + 30);
                s.setScale(1.2f);
                this.attachChild(s);
            }
            // Row 4 shows the player's place, or 5 when the place is under 5. In that case the
            // player is in the top four and row 4 holds the fixed 77000 entry.
            if (i == 4) {
                String rank = "" + sourceRank;
                if (sourceRank < 5)
                    rank = "5";
                Text s = new Text(0, 0, FontCache.getFont("wr_36"), rank, getVertexBufferObjectManager());
                s.setCentrePosition(148, name.getCentreY() + 30);
                s.setScale(1.2f);
                this.attachChild(s);
            }

            // The score goes 24 below and the name 24 above the row centre, both shifted 30 right,
            // and both come from the entry that nameIndex[i] picks.
            Text score = new Text(0, 0, FontCache.getFont("wr_36"), playerScores[nameIndex[i]] + "分", getVertexBufferObjectManager());
            score.setCentrePosition(name.getCentreX() + 30, name.getCentreY() + 24);
            score.setScale(1.1f);
            this.attachChild(score);

            Text nameText = new Text(0, 0, FontCache.getFont("wr_36"), playerNames[nameIndex[i]], getVertexBufferObjectManager());
            nameText.setCentrePosition(name.getCentreX() + 30, name.getCentreY() - 24);
            nameText.setScale(1.1f);
            this.attachChild(nameText);
        }
    }

    public void showDetailPanel() {
        AnimatedSprite bg = new AnimatedSprite(0, 0, "addition/01.png", getVertexBufferObjectManager());
        bg.setCentrePosition(320, 568);
        this.attachChild(bg);

        //关闭按钮
        PressScaleButton closeBtn = new PressScaleButton(0, 0, "addition/02.png", getVertexBufferObjectManager());
        closeBtn.setCentrePosition(bg.getRightX() - 15, bg.getRightY() + 30);
        this.attachChild(closeBtn);
        closeBtn.setOnClickListener(new RankCloseClickListener(this));

        // There are only four badges, so any place of 4 or more uses the last one plus a printed
        // number.
        String[] names = {"addition/04.png", "addition/05.png",
                "addition/06.png", "addition/07.png"};

        //当前得分的排名
        AnimatedSprite select = null;
        // levelOf returns 1 to 4 or 470 and up, so lev - 1 indexes 0 to 2 for places 1 to 3. For
        // example, place 470 shows badge 07 with 470 under it.
        int lev = levelOf(GameData.currentScore);
        if (lev >= 4)
            select = new AnimatedSprite(0, 0, names[3], getVertexBufferObjectManager());
        else
            select = new AnimatedSprite(0, 0, names[lev - 1], getVertexBufferObjectManager());
        select.setCentrePosition(bg.getCentreX() + 90, bg.getCentreY() - 250);
        this.attachChild(select);
        if (lev >= 4) {
            Text s = new Text(0, 0, FontCache.getFont("wr_36"), lev + "", getVertexBufferObjectManager());
            s.setCentrePosition(bg.getCentreX() + 90, select.getCentreY() + 30);
            s.setScale(1.2f);
            this.attachChild(s);
        }

        AnimatedSprite province = new AnimatedSprite(0, 0, "addition/17.png", getVertexBufferObjectManager());
        province.setCentrePosition(bg.getCentreX(), bg.getCentreY() - 150);
        this.attachChild(province);

        AnimatedSprite you = new AnimatedSprite(0, 0, "addition/18.png", getVertexBufferObjectManager());
        you.setCentrePosition(bg.getCentreX() - 50, bg.getCentreY() - 250);
        this.attachChild(you);

        // A nested MatchLayer holds the player's current row, so the playPulse call at the end
        // acts on that row's parts together and on nothing else in the panel.
        MatchLayer leader = new MatchLayer(scene);
        this.attachChild(leader);
        //加入你的排名
        AnimatedSprite name = new AnimatedSprite(0, 0, "addition/08.png", getVertexBufferObjectManager());
        // The row is centred on leader's own centre, while its badge uses x 148 like the other
        // rows.
        name.setCentrePosition(leader.getCentreX(), leader.getCentreY());
        leader.attachChild(name);
        AnimatedSprite tex = null;
        if (lev >= 4)
            tex = new AnimatedSprite(0, 0, names[3], getVertexBufferObjectManager());
        else
            tex = new AnimatedSprite(0, 0, names[lev - 1], getVertexBufferObjectManager());
        tex.setCentrePosition(148, name.getCentreY());
        leader.attachChild(tex);
        if (lev >= 4) {
            Text s = new Text(0, 0, FontCache.getFont("wr_36"), lev + "", getVertexBufferObjectManager());
            s.setCentrePosition(148, name.getCentreY() + 30);
            s.setScale(1.2f);
            leader.attachChild(s);
        }

        Text nameText = new Text(0, 0, FontCache.getFont("wr_36"), "你", getVertexBufferObjectManager());
        nameText.setCentrePosition(name.getCentreX() + 30, name.getCentreY() - 24);
        nameText.setScale(1.1f);
        leader.attachChild(nameText);

        Text scoreText = new Text(0, 0, FontCache.getFont("wr_36"), GameData.currentScore + "分", getVertexBufferObjectManager());
        scoreText.setCentrePosition(name.getCentreX() + 30, name.getCentreY() + 24);
        scoreText.setScale(1.1f);
        leader.attachChild(scoreText);
        EntityEffects.playPulse(leader, 0.9f, 0.9f, 1.1f, 1.1f);

        // The divider is drawn at the fixed point (320, 708).
        AnimatedSprite divider = new AnimatedSprite(0, 0, "addition/19.png", getVertexBufferObjectManager());
        divider.setCentrePosition(320, 708);
        this.attachChild(divider);

        //上次最高分的排名
        AnimatedSprite last = new AnimatedSprite(0, 0, "addition/03.png", getVertexBufferObjectManager());
        // The previous-best row is placed 270 past this layer's centre on y. It has no pulse and
        // keeps frame 03.
        last.setCentrePosition(getCentreX(), getCentreY() + 270);
        this.attachChild(last);

        AnimatedSprite lastSelect = null;
        // It is ranked by levelOf on SaveManager.getPreHighScore(), with the same badge and number
        // rule as the current row.
        int prelev = levelOf(SaveManager.getPreHighScore());
        if (prelev >= 4)
            lastSelect = new AnimatedSprite(0, 0, names[3], getVertexBufferObjectManager());
        else
            lastSelect = new AnimatedSprite(0, 0, names[prelev - 1], getVertexBufferObjectManager());
        lastSelect.setCentrePosition(148, last.getCentreY());
        this.attachChild(lastSelect);
        if (prelev >= 4) {
            Text s = new Text(0, 0, FontCache.getFont("wr_36"), prelev + "", getVertexBufferObjectManager());
            s.setCentrePosition(148, last.getCentreY() + 30);
            s.setScale(1.2f);
            this.attachChild(s);
        }

        Text lastText = new Text(0, 0, FontCache.getFont("wr_36"), "你", getVertexBufferObjectManager());
        lastText.setCentrePosition(last.getCentreX() + 30, last.getCentreY() - 24);
        lastText.setScale(1.1f);
        this.attachChild(lastText);

        // getPreHighScore is called again here for the score text, separately from the call that
        // produced prelev.
        Text lastText2 = new Text(0, 0, FontCache.getFont("wr_36"), SaveManager.getPreHighScore() + "分", getVertexBufferObjectManager());
        lastText2.setCentrePosition(last.getCentreX() + 30, last.getCentreY() + 24);
        lastText2.setScale(1.1f);
        this.attachChild(lastText2);
    }
}
