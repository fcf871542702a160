/*
 * A ViewPager whose pages are ImageViews built on demand, one per address in mItems, loaded by
 * Glide and cropped to fill. setItems replaces the whole list and notifies the adapter, and
 * setOnItemClickListener stores the callback. Both return the view so that calls can be chained.
 * Pages exist only between instantiateItem and destroyItem, so at any time only the pages the
 * pager keeps alive are built.
 */
package com.nd.slp.sdk.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page banner: one picture per page, loaded from its address; a tap tells the
 * listener which page it was.
 */
public class SlpBannerView extends ViewPager {
    /**
     * Holds a copy of the caller's entries rather than the caller's list; only setItems changes
     * it.
     */
    private final List<String> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SlpBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, exactly as instantiateItem returns
                // it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(mItems.get(position)).into(image);
                // The listener field is read at tap time, so a listener set later still receives
                // taps on pages already built. The position is fixed when the page is made.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public SlpBannerView setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        getAdapter().notifyDataSetChanged();
        return this;
    }

    public SlpBannerView setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /** Told which page was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
