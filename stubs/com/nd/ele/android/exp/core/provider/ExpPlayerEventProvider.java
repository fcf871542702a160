package com.nd.ele.android.exp.core.provider;

import com.nd.ele.android.exp.core.data.model.AddWrongSetInfo;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionInfo;
import com.nd.hy.android.commons.bus.EventBus;

/**
 * Stand-in (maker's e-learning exam player): the events the player sends to the component that
 * plays it (the wrong-question book's actions).
 */
public class ExpPlayerEventProvider {
    public static void postAddWrongSet(AddWrongSetInfo info) {
        EventBus.postEvent("ele.exp.player.ADD_WRONG_SET", info);
    }

    public static void postDeleteWrongQuestion(WrongQuestion wrongQuestion) {
        EventBus.postEvent("ele.exp.player.DELETE_WRONG_QUESTION", wrongQuestion);
    }

    public static void postEditWrongReasons(WrongQuestionInfo info) {
        EventBus.postEvent("ele.exp.player.EDIT_WRONG_REASONS", info);
    }
}
