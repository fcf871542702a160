/*
 * Score-standard panel: update loads a question, a student's answer and a default score; getScore
 * and getMarkRemarkData then read back the current score and answer analysis.
 */
package com.nd.android.slp.teacher.intf;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkItem;

/**
 * 评分标准操作接口
 */
public interface IScoreStandardOperate {

    void update(QuestionInfo questionInfo, QuestionEleanMarkInfo studentAnswer, int defaultScore);

    /**
     * 获取当前得分
     */
    float getScore();

    /**
     * 获取答题分析
     */
    MarkRemarkItem getMarkRemarkData();
}
