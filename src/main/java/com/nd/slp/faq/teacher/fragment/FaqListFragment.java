/*
 * Shows an FAQ question list with pull-to-refresh, loading on reaching the last item, and three
 * drop-down filters (status, area and grade) above it. A search keyword or a filter change goes
 * through refreshByFilter. It compares the new values with the last ones sent, kept in mKeyword,
 * mStatus, mGrade and mAreaCodes, and asks FaqListPresenter for data only when something differs.
 * loading and loadOver switch the swipe spinner, the list footer and the host activity's progress
 * bar on and off. Each popup is built on its first click and reused afterwards; while it is open,
 * backgroundAlpha dims the window and its showing flag is copied into FaqQuestionFilterModel.
 */
package com.nd.slp.faq.teacher.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingFragment;
import com.nd.slp.faq.databinding.FragmentFaqListTeacherBinding;
import com.nd.slp.faq.teacher.adapter.FaqCenterFilterAdapter;
import com.nd.slp.faq.teacher.presenter.FaqListPresenter;
import com.nd.slp.faq.teacher.vm.FaqCenterFilter;
import com.nd.slp.faq.teacher.vm.FaqListViewModel;
import com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel;

public class FaqListFragment extends BaseDatabindingFragment<FaqListViewModel, FaqListFragment, FaqListPresenter> {
    private RecyclerViewExt mRecyclerViewExt;
    private PopupWindow mQuestionStateFilter;
    private PopupWindow mAreaFilter;
    private PopupWindow mGradeFilter;
    /**
     * Created in afterCreate and null until then. It holds the selected status, grade and areas
     * and supplies the codes passed to the presenter.
     */
    public FaqQuestionFilterModel mQuestionFilterModel;
    private LinearLayout mLlFilter;
    /**
     * Keyword and filter codes of the last request actually sent. refreshByFilter compares new
     * values against these fields to skip repeat requests.
     */
    private String mKeyword;
    private String mStatus;
    private String mGrade;
    private String mAreaCodes;
    /**
     * Read from the fragment arguments in afterCreate and handed out through getmStatusFiler.
     */
    private ObservableField<FaqCenterFilter> mStatusFiler;
    /**
     * The status the list starts on. afterCreate preselects it in the filter model and also seeds
     * mStatus with it, so the model and the last-sent state agree from the start.
     */
    public static final String DEFAULT_FAQ_STATUS_CODE = "unresolved";
    private FragmentFaqListTeacherBinding mBinding;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public ObservableField<FaqCenterFilter> getmStatusFiler() {
        return mStatusFiler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_list_teacher;
    }

    /**
     * Puts both values into the argument Bundle under the keys that afterCreate reads back. The
     * ObservableField goes in through putSerializable, which works because that type is
     * Serializable.
     */
    public static FaqListFragment newInstance(String questionType, ObservableField<FaqCenterFilter> statusFiler) {
        FaqListFragment faqListFragment = new FaqListFragment();
        Bundle data = new Bundle();
        data.putSerializable("KEY_FAQ_QUESTION_TYPE", questionType);
        data.putSerializable("KEY_FAQ_CENTER_STATUS_TYPE", statusFiler);
        faqListFragment.setArguments(data);
        return faqListFragment;
    }

    /**
     * Keeps the current status, grade and area selections and swaps in only the keyword. It reads
     * mQuestionFilterModel, so it must not be called before afterCreate has run.
     */
    public void refreshBySearch(String query) {
        refreshByFilter(query, mQuestionFilterModel.getSelectStatusCode(),
                mQuestionFilterModel.getSelectedGradeCode(),
                mQuestionFilterModel.getSelectAreaCodes());
    }

    // Reloads the list only when the keyword or one of the filters changed
    private void refreshByFilter(String query, String status, String grade, String areaCodes) {
        // && binds tighter than ||, so each filter clause reads "not equal by equals and not the
        // same reference". Two nulls therefore count as unchanged, and null against a value counts
        // as changed. The keyword clause has no such guard, so a null query reloads every time.
        // Example: query "math" sent twice with status "unresolved", grade null and areas null
        // both times; the second call sends nothing.
        if (query == null || !query.equals(mKeyword)
                || (status == null || !status.equals(mStatus)) && status != mStatus
                || (grade == null || !grade.equals(mGrade)) && grade != mGrade
                || (areaCodes == null || !areaCodes.equals(mAreaCodes)) && areaCodes != mAreaCodes) {
            // The cache is updated before the request is issued, so an identical call made while
            // this one is in flight is skipped.
            mKeyword = query;
            mStatus = status;
            mGrade = grade;
            mAreaCodes = areaCodes;
            loading();
            mPresenter.requestData(0, mKeyword, mStatus, mGrade, mAreaCodes);
        }
    }

