package com.lanvatia;

/**
 * Stand-in (the native speech-evaluation engine library's Java face): the callback through which
 * the engine hands back its messages (JSON results, or binary audio of a synthesis).
 */
public class AIEngine {

    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }
}
