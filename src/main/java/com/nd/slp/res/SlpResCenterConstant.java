/*
 * Holds shared constants for the resource center: default drawable ids, page URI templates and
 * server error codes. It also holds the string values used for asset types, content types,
 * resource origins, no-course types, sort orders and favorite filters. These values are plain
 * strings sent to or compared with the server or the component framework, so changing one changes
 * what is requested or matched, not just a label. Some values are comma-joined combinations of
 * others and must stay in step with their parts.
 */
package com.nd.slp.res;

import com.nd.app.factory.slp.teacher.R;

/**
 * 敏云课堂常量定义
 */
public class SlpResCenterConstant {


    /**
     * Component id; it is also the host of the resource center URIs in CMP_PAGE, so the two must
     * change together.
     */
    public static final String RES_CENTER_COMPONENT_ID = "com.nd.sdp.component.slp-res-center";

    /**视频默认设计图*/
    public static final int RES_IC_DEFAULT_VIDEO = R.drawable.slp_res_ic_default_video;

    /**文档默认设计图*/
    public static final int RES_IC_DEFAULT_DOCUMENT= R.drawable.slp_res_ic_default_document;

    /**第三方默认设计图*/
    public static final int RES_IC_DEFAULT_THIRD = R.drawable.slp_res_ic_default_third;

    /**
     * Page URIs for the component framework; the %n$s markers are positional String.format
     * placeholders, filled by argument number. SlpResComponent decodes the resource center
     * parameters with ProtocolUtils.UriDecode.
     */
    public static final class CMP_PAGE {
        /**
         * Example: formatting with a resource id and RES_ORIGIN.LOCAL gives
         * ...res_preview?res_id=<id>&res_origin=local, which SlpResComponent.goPage routes to
         * ResourceDetailActivity.
         */
        public static final String RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s";
        public static final String RESOURCE_FOOTPRINT = "cmp://com.nd.sdp.component.slp-res-center/res_history";
        public static final String RESOURCE_REPORT = "cmp://com.nd.sdp.component.slp-res-center/res_report?res_id=%1$s";
        public static final String RES_CENTER = "cmp://com.nd.sdp.component.slp-res-center/res_center?teach_course_code=%1$s";
        public static final String PHONE_BINDING = "cmp://com.nd.sdp.component.slp-sdk/phone_binding";
        /**
         * These point at pages outside this component; each takes a single id argument.
         */
        public static final String MICRO_COURSE_VOTING = "cmp://com.nd.social.component.ndvote/VoteDetail?scopeType=1&voteId=%1$s";
        public static final String MICRO_COURSE_DISCUSSION = "cmp://com.nd.social.forum/forumPostDetailPage?postId=%1$s";
        public static final String MICRO_COURSE_QUESTION = "cmp://com.nd.slp.page-redirect/micro_course.question?question_id=%1$s";
        /**
         * Takes four positional arguments, in this order: exam id, paper id, exam title and
         * education period, matching the query keys.
         */
        public static final String MICRO_COURSE_UNIT_EXAM =
                "cmp://com.nd.slp.page-redirect/micro_course.unit_exam?exam_id=%1$s&paper_id=%2$s&exam_title=%3$s&edu_period=%4$s";
    }

    /**
     * 网络请求错误码
     */
    public static final class ERROR_CODE {
        /**
         * 已经收藏过该资源
         */
        public static final String ALREADY_COLLECTED = "FEP/ALREADY_COLLECTED";

        /**
         * 尚未绑定手机号
         */
        public static final String EMPTY_USER_MOBILE = "FEP/EMPTY_USER_MOBILE";

        /**
         * 收藏对象不存在
         */
        public static final String FAVORITE_OBJECT_INVALID = "FEP/FAVORITE_OBJECT_INVALID";

        /**
         * 尚未绑定功能盒子
         */
        public static final String GEHUA_DEVICE_UNBOUND = "FEP/GEHUA_DEVICE_UNBOUND";

        /**
         * 盒子不在线
         */
        public static final String GEHUA_DEVICE_OFFLINE = "FEP/GEHUA_DEVICE_OFFLINE";

        /**
         * Gehua服务器返回错误
         */
        public static final String GEHUA_RETURN_ERROR = "FEP/GEHUA_RETURN_ERROR";
    }

    /**
     * ASSET_TYPE DOCUMENT
     */
    public static final class ASSET_TYPE {
        /**
         * 文档
         */
        public static final String DOCUMENT = "document";

        /**
         * 视频
         */
        public static final String VIDEO = "video";

        /**
         * 第三方
         */
        public static final String H5 = "h5";
    }

    /**
     * RES_ORIGIN LOCAL
     */
    public static final class RES_ORIGIN {
        /**
         * 教师本地
         */
        public static final String LOCAL = "local";


        /**
         * 教师本地+推荐
         */
        public static final String RECOMMEND = "local,third";

        /**
         * 推荐
         */
        public static final String THIRD = "third";

        /**
         * 敏思
         */
        public static final String MASTER = "master";
    }

    /**
     * 内容类型
     */
    public static final class CONTENT_TYPE {

        /**
         * 目录
         */
        public static final String CATALOG= "catalog";
        /**
         * 音频
         */
        public static final String AUDIO = "audio";

        /**
         * 文档
         */
        public static final String DOCUMENT = "document";

        /**
         * H5
         */
        public static final String H5 = "h5";

        /**
         * 视频
         */
        public static final String VIDEO = "video";

    }
    /**
     * 无课程类型
     */
    public static final class NO_COURSE_TYPE {

        /**
         * 学生
         */
        public static final String STUS = "STUS";

        /**
         * 老师
         */
        public static final String TCHS = "TCHS";

        /**
         * 无
         */
        public static final String NONE = "NONE";

    }


    /**
     * 资源排序类型
     */
    public static final class RES_SORT_TYPE {

        /**
         * 评价
         */
        public static final String EVALUATE = "evaluate";

        /**
         * 推荐
         */
        public static final String INDEX_RECOMMEND = "index_recommend";

        /**
         * 最多播放
         */
        public static final String MOST_PLAY = "most_play";

        /**
         * 最新
         */
        public static final String NEWEST = "newest";
    }

    /**
     * Category values for filtering favorites.
     */
    public static final class FAVORITE_FILTER_CATEGORY {
        /**
         * ALL is COURSE and NOT_COURSE joined by a comma, the same pattern as
         * RES_ORIGIN.RECOMMEND, which joins LOCAL and THIRD.
         */
        public static final String ALL = "course,not_course";
        public static final String COURSE = "course";
        public static final String NOT_COURSE = "not_course";
    }

}
