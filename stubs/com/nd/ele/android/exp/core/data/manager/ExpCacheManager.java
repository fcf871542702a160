package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.core.extra.card.AnswerCardInfo;
import com.nd.ele.android.exp.data.model.CsUploadParam;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionInfo;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's e-learning exam player): what the paper being played keeps in memory: its
 * problem context, the sections of its answer card, the wrong-question entries of its quizzes,
 * the user's answer sheet id and where its photos are uploaded (content service path and session).
 */
public class ExpCacheManager {
    private static final ExpCacheManager INSTANCE = new ExpCacheManager();
    private final Map<Integer, WrongQuestionInfo> wrongQuestionInfos = new HashMap<Integer, WrongQuestionInfo>();
    private ProblemContext problemContext;
    private List<AnswerCardInfo> answerCardInfoList;
    private List<AnswerCardInfo> errorAnswerCardInfoList;
    private List<AnswerCardInfo> doneAnswerCardInfoList;
    private String userPaperAnswerId;
    private CsUploadParam csUploadParam;

    public static ExpCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized ProblemContext getProblemContext() {
        return problemContext;
    }

    public synchronized void setProblemContext(ProblemContext problemContext) {
        this.problemContext = problemContext;
    }

    public synchronized List<AnswerCardInfo> getAnswerCardInfoList() {
        return answerCardInfoList;
    }

    public synchronized void setAnswerCardInfoList(List<AnswerCardInfo> list) {
        answerCardInfoList = list;
    }

    public synchronized List<AnswerCardInfo> getErrorAnswerCardInfoList() {
        return errorAnswerCardInfoList;
    }

    public synchronized List<AnswerCardInfo> getDoneAnswerCardInfoList() {
        return doneAnswerCardInfoList;
    }

    public synchronized WrongQuestionInfo getWrongQuestionInfo(int index) {
        return wrongQuestionInfos.get(index);
    }

    /** null removes the entry. */
    public synchronized void putWrongQuestionInfo(int index, WrongQuestionInfo info) {
        if (info == null) {
            wrongQuestionInfos.remove(index);
        } else {
            wrongQuestionInfos.put(index, info);
        }
    }

    public synchronized String getUserPaperAnswerId() {
        return userPaperAnswerId;
    }

    public synchronized CsUploadParam getCsUploadParam() {
        return csUploadParam;
    }

    public synchronized void setCsUploadParam(CsUploadParam csUploadParam) {
        this.csUploadParam = csUploadParam;
    }

    /** The session the photos of this paper are uploaded in; null before one is given. */
    public synchronized String getUploadSession() {
        return csUploadParam == null ? null : csUploadParam.getSession();
    }
}
