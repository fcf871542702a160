/*
 * Audio container formats; Audio stores the chosen constant as audioType.
 */
package com.lanvatia.cube.pattern;

/**
 * ClassName: AudioType
 */
public enum AudioType {
    wav, mp3, ogg;

    AudioType() {
    }
}
