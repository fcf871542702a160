/*
 * Displays a paged, searchable list of FAQ favorites fetched through ResRequestService, and lets
 * the user open, delete, pin or unpin them, either one at a time or in a batch edit mode. Each
 * request runs on the io scheduler, delivers on the main thread, and is added to one
 * CompositeSubscription that onDestroyView unsubscribes. refreshData clears the adapter and asks
 * for offset 0, and scrolling to the last item asks for the next offset, five rows at a time.
 * setViewModel turns each page into item models and keeps FaqFavoriteModel's total, select-all
 * flag and selected count in step with the adapter. Deletions trim the list locally, then
 * isAutoLoadData either refills it or refreshes it.
 */
package com.nd.slp.favorites.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.favorites.adapter.FaqFavoriteListAdapter;
import com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding;
import com.nd.slp.favorites.network.ResRequestService;
import com.nd.slp.favorites.network.bean.FaqFavoriteBean;
import com.nd.slp.favorites.network.bean.FaqFavoriteItemBean;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.vm.FaqFavoriteItemModel;
import com.nd.slp.favorites.vm.FaqFavoriteModel;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQFavoriteFragment extends BaseBindingFragment {

    private final static String TAG = FAQFavoriteFragment.class.getSimpleName();
    /**
     * Page size sent with every list request, so a refresh fetches rows 0 to 4, the next scroll
     * fetches from offset 5, and so on.
     */
    private static final int ROWS_LIMIT = 5;

    private SlpFragmentFaqFavoriteBinding mBinding;
    private FaqFavoriteModel mFavoriteModel;
    private CommonSearchModel mSearchModel;
    /**
     * Shared by the binding, the state stub and every request callback; LOADING, FINISHED, EMPTY
     * and ERROR all go through this one object.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private FaqFavoriteListAdapter mAdapter;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Trimmed search text passed to every list request; it stays null until the first accepted
     * search change.
     */
    private String mSearchKeywords;
    /**
     * Guards paging so that only one scroll-triggered load is in flight. It is cleared when the
     * last item becomes visible and set again by whichever callback of loadData runs first.
     */
    Boolean canLoadMore = true;
    /**
     * Format template for the detail page, where the single %1$s placeholder takes the URL-encoded
     * question id.
     */
    String URI_FAQ = "cmp://com.nd.sdp.component.slp.slp-biz-faq/student.faq_adopt?id=%1$s";

    public FAQFavoriteFragment() {
    }

    public static FAQFavoriteFragment newInstance() {
        return new FAQFavoriteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A CompositeSubscription that has been unsubscribed, as onDestroyView does, unsubscribes
        // anything added to it afterwards, so a fresh one is needed when the view is rebuilt.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The binding and everything wired to it are kept across view recreation, so inflation and
        // listener setup happen only once, while refreshData below runs on every call.
        if (mBinding == null) {
            mBinding = DataBindingUtil
                    .inflate(inflater, R.layout.slp_fragment_faq_favorite, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);

            // init search bar
            mSearchModel = new CommonSearchModel();
            mSearchModel.setHintString(R.string.slp_faq_favorite_search_hint);
            setSearchBar(mBinding.searchViewStub, mSearchModel);

            mFavoriteModel = new FaqFavoriteModel(getResources());
            mBinding.setModel(mFavoriteModel);

            mAdapter = new FaqFavoriteListAdapter();
            mAdapter.setOnItemClickListener(new FaqFavoriteListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, FaqFavoriteItemModel model) {
                    // In edit mode, taps are handled by onClickSelect instead of opening the
                    // detail page.
                    if (!mFavoriteModel.isEditMode()) {
                        String encoder_id = ProtocolUtils.URLEncoder(model.getQuestion_id());
                        String pageUri = String.format(URI_FAQ, encoder_id);
                        AppFactory.instance().goPage(getContext(), pageUri);
                    }
                }

                @Override
                public boolean onLongClickItem(View v, final FaqFavoriteItemModel model) {
                    boolean isHandled = false;
                    if (!mFavoriteModel.isEditMode()) {
                        // Option order matters: index 0 is always delete, and index 1, when
                        // present, is unpin or pin depending on isTop. An item that is neither
                        // pinned nor valid gets only the delete option.
                        java.util.List<String> items = new ArrayList<String>(2);
                        items.add(getString(R.string.slp_faq_favorite_single_option_delete));
                        if (model.isTop()) {
                            items.add(getString(R.string.slp_faq_favorite_single_option_cancel_top));
                        } else if (model.isValid()){  // invalid 状态不能进行置顶操作
                            items.add(getString(R.string.slp_faq_favorite_single_option_set_top));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                FAQFavoriteFragment.this.getActivity());
                        builder.setItems(items.toArray(new String[items.size()]),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            undoFavorite(model);
                                        } else if (which == 1) {
                                            // isTop is read again at click time to decide between
                                            // the two index-1 actions, which matches the label
                                            // chosen when the dialog was built.
                                            if (model.isTop()) {
                                                favoriteCancelTop(model);
                                            } else {
                                                favoriteTop(model);
                                            }
                                        }
                                    }
                                });

                        builder.setCancelable(true).create()
                                .show();
                        isHandled = true;
                    }
                    return isHandled;
                }

                @Override
                public void onClickSelect(View v, final FaqFavoriteItemModel model) {
                    // Keeps selectedCount in step with each toggle. For example, three selected
                    // items become two when one is unchecked.
                    model.setSelected(!model.isSelected());
                    if (model.isSelected()) {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() + 1);
                    } else {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() - 1);
                    }
                    List<FaqFavoriteItemModel> list = mAdapter.getData();
                    // if all item is checked enable "select all", or disable it
                    if (model.isSelected()) {
                        boolean isAllChecked = true;
                        for (FaqFavoriteItemModel itemModel : list) {
                            if (!itemModel.isSelected()) {
                                isAllChecked = false;
                                break;
                            }
                        }
                        if (isAllChecked) {
                            mFavoriteModel.setSelectedAll(true);
                        }
                    } else {
                        mFavoriteModel.setSelectedAll(false);
                    }
                }
            });

            mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mBinding.myRecyclerViewExt.setAdapter(mAdapter);
            mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {

                @Override
                public void onScrollUp() {
                    mAdapter.setDefaultFooterView();
                }

                @Override
                public void onLastItemVisible(int lastItemPosition) {
                    // canLoadMore is cleared before the request, so repeated visibility callbacks
                    // during the same load do not start duplicate page requests.
                    if (canLoadMore) {
                        canLoadMore = false;
                        Log.i(TAG, "onLastItemVisible..");
                        // The next offset is the number of real items already shown; with 10 rows
                        // loaded, the request asks for rows 10 to 14.
                        loadData(mAdapter.getRealItemCount());
                    }
                }
            });
            mBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        }
        refreshData();
        return mBinding.getRoot();
    }

    /**
     * Full reload: empties the list, shows the loading state, and requests the first page, which
     * setViewModel treats as a reset because its offset is 0.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    /**
     * 调用接口来获取数据
     */
    private void loadData(final int offset) {
        // The role sent with every list request is fixed.
        String roleType = "STUDENT";
        ResRequestService resRequestService = RequestClient
                .buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<FaqFavoriteBean> ob = resRequestService
                .getFaqFavorites(roleType, mSearchKeywords, offset, ROWS_LIMIT);
        Subscription subscription = ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FaqFavoriteBean>() {
                    @Override
                    public void onCompleted() {
                        canLoadMore = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        canLoadMore = true;
                        // A failed first page switches the whole screen to the error state, which
                        // onClickErrorState can retry. A failed later page only shows a toast and
                        // leaves the rows already loaded.
                        if(offset == 0){
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }else {
                            Toast.makeText(FAQFavoriteFragment.this.getActivity(), R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                        mAdapter.removeFooterView();
                    }

                    @Override
                    public void onNext(FaqFavoriteBean itemBeanList) {
                        canLoadMore = true;
                        // FINISHED is set before setViewModel, which may then replace it with
                        // EMPTY when the first page has no rows.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        setViewModel(offset, itemBeanList);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 接口数据转换
     */
    public static List<FaqFavoriteItemModel> transfer(List<FaqFavoriteItemBean> itemBeanList,
            FaqFavoriteModel faqFavoriteModel) {
        List<FaqFavoriteItemModel> itemModelList = new ArrayList<FaqFavoriteItemModel>();
        for (FaqFavoriteItemBean itemBean : itemBeanList) {
            FaqFavoriteItemModel itemModel = new FaqFavoriteItemModel(itemBean);
            itemModel.setEditMode(faqFavoriteModel.isEditMode());
            itemModel.setSelected(faqFavoriteModel.isSelectedAll());
            itemModelList.add(itemModel);
        }
        return itemModelList;
    }

    /**
     * 加载数据
     */
    private synchronized void setViewModel(int offset, FaqFavoriteBean listBean) {
        // Offset 0 marks a fresh page, so the adapter is cleared again here and the total is taken
        // from the response. In edit mode, any earlier selection is reset.
        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            mFavoriteModel.setTotal(listBean.getTotal());
            if (mFavoriteModel.isEditMode()) {
                mFavoriteModel.setSelectedAll(false);
                mFavoriteModel.setSelectedCount(0);
            }
        }

        List<FaqFavoriteItemModel> itemModelList = transfer(listBean.getItems(), mFavoriteModel);

        mAdapter.add(itemModelList);
        // Rows are reported as inserted starting at the requested offset. This assumes the adapter
        // held exactly offset rows before the add.
        mAdapter.notifyItemRangeInserted(offset, listBean.getItems().size());
        mAdapter.removeFooterView();

        // When select-all is on, the new rows were created already selected by transfer, so the
        // count is raised to every real item.
        if (mFavoriteModel.isEditMode() && mFavoriteModel.isSelectedAll()) {
            mFavoriteModel.setSelectedCount(mAdapter.getRealItemCount());
        }
        int dataSize = itemModelList.size();
        // An empty page means the screen is empty at offset 0. At a later offset it only means
        // there is no more data.
        if (dataSize == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), R.string.slp_faq_no_more_data,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 取消收藏
     */
    private void undoFavorite(final FaqFavoriteItemModel itemModel) {
        ResRequestService resRequestService = RequestClient
                .buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> ob = resRequestService
                .deleteFavorite(itemModel.getItemBean().getFavorite_id());
        final Subscription subscription = ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported as a network problem when no connection is
                        // available, and otherwise as a delete failure; the list is left
                        // unchanged.
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_faq_favorite_single_option_delete_failed);
                        }
                    }

                    @Override
                    public void onNext(Void v) {
                        // The row is found by identity or equality at reply time, because its
                        // position may have shifted since the dialog was opened. If it is no
                        // longer present, nothing is changed.
                        int index = mAdapter.getData().indexOf(itemModel);
                        if (index > -1) {
                            mFavoriteModel.setTotal(mFavoriteModel.getTotal() - 1);
                            mAdapter.getData().remove(index);
                            mAdapter.notifyItemRemoved(index);
                            showToast(R.string.slp_faq_favorite_single_option_delete_successful);
                            isAutoLoadData();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Restores paging after deletions by comparing the rows held with the server total. An empty
     * list triggers a full refresh. Fewer rows than the total fetch the next page, for example 4
     * of 9 requests from offset 4. Equal counts just drop the footer, and more rows than the total
     * changes nothing.
     */
    private void isAutoLoadData() {
        int currentSize = mAdapter.getData().size();
        int totalSize = mFavoriteModel.getTotal();
        if (currentSize == 0) {
            refreshData();
        } else if (currentSize < totalSize) {
            loadData(mAdapter.getRealItemCount());
        } else if (currentSize == totalSize) {
            mAdapter.removeFooterView();
        }
    }

    /**
     * 收藏项置顶
     */
    private void favoriteTop(final FaqFavoriteItemModel itemModel) {
        FavoriteTopBean topBean = new FavoriteTopBean();
        // The pin request identifies the item only by its favorite_id.
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());

        ResRequestService resRequestService = RequestClient
                .buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> ob = resRequestService.putFavoriteTop(topBean);
        final Subscription subscription = ob.subscribeOn(Schedulers.io())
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
                            showToast(R.string.slp_faq_favorite_single_option_set_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void v) {
                        // After a successful pin, the row is moved to the top locally with a move
                        // animation instead of reloading. For example, a row at index 3 becomes
                        // index 0 and rows 0 to 2 shift down by one.
                        int index = mAdapter.getData().indexOf(itemModel);
                        if (index > -1) {
                            itemModel.setTop(true);
                            mAdapter.getData().remove(index);
                            mAdapter.getData().add(0, itemModel);
                            mAdapter.notifyItemMoved(index, 0);
                            showToast(R.string.slp_faq_favorite_single_option_set_top_successful);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏项取消置顶
     */
    private void favoriteCancelTop(final FaqFavoriteItemModel itemModel) {
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());

        ResRequestService resRequestService = RequestClient
                .buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> ob = resRequestService.putFavoriteCancelTop(topBean);
        final Subscription subscription = ob.subscribeOn(Schedulers.io())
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
                            showToast(R.string.slp_faq_favorite_single_option_cancel_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void v) {
                        // Unpinning reloads the whole list, because the row's new position depends
                        // on server ordering that this code does not compute.
                        showToast(R.string.slp_faq_favorite_single_option_cancel_top_successful);
                        refreshData();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // A change is accepted when the text is empty or has non-whitespace content, and its
        // trimmed form differs from the current keywords ignoring case. So "  " is ignored, "abc"
        // to "ABC" is ignored, and "" is accepted while the keywords are still null.
        if((TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s
                .toString().trim())) && !s.toString().trim().equalsIgnoreCase(mSearchKeywords)){
                // reset select all
                mFavoriteModel.setSelectedAll(false);
                mFavoriteModel.setSelectedCount(0);

            // The trimmed text becomes the new query, and refreshData reloads from offset 0 with
            // it.
            mSearchKeywords = s.toString().trim();
            refreshData();
        }

    }

    /**
     * the listener of edit button click
     *
     * @param v 触发该方法的父View
     */
    public void onClickEditMode(View v) {
        hideSoftInput();
        List<FaqFavoriteItemModel> list = mAdapter.getData();
        // Edit mode is entered only when rows exist, and the selection is reset first so the
        // counters start from zero.
        if (!list.isEmpty()) {
            // 先取消select all
            mFavoriteModel.setSelectedAll(false);
            mFavoriteModel.setSelectedCount(0);
            mFavoriteModel.setEditMode(true);
            for (FaqFavoriteItemModel itemModel : list) {
                itemModel.setEditMode(true);
            }
        }

    }

    /**
     * the listener of complete button click
     *
     * @param v 触发该方法的父View
     */
    public void onClickEditComplete(View v) {
        hideSoftInput();
        // Leaving edit mode clears each item's selection, and the model's select-all flag and
        // count.
        mFavoriteModel.setEditMode(false);
        mFavoriteModel.setSelectedAll(false);
        mFavoriteModel.setSelectedCount(0);
        List<FaqFavoriteItemModel> list = mAdapter.getData();
        for (FaqFavoriteItemModel itemModel : list) {
            itemModel.setEditMode(false);
            itemModel.setSelected(false);
        }
    }

    /**
     * the listener of "select all" button click
     *
     * @param v 触发该方法的父View
     */
    public void onClickSelectAll(View v) {
        hideSoftInput();
        // Toggles select-all and applies it to every loaded row, setting the count to the list
        // size or to 0. Rows loaded later pick the flag up in transfer.
        mFavoriteModel.setSelectedAll(!mFavoriteModel.isSelectedAll());
        List<FaqFavoriteItemModel> list = mAdapter.getData();
        if (mFavoriteModel.isSelectedAll()) {
            mFavoriteModel.setSelectedCount(list.size());
        } else {
            mFavoriteModel.setSelectedCount(0);
        }

        for (FaqFavoriteItemModel itemModel : list) {
            itemModel.setSelected(mFavoriteModel.isSelectedAll());
        }
    }

    /**
     * 批量删除
     *
     * @param v 触发该方法的父View
     */
    public void onClickBatchDelete(View v) {
        List<FaqFavoriteItemModel> list = new ArrayList<>();
        final List<String> favoriteIdList = new ArrayList<>();
        // get the item that be checked
        List<FaqFavoriteItemModel> source = mAdapter.getData();
        // Selected rows and their favorite ids are collected together, so both lists keep the same
        // order and length.
        for (FaqFavoriteItemModel itemModel : source) {
            if (itemModel.isSelected()) {
                list.add(itemModel);
                favoriteIdList.add(itemModel.getItemBean().getFavorite_id());
            }
        }

        // With nothing selected, no dialog is shown and nothing is sent.
        if (!favoriteIdList.isEmpty()) {
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.slp_faq_favorite_batch_delete_dialog_title);
            builder.setMessage(R.string.slp_faq_favorite_batch_delete_dialog_msg);
            builder.setPositiveButton(R.string.slp_faq_favorite_batch_delete_dialog_btn_ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeBatchDelete(list, favoriteIdList);
                        }
                    });
            builder.setNegativeButton(R.string.slp_faq_favorite_batch_delete_dialog_btn_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    });
            builder.setAutoDismiss(true).create().show();
        }
    }

    private void executeBatchDelete(final List<FaqFavoriteItemModel> selectedList,
            List<String> favoriteIdList) {
        // The loading state covers the screen while the single batch request runs; on failure it
        // becomes ERROR.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        ResRequestService resRequestService = RequestClient
                .buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> ob = resRequestService.deleteFavorites(favoriteIdList);
        Subscription subscription = ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(R.string.slp_faq_favorite_undo_error);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // When every shown row was selected, the adapter is cleared in one step.
                        // Otherwise each row is removed individually so that removal animations
                        // run.
                        if (selectedList.size() == mAdapter.getData().size()) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        } else {
                            // performing delete with animator
                            for (FaqFavoriteItemModel itemModel : selectedList) {
                                // indexOf is looked up again for each row, because every removal
                                // shifts the positions of the rows after it.
                                int index = mAdapter.getData().indexOf(itemModel);
                                if (index >= 0) {
                                    mAdapter.getData().remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                            }
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }
                        // The total is reduced by the number deleted. For example, 12 minus 3
                        // selected leaves 9, which isAutoLoadData then compares with the rows
                        // still shown. After a full clear, isAutoLoadData sees zero rows and calls
                        // refreshData.
                        mFavoriteModel.setTotal(
                                mFavoriteModel.getTotal() - selectedList.size());
                        mFavoriteModel.setSelectedCount(0);
                        showToast(R.string.slp_faq_favorite_single_option_delete_successful);
                        isAutoLoadData();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 清空搜索框
     *
     * @param view 触发该方法的父View
     */
    @Override
    public void onClickSearchClear(View view){
        hideSoftInput();
        // The keyboard is hidden before the base class clears the search box.
        super.onClickSearchClear(view);
    }

    @Override
    public void onClickErrorState(View v) {
        hideSoftInput();
        // Retrying from the error or empty state performs a full reload from offset 0.
        refreshData();
    }

    @Override
    public void onClickEmptyState(View v) {
        hideSoftInput();
        refreshData();
    }

    private void hideSoftInput(){
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The decor view's window token is used, so the keyboard is hidden no matter which
            // view currently has focus.
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here drops any pending replies, so no callback touches the adapter or
        // binding after the view is gone.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
