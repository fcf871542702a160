/*
 * Shows teacher recommendations as tabs over a pager: one tab per course from the user's course
 * list, plus a leading all-courses tab. Each course item yields both a tab label and a
 * TeacherRecommendFragment built with its code. The fragment list and the course list therefore
 * share indexes when both are passed to the pager adapter.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.res.adapter.TeacherRecommendPagerAdapter;
import com.nd.slp.res.databinding.SlpResActivityTeacherRecommendBinding;
import com.nd.slp.res.fragment.TeacherRecommendFragment;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源推荐页
 */
public class TeacherRecommendActivity extends BaseBindingActivity {

    private SlpResActivityTeacherRecommendBinding mBinding;

    public TeacherRecommendActivity() {
    }

    /**
     * Needs no extras; the course tabs come from the user's stored course list when the screen is
     * created.
     */
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, TeacherRecommendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_res_activity_teacher_recommend);

        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mBinding.setActivity(this);
        setTitleBar(mBinding.titleViewStub, R.string.slp_res_teacher_recommend_title);

        // Inserting the all-courses item at index 0 makes it the first tab and the first page.
        // With three courses the loop builds four tabs and four fragments.
        List<CommonCodeItemBean> courseBeans = UserInfoBiz.getInstance().getAllCourses();
        // 增加全部 tab
        courseBeans.add(0, new CommonCodeItemBean(getString(R.string.slp_res_teacher_recommend_all_courses), getString(R.string.slp_all_course_code)));

        List<Fragment> fragments = new ArrayList<>();

        for (CommonCodeItemBean itemBean : courseBeans) {
            mBinding.resTeacherRecommendTab.addTab(mBinding.resTeacherRecommendTab.newTab().setText(itemBean.getName()));
            fragments.add(TeacherRecommendFragment.newInstance(itemBean.getCode()));
        }

        TeacherRecommendPagerAdapter fragmentAdapter = new TeacherRecommendPagerAdapter(getSupportFragmentManager(), fragments, courseBeans);
        mBinding.resTeacherRecommendViewpager.setAdapter(fragmentAdapter);
        // The tab layout is linked to the pager after the adapter is set, so tab selection and
        // page swipes follow each other.
        mBinding.resTeacherRecommendTab.setupWithViewPager(mBinding.resTeacherRecommendViewpager);
    }

}
