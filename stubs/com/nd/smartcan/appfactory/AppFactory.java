package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.component.LazyComponentBase;
import com.nd.smartcan.appfactory.dataProvider.DataCenter;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (app-factory host): the part of the maker's framework that runs the components. At
 * start it creates every component that the generated announce table names and the class path
 * holds, gives it its properties (ConfigManager) and runs onInit, then afterInit. It routes
 * {@code cmp://component.id/page?k=v} addresses to the component's goPage, hands events to the
 * handlers registered in code or in the settings, and tells the components of login and logout.
 */
public class AppFactory implements IApfPage, IApfEvent, IApfApplication {
    private static final String TAG = "AppFactory";
    private static final String ANNOUNCE = "com.nd.smartcan.appfactory.generate.G_app_announce";
    private static final String PAGES = "com.nd.smartcan.appfactory.generate.G_zhCN_pages_pages";
    private static final AppFactory INSTANCE = new AppFactory();

    private Application application;
    private ConfigManager configManager;
    private Map<String, Object> pages = new LinkedHashMap<String, Object>();
    private final Map<String, ComponentBase> components = new LinkedHashMap<String, ComponentBase>();
    private final Map<String, List<Registration>> events = new LinkedHashMap<String, List<Registration>>();
    private Activity currentActivity;
    private DataCenter dataCenter = new DataCenter();

    public static AppFactory instance() {
        return INSTANCE;
    }

    /** Starts the host: components, their settings and their lifecycle. */
    @SuppressWarnings("unchecked")
    public synchronized void init(Application app) {
        application = app;
        configManager = new ConfigManager(app);
        components.clear();
        events.clear();
        dataCenter = new DataCenter();
        pages = createMap(PAGES);
        app.registerActivityLifecycleCallbacks(new Tracker());
        List<Object> natives = (List<Object>) createMap(ANNOUNCE).get("native");
        for (Object item : natives) {
            Map<String, Object> entry = (Map<String, Object>) item;
            Map<String, Object> component = (Map<String, Object>) entry.get("component");
            String id = component.get("namespace") + "." + component.get("name");
            String className = (String) entry.get("android");
            ComponentBase instance = create(className);
            if (instance != null && !components.containsKey(id)) {
                instance.attach(id, app, configManager.getComponentConfigBean(id));
                components.put(id, instance);
                registerFromSettings(id);
            }
        }
        for (ComponentBase component : components.values()) {
            component.onInit();
        }
        for (ComponentBase component : components.values()) {
            component.afterInit();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> createMap(String className) {
        try {
            return ((IJsonMapCreator) Class.forName(className).newInstance()).createMap();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    private static ComponentBase create(String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return (ComponentBase) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "component not in this build: " + className);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    private void registerFromSettings(String componentId) {
        JSONObject settings = configManager.componentSettings(componentId);
        JSONArray list = settings == null ? null : settings.optJSONArray("events");
        if (list == null) {
            return;
        }
        try {
            for (int i = 0; i < list.length(); i++) {
                JSONObject event = list.getJSONObject(i);
                registerEvent(application, event.getString("event"), componentId,
                        event.getString("handler"), event.optBoolean("sync"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(componentId, e);
        }
    }

    // ---- the application ----

    public IApfApplication getIApfApplication() {
        return this;
    }

    @Override
    public Context getApplicationContext() {
        return application;
    }

    public IConfigManager getConfigManager() {
        return configManager;
    }

    public String getEnvironment(String key) {
        return configManager.getEnvironment(key, null);
    }

    public String getEnvironment(String key, String defaultValue) {
        return configManager.getEnvironment(key, defaultValue);
    }

    public ComponentBase getComponent(String componentId) {
        return components.get(componentId);
    }

    public LazyComponentBase getLazyComponentBase(String componentId) {
        return components.get(componentId);
    }

    /** The key-value providers that the components register. */
    public DataCenter getDataCenter() {
        return dataCenter;
    }

    public Activity getCurrentActivityContext() {
        return currentActivity;
    }

    /** The page table entry of a page key, for the host's own pages. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getPageConfig(String pageKey) {
        return (Map<String, Object>) pages.get(pageKey);
    }

    // ---- pages ----

    public IApfPage getIApfPage() {
        return this;
    }

    @Override
    public void goPage(Context context, String pageUrl) {
        PageUri uri = new PageUri(pageUrl);
        ComponentBase component = components.get(uri.getPlugin());
        if (component == null) {
            Log.w(TAG, "no component for " + pageUrl);
            return;
        }
        component.goPage(context, uri);
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        ComponentBase component = components.get(pageUri.getPlugin());
        if (component == null) {
            Log.w(TAG, "no component for " + pageUri.getPageUrl());
            return;
        }
        component.goPageForResult(pageUri, callBackListener);
    }

    @Override
    public boolean isValidPageUrl(String pageUrl) {
        return pageUrl != null && components.containsKey(new PageUri(pageUrl).getPlugin());
    }

    @Override
    public boolean urlAvailable(String pageUrl) {
        return isValidPageUrl(pageUrl);
    }

    // ---- events ----

    public IApfEvent getIApfEvent() {
        return this;
    }

    @Override
    public synchronized void registerEvent(Context context, String eventName, String componentId, String handler, boolean sync) {
        List<Registration> list = events.get(eventName);
        if (list == null) {
            list = new ArrayList<Registration>();
            events.put(eventName, list);
        }
        for (Registration registration : list) {
            if (registration.componentId.equals(componentId) && registration.handler.equals(handler)) {
                return;
            }
        }
        list.add(new Registration(componentId, handler));
    }

    /** Runs the event's handlers now, on the caller's thread. */
    @Override
    public void triggerEvent(Context context, String eventName, MapScriptable param) {
        triggerEventSync(context, eventName, param);
    }

    /** Runs the event's handlers now and gives back their replies (null replies left out). */
    @Override
    public MapScriptable[] triggerEventSync(Context context, String eventName, MapScriptable param) {
        List<Registration> list;
        synchronized (this) {
            list = events.get(eventName) == null ? new ArrayList<Registration>()
                    : new ArrayList<Registration>(events.get(eventName));
        }
        List<MapScriptable> replies = new ArrayList<MapScriptable>();
        for (Registration registration : list) {
            ComponentBase component = components.get(registration.componentId);
            if (component == null) {
                continue;
            }
            MapScriptable reply = component.dispatchEvent(new SmcContext(context, eventName), registration.handler, param);
            if (reply != null) {
                replies.add(reply);
            }
        }
        return replies.toArray(new MapScriptable[0]);
    }

    /** Runs the event's handlers later, on the main thread. */
    public void triggerEventAsync(final Context context, final String eventName, final MapScriptable param) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                triggerEventSync(context, eventName, param);
            }
        });
    }

    // ---- login and logout, told by the sign-in stand-in ----

    public void onLogin(MapScriptable data) {
        for (ComponentBase component : new ArrayList<ComponentBase>(components.values())) {
            component.loginEvent(data);
            component.loginInEvent(data);
        }
    }

    public void onLogout(MapScriptable data) {
        for (ComponentBase component : new ArrayList<ComponentBase>(components.values())) {
            component.logOutEvent(data);
        }
    }

    private static final class Registration {
        final String componentId;
        final String handler;

        Registration(String componentId, String handler) {
            this.componentId = componentId;
            this.handler = handler;
        }
    }

    private final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
