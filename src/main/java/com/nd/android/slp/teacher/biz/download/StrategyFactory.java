/*
 * Maps a download type code from DownloadConstant to its strategy. Building a strategy can have
 * side effects: the report strategy deletes an existing file immediately.
 */
package com.nd.android.slp.teacher.biz.download;

import com.nd.android.slp.teacher.entity.AttachInfo;

public class StrategyFactory {
    public static BaseStrategy createStrategy( int downloadType, String downloadPath, AttachInfo attachInfo){
        BaseStrategy strategy = null;
        // Any other code leaves strategy null, and that null is returned to the caller as it is.
        switch ( downloadType){
            case DownloadConstant.DOWNLOAD_TYPE_CREATIVEWORK:
                strategy = new CreativeworkStrategy(downloadPath,attachInfo);
                break;
            case DownloadConstant.DOWNLOAD_TYPE_REPORT:
                strategy = new ReportStrategy(downloadPath, attachInfo);
                break;
            case DownloadConstant.DOWNLOAD_TYPE_MICROCOURSE:
                strategy = new MicroCourseStrategy(downloadPath, attachInfo);
                break;
        }
        return strategy;
    }

}
