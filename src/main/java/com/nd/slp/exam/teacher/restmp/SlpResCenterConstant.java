/*
 * Collects constants for working with the resource-center component: its component ID, default
 * drawable IDs for video, document and third-party items, page addresses with positional
 * placeholders, favorite error codes, and string values for sorting, asset and content types,
 * origins, course kinds and favorite filters. Every member is a public static final field grouped
 * into nested static classes, so callers read them by qualified name, such as
 * SlpResCenterConstant.CMP_PAGE.RES_CENTER. No instance state or behavior exists.
 */
package com.nd.slp.exam.teacher.restmp;

import com.nd.app.factory.slp.teacher.R;

/**
 * 资源中心依赖的资源
 */
@SuppressWarnings("common.bad_const_def")
public class SlpResCenterConstant {

    /**
     * 组件ID
     */
    public static final String RES_CENTER_COMPONENT_ID = "com.nd.sdp.component.slp-res-center";

    /**
     * 视频的默认图片
     */
    public static final int RES_IC_DEFAULT_VIDEO = R.drawable.slp_te_res_ic_default_video;
    /**
     * 文档的默认图片
     */
    public static final int RES_IC_DEFAULT_DOCUMENT = R.drawable.slp_te_res_ic_default_document;
    /**
     * 第三方的默认图片
     */
    public static final int RES_IC_DEFAULT_THIRD = R.drawable.slp_te_res_ic_default_third;


    public static final class CMP_PAGE {
        /**
         * 资源中心首页
         */
        public static final String RES_CENTER = "cmp://com.nd.sdp.component.slp-res-center/res_center" +
                "?teach_course_code=%1$s"; // 教材课程号


        /**
         * 资源预览页
         */
        public static final String RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview" +
                "?res_id=%1$s" +  // 资源ID
                "&res_origin=%2$s"; // 资源来源


        /**
         * 资源纠错
         */
        public static final String RESOURCE_REPORT = "cmp://com.nd.sdp.component.slp-res-center/res_report" +
                "?res_id=%1$s"; // 资源ID


        /**
         * 资源回放页面
         */
        public static final String RESOURCE_FOOTPRINT = "cmp://com.nd.sdp.component.slp-res-center/res_history";


        /**
         * 习题讨论
         */
        public static final String MICRO_COURSE_DISCUSSION = "cmp://com.nd.social.forum/forumPostDetailPage" +
                "?postId=%1$s"; // 讨论ID

        /**
         * 课后练习
         */
        public static final String MICRO_COURSE_UNIT_EXAM = "cmp://com.nd.slp.page-redirect/micro_course.unit_exam" +
                "?exam_id=%1$s" +  // 资源ID
                "&paper_id=%2$s" +    // 试卷ID
                "&exam_title=%3$s" +   // 试卷标题
                "&edu_period=%4$s";    // 教学环节

        /**
         * 绑定手机页面
         */
        public static final String PHONE_BINDING = "cmp://com.nd.sdp.component.slp-sdk/phone_binding";

        /**
         * 课堂习题
         */
        public static final String MICRO_COURSE_QUESTION = "cmp://com.nd.slp.page-redirect/micro_course.question" +
                "?question_id=%1$s"; // 题目ID

        /**
         * 投票练习
         */
        public static final String MICRO_COURSE_VOTING = "cmp://com.nd.social.component.ndvote/VoteDetail" +
                "?scopeType=1" +
                "&voteId=%1$s"; // 投票ID

    }

