/*
 * Hosts the wrong-answer center as scrollable tabs, one per course available to the current user.
 * onViewCreated reads the course list and creates a WrongCenterDetailFragment for each course in
 * the same order. Both lists go to a pager adapter whose titles are the course names, and
 * setupWithViewPager then links the tab strip to the pager.
 */
package com.nd.slp.student.exam.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.slp.student.exam.databinding.SlpExamFragmentWrongCenterBinding;

import java.util.ArrayList;
import java.util.List;

public class WrongCenterFragment extends BaseBindingFragment {

    private SlpExamFragmentWrongCenterBinding mBinding;

    public WrongCenterFragment() {
        // Required empty public constructor
    }

    public static WrongCenterFragment newInstance() {
        return new WrongCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is created again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_exam_fragment_wrong_center, container, false);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list order sets both the tab order and the page order; the fragment list runs
        // parallel to it, so position i always maps to the same course.
        List<CommonCodeItemBean> list = UserInfoStudentUtil.getAvailableCourses(UserInfoBiz.getInstance().getUserInfo());
        List<Fragment> fragments = new ArrayList<>();
        for (CommonCodeItemBean itemBean : list) {
            mBinding.wrongCenterTab.addTab(mBinding.wrongCenterTab.newTab().setText(itemBean.getName()));
            fragments.add(WrongCenterDetailFragment.newInstance(itemBean.getCode()));
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        WrongCenterPagerAdapter adapter = new WrongCenterPagerAdapter(getChildFragmentManager(), fragments, list);
        mBinding.viewpager.setAdapter(adapter);
        // Once linked, the tab strip takes its tabs from the adapter's page titles.
        mBinding.wrongCenterTab.setupWithViewPager(mBinding.viewpager);
        mBinding.wrongCenterTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Returns the prebuilt fragments by position, with titles taken from the matching course
     * entry.
     */
    static class WrongCenterPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<CommonCodeItemBean> itemBeans;
        public WrongCenterPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CommonCodeItemBean> itemBeans) {
            super(fm);
            mFragments = fragments;
            this.itemBeans = itemBeans;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return itemBeans.get(position).getName();
        }
    }
}
