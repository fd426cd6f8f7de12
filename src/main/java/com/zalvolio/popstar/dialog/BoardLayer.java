/*
 * Runs the playing field of a 10 by 10 tile game: it builds the grid of coloured StateSprites from
 * random colours or a saved layout, turns touches into actions chosen by mode, and removes tiles
 * with gravity and column closing. A tap runs findGroup's flood fill over same-colour neighbours
 * and locks the group; removeBlocks then drops tiles above locked cells, slides columns left over
 * emptied ones and hands the per-tile animations to listener objects. The blocks array keeps each
 * sprite in slot row*10+col, together with per-sprite scratch values (selected, rank, group,
 * speed, count) that findGroup resets and removeBlocks fills. A per-frame handler and a 1-second
 * timer read the flags idle, hinting, boardActive and targetReached to gate input, show the target
 * mascot and start the idle hint.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.ui.PressScaleButton;
import com.zalvolio.popstar.ui.StateSprite;
import com.orange.engine.handler.IUpdateHandler;
import com.orange.engine.handler.timer.TimerHandler;
import com.orange.entity.layer.Layer;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.LoopEntityModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.input.touch.TouchEvent;
import com.orange.util.modifier.ease.EaseQuadIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BoardLayer extends MatchLayer {
    /**
     * The index arithmetic below writes the width as the literal 10 (y * 10, % 10, < 90), so rows
     * and columns only bound the loops and changing them alone would not resize the grid.
     */
    private final int rows = 10;
    private final int columns = 10;
    /**
     * Cell pitch and top-left origin in pixels: slot row*10+col sits at x = col*56+40, y =
     * row*58+425, so slot 23 (row 2, column 3) is placed at (208, 541).
     */
    private final int cellHeight = 58;
    private final int cellWidth = 56;
    private final int originX = 40;
    private final int originY = 425;
    /**
     * Same array object as GameData.stars, so sprites stored here are what other code reads
     * through GameData; row 0 is the top row and row 9 the bottom one, toward which tiles fall.
     */
    public StateSprite[] blocks = GameData.stars;
    /**
     * Holds the last loop created by showHint; each hinted sprite gets its own loop, and
     * resetBlocks clears them all.
     */
    LoopEntityModifier scaleLoop;
    /**
     * Whole seconds counted by BoardTimerCallback while the board is active and idle; at 10 it
     * triggers showHint, and resetBlocks sets it back to 0.
     */
    int hintTicks = 0;
    /**
     * True after resetBlocks or when the slide-in finishes, false once a hint is shown or the
     * slide-in starts; the hint countdown only advances while it is true.
     */
    boolean idle = false;
    /**
     * True from showHint until resetBlocks; while set, BoardUpdateHandler forces inputEnabled back
     * to true on each frame.
     */
    boolean hinting = false;
    /**
     * Only ACTION_DOWN touches arriving while this is true can pick a tile; removeBlocks clears it
     * at once, and it is set again by the slide-in listener, the empty-tap case and the hint
     * override.
     */
    public boolean inputEnabled = false;
    /**
     * Set when the slide-in ends and cleared when it starts or when checkGameOver ends the round;
     * both periodic handlers do nothing while it is false.
     */
    boolean boardActive = false;
    /**
     * Selects what a tile tap does in onTouch; explodeAt sets it back to NORMAL after one use.
     */
    public PropType mode = PropType.NORMAL;
    public Layer colorPickerLayer = null;
    public AnimatedSprite arrowSprite = null, background = null;
    public ButtonSprite closeButton = null;
    /**
     * One button per colour, in the same position order as selectedTextureNames and iconNames;
     * button i passes i to its ColorChoiceClickListener.
     */
    public PressScaleButton[] colorButtons = new PressScaleButton[5];
    private String[] selectedTextureNames = {"selected_purple", "selected_green", "selected_yellow", "selected_red", "selected_blue"};
    /**
     * Guards checkGameOver so the end-of-round work runs once per round, and makes onTouch pass
     * every touch to super; resetBoard clears it.
     */
    private boolean gameEnded = false;
    /**
     * Lets BoardUpdateHandler show the mascot and play its sound only the first time the score
     * meets the target; resetBoard clears it.
     */
    boolean targetReached = false;
    /**
     * Tile textures indexed by colour 0 to 4; a tile's index value is the colour that isSameColor
     * compares.
     */
    String[] iconNames = {"icon_purple", "icon_green", "icon_yellow", "icon_red", "icon_blue"};
    /**
     * Per-column count of locked cells found by removeBlocks; a count of 10 marks a column that is
     * fully emptied.
     */
    int[] removedPerColumn = new int[10];
    public final GameScene gameScene;
    private IUpdateHandler updateHandler;
    private TimerHandler timer;

    /**
     * Builds the grid first, then registers the per-frame handler and the repeating 1-second
     * timer, then prepares the colour picker hidden and unattached; showColorPicker attaches it to
     * the scene later.
     */
    public BoardLayer(Scene pGameScene) {
        super(pGameScene);
        this.gameScene = (GameScene) pGameScene;
        initBoard();
        initUpdateHandlers();
        initColorPicker();
    }

    private void initUpdateHandlers() {
        // Register the update handler
        updateHandler = new BoardUpdateHandler(this);
        registerUpdateHandler(updateHandler);

        // Register the timer handler
        timer = new TimerHandler(1f, true, new BoardTimerCallback(this));
        registerUpdateHandler(timer);
    }

    private void initColorPicker() {
        // The picker is only assembled here; showColorPicker moves every child around the tapped
        // tile, so these starting positions are replaced on the first show.
        colorPickerLayer = new Layer(400f, 150f, gameScene);
        background = new AnimatedSprite(0f, 0f, "paint_bg", getVertexBufferObjectManager());
        arrowSprite = new AnimatedSprite(230f, 92f, "paint_arrow", getVertexBufferObjectManager());
        closeButton = new ButtonSprite(357f, 0f, "btn_close", getVertexBufferObjectManager());
        this.colorPickerLayer.attachChild(this.background);
        this.colorPickerLayer.attachChild(this.arrowSprite);
        int i = 0;

        for(int count = this.colorButtons.length; i < count; ++i) {
            this.colorButtons[i] = new PressScaleButton(i * 70 + 25, 15.0F, this.selectedTextureNames[i], this.getVertexBufferObjectManager());
            this.colorPickerLayer.attachChild(this.colorButtons[i]);
        }

        this.colorPickerLayer.attachChild(this.closeButton);
        this.colorPickerLayer.setVisible(false);
    }

    /**
     * Fills all 100 slots in both branches; a continued game consumes the continueGame flag, so
     * the next rebuild starts with random colours.
     */
    private void initBoard() {
        if (GameData.continueGame == false) {
            Random rand = new Random();
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    // nextInt(Integer.MAX_VALUE) is never negative, so the remainder by 5 always
                    // lands on a valid colour from 0 to 4.
                    int index = rand.nextInt(Integer.MAX_VALUE) % iconNames.length;
                    blocks[(y * 10) + x] = new StateSprite(x * cellWidth + originX, y * cellHeight + originY, iconNames[index],
                            this.getVertexBufferObjectManager());
                    blocks[(y * 10) + x].setIndex(index);
                    // count starts equal to the slot index; findGroup, checkGameOver and explodeAt
                    // realign it because shiftBlock reads it as the sprite's current slot.
                    blocks[(y * 10) + x].setCount((y * 10) + x);
                    blocks[(y * 10) + x].setZIndex(20);
                    this.attachChild(blocks[(y * 10) + x]);
                }
            }
        } else if (GameData.continueGame == true) {
            GameData.continueGame = false;
            // The saved grid is read in the same row*10+col order as blocks, each value a colour
            // index or -1.
            int[] grid = SaveManager.loadStars();
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    // -1 marks an empty cell: keep a hidden, locked placeholder there
                    if (grid[(y * 10) + x] == -1) {
                        blocks[(y * 10) + x] = new StateSprite(x * cellWidth + originX, y * cellHeight + originY, iconNames[0],
                                this.getVertexBufferObjectManager());
                        blocks[(y * 10) + x].setIndex(1);
                        blocks[(y * 10) + x].setCount((y * 10) + x);
                        blocks[(y * 10) + x].setZIndex(20);
                        blocks[(y * 10) + x].setVisible(false);
                        // Locked as well as hidden, so the gravity pass in removeBlocks counts
                        // this cell as empty when it settles the column.
                        blocks[(y * 10) + x].setLocked(true);
                        this.attachChild(blocks[(y * 10) + x]);
                    } else {
                        blocks[(y * 10) + x] = new StateSprite(x * cellWidth + originX, y * cellHeight + originY, iconNames[grid[(y * 10) + x]],
                                this.getVertexBufferObjectManager());
                        blocks[(y * 10) + x].setIndex(grid[(y * 10) + x]);
                        blocks[(y * 10) + x].setCount((y * 10) + x);
                        blocks[(y * 10) + x].setZIndex(20);
                        this.attachChild(blocks[(y * 10) + x]);
                    }
                }
            }
        }
        // Parks the board above the screen; slideInBoard later eases it down to y = 0.
        this.setY(-this.getHeight());
    }

    /**
     * Breadth-first flood fill from the tapped slot over visible, same-colour orthogonal
     * neighbours; a tile joins the result and is locked only if it has at least one such
     * neighbour, so a lone tile yields an empty list. A tile is marked selected when taken from
     * the queue, not when queued, so it can be queued and listed twice: in a 2 by 2 patch at slots
     * 0, 1, 10 and 11, slot 11 is queued from both 1 and 10 and added twice, which is why
     * removeBlocks drops duplicates.
     */
    public ArrayList findGroup(int pIndex) {
        // Clears the per-tile scratch values before the search; speed takes the current y and
        // count the slot index, both of which removeBlocks builds on.
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setSelected(false);
            blocks[i].setRank(0);
            blocks[i].setGroup(0);
            blocks[i].setSpeed(blocks[i].getY());
            blocks[i].setCount(i);
        }
        ArrayList<StateSprite> queue = new ArrayList<StateSprite>();
        ArrayList<StateSprite> groups = new ArrayList<StateSprite>();
        queue.add(blocks[pIndex]);
        while (queue.size() > 0) {
            StateSprite node = queue.get(0);
            queue.remove(0);
            node.setSelected(true);
            if (node.isVisible()) {
                List neighbours = this.getNeighbors(node.getCount());
                if (neighbours.size() > 0) {
                    groups.add(node);
                    node.setLocked(true);
                    for (StateSprite n : (List<StateSprite>) neighbours) {
                        if (!n.isSelected()) {
                            queue.add(n);
                        }
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Removes both periodic handlers and nulls the fields, so a second call does nothing.
     */
    public void stopHandlers() {
        if (updateHandler != null) {
            unregisterUpdateHandler(updateHandler);
            updateHandler = null;
        }
        if (timer != null) {
            unregisterUpdateHandler(timer);
            timer = null;
        }
    }

    /**
     * Number of score popups started by showScorePopup; checkGameOver returns at once while it is
     * not 0, so the end of a round waits until it is back to 0.
     */
    public int pendingPopups=0;
    public void showScorePopup(float x, float y, int multiple) {
        pendingPopups++;
        Text scorePopup = new Text(x, y, FontCache.getFont("im_30"), String.valueOf(multiple), this.getVertexBufferObjectManager());
        ScoreCalculator.animateScore(this, scorePopup, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText);
        this.attachChild(scorePopup);
    }

    /**
     * Swaps b's slot with the slot rank rows lower; b.getCount() must equal b's current slot. For
     * count 34 and rank 2 the sprites in slots 34 and 54 change places, and rank 0 leaves the
     * array as it is. Only the array changes here, not the sprite's position.
     */
    public void shiftBlock(StateSprite b) {
        if (b.getRank() != 0) {
            int from = b.getCount();
            int to = from + (b.getRank() * 10);
            StateSprite temp = blocks[from];
            blocks[from] = blocks[to];
            blocks[to] = temp;
        }
    }

    /**
     * Locks each visible tile it collects, so removeBlocks treats that cell as emptied.
     */
    public void addIfVisible(StateSprite pSprite, List pList) {
        if ((pSprite.isVisible()) && (pSprite != null)) {
            pSprite.setLocked(true);
            pList.add(pSprite);
        }
    }

    /**
     * The int action is not the PropType mode field. onBlockTapped passes 1; clearAllBlocks passes 2
     * when the target was reached and 3 when it was not.
     */
    public void removeBlocks(List blocksInGroup, int action) {
        // Input is switched off for the whole removal; within this method only the empty-tap case
        // turns it back on.
        setInputEnabled(false);
        // Copy without duplicates in first-seen order; findGroup can list a tile twice, and both
        // the combo count and the animation order use this copy.
        ArrayList<StateSprite> temp = new ArrayList<StateSprite>();
        for (StateSprite s : (List<StateSprite>) blocksInGroup)
            if (!temp.contains(s))
                temp.add(s);
        int bCount = temp.size();
        if (bCount > 0) {
            // Stops any hint pulses and restarts the idle countdown before the tiles animate.
            resetBlocks();
        }
        // With nothing to remove, a tap only gives back input, and an end-of-round clear goes
        // straight to the round end or pause. The code below still runs.
        if (bCount < 1) {
            if (action == 2) {
                gameScene.onRoundEnd(temp.size(), false);
            } else if (action == 3) {
                gameScene.showPause();
            } else
                setInputEnabled(true);
        }
        if (action == 1) {
            int scorePopupMultiplier = ScoreCalculator.comboScore(bCount);
            gameScene.hud.showComboText(bCount, scorePopupMultiplier);
        }
        boolean gotBonus = false;
        // Five or more tiles set the bonus flag that is passed to every tile's listener, and
        // switch the mascot to state 2.
        if (bCount >= 5) {
            gotBonus = true;
            gameScene.hud.setMascotState(2);
        }
        boolean dropped = false;
        boolean shiftedOver = false;
        for (int x = 0; x < removedPerColumn.length; x++) {
            removedPerColumn[x] = 0;
        }
        // Gravity pass: each column is scanned from the bottom row up, counting locked cells; each
        // unlocked tile above k locked cells gets rank k, a speed value of its y plus 58*k, and is
        // swapped k rows down. Example: with rows 9 and 8 of column x locked, the tile in row 7
        // gets rank 2 and y + 116 and moves to slot 90+x, while the locked sprite goes up to slot
        // 70+x. Working bottom up means each swap only touches slots already scanned.
        for (int x = 0; x < columns; x++) {
            for (int y = rows - 1; y >= 0; y--) {
                StateSprite block = blocks[(y * 10) + x];
                if (block.isLocked()) {
                    removedPerColumn[x]++;
                } else if (removedPerColumn[x] > 0) {
                    if (!dropped) {
                        dropped = true;
                    }
                    block.setRank(removedPerColumn[x]);
                    block.setSpeed(block.getY() + (cellHeight * removedPerColumn[x]));
                    shiftBlock(block);
                }
            }
        }
        // move columns left over the columns that were emptied completely
        int emptyColumns = 0;
        // Column pass: each non-empty column is swapped, row by row, with the column emptyColumns
        // places to its left and tagged with that shift in group. Example: if only column 2
        // emptied, column 3 swaps into 2 and then column 4 into 3, so the emptied column moves one
        // step right at a time to the right edge.
        for (int i = 0; i < removedPerColumn.length; i++) {
            if (removedPerColumn[i] == 10) {
                emptyColumns++;
            } else {
                if (emptyColumns > 0) {
                    for (int y = 0; y < rows; y++) {
                        if (!shiftedOver) {
                            shiftedOver = true;
                        }
                        blocks[(y * 10) + i].setGroup(emptyColumns);
                        StateSprite temp3 = blocks[(10 * y) + i - emptyColumns];
                        blocks[(y * 10) + i - emptyColumns] = blocks[(10 * y) + i];
                        blocks[(10 * y) + i] = temp3;
                    }
                }
            }
        }
        // Each tile's delay grows by 0.04 s, so the k-th tile in temp starts after 0.04*k s; three
        // tiles wait 0.04, 0.08 and 0.12 s.
        float delay = 0.0F;
        int index = 0;
        for (StateSprite s : (List<StateSprite>) temp) {
            s.stopAnimation(1);
            delay = delay + 0.04F;
            index++;
            // temp has no duplicates, so only its last entry gets the listener that finishes the
            // move. That listener receives action, the 1-based position, the bonus flag, the list,
            // and then shiftedOver and dropped, in that order.
            if (s.equals(temp.get(temp.size() - 1)))
                s.registerEntityModifier(new DelayModifier(delay, new ClearModifierListener(this, action, index, gotBonus, temp, shiftedOver, dropped)));
            else
                s.registerEntityModifier(new DelayModifier(delay, new BlockBoomListener(this, action, index, gotBonus)));
        }
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    /**
     * True only when both slots hold visible tiles with the same colour index; hidden cells never
     * match, so emptied cells split groups.
     */
    public boolean isSameColor(int origin, int neighbor) {
        if ((blocks[neighbor].isVisible()) && (blocks[neighbor] != null)) {
            if ((blocks[origin].isVisible()) && (blocks[origin] != null)) {
                if (blocks[origin].getIndex() == blocks[neighbor].getIndex()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scratch reset and flood fill as findGroup, but nothing is locked, so a hint search
     * leaves every tile as it was for the next tap.
     */
    public ArrayList findGroupForHint(int pIndex) {
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setSelected(false);
            blocks[i].setRank(0);
            blocks[i].setGroup(0);
            blocks[i].setSpeed(blocks[i].getY());
            blocks[i].setCount(i);
        }
        ArrayList<StateSprite> queue = new ArrayList<StateSprite>();
        ArrayList<StateSprite> groups = new ArrayList<StateSprite>();
        queue.add(blocks[pIndex]);
        while (queue.size() > 0) {
            StateSprite node = queue.get(0);
            queue.remove(0);
            node.setSelected(true);
            if ((node.isVisible())) {
                List neighbours = getNeighbors(node.getCount());
                if (neighbours.size() > 0) {
                    groups.add(node);
                    for (StateSprite n : (List<StateSprite>) neighbours) {
                        if (!n.isSelected()) {
                            queue.add(n);
                        }
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Runs findGroupForHint from each visible slot and keeps the largest result, the first one
     * found on a tie; only a group of 2 or more gets a repeating pulse from scale 1.0 to 0.7 and
     * back, 0.4 s each way. Clearing idle here makes the next timer tick zero hintTicks, so the
     * hint is not rebuilt every second.
     */
    public void showHint() {
        idle = false;
        hinting = true;
        ArrayList<StateSprite> group = new ArrayList<StateSprite>();
        ArrayList<StateSprite> temp = new ArrayList<StateSprite>();
        for (int pIndex = 0; pIndex < blocks.length; pIndex++) {
            if (blocks[pIndex].isVisible()) {
                temp = findGroupForHint(pIndex);
            }
            if (temp.size() > group.size()) {
                group = temp;
            }
        }
        if (group != null && group.size() > 1) {
            for (StateSprite spr : group) {
                ScaleModifier scale = new ScaleModifier(0.4f, 1.0F, 0.7F);
                ScaleModifier scale2 = new ScaleModifier(0.4f, 0.7F, 1.0F);
                SequenceEntityModifier seq = new SequenceEntityModifier(scale, scale2);
                scaleLoop = new LoopEntityModifier(seq);
                spr.registerEntityModifier(scaleLoop);
            }
        }
    }

    /**
     * Puts a new sprite of colour newIndex at the same position and slot, and sets its count to
     * the slot so shiftBlock keeps working on it.
     */
    public void replaceBlock(int index, int newIndex) {
        float x = blocks[index].getX();
        float y = blocks[index].getY();
        StateSprite replacement = new StateSprite(x, y, iconNames[newIndex], this.getVertexBufferObjectManager());
        replacement.setCount(index);
        replacement.setIndex(newIndex);
        blocks[index].detachSelf();
        attachChild(replacement);
        blocks[index] = replacement;
    }

    /**
     * Stops every tile's modifiers, hint pulses included, restores scale 1 and restarts the idle
     * hint countdown from 0.
     */
    public void resetBlocks() {
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].clearEntityModifiers();
            blocks[i].setScale(1.0F);
        }
        idle = true;
        hinting = false;
        hintTicks = 0;
    }

    public void onBlockTapped(int pIndex) {
        ArrayList connected = findGroup(pIndex);
        removeBlocks(connected, 1);
    }

    /**
     * Returns visible same-colour tiles to the left, below, right and above, in that order; the
     * column tests keep slot 10, for example, from treating slot 9 at the end of the row above as
     * its left neighbour.
     */
    public List getNeighbors(int pIndex) {
        List neighbors = new ArrayList();
        if (pIndex % 10 != 0)
            if (isSameColor(pIndex, pIndex - 1))
                neighbors.add(blocks[pIndex - 1]);
        if (pIndex < 90)
            if (isSameColor(pIndex, pIndex + 10))
                neighbors.add(blocks[pIndex + 10]);
        if (pIndex % 10 != 9)
            if (isSameColor(pIndex, pIndex + 1))
                neighbors.add(blocks[pIndex + 1]);
        if (pIndex > 9)
            if (isSameColor(pIndex, pIndex - 10))
                neighbors.add(blocks[pIndex - 10]);
        return neighbors;
    }

    private boolean hasMoves=true;

    /**
     * Scans slots in order until one has a same-colour neighbour; the scan also sets each visited
     * tile's count to its slot, and on a board with no moves it visits all 100, which the gravity
     * pass of clearAllBlocks depends on.
     */
    public void checkGameOver() {
        if(pendingPopups!=0)return;
        int bCount, block;
        for (block = 0, bCount = blocks.length; block < bCount; ++block) {
            blocks[block].setCount(block);
            if (getNeighbors(block).size() > 0) {
                hasMoves = true;
                break;
            } else {
                hasMoves = false;
            }
        }

        // Runs once per round: the board stops, fewer than 10 remaining tiles earn
        // ScoreCalculator.timeBonus, and the score then decides between clearing with action 2
        // (target met, mascot state 3) and action 3 (target missed, saved game dropped).
        if (!hasMoves && !gameEnded) {  // has no moves on board
            gameEnded = true;
            boardActive = false;

            int remaining = getVisibleBlocks().size();

            if (remaining < 10) {
                int bonus = ScoreCalculator.timeBonus(remaining);
                ScoreCalculator.addScore(bonus, gameScene.hud.totalScoreText, gameScene.hud.bestScoreText, true);
            }

            if (GameData.currentScore >= GameData.targetScore) {
                clearAllBlocks(2);
                gameScene.hud.setMascotState(3);
            } else {
                clearAllBlocks(3);
                GameData.hasSavedGame = false;
            }
        }
    }

    /**
     * Eases the layer from its parked y down to 0 over 0.8 s; BoardModifierListener activates the
     * board and enables input only when the move ends.
     */
    public void slideInBoard() {
        MoveYModifier m = new MoveYModifier(0.8f, getY(), 0f, new BoardModifierListener(this), EaseQuadIn.getInstance());
        registerEntityModifier(m);
    }

    /**
     * Collects the tapped tile and up to eight surrounding tiles, a 3 by 3 square clipped at the
     * board edges, locking each visible one. Corners are tested before edges because slot 0, for
     * instance, also matches the left-column case, which would read slot -10.
     */
    public void explodeAt(int pIndex) {
        List boomBlock = new ArrayList();

        addIfVisible(blocks[pIndex], boomBlock);

        if (pIndex == 0) {
            addIfVisible(blocks[pIndex + 1], boomBlock);
            addIfVisible(blocks[pIndex + 11], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);

        } else if (pIndex == 9) {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex + 9], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);

        } else if (pIndex == 90) {
            addIfVisible(blocks[pIndex - 10], boomBlock);
            addIfVisible(blocks[pIndex - 9], boomBlock);
            addIfVisible(blocks[pIndex + 1], boomBlock);

        } else if (pIndex == 99) {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex - 11], boomBlock);
            addIfVisible(blocks[pIndex - 10], boomBlock);
        } else if (pIndex % 10 == 0) {
            addIfVisible(blocks[pIndex - 10], boomBlock);
            addIfVisible(blocks[pIndex - 9], boomBlock);
            addIfVisible(blocks[pIndex + 1], boomBlock);
            addIfVisible(blocks[pIndex + 11], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);
        } else if (pIndex % 10 == 9) {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex - 11], boomBlock);
            addIfVisible(blocks[pIndex - 10], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);
            addIfVisible(blocks[pIndex + 9], boomBlock);
        } else if (pIndex >= 90 && pIndex < 100) {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex - 11], boomBlock);
            addIfVisible(blocks[pIndex - 10], boomBlock);
            addIfVisible(blocks[pIndex - 9], boomBlock);
            addIfVisible(blocks[pIndex + 1], boomBlock);
        } else if (pIndex > 0 && pIndex < 9) {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex + 1], boomBlock);
            addIfVisible(blocks[pIndex + 11], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);
            addIfVisible(blocks[pIndex + 9], boomBlock);
        } else {
            addIfVisible(blocks[pIndex - 1], boomBlock);
            addIfVisible(blocks[pIndex - 11], boomBlock);
            addIfVisible(blocks[pIndex - 10], boomBlock);
            addIfVisible(blocks[pIndex - 9], boomBlock);
            addIfVisible(blocks[pIndex + 1], boomBlock);
            addIfVisible(blocks[pIndex + 11], boomBlock);
            addIfVisible(blocks[pIndex + 10], boomBlock);
            addIfVisible(blocks[pIndex + 9], boomBlock);
        }
        // A bomb is single-use: the mode and its HUD hint are reset before the effect plays.
        mode = PropType.NORMAL;
        gameScene.hud.hideHint(gameScene.hud.effectLayer, gameScene.hud.boomIcon, gameScene.hud.boomHint);

        // Same scratch reset as findGroup, plus stopping hint pulses; count is realigned to each
        // slot.
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setSelected(false);
            blocks[i].setRank(0);
            blocks[i].setGroup(0);
            blocks[i].setSpeed(blocks[i].getY());
            blocks[i].setCount(i);
            blocks[i].setScale(1.0F);
            blocks[i].clearEntityModifiers();
        }

        ParticleEffects.getInstance().showBomb(blocks[pIndex].getX(), blocks[pIndex].getY(), gameScene.popupLayer, getVertexBufferObjectManager());
        // Hands the collected blocks to BombClearListener after 1 second, once the bomb effect has
        // played.
        DelayModifier m = new DelayModifier(1.0F, new BombClearListener(this, boomBlock));
        registerEntityModifier(m);
    }

    /**
     * Disposes every tile and rebuilds the grid with initBoard, which parks the layer above the
     * screen again, so slideInBoard is needed to bring it back into view.
     */
    public void resetBoard() {
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].detachSelf();
            blocks[i].dispose();
            blocks[i] = null;
        }
        gameEnded = false;
        targetReached = false;
        initBoard();
    }

    /**
     * The picker background is placed 236 px left of and 130 px above the tapped tile's centre,
     * with x clamped to 0..170: a centre x of 100 gives -136 and is clamped to 0, while 500 gives
     * 264 and is clamped to 170. The arrow ignores the clamp and stays pinned to the tile.
     */
    public void showColorPicker(int index) {
        // Attaches only while hidden, so a picker already on screen is not attached a second time.
        if (!colorPickerLayer.isVisible())
            gameScene.attachChild(colorPickerLayer);
        colorPickerLayer.setVisible(true);

        float x = blocks[index].getCentreX();
        float y = blocks[index].getCentreY();

        float pickerX = x - 236f;
        float pickerY = y - 130f;

        if (pickerX < 0f)
            pickerX = 0f;
        else if (pickerX > 170f)
            pickerX = 170f;
        background.setPosition(pickerX, pickerY);
        arrowSprite.setPosition(x - 16f, y - 40f);

        for (int i = 0; i < colorButtons.length; i++) {
            colorButtons[i].setPosition(20f + pickerX + 70f * i, 20f + pickerY);
        }

        // Sits 70 px right of the fifth colour button, so it follows the clamped picker position.
        closeButton.setPosition(colorButtons[4].getX() + 70f, 10f + pickerY);
        colorPickerLayer.setPositionX(0f);
        // New click listeners are set on each show, bound to this tile's slot and to each button's
        // colour position.
        closeButton.setOnClickListener(new ItemCancelListener(this));
        for (int i = 0; i < colorButtons.length; i++) {
            colorButtons[i].setOnClickListener(new ColorChoiceClickListener(this, index, i));
        }
    }

    /**
     * Stops hints, plays the rainbow effect and, after a 1 s delay on this layer, hands over to
     * ShuffleListener; BoardUpdateHandler keeps input off while that delay is registered.
     */
    public void reloadBoard() {
        resetBlocks();
        ParticleEffects.getInstance().showRainbow(gameScene.popupLayer, getVertexBufferObjectManager());

        DelayModifier m = new DelayModifier(1f, new ShuffleListener(this));
        registerEntityModifier(m);
    }

    public void clearAllBlocks(int state) {
        removeBlocks(getVisibleBlocks(), state);
    }

    /**
     * Order is row by row from the top, right to left within a row, so in removeBlocks the last
     * entry, which gets the finishing listener, is the leftmost visible tile of the lowest
     * occupied row.
     */
    public List getVisibleBlocks() {
        List result = new ArrayList();
        for (int y = 0; y < rows; y++)
            for (int x = columns - 1; x >= 0; x--)
                if (blocks[(y * 10) + x].isVisible())
                    result.add(blocks[(y * 10) + x]);
        return result;
    }

    /**
     * Touches inside the picker background while it is visible, touches while touches are ignored
     * and all touches after the round ends go straight to super. Otherwise an ACTION_DOWN with
     * input enabled picks the first visible tile containing the point and acts on it by mode, and
     * every path ends in super.onTouch.
     */
    @Override
    public boolean onTouch(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (isIgnoreTouch() == false && (!background.contains(pTouchAreaLocalX, pTouchAreaLocalY) || !background.isVisible())) {
            if (!gameEnded) {
                int i = -1;
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && inputEnabled) {
                    for (int index = 0; index < blocks.length; index++) {
                        if (blocks[index].contains(pTouchAreaLocalX, pTouchAreaLocalY) && blocks[index].isVisible()) {
                            i = index;
                            break;
                        }
                    }
                }

                if (i == -1) {
                    return super.onTouch(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                } else {
                    if (mode == PropType.BOOM) {
                        explodeAt(i);
                    } else if (mode == PropType.DISCOLOR) {
                        showColorPicker(i);
                    } else if (mode == PropType.NORMAL) {
                        onBlockTapped(i);
                    } else if (mode == PropType.RELOAD) {
                        reloadBoard();
                    }
                    return super.onTouch(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            } else {
                return super.onTouch(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        } else {
            return super.onTouch(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }
}
