/*
 * Immutable carrier for three settings of one job, all fixed at construction. None of them is
 * checked, so a null listener, a null directory and any duration pass through exactly as given.
 */
package com.lanvatia.cube.param;

import com.lanvatia.media.OnRecordStateListener;

import java.io.File;

/**
 * 启动一项作业时的附加设置：录音时长上限（毫秒，小于 0 不限）、录音状态监听、输出文件目录（为空时用缓存目录）
 */
public class LaunchExtension {
    private final long duration;
    private final OnRecordStateListener recordStateListener;
    private final File outputDir;

    public LaunchExtension(long duration, OnRecordStateListener recordStateListener, File outputDir) {
        this.duration = duration;
        this.recordStateListener = recordStateListener;
        this.outputDir = outputDir;
    }

    public long getDuration() {
        return duration;
    }

    public OnRecordStateListener getRecordStateListener() {
        return recordStateListener;
    }

    public File getOutputDir() {
        return outputDir;
    }
}
