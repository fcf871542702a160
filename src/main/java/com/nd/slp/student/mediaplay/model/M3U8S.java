/*
 * Empty model with only a no-argument constructor and no fields.
 */
package com.nd.slp.student.mediaplay.model;

/**
 * 可用的几个链接
 */
public class M3U8S {
    public M3U8S() {
    }
}
