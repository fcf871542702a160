/*
 * Shows one user's wrong questions as a refreshable, pageable list, with sort tabs, a filter
 * dialog, a teaching-material picker and bottom-bar actions. The fragment only builds views and
 * forwards clicks, pull-to-refresh, load-more and bus events to a WqListContract.Presenter, which
 * calls back into the view methods here to fill or append the list and to show loading, empty,
 * error and progress states. afterCreate sets things up in a fixed order: views, then listeners,
 * then the progress dialog and tag parameters, and only then the presenter, which is started at
 * once. Filter and catalogue events update the fields kept here, push them to the presenter and
 * reload from the first page.
 */
package com.nd.ele.android.exp.wq.wqlist;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.AccessibilityUtils;
import com.nd.ele.android.exp.common.utils.ExamPlayerViewUtil;
import com.nd.ele.android.exp.common.utils.RecyclerViewLoadMoreUtil;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.wq.SortParam;
import com.nd.ele.android.exp.data.model.wq.SubjectTagStat;
import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.ele.android.exp.data.model.wq.TagStat;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.base.BaseWqFragment;
import com.nd.ele.android.exp.wq.catalogue.WqCatalogueDialog;
import com.nd.ele.android.exp.wq.detail.WqDetailContainerActivity;
import com.nd.ele.android.exp.wq.filter.WqFilterDialog;
import com.nd.ele.android.exp.wq.model.Component;
import com.nd.ele.android.exp.wq.model.FilterConditions;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;
import com.nd.ele.android.exp.wq.reason.ReasonAnalysisActivity;
import com.nd.ele.android.exp.wq.response.WqResponseContainerActivity;
import com.nd.ele.android.exp.wq.response.WqResponseContainerConfig;
import com.nd.ele.android.exp.wq.widget.ProgressDialog;
import com.nd.ele.android.exp.wq.widget.TeachingMaterialPopWindow;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

import java.util.ArrayList;
import java.util.List;

public class WqListFragment extends BaseWqFragment implements WqListContract.View {
    /**
     * Argument key for the viewed user's id; public so other classes can pass the same key. An
     * empty or missing value means the current user's own list.
     */
    public static final String USER_ID = "user_id";
    /**
     * Created in afterCreate, after every listener is attached. Callbacks that can run before that
     * or after teardown check it for null.
     */
    private WqListContract.Presenter mPresenter;

    //Header
    private Button mBtnHeaderLeft;
    private TextView mTvHeaderCenter;
    private Button mBtnHeaderChart;
    private Button mBtnHeaderFilter;

    //SortViews
    private LinearLayout mLlSortLatest;
    private ImageView mIvSortLatest;
    private TextView mTvSortLatest;
    private LinearLayout mLlSortMost;
    private ImageView mIvSortMost;
    private TextView mTvSortMost;

    //RecyclerView
    private SwipeRefreshLayoutPlus mSwipeRefreshLayoutPlus;
    private RecyclerView mRvQuestions;
    private LoadingAndTipView mViewLoadingAndTip;
    /**
     * Holds the loaded questions and binds them. The header/footer adapter wraps it, so list
     * changes are announced through that adapter.
     */
    private WrongQuestionsIntermediary mWrongQuestionsIntermediary;
    private RecyclerViewHeaderFooterAdapter mRecyclerViewHeaderFooterAdapter;
    /**
     * Watches scrolling on mRvQuestions to fire load-more, and draws the footer state that the
     * presenter sets through setRecyclerViewBottomState.
     */
    private RecyclerViewLoadMoreUtil mRecyclerViewLoadMoreUtil;

    //BottomBar
    private LinearLayout mLlBottomBar;
    private FrameLayout mFlCatalogue;
    private FrameLayout mFlSimilar;
    private FrameLayout mFlRedo;

    //Material
    private RelativeLayout mRlMaterial;
    private TextView mTvMaterialName;
    private View mVShade;
    private ImageView mIvArrowDown;
    /**
     * Only created when the subject has more than one material, so it stays null for zero or one
     * material.
     */
    private TeachingMaterialPopWindow mTeachingMaterialPopWindow;

    private static final String TITLE_NAME = "title_name";
    private static final String SUBJECT_TAG_STAT = "subject_tag_stat";
    private static final String TAG_STAT = "tag_stat";
    private static final String TAG_PARAM = "tag_param";
    private static final String COMPONENT_NAME = "component_name";
    private static final String SORT_BY_TIME = "sortByTime";
    private static final String SORT_BY_COUNT = "sortByCount";
    private static final String SORT_BY_COMPREHENSIVE = "sortByComprehensive";

