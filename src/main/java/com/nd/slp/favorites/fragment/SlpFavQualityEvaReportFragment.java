/*
 * Shows the user's favorited quality-evaluation reports as a paged list, with a category filter,
 * keyword search, long-press delete or pin, and an edit mode for deleting several items at once.
 * afterCreate wires the binding, adapter and listeners, then fetches the exam modules; on success
 * it builds the filter grid and only then requests the first page. remoteDataFromService fetches
 * one page at a time, and upDateViewModel replaces the list when the offset is 0 and appends
 * otherwise. The adapter's data list and the view model's total, selected count, select-all and
 * edit-mode flags are the shared state that every handler reads and updates. Each request delivers
 * its result on the main thread and is held in one CompositeSubscription, which onDestroy cancels.
 */
package com.nd.slp.favorites.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.utils.ToastUtil;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter;
import com.nd.slp.favorites.base.FavBaseDatabindingFragment;
import com.nd.slp.favorites.databinding.FragmentSlpFavQualityEvaReportBinding;
import com.nd.slp.favorites.network.SlpFavoritesService;
import com.nd.slp.favorites.network.bean.ExamModuleBean;
import com.nd.slp.favorites.network.bean.FavQualityEvaReportItemBean;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.network.bean.FavoritesListBean;
import com.nd.slp.favorites.util.CmpJumpUtil;
import com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel;
import com.nd.slp.favorites.vm.FavQualityEvaReportViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SlpFavQualityEvaReportFragment extends FavBaseDatabindingFragment<FavQualityEvaReportViewModel> {
    private static final String TAG = SlpFavQualityEvaReportFragment.class.getSimpleName();

    /**
     * Page size passed as the limit to qomReports. Offsets for later pages come from the adapter's
     * real item count, so they move forward in steps of whatever each page actually returned.
     */
    private static final int LIMIT = 10;

    /**
     * Category picked in the filter panel but not yet applied. Requests read the view model's
     * filter instead, which only takes this value on confirm or reset. The empty string is the
     * code of the synthetic "all" entry.
     */
    private String mFilterCategory = "";

    /**
     * Last search text that was applied, trimmed. It stays null until the first search change, and
     * it is compared case-insensitively to skip reloads that would return the same results.
     */
    private String mSearchKeywords;

    private FavQualityEvaReportListAdapter mAdapter;

    /**
     * Collects every network subscription so onDestroy can cancel them all together.
     */
    private CompositeSubscription mCompositeSubscription;

    private String stuRoleExt;

    private FragmentSlpFavQualityEvaReportBinding mFragmentSlpFavQualityEvaReportBinding;

    /**
     * Every filter button created by createFilterLayoutBtns. Each one's tag holds its category
     * code, which the reset and click handlers use to repaint the checked and normal backgrounds.
     */
    private final List<TextView> mFilterCategoryViews = new ArrayList<>();

    public SlpFavQualityEvaReportFragment() {
    }

    public static SlpFavQualityEvaReportFragment newInstance() {
        return new SlpFavQualityEvaReportFragment();
    }

    @Override
    protected FavQualityEvaReportViewModel createViewModel() {
        return new FavQualityEvaReportViewModel(getResources());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slp_fav_quality_eva_report;
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        initData();
        bindClickListener();
        getFilterCategorysFromService();
    }

    private void initData() {
        // Recreated when missing or already unsubscribed. In RxJava 1, adding to an unsubscribed
        // composite cancels the new subscription at once, so requests would never deliver.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        if (mFragmentSlpFavQualityEvaReportBinding == null) {
            mFragmentSlpFavQualityEvaReportBinding = (FragmentSlpFavQualityEvaReportBinding) mBinding;
        }

        // Exposes the loading state, this fragment and the view model to the layout's binding
        // expressions. The public onClick* methods below take a View, so the layout can call them.
        mFragmentSlpFavQualityEvaReportBinding.setVariable(BR.loadingState, mCommonLoadingState);
        mFragmentSlpFavQualityEvaReportBinding.setVariable(BR.fragment, SlpFavQualityEvaReportFragment.this);
        mFragmentSlpFavQualityEvaReportBinding.setVariable(BR.viewModel, mViewModel);

        mSearchModel.setHintString(R.string.slp_res_favorite_search_hint);
        mAdapter = new FavQualityEvaReportListAdapter();
        mFragmentSlpFavQualityEvaReportBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFragmentSlpFavQualityEvaReportBinding.myRecyclerViewExt.setAdapter(mAdapter);
    }

    private void bindClickListener() {
        mAdapter.setOnItemClickListener(new FavQualityEvaReportListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View view, final FavQualityEvaReportItemViewModel model) {
                // Taps open the exam only outside edit mode. In edit mode, selection goes through
                // onClickSelect.
                if (!mViewModel.isEditMode()) {
                    FavQualityEvaReportItemBean bean = model.getItemBean();
                    if (bean != null) {
                        CmpJumpUtil.goQomExam(getActivity(), bean.getExam_id(),
                                bean.getExam_status(), bean.getPaper_id(), bean.getSession_id(), bean.getFavorite_id());
                    }
                }
            }

            @Override
            public boolean onLongClickItem(View view, final FavQualityEvaReportItemViewModel model) {
                // Builds the long-press menu. Index 0 is always delete. Index 1 is "cancel top"
                // for a pinned item, or "set top" only if the item is valid, so an unpinned
                // invalid item gets a single-entry menu and index 1 cannot occur. The click
                // handler depends on this order.
                if (!mViewModel.isEditMode()) {
                    List<String> items = new ArrayList<>(2);
                    items.add(getString(R.string.slp_fav_edit_delete_btn));
                    if (model.isTop()) {
                        items.add(getString(R.string.slp_favorite_cancel_top));
                    } else if (model.isValid()) {
                        items.add(getString(R.string.slp_favorite_set_top));
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == 0) {
                                deleteFavorite(model);
                            } else if (i == 1) {
                                // Reads the pin flag again when the entry is clicked, to pick
                                // between the two top requests.
                                if (model.isTop()) {
                                    favoriteCancelTop(model);
                                } else {
                                    favoriteTop(model);
                                }
                            }
                        }
                    });
                    builder.setCancelable(true)
                            .create()
                            .show();
                    // Consumes the long press only when the menu was shown. In edit mode it
                    // returns false and leaves the event to others.
                    return true;
                }
                return false;
            }

            @Override
            public void onClickSelect(View view, FavQualityEvaReportItemViewModel model) {
                // Toggles the item. Selecting it raises the count and sets select-all only if
                // every loaded item is now selected. The early return leaves select-all unchanged.
                // For example, with 3 items and 2 selected, selecting the third gives a count of 3
                // and select-all true. Deselecting lowers the count and always clears select-all.
                model.setSelected(!model.isSelected());
                if (model.isSelected()) {
                    mViewModel.setSelectedCount(mViewModel.getSelectedCount() + 1);
                    List<FavQualityEvaReportItemViewModel> data = mAdapter.getData();
                    for (FavQualityEvaReportItemViewModel itemModel : data) {
                        if (!itemModel.isSelected()) {
                            return;
                        }
                    }
                    mViewModel.setSelectedAll(true);
                } else {
                    mViewModel.setSelectedCount(mViewModel.getSelectedCount() - 1);
                    mViewModel.setSelectedAll(false);
                }
            }
        });

        // Pull-to-refresh reloads from the first page.
        mFragmentSlpFavQualityEvaReportBinding.swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        mFragmentSlpFavQualityEvaReportBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Scrolling up puts the adapter's default footer back after earlier loads removed
                // it.
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                Log.i(TAG, "onLastItemVisible..");
                // Asks for the next page, using the number of data items (not counting the footer)
                // as the offset. With 20 items loaded, the request uses offset 20.
                loadData(mAdapter.getRealItemCount());
            }
        });
    }

    private void onSwipeRefresh() {
        refreshData();
    }

    /**
     * Clears the list and shows the loading state before asking for page 0. The offset-0 response
     * clears the list again, so items appended in the meantime do not duplicate.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        remoteDataFromService(0);
    }

    /**
     * Categories are fetched before any list request. On failure only the error state is shown,
     * and the retry path (onClickErrorState then refreshData) reloads the list without fetching
     * the categories again.
     */
    private void getFilterCategorysFromService () {
        SlpFavoritesService service = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<List<ExamModuleBean>> observable = service.getExamModules();
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ExamModuleBean>>() {
                    @Override
                    public void call(List<ExamModuleBean> examModuleBeans) {
                        createFilterLayoutBtns(examModuleBeans);
                        remoteDataFromService(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the view model's applied filter and the last applied keywords, so a category picked in
     * the panel has no effect until it is confirmed.
     */
    private void remoteDataFromService(final int offset) {
        SlpFavoritesService service = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<FavoritesListBean<FavQualityEvaReportItemBean>> observable
                = service.qomReports(stuRoleExt, mViewModel.getFilterCategory(), mSearchKeywords, offset, LIMIT);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FavoritesListBean<FavQualityEvaReportItemBean>>() {
                    @Override
                    public void call(FavoritesListBean<FavQualityEvaReportItemBean> favQualityEvaReportBean) {
                        // Marks loading as finished before the items are applied. upDateViewModel
                        // can then switch it to EMPTY.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        upDateViewModel(offset, favQualityEvaReportBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                        // A failed first page switches to the error state. A failed later page
                        // only shows a toast and keeps the items already loaded. The footer is
                        // removed in both cases.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            ToastUtil.toast(getActivity(), R.string.network_invalid);
                        }
                        mAdapter.removeFooterView();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void upDateViewModel(int offset, FavoritesListBean<FavQualityEvaReportItemBean> favQualityEvaReportItemBean) {
        // The first page replaces the list and takes the server's total. In edit mode the
        // selection is reset, because the old selected items are gone.
        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            mViewModel.setTotal(favQualityEvaReportItemBean.getTotal());
            if (mViewModel.isEditMode()) {
                mViewModel.setSelectedAll(false);
                mViewModel.setSelectedCount(0);
            }
        }

        // New items take on the current edit mode and select-all flag, so a page loaded while
        // "select all" is active arrives already selected.
        List<FavQualityEvaReportItemViewModel> items = convertDataToAdapterData(favQualityEvaReportItemBean.getItems()
        );
        mAdapter.add(items);
        // The insert range starts at offset, which assumes the offset equals the number of items
        // already in the list. loadData passes exactly that count.
        mAdapter.notifyItemRangeInserted(offset, items.size());
        mAdapter.removeFooterView();
        // While select-all is active, the count follows every loaded item, including the page just
        // appended.
        if (mViewModel.isEditMode() && mViewModel.isSelectedAll()) {
            mViewModel.setSelectedCount(mAdapter.getRealItemCount());
        }

        int size = items.size();
        // An empty first page shows the empty state. An empty later page only reports that there
        // is no more data.
        if (size == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                ToastUtil.toast(getActivity(), R.string.slp_favorites_no_more_data);
            }
        }
    }

    private List<FavQualityEvaReportItemViewModel> convertDataToAdapterData(List<FavQualityEvaReportItemBean> list) {
        // Returns an empty list, never null, for a null or empty page, so the callers can add it
        // and read its size without checks.
        List<FavQualityEvaReportItemViewModel> results = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (FavQualityEvaReportItemBean bean : list) {
                FavQualityEvaReportItemViewModel model = new FavQualityEvaReportItemViewModel(bean);
                model.setEditMode(mViewModel.isEditMode());
                model.setSelected(mViewModel.isSelectedAll());
                results.add(model);
            }
        }
        return results;
    }

    /**
     * 删除收藏
     */
    private void deleteFavorite(final FavQualityEvaReportItemViewModel itemModel) {
        SlpFavoritesService service = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.deleteFavorite(itemModel.getItemBean().getFavorite_id());
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Finds the item again at completion time, because the list may have
                        // changed while the request was running. If the item is gone, nothing is
                        // updated and no toast is shown. On success the total drops by one and
                        // isAutoLoadData refills the list.
                        int position = mAdapter.getData().indexOf(itemModel);
                        if (position > -1) {
                            mViewModel.setTotal(mViewModel.getTotal() - 1);
                            mAdapter.getData().remove(position);
                            mAdapter.notifyItemRemoved(position);
                            showToast(R.string.slp_favorite_delete_successful);
                            isAutoLoadData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Checks network availability to choose the failure message. The same
                        // check is used by every write request below.
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_favorite_delete_failed);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消置顶
     */
    private void favoriteCancelTop(final FavQualityEvaReportItemViewModel itemModel) {
        // After unpinning, the whole list is reloaded from offset 0, so the server's ordering
        // decides where the item lands. Nothing is moved locally.
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        SlpFavoritesService service = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.putFavoriteCancelTop(topBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showToast(R.string.slp_favorite_cancel_top_successful);
                        refreshData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_favorite_cancel_top_failed);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 置顶
     */
    private void favoriteTop(final FavQualityEvaReportItemViewModel itemModel) {
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        SlpFavoritesService service = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.putFavoriteTop(topBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Pinning is applied locally. The item is marked as top, moved to index 0
                        // of the data list and animated as a move, with no reload. If the item has
                        // left the list meanwhile, nothing happens.
                        int position = mAdapter.getData().indexOf(itemModel);
                        if (position > -1) {
                            itemModel.setTop(true);
                            mAdapter.getData().remove(position);
                            mAdapter.getData().add(0, itemModel);
                            mAdapter.notifyItemMoved(position, 0);
                            showToast(R.string.slp_favorite_set_top_successful);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_favorite_set_top_failed);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Keeps the list filled after deletions by comparing the loaded size with the total. Zero
     * loaded means a full refresh. Fewer than the total loads the next page. Equal means the
     * footer is removed. A larger size does nothing. For example, with a total of 25 and 10
     * loaded, deleting one gives 9 loaded and a total of 24, so the next page loads from offset 9.
     */
    private void isAutoLoadData() {
        int size = mAdapter.getData().size();
        int total = mViewModel.getTotal();
        if (size == 0) {
            refreshData();
        } else if (size < total) {
            loadData(mAdapter.getRealItemCount());
        } else if (size == total) {
            mAdapter.removeFooterView();
        }
    }

    /**
     * Wrapper for a paged request starting at offset.
     */
    private void loadData(int offset) {
        remoteDataFromService(offset);
    }

    /**
     * Edit mode starts only when items are loaded. It begins with nothing selected and flags every
     * loaded item so its row shows the selection control.
     */
    public void onClickEditMode(View view) {
        List<FavQualityEvaReportItemViewModel> data = mAdapter.getData();
        if (!data.isEmpty()) {
            mViewModel.setSelectedAll(false);
            mViewModel.setSelectedCount(0);
            mViewModel.setEditMode(true);
            for (FavQualityEvaReportItemViewModel itemModel : data) {
                itemModel.setEditMode(true);
            }
        }
    }

    /**
     * Leaving edit mode clears the selection on the view model and on every loaded item.
     */
    public void onClickEditComplete(View view) {
        mViewModel.setEditMode(false);
        mViewModel.setSelectedAll(false);
        mViewModel.setSelectedCount(0);
        List<FavQualityEvaReportItemViewModel> data = mAdapter.getData();
        for (FavQualityEvaReportItemViewModel itemModel : data) {
            itemModel.setEditMode(false);
            itemModel.setSelected(false);
        }
    }

    /**
     * Only opens the panel. The choice is applied in onClickFilterConfirm.
     */
    public void onClickFilter(View view) {
        mViewModel.setShowFilter(true);
    }

    /**
     * Select-all covers the loaded items only. The count becomes the loaded size, not the server
     * total, and pages loaded later are selected through convertDataToAdapterData.
     */
    public void onClickSelectAll(View view) {
        mViewModel.setSelectedAll(!mViewModel.isSelectedAll());
        List<FavQualityEvaReportItemViewModel> data = mAdapter.getData();
        if (mViewModel.isSelectedAll()) {
            mViewModel.setSelectedCount(data.size());
        } else {
            mViewModel.setSelectedCount(0);
        }
        for (FavQualityEvaReportItemViewModel itemModel : data) {
            itemModel.setSelected(mViewModel.isSelectedAll());
        }
    }

    public void onClickDelete(final View view) {
        // Gathers the selected items and their favorite ids when the button is tapped. The dialog
        // then acts on this snapshot. With nothing selected, no dialog is shown.
        final List<FavQualityEvaReportItemViewModel> selectedModels = new ArrayList<>();
        final List<String> selectedFavoriteIds = new ArrayList<>();
        List<FavQualityEvaReportItemViewModel> data = mAdapter.getData();
        for (FavQualityEvaReportItemViewModel itemModel : data) {
            if (itemModel.isSelected()) {
                selectedModels.add(itemModel);
                selectedFavoriteIds.add(itemModel.getItemBean().getFavorite_id());
            }
        }

        if (!selectedFavoriteIds.isEmpty()) {
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.slp_favorite_batch_delete_dialog_title);
            builder.setMessage(R.string.slp_favorite_batch_delete_dialog_msg);
            builder.setPositiveButton(R.string.slp_favorite_batch_delete_dialog_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    executeDeleteFavorites(selectedModels, selectedFavoriteIds);
                }
            });
            // The cancel button does nothing itself. setAutoDismiss closes the dialog after either
            // button.
            builder.setNegativeButton(R.string.slp_favorite_batch_delete_dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.setAutoDismiss(true)
                    .create()
                    .show();
        }
    }

    /**
     * Sets both the pending and the applied filter to "all" and highlights the button whose tag is
     * the empty code. The list is not reloaded here.
     */
    public void onClickFilterReset(View view) {
        mFilterCategory = "";
        mViewModel.setFilterCategory(mFilterCategory);
        for (TextView courseView : mFilterCategoryViews) {
            if ("".equals(courseView.getTag())) {
                courseView.setBackgroundResource(R.drawable.slp_favorite_filter_item_checked);
            } else {
                courseView.setBackgroundResource(R.drawable.slp_favorite_filter_item_normal);
            }
        }
    }

    /**
     * Applies the pending category, hides the panel and reloads from the first page.
     */
    public void onClickFilterConfirm(View view) {
        mViewModel.setFilterCategory(mFilterCategory);
        mViewModel.setShowFilter(false);
        refreshData();
    }

    /**
     * Hides the panel without changing the applied filter. The pending category and its highlight
     * stay as they were, so a later confirm still applies them.
     */
    public void onClickFilterCancel(View view) {
        mViewModel.setShowFilter(false);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Reacts only to empty text or text with non-blank content, and only if the trimmed text
        // differs case-insensitively from the last keywords. Whitespace-only input is ignored, and
        // "ABC" after "abc" does nothing. Because the keywords start as null, the first change,
        // even an empty one, always reloads.
        if ((TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim()))
                && !s.toString().trim().equalsIgnoreCase(mSearchKeywords)) {
            // Resets the selection because the reload replaces every loaded item.
            mViewModel.setSelectedAll(false);
            mViewModel.setSelectedCount(0);

            mSearchKeywords = s.toString().trim();
            refreshData();
        }
    }

    /**
     * Retry from the error state reloads the list only.
     */
    @Override
    public void onClickErrorState(View view) {
        refreshData();
    }

    /**
     * Retry from the empty state also reloads the list.
     */
    @Override
    public void onClickEmptyState(View view) {
        refreshData();
    }

    private void executeDeleteFavorites(final List<FavQualityEvaReportItemViewModel> selectedModels,
                                        final List<String> selectedFavoriteIds) {
        // Shows loading while the batch request runs. Success and failure each replace this state.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        SlpFavoritesService service = RequestClient
                .buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.deleteFavorites(selectedFavoriteIds);
        Subscription subscription
                = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // If every loaded item was selected, the list is cleared in one step and
                        // the empty state is shown. Otherwise each selected item is found again
                        // and removed with its own notification, so indices stay correct as the
                        // list shrinks.
                        if (selectedModels.size() == mAdapter.getData().size()) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        } else {
                            for (FavQualityEvaReportItemViewModel selectedModel : selectedModels) {
                                int index = mAdapter.getData().indexOf(selectedModel);
                                if (index >= 0) {
                                    mAdapter.getData().remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                            }
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }
                        // Lowers the total by the number of deleted items, then lets
                        // isAutoLoadData refill. When the list is now empty, that calls
                        // refreshData, which replaces the EMPTY state with LOADING and asks for
                        // page 0.
                        mViewModel.setTotal(mViewModel.getTotal() - selectedModels.size());
                        mViewModel.setSelectedCount(0);
                        showToast(R.string.slp_favorite_delete_successful);
                        isAutoLoadData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed batch delete switches the whole list to the error state, then
                        // picks the toast from network availability.
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_favorite_undo_error);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Reads the tapped button's category code from its tag, highlights every button with that tag
     * and stores the code as the pending choice. Views without a tag are ignored.
     */
    private View.OnClickListener onClickFilterCategoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String code = (String) v.getTag();
            if (code != null) {
                for (TextView courseView : mFilterCategoryViews) {
                    if (code.equals(courseView.getTag())) {
                        courseView.setBackgroundResource(R.drawable.slp_favorite_filter_item_checked);
                        mFilterCategory = code;
                    } else {
                        courseView.setBackgroundResource(R.drawable.slp_favorite_filter_item_normal);
                    }
                }
            }
        }
    };

    private void createFilterLayoutBtns(List<ExamModuleBean> examModuleBeans) {
        // Treats a missing response as no categories, so the grid still contains the "all" entry.
        if (examModuleBeans == null) {
            examModuleBeans = new ArrayList<>();
        }

        // Inserts "all" at the front of the passed list with the empty code, matching the default
        // value of mFilterCategory.
        examModuleBeans.add(0, new ExamModuleBean("", getString(R.string.slp_fav_filter_label_all)));
        TableRow tableRow = null;
        TableLayout.LayoutParams tableLayoutParams = null;
        // The grid has four columns. A new row starts at every index divisible by 4, and a row is
        // added to the layout when its last column is filled or the last entry is reached.
        final int cols = 4;
        for (int i = 0, size = examModuleBeans.size(); i < size; i++) {
            ExamModuleBean item = examModuleBeans.get(i);
            if (i % cols == 0) {
                tableRow = new TableRow(getActivity());
                tableRow.setWeightSum(cols);
                tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                tableLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.slp_favorites_filter_center_course_row_margin_bottom);
            }
            TextView filterCategoryView = (TextView) getActivity().getLayoutInflater().inflate(
                    R.layout.slp_fav_filter_category_item, null);
            filterCategoryView.setOnClickListener(onClickFilterCategoryListener);
            filterCategoryView.setText(item.getName());
            filterCategoryView.setTag(item.getCode());
            // The initial highlight follows the pending category, so the "all" entry starts out
            // checked.
            if (item.getCode().equals(mFilterCategory)) {
                filterCategoryView.setBackgroundResource(R.drawable.slp_favorite_filter_item_checked);
            } else {
                filterCategoryView.setBackgroundResource(R.drawable.slp_favorite_filter_item_normal);
            }
            // Names longer than four characters get the smaller text size.
            if (item.getName().length() > 4) {
                filterCategoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.slp_text_size_small));
            }
            // Each cell has zero width and weight 1, which matches the row weight sum of 4 so that
            // cells share the width equally.
            TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.slp_favorites_filter_center_item_height), 1F);
            rowLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.slp_favorites_filter_center_course_item_margin_left);
            rowLayoutParams.bottomMargin = getResources()
                    .getDimensionPixelSize(R.dimen.slp_favorites_filter_center_course_item_margin_bottom);
            tableRow.addView(filterCategoryView, rowLayoutParams);
            mFilterCategoryViews.add(filterCategoryView);

            // Closes the row at column 3 (i % 4 == 3) or at the last entry. A short final row is
            // padded with empty views, cols - i % cols - 1 of them. For example, with 6 entries
            // the last index is 5, which is column 1, so 4 - 1 - 1 = 2 empty cells keep the real
            // cells at quarter width.
            if (cols - i % cols == 1 || i == examModuleBeans.size() - 1) {
                if (cols - i % cols != 1 && i == examModuleBeans.size() - 1) {
                    for (int j = 0; j < (cols - i % cols - 1); j++) {
                        TextView emptyView = new TextView(getActivity());
                        tableRow.addView(emptyView, rowLayoutParams);
                    }
                }
                mFragmentSlpFavQualityEvaReportBinding.favoriteFilterLayout.addView(tableRow, tableLayoutParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request so no callback runs after destruction. The field is nulled
        // so that initData builds a new composite if the view is created again.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
