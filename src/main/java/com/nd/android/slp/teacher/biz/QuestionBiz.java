/*
 * Answers two questions about an exercise: whether its standard type code is one of three codes
 * that need grading, and what its full score is. Both methods are static and keep no state.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;

import java.util.List;

/**
 * 习题业务类
 */
public class QuestionBiz {

    /**
     * 默认构造函数
     */
    public QuestionBiz() {

    }

    /**
     * 判断习题是否需要批改
     *
     * @param question_type 标准习题类型
     *
     * @return 是否需要批改，true为需要批改，false为不需要批改。
     */
    public static boolean needCorrect(int question_type) {
        return question_type == 20 || question_type == 25 || question_type == 50;
    }

    /**
     * 获取习题的标准分
     *
     * @param questionInfo 习题信息
     *
     * @return 习题的标准分
     */
    public static float getQuestionStandardScore(QuestionInfo questionInfo) {
        float standardScore = 0;
        List<QuestionItemInfo> questionItemInfos = questionInfo.getSub_items();
        // The score is the plain sum of every sub-item's score, starting from 0, so an empty
        // sub-item list gives 0; sub-items worth 2.5 and 3 give 5.5.
        for (QuestionItemInfo questionItemInfo : questionItemInfos) {
            standardScore += questionItemInfo.getScore();
        }
        return standardScore;
    }
}
