/*
 * Package-private callback with a single no-argument onFinish method.
 */
package com.nd.pptshell.ai.speech.cs;

/**
 * 离线资源解压完成的回调
 */
interface ZipCallback {
    void onFinish();
}
