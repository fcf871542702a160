/*
 * Collects the string codes, cmp page URL templates, storage paths and request codes used across
 * the module, grouped into nested interfaces of constants. It also has one method, makeSDDirs,
 * which creates the two storage directories when they are missing. Most values are plain strings
 * whose exact spelling and case are the codes themselves. The two path constants are computed
 * once, when the class is first loaded.
 */
package com.nd.slp.favorites.util;

import android.os.Environment;

import java.io.File;

public class BaseConstant {
    /**
     * Joins the three ResourceOrigin values with commas in that order, giving
     * "local,third,master".
     */
    public static final String ALL_ORIGIN = ResourceOrigin.LOCAL + "," + ResourceOrigin.THRID + "," + ResourceOrigin.MASTER;

    public BaseConstant() {
    }

    /**
     * ResourceType.MICRO_COURSE has the same value, "micro_course", as EVALUATE_TYPE.MICRO_COURSE,
     * so the two cannot be told apart by value alone.
     */
    public interface ResourceType {
        public static final String RESOURCE_PACKAGE = "resource_package";
        public static final String MICRO_COURSE = "micro_course";
    }

    public interface RESOURCE_MEDIA_TYPE {
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";
        public static final String DOCUMENT = "document";
        public static final String H5 = "h5";
    }


    /**
     * 教学交流：作答、在线问答
     */
    public interface EVALUATE_TYPE {
        public static final String ANSWER = "answer";
        public static final String ONLINE_QA = "online_qa";
        public static final String MICRO_COURSE = "micro_course";
        public static final String COMPOSITIVE = "compositive";
    }

    /**
     * 评价内容
     */
    public interface EVALUATE_RATE_TYPE {
        public final static String TEXT = "text";
        public final static String STAR = "star";
    }

    /**
     * These values are upper case, unlike most codes in this class, and string comparison is
     * case-sensitive.
     */
    public interface TEST_TYPE {
        // 马上测
        public static final String QOMTEST = "QOMTEST";

        // 阶段测试
        public static final String TERMTEST = "TERMTEST";

        // 单元测试
        public static final String UNITTEST = "UNITTEST";
    }

    /**
     * cmp
     */
    public interface CMP {
        /**
         * Templates with %s or %1$s are meant for String.format, which inserts arguments exactly
         * as given with no URL encoding. Templates with {0} and {1} use a placeholder style that
         * String.format leaves untouched.
         */
        public static final String STUDENT_INFO =
                "cmp://com.nd.sdp.component.slp-student-android/person_info?user_id=%s";
        public static final String TEACHER_INFO =
                "cmp://com.nd.sdp.component.slp-student-android/detail_teacher?user_id=%s";
        public static final String SEARCH_TEACHER =
                "cmp://com.nd.sdp.component.slp-student-android/search_teacher";
        public static final String UC_LOGIN_OUT =
                "cmp://com.nd.sdp.uc_component/logout";

        public static final String HIGH_TECH = "cmp://com.nd.sdp.component.slp.slp-student-exam/main";
        public static final String HIGH_TECH_EXAM_LIST = "cmp://com.nd.sdp.component.slp.slp-student-exam/exam_list";
        /**
         * The single %s takes the knowledge value.
         */
        public static final String HIGH_TECH_EXAM_UNIT_LIST = "cmp://com.nd.sdp.component.slp.slp-student-exam/exam_unit_list?knowledge=%s";
        /**
         * The single %s takes the exam id.
         */
        public static final String HIGH_TECH_EXAM_SUMMARY = "cmp://com.nd.sdp.component.slp.slp-student-exam/exam_dispatcher?exam_id=%s";

        /**
         * {0} fills id and {1} fills name. The type parameter is fixed at 1.
         */
        public static final String IM_CHAT = "cmp://com.nd.social.im/chat?id={0}&type=1&name={1}";
        public static final String NET_PHOTO_ALBUM = "cmp://com.nd.social.cloudalbum/cloudalbum_main_page?uid={0}";
        public static final String NET_DISK = "cmp://com.nd.social.netdisk/netdisk_main";
        // 微课相关
        public static final String MICRO_COURSE_DISCUSSION = "cmp://com.nd.social.forum/forumPostDetailPage?postId={0}";
        /**
         * scopeType is fixed at 1, and only voteId is filled from {0}.
         */
        public static final String MICRO_COURSE_VOTING = "cmp://com.nd.social.component.ndvote/VoteDetail?scopeType=1&voteId={0}";

        //应用设置
        public static final String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";

        // 错题分析
        public static final String ERROR_ANALYSE =
                "cmp://com.nd.sdp.component.slp.slp-student-exam/error_analyse?examId=%s&session_id=%s&course=%s";
        // 错题分析
        public static final String ERROR_ANALYSE_BY_QUOTA =
                "cmp://com.nd.sdp.component.slp.slp-student-exam/error_analyse?examId=%s&question_ids=%s&session_id=%s&course=%s";
        /**
         * Positional placeholders take res_id first, then res_origin:
         * String.format(RESOURCE_PREVIEW, "r1", ALL_ORIGIN) gives
         * "...res_id=r1&res_origin=local,third,master", with the commas left unencoded.
         */
        public static final String RESOURCE_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1$s&res_origin=%2$s";        //资源预览
    }

    /**
     * 本地文件存放位置
     */
    public static final String LOCAL_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + BaseConstant.PACKAGE_SHORT_NAME + File.separator;//工作目录
    /**
     * Resolves once, at class load, to the external storage path followed by slp/student/image/,
     * ending in a separator so a file name can be appended directly.
     */
    public static final String IMAGE_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "slp" + File.separator + "student" + File.separator + "image" +
            File.separator;//工作目录

