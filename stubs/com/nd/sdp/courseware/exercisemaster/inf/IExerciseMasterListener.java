package com.nd.sdp.courseware.exercisemaster.inf;

import com.nd.sdp.courseware.exercisemaster.model.Answer;

import org.json.JSONObject;

/**
 * Stand-in (courseware exercise player): what the player tells its host.
 */
public interface IExerciseMasterListener {
    void onPageLoaded(String json);

    Answer getAnswer(String questionId);

    void onGetAnswerResult(Answer answer);

    void onPageLoadedError(JSONObject error);

    void onPlayerAnswerChanged(String questionId);
}
