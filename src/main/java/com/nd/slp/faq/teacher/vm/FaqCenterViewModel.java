/*
 * Backs the question search screen, with a keyword field and a grid of filter entries. A tapped
 * entry becomes the pending choice in mFilter, and filterOk copies it into finalFiler, closes the
 * panel and runs the search.
 */
package com.nd.slp.faq.teacher.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;
import com.nd.slp.faq.BR;
import com.nd.slp.faq.teacher.FaqCenterActivity;

public class FaqCenterViewModel extends BaseViewModel<FaqCenterActivity> {

    private String lastKeyword;

    public final ObservableField<String> keyword = new ObservableField<>("");
    public final ObservableField<Boolean> isDisplayDel = new ObservableField<>(false);

    public final ObservableList<FaqCenterFilter> filterItems = new ObservableArrayList<>();
    public final ObservableField<Integer> filterItemBRId = new ObservableField<>(BR.model);
    public FaqCenterFilter mFilter;
    public final ObservableField<FaqCenterFilter> finalFiler = new ObservableField<>();


    /**
     * Returns a new four-column grid each call.
     */
    public RecyclerView.LayoutManager getFilterLayoutMananger() {
        return new GridLayoutManager(getView(), 4);
    }


    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public void onClearText() {
        keyword.set("");
    }

    //过滤
    public boolean isFilterSelected(FaqCenterFilter filter){
        // Compares by reference, not by field values.
        return mFilter == filter;
    }

    /**
     * Both the old and the new entry are notified so each redraws its selected state. filter must
     * be non-null because notifyChange is called on it.
     */
    public void onFilterSelect(FaqCenterFilter filter) {
        FaqCenterFilter lastFilter = mFilter;
        mFilter = filter;
        if (lastFilter != null) {
            lastFilter.notifyChange();
        }
        mFilter.notifyChange();
    }

    public void filterOk() {
        // ObservableField.set fires only when the reference changes, so the explicit notifyChange
        // makes observers react even when the same filter is confirmed again.
        finalFiler.set(mFilter);
        finalFiler.notifyChange();
        getView().closeFilter();
        getView().search();
    }

    public void filterReset() {
        // 重置第一项为选中
        if (filterItems == null || filterItems.size() <= 0) {
            return;
        }
        // This moves only the pending choice. finalFiler changes on the next filterOk.
        onFilterSelect(filterItems.get(0));
    }
}
