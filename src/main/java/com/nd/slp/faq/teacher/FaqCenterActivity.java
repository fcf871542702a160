/*
 * Hosts a two-tab list of teacher questions with a search box and a filter popup. onCreateImpl
 * asks the presenter for its initial data, then initView builds the pager, reading
 * mViewModel.finalFiler when it creates the two FaqListFragment pages. The search keyword lives in
 * the view model. Text changes and tab switches both push it into the fragment at currentPostion
 * through search(). The filter popup is inflated on first use and bound to the same view model. A
 * separate limit dialog closes itself after five seconds through a Timer, and onDestroy cancels
 * that Timer and dismisses the dialog.
 */
package com.nd.slp.faq.teacher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingFragment;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindngActivity;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseFragmentPagerAdapter;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.faq.databinding.ActivityFaqCenterTeacherBinding;
import com.nd.slp.faq.databinding.SlpLayoutFaqCenterFilterBinding;
import com.nd.slp.faq.teacher.constant.EFaqQuestionType;
import com.nd.slp.faq.teacher.fragment.FaqListFragment;
import com.nd.slp.faq.teacher.presenter.FaqCenterPresenter;
import com.nd.slp.faq.teacher.vm.FaqCenterViewModel;
import com.nd.slp.faq.teacher.widget.slidingtabs.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FaqCenterActivity extends BaseDatabindngActivity<FaqCenterViewModel, FaqCenterActivity, FaqCenterPresenter> implements IHandlerSearchStub {

    public static final String DEFAULT_FAQ_STATUS_CODE = "unresolved";

    private SlpSearchView mSearchView;
    private PopupWindow mPopuWindow;
    private List<BaseDatabindingFragment> fragments;
    /**
     * Index of the selected tab. It starts at 0, so search() targets the first fragment until
     * onPageSelected changes it.
     */
    private int currentPostion;
    private ActivityFaqCenterTeacherBinding mBinding;
    private SlpLayoutFaqCenterFilterBinding mFilterBinding;
    private SlidingTabLayout mStLayout;
    private ViewPager mViewPager;
    private SlpAlertDialog mPeriodQuestionLimitDialog;
    /**
     * Set by showPeriodQuestionLimitDialog. It is cancelled by the dialog's dismiss listener, by
     * the scheduled task itself, or by onDestroy.
     */
    private Timer mTimer;

    public FaqCenterActivity() {
    }

    /**
     * The intent carries no extras; this screen reads nothing from its caller.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FaqCenterActivity.class);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_title_faq_center));
        // 初始化数据
        mPresenter.firstInitData();
        // 初始化视图
        initView();
    }

    /**
     * Only mSearchView is null-checked, so the layout must contain stl_tab and viewpager or the
     * calls that follow throw.
     */
    public void initView() {
        mSearchView = (SlpSearchView) findViewById(R.id.search_view);
        if (mSearchView != null) {
            mSearchView.setHandleListener(this);
            mSearchView.setBizType("FAQ_CENTER");
            mSearchView.setHintText(R.string.slp_faq_search_hint);
        }
        mStLayout = (SlidingTabLayout) findViewById(R.id.stl_tab);
        // Converts 60 dp to pixels; for example, a density of 2.0 gives 120 px.
        int width = (int) (60 * getResources().getDisplayMetrics().density);
        mStLayout.setSlidingWidth(width);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        // The order of fragments must match the order of titles below: index 0 is wait_answer with
        // the task title, and index 1 is new_answer with the new-question title.
        FaqListFragment waitAnswerQuestionFragment = FaqListFragment.newInstance(EFaqQuestionType.wait_answer.name(), mViewModel.finalFiler);
        fragments.add(waitAnswerQuestionFragment);
        FaqListFragment newQuestionFragment = FaqListFragment.newInstance(EFaqQuestionType.new_answer.name(), mViewModel.finalFiler);
        fragments.add(newQuestionFragment);


        List<CharSequence> titles = new ArrayList<CharSequence>();
        titles.add(getString(R.string.slp_faq_task));
        titles.add(getString(R.string.slp_faq_question_new));
        // The offscreen limit equals the page count (2), so both pages stay retained while the
        // user swipes instead of being recreated.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mStLayout.setDistributeEvenly(false);
        mStLayout.setCustomTabView(R.layout.item_faq_sliding_tab, R.id.tv_tab);
        mStLayout.setSelectedIndicatorColors(getResources().getColor(R.color.slp_main_color));
        mStLayout.setViewPager(mViewPager);
        mStLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the first tab scrolls the tab strip back to its left edge.
                if (position == 0) {
                    mStLayout.smoothScrollTo(0, 0);
                }
                currentPostion = position;
                // Re-running the search here applies the current keyword to the newly selected
                // list.
                search();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflated with a null parent; the resulting root view becomes the popup's content.
     */
    public void initFilterView() {
        mFilterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.slp_layout_faq_center_filter, null, false);
        mFilterBinding.setViewModel(mViewModel);
    }

    public void showFilter() {
        if (mFilterBinding == null) {
            initFilterView();
        }
        // The popup is built once and reused, so later calls only show it again with its existing
        // state.
        if (mPopuWindow == null) {
            mPopuWindow = new PopupWindow(mFilterBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent background, together with focusable and outside-touchable, lets a
            // touch outside the content dismiss the popup.
            mPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopuWindow.setFocusable(true);
            mPopuWindow.setOutsideTouchable(true);
            mPopuWindow.update();
        }
        // The y offset is minus the titlebar height, so the popup's top lines up with the
        // titlebar's top and covers it rather than dropping below it.
        mPopuWindow.showAsDropDown(getTitlebar(), 0, -getTitlebar().getHeight());
    }

    public void closeFilter() {
        if (mPopuWindow != null) {
            // Passes the view model's current finalFiler value back into onFilterSelect before
            // dismissing. If the popup was never created, this method does nothing.
            mViewModel.onFilterSelect(mViewModel.finalFiler.get());
            mPopuWindow.dismiss();
        }
    }

    public void search() {
        // The bounds check makes this a no-op before initView has filled fragments, or if
        // currentPostion were ever past the last page.
        if (fragments != null && fragments.size() > currentPostion) {
            FaqListFragment fragment = (FaqListFragment) fragments.get(currentPostion);
            fragment.refreshBySearch(mViewModel.keyword.get());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center_teacher;
    }

    @Override
    protected FaqCenterPresenter createPresenter() {
        return new FaqCenterPresenter();
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // A null Editable sets the keyword to null rather than an empty string. The search runs on
        // every text change.
        if (s != null) {
            mViewModel.keyword.set(s.toString());
        } else {
            mViewModel.keyword.set(null);
        }
        search();
    }

    @Override
    public void onClickSearchClear(View view) {
        // Only clears the displayed text; mViewModel.keyword changes only when onSearchTextChanged
        // is called.
        mSearchView.setSearchText("");
    }

    @Override
    public void onAfterSearchTextChanged(Editable s) {

    }

    /**
     * The dialog can close through its button, through a dismiss from elsewhere, or through the
     * timer scheduled after 5000 ms.
     */
    public void showPeriodQuestionLimitDialog(String msg) {
        final SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this)
                .setTitle(R.string.slp_common_dialog_title)
                .setPositiveButton(R.string.slp_faq_center_common_close, new DialogInterface.OnClickListener() {
                    {
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setMessage(msg);
        mPeriodQuestionLimitDialog = builder.create();
        mPeriodQuestionLimitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            {
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                // A manual close cancels the pending auto-close.
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        });
        mPeriodQuestionLimitDialog.show();

        // 5s后自动关闭
        mTimer = new Timer();
        // Scheduled to run once, after 5 * 1000 = 5000 ms.
        mTimer.schedule(new TimerTask() {
            {
            }

            @Override
            public void run() {
                // Dismisses the dialog and then cancels the Timer, so no further tasks remain on
                // it.
                if (mPeriodQuestionLimitDialog != null) {
                    mPeriodQuestionLimitDialog.dismiss();
                }
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }, 5 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first discards any pending auto-close before the dialog is dismissed and the
        // activity is torn down.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPeriodQuestionLimitDialog != null) {
            mPeriodQuestionLimitDialog.dismiss();
        }
        super.onDestroy();
    }
}
