/*
 * Shows the user's favorited exam reports in a paged list that can be filtered by report type,
 * course and search text, fetching 10 items per request. After the view is created, the filter
 * choices are placed in the shared view model first, and then the system config is loaded. Only
 * when that config load succeeds is the first page requested. Each request reads the current
 * selections from the view model and either replaces the list (offset 0) or appends to it. The
 * filter popup is built on first use and bound to the same view model, so choices made in it
 * become the values that later requests read.
 */
package com.nd.slp.favorites.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.network.SlpFavoritesServiceV11;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;
import com.nd.slp.favorites.network.bean.ListEntity;
import com.nd.slp.favorites.network.bean.ReportFavorites;
import com.nd.slp.favorites.util.CmpJumpUtil;
import com.nd.slp.favorites.vm.ReportFavoritesViewModel;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 测试收藏的Fragment
 */
public class SlpReportFavoritesFragment extends SlpFavoritesFragment<ReportFavoritesViewModel> {

    /**
     * A report with this status is ignored when clicked, so no navigation happens for it.
     */
    private static final String EXAM_STATUS_UNSTART = "Unstart";
    /**
     * Sent as the limit of every list request; the offset passed to requestData is sent unchanged
     * alongside it.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Null until the first onFilterClick, then reused; onClickFilterCancel checks for null so it
     * can run before the popup exists.
     */
    private PopupWindow mFilterPopuWindow;

    public SlpReportFavoritesFragment() {
        // Required empty public constructor
    }

