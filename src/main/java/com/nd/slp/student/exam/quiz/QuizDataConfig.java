/*
 * Carries everything a question page needs to render one sub-question: the question, the student's
 * answer, the marking result, the analysis, the mode and the callbacks. Callers fill a nested
 * Builder, whose create passes each collected value through the setters. mSubPosition is the
 * shared index: the sub-question, marking, analysis, plain-answer, attachment and completion
 * accessors all read the entry at that position from their bean's list or sparse array. The
 * question, marking, analysis and plain-answer accessors return null when the bean is absent or
 * the position is past the end of the list. setSubAnswer and setCompletionSubAnswer write into
 * mAnswerBean in place and flag it changed only when the stored value differs.
 */
package com.nd.slp.student.exam.quiz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.bean.ExamAnswerAttachmentDataItemBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerSsCompletionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nd.slp.student.exam.widget.IQuizStartActivityForResult;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供题目数据的组装信息，提供给所有题目页面进行渲染
 * 注意：使用{@link Builder}进行数据构造
 */
public class QuizDataConfig implements Serializable {
    /**
     * Transient, so Java serialization skips it and it is null on a deserialized config until
     * setContext is called again.
     */
    private transient Context mContext;
    private String mCourse;
    /**
     * When the config is built through Builder, this default is replaced by the builder's mode,
     * which is null unless Builder.setMode was called.
     */
    private QuizMode mMode = QuizMode.NORMAL_RESPONSE; // 默认是正常模式，即答题
    /**
     * 试题的大标题内容
     */
    private ExamQuestionBean mQuestionBean;
    /**
     * 当前子题目的位置（从0开始），用于获取子题、答案、批改及解析
     */
    private int mSubPosition = 0;

    private String mSessionId;
    /**
     * 该题目的答案内容
     */
    private ExamAnswerBean mAnswerBean;

    /**
     * 题目的批改结果
     */
    private ExamQuestionMarkedBean mMarkedBean;

    /**
     * 题的分析
     */
    private ExamQuestionAnalysisBean mAnalyseBean;

    /**
     * 显示首栏标题还是子标题
     */
    private boolean mShowParentQuestion = true;

    /**
     * 监听各栏目答案修改
     */
    private IQuizAnswerChangeListener mAnswerListener;

    /**
     * 用于启动页面并获取结果
     */
    private IQuizStartActivityForResult mQuizStartForResult;

    /**
     * 试卷状态
     */
    private String mExamStatus;

    private SparseArray<String> localAnswer;

    public QuizDataConfig() {
    }

    /**
     * Returns the type of whichever question is shown: the parent question's when
     * mShowParentQuestion is set, otherwise the sub-question's at mSubPosition; -1 when that bean
     * is missing.
     */
    public int getQuestionType() {
        int questionType = -1;
        if (mShowParentQuestion) {
            ExamQuestionBean questionBean = getQuestionBean();
            if (questionBean != null) {
                questionType = questionBean.getQuestion_type();
            }

        } else {
            ExamQuestionSubBean subQuestion = getSubQuestion();
            if (subQuestion != null) {
                questionType = subQuestion.getQuestion_type();
            }
        }
        return questionType;
    }

    /**
     * Only the upper bound is checked, so mSubPosition must be non-negative. For example, with 3
     * sub items a position of 3 gives null and a position of 2 gives the last item.
     */
    public ExamQuestionSubBean getSubQuestion() {
        if (mQuestionBean == null || EmptyUtil.isEmpty(mQuestionBean.getSub_items()) ||
                mSubPosition >= mQuestionBean.getSub_items().size()) {
            return null;
        }

        return mQuestionBean.getSub_items().get(mSubPosition);
    }

    /**
     * Same lookup as getSubQuestion but in the marking result's subs list, with null when there is
     * no marking, no subs or the position is past the end.
     */
    public ExamQuestionMarkedBean.SubBean getSubMarked() {
        if (mMarkedBean == null || EmptyUtil.isEmpty(mMarkedBean.getSubs()) || mSubPosition >= mMarkedBean.getSubs().size()) {
            return null;
        }

        return mMarkedBean.getSubs().get(mSubPosition);
    }