    @Override
    protected void afterCreate(View newContentView, Bundle savedInstanceState) {
        // getBinding only finds a binding for a root view that was inflated through data binding,
        // so the layout from getLayoutId has to be inflated that way before this point.
        mBinding = (FragmentFaqListTeacherBinding) DataBindingUtil.getBinding(mContentView);
        mBinding.setFragment(this);
        mQuestionFilterModel = new FaqQuestionFilterModel(getActivity());
        // Preselects the default status in the model, so the status popup opens with it checked.
        mQuestionFilterModel.setSelectStatus(mQuestionFilterModel.getQuestionStatusByCode(DEFAULT_FAQ_STATUS_CODE));
        mBinding.setQuestionFilterModel(mQuestionFilterModel);
        String faqQuestionType = getArguments().getString("KEY_FAQ_QUESTION_TYPE", null);
        // Unchecked cast of the value that newInstance stored under this key.
        mStatusFiler = (ObservableField<FaqCenterFilter>) getArguments().getSerializable("KEY_FAQ_CENTER_STATUS_TYPE");
        // Seeds the last-sent state with the defaults, so the first refreshByFilter call compares
        // against these values.
        mKeyword = "";
        mStatus = DEFAULT_FAQ_STATUS_CODE;
        mGrade = "";
        mAreaCodes = "";
        mPresenter.init(faqQuestionType);
        mLlFilter = (LinearLayout) findViewById(R.id.ll_filter);
        mRecyclerViewExt = (RecyclerViewExt) findViewById(R.id.recycleViewExt);
        mRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Only a RecyclerViewExtAdapter has a footer; any other adapter type is left
                // alone.
                if (mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(int position) {
                // Waits 100 ms on a background thread, then posts refreshData to the UI thread. If
                // the fragment has been detached by then, getActivity returns null and this load
                // is skipped.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.refreshData();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // Pull-to-refresh reads the filter codes live from the model instead of the cached fields
        // and does not update the cache. It also skips loading(), so only the swipe spinner is
        // shown.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestData(0, mKeyword,
                mQuestionFilterModel.getSelectStatusCode(),
                mQuestionFilterModel.getSelectedGradeCode(),
                mQuestionFilterModel.getSelectAreaCodes()));
    }

