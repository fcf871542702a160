/*
 * Runs the FAQ centre screen: two FaqListFragment pages, for wait_answer and new_answer questions,
 * sit in a ViewPager under a sliding tab strip, with a search box, a question-status selector and
 * a filter popup. Search text changes, status selections and page switches all end in search(),
 * which refreshes only the fragment at currentPostion with the current keyword and selected status
 * code. The shared state is mViewModel.keyword, mQuestionStatusModel and currentPostion. initView
 * must run first, because search() does nothing while fragments is null.
 */
package com.nd.android.slp.teacher.module.faq;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.nd.android.slp.teacher.constant.EFaqQuestionType;
import com.nd.android.slp.teacher.databinding.BaseDatabindingFragment;
import com.nd.android.slp.teacher.databinding.BaseDatabindngActivity;
import com.nd.android.slp.teacher.databinding.BaseFragmentPagerAdapter;
import com.nd.android.slp.teacher.module.faq.fragment.FaqListFragment;
import com.nd.android.slp.teacher.module.faq.presenter.FaqCenterPresenter;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel;
import com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel;
import com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.databinding.ActivityFaqCenterBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpLayoutFaqCenterFilterBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答中心
 *
 */
public class FaqCenterActivity extends BaseDatabindngActivity<FaqCenterViewModel, FaqCenterActivity, FaqCenterPresenter> implements IHandlerSearchStub {
    /**
     * Status code that initView looks up through getQuestionStatusByCode, so the status selector
     * starts on this entry.
     */
    public static final String DEFAULT_FAQ_STATUS_CODE = "unresolved";

    private ViewPager mViewPager;
    private SlidingTabLayout mStLayout;

    /**
     * Pages in tab order, so a list index equals a ViewPager position and currentPostion indexes
     * into it; stays null until initView builds it.
     */
    private List<BaseDatabindingFragment> fragments;

    private ActivityFaqCenterBinding mBinding;
    private SlpLayoutFaqCenterFilterBinding mFilterBinding;

