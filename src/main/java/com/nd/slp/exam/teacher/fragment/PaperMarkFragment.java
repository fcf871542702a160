/*
 * Lists the papers a teacher has to mark in a pull-to-refresh, load-more list and opens an exam
 * overview when one is tapped. afterCreateView builds the list, registers for the "complete_mark"
 * event, fires analytics events that depend on the exam type and mark mode, and then starts the
 * presenter with the exam from the hosting activity. The presenter calls back through initAdapter
 * and onLoadData to fill the list. A "complete_mark" event only sets needRefresh, and onResume
 * does the refresh, so the list reloads once when the screen returns to the foreground.
 */
package com.nd.slp.exam.teacher.fragment;

import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.slp.exam.teacher.adapter.recyclerview.PaperMarkSwipePullAdapter;
import com.nd.slp.exam.teacher.constant.ELoadDataStatus;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.entity.ExamInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.presenter.PaperMarkPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IPaperMarkView;
import com.nd.slp.exam.teacher.presenter.viewintf.IPaperView;
import com.nd.slp.exam.teacher.utils.APIDiffUtil;
import com.nd.slp.exam.teacher.utils.SoftInputUtil;
import com.nd.slp.exam.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.slp.exam.teacher.widget.recyclerview.ListItemDecoration;
import com.nd.slp.exam.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.slp.exam.teacher.widget.recyclerview.SwipePullLayoutWithEmpty;

import java.util.List;

/**
 * 批阅试卷界面
 */
