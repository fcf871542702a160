/*
 * Called by CoreExecutor. onAfterLaunch runs on the consume thread, repeatedly with a null file
 * and at most once with the file.
 */
package com.lanvatia.core;

import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 评测过程：启动前、引擎消息（实时音量等消息不带录音文件，最终结果带录音文件）、实时音量、出错
 */
public interface OnLaunchProcessListener {
    void onBeforeLaunch(long startTime);

    void onAfterLaunch(int costTime, JsonResult jsonResult, RecordFile recordFile);

    void onRealTimeVolume(double db);

    void onError(int errorId, ErrorCode.ErrorMsg err);
}