    @Restore(TITLE_NAME)
    private String mTitleName;
    @Restore(SUBJECT_TAG_STAT)
    private SubjectTagStat mSubjectTagStat;
    @Restore(TAG_STAT)
    private TagStat mCourseTagStat;
    @Restore(COMPONENT_NAME)
    private Component mComponent;
    @Restore(TAG_PARAM)
    private ArrayList<TagParam> mTagParams;
    @Restore(USER_ID)
    private String mUserId;


    // Sorting Type
    private String mSortType = SORT_BY_COMPREHENSIVE;
    /**
     * mIsMarkKey starts null. These flags, and the two tag lists below, only change through the
     * filter event, and are handed back to WqFilterDialog so it reopens with the current choices.
     */
    private Boolean mIsMastered = false, mIsMarkKey;
    private ArrayList<TagStat> mSelectedQuestionTypeTags = new ArrayList<>(), mSelectedWrongReasonTags = new ArrayList<>();
    private String mStartTime; // 起始时间
    private String mEndTime;   // 终止时间
    /**
     * Stays null until a catalogue event delivers a chapter.
     */
    private TagParam mChapterParam;
    /**
     * A single instance is reused on every show and dismiss.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Any argument may be null. afterCreate builds the tag parameters from the subject or course
     * stats when tagParams is null.
     */
    public static WqListFragment newInstance(String titleName, SubjectTagStat subjectTagStat,
                                             TagStat courseTagStat, Component component, ArrayList<TagParam> tagParams, String userId) {
        return (WqListFragment) FragmentBuilder
                .create(new WqListFragment())
                .putString(TITLE_NAME, titleName)
                .putSerializable(SUBJECT_TAG_STAT, subjectTagStat)
                .putSerializable(TAG_STAT, courseTagStat)
                .putSerializable(COMPONENT_NAME, component)
                .putSerializable(TAG_PARAM, tagParams)
                .putString(USER_ID, userId)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_wq_fragment_wq_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initViews();
        initEvents();

        mProgressDialog = ProgressDialog.newInstance(getString(R.string.ele_exp_wq_creating_question));

        // Restored tag parameters are used as given. Otherwise the subject stat wins over the
        // course stat, and if neither is set the list stays empty.
        if (mTagParams == null) {
            mTagParams = new ArrayList<>();
            if (mSubjectTagStat != null) {
                TagParam param = new TagParam();
                param.setType(mSubjectTagStat.getTagType());
                param.setValue(mSubjectTagStat.getTagValue());
                mTagParams.add(param);
                // 学科下面有教材的时候, 把获取第一个教材的参数
                List<TagStat> materialTags = mSubjectTagStat.getMaterialTags();
                if (materialTags != null && !materialTags.isEmpty()) {
                    TagStat materialTag = materialTags.get(0);
                    TagParam materialParam = new TagParam();
                    materialParam.setType(materialTag.getTagType());
                    materialParam.setValue(materialTag.getTagValue());
                    mTagParams.add(materialParam);
                }
            } else if (mCourseTagStat != null) {
                TagParam param = new TagParam();
                param.setType(mCourseTagStat.getTagType());
                param.setValue(mCourseTagStat.getTagValue());
                mTagParams.add(param);
            }
        }
        // Materials go to the presenter only for a subject, so course-based lists get null and
        // have no material switching.
        List<TagStat> materials = null;
        if (mSubjectTagStat != null) {
            materials = mSubjectTagStat.getMaterialTags();
        }
        // The current filter, sort and chapter fields become the presenter's starting conditions.
        // Later changes reach it through its setters.
        mPresenter = new WqListPresenter(getDataLayer(), this, mTitleName, mTagParams,
                mIsMastered, mIsMarkKey, mSelectedQuestionTypeTags, mSelectedWrongReasonTags,
                getSortParams(mSortType), mChapterParam, materials, mStartTime, mEndTime, mUserId);
        mPresenter.start();
    }

    private void initViews() {
        initHeaderViews();
        initSortViews();
        initContentViews();
        initMaterialViews();
        initBottomBarViews();
    }

