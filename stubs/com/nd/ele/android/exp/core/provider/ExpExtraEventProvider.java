package com.nd.ele.android.exp.core.provider;

import com.nd.hy.android.commons.bus.EventBus;

/**
 * Stand-in (maker's e-learning exam player): the events that the player's extra parts (title
 * bars, answer card) send to the paper player.
 */
public class ExpExtraEventProvider {
    public static void postBackPress() {
        EventBus.postEvent("ele.exp.core.ON_BACK_PRESS");
    }

    public static void postManualSubmit() {
        EventBus.postEvent("ele.exp.core.MANUAL_SUBMIT");
    }

    public static void postAutoSubmit() {
        EventBus.postEvent("ele.exp.core.AUTO_SUBMIT");
    }

    public static void postNoConfirmSubmit() {
        EventBus.postEvent("ele.exp.core.NO_CONFIRM_SUBMIT");
    }

    public static void postChangePosition(int position) {
        EventBus.postEvent("ele.exp.core.CHANGE_QUIZ_POSITION", position);
    }

    public static void postResetPaperPlayer() {
        EventBus.postEvent("ele.exp.core.RESET_PAPER_PLAYER");
    }
}
