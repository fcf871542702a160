package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.data.model.wq.WrongQuestionInfo;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): finds quizzes of the paper being played by index and
 * by id.
 */
public class ExpPaperManager {

    public static WrongQuestionInfo findWqInfoByIndex(int index) {
        return ExpCacheManager.getInstance().getWrongQuestionInfo(index);
    }

    public static String findQuizIdByIndex(int index) {
        ProblemContext context = ExpCacheManager.getInstance().getProblemContext();
        Quiz quiz = context == null ? null : context.getQuiz(index);
        return quiz == null ? null : quiz.getId();
    }

    /** The index of the quiz with the id; -1 when none has it. */
    public static int findQuizIndexById(String quizId) {
        ProblemContext context = ExpCacheManager.getInstance().getProblemContext();
        if (context != null && quizId != null) {
            for (int i = 0; i < context.getCurrentQuizCount(); i++) {
                Quiz quiz = context.getQuiz(i);
                if (quiz != null && quizId.equals(quiz.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
