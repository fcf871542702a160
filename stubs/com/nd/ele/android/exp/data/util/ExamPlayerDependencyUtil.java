package com.nd.ele.android.exp.data.util;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's e-learning exam player): whether the share component is in the app.
 */
public class ExamPlayerDependencyUtil {
    public static boolean hasEleShareDependency() {
        return AppFactory.instance().getComponent("com.nd.sdp.component.elearning-share") != null;
    }
}
