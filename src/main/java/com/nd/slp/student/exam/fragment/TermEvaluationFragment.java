/*
 * Loads the current user's semester report list through ExamRequestService and shows it in a
 * RecyclerView with loading, error and empty states. Pull-to-refresh, tapping the error state and
 * tapping the empty state all call loadData again. The binding and adapter are kept across view
 * recreation, and request subscriptions are collected so they can be cancelled when the view is
 * destroyed.
 */
package com.nd.slp.student.exam.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.exam.adapter.TermEvaluationAdapter;
import com.nd.slp.student.exam.databinding.SlpExamFragmentTermEvaluationBinding;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.TermEvaluationListBean;
import com.nd.smartcan.accountclient.UCManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TermEvaluationFragment extends BaseBindingFragment {

    private CompositeSubscription mCompositeSubscription;
    private TermEvaluationAdapter mAdapter;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private ExamRequestService mRequestService;
    private SlpExamFragmentTermEvaluationBinding mBinding;

    public TermEvaluationFragment() {
        // Required empty public constructor
    }

    public static TermEvaluationFragment newInstance() {
        return new TermEvaluationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the request service once per fragment instance with the application context, so
        // it does not hold a reference to the activity.
        mRequestService = RequestClient.buildService(getActivity().getApplicationContext(), ExamRequestService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // An unsubscribed CompositeSubscription at once unsubscribes anything added to it later,
        // so after onDestroyView a new one is needed before loadData runs again.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The binding is reused when the view is recreated, so listeners, the adapter and the
        // layout manager are set up only once.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_exam_fragment_term_evaluation, container, false);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this::loadData);
            mAdapter = new TermEvaluationAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.setAdapter(mAdapter);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every new view starts a fresh load, including one that reuses the kept binding.
        loadData();
    }

    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        // The user id is turned into a String by concatenation. The request runs on the io
        // scheduler, and the results are delivered on the main thread, where the state and the
        // adapter can be changed.
        Observable<TermEvaluationListBean> observable = mRequestService.getSemesterReport(UCManager.getInstance().getCurrentUserId() + "");
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TermEvaluationListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is emptied so that no old items are shown behind the
                        // error state.
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(TermEvaluationListBean termEvaluationListBean) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        // Emptiness comes from the reported total, not from the length of the item
                        // list. A null bean counts as 0 and switches the state from FINISHED to
                        // EMPTY.
                        int size = termEvaluationListBean == null ? 0 : termEvaluationListBean.getTotal();
                        if (size == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        } else {
                            mAdapter.clear();
                            mAdapter.addAll(termEvaluationListBean.getItems());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Kept so that onDestroyView can cancel the request if it has not finished yet.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onClickErrorState(View view) {
        loadData();
    }

    @Override
    public void onClickEmptyState(View view) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCompositeSubscription is always created in onCreateView, so it is not null here.
        if (!mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
