/*
 * Supplies SubjectAnswerView and SubjectAnalyseView as the answer and analyse view creators,
 * building a new instance on every call to either hook.
 */
package com.nd.slp.student.exam.quiz.factory;

import com.nd.slp.student.exam.quiz.factory.analyse.SubjectAnalyseView;
import com.nd.slp.student.exam.quiz.factory.answer.SubjectAnswerView;

public class SubjectQuizFactory extends AQuizFactory{
    @Override
    IViewCreator instanceAnswerViewCreator() {
        return new SubjectAnswerView();
    }

    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return new SubjectAnalyseView();
    }

}
