package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.core.data.model.UserAnswerAttachment;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in (maker's e-learning exam player): reads the photos of an answer (its "attachments")
 * and puts a changed answer back into the paper's problem context.
 */
public class ExpAnswerObtainManager {

    @SuppressWarnings("unchecked")
    public static ArrayList<UserAnswerAttachment> getUserAnswerAttachmentList(Answer answer) {
        Object attachments = answer == null ? null : answer.getSerialExpand("attachments");
        return attachments instanceof ArrayList ? new ArrayList<>((ArrayList<UserAnswerAttachment>) attachments) : null;
    }

    public static void updateQtiUserAnswerResult(ProblemContext problemContext, Answer answer, Map result, int position) {
        problemContext.updateAnswerByIndex(problemContext.getQuizIndexByPosition(position), answer);
    }
}
