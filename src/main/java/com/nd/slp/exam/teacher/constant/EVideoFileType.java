/*
 * Maps three media file kinds to the integer codes 1, 2 and 3, and back again.
 */
package com.nd.slp.exam.teacher.constant;

public enum EVideoFileType {

    FlashFile(1), MP4File(2), MP3File(3);
    private int value;

    private EVideoFileType(int value) {
        this.value = value;
    }

    /**
     * Codes start at 1, not 0. A code of 0, or any code above 3, returns null, so callers must
     * check.
     */
    public static EVideoFileType valueOf(int value) {
        switch (value) {
            case 1:
                return FlashFile;
            case 2:
                return MP4File;
            case 3:
                return MP3File;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
