/*
 * Shows one favorites list at a time, chosen from a dropdown of six types that opens when the
 * title is tapped. onCreateImpl fills the view model's favoriteTypes with six labels whose
 * positions match the cases in changeFragmentView. Both onResume and onMenuItemClick go through
 * changeFragmentView, which records the position in currentItem, sets the title to that label and
 * swaps in a new fragment. The popup is built once and bound to the same view model, and
 * dismissing it resets isMenuExpand and the title arrow.
 */
package com.nd.slp.favorites;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.favorites.base.FavBaseDatabindingActivity;
import com.nd.slp.favorites.fragment.FAQFavoriteFragment;
import com.nd.slp.favorites.fragment.ResourceFavoriteFragment;
import com.nd.slp.favorites.fragment.SlpDoubleTeacherFavoritesFragment;
import com.nd.slp.favorites.fragment.SlpFavPhysicalHealthsFragment;
import com.nd.slp.favorites.fragment.SlpFavQualityEvaReportFragment;
import com.nd.slp.favorites.fragment.SlpReportFavoritesFragment;
import com.nd.slp.favorites.vm.FavoritesHomeViewModel;

/**
 * 个人收藏首页 Activity
 * 各个tab的收藏项使用Fragment
 *
 */

public class SlpFavoritesHomeActivity extends FavBaseDatabindingActivity<FavoritesHomeViewModel> {
    /**
     * Static, so every instance of this activity locks the same monitor in changeFragmentView.
     */
    private static final Object sLock = new Object();
    /**
     * Built on the first onMenuExpand and reused afterwards; it is null until then, which
     * onMenuItemClick checks before dismissing.
     */
    private PopupWindow mMenuPopuWindow;

    public SlpFavoritesHomeActivity() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        mTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_favorite_ic_arrow_down);
        // Cleared first so the list holds exactly these six labels even if it was filled before.
        mViewModel.favoriteTypes.clear();
        // Add order sets each label's index, which must equal its case in changeFragmentView:
        // resource is 0 (ResourceFavoriteFragment), and so on through faq_center at 5
        // (FAQFavoriteFragment).
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_resource));
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_master));
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_mark));
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_qom_test));
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_physical_healths));
        mViewModel.favoriteTypes.add(getString(R.string.slp_favorites_faq_center));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the current type's fragment on every resume, so returning to the screen shows a
        // fresh instance.
        changeFragmentView(mViewModel.currentItem.get());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_slp_favorites_home;
    }

    @Override
    public void onClickTitleText(View v) {
        onMenuExpand(v);
    }

    public void onMenuExpand(View v) {
        if (mMenuPopuWindow == null) {
            View root = LayoutInflater.from(this).inflate(R.layout.popuwin_slp_favorites_type, null, false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            // The popup layout's expressions read the same view model object the activity updates.
            binding.setVariable(BR.viewModel, mViewModel);
            mMenuPopuWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background lets PopupWindow dismiss on outside touches on older Android
            // versions; transparent keeps the layout's own look.
            mMenuPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mMenuPopuWindow.setFocusable(true);
            mMenuPopuWindow.setOutsideTouchable(true);

            // Runs on every dismissal, whether from an outside tap, the back key or
            // onMenuItemClick, and returns the arrow and isMenuExpand to the collapsed state.
            mMenuPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mViewModel.isMenuExpand.set(false);
                    mTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_favorite_ic_arrow_down);
                }
            });
        }
        mTitleBar.setTitleDrawableRight(getResources(), R.drawable.slp_favorite_ic_arrow_up);
        // Shifts the popup up by 8dp converted to pixels; the cast truncates, so density 2.0 gives
        // -16 px and density 1.5 gives -12 px.
        mMenuPopuWindow.showAsDropDown(v, 0, (int) (-8 * getResources().getDisplayMetrics().density));
        mViewModel.isMenuExpand.set(true);
    }

    public void onMenuItemClick(int pos) {
        // Negative positions are ignored; any other value must be a valid index into
        // favoriteTypes, which is 0 to 5 after onCreateImpl.
        if (pos > -1) {
            changeFragmentView(pos);
            if (mMenuPopuWindow != null) {
                mMenuPopuWindow.dismiss();
            }
        }
    }

    @Override
    protected FavoritesHomeViewModel createViewModel() {
        return new FavoritesHomeViewModel();
    }

    /**
     * currentItem is set before the title and the swap, so onResume later restores this choice. A
     * position with no case still updates both but leaves the shown fragment in place. Every other
     * call creates a new fragment, even for the type already shown.
     */
    private void changeFragmentView(int position) {
        synchronized (sLock) {
            mViewModel.currentItem.set(position);
            setCommonTitle(mViewModel.favoriteTypes.get(position));

            Fragment f = null;
            switch (position) {
                case 0:
                    f = new ResourceFavoriteFragment();
                    break;
                case 1:
                    f = new SlpDoubleTeacherFavoritesFragment();
                    break;
                case 2:
                    f = SlpReportFavoritesFragment.newInstance();
                    break;
                case 3:
                    f = SlpFavQualityEvaReportFragment.newInstance();
                    break;
                case 4:
                    f = SlpFavPhysicalHealthsFragment.newInstance();
                    break;
                case 5:
                    f = new FAQFavoriteFragment();
                    break;
                default:
                    break;
            }

            if (f != null) {
                showFragment(f);
            }
        }
    }

    /**
     * Removes every fragment the support manager holds, not only the one in fragment_container,
     * then adds the new one in the same transaction. The null checks skip a missing list and empty
     * slots.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null) {
                    ft.remove(f);
                }
            }
        }

        ft.add(R.id.fragment_container, fragment);
        // Allows the commit after the activity state is saved; the change then may not survive a
        // restore, and onResume builds the fragment again.
        ft.commitAllowingStateLoss();
    }

}
