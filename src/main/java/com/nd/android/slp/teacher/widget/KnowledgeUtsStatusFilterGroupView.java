/*
 * Horizontal row of three checkable filters (not weak, weak and unreached), each showing a name
 * and an icon to its left. setFilter builds the Filter list first, and initView then adds one
 * CheckedTextView per Filter in the same order, all checked and of equal width. Each click toggles
 * that view and reports every still-checked Filter, in row order, to the listener.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.nd.android.slp.teacher.constant.EKnowledgeWeak;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeUtsStatusFilterGroupView extends LinearLayout implements View.OnClickListener {

    private OnFilterSelectedListener mOnSelectedListener;
    /**
     * Built once per view by setFilter; index i in this list matches child view i, which onClick
     * relies on.
     */
    private List<Filter> sFilters;

    public KnowledgeUtsStatusFilterGroupView(Context context) {
        this(context, null);
    }

    public KnowledgeUtsStatusFilterGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnowledgeUtsStatusFilterGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        // Must run before initView, which reads sFilters to create the views.
        setFilter();
        initView(context);
    }


    private void initView(Context context) {
        int space = dip2px(context, 2);
        int i;
        for (i = 0;i < sFilters.size();i++) {
            Filter f = sFilters.get(i);
            CheckedTextView ctv = new CheckedTextView(context);
            ctv.setText(f.filterName);
            Drawable drawable = getResources().getDrawable(f.filterIconResId);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ctv.setCompoundDrawables(drawable, null, null, null);
            ctv.setGravity(Gravity.LEFT);
            // Every filter starts selected, so before any click the selection equals the full list
            // from getAllFilters.
            ctv.setChecked(true);
            ctv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ctv.setOnClickListener(this);
            ctv.setCompoundDrawablePadding(space);
            // Width 0 with weight 1 splits the row's width equally among the three views.
            LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.gravity = Gravity.CENTER_VERTICAL;
            ctv.setLayoutParams(lp);
            addView(ctv);
        }
    }
    @Override
    public void onClick(View view) {
        // Every child is a CheckedTextView registered here by initView, so the cast holds for each
        // view this listener receives.
        CheckedTextView ctv = (CheckedTextView)view;
        ctv.setChecked(!ctv.isChecked());
        int count = getChildCount();
        // The selection is rebuilt from all children on each click rather than tracked separately.
        // For example, unchecking the second of three checked filters reports the first and the
        // third.
        List<Filter> selectedFilters = new ArrayList<>(6);
        CheckedTextView child;
        for (int i = 0 ;i < count;i++) {
            child = (CheckedTextView)getChildAt(i);
            if(child.isChecked()) {
                selectedFilters.add(sFilters.get(i));
            }
        }
        // With no listener set, the toggle still happens but nothing is reported.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(selectedFilters);
        }
    }

    public List<Filter> getAllFilters() {
        // Returns the internal list itself, so changes made by a caller alter what onClick
        // reports.
        return sFilters;
    }

    private void setFilter() {
        // sFilters is an instance field and is still null when the constructor calls this, so each
        // new view builds its own list.
        if (sFilters == null) {
            String[] filterNames = new String[] {
                    getResources().getString(R.string.slp_class_noweak_knowledge),
                    getResources().getString(R.string.slp_class_weak_knowledge),
                    getResources().getString(R.string.slp_class_people_enough)
            };
            // Codes and icons are filled by index to line up with the names: 0 is not weak, 1 is
            // weak and 2 is unreached.
            String[] filterCodes = new String[filterNames.length];
            filterCodes[0] = EKnowledgeWeak.NOT_WEAK.name();
            filterCodes[1] = EKnowledgeWeak.WEAK.name();
            filterCodes[2] = EKnowledgeWeak.UNREACHED.name();
            int[] filterIconResIds = new int[filterNames.length];
            filterIconResIds[0] = R.drawable.selector_kb_filter_excellence;
            filterIconResIds[1] = R.drawable.selector_kb_filter_not_up;
            filterIconResIds[2] = R.drawable.selector_kb_filter_unknown;
            sFilters = new ArrayList<>(3);
            String filterName;
            String filterCode;
            int filterIconResId;
            for (int i = 0;i < filterNames.length;i++) {
                filterName = filterNames[i];
                filterCode = filterCodes[i];
                filterIconResId = filterIconResIds[i];
                sFilters.add( new Filter(filterName, filterCode, filterIconResId));
            }
        }
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5
        // + 0.5 = 6.0, which becomes 6.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * Value holder pairing a display name, an EKnowledgeWeak constant name as its code, and an
     * icon resource id.
     */
    public class Filter {

        public String filterName;
        public String filterCode;
        public int filterIconResId;

        public Filter(String filterName, String filterCode, int filterIconResId) {
            this.filterCode = filterCode;
            this.filterName = filterName;
            this.filterIconResId = filterIconResId;
        }
    }

    public interface OnFilterSelectedListener {
        void onSelected(List<Filter> filters);
    }
}
