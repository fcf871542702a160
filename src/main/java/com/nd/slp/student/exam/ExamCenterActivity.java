/*
 * Hosts the exam center screen: a scrollable TabLayout bound to a ViewPager of five pages (term,
 * unit and daily exam lists, a quality-assessment home page and a physical-assessment list).
 * Launch extras decide whether the title bar shows a back icon and which page opens first. On each
 * resume, a test type that the home page stored in SlpApplicationDataCenter can move the pager to
 * a fixed page, and that value is then cleared.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpApplicationDataCenter;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.slp.student.exam.adapter.ExamCenterPagerAdapter;
import com.nd.slp.student.exam.databinding.SlpActivityExamCenterBinding;
import com.nd.slp.student.exam.fragment.QomPhysicalListFragment;
import com.nd.slp.student.exam.fragment.TermExamListFrag;
import com.nd.slp.student.qualityexam.QualityHomeFragment;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试资源中心： 显示单元测试，期终测试，心理测试tab（动态新增质量测评，体质测评）
 */
public class ExamCenterActivity extends BaseBindingActivity {

    public ExamCenterActivity() {
    }

    private static final String TAG = ExamCenterActivity.class.getName();

    /**
     * Intent extra read in onCreate; when it is absent or false, the title bar loses its left
     * icon.
     */
    private static final String NEED_BACK = "need_back";

    /**
     * 标签页索引
     */
    private static final String TAB_INDEX = "tab_index";

    private SlpActivityExamCenterBinding mBinding;

    /**
     * Builds the launch intent. tab is a page index into the five pages built in onCreate, so it
     * should lie in 0..4; for example, tab 2 opens the daily practice list.
     */
    public static Intent getIntent(Context cxt, boolean needBack, int tab) {
        Intent intent = new Intent(cxt, ExamCenterActivity.class);
        intent.putExtra(NEED_BACK, needBack);
        intent.putExtra(TAB_INDEX, tab);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_exam_center);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);//设置沉浸式状态栏
        mBinding.setActivity(this);

        //titleBar
        CommonTitleBar commonTitleBar = new CommonTitleBar(getResources(), R.string.slp_exam_center_title);
        // A missing intent and a missing extra both count as false, so a plain launch hides the
        // back icon.
        if (getIntent() == null || !getIntent().getBooleanExtra(NEED_BACK, false)) {
            commonTitleBar.setLeftImage(null);//从其他地方进入到考试中心时就没有返回图标
        }

        setTitleBar(mBinding.titleViewStub, commonTitleBar);

        // Titles and fragments below are built in the same order and passed together to the
        // adapter, and onResume hardcodes the same positions 0..4, so a new page must keep all
        // three in step.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.slp_exam_term_test));
        titles.add(getString(R.string.slp_exam_unit_test));
        titles.add(getString(R.string.slp_exam_daily_test));
        titles.add(getString(R.string.slp_exam_mental_test));
        titles.add(getString(R.string.slp_exam_qom_physical_title));

        // setupWithViewPager below repopulates the tab strip from the adapter, so the adapter's
        // page titles decide what the tabs finally show.
        for (String title : titles) {
            mBinding.examCenterTab.addTab(mBinding.examCenterTab.newTab().setText(title));
        }


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TermExamListFrag.newInstance(ExamType.Term));//期终测试
        fragments.add(TermExamListFrag.newInstance(ExamType.Unit));//单元测验
        fragments.add(TermExamListFrag.newInstance(ExamType.Daily));//日常练习
        fragments.add(new QualityHomeFragment());//新增质量测评
        fragments.add(QomPhysicalListFragment.newInstance());//新增体质测评


        ExamCenterPagerAdapter fragmentAdapter = new ExamCenterPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.examCenterViewpager.setAdapter(fragmentAdapter);

        mBinding.examCenterTab.setupWithViewPager(mBinding.examCenterViewpager);
        // Scrollable mode lets the five labels keep their width instead of being squeezed to fit
        // the screen.
        mBinding.examCenterTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        //标签页选中
        if (getIntent() != null && getIntent().hasExtra(TAB_INDEX)) {
            int tab = getIntent().getIntExtra(TAB_INDEX, 0);
            mBinding.examCenterViewpager.setCurrentItem(tab);
            mBinding.examCenterTab.getTabAt(tab).select();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首页点击考试推送回退时，定位到筛选的列表上
        String testType = SlpApplicationDataCenter.getInstance(this).getClickedTestTypeOfHomePage();
        if (!TextUtils.isEmpty(testType)) {
            // Maps the stored type to a fixed page position. A type that matches none of the five
            // leaves the current page unchanged but is still cleared below.
            if (ExamType.Term.getExamType().equals(testType)) {
                mBinding.examCenterViewpager.setCurrentItem(0);
            } else if (ExamType.Unit.getExamType().equals(testType)) {
                mBinding.examCenterViewpager.setCurrentItem(1);
            } else if (ExamType.Daily.getExamType().equals(testType)) {
                mBinding.examCenterViewpager.setCurrentItem(2);
            } else if (ExamType.Mental.getExamType().equals(testType)) {
                mBinding.examCenterViewpager.setCurrentItem(3);
            } else if (ExamType.Physical.getExamType().equals(testType)) {
                mBinding.examCenterViewpager.setCurrentItem(4);
            }

            //回退时全部重置，避免不能返回到考试中心
            SlpApplicationDataCenter.getInstance(this).setClickedTestTypeOfHomePage(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