    /**
     * Error code strings for failed favorite requests, per their comments. Each value is the FEP/
     * prefix followed by the constant's own name, so a match must compare the whole string, prefix
     * included.
     */
    public static final class ERROR_CODE {
        /**
         * 资源收藏失败，用户未绑定格风设备
         */
        public static final String GEHUA_DEVICE_UNBOUND = "FEP/GEHUA_DEVICE_UNBOUND";
        /**
         * 资源收藏失败，格风设备不在线
         */
        public static final String GEHUA_DEVICE_OFFLINE = "FEP/GEHUA_DEVICE_OFFLINE";
        /**
         * 资源收藏失败，格风返回错误信息
         */
        public static final String GEHUA_RETURN_ERROR = "FEP/GEHUA_RETURN_ERROR";
        /**
         * 资源收藏失败，收藏对象不存在
         */
        public static final String FAVORITE_OBJECT_INVALID = "FEP/FAVORITE_OBJECT_INVALID";
        /**
         * 资源收藏失败，用户手机号为空
         */
        public static final String EMPTY_USER_MOBILE = "FEP/EMPTY_USER_MOBILE";
        /**
         * 资源已收藏
         */
        public static final String ALREADY_COLLECTED = "FEP/ALREADY_COLLECTED";
    }

    /**
     * Sort keys for resource lists: newest first, most played, or by rating.
     */
    public static final class RES_SORT_TYPE {
        /**
         * 最新
         */
        public static final String NEWEST = "newest";
        /**
         * 最热
         */
        public static final String MOST_PLAY = "most_play";
        /**
         * 评分
         */
        public static final String EVALUATE = "evaluate";
    }

    /**
     * Asset type values; the three strings equal the first three of CONTENT_TYPE, so an ASSET_TYPE
     * value and a CONTENT_TYPE value for the same kind compare equal.
     */
    public static final class ASSET_TYPE {
        /**
         * 视频
         */
        public static final String VIDEO = "video";
        /**
         * 文档
         */
        public static final String DOCUMENT = "document";
        /**
         * 三方挂载（输入H5地址的）
         */

        public static final String H5 = "h5";
    }


    /**
     * Origin values for resources. RECOMMEND is LOCAL and THIRD joined by a comma, so it reads as
     * a combined list, and a single origin compared to it with equals does not match.
     */
    public static final class RES_ORIGIN {
        /**
         * 自建的资源
         */
        public static final String LOCAL = "local";
        /**
         * 三方资源
         */
        public static final String THIRD = "third";
        /**
         * 云平台的资源
         */
        public static final String MASTER = "master";
        /**
         * 推荐的资源，包含local+third
         */

        public static final String RECOMMEND = "local,third";

    }


    /**
     * Content type values; these add audio and catalog to the three shared with ASSET_TYPE.
     */
    public static final class CONTENT_TYPE {
        /**
         * 视频
         */
        public static final String VIDEO = "video";

        /**
         * 文档
         */
        public static final String DOCUMENT = "document";

        /**
         * 三方挂载
         */
        public static final String H5 = "h5";

        /**
         * 音频
         */
        public static final String AUDIO = "audio";

        /**
         * 目录
         */
        public static final String CATALOG = "catalog";
    }

    /**
     * Values for a resource with no course: STUS for the student side, TCHS for the teacher side,
     * and NONE when neither applies.
     */
    public static final class NO_COURSE_TYPE {
        /**
         * 学生端对应数据为STUS
         */
        public static final String STUS = "STUS";
        /**
         * 教师端对应数据为TCHS
         */
        public static final String TCHS = "TCHS";
        /**
         * 不与以上关联的空字符串：NONE
         */
        public static final String NONE = "NONE";
    }

    /**
     * Favorite filter categories. ALL is COURSE and NOT_COURSE joined by a comma, the same
     * comma-joined form as RES_ORIGIN.RECOMMEND.
     */
    public static final class FAVORITE_FILTER_CATEGORY {
        /**
         * 可播放的资源：课件+非教材课程
         */
        public static final String ALL = "course,not_course";
        /**
         * 课件（教材所对应的资源）
         */
        public static final String COURSE = "course";
        /**
         * 非课件（自定义课程下或非教材和课程挂载的资源）
         */
        public static final String NOT_COURSE = "not_course";
    }
}
