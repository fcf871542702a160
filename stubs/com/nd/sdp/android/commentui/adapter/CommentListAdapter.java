package com.nd.sdp.android.commentui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.widget.CommentItemView;

import java.util.List;

/** Stand-in (maker's comment UI): a list of comments (of the object the parameters name), each shown by a CommentItemView. */
public class CommentListAdapter extends BaseCommentListAdapter {
    private final Context mContext;
    private final CommentListParamInfo mParamInfo;
    private final AdapterOnClickListener mListener;

    /** What a tap on a comment row, or on its reply button, does. */
    public interface AdapterOnClickListener {
        void itemClick(long position, View view, CommentInfo info, CommentListParamInfo paramInfo, BaseCommentListAdapter adapter);

        void replyComment(long position, View view, CommentInfo info, CommentListParamInfo paramInfo, BaseCommentListAdapter adapter);
    }

    public CommentListAdapter(Context context, List<CommentInfo> data, CommentListParamInfo paramInfo, AdapterOnClickListener listener) {
        super(data);
        mContext = context;
        mParamInfo = paramInfo;
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemView view = convertView instanceof CommentItemView ? (CommentItemView) convertView : new CommentItemView(mContext);
        view.setmAdapter(this);
        view.setAdapterOnClickListener(mListener);
        view.setParamInfo(mParamInfo);
        view.bindView(getItem(position));
        return view;
    }
}
