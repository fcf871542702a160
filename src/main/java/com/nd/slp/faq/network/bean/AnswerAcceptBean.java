/*
 * Carries one integer evaluate value behind a no-argument constructor, getter and setter; it reads
 * 0 until set.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

public class AnswerAcceptBean implements Serializable {

    private int evaluate;

    public AnswerAcceptBean() {
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
