package com.nd.slp.student.qualityexam.question;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 空answer
 */

public class PairMemoryAnswer extends BaseAnswer{

    /**
     * Declares no fields of its own; it fills the answer type of PairMemoryQuestion.
     */
    public PairMemoryAnswer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
