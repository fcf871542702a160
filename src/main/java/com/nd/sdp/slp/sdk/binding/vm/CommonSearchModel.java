/*
 * Backs the search box and its history popup. It holds the search text and hint for binding,
 * observable flags for the history and instant-search panels, and the records that SearchRecordDao
 * stores under the current bizType. agentSearch closes both panels, stores non-blank text as a
 * record, passes the text to the listener and hides the keyboard through the attached ISearchView.
 * Clearing records, the no-argument instantSearch and the final click in onSearch need a view, and
 * are skipped until attachView supplies one.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.datastore.realmdata.SearchRecordDao;
import com.nd.sdp.slp.sdk.binding.BR;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.intf.ISearchView;

import java.util.List;

/**
 * 默认的搜索框视图模型
 */
public class CommonSearchModel extends BaseObservable {
    //界面的状态
    public final ObservableBoolean isDisplayInstantSearch = new ObservableBoolean(false);
    public final ObservableList<SearchRecord> searchRecords = new ObservableArrayList<>();
    public final ObservableField<String> bizType = new ObservableField<>();
    /**
     * Defaults to 10 and is passed to SearchRecordDao.add with each new record.
     */
    public final ObservableField<Integer> maxHistoryRecordLimit = new ObservableField<>(10);
    public final ObservableBoolean isDisplayHistoryRecord = new ObservableBoolean(false);

    /**
     * 用这个参数去适配popwindow的listview
     */
    public final int itemBRId = BR.model;
    private ISearchView view;

    private String searchText;
    private
    @StringRes
    int hintString;

    //是否支持即时搜索
    private boolean supportInstantSearch;

    @Bindable
    public String getSearchText() {
        // Maps null to "" so callers can trim the text without a null check.
        return searchText == null ? "" : searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyChange();
    }

    @Bindable
    public
    @StringRes
    int getHintString() {
        // Zero means no hint was set, so the default search hint resource is used.
        return hintString == 0 ? R.string.slp_search_hint : hintString;
    }

    public void setHintString(@StringRes int hintString) {
        this.hintString = hintString;
        notifyChange();
    }

    @Bindable
    public boolean isSupportInstantSearch() {
        return supportInstantSearch;
    }

    public void setSupportInstantSearch(boolean supportInstantSearch) {
        // Calls no notifyChange, so bound views see the new value only at the next change
        // notification.
        this.supportInstantSearch = supportInstantSearch;
    }

    @Bindable
    public int getClearBtnVisibility() {
        // Reads the raw field, so null or empty text hides the clear button while it keeps its
        // space.
        return TextUtils.isEmpty(searchText) ? View.INVISIBLE : View.VISIBLE;
    }

    public void addRecord(String keyword) {
        SearchRecordDao.add(keyword, bizType.get(), maxHistoryRecordLimit.get());
        // Reloads the whole list after adding, so the screen matches what the store now holds.
        updateRecord();
    }

    public void updateRecord() {
        //更新当前界面
        List<SearchRecord> currentRecords = SearchRecordDao.queryRecords(bizType.get());
        searchRecords.clear();
        searchRecords.addAll(currentRecords);
    }

    public void clearRecords() {
        if (view != null) {
            // Records are deleted only after the user confirms in the dialog.
            view.alertForClearRecord(new ISearchView.CallBack() {
                @Override
                public void onConfirm() {
                    //清空历史数据
                    SearchRecordDao.clearRecords(bizType.get());
                    searchRecords.clear();
                    //关闭历史记录的弹出框
                    isDisplayHistoryRecord.set(false);
                }
            });
        }
    }

    //监听执行搜索按钮的时候
    public void agentSearch(IHandlerSearchStub intf) {
        isDisplayHistoryRecord.set(false);
        isDisplayInstantSearch.set(false);
        // Blank text such as "  " is not recorded, yet the listener is still called; stored text
        // keeps its untrimmed form.
        if (!TextUtils.isEmpty(getSearchText().trim())) {
            addRecord(getSearchText());
        }
        if (intf != null) {
            // A new SpannableStringBuilder wraps the text because the listener expects an
            // Editable.
            intf.onSearchTextChanged(new SpannableStringBuilder(getSearchText()));
        }
        if (view != null) {
            view.hideSoftInput();
        }
    }

    //即时搜索的时候
    public void instantSearch(IHandlerSearchStub intf) {
        if (intf != null) {
            intf.onAfterSearchTextChanged(new SpannableStringBuilder(getSearchText()));
        }
    }

    public void instantSearch() {
        if (view != null) {
            view.performInstantSearch();
        }
    }

    //监听清空文本的时候
    public void agentClickSearchClear(View v, IHandlerSearchStub intf) {
        if (intf != null) {
            intf.onClickSearchClear(v);
        }
    }

    /**
     * 在历史搜索记录的监听activity中调用，保持两个搜索界面的同步
     *
     * @param keyword
     */
    public void onSearch(String keyword) {
        isDisplayHistoryRecord.set(false);
        isDisplayInstantSearch.set(false);
        // Sets the text only when it differs, which avoids an extra change notification, then
        // clicks the view's search button so the search takes the same path as a tap.
        if (keyword != null && !keyword.equals(searchText)) {
            setSearchText(keyword);
        }
        if (view != null) {
            view.performSearchBtnClick();
        }
    }

    public void attachView(ISearchView view) {
        this.view = view;
    }
}
