package com.nd.smartcan.appfactory.dataProvider.outInterface;

import java.util.List;

/**
 * Stand-in (app-factory host): a component's key-value data that other components read and watch.
 */
public interface IKvDataProvider {
    String getProviderName();

    List<String> getFilter();

    String getString(String key);

    Integer getInt(String key);

    void addObserver(String key, IKvDataObserver observer);

    void removeObserver(String key, IKvDataObserver observer);
}
