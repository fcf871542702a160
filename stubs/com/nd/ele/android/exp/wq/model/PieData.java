package com.nd.ele.android.exp.wq.model;

/**
 * Stand-in (maker's e-learning wrong-question book): a slice of a pie chart: its label, share
 * (0..1) and colour.
 */
public class PieData {
    private final String label;
    private final float percent;
    private final int color;

    public PieData(String label, float percent, int color) {
        this.label = label;
        this.percent = percent;
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public int getColor() {
        return color;
    }
}
