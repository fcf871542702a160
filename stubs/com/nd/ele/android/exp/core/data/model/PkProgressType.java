package com.nd.ele.android.exp.core.data.model;

/**
 * Stand-in (maker's e-learning exam player): what a PK answering is: a first answering, a
 * challenge of a defender who has answered, or one whose defender has yet to answer.
 */
public enum PkProgressType {
    ANSWER, CHALLENGE, WAIT
}
