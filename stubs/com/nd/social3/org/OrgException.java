package com.nd.social3.org;

/**
 * Stand-in (maker's organisation service): a refused organisation operation.
 */
public class OrgException extends Exception {
    public OrgException(String message) {
        super(message);
    }
}
