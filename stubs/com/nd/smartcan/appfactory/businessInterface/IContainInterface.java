package com.nd.smartcan.appfactory.businessInterface;

/** Stand-in (app-factory host): marks a page that holds other pages as its tabs. */
public interface IContainInterface {
}
