/*
 * Shows the marking list as a swipe-to-refresh, pull-to-load-more list and passes those gestures
 * and item taps to PaperMarkPresenter, which sends data back through initAdapter and onLoadData.
 * When the view is built, the fragment sets up the list and registers for the "complete_mark" bus
 * event. It then reports a platform function event chosen by the exam's type and mark mode, and
 * hands the host activity's ExamInfo to the presenter. A "complete_mark" event only sets a flag,
 * so the reload waits until onResume.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.android.slp.teacher.adapter.recyclerview.PaperMarkSwipePullAdapter;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.presenter.PaperMarkPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperMarkView;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperView;
import com.nd.android.slp.teacher.utils.APIDiffUtil;
import com.nd.android.slp.teacher.utils.SoftInputUtil;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.ListItemDecoration;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayoutWithEmpty;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;

import java.util.List;

/**
 * Description:批阅界面Fragment
 */
public class PaperMarkFragment extends BaseFragment<IPaperMarkView, PaperMarkPresenter> implements
		IPaperMarkView {

	private SwipePullLayoutWithEmpty mSplTerm;
	private PaperMarkSwipePullAdapter mBaseAdapter;

	/**
	 * 是否刷新
	 */
	private boolean needRefresh = false;

	/**
	 * Pull-down starts a fresh reload; pull-up asks the presenter for the next batch, which it
	 * reports back through onLoadData with isLoadMore.
	 */
	private SwipePullLayout.OnSwipePullListener onSwipePullListener = new SwipePullLayout.OnSwipePullListener() {

		@Override
		public void onRefresh() {
			mPresenter.refresh();
		}

		@Override
		public void onLoad() {
			mPresenter.getData();
		}
	};

	/**
	 * The adapter position is passed unchanged, so the presenter resolves it against the list it
	 * gave to initAdapter.
	 */
	private com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter.OnItemClickListener onItemClickListener = new BaseSwipePullAdapter.OnItemClickListener() {

		@Override
		public void onItemClick(View convertView, int adapterPosition) {
			// 跳转到考试详情界面
			mPresenter.toExamOverviewActivity(adapterPosition);
		}
	};

	private EventReceiver<Object> mReceiver = new EventReceiver<Object>() {
		@Override
		public void onEvent(String eventName, Object object) {
			// Only this event name marks the list stale; the bus may deliver while the fragment is
			// hidden, so the reload is left for onResume.
			if ("complete_mark".equals(eventName)) {
				needRefresh = true;
			}
		}
	};

	public static PaperMarkFragment newInstance() {
		return new PaperMarkFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_exam;
	}

	@Override
	protected int getContentThemeResId() {
		return R.style.SLP_Theme;
	}

	@Override
	protected void afterCreateView(View contentView) {
		// 初始化控件
		initComponent(contentView);
		// Registration here pairs with the unregister in onDestroyView, so each created view holds
		// exactly one registration.
		EventBus.registerReceiver(mReceiver, "complete_mark");
		// 隐藏软键盘
		SoftInputUtil.hideSoftInput(getViewActivity());
		// 统计批阅功能事件
		ExamInfo examInfo = getPaperActivity().getExamInfo(this);
		if (examInfo != null) {
			// A TERMTEST in random mode reports the term-test event; a TERMTEST in any other mode,
			// and any type not listed, reports nothing in this chain.
			if ("TERMTEST".equals(examInfo.getExamType())
					&& EMarkMode.random.name().equals(examInfo.getMarkMode())) {
				SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
						PlatformFunctionEvents.Teacher.getPiYue_XueQiZongCe());
			} else if ("UNITTEST".equals(examInfo.getExamType())) {
				SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
						PlatformFunctionEvents.Teacher.getPiYue_DanYuanWeiCe());
			} else if ("DAILYTEST".equals(examInfo.getExamType())) {
				SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
						PlatformFunctionEvents.Teacher.getPiYue_RiChangCePing());
			}
			// 统计随机批阅
			if ("TERMTEST".equals(examInfo.getExamType())
					&& EMarkMode.random.name().equals(examInfo.getMarkMode())) {
				// A random-mode TERMTEST also matched the first branch, so it reports two events:
				// term test and random marking.
				SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
						PlatformFunctionEvents.Teacher.getPiYue_SuiJiPiYue());
			}
		}
		// Runs even when examInfo is null, so the presenter must handle a missing exam.
		mPresenter.init(examInfo);
	}

	protected void initComponent(View v) {
		mSplTerm = (SwipePullLayoutWithEmpty) v.findViewById(R.id.spl_term);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getViewActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mSplTerm.setLayoutManager(layoutManager);
		// A themed wrapper lets the divider color resolve against the SLP theme rather than the
		// activity's own theme.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				getContentThemeResId());
		ListItemDecoration listItemDecoration = new ListItemDecoration(contextThemeWrapper)
				.withOrientation(1)
				.withDividerUnit(getResources().getDimensionPixelOffset(R.dimen.slp_common_divider_height))
				.withDividerColor(APIDiffUtil.getColor(contextThemeWrapper, R.color.slp_color_efefef))
				.withFooter(true);
		mSplTerm.addItemDecoration(listItemDecoration);
		mSplTerm.setSwipePullListener(onSwipePullListener);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.unregisterReceiver(mReceiver);
	}

	@Override
	protected PaperMarkPresenter createPresenter() {
		return new PaperMarkPresenter();
	}

	@Override
	public void initAdapter(List<PaperInfo> paperInfoList, int loadDataTipId) {
		// Each call builds a new adapter over the given list, replacing any earlier one, and
		// re-enables load-more.
		mBaseAdapter = new PaperMarkSwipePullAdapter(getActivity(), paperInfoList);
		// 默认允许上拉加载
		mBaseAdapter.setLoadMore(true);
		mSplTerm.setAdapter(mBaseAdapter);
		mSplTerm.setOnItemClickListener(onItemClickListener);
		// Zero means no tip was supplied, so the layout keeps its default empty-state text.
		if (loadDataTipId != 0) {
			mSplTerm.setNodataTipId(loadDataTipId);
		}
	}

	@Override
	public void onLoadData(ELoadDataStatus loadDataStatus, boolean isLoadMore) {
		mSplTerm.onLoadData(loadDataStatus, isLoadMore);
	}

	@Override
	public IPaperView getPaperActivity() {
		// The host activity must implement IPaperView, or this cast throws ClassCastException.
		return (IPaperView) getActivity();
	}

	@Override
	public void reloadPaperList() {
		mPresenter.reloadPaperList();
	}

	@Override
	public void refresh() {
		// Skips the reload when no presenter has been created yet.
		if (mPresenter != null) {
			mPresenter.refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing the flag after the reload means several completed markings before one resume
		// still cause a single refresh.
		if (needRefresh) {
			mPresenter.refresh();
			needRefresh = false;
		}
	}
}
