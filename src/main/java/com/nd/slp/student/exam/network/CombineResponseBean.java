/*
 * Serializable holder for one exam's data: the course, the student's exam record, and the
 * question, answer, marked-question and analysis lists. getRebuildAnswers merges these into one
 * answer per question, ordered by the question ids that ExamUtil derives from the exam record. The
 * merged list is cached in a transient field, so it is built on first use and again after
 * deserialization. The constructors store the given lists as they are, and fill any omitted list
 * with an empty one so the merge can loop over it.
 */
package com.nd.slp.student.exam.network;

import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.util.ExamUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CombineResponseBean implements Serializable {
    private String mCourse;
    private ExamMineBean examMineBean;
    private List<ExamQuestionBean> questions;
    private List<ExamAnswerBean> answers;
    private List<ExamQuestionMarkedBean> markedQuestions;
    private List<ExamQuestionAnalysisBean> analyses;

    /**
     * Leaves the marked and analysis lists empty, so answers rebuilt from this instance carry
     * neither.
     */
    public CombineResponseBean(String course, ExamMineBean examMineBean, List<ExamQuestionBean> questions,
                               List<ExamAnswerBean> answers) {
        this.examMineBean = examMineBean;
        this.questions = questions;
        this.answers = answers;
        this.markedQuestions = new ArrayList<>();
        this.analyses = new ArrayList<>();
        mCourse = course;
    }

    public CombineResponseBean(String course, ExamMineBean examMineBean, List<ExamQuestionBean> questions,
                               List<ExamAnswerBean> answers, List<ExamQuestionAnalysisBean> analyses) {
        this.examMineBean = examMineBean;
        this.questions = questions;
        this.answers = answers;
        this.markedQuestions = new ArrayList<>();
        this.analyses = analyses;
        mCourse = course;
    }

    public CombineResponseBean(String course, ExamMineBean examMineBean, List<ExamQuestionBean> questions,
                               List<ExamAnswerBean> answers, List<ExamQuestionMarkedBean> markedQuestions,
                               List<ExamQuestionAnalysisBean> analyses) {
        this.examMineBean = examMineBean;
        this.questions = questions;
        this.answers = answers;
        this.markedQuestions = markedQuestions;
        this.analyses = analyses;
        mCourse = course;
    }

    public ExamMineBean getExamMineBean() {
        return examMineBean;
    }

    public List<ExamQuestionBean> getQuestions() {
        return questions;
    }

    public List<ExamAnswerBean> getAnswers() {
        return answers;
    }

    public List<ExamQuestionMarkedBean> getMarkedQuestions() {
        return markedQuestions;
    }

    public List<ExamQuestionAnalysisBean> getAnalyses() {
        return analyses;
    }

    public String getCourse() {
        return mCourse;
    }

    public void setCourse(String course) {
        mCourse = course;
    }

    /**
     * Lazy cache for the merged answers. It is transient so it is not serialized, and it stays
     * null until getRebuildAnswers first runs.
     */
    private transient List<ExamAnswerBean> rebuildAnswers;

    /**
     * Synchronized so concurrent first calls build the list only once. Later calls return the same
     * list, even if the source lists change afterwards.
     */
    public synchronized List<ExamAnswerBean> getRebuildAnswers() {
        if(rebuildAnswers == null) {
            rebuildAnswers = rebuildAnswers();
        }
        return rebuildAnswers;
    }

    /**
     * For each question id, in the exam record's order, finds the matching question, answer,
     * marked entry and analysis by linear search, taking the first match each time. Ids with no
     * question are skipped. For example, with ids [a, b, c], questions a and c, and an answer only
     * for c, the result is [a new answer for a, the existing answer for c].
     */
    private List<ExamAnswerBean> rebuildAnswers() {
        List<ExamAnswerBean> rebuildAnswerBeanList = new ArrayList<>();
        List<String> qids = ExamUtil.getQuestionIdsNoVersion(getExamMineBean());
        for (String questionId : qids) {
            ExamQuestionBean questionBean = null;
            for (ExamQuestionBean bean : getQuestions()) {
                if (bean.getId().equals(questionId)) {
                    questionBean = bean;
                    break;
                }
            }

            if (questionBean != null) {
                ExamAnswerBean answerBean = null;
                for (ExamAnswerBean bean : getAnswers()) {
                    if (bean.getId().equals(questionId)) {
                        answerBean = bean;
                        break;
                    }
                }

                if (answerBean != null) {
                    // The question is attached to the existing answer bean, which is both modified
                    // and returned. If setQuestionBean throws, the error is only printed, and the
                    // answer is still added without its question.
                    try {
                        answerBean.setQuestionBean(questionBean);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A question with no stored answer still gets an entry, built from the
                    // question, so every matched question appears in the result.
                    answerBean = new ExamAnswerBean(questionBean);
                }

                ExamQuestionMarkedBean markedBean = null;
                for (ExamQuestionMarkedBean bean : getMarkedQuestions()) {
                    // Marked entries are matched on getQuestion_id(), while questions, answers and
                    // analyses are matched on getId().
                    if (bean.getQuestion_id().equals(questionId)) {
                        markedBean = bean;
                        break;
                    }
                }
                if (markedBean != null) {
                    answerBean.setMarkedBean(markedBean);
                }

                ExamQuestionAnalysisBean analysisBean = null;
                for (ExamQuestionAnalysisBean bean : getAnalyses()) {
                    if (bean.getId().equals(questionId)) {
                        analysisBean = bean;
                        break;
                    }
                }
                if (analysisBean != null) {
                    answerBean.setAnalysisBean(analysisBean);
                }
                rebuildAnswerBeanList.add(answerBean);
            }
        }
        return rebuildAnswerBeanList;
    }
}
