/*
 * Mutable holder with all fields public and null until the caller sets them.
 */
package com.nd.pptshell.ai.speech;

/**
 * 引擎初始化参数：云评测的 AppKey、SecretKey 与授权文件名
 */
public class InitParam {
    public String appKey;
    public String secretKey;
    public String provisionFileName;
}
