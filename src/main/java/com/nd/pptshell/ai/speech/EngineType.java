/*
 * Two-value enum tagging which engine a loader wraps; getEngineType returns it.
 */
package com.nd.pptshell.ai.speech;

/**
 * 语音评测引擎类型：CS 为 lanvatia 引擎，XS 为 singsound 引擎
 */
public enum EngineType {
    TYPE_CS,
    TYPE_XS
}