    public static SlpReportFavoritesFragment newInstance() {
        SlpReportFavoritesFragment fragment = new SlpReportFavoritesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override protected ReportFavoritesViewModel createViewModel() {
        return new ReportFavoritesViewModel();
    }

    /**
     * An offset of 0 means the first page: the list is replaced and failures switch the whole
     * screen to the error state. Any other offset appends, and failures only show a toast. When
     * isSilence is true, both the loading state and the popup dismissal are skipped.
     */
    @Override public void requestData(final int offset, boolean isSilence) {
        if (!isSilence) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            onClickFilterCancel();
        }

        // A null selection sends a null code; the "all" course entry added in initFilterData has a
        // null code, so choosing it also sends null.
        String reportType = null;
        if (mViewModel.currentReportType.get() != null) {
            reportType = mViewModel.currentReportType.get().getCode();
        }

        String course = null;
        if (mViewModel.currentCourse.get() != null) {
            course = mViewModel.currentCourse.get().getCode();
        }

        Observable<ListEntity<ReportFavorites>> ob;
        ob = RequestClient.buildService(getActivity(), SlpFavoritesServiceV11.class)
                              .queryReports(reportType, course, mSearchModel.getSearchText(), offset,
                                  PAGE_SIZE);

        RequestClient.ioToMainThread(ob, new Subscriber<ListEntity<ReportFavorites>>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                loadover();
                String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                Log.e(TAG, errorCode);
                // On the first page nothing is on screen yet, so an error state replaces it; on
                // later pages the loaded items stay and a toast tells network loss apart from
                // other failures.
                if (offset == 0) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                } else {
                    if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                        showToast(getString(R.string.network_invalid));
                    } else {
                        showToast(getString(R.string.slp_fav_load_data_failure));
                    }
                }
            }

            @Override public void onNext(ListEntity<ReportFavorites> listEntity) {
                loadover();
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                // A null body counts as a failure, handled the same way as onError, even though
                // FINISHED was already set just above.
                if (listEntity == null) {
                    if (offset == 0) {
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    } else {
                        showToast(getString(R.string.slp_fav_load_data_failure));
                    }
                    return;
                }
                // Drops a late appended page when the list already holds more items than this
                // offset; e.g. with 15 items loaded, a response for offset 10 returns here, but
                // with exactly 10 loaded it goes on.
                if (offset != 0 && listEntity.getItems() != null) {
                    if (mViewModel.list != null) {
                        int size = mViewModel.list.size();
                        if (size > offset) {
                            return;
                        }
                    }
                }
                // Once the offset reaches the server total there is nothing to add; e.g. total 20
                // and offset 20 only shows the no-more-data toast and leaves the list as it is.
                if (offset != 0 && offset >= listEntity.getTotal()) {
                    showToast(R.string.slp_favorites_no_more_data);
                } else {
                    if (offset == 0) {
                        mViewModel.getListInstance().clear();
                    }
                    List<ReportFavorites> list = listEntity.getItems();
                    if (list != null) {
                        // Removes null entries from the response list in place; the i-- keeps the
                        // index on the element that shifted into the removed slot, so consecutive
                        // nulls are all caught.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) == null) {
                                list.remove(i);
                                i--;
                            }
                        }
                        mViewModel.getListInstance().addAll(list);
                    }

                    mViewModel.total.set(listEntity.getTotal());

                    // EMPTY overrides the FINISHED state set earlier, but only for a first page
                    // whose total is 0.
                    if (offset == 0 && listEntity.getTotal() == 0) {
                        mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                    }
                }
            }
        });

    }

    /**
     * Filter data must exist before initSystemConfig, because its success callback calls
     * requestData, which reads the current selections.
     */
    @Override protected void afterCreate(View view, Bundle savedInstanceState) {
        super.afterCreate(view, savedInstanceState);
        initFilterData();
        initSystemConfig();
    }

    /**
     * TERMTEST is checked as the default report type. The course list starts with an "all" entry
     * at index 0, which has a null code and is checked by default.
     */
    private void initFilterData() {
        CommonCodeItemBean commonCodeItemBean = new CommonCodeItemBean();
        commonCodeItemBean.setCode("TERMTEST");
        commonCodeItemBean.setName(getString(R.string.slp_favorite_report_type_termtest));
        mViewModel.reportTypes.add(commonCodeItemBean);
        mViewModel.checkReportType(commonCodeItemBean);

        commonCodeItemBean = new CommonCodeItemBean();
        commonCodeItemBean.setCode("UNITTEST");
        commonCodeItemBean.setName(getString(R.string.slp_favorite_report_type_unitest));
        mViewModel.reportTypes.add(commonCodeItemBean);

        commonCodeItemBean = new CommonCodeItemBean();
        commonCodeItemBean.setCode("DAILYTEST");
        commonCodeItemBean.setName(getString(R.string.slp_favorite_report_type_daily));
        mViewModel.reportTypes.add(commonCodeItemBean);

        List<CommonCodeItemBean> courseItems = UserInfoBiz.getInstance().getAllCourses();
        mViewModel.courses.addAll(courseItems);

        commonCodeItemBean = new CommonCodeItemBean();
        commonCodeItemBean.setCode(null);
        commonCodeItemBean.setName(getString(R.string.slp_favorite_filter_type_all));
        mViewModel.courses.add(0, commonCodeItemBean);
        mViewModel.checkCourse(commonCodeItemBean);
    }

    /**
     * Clicks are ignored for null items, items marked invalid, and unstarted exams; any other item
     * navigates using its exam id.
     */
    @Override public void onItemClick(BaseFavoriteResponse item) {
        if (item == null || !item.isIs_valid()) {
            return;
        }
        // The cast assumes that every item in this fragment's list is a ReportFavorites.
        ReportFavorites reportFavorite = ((ReportFavorites) item);
        if (EXAM_STATUS_UNSTART.equals(reportFavorite.getStatus())) {
            return;
        }
        CmpJumpUtil.goExamDispatch(getActivity(), reportFavorite.getExam_id());
    }

    @Override public void onFilterClick() {
        if (mFilterPopuWindow == null) {
            View popMenu = LayoutInflater.from(getActivity()).inflate(R.layout.popuwin_slp_favorites_filter_report, null, false);
            FlowLayout course = (FlowLayout) popMenu.findViewById(R.id.fl_course);
            // Gives the course FlowLayout the full screen width so its items can wrap across the
            // whole row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            course.setLayoutParams(lp);
            ViewDataBinding binding = DataBindingUtil.bind(popMenu);
            binding.setVariable(BR.viewModel, mViewModel);
            mFilterPopuWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent background together with focusable and outside-touchable settings
            // lets a tap outside the popup dismiss it.
            mFilterPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPopuWindow.setFocusable(true);
            mFilterPopuWindow.setOutsideTouchable(true);
            mFilterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mViewModel.isFilterExpand.set(false);
                }
            });
        }

        // Shows the popup below the view with id anchor on every call, then marks the filter as
        // expanded.
        mFilterPopuWindow.showAsDropDown(findViewById(R.id.anchor));
        mViewModel.isFilterExpand.set(true);
    }

    public void onClickFilterCancel() {
        if (mFilterPopuWindow != null) {
            mFilterPopuWindow.dismiss();
        }
    }

    private void initSystemConfig() {
        // The first page is requested only after the config is stored; if loading fails, the
        // screen shows the error state and no list request is made.
        CourseLogoBiz.loadSlpSystemConfig(getActivity(), new CourseLogoBiz.CallBack() {
            @Override
            public void loadBack(SlpSystemConfig config) {
                mViewModel.config = config;
                requestData(0, false);
            }

            @Override public void onError(Throwable throwable) {
                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                    showToast(R.string.network_invalid);
                } else {
                    if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                        showToast(getString(R.string.network_invalid));
                    } else {
                        showToast(getString(R.string.slp_fav_load_data_failure));
                    }
                }
            }
        });
    }
}
