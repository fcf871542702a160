/*
 * Base fragment for favorites lists, covering the shared layout, loading state, search,
 * pull-to-refresh, load-more paging, deleting and pinning. Subclasses supply the view model,
 * requestData(offset, isSilence) and the item click. The base calls requestData(0, false) on a
 * search change or a state-view retry, (0, true) on pull-to-refresh, and (list size, true) when
 * the last item becomes visible. Subclasses call loadover when a request ends. Two flags
 * coordinate the load-more footer between the scroll-up callback and the last-item callback.
 */
package com.nd.slp.favorites.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.base.FavBaseDatabindingFragment;
import com.nd.slp.favorites.network.SlpFavoritesService;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;
import com.nd.slp.favorites.network.body.FavoritesParamBody;
import com.nd.slp.favorites.vm.FavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class SlpFavoritesFragment<VM extends FavoritesViewModel<?>> extends FavBaseDatabindingFragment<VM> {

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerViewExt mRecyclerViewExt;
    /**
     * Set when the footer is removed; the next scroll-up restores the default footer once and
     * clears it.
     */
    private boolean isCallDismissLoadMore;
    /**
     * Set when the last item becomes visible; checked 50 ms after a scroll-up to decide whether to
     * remove the footer again.
     */
    private boolean isCallLastItemVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slp_favorites_common;
    }

    @Override
    @CallSuper
    protected void afterCreate(View view, Bundle savedInstanceState) {
        // Marked CallSuper because the loading state binding, the search hint and the refresh and
        // scroll listeners are all set up here.
        mBinding.setVariable(BR.loadingState, mCommonLoadingState);
        mSearchModel.setHintString(R.string.slp_fav_search_hint);
        initRefreshView();
    }

    @Override
    protected abstract VM createViewModel();

    /**
     * Implementations treat offset 0 as reloading from the first page; isSilence true skips the
     * full-screen loading state.
     */
    public abstract void requestData(final int offset, final boolean isSilence);

    @Override
    public void onSearchTextChanged(Editable s) {
        requestData(0, false);
    }

    @Override
    public void onClickEmptyState(View view) {
        super.onClickEmptyState(view);
        requestData(0, false);
    }

    @Override
    public void onClickErrorState(View view) {
        super.onClickErrorState(view);
        requestData(0, false);
    }

    /**
     * Asks for confirmation before deleting the selected items and does nothing when nothing is
     * selected. The OK handler reads selectItems again at click time.
     */
    public void onClickBatchDelete() {
        List<BaseFavoriteResponse> items = mViewModel.selectItems;
        if(items!=null && items.size()>0) {
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.slp_fav_batch_delete_dialog_title);
            builder.setMessage(R.string.slp_fav_batch_delete_dialog_msg);
            builder.setPositiveButton(R.string.slp_fav_batch_delete_dialog_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    executeBatchDelete(mViewModel.selectItems);
                }
            });
            builder.setNegativeButton(R.string.slp_fav_batch_delete_dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.setAutoDismiss(true).create().show();
        }
    }

    /**
     * Sends one delete request for the favorite ids of all given items. It is used both for batch
     * delete and for single delete from the long-press menu.
     */
    private void executeBatchDelete(final List<BaseFavoriteResponse> items) {
        if(items!=null && items.size()>0) {
            List<String> favIds = new ArrayList<>();
            for (BaseFavoriteResponse item : items) {
                favIds.add(item.getFavorite_id());
            }
            // LOADING lasts for the request; both the error and success callbacks reset the state
            // to FINISHED.
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            Observable<Void> ob = RequestClient
                    .buildService(getActivity(), SlpFavoritesService.class)
                    .deleteFavorites(favIds);
            RequestClient.ioToMainThread(ob, new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                    if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                        SlpFavoritesFragment.this.showToast(R.string.network_invalid);
                    } else {
                        showToast(R.string.slp_fav_undo_error);
                    }
                }

                @Override
                public void onNext(Void aVoid) {
                    mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                    // The total is reduced locally instead of being fetched again. For example, a
                    // total of 12 with 3 deleted gives 9; reaching 0 switches to EMPTY.
                    int total = mViewModel.total.get() - items.size();
                    mViewModel.total.set(total);
                    //remove from list
                    int i = 0;
                    // Drains the passed list, always taking index 0 because i-- and i++ cancel
                    // out. In the batch path the passed list is selectItems itself, so the
                    // caller's list ends up empty.
                    while (items.size()>0) {
                        BaseFavoriteResponse item = items.get(i);
                        items.remove(item);
                        if(mViewModel.list.contains(item)){
                            mViewModel.list.remove(item);
                        }
                        if(mViewModel.selectItems.contains(item)){
                            mViewModel.selectItems.remove(item);
                        }
                        i--;
                        i++;
                    }
                    if (total == 0) {
                        mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                    }
                }
            });
        }
    }

    /**
     * Subclasses call this at the end of each request, whether it succeeds or fails.
     */
    public void loadover(){
        if(mSwipeLayout!=null){
            mSwipeLayout.setRefreshing(false);
        }
        dismissLoadMore();
    }

    private void initRefreshView() {
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // Pull-to-refresh reloads the first page silently, because the swipe spinner already shows
        // progress.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(0, true);
            }
        });

        mRecyclerViewExt = (RecyclerViewExt) findViewById(R.id.recycleViewExt);
        mRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // After the footer has been removed, scrolling up brings back the default footer.
                // A background thread then waits 50 ms and posts a removal to the UI thread,
                // unless the last item became visible in the meantime (which starts loadMore) or
                // the fragment has no activity.
                if (mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    if (isCallDismissLoadMore) {
                        ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).setDefaultFooterView();
                        isCallDismissLoadMore = false;
                        isCallLastItemVisible = false;
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                final Activity activity = getActivity();
                                if (!isCallLastItemVisible && activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadMore();
                                        }
                                    });
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                // Marks the last item as visible so the delayed check in onScrollUp leaves the
                // footer in place.
                isCallLastItemVisible = true;
                loadMore();
            }
        });
    }

    /**
     * Acts only with a RecyclerViewExtAdapter and sets the flag so a later scroll-up restores the
     * footer.
     */
    private void dismissLoadMore() {
        if (mRecyclerViewExt != null && mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
            ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).removeFooterView();
            isCallDismissLoadMore = true;
        }
    }

    /**
     * The next offset is the number of items already loaded, so 10 loaded items give
     * requestData(10, true). A null or empty list sends no request and just removes the footer.
     */
    private void loadMore() {
        List list = mViewModel.list;
        if (list != null) {
            int offset = list.size();
            if (offset > 0){
                requestData(offset, true);
            } else {
                dismissLoadMore();
            }
        } else {
            dismissLoadMore();
        }
    }

    /**
     * Throws when the view model shows a filter, so any subclass with a filter must override this
     * without calling super; otherwise it does nothing.
     */
    public void onFilterClick() {
        if (mViewModel.isShowFilter()) {
            throw new RuntimeException("you need to override this method and not call super");
        }
    }

    public abstract void onItemClick(BaseFavoriteResponse item);

    /**
     * Outside edit mode, shows delete plus either "cancel top" for a pinned item or "set top" for
     * a valid unpinned item; an invalid unpinned item gets delete only. Choice 0 is always delete
     * and choice 1 is the second entry, matching the order the list is built in.
     */
    public void onItemLongClick(final BaseFavoriteResponse item) {
        boolean isEditMode = mViewModel.isEditMode.get();
        if(!isEditMode && item != null) {
            List<String> items = new ArrayList<>(2);
            items.add(getString(R.string.slp_fav_single_option_delete));
            if(item.isTop()) {
                items.add(getString(R.string.slp_fav_single_option_cancel_top));
            }else if (item.isIs_valid()) {
                items.add(getString(R.string.slp_fav_single_option_set_top));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        List<BaseFavoriteResponse> items = new ArrayList<>();
                        items.add(item);
                        executeBatchDelete(items);
                    } else if (which == 1) {
                        // Checks isTop again at click time to choose between unpinning and
                        // pinning.
                        if(item.isTop()) {
                            favoriteCancelTop(item);
                        }else {
                            favoriteTop(item);
                        }
                    }
                }
            });
            builder.setCancelable(true).create().show();
        }
    }

    /**
     * Unpins the favorite and, on success, reloads the first page non-silently instead of moving
     * the item locally.
     */
    private void favoriteCancelTop(final BaseFavoriteResponse item) {
        FavoritesParamBody topBean = new FavoritesParamBody();
        topBean.setFavorite_id(item.getFavorite_id());
        SlpFavoritesService service =
                RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.putFavoriteCancelTop(topBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_fav_single_option_cancel_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        showToast(R.string.slp_fav_single_option_cancel_top_successful);
                        requestData(0, false);
                    }
                });
    }
    /**
     * Pins the favorite and, on success, marks it top and moves it to index 0 without a reload. If
     * the item is no longer in the list, nothing changes and no toast is shown.
     */
    private void favoriteTop(final BaseFavoriteResponse item) {
        FavoritesParamBody topBean = new FavoritesParamBody();
        topBean.setFavorite_id(item.getFavorite_id());
        SlpFavoritesService service =
                RequestClient.buildService(getActivity().getApplicationContext(), SlpFavoritesService.class);
        Observable<Void> observable = service.putFavoriteTop(topBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_fav_single_option_set_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        // Uses indexOf, so the item must still be in the list for the local move
                        // to happen.
                        int position = mViewModel.list.indexOf(item);
                        if(position>-1){
                            item.setTop(true);
                            mViewModel.list.remove(position);
                            ((List<BaseFavoriteResponse>) mViewModel.list).add(0, item);
                            showToast(R.string.slp_fav_single_option_set_top_successful);
                        }
                    }
                });
    }
}
