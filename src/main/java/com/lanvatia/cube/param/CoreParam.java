/*
 * Base for engine parameters. It holds the online flag and an optional JSON string that subclasses
 * return in place of generated output, and it reads settings from the shared AIConfig instance.
 */
package com.lanvatia.cube.param;

import com.lanvatia.AIConfig;

import org.json.JSONException;

/**
 * 引擎参数：在线或离线，以及手工给出的 JSON 配置；子类生成创建参数或启动参数
 */
public abstract class CoreParam {
    protected String jsonConfig;
    private boolean online;

    public AIConfig getConfig() {
        return AIConfig.getInstance();
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public abstract String getCoreCreateParams() throws JSONException;

    public abstract String getCoreLaunchParams() throws JSONException;
}
