/*
 * Full-screen page that shows a piece of rich-text content under a header, started through one of
 * two launch methods that put the content and an optional title into the intent extras. The
 * @Restore fields read those extras, and initView picks the header text and the body from them: a
 * default label when no title was given, and a "none" string when the content is empty.
 */
package com.nd.ele.android.exp.core.extra.describe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;
import com.nd.hy.android.commons.data.Restore;
import com.zen.android.rt.RichTextView;

public class ResponseDescribeActivity extends BaseCoreCompatActivity {
    private static final String CONTENT = "content";
    private static final String TITLE = "title";

    @Restore(CONTENT)
    private String mContent;
    @Restore(TITLE)
    private String mTitle;

    private ExpComSkinHeader mHeader;
    private RichTextView mRtvContent;

    /**
     * Passes no title, so mTitle stays null and the header falls back to the default describe
     * label.
     */
    public static void launch(Context context, String content) {

        Intent intent = new Intent(context, ResponseDescribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The title, when not null, is used both as the activity title and as the header text.
     */
    public static void launch(Context context, String content, String title) {

        Intent intent = new Intent(context, ResponseDescribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        bundle.putString(TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_activity_response_describe;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initView();
    }

    private void initView(){
        mHeader = (ExpComSkinHeader)findView(R.id.sh_header);
        mRtvContent = (RichTextView)findView(R.id.tv_content);

        // Only null selects the default label; an empty title string is still set as the header
        // text.
        if (mTitle == null) {
            mHeader.setCenterText(R.string.ele_exp_core_describe);
        } else {
            setTitle(mTitle);
            mHeader.setCenterText(mTitle);
        }

        mHeader.bindBackAction(this);

        // Both null and empty content show the "none" string instead of parsing HTML.
        if (!TextUtils.isEmpty(mContent)) {
            mRtvContent.setHtmlFromString(mContent);
        } else {
            mRtvContent.setText(R.string.ele_exp_core_none);
        }

    }
}