public class PaperMarkFragment extends BaseFragment<IPaperMarkView, PaperMarkPresenter>
        implements IPaperMarkView {

    private SwipePullLayoutWithEmpty mSplTerm;
    private PaperMarkSwipePullAdapter mBaseAdapter;
    /**
     * Set by mReceiver and cleared in onResume after refreshing; several events before one resume
     * still give one refresh.
     */
    private boolean needRefresh = false;

    public PaperMarkFragment() {
    }

    public static PaperMarkFragment newInstance() {
        return new PaperMarkFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.slp_te_fragment_exam;
    }

    @Override
    protected int getContentThemeResId() {
        return R.style.SLP_Te_Theme;
    }

    @Override
    protected void afterCreateView(View view) {
        // The list must be built before the presenter starts, since init may lead to initAdapter,
        // which needs mSplTerm.
        initComponent(view);
        // Registered here and unregistered in onDestroyView, so completion events that arrive
        // while the view does not exist are not seen.
        EventBus.registerReceiver(mReceiver, "complete_mark");
        // 隐藏软键盘
        SoftInputUtil.hideSoftInput(getViewActivity());
        // getPaperActivity casts the host activity to IPaperView, so this fragment can only live
        // in an activity that implements it.
        ExamInfo examInfo = getPaperActivity().getExamInfo(this);
        if (examInfo != null) {
            // For "TERMTEST" with the random mark mode, both this branch and the check below fire,
            // giving two events. A "TERMTEST" with any other mark mode fires none, because it also
            // fails the "UNITTEST" and "DAILYTEST" tests.
            if ("TERMTEST".equals(examInfo.getExamType())
                    && EMarkMode.random.name().equals(examInfo.getMarkMode())) {
                // 学期总测
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
                        PlatformFunctionEvents.Teacher.getPiYue_XueQiZongCe());
            } else if ("UNITTEST".equals(examInfo.getExamType())) {
                // 单元
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
                        PlatformFunctionEvents.Teacher.getPiYue_DanYuanWeiCe());
            } else if ("DAILYTEST".equals(examInfo.getExamType())) {
                // 日常
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
                        PlatformFunctionEvents.Teacher.getPiYue_RiChangCePing());
            }
            if ("TERMTEST".equals(examInfo.getExamType())
                    && EMarkMode.random.name().equals(examInfo.getMarkMode())) {
                //埋点(随机批阅)
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(),
                        PlatformFunctionEvents.Teacher.getPiYue_SuiJiPiYue());
            }
        }
        // Called even when examInfo is null, so the presenter has to cope with a missing exam.
        mPresenter.init(examInfo);
    }

    protected void initComponent(View view) {
        mSplTerm = (SwipePullLayoutWithEmpty) view.findViewById(R.id.spl_term);
        LinearLayoutManager layout = new LinearLayoutManager(getViewActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mSplTerm.setLayoutManager(layout);

        // The divider colour is resolved through a wrapper with this fragment's content theme, so
        // it follows SLP_Te_Theme and not the activity's own theme.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), getContentThemeResId());
        ListItemDecoration decoration = new ListItemDecoration(themeWrapper).withOrientation(1)
                .withDividerUnit(getResources().getDimensionPixelOffset(R.dimen.slp_common_divider_height))
                .withDividerColor(APIDiffUtil.getColor(themeWrapper, R.color.slp_color_efefef)).withFooter(true);
        mSplTerm.addItemDecoration(decoration);
        mSplTerm.setSwipePullListener(onSwipePullListener);
    }

    private SwipePullLayout.OnSwipePullListener onSwipePullListener = new SwipePullLayout.OnSwipePullListener() {
        {
        }

        @Override
        public void onRefresh() {
            // A pull-down starts the presenter's refresh, the same path used by refresh() and
            // onResume.
            mPresenter.refresh();
        }

        @Override
        public void onLoad() {
            // The load-more gesture asks the presenter for more data; the result comes back
            // through onLoadData.
            mPresenter.getData();
        }
    };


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
    public void initAdapter(List<PaperInfo> paperInfoList, int nodataTipId) {
        // Each call builds a new adapter over the given list and replaces the previous one, so the
        // list shows exactly the items passed here.
        mBaseAdapter = new PaperMarkSwipePullAdapter(getActivity(), paperInfoList);
        mBaseAdapter.setLoadMore(true);
        mSplTerm.setAdapter(mBaseAdapter);
        mSplTerm.setOnItemClickListener(onItemClickListener);
        // A zero tip id leaves the layout's current empty-list tip unchanged.
        if (nodataTipId != 0) {
            mSplTerm.setNodataTipId(nodataTipId);
        }
    }

    @Override
    public void onLoadData(ELoadDataStatus loadStatus, boolean hasMoreData) {
        // Passes the load status and the more-data flag to the layout, which updates its loading,
        // empty and load-more state.
        mSplTerm.onLoadData(loadStatus, hasMoreData);

    }

    private BaseSwipePullAdapter.OnItemClickListener onItemClickListener = new BaseSwipePullAdapter.OnItemClickListener() {
        {
        }

        @Override
        public void onItemClick(View view, int position) {
            // Only the tapped position is passed on; the presenter maps it to a paper and opens
            // its overview.
            mPresenter.toExamOverviewActivity(position);
        }
    };

    @Override
    public IPaperView getPaperActivity() {
        return (IPaperView) getActivity();
    }

    @Override
    public void reloadPaperList() {
        // Delegates to the presenter's own reload, which is a separate path from refresh.
        mPresenter.reloadPaperList();
    }

    @Override
    public void refresh() {
        // Checks for a null presenter, so the host can call this before the presenter has been
        // created.
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    //监听批阅完成事件
    private EventReceiver<Object> mReceiver = new EventReceiver<Object>() {
        {
        }

        @Override
        public void onEvent(String action, Object o) {
            // Only "complete_mark" is registered, but the action is checked again; any other
            // action leaves needRefresh alone.
            if ("complete_mark".equals(action)) {
                needRefresh = true;
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs here and not in the receiver, so it happens once the fragment is
        // visible again, and the flag is cleared so the next resume does not refresh again.
        if (needRefresh) {
            mPresenter.refresh();
            needRefresh = false;
        }
    }

}
