package com.nd.hy.android.frame;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's e-learning frame): the e-learning project the app belongs to, the environment
 * setting "ele_project_id".
 */
public class ElearningConfigs {
    public static String getProjectId() {
        return AppFactory.instance().getEnvironment("ele_project_id", "0");
    }
}
