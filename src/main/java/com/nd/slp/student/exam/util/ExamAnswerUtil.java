/*
 * Builds a new answer bean for a question, copying only the question's id and version into the
 * answer's id and qv.
 */
package com.nd.slp.student.exam.util;

import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;

/**
 * 作答工具类
 *
 */
public class ExamAnswerUtil {

    /**
     * 根据试题Bean构建作答bean
     *
     * @param questionBean 试题信息Bean
     * @return 作答Bean
     */
    public static ExamAnswerBean buildAnswerBean(ExamQuestionBean questionBean) {
        ExamAnswerBean answerBean = new ExamAnswerBean();
        answerBean.setId(questionBean.getId());
        // Every other field keeps the value set by ExamAnswerBean's no-argument constructor.
        answerBean.setQv(questionBean.getVersion());

        return answerBean;
    }

}
