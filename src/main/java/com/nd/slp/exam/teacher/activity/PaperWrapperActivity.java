/*
 * Hosts four exam-marking pages in a ViewPager with sliding tabs: term test, unit test, daily test
 * and random marking, each backed by one ExamInfo built in onCreate. The fragments, examInfos and
 * searchTexts lists are parallel, so index i in each refers to the same tab, and currentPostion
 * selects the active index. A lazily built filter popup lets the user pick a class and, on some
 * tabs, a mark status; each pick is remembered per tab and passed to the presenter with the
 * current tab's ExamInfo. Search text is kept per tab, restored on tab switch and forwarded to the
 * presenter. On every resume, checkCourse resets the filter state when the current course has
 * changed.
 */
package com.nd.slp.exam.teacher.activity;

import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.FilterClassAdapter;
import com.nd.slp.exam.teacher.adapter.FilterMarkStatusAdapter;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.databinding.BaseFragmentPagerAdapter;
import com.nd.slp.exam.teacher.entity.ExamInfo;
import com.nd.slp.exam.teacher.entity.FilterMarkStatus;
import com.nd.slp.exam.teacher.fragment.PaperMarkFragment;
import com.nd.slp.exam.teacher.presenter.PaperWrapperPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IPaperView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.slidingtabs.SlidingTabLayout;
import com.nd.slp.teacher.exam.databinding.SlpTeActivityPaperWrapperBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷批改包装界面
 */
