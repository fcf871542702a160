/*
 * Supplies a JudgmentAnswerView for the answer hook and an ObjectAnalyseView for the analyse hook,
 * building a new one on each call.
 */
package com.nd.slp.student.exam.quiz.factory;

import com.nd.slp.student.exam.quiz.factory.analyse.ObjectAnalyseView;
import com.nd.slp.student.exam.quiz.factory.answer.JudgmentAnswerView;

public class JudgementQuizFactory extends AQuizFactory{
    @Override
    IViewCreator instanceAnswerViewCreator() {
        return new JudgmentAnswerView();
    }

    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return new ObjectAnalyseView();
    }
}
