/*
 * Called once per synthesis, after the engine is marked idle and the job finished.
 */
package com.lanvatia.core;

import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 合成结束：0 与合成的音频文件，或错误码与错误说明
 */
public interface OnSyntheProcessListener {
    void onAfterSynthe(int code, ErrorCode.ErrorMsg error, SyntheFile syntheFile);
}
