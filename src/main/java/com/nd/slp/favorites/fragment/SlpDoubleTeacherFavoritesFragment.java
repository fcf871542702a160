/*
 * Shows a paged list of double-teacher favorites, filtered by course and by the search text.
 * requestData reads the view model's current course and the search model's text and asks the
 * service for PAGE_SIZE items at the given offset. The work runs on an IO thread, and the result
 * is merged into the view model's list on the main thread. afterCreate fills the course filter
 * with an "all" entry first and then loads the first page. onFilterClick builds a popup bound to
 * the same view model the first time it is needed, and any non-silent reload closes that popup.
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
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.network.SlpFavoritesService;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;
import com.nd.slp.favorites.network.bean.DoubleTeacherFavoriteBean;
import com.nd.slp.favorites.network.bean.ListEntity;
import com.nd.slp.favorites.util.CmpJumpUtil;
import com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SlpDoubleTeacherFavoritesFragment extends SlpFavoritesFragment<DoubleTeacherFavoritesVM> {
    /**
     * Items asked for per request; the base class's loadMore passes the current list size as the
     * next offset.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Built on the first filter click and reused after that; it stays null until then, and
     * onClickFilterCancel checks for that.
     */
    private PopupWindow mFilterPopuWindow;

    @Override
    protected DoubleTeacherFavoritesVM createViewModel() {
        return new DoubleTeacherFavoritesVM();
    }

    @Override
    public void requestData(final int offset, final boolean isSilence) {
        // Silent calls (pull-to-refresh, load-more) keep the current screen; a non-silent call
        // shows the full loading state and closes an open filter popup.
        if (!isSilence) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            onClickFilterCancel();
        }
        // A null course code means no course filter; the "all" entry built in initFilterData
        // carries a null code.
        String courseCode = null;
        if (mViewModel.currentCourse.get() != null) {
            courseCode = mViewModel.currentCourse.get().getCode();
        }
        String keyword = mSearchModel.getSearchText();
        Observable<ListEntity<DoubleTeacherFavoriteBean>> observable = RequestClient
                .buildService(getActivity(), SlpFavoritesService.class)
                .favoritesDoubleTeacher(courseCode, keyword, offset, PAGE_SIZE);
        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // view model and loading state are only touched from the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListEntity<DoubleTeacherFavoriteBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes call loadover, which stops the swipe spinner and removes
                        // the load-more footer.
                        loadover();

                        String errorCode = SdpErrorCodeUtil.getSdpNativeCode(e);
                        Log.e(TAG, errorCode);
                        // A failed first page replaces the screen with the error state, whose
                        // retry reloads offset 0; a failed later page keeps the items already
                        // loaded and only shows a toast, with a separate message when the network
                        // is off.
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

                    @Override
                    public void onNext(ListEntity<DoubleTeacherFavoriteBean> listEntity) {
                        loadover();
                        // FINISHED is set first and may be replaced by ERROR or EMPTY below.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        if (listEntity == null) {
                            if (offset == 0) {
                                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                            } else {
                                showToast(getString(R.string.slp_fav_load_data_failure));
                            }
                        } else {
                            // Drops late responses. If the list already holds 20 items and a
                            // response for offset 10 arrives, 20 > 10, so it returns without
                            // appending duplicates.
                            if (offset != 0) {
                                if (listEntity.getItems() != null &&
                                        mViewModel.list != null) {
                                    int size = mViewModel.list.size();
                                    if (size > offset) {
                                        return;
                                    }
                                }
                            }
                            // An offset at or past the server total means nothing is left. For
                            // example, with total 20 and offset 20, only the "no more data" toast
                            // is shown and the list is unchanged.
                            if (offset != 0 && offset >= listEntity.getTotal()) {
                                showToast(R.string.slp_favorites_no_more_data);
                            } else {
                                // The first page replaces the list contents; later pages are
                                // appended.
                                if (offset == 0) {
                                    mViewModel.getListInstance().clear();
                                }
                                List<DoubleTeacherFavoriteBean> list = listEntity.getItems();
                                if (list != null) {
                                    // Removes null entries in place; i-- makes the loop recheck
                                    // the index that the next element has shifted into.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i) == null) {
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                    mViewModel.getListInstance().addAll(list);
                                }
                                mViewModel.total.set(listEntity.getTotal());
                                // EMPTY is shown only when the server reports a total of zero for
                                // the first page.
                                if (offset == 0 && listEntity.getTotal() == 0) {
                                    mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing until the popup has been created.
     */
    public void onClickFilterCancel() {
        if (mFilterPopuWindow != null) {
            mFilterPopuWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseFavoriteResponse item) {
        // Other response types are ignored; a double-teacher item opens the teacher detail page
        // with its id.
        if (item instanceof DoubleTeacherFavoriteBean) {
            DoubleTeacherFavoriteBean bean = (DoubleTeacherFavoriteBean) item;
            CmpJumpUtil.goTeacherDetail(getActivity(), bean.getId());
        }
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        super.afterCreate(view, savedInstanceState);
        // The course list is filled before the first request.
        initFilterData();
        requestData(0, false);
    }

    /**
     * Loads the user's courses, inserts an "all" entry with a null code at index 0 and passes it
     * to checkCourse.
     */
    private void initFilterData() {
        List<CommonCodeItemBean> courseItems = UserInfoBiz.getInstance().getAllCourses();
        mViewModel.courses.addAll(courseItems);
        CommonCodeItemBean bean = new CommonCodeItemBean();
        bean.setCode(null);
        bean.setName(getString(R.string.slp_favorite_filter_type_all));
        mViewModel.courses.add(0, bean);
        mViewModel.checkCourse(bean);
    }

    @Override
    public void onFilterClick() {
        if (mFilterPopuWindow == null) {
            // The flow layout is forced to the full screen width so the course entries wrap across
            // the whole screen.
            View popMenu = LayoutInflater.from(getActivity()).inflate(R.layout.popuwin_slp_favorites_filter_double_tea, null, false);
            FlowLayout flowLayout = (FlowLayout) popMenu.findViewById(R.id.fl_course);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            flowLayout.setLayoutParams(params);
            // The popup is bound to the same view model, so a choice made in it changes mViewModel
            // directly.
            ViewDataBinding binding = DataBindingUtil.bind(popMenu);
            binding.setVariable(BR.viewModel, mViewModel);
            mFilterPopuWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable plus focusable and outside-touchable settings let taps outside
            // the popup close it.
            mFilterPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPopuWindow.setFocusable(true);
            mFilterPopuWindow.setOutsideTouchable(true);
            mFilterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Clears the expanded flag however the popup is closed.
                    mViewModel.isFilterExpand.set(false);
                }
            });
        }
        // Shown below the anchor view on every click; the expanded flag is set after showing.
        mFilterPopuWindow.showAsDropDown(findViewById(R.id.anchor));
        mViewModel.isFilterExpand.set(true);
    }
}
