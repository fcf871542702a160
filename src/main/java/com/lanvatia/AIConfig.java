/*
 * Holds one mutable configuration object shared by the whole process and read through getInstance.
 * The fields are plain, with no validation or copying, so a setter affects every read that comes
 * after it. CoreExecutor reads the keys and provision file when activating, the resource root when
 * resolving offline resources and the audio format when naming output files.
 */
package com.lanvatia;

import com.lanvatia.media.AudioFormat;

/**
 * 引擎的全局配置：应用密钥、授权文件、用户、资源路径、录音格式、日志与拼音服务。
 * 创建参数（Key、Provision、Vad、Prof、App）在构造时从这里读取。
 */
public class AIConfig {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AIConfig INSTANCE = new AIConfig();

    /**
     * appKey, secretKey and provisionFile are put into the activation request that CoreExecutor
     * builds.
     */
    private String appKey;
    private String secretKey;
    private String userId;
    private String provisionFile;
    private String vadRes;
    /**
     * Fills the directory of any NativeResource that has none when CoreExecutor resolves
     * resources.
     */
    private String resdirectory;
    /**
     * Defaults to wav. Its enum name becomes the extension of recorded and synthesized files, so a
     * token abc gives abc.wav.
     */
    private AudioFormat audioFormat = AudioFormat.wav;
    private boolean androidDebug;
    private boolean debugEnable;
    private String logPath;
    /** 拼音服务的超时（毫秒） */
    private int translateTimeout = 3000;
    /** 拼音服务的地址；未设置时只做本地转换 */
    private String translateServer;

    public static AIConfig getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProvisionFile() {
        return provisionFile;
    }

    public void setProvisionFile(String provisionFile) {
        this.provisionFile = provisionFile;
    }

    public String getVadRes() {
        return vadRes;
    }

    public void setVadRes(String vadRes) {
        this.vadRes = vadRes;
    }

    public String getResdirectory() {
        return resdirectory;
    }

    /**
     * Only affects resources resolved after the call. Resources that already have a directory keep
     * it.
     */
    public void setResdirectory(String resdirectory) {
        this.resdirectory = resdirectory;
    }

    public AudioFormat getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(AudioFormat audioFormat) {
        this.audioFormat = audioFormat;
    }

    public boolean isAndroidDebug() {
        return androidDebug;
    }

    public void setAndroidDebug(boolean androidDebug) {
        this.androidDebug = androidDebug;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public int getTranslateTimeout() {
        return translateTimeout;
    }

    public void setTranslateTimeout(int translateTimeout) {
        this.translateTimeout = translateTimeout;
    }

    public String getTranslateServer() {
        return translateServer;
    }

    public void setTranslateServer(String translateServer) {
        this.translateServer = translateServer;
    }
}
