/*
 * Holds the favorites home state as observable fields, which bound views pick up as soon as they
 * change; the view model binds itself through the viewModel variable, and dpToPix uses the
 * attached view's display density.
 */
package com.nd.slp.favorites.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.SlpFavoritesHomeActivity;
import com.nd.slp.favorites.base.FavBaseViewModel;

/**
 * State of the favorites home: the favorite types shown in the type menu, the one shown now and
 * whether the menu is open.
 */
public class FavoritesHomeViewModel extends FavBaseViewModel<SlpFavoritesHomeActivity> {
    public final ObservableList<String> favoriteTypes = new ObservableArrayList<>();
    /**
     * Index into favoriteTypes of the type shown now; it starts at 0, the first type.
     */
    public final ObservableField<Integer> currentItem = new ObservableField<>(0);
    public final ObservableBoolean isMenuExpand = new ObservableBoolean(false);
    /**
     * The variable of the menu item layout that takes the type name.
     */
    public final int flowItemBRId = BR.model;

    @Override
    protected int getVariableId() {
        // The binding variable the layout uses to receive this view model.
        return BR.viewModel;
    }

    public int typeIndex(String type) {
        // Returns -1 for a type not in the list, and the first index when a name appears twice.
        return favoriteTypes.indexOf(type);
    }

    public int dpToPix(int dp) {
        // Truncates toward zero: 8 dp at density 3 gives 24 px, and 1 dp at density 1.5 gives 1.
        return (int) (dp * getView().getResources().getDisplayMetrics().density);
    }
}
