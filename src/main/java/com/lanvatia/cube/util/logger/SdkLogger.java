package com.lanvatia.cube.util.logger;

/**
 * 引擎接口层（Engine、CoreService）的日志
 */
public class SdkLogger extends Logger {
}
