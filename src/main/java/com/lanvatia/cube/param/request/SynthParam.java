/*
 * Base class for synthesis parameters that reuses every ScoreParam field.
 */
package com.lanvatia.cube.param.request;

public abstract class SynthParam extends ScoreParam {

    /**
     * Default constructor.
     */
    public SynthParam () {
    }

}
