/*
 * Plain enum; SpeechJsLoader looks its constants up by their exact names.
 */
package com.nd.pptshell.ai.speech.util;

/**
 * 评测文本类型：英文单词、英文句子、英文段落（预测题）、中文词语、中文句子
 */
public enum RefTextType {
    EN_WORD,
    EN_SENT,
    EN_PRED,
    CN_WORD,
    CN_SENT
}