    /**
     * Creates LOCAL_FILE_DIR and IMAGE_FILE_DIR, including any missing parent folders.
     */
    public static void makeSDDirs() {
        File dir = new File(LOCAL_FILE_DIR);
        File imgDir = new File(IMAGE_FILE_DIR);
        // The existence check makes repeated calls harmless. The boolean result of mkdirs is not
        // read, so a failed creation gives callers no signal.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
    }

    public static final int SECOND_UNIT = 1000;// 秒单位

    public static final String DISTRICTS_CODE_BEIJING = "110100"; // 北京市
    public static final String ROLE_STUDENT = "STUDENT"; // 学生类角色
    public static final String ROLE_TEACHER = "TEACHER"; // 教师类角色


    public static final String CURRICULUM_CRITERIA = "2011";


    public static final int KTREE_TITLE_MAX_CHAR_NUM = 120;

    /**
     * This is a compile-time constant, so LOCAL_FILE_DIR can use its value even though it is
     * declared further down. The leading dot gives a directory of the form <external
     * storage>/.slp_student/.
     */
    public static final String PACKAGE_SHORT_NAME = ".slp_student";

    public static final String JS_INTERFACE_NAME = "slp_api";

    /**
     * 下拉刷新进度条圆圈颜色
     */
    public static final int[] SWIPY_COLOR_SCHEME = new int[]{
            android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light,
    };

    /**
     * Status codes whose field names are mixed case, for example notUp, while their values are
     * lower-case snake_case, for example "not_up".
     */
    public interface UTS_STATUS {
        public static final String notUp = "not_up";
        public static final String up = "up";
        public static final String unknown = "unknown";
        public static final String good = "good";
        public static final String excellence = "excellence";
        public static final String outstanding = "outstanding";
    }

    /**
     * 微课状态
     */
    public interface MICRO_COURSE_STATUS {
        public static final String ONLINE = "online";
        /**
         * Unlike ONLINE and the other statuses, this value is upper case; matching it requires
         * "OFFLINE" exactly.
         */
        public static final String OFFLINE = "OFFLINE";
        public static final String NORMAL = "normal";
        public static final String ERROR = "error";

        public static final String DECODING = "decoding";
        public static final String AUDITING = "auditing";
        public static final String AUDIT_PASS = "audit_pass";
        public static final String AUDIT_NO_PASS = "audit_no_pass";
    }

    /**
     * 资源来源
     */
    public interface ResourceOrigin {
        /**
         * The order here matches the order ALL_ORIGIN joins them in. THRID is the field name, and
         * its value is spelled "third".
         */
        public static final String LOCAL = "local";
        public static final String THRID = "third";
        public static final String MASTER = "master";
    }

    /**
     * 资源是否有效
     */
    public interface ResValidity {
        // 有效/无效
        public static final String VALID = "valid";
        public static final String INVALID = "invalid";
        /**
         * A third state, alongside VALID and INVALID.
         */
        public static final String NOT_ENOUGH = "not_enough";

    }

    public interface TAG_TYPE {

        public static final String CORE = "core";
        public static final String KNOWLEDGE = "knowledge"; // 知识内容（知识维度）
        public static final String ABILITY = "ability"; // (能力维度)
        public static final String SITUATION_FAMILIAR = "situation_familiar"; // (熟练程度)
        public static final String SITUATION_CONTENT = "situation_content"; // (含金量)
        public static final String SITUATION_INDIRECT = "situation_indirect"; // (间接度)
        /**
         * The only upper-case value in TAG_TYPE.
         */
        public static final String ABILITY_LEVEL = "ABILITY_LEVEL"; // (能力层级)
    }


    /**
     * Upper-case error code strings, each value identical to its field name.
     */
    public interface EVALUATE_ERROR_CODE {
        public static final String EVALUATE_HAS_EXIST = "EVALUATE_HAS_EXIST";
        public static final String INVALID_EVALUATE_TYPE = "INVALID_EVALUATE_TYPE";
        public static final String INVALID_ARGUMENT = "INVALID_ARGUMENT";
        public static final String EMPTY_EVALUATE_TYPE = "EMPTY_EVALUATE_TYPE";
    }

    public interface CODE_TYPE {

        public static final String GRADE = "grade"; // 年级

        public static final String UTS_STATUS = "uts_status";// 学生学业水平

        public static final String HONORARY_TITLE = "honorary_title";
        public static final String PROFESSIONAL_TITLE = "professional_title";
        public static final String COURSE = "course";
    }

    /**
     * KNOWLEDGE_TYPE
     */
    public interface KNOWLEDGE_TYPE {
        public static final String SUBJECT = "subject"; // (具体学科)
        public static final String CORE_CONCEPT = "core_concept"; // (核心概念)
    }


    /**
     * This is an inner non-static class, but its fields are static compile-time constants, so they
     * are read without an instance, as BaseConstant.IntentRequestCode.TO_PICTURE_BROWSE in
     * BaseIntentHelp. The three codes (10, 11, 12) must stay distinct for results to be told apart
     * by request code.
     */
    public class IntentRequestCode {
        public static final int TO_SELECT_PHOTO = 11;
        public static final int TO_TAKE_PHOTO = 10;
        public static final int TO_PICTURE_BROWSE = 12; //图片浏览

        public IntentRequestCode() {
        }
    }
}
