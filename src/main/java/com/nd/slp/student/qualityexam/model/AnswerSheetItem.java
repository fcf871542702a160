/*
 * Immutable answer-sheet entry pairing a question index with a status code; isMarked is true only
 * when that status equals 3.
 */
package com.nd.slp.student.qualityexam.model;

/**
 * 答题卡内部item，包含题目的状态
 */

class AnswerSheetItem {
    private int index;
    private int status;

    public AnswerSheetItem(int index, int status) {
        this.index = index;
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public boolean isMarked(){
        return status == 3;
    }
}
