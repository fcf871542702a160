/*
 * Maps engine and recorder error codes to a Chinese description, reason and suggestion. The static
 * block fills one SparseArray once, when the class loads. getErrorMsg looks codes up there and
 * builds a generic message for any code it lacks, so callers never get null.
 */
package com.lanvatia.cube.util.constant;

import android.util.SparseArray;

/**
 * 引擎与录音的错误码，以及每个错误的说明、原因与建议（中文）
 */
public class ErrorCode {
    public static final int ENGINE_START_FAILED = 920010;
    public static final int RECORD_START_FAILED = 923010;
    public static final int RECORD_READ_FAILED = 923011;
    public static final int REPLAY_FAILED = 924010;
    public static final int ACTIVATION_REFUSED = 926010;
    public static final int NETWORK_UNAVAILABLE = 927010;
    public static final int CLOUD_CONFIG_NULL = 960010;
    public static final int CLOUD_ENGINE_REFUSED = 960011;
    public static final int NATIVE_CONFIG_NULL = 961010;
    public static final int NATIVE_ENGINE_REFUSED = 961011;

    /** 语言：中文。只备有中文说明 */
    public static final int LANGUAGE_CN = 2;

    /**
     * Shared suggestion for the activation code and the two engine-refusal codes.
     */
    private static final String LICENCE = "联系引擎提供方获取授权后重试";
    /**
     * Keyed by the int code, and written only in the static block below.
     */
    private static final SparseArray<ErrorMsg> MESSAGES = new SparseArray<>();

    static {
        put(ENGINE_START_FAILED, "评测启动失败", "引擎未创建或未授权", "重新初始化引擎");
        put(RECORD_START_FAILED, "录音启动失败", "麦克风不可用或没有录音权限", "检查录音权限后重试");
        put(RECORD_READ_FAILED, "录音中断", "读取麦克风或写录音文件失败", "检查存储空间后重试");
        put(REPLAY_FAILED, "回放失败", "录音文件无法播放", "重新录音后再回放");
        put(ACTIVATION_REFUSED, "激活失败", "授权服务拒绝了激活请求", LICENCE);
        put(NETWORK_UNAVAILABLE, "网络不可用", "云端评测需要网络", "连接网络后重试");
        put(CLOUD_CONFIG_NULL, "云端引擎创建参数为空", "密钥、授权文件或服务器未设置", "检查引擎配置");
        put(CLOUD_ENGINE_REFUSED, "云端引擎创建失败", "授权未通过：授权文件、AppKey 或 SecretKey 无效", LICENCE);
        put(NATIVE_CONFIG_NULL, "离线引擎创建参数为空", "密钥、授权文件或离线资源缺失", "检查引擎配置与离线资源");
        put(NATIVE_ENGINE_REFUSED, "离线引擎创建失败", "授权未通过：授权文件、AppKey 或 SecretKey 无效", LICENCE);
    }

    /**
     * Putting the same code twice replaces the earlier entry.
     */
    private static void put(int code, String description, String reason, String suggest) {
        MESSAGES.put(code, new ErrorMsg(description, reason, suggest));
    }

    /**
     * 错误码的说明；未知的错误码给出通用说明
     */
    public static ErrorMsg getErrorMsg(int errorId, int language) {
        // The language argument is not read, so every code resolves to the same Chinese text.
        ErrorMsg msg = MESSAGES.get(errorId);
        // Unknown codes get a new object on each call, with the code in the reason and an empty
        // suggestion; for example, code 5 gives the reason "错误码 5".
        return msg != null ? msg : new ErrorMsg("未知错误", "错误码 " + errorId, "");
    }

    /**
     * Immutable group of three texts, each set once in the constructor.
     */
    public static class ErrorMsg {
        private final String description;
        private final String reason;
        private final String suggest;

        public ErrorMsg(String description, String reason, String suggest) {
            this.description = description;
            this.reason = reason;
            this.suggest = suggest;
        }

        public String getDescription() {
            return description;
        }

        public String getReason() {
            return reason;
        }

        public String getSuggest() {
            return suggest;
        }

        @Override
        public String toString() {
            // Joins the three texts with commas; for an unknown code the string ends in a comma
            // because the suggestion is empty.
            return description + "," + reason + "," + suggest;
        }
    }
}
