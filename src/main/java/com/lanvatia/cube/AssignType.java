/*
 * Lists four assignment kinds; each constant carries no data beyond its name.
 */
package com.lanvatia.cube;

public enum AssignType {

    /**
     * 评测
     */
    score,

    /**
     * 播放
     */
    play,

    /**
     * 教材合成
     */
    syn,

    /**
     * 多次评测
     */
    redo;

    AssignType() {
    }
}
