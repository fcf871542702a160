package com.nd.smartcan.appfactory.Config.Bean;

/**
 * Stand-in (app-factory host): the properties of one component.
 */
public interface IConfigBean {
    String getProperty(String key, String defaultValue);
}
