/*
 * Each constant carries its scale number, 4 or 100, read through getRank.
 */
package com.nd.pptshell.ai.speech.util;

/**
 * 评分制：4 分制或 100 分制
 */
public enum RankType {
    RANK_4(4),
    RANK_100(100);

    private final int rank;

    RankType(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }
}
