package com.nd.slp.faq.network.bean;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;

public class AnswerAcceptBean implements Serializable {

    private int evaluate;

    /**
     * Boolean.FALSE unboxes to false, so the print never runs; only the Hack reference stays in
     * the class.
     */
    public AnswerAcceptBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
