package com.lanvatia.cube.param.request;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Adds nothing to ScoreParam; concrete subclasses supply the behaviour.
 */
public abstract class SynthParam extends ScoreParam {

    /**
     * Default constructor.
     */
    public SynthParam () {
        // Never runs; it only makes the constructor refer to Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
