/*
 * Holds string names for property lookups: three service environment names that share the
 * service_env prefix, and one form page name.
 */
package com.nd.android.slp.teacher.constant;

public class PropertyConstant {
    public static final String PROP_SERVICE_ENV = "service_env";
    public static final String PROP_SERVICE_ENV_DEMO = "service_env_demo";
    public static final String PROP_SERVICE_ENV_ENABLED = "service_env_enabled";

    // form相关
    public static final String PROP_VERIFY_SUCCESS_GO_PAGE = "verify_success_go_page";

    public PropertyConstant() {
    }
}