public class PaperWrapperActivity extends BasePActivity<IPaperView, PaperWrapperPresenter>
        implements IPaperView, View.OnClickListener, IHandlerSearchStub {
    /**
     * Bound to the already inflated content view in onCreate and given this activity, so the
     * layout can reach it.
     */
    private SlpTeActivityPaperWrapperBinding mBinding;
    /**
     * 第一页选择班级时上次选中的班级position
     */
    private int lastCheckedPosZC = 0;

    /**
     * 第二页选择班级时上次选中的班级position
     */
    private int lastCheckedPosWC = 0;

    /**
     * 其余页选择班级时上次选中的班级position
     */
    private int lastCheckedPosRC = 0;

    /**
     * 第一页选择状态时上次选中的状态position
     */
    private int lastStatusCheckedPosZC = 0;

    /**
     * 第二页选择状态时上次选中的状态position
     */
    private int lastStatusCheckedPosWC = 0;

    /**
     * 筛选弹窗
     */
    private PopupWindow mPwFilter;

    private SlidingTabLayout mStLayout;

    private ViewPager mViewPager;

    /**
     * 搜索栏
     */
    private SlpSearchView mSearchView;
    /**
     * Raw list holding the four PaperMarkFragment pages in tab order; getExamInfo relies on
     * indexOf here matching the index in examInfos.
     */
    private List fragments;

    /**
     * Index of the selected tab, starting at 0 and updated in onPageSelected; it indexes
     * examInfos, searchTexts and picks which remembered filter position applies.
     */
    private int currentPostion;
    /**
     * 各种考试类型信息
     * 数据格式详见{@link ExamInfo}
     */
    private List<ExamInfo> examInfos;
    /**
     * Last course seen by checkCourse; it starts null, so the first non-null course always
     * triggers a reset.
     */
    private String currentCourse;

    /**
     * The four pages in tab order; they stay null until initComponent runs, which is why
     * checkCourse null-checks them.
     */
    private PaperMarkFragment mPaperFragment1;
    private PaperMarkFragment mPaperFragment2;
    private PaperMarkFragment mPaperFragment3;
    private PaperMarkFragment mPaperFragment4;

    /**
     * Tapping filterView opens the filter popup; filterView and filterFlag are hidden together on
     * the random marking tab.
     */
    private View filterView;
    private View filterFlag;
    /**
     * One marker view per tab; ctrlToptabVisible keeps at most one of them visible.
     */
    private View topTab0;
    private View topTab1;
    private View topTab2;
    private View topTab3;

    @Override
    protected PaperWrapperPresenter createPresenter() {
        return new PaperWrapperPresenter();
    }

    /**
     * One entry per fragment, holding the text typed into the search box while that tab was
     * active.
     */
    private List<String> searchTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_paper_wrapper);

        // Binds the layout already inflated into mContentView rather than inflating a second copy.
        mBinding = DataBindingUtil.bind(mContentView);
        mBinding.setActivity(this);
        hideTitleBar();
        // Entry order must match the fragment and page title order in initComponent. The fourth
        // entry reuses the TERMTEST type with random mark mode, so code that needs to tell it
        // apart from the first entry must also check the mark mode.
        examInfos = new ArrayList<ExamInfo>();
        examInfos.add(new ExamInfo(R.drawable.slp_te_ic_term_test,
                getString(R.string.slp_te_term_test), "TERMTEST",
                EMarkMode.fixed.name()));
        examInfos.add(new ExamInfo(R.drawable.slp_te_ic_unit_test,
                getString(R.string.slp_te_unit_test), "UNITTEST",
                EMarkMode.fixed.name()));
        examInfos.add(new ExamInfo(R.drawable.slp_te_ic_unit_test,
                getString(R.string.slp_te_daily_test), "DAILYTEST",
                EMarkMode.fixed.name()));
        examInfos.add(new ExamInfo(R.drawable.slp_te_ic_random_mark,
                getString(R.string.slp_te_random_mark), "TERMTEST",
                EMarkMode.random.name()));
        // The presenter receives this same list, and getExamInfo serves its entries to the
        // fragments, so any change to an entry is seen by the page using it.
        mPresenter.init(examInfos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 切换了科目后部分数据需要重新初始化
        checkCourse();
    }

    /**
     * 用来处理当系统停留在主界面,切换了学科后,需要处理部分数据
     */
    @Override
    public void checkCourse() {
        // A null course skips the reset but is still stored below, so a later non-null course
        // compares against null and resets. For example, the sequence math, null, math resets on
        // the first and third resumes.
        String tmp = mPresenter.getCurrentCourseWhenMulti();
        if (tmp != null && !tmp.equals(currentCourse)) {

            // 将弹窗置为null，以便重新初始化数据
            mPwFilter = null;

            // 将选中班级的position置为0，即全部
            lastCheckedPosWC = 0;
            lastCheckedPosZC = 0;
            lastCheckedPosRC = 0;

            // 将选中状态的position置为0，即全部
            lastStatusCheckedPosZC = 0;
            lastStatusCheckedPosWC = 0;

            // 将各班级ID置为空
            if (examInfos != null) {
                // Clearing every class id matches the "all" position 0 set above, so the pages and
                // the rebuilt popup agree.
                for (int i = 0; i < examInfos.size(); i++) {
                    examInfos.get(i).setClassId("");
                }
            }

            // Refreshing each page reloads its data with the cleared class filters.
            if (mPaperFragment1 != null) {
                mPaperFragment1.refresh();
            }
            if (mPaperFragment2 != null) {
                mPaperFragment2.refresh();
            }
            if (mPaperFragment3 != null) {
                mPaperFragment3.refresh();
            }
            if (mPaperFragment4 != null) {
                mPaperFragment4.refresh();
            }
        }
        // Stored outside the if, so an unchanged course and a null course are also recorded.
        currentCourse = tmp;
    }

    @Override
    public void initComponent(final ExamInfo examInfo) {
        mSearchView = (SlpSearchView) findViewById(R.id.search_view);
        // The search view is optional; without it, no search text is captured and only the pager
        // and filter are set up.
        if (mSearchView != null) {
            mSearchView.setHandleListener(this);
            mSearchView.findViewById(R.id.ll_search_container)
                    .setBackgroundResource(R.color.slp_white);
            mSearchView.findViewById(R.id.ll_search_bar)
                    .setBackgroundResource(R.drawable.slp_te_mark_search_et_bg);
            // 监听 搜索框输入文字的改变情况
            final EditText editTextView = (EditText) mSearchView.findViewById(R.id.faq_search_text);
            if (editTextView != null) {
                editTextView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Saves the text under the current tab so it can be restored when the user
                        // comes back; the bounds check guards against a watcher firing before
                        // searchTexts is filled.
                        if (searchTexts != null && currentPostion < searchTexts.size()) {
                            searchTexts.set(currentPostion, s == null ? "" : s.toString());
                        }
                    }
                });
            }

        }

        // Content frame that later holds the dimming overlay while the filter popup is open.
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        filterView = findViewById(R.id.tv_filter);
        filterFlag = findViewById(R.id.ll_filter_flag);
        filterView.setOnClickListener(this);

        mStLayout = ((SlidingTabLayout) findViewById(R.id.stl_tab));
        mViewPager = ((ViewPager) findViewById(R.id.viewpager));

        fragments = new ArrayList();
        searchTexts = new ArrayList();

        mPaperFragment1 = PaperMarkFragment.newInstance();
        mPaperFragment2 = PaperMarkFragment.newInstance();
        mPaperFragment3 = PaperMarkFragment.newInstance();
        mPaperFragment4 = PaperMarkFragment.newInstance();
        fragments.add(mPaperFragment1);
        fragments.add(mPaperFragment2);
        fragments.add(mPaperFragment3);
        fragments.add(mPaperFragment4);
        // Fills one empty string per fragment, so searchTexts.get(currentPostion) in
        // onPageSelected stays within range for every tab.
        for (int i = 0; i < fragments.size(); i++) {
            searchTexts.add("");
        }

        List<CharSequence> pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.slp_te_term_test));
        pageTitles.add(getString(R.string.slp_te_unit_test));
        pageTitles.add(getString(R.string.slp_te_daily_test));
        pageTitles.add(getString(R.string.slp_te_random_mark));

        topTab0 = findViewById(R.id.iv_toptab0);
        topTab1 = findViewById(R.id.iv_toptab1);
        topTab2 = findViewById(R.id.iv_toptab2);
        topTab3 = findViewById(R.id.iv_toptab3);

        // Using the page count as the offscreen limit keeps all four fragments alive, so each page
        // keeps its loaded data when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                pageTitles
                                                          ));

        mStLayout.setDistributeEvenly(false);
        mStLayout.setCustomTabView(R.layout.slp_te_item_paper_sliding_tab, R.id.tv_tab);
        mStLayout.setSelectedIndicatorColors(getResources().getColor(R.color.slp_main_color));
        mStLayout.setViewPager(mViewPager);

        // The page listener is registered on the tab layout rather than directly on the pager.
        mStLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the first tab scrolls the tab strip back to its start, since the tabs
                // are not evenly distributed and may overflow.
                if (position == 0) {
                    mStLayout.smoothScrollTo(0, 0);
                }
                ctrlToptabVisible(position);

                //当切换TAB时，需要改变编辑框中的内容
                currentPostion = position;
                // Puts the stored text for the newly selected tab back into the search box.
                mSearchView.setSearchText(searchTexts.get(currentPostion));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void ctrlToptabVisible(int postion) {
        // All markers are hidden first and then one is shown, so a position outside 0 to 3 leaves
        // every marker hidden and the filter visible.
        topTab0.setVisibility(View.INVISIBLE);
        topTab1.setVisibility(View.INVISIBLE);
        topTab2.setVisibility(View.INVISIBLE);
        topTab3.setVisibility(View.INVISIBLE);

        filterView.setVisibility(View.VISIBLE);
        filterFlag.setVisibility(View.VISIBLE);
        if (postion == 0) {
            topTab0.setVisibility(View.VISIBLE);
        } else if (postion == 1) {
            topTab1.setVisibility(View.VISIBLE);
        } else if (postion == 2) {
            topTab2.setVisibility(View.VISIBLE);
        } else if (postion == 3) {
            topTab3.setVisibility(View.VISIBLE);

            // The random marking tab has no filter, so the filter button and its flag are removed
            // from the layout.
            filterView.setVisibility(View.GONE);
            filterFlag.setVisibility(View.GONE);
        }
    }

    /*
    *
    * 子页面方法获取参数
    *
     */

    @Override
    public ExamInfo getExamInfo(PaperMarkFragment paperMarkFragment) {
        //去父页面全局集合中拿最新数据
        ExamInfo ret = null;
        // Looks up the fragment by identity in the parallel list. For example, mPaperFragment3 has
        // index 2 and gets the DAILYTEST entry; an unknown fragment or a too short examInfos list
        // gives null.
        if (paperMarkFragment != null) {
            int indexSub = fragments.indexOf(paperMarkFragment);
            if (indexSub >= 0 && examInfos != null && examInfos.size() >= (indexSub + 1)) {
                ret = examInfos.get(indexSub);
            }
        }
        return ret;
    }

    @Override
    public PaperMarkFragment getPaperMarkFragment() {
        // Returns the page of the current tab, or null when the fragments have not been created
        // yet.
        if (fragments != null && fragments.size() >= (currentPostion + 1)) {
            return ((PaperMarkFragment) fragments.get(currentPostion));
        }
        return null;
    }

    private FrameLayout mFlContent;
    private View mFakeView;
    private ValueAnimator mValueAnimator;

    /**
     * 显示筛选弹窗
     */
    private void showFilter() {
        // The first call builds the whole popup; later calls only restore the class check for the
        // current tab, and the status part is reset further below on every call.
        if (mPwFilter == null) {
            mPwFilter = new PopupWindow();
            final View contentView = View.inflate(this, R.layout.slp_te_layout_exam_filter, null);
            final GridView gvClass = ((GridView) contentView.findViewById(R.id.gv_class));

            List<SimpleClassInfo> datas = new ArrayList<SimpleClassInfo>();
            // The "all" entry has an empty class id, the same value checkCourse writes, so
            // position 0 means no class filter.
            SimpleClassInfo allClass = new SimpleClassInfo();
            allClass.setClass_id("");
            allClass.setClass_name(getString(R.string.slp_te_all));
            datas.add(allClass);
            // Classes of the current course come from the user cache; a null or empty result
            // leaves only the "all" entry.
            List<SimpleClassInfo> teacherClasses = UserInfoCacheBiz.instance().getClassListForCurCourse();
            if (!EmptyUtil.isEmpty(teacherClasses)) {
                datas.addAll(teacherClasses);
            }
            final FilterClassAdapter adapter = new FilterClassAdapter(datas);
            gvClass.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gvClass.setAdapter(adapter);

            gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtil.d(TAG, "onItemClick position=" + position);
                    int lastCheckedPos;
                    // Tabs 0 and 1 each have their own remembered class, and every other tab falls
                    // back to the shared RC value.
                    if (currentPostion == 0) {
                        lastCheckedPos = lastCheckedPosZC;
                    } else if (currentPostion == 1) {
                        lastCheckedPos = lastCheckedPosWC;
                    } else {
                        lastCheckedPos = lastCheckedPosRC;
                    }
                    // Tapping the already selected item does nothing and keeps the popup open. For
                    // example, on tab 1 with lastCheckedPosWC = 2, tapping 2 is ignored, while
                    // tapping 0 sends an empty class id to the presenter, stores 0 and dismisses.
                    if (lastCheckedPos != position) {
                        mPresenter.changeClassId(((SimpleClassInfo) adapter.getItem(position)).getClass_id(), examInfos
                                .get(currentPostion));
                        if (currentPostion == 0) {
                            lastCheckedPosZC = position;
                        } else if (currentPostion == 1) {
                            lastCheckedPosWC = position;
                        } else {
                            lastCheckedPosRC = position;
                        }
                        mPwFilter.dismiss();
                    }
                }
            });

            // Every dismissal, whether after a pick or from an outside touch, hides the dimming
            // overlay.
            mPwFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    removeFakeView();
                }
            });
            // Checking position 0 at build time matches the stored positions, which are 0 both at
            // start and after checkCourse resets them.
            gvClass.setItemChecked(0, true);

            final GridView gvStatus = ((GridView) contentView.findViewById(R.id.gv_status));
            List<FilterMarkStatus> statusData = new ArrayList<FilterMarkStatus>();
            // The "all" status carries a null value, so choosing it passes null to the presenter.
            statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_all), null));
            statusData
                    .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unstart),
                                              "Unstart"));
            statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_ready),
                                                "Ready"));
            statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unmark),
                                                "Submit"));
            statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_marked),
                                                "ReportCompleted"));
            statusData
                    .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_over),
                                              "UnjoinAndFinished"));
            final FilterMarkStatusAdapter statusAdapter = new FilterMarkStatusAdapter(statusData);
            gvStatus.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gvStatus.setAdapter(statusAdapter);

            gvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tabs other than 0 and 1 keep the default of 0, but their status section is
                    // hidden, so this path is only reached from tabs 0 and 1.
                    int lastCheckedPos = 0;
                    if (currentPostion == 0) {
                        lastCheckedPos = lastStatusCheckedPosZC;
                    } else if (currentPostion == 1) {
                        lastCheckedPos = lastStatusCheckedPosWC;
                    }
                    // Applies only a changed, in-range pick; the remembered position is updated
                    // only for tabs 0 and 1.
                    if (lastCheckedPos != position && position < statusAdapter.getCount()) {
                        mPresenter.changeStatus(((FilterMarkStatus) statusAdapter.getItem(position))
                                                        .getValue(), examInfos.get(currentPostion));
                        if (currentPostion == 0) {
                            lastStatusCheckedPosZC = position;
                        } else if (currentPostion == 1) {
                            lastStatusCheckedPosWC = position;
                        }
                        mPwFilter.dismiss();
                    }
                }
            });
            gvStatus.setItemChecked(0, true);
            mPwFilter.setContentView(contentView);
            mPwFilter.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPwFilter.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable, together with the transparent background drawable
            // below, let taps outside the popup dismiss it.
            mPwFilter.setFocusable(true);
            mPwFilter.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            mPwFilter.setBackgroundDrawable(dw);
        } else {
            // When the popup is reused, the class grid is re-checked from the current tab's
            // remembered position, because the grid keeps the check from whichever tab last used
            // it.
            final GridView gvClass = ((GridView) mPwFilter
                    .getContentView().findViewById(R.id.gv_class));
            if (currentPostion == 0) {
                gvClass.setItemChecked(lastCheckedPosZC, true);
            } else if (currentPostion == 1) {
                gvClass.setItemChecked(lastCheckedPosWC, true);
            } else {
                gvClass.setItemChecked(lastCheckedPosRC, true);
            }
        }

        // 筛选弹窗中状态部分可见性处理：期末测试（指定批改）与单元测试展示状态，其余不展示
        ExamInfo currentExamInfo = examInfos.get(currentPostion);
        View llStatus = mPwFilter
                .getContentView().findViewById(R.id.ll_status);
        if (currentExamInfo != null
            && "TERMTEST".equals(currentExamInfo.getExamType()) &&
            EMarkMode.fixed.name()
                    .equals(currentExamInfo.getMarkMode())) {

            // 重置状态选择控件的数据源
            GridView gvStatus = ((GridView) mPwFilter.getContentView().findViewById(R.id.gv_status));

            // The six status entries are rebuilt on each open and handed to the existing adapter,
            // then the check is restored from tab 0's remembered status.
            if (gvStatus != null && gvStatus.getAdapter() != null
                && gvStatus.getAdapter() instanceof FilterMarkStatusAdapter) {
                List<FilterMarkStatus> statusData = new ArrayList<FilterMarkStatus>();
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_all),
                                                    null));
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unstart),
                                                    "Unstart"));
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_ready),
                                                    "Ready"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unmark),
                                                  "Submit"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_marked),
                                                  "ReportCompleted"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_over),
                                                  "UnjoinAndFinished"));
                ((FilterMarkStatusAdapter) gvStatus.getAdapter()).resetDatas(statusData);
            }

            gvStatus.setItemChecked(lastStatusCheckedPosZC, true);
            if (llStatus != null) {
                llStatus.setVisibility(View.VISIBLE);
            }
        } else if (currentExamInfo != null &&
                   "UNITTEST".equals(currentExamInfo.getExamType())) {

            // 重置状态选择控件的数据源
            GridView gvStatus = ((GridView) mPwFilter.getContentView().findViewById(R.id.gv_status));

            if (gvStatus != null && gvStatus.getAdapter() != null
                && gvStatus.getAdapter() instanceof FilterMarkStatusAdapter) {
                List<FilterMarkStatus> statusData = new ArrayList<FilterMarkStatus>();
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_all),
                                                    null));
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unstart),
                                                    "Unstart"));
                statusData.add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_ready),
                                                    "Ready"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_unmark),
                                                  "Submit"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_marked),
                                                  "ReportCompleted"));
                statusData
                        .add(new FilterMarkStatus(getString(R.string.slp_te_mark_status_over),
                                                  "UnjoinAndFinished"));
                ((FilterMarkStatusAdapter) gvStatus.getAdapter()).resetDatas(statusData);
            }

            // Tab 1 restores its own remembered status position instead of tab 0's.
            gvStatus.setItemChecked(lastStatusCheckedPosWC, true);
            if (llStatus != null) {
                llStatus.setVisibility(View.VISIBLE);
            }
        } else {
            if (llStatus != null) {
                llStatus.setVisibility(View.GONE);
            }
        }
        // The popup drops below the tab strip, and the content area is then dimmed behind it.
        mPwFilter.showAsDropDown(mStLayout);
        addFakeView();
    }

    /**
     * 在内容区域上添加半透明遮罩并渐显
     */
    private void addFakeView() {
        // The overlay is created once and added to the content frame; returning false from
        // hasOverlappingRendering lets its alpha change draw without an offscreen layer.
        if (mFakeView == null) {
            mFakeView = new View(this) {
                @Override public boolean hasOverlappingRendering() {
                    return false;
                }
            };
            mFakeView
                    .setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
            mFakeView.setBackgroundColor(ContextCompat.getColor(this,
                                                                R.color.slp_color_7f7f7f
            ));
            mFlContent.addView(mFakeView);
        }
        mFakeView.setVisibility(View.VISIBLE);
        if (mValueAnimator == null) {
            // A single animator is reused to fade alpha from 0 to 0.6 over 600 ms; a running fade
            // is cancelled before it restarts, so each open starts from 0.
            mValueAnimator = ValueAnimator.ofFloat(0, 0.6f);
            mValueAnimator.setDuration(600);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Object value = animation.getAnimatedValue();
                    if (value instanceof Float) {
                        // The animated value is converted through its string form before being
                        // applied as alpha.
                        mFakeView.setAlpha(Float.parseFloat(value.toString()));
                    }
                }
            });
        }
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        mValueAnimator.start();
    }

    private void removeFakeView() {
        // The overlay is hidden at once without a fade out; any fade in still running is cancelled
        // first so it cannot keep changing the alpha.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        if (mFakeView != null) {
            mFakeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == filterView) {
            showFilter();
        }
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // A null Editable becomes a null keyword, and the search always applies to the ExamInfo of
        // the tab currently shown.
        mPresenter.search(s == null ? null : s.toString(), examInfos
                .get(currentPostion));
    }

    @Override
    public void onAfterSearchTextChanged(Editable s) {

    }

    @Override
    public void onClickSearchClear(View view) {
        // Clearing only empties the search field; any follow-up search is left to the search
        // view's text callbacks.
        mSearchView.setSearchText("");
    }
}
