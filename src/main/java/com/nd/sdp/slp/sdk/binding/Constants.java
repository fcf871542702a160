/*
 * Shared constants: one integer request code and a set of string keys, each equal to its own name,
 * naming search business types.
 */
package com.nd.sdp.slp.sdk.binding;

public class Constants {
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    public Constants() {
    }

    /**
     * Interface fields are implicitly public static final, so these keys need no modifiers.
     */
    public interface SearchBizType {
        /**
         * 双师课堂
         */
        String DOUBLE_TEACHER = "DOUBLE_TEACHER";
        /**
         * 题库
         */
        String EXAM = "EXAM";
        /**
         * 资源库
         */
        String RESOURCE = "RESOURCE";
        /**
         * 智能问答
         */
        String FAQ_CENTER = "FAQ_CENTER";
        /**
         * 收藏
         */
        String FAVORITES = "FAVORITES";
    }
}
