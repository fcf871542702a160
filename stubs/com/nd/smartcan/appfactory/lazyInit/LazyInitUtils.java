package com.nd.smartcan.appfactory.lazyInit;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (app-factory host): the host starts every component it knows at launch, so a lazy
 * start only looks the component up.
 */
public class LazyInitUtils {
    public static boolean initLazyComponentBase(String componentId) {
        return AppFactory.instance().getComponent(componentId) != null;
    }
}
