package com.nd.smartcan.appfactory.nativejs.util;

import java.util.HashMap;

/**
 * Stand-in (app-factory host): the parameter and reply map that events carry.
 */
public class MapScriptable<K, V> extends HashMap<K, V> {
}
