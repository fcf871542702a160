/*
 * Feeds a ViewPager the caller's fragments in order and labels each tab with the course name at
 * the same index. The page count comes from the fragment list, so the course list must be at least
 * as long, or getPageTitle throws IndexOutOfBoundsException.
 */
package com.nd.slp.res.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

import java.util.List;

/**
 * One page per course; the page title is the course name at the same index.
 */
public class TeacherRecommendPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<CommonCodeItemBean> mCourses;

    public TeacherRecommendPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CommonCodeItemBean> courses) {
        super(fm);
        mFragments = fragments;
        mCourses = courses;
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
        return mCourses.get(position).getName();
    }
}
