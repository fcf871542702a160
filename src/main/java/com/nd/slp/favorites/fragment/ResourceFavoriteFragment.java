/*
 * Shows the user's favorited resources as a paged list with search, a category and course filter
 * panel, long-press actions (delete, pin, unpin) and an edit mode for selecting and batch-deleting
 * items. refreshData clears the list and calls loadData(0). loadData sends the role, the committed
 * filter held in mFavoriteModel, the search keywords, an offset and a page size of 10, and
 * delivers each page on the main thread to setViewModel, which replaces or appends rows. The
 * filter panel only edits the pending fields mFilterCategory and mFilterCourse:
 * onClickFilterConfirm copies them into mFavoriteModel and reloads, and onClickFilterCancel
 * restores them from it. Every request's subscription goes into one CompositeSubscription, which
 * onDestroyView unsubscribes and onCreateView recreates.
 */
package com.nd.slp.favorites.fragment;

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
import com.nd.slp.favorites.adapter.FavoriteAdapter;
import com.nd.slp.favorites.databinding.SlpFragmentResFavoriteBinding;
import com.nd.slp.favorites.helper.FavoritesResourceHelper;
import com.nd.slp.favorites.network.ResRequestService;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.network.bean.ResourceFavoriteBean;
import com.nd.slp.favorites.vm.ResourceFavoriteItemModel;
import com.nd.slp.favorites.vm.ResourceFavoriteModel;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 资源收藏界面
 */

public class ResourceFavoriteFragment extends BaseBindingFragment {

    private static final String TAG = ResourceFavoriteFragment.class.getSimpleName();
    /**
     * Inflated only once, on the first onCreateView call, and then reused, so the listeners and
     * models wired to it survive view recreation.
     */
    private SlpFragmentResFavoriteBinding mBinding;
    private FavoriteAdapter mAdapter;
    /**
     * Holds the committed filter, the server total, the edit-mode flag and the selection state;
     * requests read their filter from here, not from the pending fields below.
     */
    private ResourceFavoriteModel mFavoriteModel;
    /**
     * Bound to the layout and the state view stub; the code moves it between LOADING, FINISHED,
     * ERROR and EMPTY.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private CommonSearchModel mSearchModel;
    /**
     * Trimmed search text sent with every request; it stays null until onSearchTextChanged accepts
     * a value.
     */
    private String mSearchKeywords;
    /**
     * Pending category chosen in the filter panel from the radio button's tag; it reaches requests
     * only after onClickFilterConfirm.
     */
    private String mFilterCategory = "course,not_course";
    /**
     * Pending course code; the all-courses chip built in createCoursesLayout carries an empty
     * code, so after a reset or for a fresh student fragment that chip is the highlighted one.
     */
    private String mFilterCourse;
    /**
     * Recreated in onCreateView when missing or already unsubscribed, because in RxJava a
     * composite that has been unsubscribed immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Page size passed as the limit of every favorites request; offsets advance by the number of
     * rows already held.
     */
    private static final int ROWS_LIMIT = 10;
    private static final String ARG_TEACH_COURSE_CODE = "teach_course_code";
    /**
     * The course chips currently shown in the filter panel, used to repaint the highlight on a
     * click or a reset; cleared together with the layout.
     */
    private final List<TextView> mCourseViews = new ArrayList<>();

