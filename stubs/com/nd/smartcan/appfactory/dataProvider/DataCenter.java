package com.nd.smartcan.appfactory.dataProvider;

import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (app-factory host): the key-value providers that components register, found by name
 * or by filter.
 */
public class DataCenter {
    private final Map<String, IKvDataProvider> providers = new LinkedHashMap<String, IKvDataProvider>();

    public synchronized void addKvDataProvider(IKvDataProvider provider) {
        providers.put(provider.getProviderName(), provider);
    }

    public synchronized IKvDataProvider getKvProvider(String name) {
        return providers.get(name);
    }

    public synchronized List<IKvDataProvider> queryKvProviderByFilter(String filter) {
        List<IKvDataProvider> found = new ArrayList<IKvDataProvider>();
        for (IKvDataProvider provider : providers.values()) {
            if (provider.getFilter() != null && provider.getFilter().contains(filter)) {
                found.add(provider);
            }
        }
        return found;
    }
}
