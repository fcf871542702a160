/*
 * ViewPager adapter over a list of data-binding fragments with optional page titles. Position i
 * maps to fragments.get(i) and, when titles were given, to pageTitles.get(i), so the title list
 * needs an entry for every fragment position.
 */
package com.nd.sdp.slp.sdk.teacer.databinding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends BaseDatabindingFragment> fragments;
    List<CharSequence> pageTitles;
    private boolean isNeedDestroyItem;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments,
                                    List<CharSequence> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles == null ? null : pageTitles.get(position);
    }

    // 解决viewpage的notifyDataSetChanged无效的情况
    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, so after notifyDataSetChanged the pager drops
        // each fragment and rebuilds it from getItem.
        return POSITION_NONE;
    }

}
