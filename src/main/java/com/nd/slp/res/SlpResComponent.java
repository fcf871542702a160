/*
 * Serves as the entry point that the component framework calls to open this module's pages and
 * deliver its events. goPage maps a page name from a PageUri to an activity intent, decoding
 * parameters, and starts that activity; getPage wraps only the resource center page. afterInit
 * registers two framework events whose handlers are the public methods named in the registration.
 * A scan result is re-posted on EventBus as a ScanHanderEvent. A home-page trigger puts a resource
 * list fragment into the caller's container.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.res.fragment.ResCenterResourceListFragment;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 资源库组件入口类
 */

public class SlpResComponent extends ComponentBase {

    /**
     * Page names matched against PageUri.getPageName in goPage and getPage.
     */
    private static final String PAGE_RES_CENTER = "res_center";
    private static final String PAGE_RES_DEMO = "res_demo";
    private static final String PAGE_RES_PREVIEW = "res_preview";
    private static final String PAGE_RES_HISTORY = "res_history";
    private static final String PAGE_RES_REPORT = "res_report";
    private static final String PAGE_RES_GEHUA_BINDING = "res_gehua_binding";

    /**
     * Keys read from the MapScriptable passed to onShowResourceOfHome.
     */
    private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
    private static final String TRIGGER_PARAM_CONTAINER_ID = "container_id";
    private static final String TRIGGER_PARAM_COURSE_CODE = "course_code";


    @Override
    public void onInit() {
    }

    @Override
    public void onDestroy() {

    }

    /**
     * A page name that matches no case leaves intent null, so no activity is started.
     */
    @Override
    public void goPage(Context context, PageUri pageUri) {
        Map<String, String> params = pageUri.getParam();
        Intent intent = null;
        switch (pageUri.getPageName()) {
            case PAGE_RES_CENTER:
                // Stays empty when the URI has no parameters or no teach_course_code, so the
                // center opens without a course.
                String teachCourseCode = "";
                if (params != null && params.containsKey("teach_course_code")) {
                    teachCourseCode = ProtocolUtils.UriDecode(params.get("teach_course_code"));
                }
                intent = SlpResourceCenterActivity.getIntent(context, teachCourseCode);
                break;
            case PAGE_RES_PREVIEW:
                // params is used directly here, so preview and report URIs must carry a parameter
                // map; a missing key passes null to UriDecode.
                intent = ResourceDetailActivity.getIntent(context,
                        ProtocolUtils.UriDecode(params.get("res_id")),
                        ProtocolUtils.UriDecode(params.get("res_origin")));
                break;
            case PAGE_RES_HISTORY:
                intent = SlpResourceHistoryActivity.getIntent(context);
                break;
            case PAGE_RES_GEHUA_BINDING:
                intent = new Intent(context, GHBoxBindingActivity.class);
                break;
            case PAGE_RES_REPORT:
                intent = SlpResourceReportActivity.getIntent(context,
                        ProtocolUtils.UriDecode(params.get("res_id")));
                break;
            default:
                break;
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Only res_center yields a PageWrapper; every other name returns null.
     */
    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        switch (pageUri.getPageName()) {
            case PAGE_RES_CENTER: {
                return new PageWrapper(SlpResourceCenterActivity.class.getName(), pageUri);
            }
        }
        return null;
    }

    @Override
    public void goPageForResult(PageUri page, ICallBackListener callBackListener) {

    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The last string of each registration names the handler method on this component, so it
        // must match a method declared below; a rename would not be caught at compile time.
        AppFactory.instance().getIApfEvent()
            .registerEvent(getContext(),
                "qrcode_processcontent_withidentification", getId(), "handerscan",true);
        // The teacher home triggers this to show the resource list in its own container.
        AppFactory.instance().getIApfEvent()
            .registerEvent(getContext(),
                "slp_res_show_resource_of_home", getId(), "onShowResourceOfHome", true);
    }
    /**
     * Forwards the scanned content as a string to EventBus subscribers of ScanHanderEvent. The
     * param must hold a content value, since toString is called on it. Returns null, so the
     * trigger gets no result map.
     */
    public MapScriptable handerscan(Context context, MapScriptable param) {

        Log.d("mytest", "handerscan: "+param.get("content"));

        EventBus.getDefault().post(new ScanHanderEvent(param.get("content").toString()));

        return null;
    }

    /**
     * Expects a FragmentManager and an Integer container id under the trigger keys; the course
     * code is optional and defaults to empty.
     */
    public MapScriptable onShowResourceOfHome(Context context, MapScriptable param) {
        try {

            FragmentManager fm = (FragmentManager) param.get(TRIGGER_PARAM_FRAGMENT_MANAGER);
            int containerId = (Integer) param.get(TRIGGER_PARAM_CONTAINER_ID);
            String courseCode = "";

            if (param.containsKey(TRIGGER_PARAM_COURSE_CODE)) {

                courseCode = (String) param.get(TRIGGER_PARAM_COURSE_CODE);
            }

            ResCenterResourceListFragment fragment = ResCenterResourceListFragment.newInstanceOfHomePage(courseCode);
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state, at the cost of that change not being restored.
            fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
