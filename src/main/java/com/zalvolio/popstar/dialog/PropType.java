/*
 * Board tool modes; NORMAL is the mode the board returns to when a tool is cancelled.
 */
package com.zalvolio.popstar.dialog;

/**
 * 道具模式枚举。
 */
public enum PropType {
    NORMAL,
    BOOM,
    DISCOLOR,
    RELOAD;
}
