/*
 * Picks the download strategy for a DownloadConstant code and passes the folder and attachment on
 * to it.
 */
package com.nd.slp.exam.teacher.biz.download;

import com.nd.slp.exam.teacher.entity.AttachInfo;

public class StrategyFactory {
    public static BaseStrategy createStrategy(int downloadType, String downloadPath, AttachInfo attachInfo) {
        BaseStrategy strategy = null;
        switch (downloadType) {
            case DownloadConstant.DOWNLOAD_TYPE_CREATIVEWORK:
                strategy = new CreativeworkStrategy(downloadPath, attachInfo);
                break;
            case DownloadConstant.DOWNLOAD_TYPE_MICROCOURSE:
                strategy = new MicroCourseStrategy(downloadPath, attachInfo);
                break;
            case DownloadConstant.DOWNLOAD_TYPE_REPORT:
                strategy = new ReportStrategy(downloadPath, attachInfo);
                break;
        }

        // Any other code returns null, so callers must check. Type 2 builds a ReportStrategy,
        // which deletes an old report file at once.
        return strategy;
    }
}
