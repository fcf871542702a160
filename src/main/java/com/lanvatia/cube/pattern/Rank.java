/*
 * Two rank levels, each carrying the integer returned by rank(): 4 and 100.
 */
package com.lanvatia.cube.pattern;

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
    }

    private int rank;

    public int rank() {
        return rank;
    }
}
