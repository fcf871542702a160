package com.nd.ele.android.exp.core.player.paper;

import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): the paper player's pages: one per quiz, then the
 * answer card while answering.
 */
public class PaperPlayerHelper {
    public static boolean isAnswerCardPager(ProblemContext context, int position) {
        return context != null && context.isResponseType() && position >= context.getCurrentQuizCount();
    }
}