    /**
     * mAnswerBean is dereferenced without a check, so it must be set before this is called. The
     * result is null when the bean has no attachment sparse array or no entry for mSubPosition.
     */
    public List<ExamAnswerAttachmentDataItemBean> getSubAttachAnswer() {
        SparseArray<List<ExamAnswerAttachmentDataItemBean>> sparseArray = mAnswerBean.getSparseArrayAttachmentDataItem();

        if (sparseArray != null) {
            // SparseArray.get returns null for a key that was never put.
            return sparseArray.get(mSubPosition);
        }

        return null;
    }

    /**
     * 设置题目是否有修改过
     *
     * @param isChange true/false
     */
    public void setAnswerChange(boolean isChange) {
        // With no answer bean there is nothing to flag, so the call does nothing.
        if (mAnswerBean != null) {
            mAnswerBean.setAnswerChanged(isChange);
        }
    }

    /**
     * 提供上传附件数据的更新操作
     *
     * @param dataItemBeans 参数集合
     */
    public void setSubAttachAnswer(List<ExamAnswerAttachmentDataItemBean> dataItemBeans) {
        // Requires mAnswerBean to be set. The sparse array is created on first use and stored on
        // the bean, so later getSubAttachAnswer calls see the same instance.
        SparseArray<List<ExamAnswerAttachmentDataItemBean>> sparseArray = mAnswerBean.getSparseArrayAttachmentDataItem();
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
            mAnswerBean.setSparseArrayAttachmentDataItem(sparseArray);
        }

