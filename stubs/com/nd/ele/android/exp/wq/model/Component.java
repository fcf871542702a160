package com.nd.ele.android.exp.wq.model;

/**
 * Stand-in (maker's e-learning wrong-question book): the components wrong questions come from.
 */
public enum Component {
    COURSE("course"), HOMEWORK("homework"), ONLINE_EXAM("online_exam");

    private final String name;

    Component(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
