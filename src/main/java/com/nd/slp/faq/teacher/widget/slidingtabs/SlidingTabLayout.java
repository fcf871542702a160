/*
 * Builds a row of tabs inside a horizontal scroller: setViewPager makes one tab per adapter page,
 * taps on a tab call setCurrentItem, and the pager's page-change events call select, which marks
 * the tab and redraws. The indicator is drawn by the strip itself, after its children, in
 * drawIndicator. setCustomTabView and setDistributeEvenly take effect only on tabs built by a
 * later setViewPager, and mSelectedPosition links select to the drawing code.
 */
package com.nd.slp.faq.teacher.widget.slidingtabs;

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
 * A row of tabs over a ViewPager, one per page, titled with the pages' titles. The selected tab
 * is marked with a line under it (slidingWidth wide, centred; the tab's width when 0) in the
 * first of the selected indicator colours. A tap on a tab shows its page; page changes move the
 * mark and go on to the listener set with setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The scroller's only child; it holds the tabs and draws the indicator over them.
     */
    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * The indicator's height in pixels: 2 dp, e.g. 6 px at density 3.
     */
    private final int mIndicatorHeight;
    /**
     * 0 means no custom layout, so each tab is a bare TextView.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private int mSlidingWidth;
    /**
     * Read by drawIndicator to find the tab to underline; it is set only in select.
     */
    private int mSelectedPosition;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as the scroller, so the weights set for evenly
        // distributed tabs have space to share.
        setFillViewport(true);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        // Default indicator colour until setSelectedIndicatorColors is called.
        mIndicatorPaint.setColor(0xff3fd1ad);
        mTabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // Drawn after the children so the line lies over the tabs instead of under their
                // backgrounds.
                drawIndicator(this, canvas);
            }
        };
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Must be called before setViewPager, because tabs are created only there.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * Only the first colour is used; an empty call changes nothing.
     */
    public void setSelectedIndicatorColors(int... colors) {
        if (colors.length > 0) {
            mIndicatorPaint.setColor(colors[0]);
            mTabStrip.invalidate();
        }
    }

    /**
     * Width in pixels; values of 0 or less make the indicator span the whole tab.
     */
    public void setSlidingWidth(int slidingWidth) {
        mSlidingWidth = slidingWidth;
        mTabStrip.invalidate();
    }

    /**
     * Read on every page event, so the listener can be replaced at any time, even after
     * setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Drops tabs from any previous pager before building new ones; a null pager leaves an
        // empty strip.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the tab before the outer listener hears of the change, so the listener
                // already sees the new tab selected.
                select(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (mTabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // The custom layout must contain a TextView with mTabViewTextViewId, since a
                // missing view makes the setText below throw.
                title = (TextView) tab.findViewById(mTabViewTextViewId);
            } else {
                tab = title = new TextView(getContext());
            }
            title.setText(adapter.getPageTitle(i));
            // An inflated tab carries LinearLayout params from its layout because the strip was
            // passed as root; a bare TextView has none and gets wrap-content width and full
            // height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            if (mDistributeEvenly) {
                // Zero width with weight 1 splits the strip's width equally among all tabs.
                params.width = 0;
                params.weight = 1;
            }
            // The loop index is copied into a final local so each tap handler keeps its own page.
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tab, params);
        }
        // Marks the pager's current page at once, since no page-change event reports it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Each tab's selected state drives any selector drawable or colour list it uses.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        mTabStrip.invalidate();
    }

    private void drawIndicator(LinearLayout strip, Canvas canvas) {
        // getChildAt returns null for an index outside the tabs, e.g. before any tabs are built,
        // so nothing is drawn.
        View tab = strip.getChildAt(mSelectedPosition);
        if (tab == null) {
            return;
        }
        // The width is clamped to the tab: slidingWidth 200 on a 120 px tab gives 120, while 40
        // gives 40.
        int width = mSlidingWidth > 0 ? Math.min(mSlidingWidth, tab.getWidth()) : tab.getWidth();
        // Centres the line: with width 40 on a 120 px tab, left is the tab's left plus 40.
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        // The line fills the bottom mIndicatorHeight pixels of the strip.
        canvas.drawRect(left, strip.getHeight() - mIndicatorHeight, left + width, strip.getHeight(), mIndicatorPaint);
    }
}
