/*
 * Reads a component's config property through AppFactory. A null componentId, config manager, bean
 * or value all give "", and the default passed to getProperty makes an unset key "" too, so
 * callers never see null.
 */
package com.nd.pptshell.ai.speech.util;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 读取组件配置属性；未配置的属性读作空串
 */
public class CmpPropertyUtil {

    public static String getProperty(String componentId, String key) {
        if (componentId == null || AppFactory.instance().getConfigManager() == null) {
            return "";
        }
        IConfigBean bean = AppFactory.instance().getConfigManager().getComponentConfigBean(componentId);
        String value = bean == null ? null : bean.getProperty(key, "");
        return value == null ? "" : value;
    }
}
