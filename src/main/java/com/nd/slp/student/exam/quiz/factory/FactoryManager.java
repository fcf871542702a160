/*
 * Picks the quiz factory that matches a question type once, at construction, and forwards quiz
 * building, visibility changes and teardown to it. Single and multiple choice share
 * ChoiceQuizFactory, and only the spoken type receives the lazy answer-change listener. Any type
 * not listed leaves the factory null, and every forwarding method then does nothing or only logs.
 */
package com.nd.slp.student.exam.quiz.factory;

import android.view.ViewGroup;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.QuizDataConfig;

public class FactoryManager {
    private final String TAG = this.getClass().getSimpleName();
    private AQuizFactory factory;

    /**
     * The listener is passed on only for SPOKEN. Every other type ignores it, so it may be null
     * for those.
     */
    private FactoryManager(int questionType,IQuizAnswerChangeListener lazyListener) {
        switch (questionType) {
            case SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE:
                factory = new ChoiceQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE:
                factory = new ChoiceQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.COMPLETION:
                factory = new CompletionQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.JUDGMENT:
                factory = new JudgementQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.SUBJECTIVITY:
                factory = new SubjectQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.COMPLEX:
                factory = new ComplexQuizFactory();
                break;
            case SlpExamConstant.ELearningQuestionType.SPOKEN:
                factory = new SpokenQuizFactory(lazyListener);
                break;
            default:
                break;
        }
    }

    /**
     * The factory is fixed here. A later createQuiz call reads the type from its data only to
     * check for -1 and to write log messages.
     */
    public static FactoryManager newInstance(int questionType, IQuizAnswerChangeListener lazyListener) {
        return new FactoryManager(questionType,lazyListener);
    }

    public AQuizFactory getFactory() {
        return factory;
    }

    public void createQuiz(ViewGroup root, QuizDataConfig data) {
        // A null container or null data returns without logging anything.
        if (root == null || data == null) return;
        int questionType = data.getQuestionType();
        // -1 is treated as unreadable question data and is checked before the factory, so the logs
        // tell bad data apart from an unsupported type.
        if (questionType == -1) {
            Log.e(TAG, "question data exception, can't get question type!");
        } else if (factory != null) {
            factory.createQuiz(root, data);
        } else {
            Log.e(TAG, "question type " + questionType + " is not supported! ");
        }
    }

    /**
     * The boxed argument is unboxed when passed on, so it must not be null while a factory exists.
     */
    public void setUserVisibleHint(Boolean isVisibleToUser) {
        if (factory != null) {
            factory.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void destroy(){
        if(factory!=null){
            factory.destroy();
        }
    }
}
