package com.nd.slp.pageredirect;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * Stand-in (the maker's page-redirect component, com.nd.slp.page-redirect): hands a page and its
 * parameters, as given, to the component of this app that offers that page. Its properties
 * (settings.json) name that component for each page: the teacher component offers
 * micro_course.question, teacher.report, teacher.mark and teacher.microcourse, the exam component
 * student.examinfo. A page that no component offers (e.g. micro_course.unit_exam) opens nothing.
 */
public class PageRedirectComponent extends ComponentBase {
    @Override
    public void goPage(Context context, PageUri pageUri) {
        String target = getProperty(pageUri.getPageName());
        if (target == null) {
            Log.w("PageRedirect", "no component offers " + pageUri.getPageUrl());
            return;
        }
        String url = pageUri.getPageUrl();
        int query = url.indexOf('?');
        AppFactory.instance().goPage(context, "cmp://" + target + "/" + pageUri.getPageName() + (query < 0 ? "" : url.substring(query)));
    }
}
