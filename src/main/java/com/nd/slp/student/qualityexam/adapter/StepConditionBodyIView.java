/*
 * Binds a guide step's body text, given as an HTML string, into the tv_content view of
 * item_step_condition_body, with the host activity used for image lightboxes.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.support.v4.app.FragmentActivity;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.adapter.IViewModel;
import com.nd.sdp.slp.sdk.view.adapter.ViewHolder;
import com.nd.slp.student.htmltext.HtmlTextHelper;

/**
 * @des: 条件步骤body
 */

public class StepConditionBodyIView implements IViewModel {

    private FragmentActivity mActivity;
    public StepConditionBodyIView(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_step_condition_body;
    }

    @Override
    public void onBindView(ViewHolder vh, Object data, int position) {
        // The item data has to be a String here; any other type fails with a ClassCastException.
        String bodyText = (String) data;
        HtmlTextHelper.setHtmlTextAndImageLightBox(vh.getTextView(R.id.tv_content), 0, bodyText, mActivity);
    }
}
