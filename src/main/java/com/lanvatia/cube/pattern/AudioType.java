package com.lanvatia.cube.pattern;

import com.nd.sdp.imapp.fix.Hack;

/**
 * ClassName: AudioType
 */
public enum AudioType {
    /**
     * The lowercase constant names are the JSON values for "audioType".
     */
    wav, mp3, ogg;

    AudioType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
