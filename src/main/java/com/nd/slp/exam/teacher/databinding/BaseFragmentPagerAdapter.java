/*
 * Feeds a list of data-binding fragments, with optional titles, to a state-saving pager adapter
 * that rebuilds every page whenever the data set changes.
 */
package com.nd.slp.exam.teacher.databinding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private boolean isNeedDestroyItem;
    private List<? extends BaseDatabindingFragment> fragments;
    List<CharSequence> pageTitles;
    /**
     * 构造函数
     *
     * @param fm        FragmentManager {@link FragmentManager}
     * @param fragments 需要显示的页面
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments
            , List<CharSequence> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }


    @Override
    public Fragment getItem(int position) {
        // getCount reports zero for a null list, so the pager never asks for an item then.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With the two-argument constructor every title is null; otherwise the title list must be
        // at least as long as the fragment list.
        return pageTitles == null ? null: pageTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a changed list
        // takes effect, at the cost of rebuilding fragments.
        return POSITION_NONE;
    }

}
