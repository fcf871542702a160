/*
 * Transport protocols with the codes Cloud writes into its protocol field: WEBSOCKET 1,
 * HTTP_CHUNKED 3.
 */
package com.lanvatia.cube.pattern;

/**
 * ClassName: Protocol
 */
public enum Protocol {
    WEBSOCKET(1),
    HTTP_CHUNKED(3);

    private int value;

    public int getValue() {
        return value;
    }

    private Protocol(int value) {
        this.value = value;
    }
}
