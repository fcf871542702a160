/*
 * Shows the current user's favorited resources as a paged list. The list supports search,
 * filtering by category and course, an edit mode for selecting several items and deleting them
 * together, and long-press actions to delete, pin or unpin a single item. onCreateView builds the
 * binding, adapter and listeners once and then calls refreshData, which clears the adapter and
 * calls loadData(0); when the last item becomes visible, the next page is requested using the
 * adapter's real item count as the offset, and each response goes through setViewModel. Filter
 * choices are held in mFilterCategory and mFilterCourse until confirm copies them into
 * ResourceFavoriteModel, and loadData reads only the model. All network calls share one
 * CompositeSubscription, which onDestroyView unsubscribes.
 */
package com.nd.slp.res.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.res.ResourceDetailActivity;
import com.nd.slp.res.adapter.FavoriteAdapter;
import com.nd.slp.res.databinding.SlpFragmentResFavoriteListBinding;
import com.nd.slp.res.helper.FavoritesResourceHelper;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResourceFavoriteBean;
import com.nd.slp.res.network.bean.favorite.FavoriteTopBean;
import com.nd.slp.res.vm.ResourceFavoriteItemModel;
import com.nd.slp.res.vm.ResourceFavoriteModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Overrides the search, error-state and empty-state callbacks of BaseBindingFragment, and exposes
 * public onClick methods that the layout calls through the fragment set on the binding.
 */
public class ResourceFavoriteFragment extends BaseBindingFragment {
    private static final String TAG = ResourceFavoriteFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the teacher's course code; onCreate reads it
     * back into mFilterCourse.
     */
    private static final String ARG_TEACH_COURSE_CODE = "teach_course_code";
    /**
     * Page size sent with each getFavorites call; offsets advance by the number of items actually
     * held in the adapter, not by multiples of this value.
     */
    private static final int ROWS_LIMIT = 10;

    private ResourceFavoriteModel mFavoriteModel;
    private FavoriteAdapter mAdapter;
    private CommonSearchModel mSearchModel;

    private SlpFragmentResFavoriteListBinding mBinding;

    private CompositeSubscription mCompositeSubscription;

    /**
     * Trimmed search text last applied; null until the first accepted change, and compared
     * case-insensitively in onSearchTextChanged, so typing "Abc" after "abc" does not reload.
     */
    private String mSearchKeywords;
    /**
     * Pending course code chosen in the filter panel, where an empty string means all courses; for
     * teachers it holds the argument value, which onCreateView pushes into the model once.
     */
    private String mFilterCourse;
    /**
     * Pending category chosen in the filter panel, defaulting to both categories joined by a
     * comma; only onClickFilterConfirm copies it into the model.
     */
    private String mFilterCategory = "course,not_course";
    /**
     * Drives the loading, error, empty and finished states shown through the state view stub.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Course chip views currently in the filter table, used to move the checked background from
     * chip to chip; removeCourseLayout empties it together with the table.
     */
    private final List<TextView> mCourseViews = new ArrayList<>();

