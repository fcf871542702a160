/*
 * Shows a paged, searchable list of favorited exam answers with pull-to-refresh, load-more on
 * scroll, a manage mode for multi-select delete, and a long-press menu to pin, unpin or delete one
 * item. afterCreate sets up the search bar and list, then asks the presenter for the first load.
 * refreshData resets the selection and calls loadData(0). Each loadData requests one page of 10
 * items at an offset, and bindingData turns the items into row models and appends them.
 * mPendingOffset keeps scroll-triggered loads from repeating, and the one loading dialog
 * mDeleteDialog is shared by the delete, pin and unpin requests.
 */
package com.nd.slp.exam.teacher.module.favorites.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.databinding.BaseDatabindingFragment;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.slp.exam.teacher.module.favorites.adapter.FavoritesExamAnswerAdapter;
import com.nd.slp.exam.teacher.module.favorites.helper.FavoritesHelper;
import com.nd.slp.exam.teacher.module.favorites.listener.OnItemClickListener;
import com.nd.slp.exam.teacher.module.favorites.presenter.FavoritesExamAnswerPresenter;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerModel;
import com.nd.slp.exam.teacher.net.response.GetFavoritesExamAnswerResponse;
import com.nd.slp.exam.teacher.utils.SoftInputUtil;
import com.nd.slp.teacher.exam.databinding.SlpTeFragmentFavoritesExamAnswerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <li>Package: com.nd.slp.exam.teacher.module.favorites.fragment</li>
 * <li>ClassName: FavoritesExamAnswerFragment</li>
 * </p>
 */

public class FavoritesExamAnswerFragment extends BaseDatabindingFragment<FavoritesExamAnswerModel, FavoritesExamAnswerFragment, FavoritesExamAnswerPresenter> {
    private static final String TAG = FavoritesExamAnswerFragment.class.getSimpleName();
    private FavoritesExamAnswerAdapter mAdapter;
    private SlpTeFragmentFavoritesExamAnswerBinding mBinding;
    /**
     * Loading dialog created in afterCreate. It is shown before pin, unpin and confirmed
     * multi-delete requests, and every callback of those requests dismisses it on success and on
     * failure.
     */
    private Dialog mDeleteDialog;
    /**
     * Offset of the load-more request in flight, or -1 when none is pending. The delayed scroll
     * handler compares it with the adapter size so the same page is not requested twice.
     */
    private int mPendingOffset = -1;

    /**
     * Holds the search box text. loadData reads the keyword on every request, so each page is
     * filtered by the current text.
     */
    private CommonSearchModel mSearchModel;

    @Override
    protected int getLayoutId() {
        return R.layout.slp_te_fragment_favorites_exam_answer;
    }

    @Override
    protected FavoritesExamAnswerPresenter createPresenter() {
        return new FavoritesExamAnswerPresenter();
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        // Stored before initRecyclerView, which passes it to the adapter, and used later for
        // toasts and item conversion.
        mContext = getContext();
        mDeleteDialog = DialogUtils.createLoadingDialog(getActivity());
        mBinding = (SlpTeFragmentFavoritesExamAnswerBinding) getViewBinding();
        // Hands this fragment to the layout binding, which gives the layout access to the public
        // handlers that take a View.
        mBinding.setActivity(this);

        mSearchModel = new CommonSearchModel();
        mSearchModel.setHintString(R.string.slp_te_student_favorites_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        // Must run before any load, because every load callback writes into mAdapter and the list
        // views.
        initRecyclerView();
        mPresenter.firstInitData();
    }

    private void initRecyclerView() {
        // RecyclerView初始化
        mAdapter = new FavoritesExamAnswerAdapter(mContext, mViewModel);
        mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mAdapter.setOnItemClickListener(onItemClickListener);
        mBinding.myRecyclerViewExt.setAdapter(mAdapter);
        // A pull-to-refresh drops all loaded rows and the selection, then loads again from offset
        // 0.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            Log.i(TAG, "onRefresh..");
            refreshData();
        });

        mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // The default footer is only set when the adapter is a RecyclerViewExtAdapter; any
                // other adapter is left alone.
                if (mBinding.myRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mBinding.myRecyclerViewExt.getAdapter()).setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                // The next offset is the number of rows already loaded, read after a 100 ms delay.
                // Example: with 10 rows and no request pending, loadData(10) runs and
                // mPendingOffset becomes 10. A second trigger before the reply sees size 10 equal
                // to 10 and returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int currentCount = mAdapter.getData().size();
                        if (currentCount == mPendingOffset) {
                            return;
                        }
                        mPendingOffset = currentCount;
                        loadData(currentCount);
                    }
                }, 100);
            }
        });
    }

    /**
     * Clears the selection in both the adapter and the view model, so the selected count and the
     * select-all state do not carry over to the new results, then reloads the first page.
     */
    public void refreshData() {
        mAdapter.clear();
        mAdapter.selectUnAll();
        mViewModel.setSelectedCount(0);
        mViewModel.setSelectAll(false);
        mAdapter.notifyDataSetChanged();
        loadData(0);
    }

    private void loadData(int offset) {
        String keyword = mSearchModel.getSearchText();
        Log.i(TAG, "load data, keyword#" + keyword + ", offset#" + offset);
        // The page size is fixed at 10. The callback is built from the presenter's fragment
        // reference.
        SlpTeacherNetBiz.favoritesGetExamAnswerList(keyword, offset, 10, new IBizCallback<GetFavoritesExamAnswerResponse, FavoritesExamAnswerFragment>(mPresenter.getFragmentRef()){
            @Override
            public void onSuccess(GetFavoritesExamAnswerResponse result) {
                Log.i(TAG, "load data success, total#" + result.getTotal());
                // The pending marker is cleared only when it matches this reply's offset. A reply
                // for offset 0 therefore leaves a pending load at offset 10 in place.
                if (offset == mPendingOffset) {
                    mPendingOffset = -1;
                }
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mPresenter.showSuccessView();
                bindingData(offset, result);
                if (mBinding.myRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mBinding.myRecyclerViewExt.getAdapter()).removeFooterView();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                Log.i(TAG, "load data error, message#" + errorMsg);
                if (offset == mPendingOffset) {
                    mPendingOffset = -1;
                }
                mBinding.swipeRefreshLayout.setRefreshing(false);
                // The inherited failure handling runs for every load-more failure. On the first
                // page it runs for every code except httpCode 1001.
                if (offset > 0 || 1001 != httpCode) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                }

                // A first-page failure always switches to the failure view. A load-more failure
                // keeps the rows already shown.
                if (offset == 0) {
                    mPresenter.showFailureView();
                }
                if (mBinding.myRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mBinding.myRecyclerViewExt.getAdapter()).removeFooterView();
                }
            }
        });
    }

    /**
     * With offset 0 the adapter is cleared again here, so a first page replaces the rows instead
     * of adding to them. Any other offset appends.
     */
    private synchronized void bindingData(int offset, GetFavoritesExamAnswerResponse resp) {
        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }

        //数据转换成Model
        List<FavoritesExamAnswerItemModel> list = FavoritesHelper.transfer(mContext, resp.getItems());
        // The server total is kept in the view model. DeleteSubscriber later uses it to decide
        // whether to fetch more rows.
        mViewModel.setTotal(resp.getTotal());

        mAdapter.add(list);
        // The inserted range starts at offset and spans the response's item count, not the size of
        // the converted list.
        mAdapter.notifyItemRangeInserted(offset, resp.getItems().size());

        // Size of the converted list. It decides between the empty view on the first page and a
        // "no more data" toast on later pages.
        int size = list.size();
        if (offset == 0) {
            if (size == 0) {//空状态的View显示
                mPresenter.showEmptyView();
            }
        } else {
            if (size == 0) {
                Toast.makeText(mContext, R.string.slp_te_no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 管理模式
     * @param view
     */
    public void onManager(View view) {
        // Hides the soft keyboard, then switches between delete and normal mode. Leaving delete
        // mode also clears the adapter's selection.
        int mode = mAdapter.getMode();
        SoftInputUtil.hideSoftInput(getActivity());
        if (mode == FavoritesExamAnswerAdapter.MODE_DELETE) {
            // 切换为正常模式
            mViewModel.setShowDeleteLayout(false);
            mAdapter.hideDelete();
            mAdapter.selectUnAll();
        } else if (mode == FavoritesExamAnswerAdapter.MODE_NORMAL) {
            // 切换为管理模式
            mViewModel.setShowDeleteLayout(true);
            mAdapter.showDelete();
        }
    }

    /**
     * 全选或全不选
     * @param v
     */
    public void toggleSelectAll(View v) {
        // The view model flips its flag first, and the adapter then selects or clears all rows to
        // match the new value.
        mViewModel.toggleSelectAll();
        if (mViewModel.isSelectAll()) {
            mAdapter.selectAll();
        } else {
            mAdapter.selectUnAll();
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object model) {
            Log.i(TAG, "onItemClick.");
            // 非管理模式时跳转详情
            if (mAdapter.getMode() != FavoritesExamAnswerAdapter.MODE_DELETE && model instanceof FavoritesExamAnswerItemModel) {
                FavoritesExamAnswerItemModel m = ((FavoritesExamAnswerItemModel) model);
                if (m.isValid()) {
                    QuestionParams params = new QuestionParams();
                    params.setExam_id(m.getExam().getExam_id());
                    params.setPaper_id(m.getExam().getPaper_id());
                    params.setTitle(m.getExam().getName());  // 真实的测试名称
                    IntentHelp.toExternalQuestionActivity(getActivity(), params);
                }
            }
        }

        @Override
        public void onItemLongClick(View view, Object model) {
            Log.i(TAG, "onItemLongClick.");
            // 长按可置顶/取消置顶/删除
            if (model instanceof FavoritesExamAnswerItemModel) {
                showItemMenuWindow((FavoritesExamAnswerItemModel) model);
            }
        }
    };

    @Override
    public void onSearchTextChanged(Editable s) {
        // Every text change discards the loaded rows and starts again from offset 0 with the new
        // keyword.
        refreshData();
    }

    @Override
    public void onClickSearchClear(View view) {
        mSearchModel.setSearchText("");
    }

    /**
     * 点击删除
     * @param v
     */
    public void onActionDelete(View v) {
        // A null or empty selection shows a prompt and skips the confirmation dialog.
        List<FavoritesExamAnswerItemModel> list = mAdapter.getSelectModel();
        if (list == null || list.size() == 0) {
            Toast.makeText(mContext, "请选择要删除的记录", Toast.LENGTH_SHORT).show();
        } else {
            //弹出框询问是否删除
            confirmDelete();
        }
    }

    /**
     * 删除多个记录询问
     */
    private void confirmDelete() {
        new SlpAlertDialog.Builder(getActivity())
                .setTitle(R.string.slp_te_res_center_history_dialog_delete_title)
                .setMessage(R.string.slp_te_student_favorites_dialog_delete_message)
                .setPositiveButton(R.string.slp_te_res_center_ok,
                        (DialogInterface dialog, int which) -> {
                            mDeleteDialog.show();
                            // The selection is read again when the user confirms. Rows whose
                            // getExam is null are skipped, so the list of ids can be shorter than
                            // the selection.
                            List<FavoritesExamAnswerItemModel> list = mAdapter.getSelectModel();
                            List<String> deleteIds = new ArrayList<>();
                            for (FavoritesExamAnswerItemModel model : list) {
                                CollectionInfo bean = model.getExam();
                                if (bean != null) {
                                    deleteIds.add(bean.getFavorite_id());
                                }
                            }
                            doDelete(deleteIds);
                        })
                .setNegativeButton(R.string.slp_te_res_center_cancel, null)
                .create().show();
    }

    /**
     * 调进行删除的接口
     * @param deleteIds
     */
    private void doDelete(List<String> deleteIds) {
        // The ids are passed to the callback so that its onSuccess can adjust the total and remove
        // those rows. setToastView gives its error prompts a target.
        DeleteSubscriber callback = new DeleteSubscriber(deleteIds);
        callback.setToastView(mPresenter.getFragmentRef());
        SlpTeacherNetBiz.favoritesDelete(deleteIds, callback);
    }

    // 删除调用成功时处理
    private class DeleteSubscriber extends IBizCallback<String, FavoritesExamAnswerFragment> {
        /**
         * Ids sent in this delete request, used again after success to update the list locally.
         */
        private List<String> deleteIds;

        public DeleteSubscriber(List<String> ids) {
            deleteIds = ids;
        }

        @Override
        protected int defaultErrorPrompt(String errorCode) {
            // Failures of this request use the delete-specific error message instead of the
            // default one.
            return R.string.slp_te_student_favorites_delete_error;
        }

        @Override
        public void onSuccess(String result) {
            // 删除成功后的处理
            mDeleteDialog.dismiss();

            // The total drops by the number of ids sent. Example: a total of 25 with 2 ids deleted
            // becomes 23.
            mViewModel.setTotal(mViewModel.getTotal() - deleteIds.size());

            mAdapter.removeById(deleteIds);

            int selectedCount = mAdapter.getSelectModel().size();
            mViewModel.setSelectedCount(selectedCount);

            int size = mAdapter.getData().size();
            int total = mViewModel.getTotal();

            // Chooses the next step after removal. No rows left gives a full refresh. Example: 20
            // of 25 loaded, 2 deleted, so size is 18 and total is 23, and 18 < 23 loads more at
            // the adapter's real item count. Equal counts mean nothing is left to fetch, so the
            // footer is removed.
            if (size == 0) {
                // 将加载的页面重置
                refreshData();
            } else if (size < total) {  // 加载更多
                loadData(mAdapter.getRealItemCount());
            } else if (size == total) {  // 没有更多数据了
                mAdapter.removeFooterView();
            }

            Toast.makeText(mContext, R.string.slp_te_student_favorites_item_menu_delete_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(int httpCode, String errorCode, String errorMsg) {
            // The base error handling, with the delete error prompt, runs before the loading
            // dialog is closed.
            super.onFailure(httpCode, errorCode, errorMsg);
            mDeleteDialog.dismiss();
        }
    }

    private class ActionTopSubscriber implements IRestfulCallback<String> {
        /**
         * Row being pinned. onSuccess updates it in place without reloading the list.
         */
        public FavoritesExamAnswerItemModel model;
        public ActionTopSubscriber(FavoritesExamAnswerItemModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(String result) {
            mDeleteDialog.dismiss();
            // 操作成功后的处理
            model.getExam().setTop(true);
            mAdapter.removeItem(model, 0);
            mAdapter.notifyItemChanged(0);
            Toast.makeText(mContext, R.string.slp_te_student_favorites_top_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(int httpCode, String errorCode, String errorMsg) {
            mDeleteDialog.dismiss();
            Toast.makeText(mContext, R.string.slp_te_student_favorites_top_error, Toast.LENGTH_SHORT).show();
        }
    }

    private class ActionTopCancelSubscriber implements IRestfulCallback<String> {
        /**
         * Row being unpinned. On success the whole list is reloaded from offset 0 instead of
         * moving this row.
         */
        public FavoritesExamAnswerItemModel model;
        public ActionTopCancelSubscriber(FavoritesExamAnswerItemModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(String result) {
            mDeleteDialog.dismiss();

            // Reloading from the first page takes the server's order after unpinning. This also
            // resets the selection through refreshData.
            refreshData();
            Toast.makeText(mContext, R.string.slp_te_student_favorites_top_cancel_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(int httpCode, String errorCode, String errorMsg) {
            mDeleteDialog.dismiss();
            Toast.makeText(mContext, R.string.slp_te_student_favorites_top_cancel_error, Toast.LENGTH_SHORT).show();
        }
    }

    // 取消置顶
    private void onActionTopCancel(FavoritesExamAnswerItemModel model) {
        // The dialog is shown before the request, and both callbacks of ActionTopCancelSubscriber
        // dismiss it.
        mDeleteDialog.show();
        String favoriteId = model.getExam().getFavorite_id();
        SlpTeacherNetBiz.favoritesTopCancel(favoriteId, new ActionTopCancelSubscriber(model));
    }

    // 置顶
    private void onActionTop(FavoritesExamAnswerItemModel model) {
        // Same flow as unpinning, with ActionTopSubscriber updating the row locally when the
        // request succeeds.
        mDeleteDialog.show();
        String favoriteId = model.getExam().getFavorite_id();
        SlpTeacherNetBiz.favoritesTop(favoriteId, new ActionTopSubscriber(model));
    }


    private void showItemMenuWindow(FavoritesExamAnswerItemModel model) {
        if (model != null) {
            // The menu is built with the item's pinned and valid flags. A null model opens no
            // menu.
            AlertDialog dialog = FavoritesHelper.createItemMenuWindow(getActivity(), new FavoritesHelper.OnMenuClickListener() {
                @Override
                public void onDelete() {
                    Log.i(TAG, "onDelete, favoriteId#" + model.getExam().getFavorite_id());
                    // A delete from this menu sends a single id straight to doDelete. It shows no
                    // confirmation and no loading dialog, but DeleteSubscriber still runs its
                    // normal success handling.
                    List<String> deleteIds = new ArrayList<>();
                    deleteIds.add(model.getExam().getFavorite_id());
                    doDelete(deleteIds);
                }

                @Override
                public void onTop() {
                    Log.i(TAG, "onTop, favoriteId#" + model.getExam().getFavorite_id());
                    onActionTop(model);
                }

                @Override
                public void onTopCancel() {
                    Log.i(TAG, "onTopCancel, favoriteId#" + model.getExam().getFavorite_id());
                    onActionTopCancel(model);
                }
            }, model.isTop(), model.isValid());
            dialog.show();
        }
    }
}