    /**
     * Ends every loading indicator: it stops the swipe spinner, removes the footer when the
     * adapter has one, and hides the activity's progress bar. The null checks let it run before
     * afterCreate has found the views. The host activity must be a BasePActivity, or the cast
     * throws.
     */
    public void loadOver() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        if (mRecyclerViewExt != null && mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
            ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).removeFooterView();
        }
        ((BasePActivity) getViewActivity()).dismissProgressBarLoading();
    }

    /**
     * Clears the old indicator state through loadOver first, so a spinner or footer left from an
     * earlier load does not stay on screen next to the progress bar.
     */
    public void loading() {
        loadOver();
        ((BasePActivity) getViewActivity()).showProgressBarLoading();
    }

    @Override
    protected FaqListPresenter createPresenter() {
        return new FaqListPresenter();
    }

    /**
     * Picking a status stores it in the model, runs refreshByFilter with the current keyword, and
     * then closes the popup.
     */
    public void onQuestionStateFilterClick() {
        if (mQuestionStateFilter == null) {
            mQuestionStateFilter = new PopupWindow();
            View contentView = View.inflate(getActivity(), R.layout.slp_faq_layout_center_filter, null);
            GridView gvStatus = (GridView) contentView.findViewById(R.id.gv_filter);
            FaqCenterFilterAdapter adapter = new FaqCenterFilterAdapter(mQuestionFilterModel.getStatusNames());
            gvStatus.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gvStatus.setAdapter(adapter);
            gvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mQuestionFilterModel.setSelectQuestionStatus(position);
                    refreshByFilter(mKeyword, mQuestionFilterModel.getSelectStatusCode(),
                            mQuestionFilterModel.getSelectedGradeCode(),
                            mQuestionFilterModel.getSelectAreaCodes());
                    mQuestionStateFilter.dismiss();
                }
            });
            // Checks the model's current status in the grid. This runs only when the popup is
            // first built; later openings keep whatever the grid already has checked.
            gvStatus.setItemChecked(mQuestionFilterModel.getSelectPosition(), true);
            mQuestionStateFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs as the popup closes, refreshing the model's flag from isShowing and
                    // restoring full window alpha.
                    mQuestionFilterModel.setQuestionStateFilterShowing(isQuestionStateFilterShowing());
                    backgroundAlpha(1);
                }
            });
            mQuestionStateFilter.setContentView(contentView);
            mQuestionStateFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mQuestionStateFilter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // With these flags and the transparent background drawable set below, a touch outside
            // the popup closes it.
            mQuestionStateFilter.setFocusable(true);
            mQuestionStateFilter.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mQuestionStateFilter.setBackgroundDrawable(dw);
        }
        mQuestionStateFilter.showAsDropDown(mLlFilter);
        backgroundAlpha(0.9f);
        // Updated after showAsDropDown, so the model receives the popup's new showing state.
        mQuestionFilterModel.setQuestionStateFilterShowing(isQuestionStateFilterShowing());
    }

    public boolean isQuestionStateFilterShowing() {
        return mQuestionStateFilter == null ? false : mQuestionStateFilter.isShowing();
    }

    public void onAreaFilterClick() {
        if (mAreaFilter == null) {
            mAreaFilter = new PopupWindow();
            View contentView = View.inflate(getActivity(), R.layout.slp_faq_layout_center_filter, null);
            GridView gvArea = (GridView) contentView.findViewById(R.id.gv_filter);
            FaqCenterFilterAdapter adapter = new FaqCenterFilterAdapter(mQuestionFilterModel.getFilterAreasName());
            // Areas allow several selections, so unlike status and grade nothing reloads on click.
            // The checked set is read and applied only when this popup is dismissed.
            gvArea.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
            gvArea.setAdapter(adapter);
            mAreaFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // getCheckedItemPositions returns the grid's checked rows as a
                    // SparseBooleanArray. The model stores them, and getSelectAreaCodes then
                    // supplies the codes for the refresh.
                    mQuestionFilterModel.setSelectAreaPositions(gvArea.getCheckedItemPositions());
                    // Closing the popup without changing any ticks yields the same area codes, so
                    // refreshByFilter sends nothing as long as the model returns the same string.
                    refreshByFilter(mKeyword, mQuestionFilterModel.getSelectStatusCode(),
                            mQuestionFilterModel.getSelectedGradeCode(),
                            mQuestionFilterModel.getSelectAreaCodes());
                    mQuestionFilterModel.setAreaFilterShowing(isAreaFilterShowing());
                    backgroundAlpha(1);
                }
            });
            mAreaFilter.setContentView(contentView);
            mAreaFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mAreaFilter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mAreaFilter.setFocusable(true);
            mAreaFilter.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mAreaFilter.setBackgroundDrawable(dw);
        }
        mAreaFilter.showAsDropDown(mLlFilter);
        backgroundAlpha(0.9f);
        mQuestionFilterModel.setAreaFilterShowing(isAreaFilterShowing());
    }

    public boolean isAreaFilterShowing() {
        return mAreaFilter == null ? false : mAreaFilter.isShowing();
    }

    /**
     * Works the same way as the status popup, with single choice, but with the model's grade list
     * and grade position.
     */
    public void onGradeFilterClick() {
        if (mGradeFilter == null) {
            mGradeFilter = new PopupWindow();
            View contentView = View.inflate(getActivity(), R.layout.slp_faq_layout_center_filter, null);
            GridView gvGrade = (GridView) contentView.findViewById(R.id.gv_filter);
            FaqCenterFilterAdapter adapter = new FaqCenterFilterAdapter(mQuestionFilterModel.getFilterGradesName());
            gvGrade.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gvGrade.setAdapter(adapter);
            gvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mQuestionFilterModel.setSelectGradePosition(position);
                    refreshByFilter(mKeyword, mQuestionFilterModel.getSelectStatusCode(),
                            mQuestionFilterModel.getSelectedGradeCode(),
                            mQuestionFilterModel.getSelectAreaCodes());
                    mGradeFilter.dismiss();
                }
            });
            // Applied only when the popup is built; after that the grid keeps its own checked row.
            gvGrade.setItemChecked(mQuestionFilterModel.getSelectGradePosition(), true);
            mGradeFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mQuestionFilterModel.setGradeFilterShowing(isGradeFilterShowing());
                    backgroundAlpha(1);
                }
            });
            mGradeFilter.setContentView(contentView);
            mGradeFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mGradeFilter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mGradeFilter.setFocusable(true);
            mGradeFilter.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mGradeFilter.setBackgroundDrawable(dw);
        }
        mGradeFilter.showAsDropDown(mLlFilter);
        backgroundAlpha(0.9f);
        mQuestionFilterModel.setGradeFilterShowing(isGradeFilterShowing());
    }

    public boolean isGradeFilterShowing() {
        return mGradeFilter == null ? false : mGradeFilter.isShowing();
    }

    /**
     * Changes the alpha of the whole activity window: 0.9 while a popup is open, 1 after it
     * closes. FLAG_DIM_BEHIND is added on every call and stays set when alpha goes back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
