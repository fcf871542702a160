/*
 * Both hooks return null, so this factory supplies neither an answer nor an analyse view creator.
 */
package com.nd.slp.student.exam.quiz.factory;

public class ComplexQuizFactory extends AQuizFactory {
    @Override
    IViewCreator instanceAnswerViewCreator() {
        return null;
    }

    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return null;
    }
}
