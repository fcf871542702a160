package com.nd.ele.android.exp.core.player.quiz.adapter.qti;

import android.content.Context;

import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerAdapter;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerAdapterManager;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerType;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): makes the renderer that previews QTI quizzes.
 */
public class QtiPreviewQuizPlayerAdapterFactory {
    public QuizPlayerAdapter buildAdapter(QuizPlayerType type, Context context, ProblemContext problemContext, ExpCoreConfig config) {
        return QuizPlayerAdapterManager.getInstance().findQuizPlayerAdapter(type, context, problemContext, config);
    }
}
