package com.nd.component;

/**
 * Stand-in (app-factory host): the maker's main container screen; here the host's tab page.
 */
public class MainContainerActivity extends MainActivity {
}
