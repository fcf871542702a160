package com.nd.smartcan.appfactory.component;

import android.content.Context;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in (app-factory host): the base of every component. The host gives it its id, the
 * application context and its properties, runs its lifecycle, sends it pages and events.
 */
public abstract class ComponentBase extends LazyComponentBase {
    private String id;
    private Context context;
    private IConfigBean configBean;

    /** Called once by the host before onInit. */
    public final void attach(String id, Context context, IConfigBean configBean) {
        this.id = id;
        this.context = context;
        this.configBean = configBean;
    }

    public String getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public IConfigBean getComponentConfigBean() {
        return configBean;
    }

    public String getProperty(String key) {
        return configBean.getProperty(key, null);
    }

    public String getProperty(String key, String defaultValue) {
        return configBean.getProperty(key, defaultValue);
    }

    public boolean getPropertyBool(String key, boolean defaultValue) {
        String value = configBean.getProperty(key, null);
        return value == null || value.isEmpty() ? defaultValue : Boolean.parseBoolean(value);
    }

    public void onInit() {
    }

    public void afterInit() {
    }

    public void beforeInitByAsyn() {
    }

    public void afterInitByAsyn() {
    }

    public void onDestroy() {
    }

    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    public void goPage(Context context, PageUri pageUri) {
    }

    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    public void loginEvent(MapScriptable mapScriptable) {
    }

    public void loginInEvent(MapScriptable mapScriptable) {
    }

    public void logOutEvent(MapScriptable mapScriptable) {
    }

    public void onSwitchAppAsync(Context context, MapScriptable mapScriptable) {
    }

    public void onNetWorkChange(MapScriptable mapScriptable) {
    }

    /** The host's entry for an event registered to this component. */
    public final MapScriptable dispatchEvent(SmcContext smcContext, String handler, MapScriptable param) {
        return receiveEvent(smcContext, handler, param);
    }

    /**
     * Calls the public method named by the handler, taking (Context, MapScriptable) or
     * (MapScriptable). A component may take over by overriding this.
     */
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        try {
            for (Method method : getClass().getMethods()) {
                if (!method.getName().equals(handler)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[0] == Context.class && types[1] == MapScriptable.class) {
                    return (MapScriptable) method.invoke(this, smcContext.getContext(), param);
                }
                if (types.length == 1 && types[0] == MapScriptable.class) {
                    return (MapScriptable) method.invoke(this, param);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
        return null;
    }
}
