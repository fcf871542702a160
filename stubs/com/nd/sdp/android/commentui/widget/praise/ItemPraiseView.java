package com.nd.sdp.android.commentui.widget.praise;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.commentui.bean.CommentInfo;

/** Stand-in (maker's comment UI): shows how often a comment was praised (from its counter). */
public class ItemPraiseView extends LinearLayout implements IPraiseItemProxy {
    private final TextView mCount;

    public ItemPraiseView(Context context) {
        super(context);
        setId(R.id.llPraiseContainer);
        mCount = new TextView(context);
        mCount.setId(R.id.tvPraiseCount);
        addView(mCount);
    }

    @Override
    public View getFooterItemView() {
        return this;
    }

    @Override
    public void setInfo(CommentInfo info) {
        int praise = info.getCounter() == null ? 0 : info.getCounter().getPraise();
        mCount.setText(getResources().getString(R.string.comment_praise_count, praise));
    }
}