    /**
     * 获取Fragment实例
     * Student：teachCourseCode 为空
     * Teacher：teachCourseCode 不可为空
     * @param teachCourseCode 当前教师主教课程
     */
    public static ResourceFavoriteFragment newInstance(@Nullable String teachCourseCode) throws Exception {
        // Only teachers get arguments, and an empty course code makes the method throw before any
        // are created; for other roles the fragment has no arguments and onCreate falls back to an
        // empty course code.
        ResourceFavoriteFragment fragment = new ResourceFavoriteFragment();
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            if (TextUtils.isEmpty(teachCourseCode)) {
                throw new Exception("当前角色为教师，teachCourseCode不可为空！");
            }

            Bundle args = new Bundle();
            args.putString(ARG_TEACH_COURSE_CODE, teachCourseCode);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, mFilterCourse becomes an empty string rather than null, so later
        // equals checks against chip tags compare against "".
        if (getArguments() != null && getArguments().containsKey(ARG_TEACH_COURSE_CODE)) {
            mFilterCourse = getArguments().getString(ARG_TEACH_COURSE_CODE);
        } else {
            mFilterCourse = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is recreated after onDestroyView has unsubscribed it, because an
        // unsubscribed CompositeSubscription immediately unsubscribes anything added to it later.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        // The binding survives view destruction, so this setup runs only on the first
        // onCreateView; later calls reuse the same views, adapter and listeners and only reload
        // the data.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_favorite_list, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);

            mSearchModel = new CommonSearchModel();
            mSearchModel.setHintString(R.string.slp_res_center_favorite_search_hint);
            setSearchBar(mBinding.searchViewStub, mSearchModel);

            mFavoriteModel = new ResourceFavoriteModel(getResources());

            // Teachers are fixed to the course code from their arguments; students start with no
            // course filter and pick one in the filter panel.
            if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
                mFavoriteModel.setFilterCourseCode(mFilterCourse);
            }
            mBinding.setModel(mFavoriteModel);

            mAdapter = new FavoriteAdapter();
            mAdapter.setOnItemClickListener(new FavoriteAdapter.OnItemClickListener() {
                @Override
                public void onClickSelect(View view, final ResourceFavoriteItemModel model) {
                    // Toggling keeps the model's selected count in step with the item flags.
                    // Selecting scans every loaded item and turns select-all on only when no item
                    // is left unselected, while deselecting any item always turns it off. For
                    // example, with 3 loaded items and 2 selected, selecting the third raises the
                    // count to 3 and sets select-all.
                    model.setSelected(!model.isSelected());

                    if (model.isSelected()) {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() + 1);
                        List<ResourceFavoriteItemModel> itemModels = mAdapter.getData();
                        boolean allSelected = true;
                        for (ResourceFavoriteItemModel itemModel : itemModels) {
                            if (!itemModel.isSelected()) {
                                allSelected = false;
                                break;
                            }
                        }
                        if (allSelected) {
                            mFavoriteModel.setSelectedAll(true);
                        }
                    } else {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() - 1);
                        mFavoriteModel.setSelectedAll(false);
                    }
                }

                @Override
                public void onClickItem(View view, final ResourceFavoriteItemModel model) {
                    // Tapping opens the detail screen with the item's id and origin only outside
                    // edit mode; in edit mode the tap does nothing here.
                    if (!mFavoriteModel.isEditMode()) {
                        startActivity(ResourceDetailActivity
                                .getIntent(getActivity(),
                                        model.getItemBean().getId(),
                                        model.getItemBean().getOrigin()));
                    }
                }

                @Override
                public boolean onLongClickItem(View view, final ResourceFavoriteItemModel model) {
                    // Delete is always at index 0. Index 1 is unpin for a pinned item, pin for a
                    // valid unpinned item, and absent otherwise, so the dialog shows one or two
                    // entries.
                    if (!mFavoriteModel.isEditMode()) {
                        List<String> optionArray = new ArrayList<>(2);
                        optionArray.add(getString(R.string.slp_res_center_favorite_single_option_delete));
                        if (model.isTop()) {
                            optionArray.add(getString(R.string.slp_res_center_favorite_single_option_cancel_top));
                        } else if (model.isValid()) {
                            optionArray.add(getString(R.string.slp_res_center_favorite_single_option_set_top));
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setItems(optionArray.toArray(new String[optionArray.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // For index 1, isTop is checked again at click time, which matches
                                // the label chosen when the dialog was built.
                                if (i == 0) {
                                    undoFavorite(model);
                                } else if (i == 1) {
                                    if (model.isTop()) {
                                        favoriteCancelTop(model);
                                    } else {
                                        favoriteTop(model);
                                    }
                                }
                            }
                        });
                        builder.setCancelable(true).create().show();
                        // Returning true consumes the long press; in edit mode false is returned
                        // and no dialog appears.
                        return true;
                    }
                    return false;
                }
            });
            mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mBinding.myRecyclerViewExt.setAdapter(mAdapter);
            // Pull-to-refresh takes the same path as the first load: clear, show loading, fetch
            // from offset 0.
            mBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
            mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {

                @Override
                public void onScrollUp() {
                    // Scrolling up restores the adapter's default footer, which the load callbacks
                    // remove after each page.
                    mAdapter.setDefaultFooterView();
                }

                @Override
                public void onLastItemVisible(int lastItemPosition) {
                    // canLoadMore lets repeated last-item callbacks start only one page request at
                    // a time, and any callback of that request opens it again. The offset is the
                    // real item count, so with 10 items loaded the next request starts at offset
                    // 10.
                    if (canLoadMore) {
                        canLoadMore = false;
                        Log.i(TAG, "onLastItemVisible..");
                        loadData(mAdapter.getRealItemCount());
                    }
                }
            });

            mBinding.favoriteFilterCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    // The checked radio's tag becomes the pending category. The course grid is
                    // shown only when a student picks "course"; any other choice hides it and
                    // discards its chips, so switching back builds them again from scratch.
                    RadioButton rbSelected = (RadioButton) mBinding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                    rbSelected.setChecked(true);
                    mFilterCategory = (String) rbSelected.getTag();
                    if ("course".equals(mFilterCategory)
                            && UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
                        mBinding.favoriteFilterCourseRootLayout.setVisibility(View.VISIBLE);
                        createCoursesLayout();
                    } else {
                        mBinding.favoriteFilterCourseRootLayout.setVisibility(View.GONE);
                        removeCourseLayout();
                    }
                }
            });
        }

        // Runs on every onCreateView, including when the kept binding is reused, so returning to
        // the fragment always reloads from the first page.
        refreshData();
        return mBinding.getRoot();
    }

    /**
     * Empties the list and shows the loading state before asking for the first page; offset 0
     * tells setViewModel to reset the total and the selection.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    /**
     * Shared by the scroll listener and loadData's subscriber; false while a page request is
     * outstanding.
     */
    Boolean canLoadMore = true;
    /**
     * Requests one page using the filters stored in the model (not the pending fields) plus the
     * current search keywords. Work runs on the IO scheduler and results arrive on the main
     * thread, so the callbacks can touch views. The subscription goes into the composite so it
     * ends with the view.
     */
    private void loadData(final int offset) {
        String roleType;
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            roleType = "TEACHER";
        } else {
            roleType = "STUDENT";
        }
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<ResourceFavoriteBean> observable = service.getFavorites(roleType,
                mFavoriteModel.getFilterCategory(),
                mFavoriteModel.getFilterCourseCode(),
                mSearchKeywords,
                offset,
                ROWS_LIMIT);
        Subscription subscription =
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResourceFavoriteBean>() {
                            @Override
                            public void onCompleted() {
                                // Completion, error and data callbacks all reopen paging, so a
                                // finished or failed request never blocks later scrolling.
                                canLoadMore = true;
                            }

                            @Override
                            public void onError(Throwable e) {
                                canLoadMore = true;
                                // A first-page failure replaces the list with the error state,
                                // whose click handler retries through refreshData; a failed later
                                // page keeps the loaded items and only shows a toast.
                                if (offset == 0) {
                                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                                } else {
                                    Toast.makeText(getActivity(), R.string.network_invalid, Toast.LENGTH_SHORT).show();
                                }
                                mAdapter.removeFooterView();
                            }

                            @Override
                            public void onNext(ResourceFavoriteBean bean) {
                                canLoadMore = true;
                                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                                setViewModel(offset, bean);
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * For offset 0 it empties the adapter, takes the server total and, in edit mode, clears the
     * selection. Every page is then converted and appended, notifying the inserted range that
     * starts at offset. For example, a second page of 10 arriving with offset 10 notifies
     * positions 10 to 19.
     */
    private synchronized void setViewModel(int offset, final ResourceFavoriteBean listBean) {
        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            mFavoriteModel.setTotal(listBean.getTotal());
            if (mFavoriteModel.isEditMode()) {
                mFavoriteModel.setSelectedAll(false);
                mFavoriteModel.setSelectedCount(0);
            }
        }

        List<ResourceFavoriteItemModel> itemModels = FavoritesResourceHelper.transfer(listBean.getItems(), mFavoriteModel);
        mAdapter.add(itemModels);
        mAdapter.notifyItemRangeInserted(offset, listBean.getItems().size());

        mAdapter.removeFooterView();
        // While select-all is on in edit mode, the count is raised to the full number of loaded
        // items, so newly appended rows are counted as selected.
        if (mFavoriteModel.isEditMode()) {
            if (mFavoriteModel.isSelectedAll()) {
                mFavoriteModel.setSelectedCount(mAdapter.getRealItemCount());
            }
        }

        int itemModelSize = itemModels.size();
        // An empty first page shows the empty state, whose click reloads; an empty later page only
        // tells the user there is no more data.
        if (itemModelSize == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 创建课程布局
     */
    private void createCoursesLayout() {
        // Builds a grid of course chips, four per row. An "all courses" entry with an empty code
        // is put first, so it matches the default empty mFilterCourse and shows as checked when no
        // course is chosen.
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {

            int columnCount = 4;
            List<CommonCodeItemBean> courseItems = UserInfoBiz.getInstance().getAllCourses();
            CommonCodeItemBean allCourseItem = new CommonCodeItemBean();
            allCourseItem.setCode("");
            allCourseItem.setName(getString(R.string.slp_res_center_favorite_filter_all_courses));
            courseItems.add(0, allCourseItem);

            TableRow tableRow = null;
            TableLayout.LayoutParams trParams = null;
            // A new row starts at each index divisible by four; the row is added to the table once
            // its last column is filled or the last course has been placed.
            for (int i = 0; i < courseItems.size(); i++) {
                final CommonCodeItemBean courseItem = courseItems.get(i);
                if (i % columnCount == 0) {
                    tableRow = new TableRow(getActivity());
                    tableRow.setWeightSum(columnCount);
                    trParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    trParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_row_margin_bottom);
                }
                TextView tvItem = (TextView) getActivity().getLayoutInflater().inflate(R.layout.slp_res_center_filter_course_item, null);
                tvItem.setOnClickListener(new OnClickCourseListener());
                tvItem.setText(courseItem.getName());
                tvItem.setTag(courseItem.getCode());
                // The chip whose code equals the pending course is drawn checked; all others use
                // the normal background.
                if (courseItem.getCode().equals(mFilterCourse)) {
                    tvItem.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                } else {
                    tvItem.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }

                // Names longer than four characters switch to the smaller text size so they fit in
                // a quarter-width cell.
                if (courseItem.getName().length() > 4) {
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.slp_text_size_small));
                }
                // Zero width with weight 1, in a row whose weight sum is four, gives each chip a
                // quarter of the row.
                TableRow.LayoutParams tvParams = new TableRow.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_item_height), 1);
                tvParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_item_margin_left);
                tvParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_item_margin_bottom);
                tableRow.addView(tvItem, tvParams);
                mCourseViews.add(tvItem);

                if ((columnCount - i % columnCount == 1) || (i == courseItems.size() - 1)) {
                    // A short last row is padded with empty views that use the chip layout params,
                    // so the real chips keep a quarter width. For example, with 6 entries the last
                    // index is 5, 5 % 4 is 1, and 4 - 1 - 1 = 2 fillers make the second row four
                    // cells wide.
                    if ((columnCount - i % columnCount != 1) && i == courseItems.size() - 1) {
                        for (int j = 0; j < columnCount - i % columnCount - 1; j++) {
                            TextView tvLayoutParams = new TextView(getActivity());
                            tableRow.addView(tvLayoutParams, tvParams);
                        }
                    }
                    mBinding.favoriteFilterCourseLayout.addView(tableRow, trParams);
                }
            }

        }
    }

    /**
     * 移除课程布局
     */
    private void removeCourseLayout() {
        // Empties both the chip list and the table, so a later createCoursesLayout does not add
        // duplicate chips.
        mCourseViews.clear();
        mBinding.favoriteFilterCourseLayout.removeAllViews();
    }

    /**
     * 删除收藏
     */
    private void undoFavorite(final ResourceFavoriteItemModel itemModel) {
        // Deletes one favorite by its favorite id. On success the item is looked up again in the
        // adapter, since the list may have been reloaded while the request was in flight, and only
        // if it is still there is it removed, with the total lowered by one before isAutoLoadData
        // decides whether to load more.
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteFavorite(itemModel.getItemBean().getFavorite_id());
        Subscription subscription =
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Void>() {
                                       @Override
                                       public void onCompleted() {
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // Errors show the offline message when there is no
                                           // network and the delete-failed message otherwise; the
                                           // list stays as it was.
                                           if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                                               showToast(R.string.network_invalid);
                                           } else {
                                               showToast(R.string.slp_res_center_favorite_single_option_delete_failed);
                                           }
                                       }

                                       @Override
                                       public void onNext(Void result) {
                                           int position = mAdapter.getData().indexOf(itemModel);
                                           if (position > -1) {
                                               mFavoriteModel.setTotal(mFavoriteModel.getTotal() - 1);
                                               mAdapter.getData().remove(position);
                                               mAdapter.notifyItemRemoved(position);
                                               showToast(R.string.slp_res_center_favorite_single_option_delete_successful);
                                               isAutoLoadData();
                                           }
                                       }
                                   }
                        );
        mCompositeSubscription.add(subscription);
    }

    /**
     * 批量删除或删除时，判空加载新的数据
     */
    private void isAutoLoadData() {
        // Compares the loaded count with the server total after deletions. An emptied list reloads
        // from the first page, fewer loaded than the total fetches the next page from the current
        // count, and equal counts mean everything is loaded, so the footer is removed. For
        // example, with a total of 25 and 19 loaded after a delete, it loads from offset 19.
        int size = mAdapter.getData().size();
        int total = mFavoriteModel.getTotal();
        if (size == 0) {
            refreshData();
        } else if (size < total) {
            loadData(mAdapter.getRealItemCount());
        } else if (size == total) {
            mAdapter.removeFooterView();
        }
    }

    /**
     * 收藏置顶
     */
    private void favoriteTop(final ResourceFavoriteItemModel itemModel) {
        // Pins one favorite on the server; on success the item is marked pinned and moved to the
        // top of the local list without reloading.
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.putFavoriteTop(topBean);
        Subscription subscription =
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
                                               showToast(R.string.slp_res_center_favorite_single_option_set_top_failed);
                                           }
                                       }

                                       @Override
                                       public void onNext(Void result) {
                                           int position = mAdapter.getData().indexOf(itemModel);
                                           if (position > -1) {
                                               itemModel.setTop(true);
                                               mAdapter.getData().remove(position);
                                               mAdapter.getData().add(0, itemModel);
                                               // Notifying a move rather than a removal plus an
                                               // insertion lets the list animate the item from its
                                               // old position to position 0.
                                               mAdapter.notifyItemMoved(position, 0);
                                               showToast(R.string.slp_res_center_favorite_single_option_set_top_successful);
                                           }
                                       }
                                   }
                        );
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消收藏置顶
     */
    private void favoriteCancelTop(final ResourceFavoriteItemModel itemModel) {
        // Unpins on the server, then reloads the whole list from the first page instead of moving
        // the item locally, so the item's new place comes from the server's order.
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.putFavoriteCancelTop(topBean);
        Subscription subscription =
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
                                               showToast(R.string.slp_res_center_favorite_single_option_cancel_top_failed);
                                           }
                                       }

                                       @Override
                                       public void onNext(Void result) {
                                           showToast(R.string.slp_res_center_favorite_single_option_cancel_top_successful);
                                           refreshData();
                                       }
                                   }
                        );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Text is accepted when it is empty or has non-blank content, so whitespace-only input is
        // ignored, and only when its trimmed form differs case-insensitively from the last applied
        // keywords. An accepted change clears the selection and reloads from the first page. For
        // example, typing "  " into an empty box is ignored, while clearing "math" to "" reloads
        // with empty keywords.
        if ((TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim()))
                && !s.toString().trim().equalsIgnoreCase(mSearchKeywords)) {

            mFavoriteModel.setSelectedAll(false);
            mFavoriteModel.setSelectedCount(0);

            mSearchKeywords = s.toString().trim();
            refreshData();
        }
    }

    @Override
    public void onClickSearchClear(View view) {
        // Hides the keyboard before the base class handles the clear.
        hideSoftInput();
        super.onClickSearchClear(view);
    }

    public void onClickFilter(View view) {
        // Only opens the panel; the pending filter fields keep whatever they held.
        mFavoriteModel.setShowFilter(true);
        hideSoftInput();
    }

    public void onClickEditMode(View view) {
        hideSoftInput();
        // Edit mode is entered only when items are loaded; it starts with nothing selected and
        // flags every loaded item.
        List<ResourceFavoriteItemModel> itemModels = mAdapter.getData();
        if (!itemModels.isEmpty()) {
            mFavoriteModel.setSelectedAll(false);
            mFavoriteModel.setSelectedCount(0);
            mFavoriteModel.setEditMode(true);
            for (ResourceFavoriteItemModel itemModel : itemModels) {
                itemModel.setEditMode(true);
            }
        }
    }

    public void onClickEditComplete(View view) {
        hideSoftInput();
        // Leaving edit mode clears the selection flag on every loaded item and sets the count to
        // zero.
        mFavoriteModel.setEditMode(false);
        mFavoriteModel.setSelectedAll(false);
        mFavoriteModel.setSelectedCount(0);
        List<ResourceFavoriteItemModel> itemModels = mAdapter.getData();
        for (ResourceFavoriteItemModel itemModel : itemModels) {
            itemModel.setEditMode(false);
            itemModel.setSelected(false);
        }
    }

    public void onClickSelectAll(View view) {
        hideSoftInput();
        // Toggles select-all and applies it to every loaded item. The count becomes the number of
        // items loaded, not the server total, so pages not yet loaded are never part of a
        // selection.
        mFavoriteModel.setSelectedAll(!mFavoriteModel.isSelectedAll());
        List<ResourceFavoriteItemModel> itemModels = mAdapter.getData();
        if (mFavoriteModel.isSelectedAll()) {
            mFavoriteModel.setSelectedCount(itemModels.size());
        } else {
            mFavoriteModel.setSelectedCount(0);
        }
        for (ResourceFavoriteItemModel itemModel : itemModels) {
            itemModel.setSelected(mFavoriteModel.isSelectedAll());
        }
    }

    public void onClickBatchDelete(View view) {
        // Collects the selected items and their favorite ids in matching order and asks for
        // confirmation; with nothing selected, no dialog appears. Both lists are fixed at click
        // time and passed unchanged to executeBatchDelete when the user confirms.
        List<ResourceFavoriteItemModel> selectedModels = new ArrayList<>();
        List<String> selectedFavoriteIds = new ArrayList<>();
        List<ResourceFavoriteItemModel> itemModels = mAdapter.getData();
        for (ResourceFavoriteItemModel itemModel : itemModels) {
            if (itemModel.isSelected()) {
                selectedModels.add(itemModel);
                selectedFavoriteIds.add(itemModel.getItemBean().getFavorite_id());
            }
        }
        if (!selectedFavoriteIds.isEmpty()) {
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.slp_res_center_favorite_batch_delete_dialog_title);
            builder.setMessage(R.string.slp_res_center_favorite_batch_delete_dialog_msg);
            builder.setPositiveButton(R.string.slp_res_center_favorite_batch_delete_dialog_btn_ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeBatchDelete(selectedModels, selectedFavoriteIds);
                        }
                    });
            // Cancel has an empty handler, so the current selection is kept.
            builder.setNegativeButton(R.string.slp_res_center_favorite_batch_delete_dialog_btn_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setAutoDismiss(true).create().show();
        }
    }

    /**
     * 批量删除操作
     *
     * @param selectedModels    要删除的模型
     * @param selectedFavoriteIds 要删除的Id
     */
    private void executeBatchDelete(final List<ResourceFavoriteItemModel> selectedModels, List<String> selectedFavoriteIds) {
        // Shows the loading state, sends all ids in one request and, on success, removes the items
        // from the local list instead of reloading.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteFavorites(selectedFavoriteIds);
        Subscription subscription =
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Void>() {
                                       @Override
                                       public void onCompleted() {
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // A failure switches to the error state, whose retry
                                           // reloads from the first page, and a toast tells an
                                           // offline user apart from a failed delete.
                                           mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                                           if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
                                               showToast(R.string.network_invalid);
                                           } else {
                                               showToast(R.string.slp_res_center_favorite_undo_error);
                                           }
                                       }

                                       @Override
                                       public void onNext(Void result) {

                                           // When every loaded item was selected, the list is
                                           // emptied in one step. Otherwise each selected model is
                                           // looked up afresh and removed with its own
                                           // notification, because each removal shifts the indexes
                                           // of the items after it.
                                           if (selectedModels.size() == mAdapter.getData().size()) {
                                               mAdapter.getData().clear();
                                               mAdapter.notifyDataSetChanged();
                                               mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                                           } else {
                                               for (ResourceFavoriteItemModel selectedModel : selectedModels) {
                                                   int index = mAdapter.getData().indexOf(selectedModel);
                                                   if (index >= 0) {
                                                       mAdapter.getData().remove(index);
                                                       mAdapter.notifyItemRemoved(index);
                                                   }
                                               }
                                               mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                                           }

                                           // The total drops by the number deleted before
                                           // isAutoLoadData chooses between reloading, fetching
                                           // more or stopping. For example, with a total of 30 and
                                           // all 10 loaded items deleted, the total becomes 20 and
                                           // the size 0, so refreshData replaces the empty state
                                           // with loading and fetches the first page again.
                                           mFavoriteModel.setTotal(mFavoriteModel.getTotal() - selectedModels.size());
                                           mFavoriteModel.setSelectedCount(0);
                                           showToast(R.string.slp_res_center_favorite_single_option_delete_successful);
                                           isAutoLoadData();
                                       }
                                   }
                        );
        mCompositeSubscription.add(subscription);
    }

    public void onClickFilterReset(View view) {
        // Reset changes only the pending filter state, the checked radio and the chip highlight.
        // Nothing reloads until confirm.
        mFilterCategory = "course,not_course";
        // Checking the "all" radio also fires the group listener when the checked button changes,
        // and that listener reads mFilterCategory again from the button's tag.
        mBinding.filterCenterOriginRadioAll.setChecked(true);
        // Only students reset the course; teachers keep the fixed course code from their
        // arguments.
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            mFilterCourse = "";
            for (TextView courseView : mCourseViews) {
                if (((String) courseView.getTag()).equals(mFilterCourse)) {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                } else {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }
            }
        }
    }

    public void onClickFilterConfirm(View view) {
        // Copies the pending filters into the model, which loadData reads, then reloads and closes
        // the panel. For students, any category other than "course" discards the chosen course, so
        // a course code is sent only with the course category.
        mFavoriteModel.setFilterCategory(mFilterCategory);
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            if (!"course".equals(mFilterCategory)) {
                mFilterCourse = "";
            }
            mFavoriteModel.setFilterCourseCode(mFilterCourse);
        }
        refreshData();
        mFavoriteModel.setShowFilter(false);
    }

    public void onClickFilterCancel(View view) {
        mFavoriteModel.setShowFilter(false);
        // Puts the pending fields back to the last confirmed values held in the model, so the next
        // confirm applies the filters that were already in use.
        mFilterCategory = mFavoriteModel.getFilterCategory();
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            mFilterCourse = mFavoriteModel.getFilterCourseCode();
        }
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error state reloads from the first page with the current filters and
        // keywords.
        hideSoftInput();
        refreshData();
    }

    @Override
    public void onClickEmptyState(View view) {
        hideSoftInput();
        refreshData();
    }

    private void hideSoftInput() {
        // Hides the keyboard using the activity decor view's window token, whichever view holds
        // focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops pending callbacks from touching views after they are destroyed;
        // onCreateView creates a fresh container next time.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Marks the tapped chip checked and every other chip normal by comparing tags, and stores its
     * code as the pending course; the "all courses" chip's empty code clears the course filter
     * when confirmed.
     */
    private class OnClickCourseListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String courseCode = (String) view.getTag();
            if (courseCode != null) {
                for (TextView courseView : mCourseViews) {
                    if (courseCode.equals(courseView.getTag())) {
                        courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                        mFilterCourse = courseCode;
                    } else {
                        courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                    }
                }
            }
        }
    }
}
