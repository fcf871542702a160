package com.nd.smartcan.appfactory;

import android.content.Context;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (app-factory host): reads assets/app_factory/settings.json, the app's environment
 * and each component's properties and events. A value may name the server with ${server}: it
 * becomes the system property "appfactory.server", which the start command and the tests set
 * to the address of their server stand-in.
 */
public class ConfigManager implements IConfigManager {
    static final String SETTINGS = "app_factory/settings.json";
    private static final IConfigBean EMPTY = new Bean(Collections.<String, String>emptyMap());

    private final Map<String, String> environment = new LinkedHashMap<String, String>();
    private final Map<String, IConfigBean> components = new LinkedHashMap<String, IConfigBean>();
    private final JSONObject settings;

    ConfigManager(Context context) {
        try {
            InputStream in = context.getAssets().open(SETTINGS);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                settings = new JSONObject(out.toString("UTF-8"));
            } finally {
                in.close();
            }
            environment.putAll(strings(settings.optJSONObject("environment")));
            JSONObject all = settings.optJSONObject("components");
            if (all != null) {
                for (Iterator<String> ids = all.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    components.put(id, new Bean(strings(all.getJSONObject(id).optJSONObject("properties"))));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + SETTINGS, e);
        }
    }

    /** The events that the settings register to a component: each {event, handler, sync}. */
    JSONObject componentSettings(String componentId) {
        JSONObject all = settings.optJSONObject("components");
        return all == null ? null : all.optJSONObject(componentId);
    }

    private static Map<String, String> strings(JSONObject object) throws JSONException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (object != null) {
            String server = System.getProperty("appfactory.server", "");
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key).replace("${server}", server));
            }
        }
        return map;
    }

    String getEnvironment(String key, String defaultValue) {
        String value = environment.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public IConfigBean getComponentConfigBean(String componentId) {
        IConfigBean bean = components.get(componentId);
        return bean == null ? EMPTY : bean;
    }

    @Override
    public IConfigBean getServiceBean(String componentId) {
        return getComponentConfigBean(componentId);
    }

    @Override
    public ProtocolConstant.ENV_TYPE getEnvironment() {
        return ProtocolUtils.getEnvByKey(Integer.parseInt(getEnvironment("env", "8")));
    }

    private static class Bean implements IConfigBean {
        private final Map<String, String> properties;

        Bean(Map<String, String> properties) {
            this.properties = properties;
        }

        @Override
        public String getProperty(String key, String defaultValue) {
            String value = properties.get(key);
            return value == null ? defaultValue : value;
        }

        @Override
        public String getGroupProperty(String group, String key) {
            String value = properties.get(group);
            try {
                return value == null ? null : new JSONObject(value).optString(key, null);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public int getGroupItemCount(String group) {
            JSONArray items = items(group);
            return items == null ? 0 : items.length();
        }

        @Override
        public String getProperty(String group, int index, String key) {
            JSONArray items = items(group);
            JSONObject item = items == null ? null : items.optJSONObject(index);
            return item == null ? null : item.optString(key, null);
        }

        private JSONArray items(String group) {
            String value = properties.get(group);
            try {
                return value == null ? null : new JSONArray(value);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
