/*
 * Shows the resources for one knowledge point in four swipeable tabs, under a title built from the
 * knowledge parameters. onCreate inflates the layout and passes the intent extras to the
 * presenter. initComponent then sets the title, the pager and the tab strip. Every tab fragment is
 * created from the parameters object returned by the presenter's getParams. The tab order is fixed
 * by TAB_TITLES, whose positions must line up with the cases in the adapter's getItem.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.fragment.NewEnhanceResourceFragment;
import com.nd.android.slp.teacher.fragment.NewImproveResourceFragment;
import com.nd.android.slp.teacher.fragment.NewOtherResourceFragment;
import com.nd.android.slp.teacher.fragment.NewSimpleRecommendUnittestFragment;
import com.nd.android.slp.teacher.presenter.NewKnowledgeMapResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewKnowledgeMapResourceView;
import com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

public class NewKnowledgeMapResourceActivity extends BasePActivity<INewKnowledgeMapResourceView, NewKnowledgeMapResourcePresenter> implements INewKnowledgeMapResourceView {
    private SlidingTabLayout mStLayout;
    private ViewPager mVpContent;

    /**
     * String resources for the tab labels. The array length sets both the page count and the
     * offscreen limit, so adding a title also needs a matching case in getItem.
     */
    private final int[] TAB_TITLES = {
            R.string.slp_improve_resource,
            R.string.slp_enhance_resource,
            R.string.slp_other_resource,
            R.string.slp_recommend_unittest
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initComponent looks up the views with ids st_layout
        // and vp_content.
        setContentView(R.layout.activity_new_knowledge_map_resource);
        mPresenter.init(getIntent().getExtras());
    }

    private void showTitle(BaseKnowledgeParams params) {
        TextView tvTitle = getTitleTextView();
        // The name is looked up with the current education period from the cache singleton rather
        // than from params. If the lookup yields null or an empty string, the raw code is shown
        // instead, so a code with no known tag appears as itself.
        String coreConceptName = CommonBiz.getKnowledgeTagName(params.getCourse(), params.getCode(), EduPeriodCacheBiz.getInstance().getCurrentEduPeriod(), "2011", params.getCode());
        if(TextUtils.isEmpty(coreConceptName)) {
            coreConceptName = params.getCode();
        }
        tvTitle.setText(coreConceptName);
        // The small icon for the UTS status is drawn to the right of the title text.
        final int statusResId = CommonBiz.getUtsStatusSmallResId(params.getUts_status());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(statusResId), null);
    }

    @Override
    public void initComponent(BaseKnowledgeParams params) {
        showTitle(params);
        mStLayout = (SlidingTabLayout) findViewById(R.id.st_layout);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);

        // Four titles give a limit of 3, so once created, every page stays within the offscreen
        // limit and is kept rather than destroyed and rebuilt while the user swipes.
        mVpContent.setOffscreenPageLimit(TAB_TITLES.length - 1);
        mVpContent.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        // Tabs are not stretched to equal widths here, unlike the two-tab urge screen.
        mStLayout.setDistributeEvenly(false);
        mStLayout.setCustomTabView(R.layout.item_sliding_tab, R.id.tv_tab);
        mStLayout.setSelectedIndicatorColors(getResources().getColor(R.color.slp_main_color));
        mStLayout.setViewPager(mVpContent);
        mStLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                //滚动选项到第一项
                if(i == 0){
                    mStLayout.smoothScrollTo(0,0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected NewKnowledgeMapResourcePresenter createPresenter() {
        return new NewKnowledgeMapResourcePresenter();
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map to the improve, enhance, other and recommended unit test
            // fragments, in TAB_TITLES order. The null default is not reached while getCount
            // returns TAB_TITLES.length.
            Fragment fragment = null;
            switch (position){
                case 0:
                    fragment = NewImproveResourceFragment.newInstance(mPresenter.getParams());
                    break;
                case 1:
                    fragment = NewEnhanceResourceFragment.newInstance(mPresenter.getParams());
                    break;
                case 2:
                    fragment = NewOtherResourceFragment.newInstance(mPresenter.getParams());
                    break;
                case 3:
                    fragment = NewSimpleRecommendUnittestFragment.newInstance(mPresenter.getParams());
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from the same array as the page count, so titles and pages stay aligned
            // by index.
            return getString(TAB_TITLES[position]);
        }
    }
}
