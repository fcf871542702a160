package com.nd.hy.android.problem.core.theatre;

import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's problem player): the quizzes of a paper, the user's answers by quiz index and
 * how the paper is played. Problem types below 16 are answering (1 normal, 2 with drag rules,
 * 3 showing each result at once); 16 analyses the wrong quizzes, 17 to 20 all of them.
 */
public class ProblemContext implements Serializable {
    public static final int TYPE_NORMAL_RESPONSE = 1;
    public static final int TYPE_DRAG_RULE_RESPONSE = 2;
    public static final int TYPE_SINGLE_RESULT_RESPONSE = 3;
    public static final int TYPE_ANALYSE_ERROR = 16;

    private final Map<Integer, Quiz> quizzes = new HashMap<Integer, Quiz>();
    private final Map<Integer, Answer> answers = new HashMap<Integer, Answer>();
    private final ArrayList<Integer> errorQuizIndexes = new ArrayList<Integer>();
    private int problemType = TYPE_NORMAL_RESPONSE;
    private int totalQuizCount;

    public int getProblemType() {
        return problemType;
    }

    public void setProblemType(int problemType) {
        this.problemType = problemType;
    }

    public boolean isResponseType() {
        return problemType < TYPE_ANALYSE_ERROR;
    }

    /** Whether the quiz at the position is still to be answered (answering, not yet handed in). */
    public boolean isResponseType(int position) {
        Answer answer = answers.get(getQuizIndexByPosition(position));
        return isResponseType() && (answer == null || !answer.isSuccessSubmit());
    }

    public boolean isNormalResponseType() {
        return problemType == TYPE_NORMAL_RESPONSE;
    }

    public boolean isDragRuleResponseType() {
        return problemType == TYPE_DRAG_RULE_RESPONSE;
    }

    public void setTotalQuizCount(int totalQuizCount) {
        this.totalQuizCount = totalQuizCount;
    }

    /** The quizzes played now: the wrong ones when analysing those, else all. */
    public int getCurrentQuizCount() {
        return problemType == TYPE_ANALYSE_ERROR ? errorQuizIndexes.size() : totalQuizCount;
    }

    public List<Integer> getErrorQuizIndexes() {
        return errorQuizIndexes;
    }

    /** The quiz index shown at a position of the played quizzes. */
    public int getQuizIndexByPosition(int position) {
        return problemType == TYPE_ANALYSE_ERROR && position >= 0 && position < errorQuizIndexes.size()
                ? errorQuizIndexes.get(position) : position;
    }

    public Quiz getQuiz(int position) {
        return quizzes.get(getQuizIndexByPosition(position));
    }

    public void updateQuizByIndex(int index, Quiz quiz) {
        quizzes.put(index, quiz);
    }

    public Answer getUserAnswer(int position) {
        return answers.get(getQuizIndexByPosition(position));
    }

    public Answer getUserAnswerByIndex(int index) {
        return answers.get(index);
    }

    public Answer getUserAnswerIfNullCreate(int position) {
        int index = getQuizIndexByPosition(position);
        Answer answer = answers.get(index);
        if (answer == null) {
            Quiz quiz = quizzes.get(index);
            answer = new Answer(quiz == null ? null : quiz.getQuizType());
            answers.put(index, answer);
        }
        return answer;
    }

    /** Keeps the answer, and the quiz among the wrong ones when it was marked wrong. */
    public void updateAnswerByIndex(int index, Answer answer) {
        answers.put(index, answer);
        errorQuizIndexes.remove(Integer.valueOf(index));
        if (answer != null && answer.getResult() == Answer.RESULT_WRONG) {
            errorQuizIndexes.add(index);
            java.util.Collections.sort(errorQuizIndexes);
        }
    }
}
