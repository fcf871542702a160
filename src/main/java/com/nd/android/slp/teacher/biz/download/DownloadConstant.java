/*
 * Integer codes that StrategyFactory switches on to pick the download strategy.
 */
package com.nd.android.slp.teacher.biz.download;

public class DownloadConstant {
    /* 使用课堂 */
    public static final int DOWNLOAD_TYPE_CREATIVEWORK = 1;

    /* 报告dbs */
    public static final int DOWNLOAD_TYPE_REPORT = 2;

    /* 微课 */
    public static final int DOWNLOAD_TYPE_MICROCOURSE = 3;


}