    private void initSortViews() {
        mLlSortLatest = (LinearLayout) findView(R.id.ll_sort_latest);
        mIvSortLatest = (ImageView) findView(R.id.iv_sort_latest);
        mTvSortLatest = (TextView) findView(R.id.tv_sort_latest);
        mLlSortMost = (LinearLayout) findView(R.id.ll_sort_most);
        mIvSortMost = (ImageView) findView(R.id.iv_sort_most);
        mTvSortMost = (TextView) findView(R.id.tv_sort_most);

        // 初始化默认选中的tab
        setSortType(mLlSortLatest);

        supportAccessibility();
    }

    private void supportAccessibility() {
        AccessibilityUtils.setBtnContentDescription(mLlSortLatest, R.string.ele_exp_wq_sort_time);
        AccessibilityUtils.setBtnContentDescription(mLlSortMost, R.string.ele_exp_wq_sort_hot);
    }

    private void initMaterialViews() {
        mRlMaterial = (RelativeLayout) findView(R.id.rl_teaching_material);
        mVShade = (View) findView(R.id.v_shade);

        // Layout rules: no subject or no materials hides the bar; one material shows its name but
        // disables the click and hides the arrow; two or more add the popup and the click handler.
        if (mSubjectTagStat != null) {
            final List<TagStat> materialTags = mSubjectTagStat.getMaterialTags();
            if (materialTags == null || materialTags.isEmpty()) {
                mRlMaterial.setVisibility(View.GONE);
                return;
            }

            mTvMaterialName = (TextView) findView(R.id.tv_teaching_material);
            // The material name view must be looked up first, because refreshCurrentMaterial
            // writes into it.
            refreshCurrentMaterial(0);

            mRlMaterial.setVisibility(View.VISIBLE);
            mIvArrowDown = (ImageView) findView(R.id.iv_arrow_down);

            if (materialTags.size() == 1) {
                mRlMaterial.setEnabled(false);
                mIvArrowDown.setVisibility(View.GONE);
            } else {
                mRlMaterial.setEnabled(true);
                mIvArrowDown.setVisibility(View.VISIBLE);
                mTeachingMaterialPopWindow = new TeachingMaterialPopWindow();
                mTeachingMaterialPopWindow.init(materialTags, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each popup item's tag holds its material index. The presenter decides
                        // what to do with it and can call refreshCurrentMaterial in return.
                        mPresenter.selectMaterial((Integer) v.getTag());
                    }
                });

                mTeachingMaterialPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hides the shade that showMaterialChoiceDialog made visible.
                        mVShade.setVisibility(View.GONE);
                    }
                });

                mRlMaterial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.handleMaterialBtnClick();
                    }
                });
            }
        } else {
            mRlMaterial.setVisibility(View.GONE);
        }
    }

    /**
     * True when no user id was passed, meaning the list belongs to the current user. Both null and
     * "" count as empty.
     */
    private boolean isShowSelf() {
        return TextUtils.isEmpty(mUserId);
    }

    @Override
    public void refreshCurrentMaterial(int index) {
        // Expects a subject with materials and an index in range. In the code shown, it is called
        // with 0 after a non-empty check, or with an index from the presenter.
        TagStat currentMaterialTag = mSubjectTagStat.getMaterialTags().get(index);
        String materialName = currentMaterialTag.getTagName();
        // A null or empty tag name is shown as "".
        mTvMaterialName.setText(TextUtils.isEmpty(materialName) ? "" : materialName);
    }

    private void initHeaderViews() {
        mBtnHeaderLeft = (Button) findView(R.id.btn_header_left);
        mTvHeaderCenter = (TextView) findView(R.id.tv_header_center);
        mTvHeaderCenter.setText(mTitleName == null ? "" : mTitleName);
        mBtnHeaderChart = (Button) findView(R.id.btn_header_chart);
        mBtnHeaderFilter = (Button) findView(R.id.btn_header_filter);
    }

    private void initContentViews() {
        mSwipeRefreshLayoutPlus = (SwipeRefreshLayoutPlus) findView(R.id.swipe_refresh_layout);
        // 设置下拉刷新进度条的颜色
        mSwipeRefreshLayoutPlus.setColorSchemeResources(R.color.ele_exp_color14, R.color.ele_exp_color17);

        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mRvQuestions = (RecyclerView) findView(R.id.rv_questions);
        mWrongQuestionsIntermediary = new WrongQuestionsIntermediary(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewHeaderFooterAdapter = new RecyclerViewHeaderFooterAdapter(linearLayoutManager, mWrongQuestionsIntermediary);
        mRecyclerViewLoadMoreUtil = new RecyclerViewLoadMoreUtil(getContext(), mRvQuestions, mRecyclerViewHeaderFooterAdapter);
        mRvQuestions.setLayoutManager(linearLayoutManager);
        mRvQuestions.setAdapter(mRecyclerViewHeaderFooterAdapter);
    }

    private void initBottomBarViews() {
        mLlBottomBar = (LinearLayout) findView(R.id.ll_bottom_bar);
        mFlCatalogue = (FrameLayout) findView(R.id.fl_catalogue);
        mFlSimilar = (FrameLayout) findView(R.id.fl_similar);
        mFlRedo = (FrameLayout) findView(R.id.fl_redo);
        // In the online exam component, chapter and similar actions are hidden. When someone
        // else's list is viewed, redo is hidden too, which leaves nothing in the bar.
        if (Component.ONLINE_EXAM == mComponent) {
            //如果组件是在线考试，则隐藏章节、相似题
            mFlCatalogue.setVisibility(View.GONE);
            mFlSimilar.setVisibility(View.GONE);
            if (!isShowSelf()) {
                //如果是别人的错题列表（教师查看学生），则隐藏重做按钮
                mFlRedo.setVisibility(View.GONE);
                // The emptied bar is shrunk to one pixel high instead of being hidden, so it no
                // longer takes space.
                ViewGroup.LayoutParams layoutParams = mLlBottomBar.getLayoutParams();
                layoutParams.height = 1;
                mLlBottomBar.setLayoutParams(layoutParams);
            }
            return;
        }
        // Other components keep the catalogue button for any viewer, but only the owner gets
        // similar and redo.
        if (!isShowSelf()) {
            mFlSimilar.setVisibility(View.GONE);
            mFlRedo.setVisibility(View.GONE);
        }
    }

    private void initEvents() {
        mBtnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mBtnHeaderChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onReasonAnalysisBtnClick();
            }
        });
        mBtnHeaderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog gets the current filter values and the component name, or ""
                // without a component. Its result comes back as the refresh-filter-condition bus
                // event.
                ExamPlayerViewUtil.safeShowDialogFragment(getActivity().getSupportFragmentManager(),
                        new ExamPlayerViewUtil.IDialogBuilder<DialogFragment>() {
                            @Override
                            public DialogFragment build() {
                                String component = "";
                                if (mComponent != null) {
                                    component = mComponent.getName();
                                }
                                return WqFilterDialog.newInstance(mIsMastered, mIsMarkKey,
                                        mSelectedQuestionTypeTags, mSelectedWrongReasonTags, component,
                                        mStartTime, mEndTime, mUserId);
                            }
                        }, WqFilterDialog.TAG);
            }
        });
        mFlCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCatalogueBtnClick();
            }
        });

        mSwipeRefreshLayoutPlus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always reloads from the first page.
                mPresenter.loadLeastWqList();
            }
        });
        mRecyclerViewLoadMoreUtil.setOnLoadMoreListener(new RecyclerViewLoadMoreUtil.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMoreData();
            }
        });
        mFlSimilar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSimilarBtnClick();
            }
        });
        mFlRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onWrongRedoBtnClick();
            }
        });
        mWrongQuestionsIntermediary.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a copy of the loaded list and the tapped row's position, which the row
                // view holds as its tag.
                mPresenter.onListItemClick(getWrongQuestions(), (Integer) v.getTag());
            }
        });
        // One listener serves both tabs. setSortType must run first so mSortType matches the
        // tapped tab before getSortParams reads it. The spinner is shown before the reload starts.
        View.OnClickListener sortListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortType(v);
                setRefreshing(true);
                mPresenter.setSortParams(getSortParams(mSortType));
                mPresenter.loadLeastWqList();
            }
        };
        mLlSortLatest.setOnClickListener(sortListener);
        mLlSortMost.setOnClickListener(sortListener);
    }

    /**
     * Clears all four selected states, then selects the tapped tab. An id other than the two tabs
     * leaves nothing selected and keeps mSortType unchanged.
     */
    private void setSortType(View v) {
        mIvSortLatest.setSelected(false);
        mTvSortLatest.setSelected(false);
        mIvSortMost.setSelected(false);
        mTvSortMost.setSelected(false);
        switch (v.getId()) {
            case R.id.ll_sort_latest:
                mSortType = SORT_BY_TIME;
                mIvSortLatest.setSelected(true);
                mTvSortLatest.setSelected(true);
                break;
            case R.id.ll_sort_most:
                mSortType = SORT_BY_COUNT;
                mIvSortMost.setSelected(true);
                mTvSortMost.setSelected(true);
                break;
        }
    }

    @Override
    public void showLatestWqList(List<WrongQuestion> wrongQuestions) {
        // Replaces the whole list and jumps back to the top, as after a refresh, sort or filter
        // change.
        mWrongQuestionsIntermediary.setItems(wrongQuestions);
        mRecyclerViewHeaderFooterAdapter.notifyDataSetChanged();
        mRvQuestions.scrollToPosition(0);
    }

    @Override
    public void showMoreWrongQuestions(List<WrongQuestion> wrongQuestions) {
        // Appends a loaded page and keeps the scroll position, unlike showLatestWqList.
        mWrongQuestionsIntermediary.addItems(wrongQuestions);
        mRecyclerViewHeaderFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the loaded questions in the intermediary, not the header or footer rows of
        // the wrapping adapter.
        return mWrongQuestionsIntermediary.getItemCount();
    }

    @Override
    public void setRecyclerViewBottomState(int state) {
        mRecyclerViewLoadMoreUtil.setBottomState(state);
    }

    @Override
    public void setLoadingIndicator(boolean showLoading) {
        if(showLoading){
            mViewLoadingAndTip.showLoadingView();
        }else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayoutPlus.setRefreshing(refreshing);
    }

    @Override
    public void showErrorIndicator(String msg) {
        // Retry calls start again, as at the end of afterCreate. The null check covers a failure
        // shown before the presenter exists.
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            mViewLoadingAndTip.showEmpty();
        } else {
            // Hiding the empty state goes through the same dismiss call used by
            // setLoadingIndicator(false).
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showToastMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void showToastMessage(int id) {
        showMessage(id);
    }

    @Override
    public void showProgressDialog(boolean visible) {
        if(visible){
            // The shared progress dialog is shown through the safe-show helper, under
            // ProgressDialog.TAG.
            ExamPlayerViewUtil.safeShowDialogFragment(getActivity().getSupportFragmentManager(),
                    new ExamPlayerViewUtil.IDialogBuilder<DialogFragment>() {
                        @Override
                        public DialogFragment build() {
                            return mProgressDialog;
                        }
                    }, ProgressDialog.TAG);
        }else{
            // Dismisses the shared dialog directly, without the helper.
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void jumpToWrongRedo(UserExamSession userExamSession) {
        // A null session is ignored and nothing opens. The redo path uses response type 0, while
        // jumpToSimilarDo uses 1 with the same session id.
        if (userExamSession != null) {
            WqResponseContainerActivity.launch(getContext(), new WqResponseContainerConfig.Builder()
                    .setSessionId(userExamSession.getUserExamSessionId())
                    .setResponseType(0)
                    .build());
        }
    }

    @Override
    public void jumpToSimilarDo(UserExamSession userExamSession) {
        if (userExamSession != null) {
            WqResponseContainerActivity.launch(getContext(), new WqResponseContainerConfig.Builder()
                    .setSessionId(userExamSession.getUserExamSessionId())
                    .setResponseType(1)
                    .build());
        }
    }

    @Override
    public void showCatalogueDialog(final TagParam tagParam, final TagParam selectedParam) {
        // Shows the catalogue dialog for the given tag and current chapter. The chosen chapter
        // comes back as the refresh-filter-catalogue event.
        ExamPlayerViewUtil.safeShowDialogFragment(getActivity().getSupportFragmentManager(),
                new ExamPlayerViewUtil.IDialogBuilder<DialogFragment>() {
                    @Override
                    public DialogFragment build() {
                        return WqCatalogueDialog.newInstance(tagParam, selectedParam);
                    }
                }, WqCatalogueDialog.TAG);
    }

    @Override
    public void showReasonAnalysisActivity(ArrayList<TagParam> idParam,
                                           ArrayList<TagParam> questionTypeParam,
                                           ArrayList<TagParam> wrongReasonParam,
                                           TagParam masterParam, TagParam markKeyParam,
                                           TagParam chapterParam, String title) {
        // Adds mUserId, so the analysis covers the same user as this list.
        ReasonAnalysisActivity.launch(getContext(), idParam, questionTypeParam, wrongReasonParam,
                masterParam, markKeyParam, chapterParam, title, mUserId);
    }

    @Override
    public void showWrongQuestionDetail(ArrayList<WrongQuestion> wrongQuestions, int currentIndex, int total, WrongQuestionConfig config) {
        // Adds the component name, "" when none, and mUserId, so the detail screen keeps the same
        // context as this list.
        WqDetailContainerActivity.launch(getContext(), wrongQuestions, currentIndex, getComponent(), total, config, mUserId);
    }

    @Override
    public ArrayList<WrongQuestion> getWrongQuestions() {
        // Copies into a new ArrayList, so the callers get their own list, and a null from the
        // intermediary becomes an empty list.
        List<WrongQuestion> wrongQuestions = mWrongQuestionsIntermediary.getWrongQuestions();
        ArrayList<WrongQuestion> newWrongQuestions = new ArrayList<>();

        if (wrongQuestions != null) {
            newWrongQuestions.addAll(wrongQuestions);
        }
        return newWrongQuestions;
    }

    @Override
    public void showMaterialChoiceDialog(int mCurrent) {
        // The popup only exists when there are two or more materials, so with fewer this does
        // nothing and the shade stays hidden.
        if (mTeachingMaterialPopWindow != null) {
            mVShade.setVisibility(View.VISIBLE);
            mTeachingMaterialPopWindow.setCurrentIndex(mCurrent);
            mTeachingMaterialPopWindow.showAsDropDown(mRlMaterial);
        }
    }

    @Override
    public void onStop() {
        // Unsubscribes the presenter when the fragment stops.
        super.onStop();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private String getComponent() {
        return mComponent != null ? mComponent.getName() : "";
    }

    @ReceiveEvents(name = "ele_exp_wq_event_dismiss_progress_dialog")
    private void onProgressDialogDismiss () {
        // Clears the sticky event of this name before acting, then unsubscribes the presenter.
        EventBus.clearStickyEvents("ele_exp_wq_event_dismiss_progress_dialog");
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @ReceiveEvents(name = "ele_exp_wq_event_refresh_filter_condition")
    private void onRefreshFilterConditions(FilterConditions filterConditions) {
        // Keeps the new filter values here as well, so the filter dialog reopens with them, then
        // sends them to the presenter and reloads from page one with the spinner shown.
        mIsMastered = filterConditions.getMastered();
        mIsMarkKey = filterConditions.getMarkKey();
        mSelectedQuestionTypeTags = filterConditions.getSelectedQuestionTypeTags();
        mSelectedWrongReasonTags = filterConditions.getSelectedWrongReasonTags();
        mStartTime = filterConditions.getStartTime();
        mEndTime = filterConditions.getEndTime();
        mPresenter.setConditions(mIsMastered, mIsMarkKey, mSelectedQuestionTypeTags,
                mSelectedWrongReasonTags, mStartTime, mEndTime);
        setRefreshing(true);
        mPresenter.loadLeastWqList();
    }

    @ReceiveEvents(name = "ele_exp_wq_event_refresh_filter_catalogue")
    private void onRefreshFilterCatalogue(TagParam chapterParam) {
        // Stores the chapter, then hands it to the presenter before the reload, so the new list
        // uses it.
        mChapterParam = chapterParam;
        mPresenter.setChapterParam(chapterParam);
        setRefreshing(true);
        mPresenter.loadLeastWqList();
    }

    /**
     * Builds the sort list from the tab type. Time sort gives [update_time desc]; count sort gives
     * [wrong_times desc]; any other type, such as the comprehensive default, gives both, with
     * update_time first.
     */
    private List<SortParam> getSortParams(String type) {
        //第一个参数为排序标签，第二个为排序值
        List<SortParam> sortParams = new ArrayList<>(2);

        SortParam sortByTime = new SortParam("update_time", "desc");
        SortParam sortByCount = new SortParam("wrong_times", "desc");
        switch (type) {
            case SORT_BY_TIME:
                sortParams.add(sortByTime);
                break;
            case SORT_BY_COUNT:
                sortParams.add(sortByCount);
                break;
            default:
                sortParams.add(sortByTime);
                sortParams.add(sortByCount);
                break;
        }
        return sortParams;
    }

}
