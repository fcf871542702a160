/*
 * Hosts three tabbed fragments (knowledge map, student report, urge check) in a ViewPager driven
 * by a sliding tab strip. onCreate hides the title bar and calls presenter.init. initComponent, a
 * view-interface method, builds the pages and the adapter, and must run before onResume uses
 * mAdapter and mViewPager. On each resume, the fragments are refreshed if the presenter's current
 * course has changed, and the pager jumps once to a tab index stored in UserInfoCacheBiz. Page
 * selection switches which of three top indicator views is visible.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.fragment.AbilityAttainmenHomeFragment;
import com.nd.android.slp.teacher.fragment.KnowledgeHomeFragment;
import com.nd.android.slp.teacher.fragment.UrgeCheckHomeFragment;
import com.nd.android.slp.teacher.presenter.AnalyseHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IAnalyseHomeView;
import com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalyseHomeActivity extends BasePActivity<IAnalyseHomeView, AnalyseHomePresenter> implements IAnalyseHomeView {

	private SlidingTabLayout mStLayout;
	private ViewPager mViewPager;
	BaseFragmentPagerAdapter mAdapter;
	private List<ExamInfo> examInfos;

	public AnalyseHomeActivity() {
	}

	@Override
	protected AnalyseHomePresenter createPresenter() {
		return new AnalyseHomePresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_analyse_home);
		hideTitleBar();
		mPresenter.init();
	}

	/**
	 * The course seen at the last onResume; it starts null, so the first resume with a non-null
	 * course takes the refresh path.
	 */
	private String currentCourse;
	private List fragments;
	@Override
	protected void onResume() {
		super.onResume();
		String tmp = mPresenter.getCurrentCourseWhenMulti();
		// For example, null to "math" refreshes and "math" to "math" does not; a null result skips
		// the refresh but is still stored below.
		if (tmp != null && !tmp.equals(currentCourse)) {
			// The casts depend on the order in which initComponent adds the fragments.
			if (fragments != null && fragments.size() == 3) {
				((KnowledgeHomeFragment) fragments.get(0)).refresh();
				((AbilityAttainmenHomeFragment) fragments.get(1)).refresh();
				((UrgeCheckHomeFragment) fragments.get(2)).refresh();
			}
			mAdapter.notifyDataSetChanged();
		}
		currentCourse = tmp;
		// Zero means no pending tab request; the stored index is cleared after use, so the jump
		// happens only once.
		if (UserInfoCacheBiz.instance().getAnalysisTabIndex() != 0) {
			mViewPager.setCurrentItem(UserInfoCacheBiz.instance().getAnalysisTabIndex());
			UserInfoCacheBiz.instance().setAnalysisTabIndex(0);
		}
	}

	@Override
	public void initComponent() {
		mStLayout = (SlidingTabLayout) findViewById(R.id.stl_tab);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);

		fragments = new ArrayList();
		fragments.add(new KnowledgeHomeFragment());
		fragments.add(new AbilityAttainmenHomeFragment());
		fragments.add(new UrgeCheckHomeFragment());
		List<CharSequence> pageTitles = new ArrayList<CharSequence>();
		pageTitles.add(getString(R.string.slp_knowledge_map));
		pageTitles.add(getString(R.string.slp_student_report));
		pageTitles.add(getString(R.string.slp_urge_check));

		topTab0 = findViewById(R.id.iv_toptab0);
		topTab1 = findViewById(R.id.iv_toptab1);
		topTab2 = findViewById(R.id.iv_toptab2);

		// 设置保留页面的个数
		mViewPager.setOffscreenPageLimit(fragments.size());

		// Titles line up with the fragments by index, so both lists must keep the same order.
		mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
		mViewPager.setAdapter(mAdapter);

		mStLayout.setDistributeEvenly(false);
		mStLayout.setCustomTabView(R.layout.item_paper_sliding_tab, R.id.tv_tab);

		// 设置tabbar底部指示器的颜色
		mStLayout.setSelectedIndicatorColors(getResources().getColor(R.color.slp_main_color));

		mStLayout.setViewPager(mViewPager);
		// The listener is attached to the tab strip, not directly to the pager.
		mStLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			{
			}

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
				if (position == 0) {
					// Scrolls the tab strip back to its start when the first page is selected.
					mStLayout.smoothScrollTo(0, 0);
				}
				ctrlToptabVisible(position);
				currentPostion = position;
			}

			@Override public void onPageScrollStateChanged(int state) {
			}

		});
	}

	/**
	 * Hides all three indicators and then shows one; a position outside 0 to 2 leaves all of them
	 * hidden.
	 */
	private void ctrlToptabVisible(int postion) {
		topTab0.setVisibility(View.INVISIBLE);
		topTab1.setVisibility(View.INVISIBLE);
		topTab2.setVisibility(View.INVISIBLE);
		if (postion == 0) {
			topTab0.setVisibility(View.VISIBLE);
		} else if (postion == 1) {
			topTab1.setVisibility(View.VISIBLE);
		} else if (postion == 2) {
			topTab2.setVisibility(View.VISIBLE);
		}
	}

	private View topTab0;
	private View topTab1;
	private View topTab2;
	private int currentPostion;
}
