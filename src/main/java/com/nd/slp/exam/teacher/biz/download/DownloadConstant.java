/*
 * Integer codes for the three download kinds that StrategyFactory switches on.
 */
package com.nd.slp.exam.teacher.biz.download;

public class DownloadConstant {
    // 下载创作类型
    public final static int DOWNLOAD_TYPE_CREATIVEWORK = 1;
    // 下载报告类型
    public final static int DOWNLOAD_TYPE_REPORT = 2;
    // 下载微课类型
    public final static int DOWNLOAD_TYPE_MICROCOURSE = 3;
}
