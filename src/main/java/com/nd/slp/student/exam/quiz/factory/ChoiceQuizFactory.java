/*
 * Supplies a ChoiceAnswerView for the answer hook and an ObjectAnalyseView for the analyse hook,
 * building a new one on each call.
 */
package com.nd.slp.student.exam.quiz.factory;

import com.nd.slp.student.exam.quiz.factory.analyse.ObjectAnalyseView;
import com.nd.slp.student.exam.quiz.factory.answer.ChoiceAnswerView;

public class ChoiceQuizFactory extends AQuizFactory {
    @Override
    IViewCreator instanceAnswerViewCreator() {
        return new ChoiceAnswerView();
    }

    /**
     * Returns the same analyse view type as JudgementQuizFactory.
     */
    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return new ObjectAnalyseView();
    }
}
