package com.nd.smartcan.appfactory.dataProvider;

import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (app-factory host): a key-value provider holding its values, telling the observers of
 * a key when it is set.
 */
public class KvDataProviderBase implements IKvDataProvider {
    private final String name;
    private final List<String> filter;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, List<IKvDataObserver>> observers = new LinkedHashMap<String, List<IKvDataObserver>>();

    public KvDataProviderBase(String name, String... filter) {
        this.name = name;
        this.filter = Arrays.asList(filter);
    }

    @Override
    public String getProviderName() {
        return name;
    }

    @Override
    public List<String> getFilter() {
        return filter;
    }

    @Override
    public synchronized String getString(String key) {
        return values.get(key);
    }

    /** The value as a number; null when it is missing or not a number. */
    @Override
    public Integer getInt(String key) {
        try {
            return Integer.valueOf(getString(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        List<IKvDataObserver> list;
        synchronized (this) {
            values.put(key, value);
            list = observers.get(key) == null ? new ArrayList<IKvDataObserver>() : new ArrayList<IKvDataObserver>(observers.get(key));
        }
        for (IKvDataObserver observer : list) {
            observer.onChange(this, key, value);
        }
    }

    @Override
    public synchronized void addObserver(String key, IKvDataObserver observer) {
        List<IKvDataObserver> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<IKvDataObserver>();
            observers.put(key, list);
        }
        list.add(observer);
    }

    @Override
    public synchronized void removeObserver(String key, IKvDataObserver observer) {
        List<IKvDataObserver> list = observers.get(key);
        if (list != null) {
            list.remove(observer);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
