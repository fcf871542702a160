package com.lanvatia.cube.pattern;

import com.nd.sdp.imapp.fix.Hack;

/**
 * {
 ```js
   "rank": 100
 ```
 ClassName: Rank
 */
public enum Rank {
    rank4(4), rank100(100);
    Rank(int r) {
        rank = r;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private int rank;

    /**
     * Returns the numeric form of the constant: 4 or 100.
     */
    public int rank() {
        return rank;
    }
}
