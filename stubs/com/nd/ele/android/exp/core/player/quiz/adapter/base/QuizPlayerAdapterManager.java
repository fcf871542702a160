package com.nd.ele.android.exp.core.player.quiz.adapter.base;

import android.content.Context;

import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): finds the renderer of a kind of quiz.
 */
public class QuizPlayerAdapterManager {
    private static final QuizPlayerAdapterManager INSTANCE = new QuizPlayerAdapterManager();

    public static QuizPlayerAdapterManager getInstance() {
        return INSTANCE;
    }

    public QuizPlayerAdapter findQuizPlayerAdapter(QuizPlayerType type, Context context, ProblemContext problemContext,
                                                   ExpCoreConfig config) {
        return type == QuizPlayerType.QTI ? new QuizPlayerAdapter(context, problemContext, config) : null;
    }
}
