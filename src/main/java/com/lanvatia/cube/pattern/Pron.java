/*
 * Wraps an array of phoneme strings and converts it into a JSONArray.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;

/**
 ```js
   "pron": [
   [ "n", "ih", "ng" ],
 ]
 ```
 * ClassName: Pron
 */
public class Pron {


    private String[] phonemes;

    public String[] getPhoneme() {
        return phonemes;
    }

    public void setPhoneme(String[] phoneme) {
        this.phonemes = phoneme;
    }

    public Pron() {
    }

    public Pron(String[] phoneme) {
        setPhoneme(phoneme);
    }

    /**
     * Null elements are skipped, so ["n", null, "ng"] becomes ["n","ng"]. A null or empty array
     * yields an empty JSONArray, never null.
     */
    public JSONArray toJsonArray() {
        final JSONArray rets = new JSONArray();
        if (phonemes != null && phonemes.length != 0) {
            try {
                for (int i = 0; i < phonemes.length; i++) {
                    final String phoneme = phonemes[i];
                    if (phoneme != null) {
                        rets.put(phoneme);
                    }
                }
            } catch (Exception e) {
                // ignored, returns the phonemes collected so far
            }

        }
        return rets;
    }
}
