package com.lanvatia.cube.util.logger;

/**
 * 作业队列（评测、回放、合成）的日志
 */
public class CubeLogger extends Logger {
}
