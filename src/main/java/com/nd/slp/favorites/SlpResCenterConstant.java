/*
 * Holds constants for the favorites and resource center code: drawable ids, server error codes,
 * values for type, origin, sort and filter fields, and page address templates. Nested classes
 * group the values by field, and callers compare them as exact, case-sensitive strings. The page
 * templates take positional slots for String.format, which inserts each argument as is. For
 * example, the preview template given "42" and RES_ORIGIN.LOCAL yields res_id=42&res_origin=local
 * in its query. The history and phone binding templates have no slots and are used unchanged.
 */
package com.nd.slp.favorites;

import com.nd.app.factory.slp.teacher.R;

/**
 * 资源中心相关静态变量
 *
 */
public class SlpResCenterConstant {

    // 资源中心组件id
    public static final String RES_CENTER_COMPONENT_ID = "com.nd.sdp.component.slp-res-center";
    /**
     * Drawable resource ids read from R, one each for video, document and third resources.
     */
    public static final int RES_IC_DEFAULT_VIDEO = R.drawable.slp_res_fav_ic_default_video;
    public static final int RES_IC_DEFAULT_DOCUMENT = R.drawable.slp_res_fav_ic_default_document;
    public static final int RES_IC_DEFAULT_THIRD = R.drawable.slp_res_fav_ic_default_third;

    /**
     * Every member is static, so no instance is needed. The nested holders below repeat the
     * same constructor.
     */
    public SlpResCenterConstant() {
    }

    /**
     * 错误码
     */
    public static final class ERROR_CODE {

        /**
         * 资源已经收藏
         */
        public static final String ALREADY_COLLECTED = "FEP/ALREADY_COLLECTED";
        /**
         * 手机号为空
         */
        public static final String EMPTY_USER_MOBILE = "FEP/EMPTY_USER_MOBILE";
        /**
         * 收藏对象无效
         */
        public static final String FAVORITE_OBJECT_INVALID = "FEP/FAVORITE_OBJECT_INVALID";
        /**
         * 设备已下线
         */
        public static final String GEHUA_DEVICE_OFFLINE = "FEP/GEHUA_DEVICE_OFFLINE";
        /**
         * 设备未绑定
         */
        public static final String GEHUA_DEVICE_UNBOUND = "FEP/GEHUA_DEVICE_UNBOUND";
        /**
         * 歌华返回错误
         */
        public static final String GEHUA_RETURN_ERROR = "FEP/GEHUA_RETURN_ERROR";

        public ERROR_CODE() {
        }
    }

    /**
     * 没有课程则展示选项
     *
     */
    public static final class NO_COURSE_TYPE {
        public static final String TCHS = "TCHS";
        public static final String STUS = "STUS";
        public static final String NONE = "NONE";

        public NO_COURSE_TYPE() {
        }
    }

    /**
     * 资源类型
     *
     */
    public static final class ASSET_TYPE {
        public static final String VIDEO = "video";
        public static final String DOCUMENT = "document";
        public static final String H5 = "h5";

        public ASSET_TYPE() {
        }
    }

    /**
     * Shares video, document and h5 with ASSET_TYPE as equal strings, so
     * ASSET_TYPE.VIDEO.equals(CONTENT_TYPE.VIDEO) holds; audio and catalog exist only here.
     */
    public static final class CONTENT_TYPE {
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";
        public static final String DOCUMENT = "document";
        public static final String H5 = "h5";
        public static final String CATALOG = "catalog";

        public CONTENT_TYPE() {
        }
    }

    /**
     * 资源来源
     *
     */
    public static final class RES_ORIGIN {
        public static final String LOCAL = "local";
        public static final String THIRD = "third";
        public static final String MASTER = "master";

        /**
         * Joined with a comma at compile time, giving "local,third"; master is left out.
         */
        public static final String RECOMMEND = LOCAL + "," + THIRD;

        public RES_ORIGIN() {
        }
    }

    public static final class RES_SORT_TYPE {
        public static final String MOST_PLAY = "most_play";
        public static final String EVALUATE = "evaluate";
        public static final String NEWEST = "newest";

        public RES_SORT_TYPE() {
        }
    }

    public static final class FAVORITE_FILTER_CATEGORY {
        public static final String COURSE = "course";
        public static final String NOT_COURSE = "not_course";
        /**
         * Comma-joined in the same way as RECOMMEND, giving "course,not_course" to name both
         * categories at once.
         */
        public static final String ALL = COURSE + "," + NOT_COURSE;

        public FAVORITE_FILTER_CATEGORY() {
        }
    }

    /**
     * 不加通用拼接的
     */
    public static final class CMP_PAGE {
        /**
         * 视频声音文档预览页面
         */
        public static final String RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s";

        /**
         * 资源浏览历史页面
         */
        public static final String RESOURCE_FOOTPRINT = "cmp://com.nd.sdp.component.slp-res-center/res_history";

        /**
         * 资源中心
         */
        public static final String RES_CENTER = "cmp://com.nd.sdp.component.slp-res-center/res_center?teach_course_code=%1$s";

        /**
         * 资源评论
         */
        public static final String RESOURCE_REPORT = "cmp://com.nd.sdp.component.slp-res-center/res_report?res_id=%1$s";

        /**
         * 手机绑定
         */
        public static final String PHONE_BINDING = "cmp://com.nd.sdp.component.slp-sdk/phone_binding";

        /**
         * 微课提问
         */
        public static final String MICRO_COURSE_QUESTION = "cmp://com.nd.slp.page-redirect/micro_course.question?question_id=%1$s";
        /**
         * 微课讨论
         */
        public static final String MICRO_COURSE_DISCUSSION = "cmp://com.nd.social.forum/forumPostDetailPage?postId=%1$s";
        /**
         * 微课投票
         */
        public static final String MICRO_COURSE_VOTING = "cmp://com.nd.social.component.ndvote/VoteDetail?scopeType=1&voteId=%1$s";
        /**
         * 微课单元测试
         */
        public static final String MICRO_COURSE_UNIT_EXAM = "cmp://com.nd.slp.page-redirect/micro_course.unit_exam?exam_id=%1$s&paper_id=%2$s&exam_title=%3$s&edu_period=%4$s";

        public CMP_PAGE() {
        }
    }

}
