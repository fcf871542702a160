/*
 * Hosts a wrong-question practice answer session built from fragments. afterCreate starts the
 * presenter, then places a title bar fragment for the session; when the presenter calls
 * showPaperPlayerFragment, the paper player is placed and its config kept. Event-bus handlers
 * react to the player finishing loading, to the back button, and to a successful submit, which
 * opens the result dialog. onStop always unsubscribes the presenter and records whether loading
 * was cut short, meaning no player config had arrived yet. onStart restarts the presenter only in
 * that case.
 */
package com.nd.ele.android.exp.wq.response;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.extra.titlebar.ResponseTitleBarConfig;
import com.nd.ele.android.exp.core.extra.titlebar.ResponseTitleBarFragment;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.paper.PaperPlayerFragment;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.ele.android.exp.wq.base.BaseWqFragment;
import com.nd.ele.android.exp.wq.result.WqResultConfig;
import com.nd.ele.android.exp.wq.result.WqResultDialogFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.nd.sdp.android.ele.timer.core.ServerTimeUtils;

/**
 * 错题练习作答容器
 */
public class WqResponseContainerFragment extends BaseWqFragment implements WqResponseContainerContract.View {

    public static final String TAG = "ResponseContainerFragment";

    private static final String RESPONSE_CONTAINER_CONFIG = "response_container_config";

    @Restore(RESPONSE_CONTAINER_CONFIG)
    private WqResponseContainerConfig mResponseContainerConfig;
    private WqResponseContainerContract.Presenter mPresenter;

    private ProblemContext mProblemContext;
    private ExpCoreConfig mExpCoreConfig;
    private LoadingAndTipView mViewLoadingAndTip;

    /**
     * Set only by the player's load-success event. Until then, back closes the activity;
     * afterwards, it asks for a submit without confirmation.
     */
    private boolean mPaperPlayerLoadFinish;
    /**
     * Passed to the result dialog as its full-screen flag and cleared after each submit.
     */
    private boolean mIsNoConfirmSubmit;
    private boolean mLoadStopped;

    public static WqResponseContainerFragment newInstance(WqResponseContainerConfig responseContainerConfig) {
        return (WqResponseContainerFragment) FragmentBuilder.create(new WqResponseContainerFragment())
                .putSerializable(RESPONSE_CONTAINER_CONFIG, responseContainerConfig)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_wq_fragment_response_container;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The title bar is built from the session id in the restored config, so it does not wait
        // for the presenter's load.
        super.afterCreate(savedInstanceState);
        initView();
        initPresenter();

        // 加载答题容器标题栏
        showTitleBarFragment();
    }

    private void initView() {
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
    }

    private void initPresenter() {
        mPresenter = new WqResponseContainerPresenter(this, getDataLayer(),
                mResponseContainerConfig, SchedulerProvider.getInstance());
        mPresenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before restarting, so a later onStart does not start a second time
        // unless another stop interrupts loading again.
        if (mLoadStopped && mPresenter != null) {
            mLoadStopped = false;
            mPresenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Subscriptions are dropped on every stop. A load cut short here is started again in
        // onStart; otherwise loading resumes through an explicit start(), such as the retry.
        if (mPresenter != null) {
            // Stopped before showPaperPlayerFragment ran means mExpCoreConfig is null, the flag
            // becomes true and onStart reloads. Stopped after the player was shown gives false,
            // and no reload happens.
            mLoadStopped = mExpCoreConfig == null;
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ServerTimeUtils.onDestroy();
    }

    /**
     * 展示答题容器标题栏
     */
    private void showTitleBarFragment() {
        ResponseTitleBarConfig baseTitelBarConfig = new ResponseTitleBarConfig.Builder()
                .setSessionId(mResponseContainerConfig.getSessionId())
                .build();
        Fragment responseTitleBarFragment = ResponseTitleBarFragment.newInstance(baseTitelBarConfig);
        addFragment(responseTitleBarFragment, R.id.fl_title_bar);
    }

    @Override
    public void showPaperPlayerFragment(ExpCoreConfig expCoreConfig) {
        // Keeping the config also marks loading as done for the check in onStop.
        mExpCoreConfig = expCoreConfig;

        // 展示答题栏
        Fragment paperPlayerFragment = PaperPlayerFragment.newInstance(expCoreConfig);
        addFragment(paperPlayerFragment, R.id.fl_paper_player);
    }

    private void addFragment(Fragment fragment, @IdRes int containerViewId) {
        // The activity's fragment manager is used, not the child one. replace swaps out whatever
        // fragment already sits in the container. commit() applies the change later and throws if
        // the activity state has already been saved.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerViewId, fragment);
        ft.commit();
    }

    @Override
    public boolean isAddedFragment() {
        return isAdded();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(int msgId) {
        // Resolves the string resource and delegates to the text variant.
        showErrorIndicator(getString(msgId));
    }

    @Override
    public void showErrorIndicator(String msg) {
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    // Retry reruns the presenter's full start, the same path onStart uses after an
                    // interrupted load.
                    mPresenter.start();
                }
            }
        });
    }

    /**
     * Monitor paper player after loading success
     */
    @ReceiveEvents(name = "ele.exp.core.ON_PAPER_PLAYER_LOAD_SUCCESS")
    private void onPaperPlayerLoadSuccess(StartAnswerInfo startAnswerInfo) {
        // From here on, back submits instead of closing. The problem context is taken from the
        // shared cache once the player reports success.
        mPaperPlayerLoadFinish = true;
        mProblemContext = ExpCacheManager.getInstance().getProblemContext();
        setLoadingIndicator(false);
        // The answer-start info is forwarded so the title bar fragment can show itself.
        EventBus.postEvent("ele.exp.core.ON_SHOW_RESPONSE_TITLE_BAR", startAnswerInfo);
    }

    /**
     * Monitor android system back button
     */
    @ReceiveEvents(name = "ele.exp.core.ON_BACK_PRESS")
    private void onBackPressed() {
        if (mPaperPlayerLoadFinish) {
            ExpExtraEventProvider.postNoConfirmSubmit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Monitor paper submit success
     *
     * @param userPaperAnswer submit paper success info
     */
    @ReceiveEvents(name = "ele.exp.core.ON_SUBMIT_SUCCESS")
    private void onSubmitSuccess(UserPaperAnswer userPaperAnswer) {
        // The dialog is shown in the child fragment manager. The session id and response type come
        // from the config; the paper id and latest answer time come from the submit result.
        WqResultDialogFragment.showDialog(getChildFragmentManager(), new WqResultConfig.Builder()
                .setUserExamSessionId(mResponseContainerConfig.getSessionId())
                .setUserLatestAnswerTime(userPaperAnswer.getFinialLatestAnswerTimeStr())
                .setPaperId(userPaperAnswer.getPaperId())
                .setFullScreen(mIsNoConfirmSubmit)
                .setResponseType(mResponseContainerConfig.getResponseType())
                .build());
        // Reset so the next submit falls back to a non-full-screen dialog unless the flag is set
        // again.
        mIsNoConfirmSubmit = false;
    }

}
