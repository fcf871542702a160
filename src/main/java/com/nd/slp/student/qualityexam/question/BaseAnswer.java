/*
 * Empty serializable base type extended by the answer classes in this package.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;

/**
 * 基础的答案类
 */

public class BaseAnswer implements Serializable {
    public BaseAnswer() {
    }
}
