/*
 * Renders a flat list of comment rows for the object named by the PARAM extra. onCreate parses
 * that JSON into CommentListParamInfo, then fetches the comments on a new background Thread
 * through CommentManager's service. It takes the items array from the reply and hands it to
 * showComments on the UI thread. DAO errors become a toast; a bad param or an unparsable reply
 * only logs a stack trace and leaves the list empty.
 */
package com.nd.sdp.android.commentui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.nd.sdp.android.commentui.R;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.business.CommentManager;
import com.nd.sdp.android.commentui.utils.comment.ErrMsgHelper;
import com.nd.sdp.android.commentui.utils.common.CommonUtils;
import com.nd.sdp.android.commentui.widget.CommentItemView;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments of one object (the CommentListParamInfo JSON in PARAM), read from the comment
 * service; each row shows one comment and fetches its own counters (praises).
 */
public class CommentListActivity extends Activity {
    /**
     * Intent extra key for the JSON text, also used by CommentComponent.
     */
    public static final String PARAM = "param";

    private LinearLayout mLlCommentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity_comment_list);
        mLlCommentList = (LinearLayout) findViewById(R.id.llCommentList);
        try {
            // A parse failure throws ResourceException, caught below, and no fetch is started.
            final CommentListParamInfo param = ClientResourceUtils.stringToObj(getIntent().getStringExtra(PARAM), CommentListParamInfo.class);
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The reply arrives as a string. Text that is not a JSON object, or that
                        // lacks an items array, raises JSONException.
                        final JSONArray items = new JSONObject(CommentManager.INSTANCE.getCommentServiceExt()
                                .getComments(param.getBizType(), param.getObjectId())).getJSONArray("items");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showComments(items);
                            }
                        });
                    } catch (DaoException e) {
                        CommonUtils.childThreadToastTips(CommentListActivity.this, ErrMsgHelper.getDaoExceptionErrMsg(CommentListActivity.this, e));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (ResourceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only appends rows; it never clears mLlCommentList.
     */
    private void showComments(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            // Each row is attached to the layout first, then given the item's JSON text to build
            // itself.
            CommentItemView row = new CommentItemView(this);
            mLlCommentList.addView(row);
            row.setDataToGenerateView(items.optJSONObject(i).toString());
        }
    }
}
