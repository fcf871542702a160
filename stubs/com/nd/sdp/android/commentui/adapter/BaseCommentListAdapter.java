package com.nd.sdp.android.commentui.adapter;

import android.widget.BaseAdapter;

import com.nd.sdp.android.commentui.bean.CommentInfo;

import java.util.Iterator;
import java.util.List;

/** Stand-in (maker's comment UI): the list of comments behind a comment list. */
public abstract class BaseCommentListAdapter extends BaseAdapter {
    protected final List<CommentInfo> mData;

    protected BaseCommentListAdapter(List<CommentInfo> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CommentInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Takes the comment of this id out of the list. */
    public void deleteItem(String commentId) {
        for (Iterator<CommentInfo> it = mData.iterator(); it.hasNext(); ) {
            if (commentId != null && commentId.equals(it.next().getId())) {
                it.remove();
            }
        }
    }
}
