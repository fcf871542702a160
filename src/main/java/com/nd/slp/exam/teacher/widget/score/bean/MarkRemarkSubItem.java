/*
 * One mark given under one scoring standard within a MarkRemarkItem: the standard's code, a mark
 * index and a mark score. Plain getters and setters with no checks or derived values.
 */
package com.nd.slp.exam.teacher.widget.score.bean;

/**
 * 从属于MarkRemarkItem
 */

public class MarkRemarkSubItem {
    private String standardCode;
    private int markIndex;
    private float markScore;

    public MarkRemarkSubItem() {
    }

    public String getStandardCode() {
        return standardCode;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }

    public int getMarkIndex() {
        return markIndex;
    }

    public void setMarkIndex(int markIndex) {
        this.markIndex = markIndex;
    }

    public float getMarkScore() {
        return markScore;
    }

    public void setMarkScore(float markScore) {
        this.markScore = markScore;
    }
}
