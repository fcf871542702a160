/*
 * Abstract base for favorites list screens that keeps list contents, multi-select state and edit
 * mode in observable fields the layouts bind to. Subclasses supply the backing list, item layout
 * and variable ids. afterAttachView copies the subclass list into list, so the selection helpers
 * see no items before a view is attached. Click handlers bound in the layouts are forwarded to the
 * attached fragment, and item taps are ignored while editing.
 */
package com.nd.slp.favorites.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.base.FavBaseViewModel;
import com.nd.slp.favorites.fragment.SlpFavoritesFragment;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class FavoritesViewModel<V extends SlpFavoritesFragment> extends FavBaseViewModel<V> {
    public final int itemBRId = BR.model;
    public final ObservableField<Integer> total = new ObservableField<>(0);
    public final ObservableField<Boolean> isEditMode = new ObservableField<>(false);
    public final ObservableField<Boolean> isSelectedAll = new ObservableField<>(false);
    /**
     * Null until afterAttachView runs; selectItem, selectAll and onClickEditMode each check for
     * that.
     */
    public ObservableList<? extends BaseFavoriteResponse> list;
    /**
     * Shared selection across the whole list, cleared whenever edit mode is entered.
     */
    public ObservableList<BaseFavoriteResponse> selectItems = new ObservableArrayList<>();

    public FavoritesViewModel() {
    }

    public abstract ObservableList<? extends BaseFavoriteResponse> getListInstance();

    public abstract int getFavoritesItemLayoutId();

    public abstract int getFavoritesItemBRId();

    public abstract String getTransferViewModelName();

    public abstract boolean isShowFilter();

    public String totalLabel(int total) {
        // The cutoff is 999: a total of 1000 shows the max label, otherwise the count is formatted
        // into the normal label.
        return total > 999 ? getView().getString(R.string.slp_favorites_total_number_max_label) :
            getView().getString(R.string.slp_favorites_total_number_label, total);
    }

    public Spanned selectedCountLabel(int selectedCount) {
        String text = String.format(getView().getString(R.string.slp_fav_edit_selected_label), selectedCount);

        return Html.fromHtml(text);
    }

    public boolean isSelect(ObservableList<BaseFavoriteResponse> selectedItems, BaseFavoriteResponse item) {
        // Uses the items' equals, so an equal copy of an item also counts as selected.
        return selectedItems.contains(item);
    }

    public void selectItem(BaseFavoriteResponse item) {
        // Toggles membership. Removing any item clears the select-all flag. Adding one sets the
        // flag only once the selection covers the whole list; for example, with three items the
        // third selection turns it on.
        if (selectItems.contains(item)) {
            selectItems.remove(item);
            isSelectedAll.set(false);
        } else {
            selectItems.add(item);
            if (null != list) {
                if (selectItems.containsAll(list)) {
                    isSelectedAll.set(true);
                }
            }
        }
    }

    public void selectAll() {
        // A second press clears the whole selection. Otherwise the flag is set even when list is
        // null, but items are copied in only when the list exists.
        if (isSelectedAll.get()) {
            selectItems.clear();
            isSelectedAll.set(false);
        } else {
            isSelectedAll.set(true);
            if (null != list) {
                selectItems.clear();
                selectItems.addAll(list);
            }
        }
    }

    public void onClickBatchDelete() {
        getView().onClickBatchDelete();
    }

    public List wrapItemToList(@NonNull BaseFavoriteResponse favoriteResponse) {
        // Raw single-item list, for callers that take a list of favorites rather than one.
        List wrap = new ArrayList();
        wrap.add(favoriteResponse);
        return wrap;
    }



    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    @Override
    protected void afterAttachView() {
        list = getListInstance();
    }

    public void onClickEditMode() {
        // Edit mode is not entered for an empty or unset list. When it is entered, it always
        // starts from an empty selection with select-all off.
        if (list == null || list.isEmpty()) {
            return;
        }

        selectItems.clear();
        isSelectedAll.set(false);
        isEditMode.set(true);
    }

    public void onClickEditComplete() {
        isEditMode.set(false);
    }

    public void onFilterClick() {
        getView().onFilterClick();
    }

    public void onItemClick(BaseFavoriteResponse item) {
        // Taps do nothing on a null or invalid item or while edit mode is on.
        if (item == null || !item.isIs_valid() || isEditMode.get()) {
            return;
        }

        getView().onItemClick(item);
    }

    public boolean onItemLongClick(BaseFavoriteResponse item) {
        // Returns false, so the long press is reported as not consumed to the view's listener.
        getView().onItemLongClick(item);
        return false;
    }
}
