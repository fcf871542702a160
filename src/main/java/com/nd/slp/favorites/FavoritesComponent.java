/*
 * Component entry point for the favorites feature. goPage and getPage both map only the page name
 * favorites_home to SlpFavoritesHomeActivity, either launching it or wrapping its class name.
 * onShowFavoriteRes embeds a ResourceFavoriteFragment into a container that the caller supplies.
 * goPage ignores any other page name, and getPage returns null for it; the lifecycle and result
 * callbacks do nothing.
 */
package com.nd.slp.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.slp.favorites.fragment.ResourceFavoriteFragment;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

public class FavoritesComponent extends ComponentBase {

    private static final String PAGE_FAVORITES_HOME = "favorites_home";

    private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
    private static final String TRIGGER_PARAM_CONTAINER_ID = "container_id";
    private static final String TRIGGER_PARAM_COURSE_CODE = "course_code";

    public FavoritesComponent() {
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if (PAGE_FAVORITES_HOME.equals(pageUri.getPageName())) {
            Intent tarIntent = new Intent(context, SlpFavoritesHomeActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
            // there is no existing task to join.
            if (!(context instanceof Activity)) {
                tarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(tarIntent);
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        PageWrapper pageWrapper = null;
        switch (pageUri.getPageName()) {
            case PAGE_FAVORITES_HOME:
                pageWrapper = new PageWrapper(SlpFavoritesHomeActivity.class.getName(), pageUri);
                break;
        }
        return pageWrapper;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    public MapScriptable onShowFavoriteRes(Context context, MapScriptable mapscriptable) {
        try {
            FragmentManager fragmentManager = (FragmentManager) mapscriptable.get(TRIGGER_PARAM_FRAGMENT_MANAGER);
            // Unboxing throws if container_id is missing or not an Integer; the catch below then
            // only logs it, so no fragment is added.
            int container = (Integer) mapscriptable.get(TRIGGER_PARAM_CONTAINER_ID);
            String courseCode = "";
            if (mapscriptable.containsKey(TRIGGER_PARAM_COURSE_CODE)) {
                courseCode = (String) mapscriptable.get(TRIGGER_PARAM_COURSE_CODE);
            }
            ResourceFavoriteFragment fragment = ResourceFavoriteFragment.newInstance(courseCode);
            // commitAllowingStateLoss lets the add go ahead even after the host has saved its
            // state, where a plain commit would throw.
            fragmentManager.beginTransaction().add(container, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Always returns null, whether or not the fragment was added.
        return null;
    }
}
