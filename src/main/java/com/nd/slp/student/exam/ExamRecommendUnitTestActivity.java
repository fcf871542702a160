/*
 * Shows a list of recommended unit tests for the knowledge value passed in the launching intent.
 * onCreate reads that value, wires a vertical RecyclerView to an adapter backed by mData, then
 * calls initSystemConfig. That method loads the system config through CourseLogoBiz, then loadData
 * fetches the list on an io thread and delivers it on the main thread. setViewModel wraps each
 * bean in an ExamItemModel with the config and moves the shared CommonLoadingState to FINISHED or
 * EMPTY, while failures move it to ERROR and show a toast. Tapping the error state restarts the
 * chain, and clicking an item opens ExamDispatcherActivity with the bean's id.
 */
package com.nd.slp.student.exam;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.DividerGridItemDecoration;
import com.nd.slp.student.exam.adapter.UnitExamAdapter;
import com.nd.slp.student.exam.databinding.SlpActivityExamRecommendUnitTestBinding;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;
import com.nd.slp.student.exam.vm.ExamItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 推荐单元测试列表
 */

public class ExamRecommendUnitTestActivity extends BaseBindingActivity {
    /**
     * Extras key under which getIntent stores the knowledge string and onCreate reads it back.
     */
    private static final String ARG_KNOWLEDGE = "knowledge";
    private static final String TAG = ExamRecommendUnitTestActivity.class.getName();

    private SlpActivityExamRecommendUnitTestBinding mBinding;
    private ExamRequestService mRequestService;
    private String mKnowledge;
    private UnitExamAdapter mAdapter;
    private SlpSystemConfig mSlpSystemConfig;

    /**
     * Bound to the layout and to the state view stub, so each setState call here decides whether
     * the screen shows loading, error, empty or the list.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place and
     * then notifyDataSetChanged is called so the RecyclerView redraws.
     */
    private final List<ExamItemModel> mData = new ArrayList<>();

    /**
     * Builds the launch intent with the knowledge extra; without that extra onCreate sets the
     * error state instead of building the list.
     */
    public static Intent getIntent(Context context, String knowledge) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KNOWLEDGE, knowledge);
        Intent intent = new Intent(context, ExamRecommendUnitTestActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_exam_recommend_unit_test);
        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        setTitleBar(mBinding.titleViewStub, R.string.slp_exam_recommend_unit_test_title);

        mRequestService = RequestClient.buildService(
                getApplicationContext(), ExamRequestService.class);

        // The RecyclerView, divider and adapter are set up only when the knowledge extra is
        // present.
        if (getIntent().hasExtra(ARG_KNOWLEDGE)) {
            mKnowledge = getIntent().getExtras().getString(ARG_KNOWLEDGE);

            mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mBinding.myRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.slp_divider_item));

            mAdapter = new UnitExamAdapter(mData);
            mAdapter.setOnItemClickListener(new UnitExamAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ExamItemModel item) {
                    // Opens the dispatcher screen for the tapped row, passing the id of that row's
                    // bean.
                    startActivity(ExamDispatcherActivity.getIntent(
                            ExamRecommendUnitTestActivity.this,
                            item.getBean().getId()));
                }
            });

            mBinding.myRecyclerView.setAdapter(mAdapter);

        } else {
            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
        }
        initSystemConfig();
    }

    /**
     * The config is loaded before the list because every ExamItemModel is built with it; once
     * mSlpSystemConfig is cached, a retry goes straight to loadData.
     */
    private void initSystemConfig() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        if (mSlpSystemConfig == null) {
            CourseLogoBiz.loadSlpSystemConfig(ExamRecommendUnitTestActivity.this, new CourseLogoBiz.CallBack() {
                @Override
                public void loadBack(SlpSystemConfig systemConfig) {
                    mSlpSystemConfig = systemConfig;
                    loadData();
                }

                @Override
                public void onError(Throwable throwable) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    // With no connectivity the generic network toast is shown; otherwise the SDP
                    // native code of the error is mapped to a message resource.
                    if (!SlpNetworkManager.isNetwrokEnable(ExamRecommendUnitTestActivity.this)) {
                        showToast(R.string.network_invalid);
                    } else {
                        showToast(ExamErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(throwable)));
                    }
                }
            });
        } else {
            loadData();
        }
    }

    /**
     * Requests recommended unit tests for mKnowledge; subscribeOn(io) keeps the request off the
     * main thread and observeOn(mainThread) lets the callbacks touch views and mData.
     */
    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        Observable<List<ExamListItemBean>> observable = mRequestService.getRecommendUnitTest(mKnowledge);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExamListItemBean>>() {
                    // Nothing to do on completion; the whole result is handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears stale items so a failed reload does not leave the previous list
                        // showing behind the error state.
                        mData.clear();
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if (!SlpNetworkManager.isNetwrokEnable(ExamRecommendUnitTestActivity.this)) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(ExamErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(e)));
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(List<ExamListItemBean> beans) {
                        setViewModel(beans);
                    }
                });
    }

    /**
     * Rebuilds mData from the response: a null or empty list gives EMPTY, otherwise each bean
     * becomes an ExamItemModel with the cached config and the state becomes FINISHED; for example
     * three beans give three rows.
     */
    private void setViewModel(List<ExamListItemBean> ds) {
        mData.clear();
        if (!(ds == null || ds.isEmpty())) {
            for (ExamListItemBean d : ds) {
                ExamItemModel model = new ExamItemModel(d,mSlpSystemConfig);
                mData.add(model);
            }
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            mAdapter.notifyDataSetChanged();
        } else {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the error view reruns the chain from initSystemConfig, which reuses the config if it
     * was already loaded.
     */
    @Override
    public void onClickErrorState(View v) {
        initSystemConfig();
    }
}
