/*
 * Tabbed home screen for the double-teacher features: four fragments in a ViewPager, linked to a
 * TabLayout, with the header switching the micro-course fragment's batch management on and off.
 * onCreate records a platform function event, builds the pager and tabs, then calls
 * mPresenter.init(). The fragment list and the title list are filled in the same order, so entry i
 * of one goes with entry i of the other.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nd.android.slp.teacher.adapter.DoubleTeacherPagerAdapter;
import com.nd.android.slp.teacher.fragment.MicroCourseFragment;
import com.nd.android.slp.teacher.fragment.TeacherPerformanceFragment;
import com.nd.android.slp.teacher.fragment.TriggerContainerFragment;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.android.slp.teacher.presenter.DoubleTeacherPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IDoubleTeacherView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.smartcan.appfactory.component.IStatusBarInterface;

import java.util.ArrayList;
import java.util.List;

public class DoubleTeacherActivity extends BasePActivity<IDoubleTeacherView, DoubleTeacherPresenter> implements IDoubleTeacherView,IStatusBarInterface
{
    private MicroCourseFragment mMicroCourseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_teacher);
        // Records a platform function event once each time the activity is created.
        SlpAtlas.platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Teacher.getShuangShi_ShuangShiWeiKe());
        initComponent();
        mPresenter.init();
    }

    private void initComponent()
    {
        setTitleText(R.string.slp_double_teahcer_micro_course);
        hideBackButton();
        List<Fragment> fragments = new ArrayList<>();
        mMicroCourseFragment = MicroCourseFragment.newInstance();
        // The micro-course fragment calls back into onRightButtonClick through this method
        // reference, so the fragment triggers the toggle while this activity drives it.
        mMicroCourseFragment.setOnFragmentCallback(this::onRightButtonClick);
        fragments.add(TriggerContainerFragment.newInstance("event_slp_ar_activroom_fragment"));
        fragments.add(mMicroCourseFragment);
        fragments.add(TeacherPerformanceFragment.newInstance());
        fragments.add(MasterSubscribeHomeFragment.newInstance());

        // Titles must stay in the same order as the fragments above; adding or reordering a tab
        // means changing both lists together.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.slp_tea_ot_activroom_title));
        titleList.add(getString(R.string.slp_micro_course_manager));
        titleList.add(getString(R.string.slp_teacher_performance));
        titleList.add(getString(R.string.slp_teacher_set_subscribe_time));

        DoubleTeacherPagerAdapter pagerAdapter = new DoubleTeacherPagerAdapter(getSupportFragmentManager(), fragments, titleList);

        ViewPager viewPager = (ViewPager) findViewById(R.id.double_teacher_viewpager);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.double_teacher_tab);
        for (String tabTitle : titleList){
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        // setupWithViewPager rebuilds the tabs from the pager adapter's pages, so the tabs shown
        // are the ones the adapter gives, not the ones added in the loop.
        tabLayout.setupWithViewPager(viewPager);
        // MODE_FIXED splits the bar evenly between all four tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    protected void onRightButtonClick(View view)
    {

        // Clicks the fragment marks as invalid are ignored, before any state changes.
        if (mMicroCourseFragment.isInvalidClick())
        {
            return;
        }
        // This is a toggle. When the operation view should show, batch management starts and the
        // button switches to the "complete" text and icon. Otherwise management is ended with
        // false.
        if (mMicroCourseFragment.shouldShowOpView())
        {
            mMicroCourseFragment.batchManager();
            mMicroCourseFragment.updateManagerUI(R.string.slp_complete_manager, R.drawable.ic_slp_res_center_favorite_batch_edit_complete);
        } else
        {
            mMicroCourseFragment.performCompleteManager(false);
        }

    }
    @Override
    protected DoubleTeacherPresenter createPresenter()
    {
        return new DoubleTeacherPresenter();
    }

    @Override
    public int getStatusBarColor() {
        // Supplies the status bar color that IStatusBarInterface asks for.
        return getResources().getColor(R.color.slp_color_3ed1ad);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only passes the result on; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
