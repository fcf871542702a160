/*
 * Pairs a previous value held as a string with the ScoreParam for the next step. toString renders
 * both inside brackets, converting next through string concatenation.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.cube.param.request.ScoreParam;

/**
 * ClassName: Continue
 */
public class Continue {

    private String previous;

    private ScoreParam next;

    public Continue() {
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public ScoreParam getNext() {
        return next;
    }

    public void setNext(ScoreParam next) {
        this.next = next;
    }

    @Override
    public String toString() {
        return "[\"" + previous + "\", " + next + "\"]";
    }
}