    /**
     * Created on the first showFilter call and reused on later calls; closeFilter does nothing
     * while it is null.
     */
    private PopupWindow mPopuWindow;
    /**
     * Index of the shown page, starting at 0 (the first tab) until onPageSelected changes it.
     */
    private int currentPostion;
    private SlpSearchView mSearchView;
    private FaqQuestionStatusModel mQuestionStatusModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center;
    }

    @Override
    protected FaqCenterPresenter createPresenter() {
        return new FaqCenterPresenter();
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_title_faq_center));

        // The presenter is initialised before initView builds the views and pages that the later
        // searches depend on.
        mPresenter.firstInitData();
        initView(); //初始化页面 数据具体展示不在此处

    }



    @Override
    public void onSearchTextChanged(Editable s) {
        // A null Editable stores a null keyword; every change searches at once, so each keystroke
        // refreshes the current page.
        if(s!= null) {
            mViewModel.keyword.set(s.toString());
        }else{
            mViewModel.keyword.set(null);
        }
        search();
    }

    @Override
    public void onClickSearchClear(View v) {
        mSearchView.setSearchText("");
    }


    public void initView(){
        // getBinding only returns a binding if mContentView was already inflated through data
        // binding.
        mBinding = DataBindingUtil.getBinding(mContentView);
        mBinding.setActivity(this);

        mQuestionStatusModel = new FaqQuestionStatusModel(getApplicationContext());

        mQuestionStatusModel.setSelectStatus(mQuestionStatusModel.getQuestionStatusByCode(DEFAULT_FAQ_STATUS_CODE));

        mBinding.setQuestionStatusModel(mQuestionStatusModel);

        mSearchView =  (SlpSearchView)findViewById(R.id.search_view);
        if(mSearchView!= null) {
            mSearchView.setHandleListener(FaqCenterActivity.this);
            mSearchView.setBizType("FAQ_CENTER");
            mSearchView.setHintText(R.string.slp_faq_search_hint);
        }
        mStLayout = (SlidingTabLayout) findViewById(R.id.stl_tab);
        // Converts 60 dp to pixels, for example 60 × 2.0 density = 120 px, or 60 × 3.0 = 180 px.
        mStLayout.setSlidingWidth(
                (int) (60 * getResources().getDisplayMetrics().density));

        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments = new ArrayList<>();

        // Both pages receive the same mViewModel.finalFiler, so a filter change in the view model
        // applies to either tab.
        FaqListFragment taskListFragment = FaqListFragment.newInstance(EFaqQuestionType.wait_answer.name(), mViewModel.finalFiler);
        fragments.add(taskListFragment);

        FaqListFragment doingListFragment = FaqListFragment.newInstance(EFaqQuestionType.new_answer.name(), mViewModel.finalFiler);
        fragments.add(doingListFragment);


        List<CharSequence> pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.slp_faq_task));
        pageTitles.add(getString(R.string.slp_faq_question_new));

        // An offscreen limit equal to the page count (2) keeps both fragments alive, so switching
        // tabs refreshes an existing page instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
        mStLayout.setDistributeEvenly(false);

        mStLayout.setCustomTabView(R.layout.item_faq_sliding_tab, R.id.tv_tab);

        mStLayout.setSelectedIndicatorColors(getResources().getColor(R.color.slp_main_color));

        mStLayout.setViewPager(mViewPager);
        mStLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning to the first tab scrolls the tab strip back to its start.
                if (position == 0) {
                    mStLayout.smoothScrollTo(0, 0);
                }

                // Must be set before search() so that the refresh targets the newly selected page
                // and not the previous one.
                currentPostion = position;
                search();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void initFilterView(){
        // Inflated with no parent; the root later becomes the popup's whole content.
        mFilterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.slp_layout_faq_center_filter, null, false);
        mFilterBinding.setViewModel(mViewModel);
    }

    public void showFilter(){
        if(mFilterBinding == null){
            initFilterView();
        }
        if(mPopuWindow == null){
            mPopuWindow = new PopupWindow(mFilterBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent background drawable, together with focusable and outside-touchable,
            // lets taps outside and the back key dismiss the popup.
            mPopuWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopuWindow.setFocusable(true);
            mPopuWindow.setOutsideTouchable(true);

            mPopuWindow.update();

        }
        // A y offset of minus the title bar height moves the popup from below the title bar up to
        // its top edge, so the full-screen panel covers the title bar too.
        mPopuWindow.showAsDropDown(getTitlebar(), 0,-getTitlebar().getHeight());
    }
    public void closeFilter(){
        if(mPopuWindow!= null){
            // Passes the current finalFiler value through onFilterSelect before hiding the popup.
            mViewModel.onFilterSelect(mViewModel.finalFiler.get());
            mPopuWindow.dismiss();
        }
    }

    public void onQuestionStateSelected(AdapterView<?> parent, View view, int position) {
        mQuestionStatusModel.setSelectQuestionStatus(position);

        // The first selection callback only marks the list with a tag and does not search, because
        // it comes from setting up the initial status. Every later callback is a user choice and
        // refreshes; for example, the first call tags, the second call searches.
        if(parent.getTag(R.id.slp_teacher_tag_view_init)==null){
            //该retag只为 自定初始化数据设置，不需要监听，故不需要刷新 //防止其加载页面数据时，防止多次请求数据
            parent.setTag(R.id.slp_teacher_tag_view_init, new Object());
        }else {
            //用户选择触发的retag
            search();
        }


    }





    public void search(){
        // Guards against calls before initView and against an index past the page list.
        if(fragments == null ||fragments.size() <= currentPostion){
            return ;
        }

        // The cast holds only because initView fills the list with FaqListFragment instances.
        FaqListFragment currentFragmentCommon = (FaqListFragment) fragments.get(currentPostion);

        currentFragmentCommon.refreshBySearch(mViewModel.keyword.get(), mQuestionStatusModel.getSelectStatusCode());

    }



}
