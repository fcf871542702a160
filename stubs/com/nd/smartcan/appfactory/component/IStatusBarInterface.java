package com.nd.smartcan.appfactory.component;

/**
 * Stand-in (app-factory host): marks a page that manages its own status bar, in the colour it gives.
 */
public interface IStatusBarInterface {

    int getStatusBarColor();
}
