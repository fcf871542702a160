/*
 * Builds a horizontal row of six toggle items, one per knowledge status, each showing an icon
 * above its label and starting checked. Tapping an item flips its checked state and hands the
 * listener the full list of statuses that are checked right now. The status list is built once and
 * kept in a static field shared by every instance, and children are matched to it by position. So
 * the list order and the child order must stay the same, and the list must exist before the
 * children are made.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeUtsStatusFilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by all instances and filled by the first constructor call; entry i describes child
     * view i.
     */
    private static List<Filter> sFilters;
    private OnFilterSelectedListener mOnSelectedListener;

    public KnowledgeUtsStatusFilterView(Context context) {
        this(context, null);
    }

    public KnowledgeUtsStatusFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnowledgeUtsStatusFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        // Must run before initView, which walks sFilters to create one child per entry.
        setFilter();
        initView(context);
    }

    /**
     * Pairs a status code (the enum constant's name) with its display label and icon resource.
     */
    public static class Filter {
        public String filterCode;
        public String filterName;
        public int filterIconResId;

        public Filter(String filterName, String filterCode, int filterIconResId) {
            this.filterCode = filterCode;
            this.filterName = filterName;
            this.filterIconResId = filterIconResId;
        }
    }

    private void initView(Context context) {
        // Gap between icon and label: 5dp, e.g. 10 px at density 2.0.
        int space = dip2px(context, 5);
        for (int i = 0; i < sFilters.size(); i++) {
            Filter f = sFilters.get(i);

            CheckedTextView ctv = new CheckedTextView(context);
            ctv.setText(f.filterName);
            Drawable drawable = getResources().getDrawable(f.filterIconResId);
            // setCompoundDrawables draws with the drawable's own bounds, so bounds are set from
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ctv.setCompoundDrawables(null, drawable, null, null);
            ctv.setGravity(Gravity.CENTER_HORIZONTAL);
            // Every item starts checked, so before any tap all statuses count as selected.
            ctv.setChecked(true);
            // In sp, the 14 follows the user's font scale.
            ctv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ctv.setOnClickListener(this);
            ctv.setCompoundDrawablePadding(space);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                ctv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Zero width with weight 1 gives each of the six items an equal share of the row.
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            ctv.setLayoutParams(lp);

            addView(ctv);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast holds because this listener is only attached to the CheckedTextViews made in
        // initView.
        CheckedTextView ctv = ((CheckedTextView) view);
        ctv.setChecked(!ctv.isChecked());

        // Rebuilds the whole selection on each click rather than tracking changes. Child i maps to
        // sFilters.get(i), and an empty list is reported when nothing is checked.
        int count = getChildCount();
        List<Filter> selectedFilters = new ArrayList<>(6);
        for (int i = 0; i < count; i++) {
            CheckedTextView child = (CheckedTextView) getChildAt(i);
            if (child.isChecked()) {
                selectedFilters.add(sFilters.get(i));
            }
        }

        // A new list is passed on each click, so the listener may keep it.
        if (mOnSelectedListener != null) mOnSelectedListener.onSelected(selectedFilters);
    }

    /**
     * Returns the shared static list itself, so changes to it affect every instance.
     */
    public List<Filter> getAllFilters() {
        return sFilters;
    }

    private void setFilter() {
        // Only the first construction builds the list; later instances reuse it, labels included.
        if (sFilters == null) {
            String[] filterNames = new String[]{
                    getResources().getString(R.string.slp_stu_uts_excellence),
                    getResources().getString(R.string.slp_stu_uts_outstanding),
                    getResources().getString(R.string.slp_stu_uts_good),
                    getResources().getString(R.string.slp_stu_uts_up),
                    getResources().getString(R.string.slp_stu_uts_not_up),
                    getResources().getString(R.string.slp_stu_uts_unknown)
            };
            // The three arrays are parallel: index i across them forms one Filter, and this order
            // is the order of the on-screen items.
            String[] filterCodes = new String[filterNames.length];
            filterCodes[0] = EKnowledgeUtsStatus.excellence.name();
            filterCodes[1] = EKnowledgeUtsStatus.outstanding.name();
            filterCodes[2] = EKnowledgeUtsStatus.good.name();
            filterCodes[3] = EKnowledgeUtsStatus.up.name();
            filterCodes[4] = EKnowledgeUtsStatus.not_up.name();
            filterCodes[5] = EKnowledgeUtsStatus.unknown.name();

            int[] filterIconResIds = new int[filterNames.length];
            filterIconResIds[0] = R.drawable.selector_kb_filter_excellence;
            filterIconResIds[1] = R.drawable.selector_kb_filter_outstanding;
            filterIconResIds[2] = R.drawable.selector_kb_filter_good;
            filterIconResIds[3] = R.drawable.selector_kb_filter_up;
            filterIconResIds[4] = R.drawable.selector_kb_filter_not_up;
            filterIconResIds[5] = R.drawable.selector_kb_filter_unknown;

            sFilters = new ArrayList<>(6);
            for (int i = 0; i < filterNames.length; i++) {
                String filterName = filterNames[i];
                String filterCode = filterCodes[i];
                int filterIconResId = filterIconResIds[i];
                sFilters.add(new Filter(filterName, filterCode, filterIconResId));
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 5dp at density 1.5 gives
     * 7.5 + 0.5 = 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }

    /**
     * Called on every tap with the statuses checked after that tap.
     */
    public interface OnFilterSelectedListener {
        void onSelected(List<Filter> filters);
    }
}
