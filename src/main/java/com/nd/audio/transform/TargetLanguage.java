/*
 * Maps each language to the short code the speech service uses, and maps a code back to a
 * language, with Chinese as the default.
 */
package com.nd.audio.transform;

/**
 * Audio-to-text module, written from its callers: the language speech is turned into.
 */
public enum TargetLanguage {
    CHINESE("zh"), ENGLISH("en");

    private final String lan;

    TargetLanguage(String lan) {
        this.lan = lan;
    }

    public String getLan() {
        return lan;
    }

    /** The language of a value; Chinese when the value names none. */
    public static TargetLanguage getLanByValue(String value) {
        // A null or unknown value matches no code, because equals(null) is false, so it falls
        // through to CHINESE.
        for (TargetLanguage language : values()) {
            if (language.lan.equals(value)) {
                return language;
            }
        }
        return CHINESE;
    }
}
