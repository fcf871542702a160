/*
 * Supplies completion-specific creators for both hooks: a CompletionAnswerView for the answer view
 * and a CompletionAnalyseView for the analyse view, each newly built per call.
 */
package com.nd.slp.student.exam.quiz.factory;

import com.nd.slp.student.exam.quiz.factory.analyse.CompletionAnalyseView;
import com.nd.slp.student.exam.quiz.factory.answer.CompletionAnswerView;

public class CompletionQuizFactory extends AQuizFactory {
    @Override
    IViewCreator instanceAnswerViewCreator() {
        return new CompletionAnswerView();
    }

    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return new CompletionAnalyseView();
    }
}
