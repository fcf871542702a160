/*
 * Holds header and toolbar state for the quality-evaluation report favorites screen: total count,
 * edit mode, select-all, filter visibility, filter category and selected count. Values arrive
 * through the setters. Each setter calls notifyChange, which makes bound views re-evaluate every
 * property, including the derived total and selected-count labels.
 */
package com.nd.slp.favorites.vm;

import android.content.res.Resources;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.base.FavBaseViewModel;
import com.nd.slp.favorites.fragment.SlpFavQualityEvaReportFragment;

public class FavQualityEvaReportViewModel extends FavBaseViewModel<SlpFavQualityEvaReportFragment> {

    private int total;
    /**
     * Upper bound for showing an exact total; larger totals switch to the capped label.
     */
    private  static final int MAX_SIZE = 999;
    private boolean isEditMode;
    private boolean isSelectedAll;
    private boolean isShowFilter;
    private String filterCategory = "";
    private Resources resources;

    private int selectedCount;
    public FavQualityEvaReportViewModel(Resources res) {
        resources = res;
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        notifyChange();
    }

    @Bindable
    public String getTotalLabel() {
        // With total 1500 the max label is returned; with 12 the count label is formatted with 12.
        return getTotal() > MAX_SIZE ? resources.getString(R.string.slp_favorites_total_number_max_label) :
                resources.getString(R.string.slp_favorites_total_number_label, getTotal());
    }

    @Bindable
    public boolean isEmptyResult() {
        // Only a total of exactly zero counts as empty; a negative total is not treated as empty.
        return total == 0;
    }

    @Bindable
    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyChange();
    }

    @Bindable
    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        notifyChange();
    }

    @Bindable
    public boolean isShowFilter() {
        return isShowFilter;
    }

    public void setShowFilter(boolean showFilter) {
        isShowFilter = showFilter;
        notifyChange();
    }

    public String getFilterCategory() {
        // Defaults to an empty string until the owner sets a category.
        return filterCategory;
    }
    public void setFilterCategory(String filterCategory) {
        this.filterCategory = filterCategory;
        notifyChange();
    }

    @Bindable
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        notifyChange();
    }

    @Bindable
    public Spanned getSelectedCountLabel() {
        // Formats the count into the resource text before HTML parsing, so any tags in the
        // resource apply around the number.
        String text = String.format(resources.getString(R.string.slp_favorite_selected_label), selectedCount);

        return Html.fromHtml(text);
    }

}
