package com.nd.sdp.slp.common;

/**
 * Marks classes whose names and members must survive code shrinking (reflection, JSON, Realm).
 */
public interface KeepRpoInterface {
}
