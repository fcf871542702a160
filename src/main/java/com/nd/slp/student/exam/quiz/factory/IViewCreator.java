package com.nd.slp.student.exam.quiz.factory;

import android.view.ViewGroup;

import com.nd.slp.student.exam.quiz.QuizDataConfig;

/**
 * Builds one part of a quiz (question, answer or analysis) inside the given ViewGroup.
 */
public interface IViewCreator {

    /**
     * Create view
     *
     * @param vg View group
     * @param data Quiz data config
     */
    void createView(ViewGroup vg, QuizDataConfig data);

    /**
     * Destroy view
     */
    void destroy();
}
