package com.lanvatia.cube.pattern;

import com.nd.sdp.imapp.fix.Hack;

/**
 * ClassName: AudioCompress
 */
public enum AudioCompress {
    /**
     * The constant names are the JSON values, so renaming one changes what is sent.
     */
    speex, raw;

    AudioCompress() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
