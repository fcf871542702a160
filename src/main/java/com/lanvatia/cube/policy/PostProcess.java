/*
 * One method that takes a result's JSON text and returns new text.
 */
package com.lanvatia.cube.policy;

/**
 * 评测结果的后处理：输入结果 JSON 文本，输出处理后的文本
 */
public interface PostProcess {
    String process(String jsonText);
}
