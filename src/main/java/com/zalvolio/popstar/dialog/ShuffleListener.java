/*
 * Rebuilds the board after the shuffle animation finishes. Each visible cell of the 10 by 10 grid
 * gets a new StateSprite with a random icon at that cell's fixed position, and the old sprite is
 * detached. Hidden cells are left unchanged. Board input is then turned back on, and the start
 * callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.ui.StateSprite;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * 洗牌 Modifier 监听器：动画结束后将所有可见方块重建为新随机图标，并重新启用输入。
 */
class ShuffleListener implements IEntityModifier.IEntityModifierListener {
    final BoardLayer board;

    ShuffleListener(BoardLayer parent) {
        this.board = parent;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    public void refreshGrid(final IModifier modifier, final IEntity entity) {
        // blocks is read as a row-major grid of 100 entries, where cell (row, col) sits at index
        // row * 10 + col.
        for (int row = 0; row < 10; ++row) {
            for (int col = 0; col < 10; ++col) {
                if (this.board.blocks[row * 10 + col].isVisible()) {
                    // Math.random() is below 1, so idx stays in 0 to iconNames.length - 1.
                    final int idx = (int) Math.floor(Math.random() * this.board.iconNames.length);
                    // Example: row 2, col 3 gives x 3 * 56 + 40 = 208 and y 2 * 58 + 32 + 393 =
                    // 541.
                    final StateSprite newBlock = new StateSprite(col * 56 + 40,
                            row * 58 + 32 + 393, this.board.iconNames[idx],
                            this.board.getVertexBufferObjectManager());
                    // Burst effects read this index back, so it must match the icon name chosen
                    // above.
                    newBlock.setIndex(idx);
                    newBlock.setScale(1.0f);
                    newBlock.clearEntityModifiers();
                    // Stores the cell index, 0 to 99, on the new sprite.
                    newBlock.setCount(row * 10 + col);
                    this.board.attachChild(newBlock);
                    // The new sprite is attached before the old one is detached and its slot is
                    // overwritten.
                    this.board.blocks[row * 10 + col].detachSelf();
                    this.board.blocks[row * 10 + col] = newBlock;
                }
            }
        }
        // Input returns only after all 100 cells have been checked.
        this.board.setInputEnabled(true);
    }

    @Override
    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity entity) {
        this.handleStart(modifier, entity);
    }

    @Override
    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity entity) {
        this.refreshGrid(modifier, entity);
    }
}
