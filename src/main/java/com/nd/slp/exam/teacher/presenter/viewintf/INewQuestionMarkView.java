/*
 * Contract for a question-marking screen that a presenter drives: it switches between questions
 * and students, shows the current score, navigation buttons, progress counts and the marked and
 * unmarked student lists, and inherits the collection controls. The presenter also reads back a
 * student name and the score-standard handlers.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import android.util.SparseArray;

import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.intf.IScoreStandardOperate;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public interface INewQuestionMarkView extends IQuestionAnswerCollectView {

    void updateSwitchQuestionButton(int lastEnable, int nextEnable, int leftBtnId, int rightBtnId);

    void switchQuestion(QuestionInfo questionInfo, int index, String subject, int score, List<QuestionEleanMarkInfo> questionEleanInfoList);

    void switchStudent(QuestionInfo question, String oldStuId, QuestionEleanMarkInfo student, boolean changeInitScore);

    void showCommentBtn(int commentCount);

    void changeIndex(int oldIndex, int newIndex);

    void initTotal(int total, int current);

    void changeScore(float score);

    void showMarkStudentList(List<QuestionEleanMarkInfo> markedStudents, List<QuestionEleanMarkInfo> unMarkedStudents, boolean isAnswerSheet, Map<String, String> markers, long questionId, int questionIndex);

    void confirmToMarkQuestion();

    void confirmToMarkQuestion(final String examId, final String assessmentId);

    void completeMark();

    void revertTitle(boolean isReset, String studentId);

    String getRandomMarkStudentName(int questionId);

    void switchTitleRightDrawable(boolean isLeft);

    /**
     * The handlers are keyed by int in a SparseArray, and weak references let them be
     * garbage-collected without this map keeping them alive.
     */
    SparseArray<WeakReference<IScoreStandardOperate>> getScoreStandardOperates();
}