    /**
     * 获取ResourceFavoriteFragment的实例
     *
     * @param teachCourseCode 教师的课程code，教师身份时不可为空
     * @return ResourceFavoriteFragment的实例
     */
    public static ResourceFavoriteFragment newInstance(@Nullable String teachCourseCode) throws Exception {
        ResourceFavoriteFragment fragment = new ResourceFavoriteFragment();
        // Only the teacher role needs a course: an empty code throws, and for other roles the
        // fragment gets no arguments at all.
        if(UserInfoBiz.getInstance().isMatchingRole("TEACHER")){
            if(TextUtils.isEmpty(teachCourseCode)){
                throw new  Exception("当前角色为教师，teachCourseCode不可为空！");
            }else{
                Bundle args = new Bundle();
                args.putString(ARG_TEACH_COURSE_CODE, teachCourseCode);
                fragment.setArguments(args);
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, which is the case for every non-teacher, the course filter starts
        // as an empty string rather than null, so later equals checks and requests always get a
        // string.
        if (getArguments() != null && getArguments().containsKey(ARG_TEACH_COURSE_CODE)) {
            mFilterCourse = getArguments().getString(ARG_TEACH_COURSE_CODE);
        } else {
            mFilterCourse = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // On a recreated view the existing binding is returned and only refreshData runs again
        // below.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_favorite, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);
            mSearchModel = new CommonSearchModel();
            mSearchModel.setHintString(R.string.slp_res_favorite_search_hint);
            setSearchBar(mBinding.searchViewStub, mSearchModel);
            mFavoriteModel = new ResourceFavoriteModel(getResources());
            // Only a teacher has a course fixed into the model from the start; students pick a
            // course through the filter panel instead.
            if(UserInfoBiz.getInstance().isMatchingRole("TEACHER")){
                mFavoriteModel.setFilterCourseCode(mFilterCourse);
            }
            mBinding.setModel(mFavoriteModel);

            mAdapter = new FavoriteAdapter();
            mAdapter.setOnItemClickListener(new FavoriteAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View view, ResourceFavoriteItemModel model) {
                    // In edit mode a tap does not open the preview; selection goes through
                    // onClickSelect.
                    if (!mFavoriteModel.isEditMode()) {
                        // The preview page is addressed by a URI that carries the resource id and
                        // origin as positional format arguments.
                        String pageUri = String.format("cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s", model.getItemBean().getId(), model.getItemBean().getOrigin());
                        AppFactory.instance().getIApfPage().goPage(getContext(), pageUri);
                    }
                }

                @Override
                public boolean onLongClickItem(View view, final ResourceFavoriteItemModel model) {
                    if (!mFavoriteModel.isEditMode()) {
                        // Index 0 is always delete; index 1 exists only for a pinned item (unpin)
                        // or a valid one (pin), so the dialog handler rechecks isTop to tell which
                        // action index 1 means.
                        List<String> items = new ArrayList<>(2);
                        items.add(getString(R.string.slp_res_favorite_single_option_delete));
                        if (model.isTop()) {
                            items.add(getString(R.string.slp_res_favorite_single_option_cancel_top));
                        } else if (model.isValid()) {
                            items.add(getString(R.string.slp_res_favorite_single_option_set_top));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (i == 0) { //删除收藏
                                    undoFavorite(model);
                                } else if (i == 1) {
                                    if (model.isTop()) {//取消置顶
                                        favoriteCancelTop(model);
                                    } else { //收藏置顶
                                        favoriteTop(model);
                                    }
                                }
                            }
                        });
                        builder.setCancelable(true).create().show();
                        // Returning true consumes the long press; in edit mode false is returned
                        // and no dialog is shown.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onClickSelect(View view, ResourceFavoriteItemModel model) {
                    // Toggles the item, then keeps the count in step. Example: 3 loaded items with
                    // 2 selected, selecting the third gives a count of 3, the scan finds none
                    // unselected and selectedAll becomes true; any deselect clears selectedAll.
                    model.setSelected(!model.isSelected());
                    if (model.isSelected()) {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() + 1);

                        boolean selectedAll = true;
                        // Only items already paged in are scanned, so "all" means all loaded rows.
                        List<ResourceFavoriteItemModel> data = mAdapter.getData();
                        for (ResourceFavoriteItemModel itemModel : data) {
                            if (!itemModel.isSelected()) {
                                selectedAll = false;
                                break;
                            }
                        }
                        if (selectedAll) {
                            mFavoriteModel.setSelectedAll(true);
                        }
                    } else {
                        mFavoriteModel.setSelectedCount(mFavoriteModel.getSelectedCount() - 1);
                        mFavoriteModel.setSelectedAll(false);
                    }
                }
            });
            mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mBinding.myRecyclerViewExt.setAdapter(mAdapter);
            // Pull-to-refresh restarts from offset 0 through the same path as the first load.
            mBinding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
            mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
                @Override
                public void onScrollUp() {
                    mAdapter.setDefaultFooterView();
                }

