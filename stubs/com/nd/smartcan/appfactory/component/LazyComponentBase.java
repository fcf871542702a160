package com.nd.smartcan.appfactory.component;

/**
 * Stand-in (app-factory host): a component that the host knows, whether or not it has started.
 */
public abstract class LazyComponentBase {
}
