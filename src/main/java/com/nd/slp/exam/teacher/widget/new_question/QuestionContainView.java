/*
 * A vertical LinearLayout that stacks a question's views and keeps a separate record of which
 * children are question-stem views, so they can be shown or hidden as a group. addQuestionBody
 * sets the current visibility on a stem view, adds it and records it. The removeView and
 * removeAllViews overrides keep that record in step. setShowQuestionBody switches the flag, stops
 * media playback when hiding, and reapplies visibility to every recorded stem that is still a
 * child.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 题显示区域容器
 */
public class QuestionContainView extends LinearLayout {
    private List<View> mQuestionBodyViews = new ArrayList<View>();
    private boolean mShowQuestionBody = true;

    public QuestionContainView(Context context) {
        this(context, null);
    }

    public QuestionContainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionContainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void addView(View child) {
        // Null children are ignored rather than passed to LinearLayout.
        if (child != null) {
            // 高度设为自适应
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Only existing params are adjusted; a child without params gets the layout's defaults
            // when added.
            if (params != null) {
                params.height = LayoutParams.WRAP_CONTENT;
            }
            super.addView(child);
        }
    }

    /**
     * 增加题干view，这一类型的view需要特别标识
     */
    public void addQuestionBody(View view) {
        if (view != null) {
            // Visibility is applied before adding, so a stem added while stems are hidden is never
            // shown.
            setQuestionBodyViewVisible(view);
            addView(view);
            mQuestionBodyViews.add(view);
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Removing a view that was never recorded leaves the list unchanged.
        mQuestionBodyViews.remove(view);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mQuestionBodyViews.clear();
    }

    /**
     * 是否显示添加到QuestionContainView里面的题干view
     */
    public boolean isShowQuestionBody() {
        return mShowQuestionBody;
    }

    /**
     * 设置是否显示添加到QuestionContainView里面的题干view
     */
    public void setShowQuestionBody(boolean showQuestionBody) {
        // Repeating the current value does nothing, so media is not stopped again.
        if (showQuestionBody != mShowQuestionBody) {
            if (!showQuestionBody)
                MediaPlayHelper.getInstance().finish();
            mShowQuestionBody = showQuestionBody;
            if (!EmptyUtil.isEmpty(mQuestionBodyViews)) {
                // i advances only when a view is kept, because remove(i) shifts later entries
                // down. For [A, B] with A detached, A is removed, B moves to index 0 and is
                // checked next.
                for (int i = 0; i < mQuestionBodyViews.size();) {
                    View qestionBodyView = mQuestionBodyViews.get(i);
                    // Drops recorded views that are no longer children, e.g. those detached
                    // without going through removeView.
                    if (indexOfChild(qestionBodyView) == -1) {
                        mQuestionBodyViews.remove(i);
                    } else {
                        setQuestionBodyViewVisible(qestionBodyView);
                        i++;
                    }
                }
            }
        }
    }

    /**
     * 设置题干view的显示和隐藏状态
     */
    private void setQuestionBodyViewVisible(View view) {
        // GONE rather than INVISIBLE, so hidden stems take no space in the layout.
        if (mShowQuestionBody) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }
}
