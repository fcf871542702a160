/*
 * ScoreStandardScrollView hands this listener to each score standard display through
 * setItemChangeListener.
 */
package com.nd.slp.exam.teacher.widget.score;

import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;

/** A change of the score given on a score standard: the new total and the item changed. */
public interface OnItemChangeListener {
    void onScoreStandardItemChange(float totalScore, MarkRemarkSubItem markRemarkSubItem);
}
