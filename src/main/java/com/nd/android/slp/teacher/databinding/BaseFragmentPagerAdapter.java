/*
 * Pager adapter that serves pages from a fixed list of data-binding fragments, with optional
 * titles.
 */
package com.nd.android.slp.teacher.databinding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private List<? extends BaseDatabindingFragment> fragments;

    List<CharSequence> pageTitles;

	public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments,
        List<CharSequence> pageTitles) {
		super(fm);
		this.fragments = fragments;
        this.pageTitles = pageTitles;
	}

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends BaseDatabindingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

	@Override
	public Fragment getItem(int position) {

		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return fragments == null ? 0 : fragments.size();
	}

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a titles list every title is null. Otherwise the list needs an entry for each
        // page index, or get throws.
        return pageTitles == null ? null : pageTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so pages are
        // rebuilt from the current list.
        return POSITION_NONE;
    }

	private boolean isNeedDestroyItem = false;

}
