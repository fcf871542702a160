/*
 * Factory for spoken questions that builds only a question view and no answer or analyse view. The
 * question view is a SpokenQuestionView created with the lazy listener. It is destroyed with the
 * factory and asked for its current answer data when the page is hidden.
 */
package com.nd.slp.student.exam.quiz.factory;

import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.factory.question.SpokenQuestionView;

public class SpokenQuizFactory extends AQuizFactory {

    /**
     * Has no initializer on purpose. It is assigned while the superclass constructor runs, and an
     * initializer would run afterwards and reset it to null.
     */
    SpokenQuestionView spokenQuestionView;

    public SpokenQuizFactory(IQuizAnswerChangeListener lazyListener) {
        super(lazyListener);
    }

    @Override
    IViewCreator instanceAnswerViewCreator() {
        return null;
    }

    @Override
    IViewCreator instanceAnalyseViewCreator() {
        return null;
    }

    @Override
    protected IViewCreator instanceQuestionViewCreator(IQuizAnswerChangeListener lazyListener) {
        // The superclass constructor always calls this, so the field is non-null by the time
        // destroy or setUserVisibleHint runs.
        if (spokenQuestionView == null) {
            spokenQuestionView = new SpokenQuestionView(lazyListener);
        }
        return spokenQuestionView;
    }

    @Override
    protected void destroy() {
        spokenQuestionView.destroy();
    }

    @Override
    protected void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only when the page becomes hidden. The returned data is not used here.
        if (!isVisibleToUser) {
            spokenQuestionView.getCurrentAnswerData();
        }
    }
}
