/*
 * An AnimatedSprite carrying extra per-sprite values: integer index, count, rank and group,
 * selected and locked flags, and a float speed, each with a getter and setter. Nothing in this
 * class reads these values or ties them to drawing, so their meaning rests entirely on the code
 * that sets and reads them.
 */
package com.zalvolio.popstar.ui;

import com.orange.entity.sprite.AnimatedSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * <p>
 * 一个带状态属性的精灵
 * </p>
 * 自定义一些属性，更好的管理精灵状态
 */
public class StateSprite extends AnimatedSprite {
    // 精灵的索引
    private int index = 0;
    // 精灵的数量
    private int count = 0;
    // 排名
    private int rank = 0;
    // 精灵的组号
    private int group = 0;
    // 是否被选中
    private boolean selected = false;
    // 是否被锁定
    private boolean locked = false;
    // 速度
    private float speed = 0.0f;


    /**
     * Every extra field starts at zero or false, and the constructor only forwards its arguments
     * to AnimatedSprite.
     */
    public StateSprite(float x, float y, String textureName, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, textureName, pVertexBufferObjectManager);
    }

    public int getIndex() {
        return index;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Setters store values as given, with no range or uniqueness check, so negative or repeated
     * indexes are accepted.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public float getSpeed() {
        return speed;
    }
}
