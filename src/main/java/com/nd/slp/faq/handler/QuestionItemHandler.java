/*
 * Handles taps on a question list item: opening the question detail screen, opening the asker's
 * profile and browsing attached pictures. Opening a question also writes its id to a static field
 * on FaqCenterActivity, which is state shared with that activity.
 */
package com.nd.slp.faq.handler;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.slp.faq.FaqCenterActivity;
import com.nd.slp.faq.FaqQuestionDetailActivity;
import com.nd.slp.faq.baselibrary.utils.BaseIntentHelp;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题Item的处理者
 */

public class QuestionItemHandler {

    public QuestionItemHandler() {
    }

    public void onClickQuestionItem(View view, @NonNull String questionId) {
        // Written before the activity starts, so the field already holds the id when the detail
        // screen is created.
        FaqCenterActivity.SELECTED_QUESTION_ID = questionId;
        final Intent intent = FaqQuestionDetailActivity.getIntent(view.getContext(), questionId);
        view.getContext().startActivity(intent);
    }

    /**
     * Always opens the student person info route. Unlike the answer handler, it does no role
     * check.
     */
    public void onClickUserAvatar(View view, @NonNull String userId) {
        final String studentCmp = String.format("cmp://com.nd.sdp.component.slp-student-android/person_info?user_id=%s", userId);
        AppFactory.instance().goPage(view.getContext(), studentCmp);
    }

    /**
     * Same as the answer handler: a null or empty list opens nothing, and a position past the end
     * is clamped to the last index.
     */
    public void onClickThumbnail(View view, List<AttachmentModel> attachmentModels, int currentPosition) {
        if (null != attachmentModels) {
            ArrayList<String> list = new ArrayList<>();

            for (AttachmentModel item : attachmentModels) {
                list.add(item.getUrl());
            }

            if (!list.isEmpty()) {
                if (currentPosition >= list.size()) {
                    currentPosition = list.size() - 1;
                }

                BaseIntentHelp.toPictureBrowse(view.getContext(), list, currentPosition);
            }
        }
    }

}
