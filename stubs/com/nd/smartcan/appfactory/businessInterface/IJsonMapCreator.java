package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

/**
 * Stand-in (app-factory host): a generated table that builds itself as maps, lists and strings.
 */
public interface IJsonMapCreator {
    Map<String, Object> createMap();
}
