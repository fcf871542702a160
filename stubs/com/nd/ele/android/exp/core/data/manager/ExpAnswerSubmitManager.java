package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.data.model.UserAnswerInfo;

import org.json.JSONArray;

import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a user's answer as the player keeps it: the JSON
 * array of its sub-answers.
 */
public class ExpAnswerSubmitManager {
    public static String restoreUserAnswerJson(List<UserAnswerInfo.Sub> subs) {
        JSONArray array = new JSONArray();
        for (UserAnswerInfo.Sub sub : subs) {
            array.put(sub == null ? "" : sub.getAnswer());
        }
        return array.toString();
    }
}
