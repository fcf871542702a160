/*
 * Backs the FAQ center screen's search box and status filter dialog. A selection in the dialog
 * goes only to mFilter and is copied to finalFiler when filterOk confirms it. filterOk then closes
 * the dialog and starts a search through the activity.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nd.android.slp.teacher.databinding.BaseViewModel;
import com.nd.android.slp.teacher.module.faq.FaqCenterActivity;
import com.nd.sdp.android.cmp.slp.teacher.BR;

public class FaqCenterViewModel extends BaseViewModel<FaqCenterActivity> {


    public final ObservableField<String> keyword = new ObservableField<>("");
    public final ObservableField<Boolean> isDisplayDel = new ObservableField<>(false);
    private String lastKeyword;

    //筛选
    public final ObservableList<FaqCenterFilter> filterItems = new ObservableArrayList<>();
    public final ObservableField<Integer> filterItemBRId = new ObservableField<>(BR.model);
    public final ObservableField<FaqCenterFilter> finalFiler = new ObservableField<>();//确定下来的筛选
    public FaqCenterFilter mFilter;//临时的筛选,用于筛选框操作

    public FaqCenterViewModel() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }


    public void onClearText(){
        keyword.set("");
    }



    public boolean isFilterSelected(FaqCenterFilter filter){
        // Compares by identity, so only the exact instance chosen last counts as selected.
        return mFilter == filter;
    }
    /**
     * Notifies both the old and the new filter so the old item redraws unselected and the new one
     * selected; the argument must be non-null.
     */
    public void onFilterSelect(FaqCenterFilter filter){
        FaqCenterFilter temp = mFilter;
        mFilter = filter;
        if(temp != null){
            temp.notifyChange();
        }
        mFilter.notifyChange();
    }

    public void filterOk(){
        finalFiler.set(mFilter);
        // ObservableField.set does not notify when the same instance is set again, so this forces
        // observers to run when an unchanged filter is confirmed.
        finalFiler.notifyChange();
        getView().closeFilter();
        getView().search();
    }

    public void filterReset(){
        // Reset changes only the pending selection, to the first item; finalFiler keeps its value
        // until filterOk.
        if(filterItems != null && filterItems.size() > 0) {
            onFilterSelect(filterItems.get(0));
        }
    }

    public RecyclerView.LayoutManager getFilterLayoutMananger(){
        // Builds a new four-column grid each time it is called.
        return new GridLayoutManager(getView(),4);
    }
}
