/*
 * Builds the views for one quiz question inside a container from a QuizDataConfig, with subclasses
 * choosing the view creators for each question type. The answer and analyse creators are set by
 * field initializers and the question creator by the constructor, so all three exist before
 * createQuiz runs. createQuiz adds the question, answer and analyse views in that order, then a
 * teacher comment for subjective and completion questions. A null creator is only logged and
 * skipped. destroy and setUserVisibleHint do nothing here and are there for subclasses to
 * override.
 */
package com.nd.slp.student.exam.quiz.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;
import com.nd.slp.student.exam.quiz.factory.question.QuestionView;

public abstract class AQuizFactory {

    /**
     * These initializers run inside the superclass constructor, before any subclass field
     * initializer or constructor body. Overrides of the two factory methods must therefore not
     * depend on subclass state.
     */
    protected IViewCreator answerViewCreator = instanceAnswerViewCreator();
    protected IViewCreator analyseViewCreator = instanceAnalyseViewCreator();
    /**
     * Left unset by the field initializers, because the constructor that runs decides which
     * overload of instanceQuestionViewCreator supplies it.
     */
    protected IViewCreator questionViewCreator;

    public AQuizFactory() {
        questionViewCreator = instanceQuestionViewCreator();
    }

    /**
     * The listener overload returns null by default, so only subclasses that override it get a
     * question view from this constructor.
     */
    public AQuizFactory(IQuizAnswerChangeListener lazyListener) {
        questionViewCreator = instanceQuestionViewCreator(lazyListener);
    }

    private void createQuestionView(ViewGroup vg, QuizDataConfig data) {
        if (questionViewCreator != null) {
            questionViewCreator.createView(vg, data);
        } else {
            // A null creator only logs, using the question type read from the question bean, and
            // the other views are still built.
            Log.d("AQuizFactory", "questionType is " + data.getQuestionBean().getQuestion_type() + ", no question view!");
        }
    }

    private void createAnswerView(ViewGroup vg, QuizDataConfig data) {
        if (answerViewCreator != null) {
            answerViewCreator.createView(vg, data);
        } else {
            Log.d("AQuizFactory", "questionType is " + data.getQuestionBean().getQuestion_type() + ", no answer view!");
        }
    }

    private void createAnalyseView(ViewGroup vg, QuizDataConfig data) {
        if (analyseViewCreator != null) {
            analyseViewCreator.createView(vg, data);
        } else {
            Log.d("AQuizFactory", "questionType is " + data.getQuestionBean().getQuestion_type() + ", no analyse view!");
        }
    }

    public void createQuiz(ViewGroup vg, QuizDataConfig data) {
        createQuestionView(vg, data);
        createAnswerView(vg, data);
        // The analyse view is added only in the two analyse modes. Any other mode stops after the
        // question and answer views.
        if (QuizMode.VIEW_ANALYSE == data.getMode()
                || QuizMode.VIEW_SUBMIT_ANALYSE == data.getMode()) {
            createAnalyseView(vg, data);
        }
        int questionType = data.getQuestionType();
        // Only subjective and completion questions can show a marking comment. Whitespace-only
        // comments are skipped by the trim check.
        if (questionType == SlpExamConstant.ELearningQuestionType.SUBJECTIVITY || questionType == SlpExamConstant.ELearningQuestionType.COMPLETION) {
            ExamQuestionMarkedBean markBean = data.getMarkedBean();
            if (markBean != null && markBean.getComment() != null && markBean.getComment().trim().length() > 0) {
                // subjective or completion question with a comment, then add it to the layout.
                View subjectCommentView = LayoutInflater.from(data.getContext()).inflate(R.layout
                        .slp_quiz_subject_comment_tag, vg);
                // Inflating with a root and no attach flag attaches the layout and returns the
                // container itself. This lookup therefore searches the whole container for the
                // first tv_comment.
                TextView commentTv = (TextView) subjectCommentView.findViewById(R.id.tv_comment);
                commentTv.setText(markBean.getComment());
            }
        }
    }

    /**
     * Get answer view factory
     */
    abstract IViewCreator instanceAnswerViewCreator();

    /**
     * Get analyse view factory
     */
    abstract IViewCreator instanceAnalyseViewCreator();

    /**
     * Get question view factory
     */
    protected IViewCreator instanceQuestionViewCreator() {
        // Used by the no-argument constructor, so every factory built that way gets a plain
        // QuestionView unless it overrides this method.
        return new QuestionView();
    }

    /**
     * Get question view creator instance,support in lazy load
     *
     * @param lazyListener answer change listener
     */
    protected IViewCreator instanceQuestionViewCreator(IQuizAnswerChangeListener lazyListener) {
        return null;
    }

    /**
     * Destroy factory instance,inherit if needed
     */
    protected void destroy() {
    }

    /**
     * Set fragment view visibility
     *
     * @param isVisibleToUser whether the view is visible to the user
     */
    protected void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
