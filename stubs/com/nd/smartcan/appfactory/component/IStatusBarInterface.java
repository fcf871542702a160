package com.nd.smartcan.appfactory.component;

/**
 * Stand-in (app-factory host): marks a page that manages its own status bar.
 */
public interface IStatusBarInterface {
}
