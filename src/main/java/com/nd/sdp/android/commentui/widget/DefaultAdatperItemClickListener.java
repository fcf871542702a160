/*
 * Handles taps on a comment row. A row tap opens a dialog of actions, and the reply button goes
 * straight to the reply screen. The author of a sent comment may delete or copy it, while anyone
 * else may reply, copy or report it. Delete and report run their service calls on a new thread and
 * report back with toasts. A successful delete either removes the row through the adapter on the
 * UI thread or, with no adapter, fires an app-wide delete_comment_event. Org ids for both requests
 * come from the param info's extra param and default to 0.
 */
package com.nd.sdp.android.commentui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nd.android.cmtirt.bean.comment.CmtIrtReportComment;
import com.nd.android.cmtirt.dao.comment.bean.CmtIrtPostReportComment;
import com.nd.sdp.android.commentui.GlobalSetting;
import com.nd.sdp.android.commentui.R;
import com.nd.sdp.android.commentui.adapter.BaseCommentListAdapter;
import com.nd.sdp.android.commentui.adapter.CommentListAdapter;
import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.business.CommentManager;
import com.nd.sdp.android.commentui.business.UserExt;
import com.nd.sdp.android.commentui.utils.comment.CommentActivityUtils;
import com.nd.sdp.android.commentui.utils.comment.CommentUtils;
import com.nd.sdp.android.commentui.utils.comment.ErrMsgHelper;
import com.nd.sdp.android.commentui.utils.common.CommonUtils;
import com.nd.sdp.android.commentui.utils.common.NetWorkUtils;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;

import utils.EventAspect;

public class DefaultAdatperItemClickListener implements CommentListAdapter.AdapterOnClickListener{

