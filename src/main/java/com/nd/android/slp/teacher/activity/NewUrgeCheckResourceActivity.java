/*
 * Shows the improve and enhance resource tabs for a knowledge point and offers a one-key urge
 * action on the title bar's right button. onCreate reuses the knowledge-map layout and hands the
 * intent extras to the presenter. initComponent builds the title, pager and tabs, and opens the
 * second tab for excellent status. Right-button taps and changed resource lists go to the
 * presenter, while updateOnekeyUrgeBtn sets the button's state and label. The isAwaysHideUrge
 * flag, set for graduated students, makes updateOnekeyUrgeBtn skip every update.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.fragment.NewEnhanceResourceFragment;
import com.nd.android.slp.teacher.fragment.NewImproveResourceFragment;
import com.nd.android.slp.teacher.intf.IResourceDataChange;
import com.nd.android.slp.teacher.presenter.NewUrgeCheckResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewUrgeCheckResourceView;
import com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

import java.util.List;

public class NewUrgeCheckResourceActivity extends BasePActivity<INewUrgeCheckResourceView, NewUrgeCheckResourcePresenter> implements INewUrgeCheckResourceView,
        IResourceDataChange {
    private SlidingTabLayout mStLayout;
    private ViewPager mVpContent;
    private Button mBtnOnekeyUrge;

    /**
     * Package-private and false by default. Nothing in this class resets it once set, so the urge
     * button's text and enabled state then stay untouched for the life of the activity.
     */
    boolean isAwaysHideUrge;

    private final int[] TAB_TITLES = {
            R.string.slp_improve_resource,
            R.string.slp_enhance_resource,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_knowledge_map_resource);
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    protected void onRightButtonClick() {
        // Taps are forwarded unchanged; whether an urge is sent is left to the presenter.
        mPresenter.clickUrge();
    }

    private void showTitle(BaseKnowledgeParams params) {
        TextView tvTitle = getTitleTextView();
        // Unlike the knowledge-map screen, the education period comes from params, and an empty
        // name is set as-is with no fallback to the code.
        String coreConceptName = CommonBiz.getKnowledgeTagName(params.getCourse(), params.getCode(), params.getEdu_period(), "2011", params.getCode());
        tvTitle.setText(coreConceptName);
        final int statusResId = CommonBiz.getUtsStatusSmallResId(params.getUts_status());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(statusResId), null);
    }

    @Override
    public void initComponent(BaseKnowledgeParams params) {
        showTitle(params);
        // updateOnekeyUrgeBtn reads this field, so it relies on initComponent having run first.
        mBtnOnekeyUrge = getRightButton();
        // The literal is compared against the status, so a null student status leaves the flag
        // false.
        if("graduated".equals(params.getSutend_status())){
            isAwaysHideUrge = true;
        }
        mStLayout = (SlidingTabLayout) findViewById(R.id.st_layout);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);

        // Two titles give a limit of 1, which keeps both pages alive.
        mVpContent.setOffscreenPageLimit(TAB_TITLES.length - 1);
        mVpContent.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        // Both tabs share the strip's width equally.
        mStLayout.setDistributeEvenly(true);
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

        //优秀状态时默认显示第二个标签页
        if (mVpContent.getAdapter() != null && mVpContent.getAdapter().getCount() > 1
                && params != null
                && EKnowledgeUtsStatus.excellence.toString().equalsIgnoreCase(params.getUts_status())) {
            // The count check keeps index 1 valid. The status comparison ignores case, so
            // "EXCELLENCE" also opens on the enhance tab.
            mVpContent.setCurrentItem(1);
        }
    }

    @Override
    public void updateOnekeyUrgeBtn(boolean canUrge, boolean urgeComplete) {
        // canUrge true with urgeComplete false enables the button with the one-key urge label.
        // Both true disables it and shows the urge-complete label. canUrge false disables it with
        // the one-key urge label.
        if (!isAwaysHideUrge) {
            mBtnOnekeyUrge.setEnabled(canUrge && !urgeComplete);
            String text = getString(canUrge && urgeComplete ? R.string.slp_urge_complete : R.string.slp_one_key_urge);
            showRightTextButton(text);
        }
    }

    @Override
    protected NewUrgeCheckResourcePresenter createPresenter() {
        return new NewUrgeCheckResourcePresenter();
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 return a fragment, matching the two entries in TAB_TITLES.
            Fragment fragment = null;
            switch (position){
                case 0:
                    fragment = NewImproveResourceFragment.newInstance(mPresenter.getParams());
                    break;
                case 1:
                    fragment = NewEnhanceResourceFragment.newInstance(mPresenter.getParams());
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
            return getString(TAB_TITLES[position]);
        }
    }

    @Override
    public void onChange(List<RecommendResourceInfo> afterChangeDatas) {
        // Changed resource lists received through IResourceDataChange are handed straight to the
        // presenter.
        mPresenter.onChange(afterChangeDatas);
    }

}
