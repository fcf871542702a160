/*
 * Adds to SpeechCallback an event receiving the cost time, the engine's JsonResult and its
 * RecordFile on success.
 */
package com.nd.pptshell.ai.speech.cs;

import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.nd.pptshell.ai.speech.SpeechCallback;

/**
 * CS 引擎的回调：评测成功时直接得到引擎的结果对象与录音文件，而不是 onResult 的文本与路径
 */
public interface CSSpeechCallback extends SpeechCallback {
    void onRecordSuccess(int costTime, JsonResult jsonResult, RecordFile recordFile);
}
