/*
 * Process-wide holder of settings read by the exam module. TeacherExamInit.onInit sets the
 * environment type, demo flag and hosts at start, and other code reads them through instance().
 * The values are plain fields with getters and setters: nothing checks or converts them, and
 * instance() uses no locking.
 */
package com.nd.slp.exam.teacher.biz;

/**
 * 项目中属性数据类
 */
public class PropertyDataBiz {

    /** 单例对象 */
    private static PropertyDataBiz instance;

    /**
     * 获得单例对象
     *
     * @return 单例对象
     */
    public static PropertyDataBiz instance() {
        // Created on first call; every later call returns the same object, so values set through
        // it are shared by all callers.
        if (null == instance) {
            instance = new PropertyDataBiz();
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private PropertyDataBiz() {
    }

    /**
     * 环境标志
     */
    private boolean envDemo;

    /**
     * 环境类型
     */
    private int envType;

    /**
     * 验证成功后跳转至页面的ID
     */
    private String verifySuccessGoPage;

    /**
     * 判断当前是否为DEMO模式
     *
     * @return true:DEMO模式,false:正常模式
     */
    public boolean isEnvDemo() {
        // False until setEnvDemo is called.
        return envDemo;
    }

    /**
     * 设置环境标志
     *
     * @param envDemo
     *            环境标志
     */
    public void setEnvDemo(boolean envDemo) {
        // onInit passes the component's env_demo property, which defaults to false.
        this.envDemo = envDemo;
    }

    /**
     * 获得环境类型
     *
     * @return 环境类型
     */
    public int getEnvType() {
        // 0 until setEnvType is called.
        return envType;
    }

    /**
     * 设置环境类型
     *
     * @param envType
     *            环境类型
     */
    public void setEnvType(int envType) {
        // onInit passes the parsed "env" setting, which defaults to 8 when unset.
        this.envType = envType;
    }

    /**
     * 获得验证成功后跳转至页面的ID
     *
     * @return 验证成功后跳转至页面的ID
     */
    public String getVerifySuccessGoPage() {
        // Null until setVerifySuccessGoPage is called.
        return verifySuccessGoPage;
    }

    /**
     * 设置验证成功后跳转至页面的ID
     *
     * @param verifySuccessGoPage
     *            验证成功后跳转至页面的ID
     */
    public void setVerifySuccessGoPage(String verifySuccessGoPage) {
        this.verifySuccessGoPage = verifySuccessGoPage;
    }

    /** Hosts from the settings; when set they stand for the built-in host of the environment. */
    private String apiHost;
    /**
     * Set only when onInit finds the component, from its web_host property.
     */
    private String webHost;
    /**
     * Set only when onInit finds the component, from its media_ref_path property.
     */
    private String mediaRefPath;

    /**
     * Null until onInit has found the component, like the other hosts.
     */
    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public String getWebHost() {
        return webHost;
    }

    public void setWebHost(String webHost) {
        this.webHost = webHost;
    }

    public String getMediaRefPath() {
        return mediaRefPath;
    }

    public void setMediaRefPath(String mediaRefPath) {
        this.mediaRefPath = mediaRefPath;
    }
}
