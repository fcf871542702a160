/*
 * Holds one shared constant, the asset URL of a loading GIF.
 */
package com.nd.sdp.slp.sdk.view;

/**
 * 常量
 *
 */
public class SdkViewConstant {
    public static final String SLP_COMMON_LOADING_FILE = "file:///android_asset/slp_common_loading.gif";
}
