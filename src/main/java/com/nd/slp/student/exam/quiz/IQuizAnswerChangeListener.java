/*
 * Single-method callback through which quiz views report answer edits.
 */
package com.nd.slp.student.exam.quiz;

/** A quiz view's answer changed; the quiz data holds the new answer. */
public interface IQuizAnswerChangeListener {
    void onAnswerChange(QuizDataConfig quizData);
}
