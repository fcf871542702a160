/*
 * Logger writes debug messages only when CoreConstants.logLevel equals debug.
 */
package com.lanvatia.cube.util;

/**
 * 构建类型：debug 时记下调试日志
 */
public enum BuildType {
    debug,
    release
}
