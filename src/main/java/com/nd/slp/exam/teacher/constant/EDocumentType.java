/*
 * Maps three document kinds to the integer codes 0, 1 and 2, and back again.
 */
package com.nd.slp.exam.teacher.constant;

public enum EDocumentType {

    Document(0), ThreeScreen(1), ImageGroup(2);
    private int value;

    private EDocumentType(int value) {
        this.value = value;
    }

    /**
     * Looks up a kind from its code. Any other code, such as 3 or -1, returns null, so callers
     * must check. This overloads the built-in valueOf(String).
     */
    public static EDocumentType valueOf(int value) {
        switch (value) {
            case 0:
                return Document;
            case 1:
                return ThreeScreen;
            case 2:
                return ImageGroup;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
