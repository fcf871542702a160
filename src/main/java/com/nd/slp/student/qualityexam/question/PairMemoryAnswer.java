/*
 * Empty answer type for pair memory questions that adds nothing to BaseAnswer.
 */
package com.nd.slp.student.qualityexam.question;

/**
 * 空answer
 */

public class PairMemoryAnswer extends BaseAnswer{

    public PairMemoryAnswer() {
    }
}