    @Override
    public void itemClick(final long position, final View view, final CommentInfo info, final CommentListParamInfo paramInfo, final BaseCommentListAdapter adapter) {

        // Without a view, comment and param info there is nothing to act on.
        if (view == null || info == null || paramInfo == null) return;
        String[] items = null;

        final String content = info.getContent();
        // Only sent comments (server id above 0) get a menu; unsent ones leave items null and
        // return just below.
        if (info.getCmtId() > 0) {
            if (info.getUid() == GlobalSetting.getUid()) {

                items = new String[] { view.getResources().getString(R.string.comment_delete),view.getResources().getString(R.string.comment_copy_comment)};
            } else {

                items = new String[] { view.getResources().getString(R.string.comment_replydeil),view.getResources().getString(R.string.comment_copy_comment),
                        view.getResources().getString(R.string.comment_report_comment)};
            }
        }

        // A comment with empty text shows no dialog at all.
        if (items == null || TextUtils.isEmpty(content)) return;

        final String clipBoxContent = content;

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Indexes follow the list built above: index 0 is delete in the author's list and
                // reply in everyone else's, and index 2 exists only in the non-author list.
                switch (item) {
                    case 0: // Delete own comment, or reply
                        if (info.getUid() == GlobalSetting.getUid()) {
                            deleteComment(view.getContext(), info, adapter, paramInfo);
                        } else {
                            replyComment(view.getContext(), info, paramInfo, adapter);
                        }
                        break;
                    case 1: // Copy
                        // Copies the comment's raw content string.
                        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(clipBoxContent);
                        break;
                    case 2:
                        reportComment(view.getContext(), info, paramInfo);
                        break;
                    default:
                        break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends a report of type 1 for the comment from a background thread. The result is success
     * when the service returns an object, and failure when it returns null or throws DaoException.
     * The statistics event is recorded on the calling thread right after the thread starts,
     * whatever the outcome.
     */
    private void reportComment(final Context context, final CommentInfo info, final CommentListParamInfo paramInfo) {

        if(null != info)
        {
            Thread deletethread = new Thread() {
                @Override
                public void run() {


                    long orgId = 0L;
                    long vOrgId = 0L;
                    int msgId = 0;
                    try
                    {
                        if( null != paramInfo && null != paramInfo.getExtraParam() )
                        {
                            orgId = paramInfo.getExtraParam().getOrgId();
                            vOrgId = paramInfo.getExtraParam().getVorgId();
                        }

                        CmtIrtPostReportComment reportComment = new CmtIrtPostReportComment();
                        reportComment.setBizType(info.getBizType());
                        reportComment.setCommentId(info.getId());
                        reportComment.setType(1);
                        reportComment.setDesc("laji");

                        CmtIrtReportComment reportCommentInfo = CommentManager.INSTANCE.getCommentServiceExt().reportComment(reportComment, orgId, vOrgId);
                        if( null != reportCommentInfo )
                        {
                            msgId = R.string.comment_report_success;
                        }
                        else {
                            msgId = R.string.comment_report_fail;
                        }
                    }
                    catch (DaoException e)
                    {
                        e.printStackTrace();
                        msgId = R.string.comment_report_fail;
                    }
                    // Called from the worker thread, which is why the child-thread toast helper is
                    // used.
                    CommonUtils.childThreadToastTips(context, msgId);
                }
            };
            deletethread.start();

            EventAspect.statisticsEvent(context, "social_comment_action_report", null);
        }
    }

    /**
     * Writes the target's uid and resolved nickname into paramInfo, changing the caller's object,
     * then opens the create screen. The nickname from the in-memory user cache is passed through
     * getUserNickName together with the display name. The screen receives -1 and false without an
     * adapter, and 1 and true with one.
     */
    private void replyComment(Context context, CommentInfo info, CommentListParamInfo paramInfo, BaseCommentListAdapter adapter) {
        paramInfo.setEditReplyUid(info.getUid());

        String nickName = UserExt.getNickNameFromUcMemCache(info.getUid());
        nickName = CommentUtils.getUserNickName(info.getUid(), nickName, info.getDisplayName());
        paramInfo.setEditReplyNickName(nickName);

        Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
        CommentActivityUtils.toCommentCreateActvity(activity, paramInfo,adapter == null ?-1:1,adapter != null);
    }

    private void deleteComment(final Context context, final CommentInfo info, final BaseCommentListAdapter adapter, final CommentListParamInfo paramInfo) {
        // Checked before any thread starts, so an offline tap only shows a toast.
        if(!NetWorkUtils.judgeNetWorkStatus(context)){
            Toast.makeText(context, R.string.comment_net_warn_no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        if (info == null) return;

        Thread deletethread = new Thread() {
            @Override
            public void run() {

                long orgId = 0L;
                long vOrgId = 0L;

                try
                {

                    if( null != paramInfo && null != paramInfo.getExtraParam() )
                    {
                        orgId = paramInfo.getExtraParam().getOrgId();
                        vOrgId = paramInfo.getExtraParam().getVorgId();
                    }
                    CommentManager.INSTANCE.getCommentServiceExt().deleteComment(info.getBizType(), info.getId(), orgId, vOrgId);
                    // With an adapter, the row is removed and the list refreshed on the UI thread.
                    // Without one, other components learn of the deletion through an app event
                    // that carries the comment id.
                    if (adapter != null) {
                        Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.deleteItem(info.getId());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }else {
                        MapScriptable<String, Object> param = new MapScriptable<>();
                        param.put("comment_id",info.getId());
                        AppFactory.instance().triggerEvent(context, "delete_comment_event", param);
                    }
                }
                catch (DaoException e)
                {
                    e.printStackTrace();
                    // The DaoException is turned into a readable message and shown from the worker
                    // thread.
                    String errMsg = ErrMsgHelper.getDaoExceptionErrMsg(context, e);
                    CommonUtils.childThreadToastTips(context, errMsg);
                }
            }
        };
        deletethread.start();
    }

    /**
     * Reply-button path: the same argument checks as itemClick, but without the send-state and
     * content checks, then straight to the create screen.
     */
    @Override
    public void replyComment(long position, final View view, CommentInfo info, CommentListParamInfo paramInfo, BaseCommentListAdapter adapter) {
        if (view == null || info == null || paramInfo == null) return;
        replyComment(view.getContext(), info, paramInfo, adapter);
    }

}
