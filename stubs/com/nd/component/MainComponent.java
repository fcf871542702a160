package com.nd.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * Stand-in (app-factory host): the main component, whose page "main" shows a page of the page
 * table by its key (pageid), the tab page among them. The screens it opens as tabs get the tab
 * bar once they are created.
 */
public class MainComponent extends ComponentBase {
    @Override
    public void onInit() {
        ((Application) getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                if (activity.getIntent().hasExtra(MainActivity.EXTRA_TAB) && !(activity instanceof MainActivity)) {
                    MainActivity.attachBar(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if ("main".equals(pageUri.getPageName())) {
            String pageId = pageUri.getParam().get("pageid");
            context.startActivity(new Intent(context, MainActivity.class)
                    .putExtra(MainActivity.EXTRA_PAGE_ID, pageId == null ? "tab" : pageId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
