/*
 * Shared constants: role names, status and type values, request codes and component page URIs with
 * placeholders. Two external-storage directory paths are built once when the class is loaded, and
 * makeSDDirs creates them on disk. Most groups are nested interfaces of String values, so their
 * fields are implicitly public static final.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.os.Environment;

import java.io.File;

public class BaseConstant {

    public static final String DISTRICTS_CODE_BEIJING = "110100"; //北京的地区码
    public static final String CURRICULUM_CRITERIA = "2011"; //课程标准版本
    public static final String ROLE_STUDENT = "STUDENT"; // 角色学生
    public static final String ROLE_TEACHER = "TEACHER"; // 角色老师
    public static final String PACKAGE_SHORT_NAME = ".slp_student"; // 包名缩写
    public static final int KTREE_TITLE_MAX_CHAR_NUM = 120; //知识树标题最大长度
    public static final String JS_INTERFACE_NAME = "slp_api"; //JS接口名称
    /**
     * The comma-joined values match the three ResourceOrigin values below; keep both in step if an
     * origin is added.
     */
    public static final String ALL_ORIGIN = "local,third,master"; //查询所有资源
    public static final int SECOND_UNIT = 1000; // 秒单位
    /**
     * These are Android framework color resource ids, not ARGB values, so whatever uses them must
     * resolve them as resources.
     */
    public static final int[] SWIPY_COLOR_SCHEME = new int[]{
            android.R.color.holo_blue_light, android.R.color.holo_red_light,
            android.R.color.holo_orange_light, android.R.color.holo_green_light
    };

    /**
     * Built once at class load from the external storage root, for example "<root>/.slp_student/".
     * The leading dot comes from PACKAGE_SHORT_NAME, and the trailing separator lets a file name
     * be appended directly.
     */
    public static final String LOCAL_FILE_DIR = Environment
            .getExternalStorageDirectory().getPath() + File.separator
            + PACKAGE_SHORT_NAME + File.separator;
    /**
     * Resolves to "<root>/slp/student/image/", again ending in a separator so only a file name
     * needs to be appended.
     */
    public static final String IMAGE_FILE_DIR = Environment
            .getExternalStorageDirectory().getPath() + File.separator + "slp"
            + File.separator + "student" + File.separator + "image" + File.separator;

    /**
     * mkdirs also creates any missing parent folders. Its boolean result is not checked, so
     * callers get no signal if creation fails; check exists() before writing.
     */
    public static void makeSDDirs() {
        //创建本地文件夹
        File localPath = new File(LOCAL_FILE_DIR);
        File imagePath = new File(IMAGE_FILE_DIR);
        if (!localPath.exists()) {
            localPath.mkdirs();
        }
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
    }

    /**
     * 状态码类型
     */
    public interface CODE_TYPE {
        /**
         * 课程
         */
        String COURSE = "course";
        /**
         * 年级
         */
        String GRADE = "grade";
        String UTS_STATUS = "uts_status";
        /**
         * 荣誉称号
         */
        String HONORARY_TITLE = "honorary_title";

        /**
         * 职称
         */
        String PROFESSIONAL_TITLE = "professional_title";
    }

    /**
     * 知识点类型
     */
    public interface KNOWLEDGE_TYPE {
        String CORE_CONCEPT = "core_concept";
        String SUBJECT = "subject";
    }

    /**
     * 标签类型
     */
    public interface TAG_TYPE {
        /**
         * 核心素养
         */
        String CORE = "core";
        /**
         * 知识
         */
        String KNOWLEDGE = "knowledge";
        /**
         * 能力
         */
        String ABILITY = "ability";
        /**
         * 情景内涵
         */
        String SITUATION_INDIRECT = "situation_indirect";
        /**
         * 情景熟悉度
         */
        String SITUATION_FAMILIAR = "situation_familiar";
        /**
         * 情景内容
         */
        String SITUATION_CONTENT = "situation_content";

        /**
         * These values are literal strings, so case matters: ABILITY_LEVEL is upper case while the
         * other tag values are lower case.
         */
        String ABILITY_LEVEL = "ABILITY_LEVEL";
    }

    /**
     * 微课状态
     */
    public interface MICRO_COURSE_STATUS {
        String ONLINE = "online";
        /**
         * OFFLINE is upper case while the other status values are lower case; compare with the
         * exact spelling.
         */
        String OFFLINE = "OFFLINE";
        String AUDITING = "auditing";
        String AUDIT_PASS = "audit_pass";
        String AUDIT_NO_PASS = "audit_no_pass";
        String DECODING = "decoding";
        String NORMAL = "normal";
        String ERROR = "error";
    }

    /**
     * 测试类别
     */
    public interface TEST_TYPE {
        /**
         * Each value is the upper-case spelling of its own field name.
         */
        String UNITTEST = "UNITTEST";
        String TERMTEST = "TERMTEST";
        String QOMTEST = "QOMTEST";
    }

    /**
     * Unlike the other groups, these fields use camelCase names. notUp maps to "not_up", and
     * unknown is a separate value from the five levels above it.
     */
    public interface UTS_STATUS {
        String excellence = "excellence"; //优秀
        String good = "good"; //良好

        String outstanding = "outstanding"; //突出
        String up = "up"; //达标
        String notUp = "not_up"; //不达标

        String unknown = "unknown";
    }

    /**
     * 评价类型
     */
    public interface EVALUATE_TYPE {
        /**
         * The MICRO_COURSE value is the same string as ResourceType.MICRO_COURSE.
         */
        String MICRO_COURSE = "micro_course";
        String ANSWER = "answer";
        String COMPOSITIVE = "compositive";
        String ONLINE_QA = "online_qa";
    }

    /**
     * 评分类型
     */
    public interface EVALUATE_RATE_TYPE {
        String STAR = "star";
        String TEXT = "text";
    }

    public interface RESOURCE_MEDIA_TYPE {
        String H5 = "h5";
        String VIDEO = "video";
        String AUDIO = "audio";
        String DOCUMENT = "document";
    }

    public interface ResourceType {
        String MICRO_COURSE = "micro_course";
        String RESOURCE_PACKAGE = "resource_package";
    }


    public interface ResourceOrigin {
        String LOCAL = "local";
        /**
         * The field name is spelled THRID, but its value is "third", the same word used in
         * ALL_ORIGIN.
         */
        String THRID = "third";
        String MASTER = "master";
    }

    public interface ResValidity {
        String VALID = "valid";
        String INVALID = "invalid";
        String NOT_ENOUGH = "not_enough";
    }

    /**
     * This is a class rather than an interface, so each constant is declared public static final
     * explicitly. It is still reached as BaseConstant.IntentRequestCode.X. The codes 10 to 13 are
     * distinct, so one activity can tell the results apart in onActivityResult. TO_PICTURE_BROWSE
     * is the code BaseIntentHelp passes when it starts the picture browser for a result.
     */
    public class IntentRequestCode {
        public static final int TO_TAKE_PHOTO = 10;
        public static final int TO_SELECT_PHOTO = 11;
        public static final int TO_PICTURE_BROWSE = 12;
        public static final int TO_SELECT_KNOWLEDGE = 13;
    }

    /**
     * Two placeholder styles are mixed here. {0} and {1} are MessageFormat indices, while %s and
     * %1$s are String.format specifiers, so each URI must be filled with the formatter that
     * matches its placeholders.
     */
    public interface CMP {
        String NET_DISK = "cmp://com.nd.social.netdisk/netdisk_main";
        /**
         * The single {0} takes the user id (uid).
         */
        String NET_PHOTO_ALBUM = "cmp://com.nd.social.cloudalbum/" +
                "cloudalbum_main_page?uid={0}";
        String MICRO_COURSE_DISCUSSION = "cmp://com.nd.social.forum" +
                "/forumPostDetailPage?postId={0}";
        String MICRO_COURSE_VOTING = "cmp://com.nd.social.component.ndvote/" +
                "VoteDetail?scopeType=1&voteId={0}";
        /**
         * Takes two MessageFormat arguments in order: {0} is the chat id and {1} is the display
         * name.
         */
        String IM_CHAT = "cmp://com.nd.social.im/chat?id={0}&type=1&name={1}";
        String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";

        String HIGH_TECH = "cmp://com.nd.sdp.component.slp.slp-student-exam/main";

        /**
         * A single %s filled with the exam id.
         */
        String HIGH_TECH_EXAM_SUMMARY = "cmp://com.nd.sdp.component.slp" +
                ".slp-student-exam/exam_dispatcher?exam_id=%s";

        String HIGH_TECH_EXAM_LIST = "cmp://com.nd.sdp.component.slp" +
                ".slp-student-exam/exam_list";

        String HIGH_TECH_EXAM_UNIT_LIST = "cmp://com.nd.sdp.component.slp" +
                ".slp-student-exam/exam_unit_list?knowledge=%s";

        /**
         * Four %s specifiers filled in order: examId, question_ids, session_id, course.
         */
        String ERROR_ANALYSE_BY_QUOTA = "cmp://com.nd.sdp.component.slp" +
                ".slp-student-exam/error_analyse?examId=%s&question_ids=%s" +
                "&session_id=%s&course=%s";

        /**
         * Three %s specifiers in order: examId, session_id, course. This is the same page as
         * ERROR_ANALYSE_BY_QUOTA but without question_ids.
         */
        String ERROR_ANALYSE = "cmp://com.nd.sdp.component.slp" +
                ".slp-student-exam/error_analyse?examId=%s&session_id=%s" +
                "&course=%s";

        String PBL_GET_REWARD = "cmp://com.nd.pbl.pblcomponent/reward";

        String PBL_MY_TASK = "cmp://com.nd.pbl.pblcomponent/task";

        String UC_LOGIN_OUT = "cmp://com.nd.sdp.uc_component/logout";

        String SEARCH_TEACHER = "cmp://com.nd.sdp.component" +
                ".slp-student-android/search_teacher";

        String TEACHER_INFO = "cmp://com.nd.sdp.component" +
                ".slp-student-android/detail_teacher?user_id=%s";

        /**
         * The explicit indices bind res_id to the first format argument and res_origin to the
         * second.
         */
        String RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center" +
                "/res_preview?res_id=%1$s&res_origin=%2$s";

        /**
         * A single %s filled with the user id of the student to show.
         */
        String STUDENT_INFO = "cmp://com.nd.sdp.component.slp-student-android"
                +
                "/person_info?user_id=%s";

    }

    /**
     * ErrorCode
     */
    public interface EVALUATE_ERROR_CODE {
        /**
         * Each error code value is the exact spelling of its field name.
         */
        String INVALID_ARGUMENT = "INVALID_ARGUMENT";
        String INVALID_EVALUATE_TYPE = "INVALID_EVALUATE_TYPE";
        String EMPTY_EVALUATE_TYPE = "EMPTY_EVALUATE_TYPE";
        String EVALUATE_HAS_EXIST = "EVALUATE_HAS_EXIST";
    }
}
