/*
 * Shows a paged list of physical-health favorites fetched from SlpFavoritesService, with
 * pull-to-refresh, scroll-to-load-more, keyword search, a category filter, single-item delete and
 * pin/unpin from a long-press menu, and a multi-select batch delete. Every request runs on the io
 * scheduler, delivers on the main thread, and is added to mCompositeSubscription, which onDestroy
 * unsubscribes. The adapter's item list, the view model's total, selection count and edit-mode
 * flags, and mCommonLoadingState are shared by all handlers and are kept in step after each
 * response. afterCreate must call initData before bindClickListener because the adapter and
 * binding are created there.
 */
package com.nd.slp.favorites.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.utils.ToastUtil;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter;
import com.nd.slp.favorites.base.FavBaseDatabindingFragment;
import com.nd.slp.favorites.databinding.FragmentSlpFavPhysicalHealthsBinding;
import com.nd.slp.favorites.network.SlpFavoritesService;
import com.nd.slp.favorites.network.bean.FavPhysicalHeathsItemBean;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.network.bean.FavoritesListBean;
import com.nd.slp.favorites.util.CmpJumpUtil;
import com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel;
import com.nd.slp.favorites.vm.FavPhysicalHealthsViewModel;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 体质健康收藏fragment
 */
public class SlpFavPhysicalHealthsFragment extends FavBaseDatabindingFragment<FavPhysicalHealthsViewModel> {



    /**
     * Typed view of the base class's mBinding, cast once in initData so the generated views
     * (recycler view, swipe layout, radio group) can be reached directly.
     */
    private FragmentSlpFavPhysicalHealthsBinding mFragmentSlpFavPhysicalHealthsBinding;
    private static final String TAG = SlpFavPhysicalHealthsFragment.class.getSimpleName();
    /**
     * Page size sent with every list request; later pages use the adapter's current item count as
     * the offset, so offsets advance in steps of this size.
     */
    private static final int LIMIT = 10;

    /**
     * Collects every request subscription so onDestroy can cancel them all at once; initData
     * recreates it if it is null or already unsubscribed.
     */
    private CompositeSubscription mCompositeSubscription;
    private FavPhysicalHealthsListAdapter mAdapter;
    /**
     * Current search text, already trimmed; starts null, so the first text change always differs
     * from it and triggers a reload.
     */
    private String mSearchKeywords;
    /**
     * Category picked in the filter panel but not yet applied; the request reads the view model's
     * category, which only receives this value on confirm or reset.
     */
    private String mFilterCategory = "";


    /**
     * 学生角色
     */
    private String stuRoleExt;

    public static SlpFavPhysicalHealthsFragment newInstance() {
        return new SlpFavPhysicalHealthsFragment();
    }

    @Override
    protected FavPhysicalHealthsViewModel createViewModel() {
        return new FavPhysicalHealthsViewModel(getResources());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slp_fav_physical_healths;
    }

    /**
     * Order matters: initData builds the adapter and binding that bindClickListener attaches
     * listeners to, and the first page (offset 0) is requested only after both are ready.
     */
    @Override
    protected void afterCreate(View contentView, Bundle savedInstanceState) {
        initData();
        bindClickListener();
        remoteDataFromService(0);
    }

    private void initData() {
        // A subscription set cannot be reused after unsubscribe, so a fresh one is made if the
        // fragment's view is created again after teardown.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        if (mFragmentSlpFavPhysicalHealthsBinding == null) {
            mFragmentSlpFavPhysicalHealthsBinding = (FragmentSlpFavPhysicalHealthsBinding) mBinding;
        }

        // Binds the loading state, this fragment (for onClick handlers declared in the layout) and
        // the view model into the layout.
        mFragmentSlpFavPhysicalHealthsBinding.setVariable(BR.loadingState, mCommonLoadingState);

        mFragmentSlpFavPhysicalHealthsBinding.setVariable(BR.fragment, this);
        mFragmentSlpFavPhysicalHealthsBinding.setVariable(BR.viewModel, mViewModel);

        mSearchModel.setHintString(R.string.slp_res_favorite_search_hint);

