/*
 * Lets the user pick who can see a question and returns that range to the caller. The layout
 * receives this activity through setActivity and calls onClickRange with the chosen code and name,
 * which ends the screen with RESULT_OK. The title back button and system back both end it with
 * RESULT_CANCELED and no data.
 */
package com.nd.slp.faq;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.slp.faq.databinding.ActivityQuestionVisibleRangeBinding;

public class QuestionVisibleRangeActivity extends BaseBindingActivity {

    private static final String KEY_CURRENT_VISIBLE_RANGE = "current_visible_range";

    private ActivityQuestionVisibleRangeBinding mBinding;

    public QuestionVisibleRangeActivity() {
    }

    /**
     * @param activity
     * @param curVisibleRange 当前已选的可见范围
     * @param requestCode
     */
    public static void launchForResult(Activity activity, String curVisibleRange, int requestCode) {
        Intent intent = new Intent(activity, QuestionVisibleRangeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(KEY_CURRENT_VISIBLE_RANGE, curVisibleRange);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_visible_range);
        // The binding gets this activity so that layout click handlers can call onClickRange.
        mBinding.setActivity(this);
        // init titlebar
        setTitleBar(mBinding.titleViewStub, R.string.slp_faq_question_visible_range_title);
    }

    public void onClickRange(String rangeCode, String rangeName) {
        Intent intent = new Intent();
        // The caller reads the choice back under the literal keys rangeCode and rangeName.
        intent.putExtra("rangeCode", rangeCode);
        intent.putExtra("rangeName", rangeName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClickTitleLeft(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
