/*
 * Shows one tab per page of a ViewPager and keeps both in step: setViewPager builds the tabs from
 * the adapter's titles and listens to the pager. A page change marks the matching tab selected,
 * moves the underline drawn by TabStrip and scrolls the tab into view, and a tap on a tab sets the
 * pager's current item. setCustomTabView and setDistributeEvenly are read only while the tabs are
 * built, so they must be called before setViewPager. Page events are passed on to any listener set
 * with setOnPageChangeListener.
 */
package com.nd.android.slp.teacher.widget.slidingtabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable strip of tabs for a ViewPager: one tab per page title, the current one selected and
 * underlined, a tap on a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    /**
     * 0 means no custom layout, and plain padded TextViews are built instead.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets the strip stretch to the full width when the tabs are narrower, which
        // evenly spread tabs need.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used; a call with no colours throws
        // ArrayIndexOutOfBoundsException.
        mTabStrip.mPaint.setColor(colors[0]);
        mTabStrip.invalidate();
    }

    /**
     * Receives every pager event; on selection it is called after the tabs are updated.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Existing tabs are removed first, so calling this again rebuilds the strip, and null
        // leaves it empty.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // The pager must already have its adapter, or the loop below fails on null.
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView tabTitleView;
            if (mTabViewLayoutId != 0) {
                // Inflated with the strip as parent but not attached, so the layout keeps its
                // LinearLayout params; the text view id must exist in that layout or setText
                // fails.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                tabTitleView = new TextView(getContext());
                // Padding is in raw pixels, not dp.
                tabTitleView.setPadding(32, 16, 32, 16);
                tabView = tabTitleView;
            }
            if (mDistributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // A plain TextView has no params yet, so new ones are made.
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                }
                // Width 0 with weight 1 shares the strip width equally among all tabs.
                lp.width = 0;
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            tabTitleView.setText(adapter.getPageTitle(i));
            final int position = i;
            // Each listener keeps its own position, so a tap on tab 2 always shows page 2.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            tabView.setSelected(i == mViewPager.getCurrentItem());
            mTabStrip.addView(tabView);
        }
        // Stored so the strip underlines the current tab before any page change arrives.
        mTabStrip.mSelected = mViewPager.getCurrentItem();
    }

    private void onTabSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        mTabStrip.mSelected = position;
        mTabStrip.invalidate();
        View tab = mTabStrip.getChildAt(position);
        // Scrolls only when the tab lies partly outside the visible range, bringing its left edge
        // to the view's left: with width 300 and scroll 0, a tab from 280 to 380 scrolls to 280.
        if (tab != null && (tab.getLeft() < getScrollX() || tab.getRight() > getScrollX() + getWidth())) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Scroll offsets are only passed on; the underline does not follow a drag and moves on
            // selection.
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onTabSelected(position);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The row of tabs; draws the indicator under the selected one.
     */
    private static class TabStrip extends LinearLayout {

        /**
         * The outer class sets these directly: mPaint through setSelectedIndicatorColors and
         * mSelected when the tabs are built or a page is selected.
         */
        final Paint mPaint = new Paint();
        final int mThickness;
        int mSelected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; clearing this flag lets the indicator draw.
            setWillNotDraw(false);
            mPaint.setColor(0xFF3ED1AD);
            // Two dp in pixels, truncated: 6 at density 3.
            mThickness = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // getChildAt returns null for an index with no tab, such as before any tabs exist, and
            // then nothing is drawn.
            View tab = getChildAt(mSelected);
            if (tab != null) {
                canvas.drawRect(tab.getLeft(), getHeight() - mThickness, tab.getRight(), getHeight(), mPaint);
            }
        }
    }
}