        mAdapter = new FavPhysicalHealthsListAdapter();
        // Vertical, non-reversed list; the adapter must be set here because bindClickListener
        // registers its item listener next.
        mFragmentSlpFavPhysicalHealthsBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFragmentSlpFavPhysicalHealthsBinding.myRecyclerViewExt.setAdapter(mAdapter);


    }

    /**
     * Template for the report page; MessageFormat replaces {0}, {1} and {2} with the item's exam
     * id, exam name and favorite type before the result is appended to the web base URL.
     */
    String REPORT_PHYSICAL_HEALTH_MODULE = "#!/report/common/index?exam_id={0}&exam_name={1}&exam_type={2}&report_type=physicalhealth&mode=debug&client=phone&from_where=android&client_version=3";

    private void bindClickListener() {

        // In edit mode taps and long presses are ignored by these handlers, and only the select
        // toggle changes state.
        mAdapter.setOnItemClickListener(new FavPhysicalHealthsListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View view, FavPhysicalHealthsItemViewModel itemModel) {

                if (!mViewModel.isEditMode()) {

                    String web_root_url = UrlManager.getBaseWeb();
                    String goUrl = web_root_url + REPORT_PHYSICAL_HEALTH_MODULE;

                    FavPhysicalHeathsItemBean itemBean = itemModel.getItemBean();
                    // Formats the base URL plus template with the item's values, then passes the
                    // whole string through ProtocolUtils.UriEncode before handing it on.
                    goUrl = ProtocolUtils.UriEncode(MessageFormat.format(goUrl,
                            itemBean.getExam_id(),
                            itemBean.getExam_name(),
                            itemBean.getFavorite_type()));

                    // Passes the activity, exam id, exam name, favorite id and the built URL to
                    // CmpJumpUtil.goStuTzjkDispatch, which decides the navigation.
                    CmpJumpUtil.goStuTzjkDispatch(getActivity(),itemBean.getExam_id(),itemBean.getExam_name(),itemBean.getFavorite_id(),goUrl);

                }
            }

            @Override
            public boolean onLongClickItem(View view, final FavPhysicalHealthsItemViewModel itemModel) {
                boolean isEventProcessed = false;

                // Returns true only when the menu is shown, so in edit mode the long press is
                // reported as unhandled.
                if (!mViewModel.isEditMode()) {

                    // The menu order is fixed: index 0 is delete, index 1 is pin or unpin
                    // depending on the item's current pinned state.
                    List<String> btnList = new ArrayList<>(2);
                    btnList.add(getString(R.string.slp_fav_edit_delete_btn));

                    if (itemModel.isTop()) {
                        btnList.add(getString(R.string.slp_favorite_cancel_top));
                    } else {
                        btnList.add(getString(R.string.slp_favorite_set_top));
                    }

                    AlertDialog.Builder listDlg = new AlertDialog.Builder(getActivity());
                    listDlg.setItems(btnList.toArray(new String[btnList.size()]), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                deleteFavorite(itemModel);
                            } else if (which == 1) {

                                // The pinned state is read again when the option is chosen, so the
                                // action matches the item's state at that moment.
                                if (itemModel.isTop()) {
                                    favoriteCancelTop(itemModel);
                                } else {
                                    favoriteTop(itemModel);
                                }
                            }

                        }
                    });

                    listDlg.setCancelable(true).create().show();

                    isEventProcessed = true;
                }

                return isEventProcessed;
            }

            @Override
            public void onClickSelect(View view, FavPhysicalHealthsItemViewModel itemModel) {
                // Toggles the item, then keeps the view model's selected count and select-all flag
                // consistent with it.
                itemModel.setSelected(!itemModel.isSelected());
                if (itemModel.isSelected()) {
                    mViewModel.setSelectedCount(mViewModel.getSelectedCount() + 1);

                    // Select-all becomes true only when every loaded item is selected; the loop
                    // returns early at the first unselected one. Example: 5 items, 4 already
                    // selected, selecting the fifth runs through the whole loop and sets
                    // select-all.
                    List<FavPhysicalHealthsItemViewModel> dataList = mAdapter.getData();
                    for (FavPhysicalHealthsItemViewModel item : dataList) {
                        if (!item.isSelected()) {
                            return;
                        }
                    }

                    mViewModel.setSelectedAll(true);

                } else {
                    // Deselecting any item always clears select-all, even if the flag was already
                    // false.
                    mViewModel.setSelectedCount(mViewModel.getSelectedCount() - 1);
                    mViewModel.setSelectedAll(false);
                }
            }
        });


        // Pull-to-refresh clears the list and reloads from offset 0.
        mFragmentSlpFavPhysicalHealthsBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        mFragmentSlpFavPhysicalHealthsBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Scrolling up restores the adapter's default footer so that it is shown again
                // before the next load-more.
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastVisibleItemPosition){
                Log.i(TAG, "onLastItemVisible..");
                // Requests the next page starting after the items already shown. Example: 10 items
                // loaded means offset 10, asking for positions 10 to 19.
                loadData(mAdapter.getRealItemCount());
            }
        });

        mFragmentSlpFavPhysicalHealthsBinding.favoriteFilterCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Reads the tag of the checked button as the pending category; the list is not
                // reloaded until the filter is confirmed.
                RadioButton btn = (RadioButton)mBinding.getRoot().findViewById(group.getCheckedRadioButtonId());
                btn.setChecked(true);

                mFilterCategory = (String)btn.getTag();
            }
        });
    }

    /**
     * Empties the list and shows the loading state before asking for the first page, so
     * upDateViewModel starts from an empty adapter.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        remoteDataFromService(0);
    }

    /**
     * Fetches one page of favorites for the role, the view model's applied category, the search
     * keywords, the given offset and LIMIT; offset 0 means a fresh list and any other value
     * appends.
     */
    private void remoteDataFromService(final int offset) {
        SlpFavoritesService favService = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<FavoritesListBean<FavPhysicalHeathsItemBean>> observable = favService.physicalHealths(stuRoleExt, mViewModel.getFilterCategory(), mSearchKeywords, offset, LIMIT);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FavoritesListBean<FavPhysicalHeathsItemBean>>() {
            @Override
            public void call(FavoritesListBean<FavPhysicalHeathsItemBean> favPhysicalHeathsBean) {

                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);

                upDateViewModel(offset, favPhysicalHeathsBean);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, throwable.toString());

                // A failed first page switches the whole screen to the error state, while a failed
                // later page only shows a toast and keeps the items already loaded.
                if (offset == 0) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                } else {
                    ToastUtil.toast(getActivity(), R.string.network_invalid);
                }

                // The loading footer is removed on failure so the list does not keep showing a
                // pending load.
                mAdapter.removeFooterView();
            }
        });
        // Kept so onDestroy can cancel it and the callbacks do not run after the fragment is gone.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Applies a page response: offset 0 resets the list, total and selection, and any offset
     * appends the converted items at the end.
     */
    private void upDateViewModel(int offset, FavoritesListBean<FavPhysicalHeathsItemBean> favPhysicalHeathsBean) {

        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();

            mViewModel.setTotal(favPhysicalHeathsBean.getTotal());

            // A fresh first page invalidates any earlier selection, so select-all and the count
            // are reset while edit mode stays on.
            if (mViewModel.isEditMode()) {
                mViewModel.setSelectedAll(false);
                mViewModel.setSelectedCount(0);
            }

        }
        List<FavPhysicalHealthsItemViewModel> list = convertDataToAdapterData(favPhysicalHeathsBean.getItems());
        mAdapter.add(list);
        // Notifies only the appended range. Example: offset 10 with 10 new items inserts positions
        // 10 to 19 without redrawing the earlier rows.
        mAdapter.notifyItemRangeInserted(offset, list.size());
        mAdapter.removeFooterView();

        // With select-all on, new items arrive already selected (see convertDataToAdapterData), so
        // the count is raised to the full item count.
        if (mViewModel.isEditMode() && mViewModel.isSelectedAll()) {
            mViewModel.setSelectedCount(mAdapter.getRealItemCount());
        }

        int loadDataSize = list.size();
        // An empty page at offset 0 shows the empty state; an empty later page means the list is
        // already complete, so only a toast is shown.
        if (loadDataSize == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                ToastUtil.toast(getActivity(), R.string.slp_favorites_no_more_data);
            }
        }
    }

    /**
     * Wraps each bean in an item view model; a null or empty list gives an empty result, so
     * callers never receive null.
     */
    private List<FavPhysicalHealthsItemViewModel> convertDataToAdapterData(List<FavPhysicalHeathsItemBean> beanList) {
        List<FavPhysicalHealthsItemViewModel> resModelList = new ArrayList<>();

        if (beanList != null && beanList.size() != 0) {

            for (FavPhysicalHeathsItemBean bean : beanList) {
                FavPhysicalHealthsItemViewModel itemModel = new FavPhysicalHealthsItemViewModel(getResources(), bean);
                // New items take the current edit mode and select-all state so appended rows match
                // the rows already on screen.
                itemModel.setEditMode(mViewModel.isEditMode());
                itemModel.setSelected(mViewModel.isSelectedAll());
                resModelList.add(itemModel);
            }
        }
        return resModelList;
    }

    /**
     * Deletes one favorite by id; on success removes that item from the list locally instead of
     * reloading, then lets isAutoLoadData decide whether to fetch more.
     */
    private void deleteFavorite(final FavPhysicalHealthsItemViewModel itemModel) {
        SlpFavoritesService favService = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = favService.deleteFavorite(itemModel.getItemBean().getFavorite_id());
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Looks the item up again by identity, because the list may have changed while the
                // request was running; if the item is gone, the total and list are left unchanged.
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

                // The failure toast separates having no network from a server-side failure.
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
     * Unpins a favorite; on success it reloads from offset 0 rather than moving the item locally,
     * so the list takes the order the server returns.
     */
    private void favoriteCancelTop(final FavPhysicalHealthsItemViewModel itemModel) {

        FavoriteTopBean favoriteBean = new FavoriteTopBean();
        favoriteBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        SlpFavoritesService favService = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = favService.putFavoriteCancelTop(favoriteBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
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
     * Pins a favorite; on success it moves the item to the top locally and does not reload.
     */
    private void favoriteTop(final FavPhysicalHealthsItemViewModel itemModel) {

        FavoriteTopBean favoriteBean = new FavoriteTopBean();
        favoriteBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        SlpFavoritesService favService = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = favService.putFavoriteTop(favoriteBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                int position = mAdapter.getData().indexOf(itemModel);

                if (position > -1) {
                    // Marks the item pinned, then removes and reinserts it at index 0 and reports
                    // a move so the row animates to the top. Example: pinning the item at position
                    // 4 moves it to 0 and shifts positions 0 to 3 down by one.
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
     * Called after deletes to fill or close the list: compares the loaded item count with the
     * server total that the view model tracks.
     */
    private void isAutoLoadData() {
        int adapterDataSize = mAdapter.getData().size();
        int total = mViewModel.getTotal();

        // Nothing left loaded means a full reload, which also shows the empty state if the server
        // has no more items.
        if (adapterDataSize == 0) {

            refreshData();

        } else if (adapterDataSize < total) {

            // Fewer items loaded than the total means there are more on the server. Example: total
            // 25 and 9 items left after a delete loads from offset 9.
            loadData(mAdapter.getRealItemCount());

        } else if (adapterDataSize == total) {
            // All items are loaded, so the load-more footer is removed.
            mAdapter.removeFooterView();
        }
    }

    /**
     * Load-more entry point; uses the same request path as the first page, but the non-zero offset
     * makes the result append.
     */
    private void loadData(final int offset) {
        remoteDataFromService(offset);
    }


    /**
     * Edit mode starts only when the list has items, and it always starts with nothing selected.
     */
    public void onClickEditMode(View view) {

        List<FavPhysicalHealthsItemViewModel> dataList = mAdapter.getData();
        if (!dataList.isEmpty()) {
            mViewModel.setSelectedAll(false);
            mViewModel.setSelectedCount(0);
            mViewModel.setEditMode(true);

            for (FavPhysicalHealthsItemViewModel itemModel : dataList) {
                itemModel.setEditMode(true);
            }
        }
    }


    public void onClickEditComplete(View view) {

        // Leaving edit mode clears the selection both in the view model and on every item, so
        // entering again starts fresh.
        mViewModel.setEditMode(false);
        mViewModel.setSelectedAll(false);
        mViewModel.setSelectedCount(0);

        List<FavPhysicalHealthsItemViewModel> dataList = mAdapter.getData();
        for (FavPhysicalHealthsItemViewModel itemModel : dataList) {
            itemModel.setEditMode(false);
            itemModel.setSelected(false);
        }
    }

    public void onClickFilter(View view){
        // Only shows the filter panel; the choice is applied by onClickFilterConfirm.
        mViewModel.setShowFilter(true);
    }

    /**
     * Flips select-all and applies it to every loaded item, setting the count to the full list
     * size or to zero.
     */
    public void onClickSelectAll(View view) {

        mViewModel.setSelectedAll(!mViewModel.isSelectedAll());

        List<FavPhysicalHealthsItemViewModel> dataList = mAdapter.getData();
        if (mViewModel.isSelectedAll()) {
            mViewModel.setSelectedCount(dataList.size());
        } else {
            mViewModel.setSelectedCount(0);
        }

        for (FavPhysicalHealthsItemViewModel itemModel : dataList) {
            itemModel.setSelected(mViewModel.isSelectedAll());
        }
    }

    /**
     * Collects the selected items and their favorite ids in list order; the confirm dialog appears
     * only if at least one is selected, and the delete runs only when it is confirmed.
     */
    public void onClickDelete(View view) {

        final List<FavPhysicalHealthsItemViewModel> selectedItemList = new ArrayList<>();
        final List<String> favoriteIds = new ArrayList<>();

        List<FavPhysicalHealthsItemViewModel> dataList = mAdapter.getData();

        for (FavPhysicalHealthsItemViewModel itemModel : dataList) {
            if (itemModel.isSelected()) {
                selectedItemList.add(itemModel);
                favoriteIds.add(itemModel.getItemBean().getFavorite_id());
            }
        }

        if (!favoriteIds.isEmpty()) {
            SlpAlertDialog.Builder confirmDlg = new SlpAlertDialog.Builder(getActivity());
            confirmDlg.setTitle(R.string.slp_favorite_batch_delete_dialog_title);
            confirmDlg.setMessage(R.string.slp_favorite_batch_delete_dialog_msg);
            confirmDlg.setPositiveButton(R.string.slp_favorite_batch_delete_dialog_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    executeDeleteFavorites(selectedItemList, favoriteIds);
                }
            });

            // The cancel button does nothing beyond closing the dialog.
            confirmDlg.setNegativeButton(R.string.slp_favorite_batch_delete_dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            confirmDlg.setAutoDismiss(true).create().show();
        }
    }

    public void onClickFilterReset(View view){
        // Clears both the pending and the applied category but does not reload or hide the panel.
        mFilterCategory = "";
        mViewModel.setFilterCategory(mFilterCategory);
    }

    public void onClickFilterConfirm(View view){
        // Applies the pending category, hides the panel and reloads from offset 0 so the request
        // uses the new category.
        mViewModel.setFilterCategory(mFilterCategory);

        mViewModel.setShowFilter(false);
        refreshData();
    }

    public void onClickFilterCancel(View view){
        mViewModel.setShowFilter(false);
    }

    @Override
    public void onSearchTextChanged(Editable editable) {

        // Input that is not empty but only whitespace is ignored, so typing a space does not
        // trigger a request; fully empty text still goes through and clears the search.
        if (!TextUtils.isEmpty(editable.toString()) && TextUtils.isEmpty(editable.toString().trim())) {
            return;
        }

        // Compared without regard to case, so changing "Run" to "run" does not reload. On a change
        // the selection is reset and the list reloads with the trimmed text.
        if (!editable.toString().trim().equalsIgnoreCase(mSearchKeywords)) {
            mViewModel.setSelectedAll(false);
            mViewModel.setSelectedCount(0);

            mSearchKeywords = editable.toString().trim();
            refreshData();
        }
    }

    @Override
    public void onClickErrorState(View view) {
        refreshData();
    }

    @Override
    public void onClickEmptyState(View view) {
        refreshData();
    }

    /**
     * Sends one batch delete for all ids, showing the loading state while it runs; on success
     * updates the list locally instead of reloading.
     */
    private void executeDeleteFavorites(final List<FavPhysicalHealthsItemViewModel> selectedItemList, final List<String> favoriteIds) {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        SlpFavoritesService favService = RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = favService.deleteFavorites(favoriteIds);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // If every loaded item was selected, the list is cleared and the empty state is
                // shown; isAutoLoadData then reloads and brings in any favorites left on the
                // server.
                if (selectedItemList.size() == mAdapter.getData().size()) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                } else {

                    // Removes each deleted item by looking up its current index, so the positions
                    // stay correct after earlier removals. Example: removing items at 2 and 5
                    // removes index 2 first, then finds the second item at index 4.
                    for (FavPhysicalHealthsItemViewModel selectedItemModel : selectedItemList) {
                        int position = mAdapter.getData().indexOf(selectedItemModel);
                        if (position >= 0) {
                            mAdapter.getData().remove(position);
                            mAdapter.notifyItemRemoved(position);
                        }
                    }

                    mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                }

                // The total drops by the number deleted. Example: total 25 with 3 deleted becomes
                // 22, which isAutoLoadData then compares with the items that remain.
                mViewModel.setTotal(mViewModel.getTotal() - selectedItemList.size());
                mViewModel.setSelectedCount(0);

                showToast(R.string.slp_favorite_delete_successful);

                isAutoLoadData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // A failed batch delete switches the screen to the error state, whose retry
                // reloads the list.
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

    private void hideSoftInput() {
        // Hides the keyboard using the token of the activity window's decor view; does nothing if
        // the input service is not available.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCompositeSubscription != null) {
            // Cancels all pending requests so their callbacks do not touch the views or adapter
            // after destruction; the field is set to null so initData builds a new set if needed.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }


}
