/*
 * Contract for the question marking screen, extending answer collection. Work moves through
 * questions and, inside each question, through students: switchQuestion loads a question with its
 * students, switchStudent moves to one student, and confirmToMarkQuestion and completeMark drive
 * the marking. It also keeps the title, comment button, navigation buttons, answer index and score
 * in step, and it exposes the score standard operators it holds.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import android.util.SparseArray;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.intf.IScoreStandardOperate;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * QuestionMarkView 包括答案采集和打分
 */
public interface INewQuestionMarkView extends IQuestionAnswerCollectView{

    /**
     * currentScorePosition is a position within totalSize items.
     */
    void initTotal(int currentScorePosition, int totalSize);

    void completeMark();

    /**
     * The view supplies a student name for a position, so the caller can pick names without
     * keeping its own list.
     */
    String getRandomMarkStudentName(int position);

    /**
     * The overload with a student id and toast text lets the caller name a student and a message,
     * while the no-argument form takes neither.
     */
    void confirmToMarkQuestion(String eStudentId, String calledToast);

    void confirmToMarkQuestion();

    void revertTitle(boolean realChangeStudent, String eStudentName);

    /**
     * Receives both assigned and not-selected students, an id-to-name map, the question id and the
     * marking index, so the list can be built without calling back.
     */
    void showMarkStudentList(List<QuestionEleanMarkInfo> eAssignedStudentsList, List<QuestionEleanMarkInfo> eNotSelectedStudentList, boolean afterSelected, Map<String, String> map, long mQid, int mQuestionMarkIndex);

    void switchQuestion(QuestionInfo mCurrentQuestion, int currentIndex, String title, int totalsize, List<QuestionEleanMarkInfo> eMarkQuestionStudentInfoList);

    /**
     * hasNextToSwitch tells the view whether another student follows this one.
     */
    void switchStudent(QuestionInfo questionInfo, String studentname, QuestionEleanMarkInfo mCurrentMarkInfo, boolean hasNextToSwitch);

    /**
     * 目前是以StudentSwitch的时候决定
     *
     * @param currentCount
     */

    void showCommentBtn(int currentCount);

    void switchTitleRightDrawable(boolean isCritique);

    /**
     * The two int values set the enable state of the previous and next buttons; position and total
     * are passed with them for the counter.
     */
    void updateSwitchQuestionButton(int previoutEnable, int nextEnable, int currentPosition, int totalSize);

    /**
     * The operators are held as weak references in a SparseArray keyed by int, so entries may be
     * cleared and must be checked before use.
     */
    SparseArray<WeakReference<IScoreStandardOperate>> getScoreStandardOperates();

    /**
     * Updates the shown answer index against the total, for example 2 of 5.
     */
    void changeIndex(int currentShowAnswerSize, int totalSize);

    void changeScore(float score);
}
