package com.nd.smartcan.appfactory.Config.Bean;

/**
 * Stand-in (app-factory host): the properties of one component.
 */
public interface IConfigBean {
    String getProperty(String key, String defaultValue);

    /** A property of a group: the group's property holds a JSON object of its properties. */
    String getGroupProperty(String group, String key);

    /** The items of a list group: the group's property holds a JSON array of objects. */
    int getGroupItemCount(String group);

    /** A property of the index-th item of a list group. */
    String getProperty(String group, int index, String key);
}