        // Replaces any list already stored for this position. The answer-changed flag is not
        // touched here; callers that need it call setAnswerChange.
        sparseArray.put(mSubPosition, dataItemBeans);
    }

    /**
     * 提供数据更新的功能
     *
     * @param userAnswer 子题的答案
     */
    public void setSubAnswer(String userAnswer) {
        // The ss list is never grown, so the slot for mSubPosition must already exist; otherwise
        // the call is silently ignored.
        if (mAnswerBean == null || EmptyUtil.isEmpty(mAnswerBean.getSs())
                || mSubPosition >= mAnswerBean.getSs().size()) {
            return;
        }

        // An equal answer returns early, so entering the same text again leaves the changed flag
        // as it was.
        if (mAnswerBean.getSs().get(mSubPosition).equals(userAnswer)) {
            return;
        }

        // Written into the bean's own list in place, then flagged, so anyone holding the same
        // ExamAnswerBean sees the new answer.
        mAnswerBean.getSs().set(mSubPosition, userAnswer);
        mAnswerBean.setAnswerChanged(true);
    }

    /**
     * 提供数据更新的功能
     *
     * @param index      填空的索引
     * @param userAnswer 子题的答案
     */
    public void setCompletionSubAnswer(int index, String userAnswer) {
        // Requires an answer bean whose completion sparse array has a list for mSubPosition with
        // at least index + 1 entries. getCompletionAnswerList returns null without a bean, and
        // List.get fails for an index out of range.
        List<ExamAnswerSsCompletionBean> completionAnswerList = getCompletionAnswerList();
        ExamAnswerSsCompletionBean answerBean = completionAnswerList.get(index);
        // An empty slot gets a fresh bean that is put back into the list, so the writes below land
        // in the shared answer data.
        if (answerBean == null) {
            answerBean = new ExamAnswerSsCompletionBean();
            completionAnswerList.set(index, answerBean);
        }

        List<Integer> answerBeanIndexList = answerBean.getIndex();
        if (answerBeanIndexList == null) {
            answerBeanIndexList = new ArrayList<>();
            answerBean.setIndex(answerBeanIndexList);
        }
        // Blank numbers are stored 1-based and kept once set. For example, index 0 is recorded as
        // 1 only when the bean has no number yet.
        if (answerBeanIndexList.size() == 0) {
            answerBeanIndexList.add(index + 1);
        }

        List<String> answerBeanValueList = answerBean.getValue();
        if (answerBeanValueList == null) {
            answerBeanValueList = new ArrayList<>();
            answerBean.setValue(answerBeanValueList);
        }

        // Only the first value is used. The first write always flags a change. Later writes flag
        // only on a difference: with a stored "a", writing "a" changes nothing, while writing "b"
        // replaces it and flags the bean.
        if (answerBeanValueList.size() == 0) {
            answerBeanValueList.add(userAnswer);
            mAnswerBean.setAnswerChanged(true);
        } else {
            // A stored null counts as different from any answer, so it is overwritten and flagged.
            if (answerBeanValueList.get(0) == null || !answerBeanValueList.get(0).equals(userAnswer)) {
                answerBeanValueList.set(0, userAnswer);
                mAnswerBean.setAnswerChanged(true);
            }
        }
    }

    /**
     * Returns null without an answer bean. Otherwise it looks up mSubPosition in the bean's
     * completion sparse array, which must not be null, and gives null when that position has no
     * entry.
     */
    public List<ExamAnswerSsCompletionBean> getCompletionAnswerList() {
        if (mAnswerBean == null) {
            return null;
        } else {
            SparseArray<List<ExamAnswerSsCompletionBean>> completionBeanList = mAnswerBean.getCompletionBeanList();
            List<ExamAnswerSsCompletionBean> completionAnswerList = completionBeanList.get(mSubPosition);

            return completionAnswerList;
        }
    }

    /**
     * Same guard pattern as getSubQuestion, applied to the answer's ss list.
     */
    public String getSubAnswer() {
        if (mAnswerBean == null || EmptyUtil.isEmpty(mAnswerBean.getSs())
                || mSubPosition >= mAnswerBean.getSs().size()) {
            return null;
        }

        return mAnswerBean.getSs().get(mSubPosition);
    }

    /**
     * Same guard pattern, applied to the analysis bean's sub_items.
     */
    public ExamQuestionAnalysisSubBean getSubAnalyse() {
        if (mAnalyseBean == null
                || EmptyUtil.isEmpty(mAnalyseBean.getSub_items())
                || mSubPosition >= mAnalyseBean.getSub_items().size()) {
            return null;
        }

        return mAnalyseBean.getSub_items().get(mSubPosition);
    }

    /**
     * Converts a stored answer string into a map from 0-based blank position to answer text.
     * Returns null for a null sub-question or an empty answer. A completion answer is parsed as a
     * list of completion beans. Any other type is stored whole at key 0.
     */
    public SparseArray<String> answerToLocalStruct(ExamQuestionSubBean subBean, String subAnswer) {
        if (subBean == null || EmptyUtil.isEmpty(subAnswer)) {
            return null;
        }

        // This local shadows the field of the same name, so the field is not written here.
        SparseArray<String> localAnswer = new SparseArray<>();

        switch (subBean.getQuestion_type()) {
            case SlpExamConstant.ELearningQuestionType.COMPLETION:
                // 答案为填空项的JSON数组，按填空序号（从1开始）放入
                List<ExamAnswerSsCompletionBean> list = null;
                try {
                    list = ObjectMapperUtils.getMapperInstance().readValue(subAnswer,
                            ObjectMapperUtils.constructParametricType(ArrayList.class, ExamAnswerSsCompletionBean.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!EmptyUtil.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        final ExamAnswerSsCompletionBean answerBean = list.get(i);
                        if (answerBean != null) {
                            // Each non-null item needs a non-empty index list and value list. An
                            // item with index [2] and value ["x"] is stored at key 1 with "x".
                            localAnswer.put(answerBean.getIndex().get(0) - 1,
                                    answerBean.getValue().get(0));
                        }
                    }
                }
                break;
            default:
                // Any other type, such as a single-answer question, has only one answer, kept at
                // position 0.
                localAnswer.put(0, subAnswer);
                break;
        }

        return localAnswer;
    }

    //region getter setter
    public QuizMode getMode() {
        return mMode;
    }

    public void setMode(QuizMode mode) {
        this.mMode = mode;
    }

    public ExamQuestionBean getQuestionBean() {
        return mQuestionBean;
    }

    public void setQuestionBean(ExamQuestionBean questionBean) {
        this.mQuestionBean = questionBean;
    }

    public ExamAnswerBean getAnswerBean() {
        return mAnswerBean;
    }

    public void setAnswerBean(ExamAnswerBean answerBean) {
        this.mAnswerBean = answerBean;
    }

    public int getSubPosition() {
        return mSubPosition;
    }

    /**
     * Changing the position points every sub accessor and answer setter at another sub-question.
     * No bounds check is done here.
     */
    public void setSubPosition(int subPosition) {
        this.mSubPosition = subPosition;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public ExamQuestionAnalysisBean getAnalysisBean() {
        return mAnalyseBean;
    }

    public void setAnalysisBean(ExamQuestionAnalysisBean analysisBean) {
        this.mAnalyseBean = analysisBean;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public IQuizAnswerChangeListener getAnswerListener() {
        return mAnswerListener;
    }

    public void setAnswerListener(IQuizAnswerChangeListener listener) {
        this.mAnswerListener = listener;
    }

    public ExamQuestionMarkedBean getMarkedBean() {
        return mMarkedBean;
    }

    public void setMarkedBean(ExamQuestionMarkedBean markedBean) {
        this.mMarkedBean = markedBean;
    }

    public boolean isShowParentQuestion() {
        return mShowParentQuestion;
    }

    /**
     * Decides whether getQuestionType reads the parent question or the sub-question.
     */
    public void setShowParentQuestion(boolean showParentQuestion) {
        this.mShowParentQuestion = showParentQuestion;
    }

    public IQuizStartActivityForResult getQuizStartForResult() {
        return mQuizStartForResult;
    }

    public void setQuizStartForResult(IQuizStartActivityForResult quizStartForResult) {
        mQuizStartForResult = quizStartForResult;
    }

    public String getCourse() {
        return mCourse;
    }

    public void setCourse(String course) {
        mCourse = course;
    }

    public String getExamStatus() {
        return mExamStatus;
    }

    public void setExamStatus(String examStatus) {
        mExamStatus = examStatus;
    }
    //endregion

    /**
     * 题目上下文构造器
     */
    public static class Builder {
        /**
         * Builder fields start at Java defaults: null references, subPosition 0 and
         * showParentQuestion false. These differ from QuizDataConfig's own defaults of
         * NORMAL_RESPONSE and true, and create copies them across as they are.
         */
        private Context context;
        private String course;
        private QuizMode mode;

        private ExamQuestionBean questionBean;
        private ExamAnswerBean answerBean;
        private String sessionId;
        private ExamQuestionMarkedBean markedBean;
        private ExamQuestionAnalysisBean analysisBean;

        private int subPosition;
        private boolean showParentQuestion;
        private IQuizAnswerChangeListener listener;
        private IQuizStartActivityForResult quizStartForResult;

        private String examStatus;

        public Builder() {
        }

        public Builder setCourse(@NonNull String course) {
            this.course = course;
            return this;
        }

        public Builder setContext(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(@NonNull QuizMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setQuestion(@NonNull ExamQuestionBean bean) {
            this.questionBean = bean;
            return this;
        }

        public Builder setAnswer(ExamAnswerBean answerBean) {
            this.answerBean = answerBean;
            return this;
        }

        public Builder setMarked(ExamQuestionMarkedBean markedBean) {
            this.markedBean = markedBean;
            return this;
        }

        public Builder setAnalyse(ExamQuestionAnalysisBean analysisBean) {
            this.analysisBean = analysisBean;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setSubPosition(int subPosition) {
            this.subPosition = subPosition;
            return this;
        }

        public Builder setShowParentQuestion(boolean showParentQuestion) {
            this.showParentQuestion = showParentQuestion;
            return this;
        }

        public Builder setAnswerListener(IQuizAnswerChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置用于启动页面并获取结果的接口
         *
         * @param listener 启动页面并获取结果的接口
         */
        public Builder setQuizStartForResultIntf(IQuizStartActivityForResult listener) {
            this.quizStartForResult = listener;
            return this;
        }

        public Builder setExamStatus(String examStatus) {
            this.examStatus = examStatus;
            return this;
        }

        /**
         * Each call returns a new config, but the beans are assigned by reference. Answer edits
         * made through one config are therefore seen by any other config built from the same
         * Builder.
         */
        public QuizDataConfig create() {
            QuizDataConfig config = new QuizDataConfig();
            config.setContext(context);
            config.setCourse(course);
            config.setMode(mode);

            config.setQuestionBean(questionBean);
            config.setAnswerBean(answerBean);
            config.setMarkedBean(markedBean);
            config.setAnalysisBean(analysisBean);

            config.setSessionId(sessionId);
            config.setSubPosition(subPosition);
            // Replaces the config's default of true with false unless
            // Builder.setShowParentQuestion(true) was called.
            config.setShowParentQuestion(showParentQuestion);
            config.setAnswerListener(listener);
            config.setQuizStartForResult(quizStartForResult);

            config.setExamStatus(examStatus);

            return config;
        }
    }
}
