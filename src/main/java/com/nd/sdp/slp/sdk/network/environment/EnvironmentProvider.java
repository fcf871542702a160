/*
 * Supplies one value of type T for each of four deployment environments.
 */
package com.nd.sdp.slp.sdk.network.environment;

/**
 * 环境提供者
 */
public interface EnvironmentProvider<T> {

    T getTest();

    T getDev();

    T getRelease();

    T getPre();
}
