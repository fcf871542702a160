package com.nd.hy.android.problem.core.model.answer;

import com.nd.hy.android.problem.core.model.quiz.QuizType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in (maker's problem player): a user's answer to a quiz: its content, result (0 not
 * marked, 1 right, 2 wrong), sub-answers, the time spent and left, marks and extra values.
 */
public class Answer implements Serializable {
    public static final int RESULT_NONE = 0;
    public static final int RESULT_RIGHT = 1;
    public static final int RESULT_WRONG = 2;

    private final QuizType quizType;
    private final Map<Integer, Answer> subAnswers = new TreeMap<Integer, Answer>();
    private final HashMap<String, Serializable> expand = new HashMap<String, Serializable>();
    private String content;
    private int result;
    private long remainTime;
    private long costSecond;
    private boolean mark;
    private boolean successSubmit;
    private long changedAt;

    public Answer() {
        this(null);
    }

    public Answer(QuizType quizType) {
        this.quizType = quizType;
    }

    /** The content; an answer without content is the empty JSON object "{}". */
    public String getContentStr() {
        return content == null ? "{}" : content;
    }

    public void setContent(String content) {
        this.content = content;
        updateDataChange();
    }

    /** Answered when it has content, or when each of its sub-answers is answered. */
    public boolean isDone() {
        if (content != null && !content.isEmpty()) {
            return true;
        }
        if (subAnswers.isEmpty()) {
            return false;
        }
        for (Answer sub : subAnswers.values()) {
            if (!sub.isDone()) {
                return false;
            }
        }
        return true;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void addSubAnswer(int index, Answer answer) {
        subAnswers.put(index, answer);
    }

    public Answer getSubAnswer(int index) {
        return subAnswers.get(index);
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setCostSecond(long costSecond) {
        this.costSecond = costSecond;
    }

    public boolean isMark() {
        return mark;
    }

    public boolean isSuccessSubmit() {
        return successSubmit;
    }

    public void setSuccessSubmit(boolean successSubmit) {
        this.successSubmit = successSubmit;
    }

    public void putSerialExpand(String key, Serializable value) {
        expand.put(key, value);
    }

    public Serializable getSerialExpand(String key) {
        return expand.get(key);
    }

    /** Notes that the answer changed now. */
    public void updateDataChange() {
        changedAt = System.currentTimeMillis();
    }
}