                @Override
                public void onLastItemVisible(int lastItemPosition) {
                    // The flag stops repeated page requests while the last row stays visible;
                    // every callback of loadData sets it back to true.
                    if(canLoadMore){
                        canLoadMore = false;
                        Log.i(TAG, "onLastItemVisible..");
                        // The next page starts at the adapter's real item count, so the footer row
                        // is not counted as data.
                        loadData(mAdapter.getRealItemCount());
                    }
                }

            });
            mBinding.favoriteFilterCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // The checked button's tag carries the category string that is later sent to
                    // the server.
                    RadioButton rb = ((RadioButton) mBinding.getRoot().findViewById(group.getCheckedRadioButtonId()));
                    rb.setChecked(true);
                    mFilterCategory = (String) rb.getTag();
                    // The course grid is built only for students who picked the course category;
                    // any other choice hides and empties it.
                    if("course".equals(mFilterCategory) && UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
                        mBinding.favoriteFilterCourseRootLayout.setVisibility(View.VISIBLE);
                        createCoursesLayout();
                    }else{
                        mBinding.favoriteFilterCourseRootLayout.setVisibility(View.GONE);
                        removeCourseLayout();
                    }
                }
            });

        }
        // Runs on every onCreateView, including when the binding is reused, so the list is always
        // reloaded from the first page.
        refreshData();
        return mBinding.getRoot();
    }

    /**
     * Common reset used by the first load, pull-to-refresh, search, filter confirm, unpin, the
     * error and empty retries and isAutoLoadData: it empties the list, shows the loading state and
     * requests page 0.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    /**
     * Set to false only in onLastItemVisible, so loads started by other paths do not block a later
     * scroll load.
     */
    Boolean canLoadMore = true;
    private void loadData(final int offset) {
        String roleType;
        // The role is checked on each call and sent with the request, so teachers and students
        // query their own favorites.
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            roleType = "TEACHER";
        } else {
            roleType = "STUDENT";
        }
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        // Category and course come from mFavoriteModel, so edits still pending in the open filter
        // panel do not affect loads.
        Observable<ResourceFavoriteBean> observable = service.getFavorites(roleType,
                mFavoriteModel.getFilterCategory(), mFavoriteModel.getFilterCourseCode(),
                mSearchKeywords, offset, ROWS_LIMIT);
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // adapter and views are touched only from the UI thread.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResourceFavoriteBean>() {
                    @Override
                    public void onCompleted() {
                        canLoadMore = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        canLoadMore = true;
                        // A failed first page replaces the list with the error state; a failed
                        // later page only shows a toast and keeps the rows already shown.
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
                        // The state goes to FINISHED before setViewModel, which may switch it
                        // again to EMPTY when the first page has no items.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        setViewModel(offset, bean);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Offset 0 means a fresh first page that replaces the list; any other offset appends a page.
     */
    private synchronized void setViewModel(int offset, ResourceFavoriteBean listBean) {
        if (offset == 0) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            mFavoriteModel.setTotal(listBean.getTotal());
            // A fresh first page drops the old rows, so any selection made in edit mode is reset
            // with them.
            if(mFavoriteModel.isEditMode()){
                mFavoriteModel.setSelectedAll(false);
                mFavoriteModel.setSelectedCount(0);
            }
        }
        List<ResourceFavoriteItemModel> list = FavoritesResourceHelper.transfer(listBean.getItems(), mFavoriteModel);
        mAdapter.add(list);
        // The range starts at offset, the count of items already held, and covers the appended
        // page.
        mAdapter.notifyItemRangeInserted(offset, listBean.getItems().size());
        mAdapter.removeFooterView();
        if (mFavoriteModel.isEditMode() && mFavoriteModel.isSelectedAll()) {//如果已经是编辑模式，且全选中状态，而此时又加了数据，此时需要更新selectedCount的数值
            mFavoriteModel.setSelectedCount(mAdapter.getRealItemCount());
        }

        // Example: an empty page at offset 0 shows the empty state, while an empty page at offset
        // 20 only shows a "no more data" toast.
        int size = list.size();
        if(size == 0){
            if(offset == 0){
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), R.string.slp_favorites_no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the student course grid four chips per row, with an "all courses" chip first; each
     * chip's tag holds its course code and its click goes to OnClickCourseListener.
     */
    private void createCoursesLayout(){
        if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
            int cols = 4;
            List<CommonCodeItemBean> courseItems = UserInfoBiz.getInstance().getAllCourses();
            CommonCodeItemBean allCourseItem = new CommonCodeItemBean();
            allCourseItem.setCode("");
            allCourseItem.setName(getString(R.string.slp_res_favorite_filter_all_courses));
            // The extra entry has an empty code, which matches the value mFilterCourse takes on
            // reset.
            courseItems.add(0, allCourseItem);
            TableRow tableRow = null;
            TableLayout.LayoutParams tableLayoutParams = null;
            for(int i=0; i<courseItems.size(); i++){
                CommonCodeItemBean courseItem = courseItems.get(i);
                // A new row and its layout params start at every multiple of cols, and the chips
                // that follow are added to that row.
                if(i%cols == 0){
                    tableRow = new TableRow(getActivity());
                    tableRow.setWeightSum(cols);
                    tableLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tableLayoutParams.bottomMargin =  getResources().getDimensionPixelSize(R.dimen.slp_res_fav_filter_center_course_row_margin_bottom);
                }
                TextView courseView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.slp_res_fav_filter_course_item, null);
                courseView.setOnClickListener(new OnClickCourseListener());
                courseView.setText(courseItem.getName());
                courseView.setTag(courseItem.getCode());
                // The chip whose code equals the pending course is drawn as checked, so reopening
                // the grid shows the current choice.
                if(courseItem.getCode().equals(mFilterCourse)){
                    courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_checked);
                }else{
                    courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_normal);
                }
                // Names longer than four characters get the smaller text size so they fit a
                // quarter-width cell.
                if (courseItem.getName().length() > 4) {
                    courseView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.slp_text_size_small));
                }
                // 指定布局权重
                TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(0,
                        getResources().getDimensionPixelSize(R.dimen.slp_res_fav_filter_center_item_height), 1.0F);
                rowLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_fav_filter_center_course_item_margin_left);
                rowLayoutParams.bottomMargin =  getResources().getDimensionPixelSize(R.dimen.slp_res_fav_filter_center_course_item_margin_bottom);
                tableRow.addView(courseView, rowLayoutParams);
                mCourseViews.add(courseView);
                // A row is added to the table when it is full or after the last chip; a short last
                // row is padded with empty views. Example: 6 chips give a full row at i=3, then at
                // i=5 i%4=1, so 4-1-1=2 blanks fill the second row.
                if((cols-i%cols) == 1 || i == courseItems.size()-1){
                    if((cols-i%cols) != 1 && i == courseItems.size()-1){
                        for(int j=0; j<(cols-i%cols-1); j++){
                            TextView emptyView = new TextView(getActivity());
                            tableRow.addView(emptyView, rowLayoutParams);
                        }
                    }
                    mBinding.favoriteFilterCourseLayout.addView(tableRow, tableLayoutParams);
                }
            }
        }
    }

    /**
     * Clears both the chip list and the table so that switching back to the course category
     * rebuilds the grid from scratch.
     */
    private void removeCourseLayout(){
        mCourseViews.clear();
        mBinding.favoriteFilterCourseLayout.removeAllViews();
    }

    /**
     * Deletes one favorite by its favorite id; on success the row is removed locally, the total is
     * lowered by one and isAutoLoadData decides whether more rows are needed.
     */
    private void undoFavorite(final ResourceFavoriteItemModel itemModel) {
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteFavorite(itemModel.getItemBean().getFavorite_id());
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error toasts tell a missing network apart from a failed request.
                        if(!SlpNetworkManager.isNetwrokEnable(ResourceFavoriteFragment.this.getActivity())){
                            showToast(R.string.network_invalid);
                        }else{
                            showToast(R.string.slp_res_favorite_single_option_delete_failed);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        // The row is looked up again when the response arrives; if the list was
                        // reloaded meanwhile and the item is gone, indexOf gives -1 and nothing
                        // changes.
                        int position = mAdapter.getData().indexOf(itemModel);
                        if (position > -1) {
                            mFavoriteModel.setTotal(mFavoriteModel.getTotal() - 1);
                            mAdapter.getData().remove(position);
                            mAdapter.notifyItemRemoved(position);
                            showToast(R.string.slp_res_favorite_single_option_delete_successful);
                            isAutoLoadData();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Keeps the list filled after removals. Example: a total of 25 with 10 loaded, delete 1: the
     * total becomes 24, the size 9 is below it, so the next page is requested; at size 0 the list
     * reloads from the start, and at size equal to the total the footer is dropped.
     */
    private void isAutoLoadData(){
        int size = mAdapter.getData().size();
        int total = mFavoriteModel.getTotal();
        if (size == 0){
            refreshData();
        }else if(size < total){
            loadData(mAdapter.getRealItemCount());
        }else if(size == total){
            mAdapter.removeFooterView();
        }
    }

    /**
     * Pins one favorite; on success the item is moved to the top locally instead of reloading.
     */
    private void favoriteTop(final ResourceFavoriteItemModel itemModel) {
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.putFavoriteTop(topBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!SlpNetworkManager.isNetwrokEnable(ResourceFavoriteFragment.this.getActivity())){
                            showToast(R.string.network_invalid);
                        }else{
                            showToast(R.string.slp_res_favorite_single_option_set_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        int position = mAdapter.getData().indexOf(itemModel);
                        if (position > -1) { //置顶意味着加到第一条
                            itemModel.setTop(true);
                            mAdapter.getData().remove(position);
                            mAdapter.getData().add(0, itemModel);
                            // The move notice matches the remove-then-insert at index 0 just done
                            // on the backing list.
                            mAdapter.notifyItemMoved(position, 0);
                            showToast(R.string.slp_res_favorite_single_option_set_top_successful);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unpinning reloads the whole list, since the unpinned item's new position comes from the
     * server's ordering.
     */
    private void favoriteCancelTop(final ResourceFavoriteItemModel itemModel) {
        FavoriteTopBean topBean = new FavoriteTopBean();
        topBean.setFavorite_id(itemModel.getItemBean().getFavorite_id());
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.putFavoriteCancelTop(topBean);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!SlpNetworkManager.isNetwrokEnable(ResourceFavoriteFragment.this.getActivity())){
                            showToast(R.string.network_invalid);
                        }else{
                            showToast(R.string.slp_res_favorite_single_option_cancel_top_failed);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        showToast(R.string.slp_res_favorite_single_option_cancel_top_successful);
                        refreshData();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Accepts either cleared text or text with at least one non-space character, and only when
        // the trimmed text differs from the current keywords ignoring case. Example: "   " is
        // ignored, and "Math " after "math" is ignored.
        if ((TextUtils.isEmpty(s.toString())|| !TextUtils.isEmpty(s.toString().trim()))&& !s.toString().trim().equalsIgnoreCase(mSearchKeywords)) {
            // The list is about to be replaced, so the selection state is reset first.
            mFavoriteModel.setSelectedAll(false);
            mFavoriteModel.setSelectedCount(0);

            mSearchKeywords = s.toString().trim();
            refreshData();
        }
    }

    /**
     * 筛选
     *
     * @param view
     */
    public void onClickFilter(View view) {
        // Only shows the panel; the pending filter fields keep whatever they held before.
        mFavoriteModel.setShowFilter(true);
        hideSoftInput();
    }

    /**
     * 编辑
     *
     * @param view
     */
    public void onClickEditMode(View view) {
        hideSoftInput();
        List<ResourceFavoriteItemModel> data = mAdapter.getData();
        // Edit mode is not entered when no rows are loaded.
        if (data.isEmpty()) {
            return;
        }

        mFavoriteModel.setSelectedAll(false);
        mFavoriteModel.setSelectedCount(0);
        mFavoriteModel.setEditMode(true);
        // Each item model carries its own edit flag, so all loaded rows must be switched along
        // with the page model.
        for (ResourceFavoriteItemModel itemModel : data) {
            itemModel.setEditMode(true);
        }
    }

    /**
     * 完成
     *
     * @param view
     */
    public void onClickEditComplete(View view) {
        hideSoftInput();
        // Leaving edit mode also clears every item's selection, so a later edit session starts
        // with none selected.
        mFavoriteModel.setEditMode(false);
        mFavoriteModel.setSelectedAll(false);
        mFavoriteModel.setSelectedCount(0);
        List<ResourceFavoriteItemModel> data = mAdapter.getData();
        for (ResourceFavoriteItemModel itemModel : data) {
            itemModel.setEditMode(false);
            itemModel.setSelected(false);
        }
    }

    /**
     * 全选
     *
     * @param view
     */
    public void onClickSelectAll(View view) {
        hideSoftInput();
        // Toggles select-all over the loaded rows only; the count becomes their number or 0.
        mFavoriteModel.setSelectedAll(!mFavoriteModel.isSelectedAll());
        List<ResourceFavoriteItemModel> data = mAdapter.getData();
        if (mFavoriteModel.isSelectedAll()) {
            mFavoriteModel.setSelectedCount(data.size());
        } else {
            mFavoriteModel.setSelectedCount(0);
        }
        for (ResourceFavoriteItemModel itemModel : data) {
            itemModel.setSelected(mFavoriteModel.isSelectedAll());
        }
    }

    /**
     * 删除
     *
     * @param view
     */
    public void onClickBatchDelete(View view) {
        // Collects the selected rows and their favorite ids in list order at the moment the button
        // is pressed.
        final List<ResourceFavoriteItemModel> selectedModels = new ArrayList<>();
        final List<String> selectedFavoriteIds = new ArrayList<>();
        List<ResourceFavoriteItemModel> data = mAdapter.getData();
        for (ResourceFavoriteItemModel itemModel : data) {
            if (itemModel.isSelected()) {
                selectedModels.add(itemModel);
                selectedFavoriteIds.add(itemModel.getItemBean().getFavorite_id());
            }
        }

        // With nothing selected no dialog is shown.
        if (!selectedFavoriteIds.isEmpty()) {
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.slp_res_favorite_batch_delete_dialog_title);
            builder.setMessage(R.string.slp_res_favorite_batch_delete_dialog_msg);
            builder.setPositiveButton(R.string.slp_res_favorite_batch_delete_dialog_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The lists captured when the button was pressed are used, not the selection
                    // at the time of confirming.
                    executeBatchDelete(selectedModels, selectedFavoriteIds);
                }
            });
            builder.setNegativeButton(R.string.slp_res_favorite_batch_delete_dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            // Auto-dismiss closes the dialog after either button, which is why the cancel handler
            // is empty.
            builder.setAutoDismiss(true).create().show();
        }
    }

    private void executeBatchDelete(final List<ResourceFavoriteItemModel> selectedModels, List<String> selectedFavoriteIds) {
        // The loading state covers the list during the request; on failure it is replaced by the
        // error state.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteFavorites(selectedFavoriteIds);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if(!SlpNetworkManager.isNetwrokEnable(ResourceFavoriteFragment.this.getActivity())){
                            showToast(R.string.network_invalid);
                        }else{
                            showToast(R.string.slp_res_favorite_undo_error);
                        }
                    }

                    @Override
                    public void onNext(Void result) {
                        // When every loaded row was deleted the list is cleared and shown as
                        // empty; isAutoLoadData then sees size 0 and calls refreshData, which
                        // switches to loading and requests page 0.
                        if (selectedModels.size() == mAdapter.getData().size()) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        } else {
                            // Each index is looked up again before removal, because every removal
                            // shifts the later rows.
                            for (ResourceFavoriteItemModel selectedModel : selectedModels) {
                                int index = mAdapter.getData().indexOf(selectedModel);
                                if (index >= 0) {
                                    mAdapter.getData().remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                            }
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        }
                        // The total drops by the number of ids sent, and the count is zeroed
                        // because all selected rows are gone.
                        mFavoriteModel.setTotal(mFavoriteModel.getTotal() - selectedModels.size());
                        mFavoriteModel.setSelectedCount(0);
                        showToast(R.string.slp_res_favorite_single_option_delete_successful);
                        isAutoLoadData();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 过滤器重置
     *
     * @param view
     */
    public void onClickFilterReset(View view) {
        mFilterCategory = "course,not_course";
        // Checking the all-origins button also fires the radio group listener, which applies that
        // button's tag and shows or hides the course grid.
        mBinding.filterCenterOriginRadioAll.setChecked(true);
        // For students the course goes back to empty and the chips are repainted so the
        // all-courses chip is the highlighted one.
        if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
            mFilterCourse = "";
            for(TextView courseView : mCourseViews){
                if(((String)(courseView.getTag())).equals(mFilterCourse)){
                    courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_checked);
                }else{
                    courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_normal);
                }
            }
        }
    }

    /**
     * 过滤器确定，开始筛选
     *
     * @param view
     */
    public void onClickFilterConfirm(View view) {
        // Commits the pending category; a student's course is kept only under the "course"
        // category, while a teacher keeps the course given to newInstance.
        mFavoriteModel.setFilterCategory(mFilterCategory);
        if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
            if(!"course".equals(mFilterCategory)){//不选'课程资源'时候，把课程设置为空
                mFilterCourse = "";
            }
            mFavoriteModel.setFilterCourseCode(mFilterCourse);
        }
        refreshData();
        mFavoriteModel.setShowFilter(false);/*隐藏填充过滤器*/
    }

    /**
     * 过滤器取消筛选
     *
     * @param view
     */
    public void onClickFilterCancel(View view) {
        mFavoriteModel.setShowFilter(false);/*隐藏填充过滤器*/
        // Restores the pending fields from the committed model, so edits made before cancelling do
        // not leak into a later confirm.
        mFilterCategory = mFavoriteModel.getFilterCategory();
        if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")){
            mFilterCourse = mFavoriteModel.getFilterCourseCode();
        }
    }

    @Override
    public void onClickSearchClear(View view) {
        // The keyboard is hidden before the base class clears the search.
        hideSoftInput();
        super.onClickSearchClear(view);
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error state reloads from the first page.
        hideSoftInput();
        refreshData();
    }

    @Override
    public void onClickEmptyState(View view) {
        // Retrying from the empty state also reloads from the first page.
        hideSoftInput();
        refreshData();
    }

    private void hideSoftInput(){
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending requests so their callbacks do not touch the adapter or views after the
        // view is destroyed; onCreateView makes a fresh composite.
        if (mCompositeSubscription != null && ! mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * Highlights the tapped course chip, clears the rest and stores its code as the pending
     * course; the choice reaches requests only on confirm.
     */
    private class OnClickCourseListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            String courseCode = (String) v.getTag();
            // A chip without a tag is ignored, leaving the highlight and the pending course
            // unchanged.
            if(courseCode != null){
                for(TextView courseView : mCourseViews){
                    String code = (String)(courseView.getTag());
                    if(courseCode.equals(code)){
                        courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_checked);
                        mFilterCourse = courseCode;
                    }else{
                        courseView.setBackgroundResource(R.drawable.slp_res_fav_filter_item_normal);
                    }
                }
            }
        }
    }

}
