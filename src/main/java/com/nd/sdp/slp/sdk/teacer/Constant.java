/*
 * Central holder of the teacher app's shared constants: client tags, paging and request codes,
 * local storage paths, status and period code strings, a shared Jackson ObjectMapper, and
 * Universal Image Loader display options. Everything is static. The static block configures the
 * mapper and builds each DisplayImageOptions once, when the class is first loaded. makeSDDirs
 * creates the two storage directories on demand. The nested classes and interfaces only group
 * related string and int codes.
 */
package com.nd.sdp.slp.sdk.teacer;

import android.os.Environment;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.slp.teacher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class Constant {
    public static final String CLIENT_AGENT = "apad";
    public static final String CLIENT_TAG = "phone";
    public static final String FROM_TAG = "android";
    public static final String ASSET_WEB_LOADING_FILE_PATH = "file:///android_asset/slp_web_loading.gif";
    public static final String REALM = "fepapi.nd";

    public static final String ROLE_TEACHER = "TEACHER";

    public static final int PAGE_LIMIT = 10;
    public static final int OUT_TIME = 20000;
    public static final int REQUEST_CODE_COMMON = 1;

    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    public static final float DIALOG_WEIGHT = 0.9f;

    public static final int RESOURCE_LIMIT_FROM_KNOWLEDGE_MAP = 15;

    public static final int RESOURCE_LIMIT_FROM_REPORT = 5;

    public static final String DEFAULT_CURRICULUM_CRITERIA = "2011";
    /**
     * Both paths are resolved from external storage once, at class load, and end with a separator,
     * so callers can append file names directly.
     */
    public static final String LOCAL_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator+".slp_teacher"+File.separator;//注意文件夹开头的"."不能丢失
    public static final String IMAGE_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator+"slp"+File.separator+"teacher"+File.separator+ "image"+File.separator;

    //短包名
    public static final String PACKAGE_SHORT_NAME = ".slp_teacher";

    public static final String NET_CONNECTED_ACTION = "slp.net.conn.net.connected";
    //is log Read to sdcard
    public static final boolean LOG_READ_FLAG = true;
    //is log write to sdcard
    public static final boolean LOG_WRITE_FLAG = false;
    /**
     * Unlike most of their neighbours, these two strings and the mapper are not final, so any code
     * can reassign them at runtime.
     */
    public static String SOCIAL_COMMENT_BIZ_TYPE = "FEPQA";
    public static String SOCIAL_COMMENT_OBJECT_TYPE_ANSWER = "ANSWER";
    /**
     * One ObjectMapper is shared by every caller. The static block below turns off failing on
     * unknown JSON properties.
     */
    public static ObjectMapper mapper = new ObjectMapper();
    /**
     * Assigned only in the static block. Being final, each must be set exactly once there.
     */
    public static final DisplayImageOptions VIDEO_OPTIONS;
    public static final DisplayImageOptions RESOURCE_COMMON_OPTIONS;
    public static final DisplayImageOptions USER_ICON_OPTIONS;
    public static final DisplayImageOptions USER_AVATAR_SMALL_OPTIONS;
    public static final DisplayImageOptions COURSE_LARGE_ICON_OPTIONS;
    public static final DisplayImageOptions COURSE_SMALL_ICON_OPTIONS;

    /**
     * A non-static inner class, but its compile-time String constants are still reachable as
     * Constant.SubscribeStatusCode.X without an instance.
     */
    public final class SubscribeStatusCode {
        public static final String ALL = "all";// 全部
        public static final String NOT_START = "not_start";// 未开始
        public static final String UNDER_WAY = "under_way";// 进行中
        public static final String END = "end";// 已结束
        public static final String TEACHER_CANCEL = "teacher_cancel";// 教师取消
        public static final String STUDENT_CANCEL = "student_cancel";// 学生取消
        public static final String TEACHER_NONPERFORMANCE = "teacher_nonperformance";// 教师失约
        public static final String STUDENT_NONPERFORMANCE = "student_nonperformance";// 学生失约

        public SubscribeStatusCode() {
        }
    }

    /**
     * Component URIs. Interface fields are implicitly public static final.
     */
    @Deprecated
    public interface CMP {
        @Deprecated
        String UC_COMPONENT_LOGOUT = "cmp://com.nd.sdp.uc_component/logout";
        @Deprecated
        String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";


        @Deprecated
        String APP_MAIN_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab";
    }

    public interface FAQ_CENTER_QUESTION_STATUS {
        String WAITING = "waiting";
        String RESOLVED = "resolved";
        String UNRESOLVED = "unresolved";
    }

    public interface EDU_PERIOD_CODE {
        String PRIMARY_PERIOD = "P1";
        String JUNIOR_PERIOD = "P2";
        String SENIOR_PERIOD = "P3";
    }

    public interface STUDENT_STATUS {
        String STUDYING = "studying";
        String GRADUATED = "graduated";
    }

    static {
        // Static initializers run in text order, so this runs after the field initializer above
        // and mapper already exists. With this feature disabled, JSON fields without a matching
        // property are ignored instead of throwing.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // Same as RESOURCE_COMMON_OPTIONS except for ImageScaleType.EXACTLY, which scales the
        // image down exactly to the target size.
        VIDEO_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_resource_failed)
                .showImageOnLoading(R.drawable.slp_resource_loading)
                .showImageOnFail(R.drawable.slp_resource_failed)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        // Shows the loading drawable while fetching, and the failed drawable for an empty URI or a
        // failed load. It caches in memory and resets the view first, so a recycled view does not
        // keep its previous image.
        RESOURCE_COMMON_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_resource_failed)
                .showImageOnLoading(R.drawable.slp_resource_loading)
                .showImageOnFail(R.drawable.slp_resource_failed)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        // The avatar and course option sets each use one placeholder drawable for an empty URI,
        // for loading and for failure alike.
        USER_ICON_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_ic_userphoto_default)
                .showImageOnLoading(R.drawable.slp_ic_userphoto_default)
                .showImageOnFail(R.drawable.slp_ic_userphoto_default)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        USER_AVATAR_SMALL_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_avatar_default_small)
                .showImageOnLoading(R.drawable.slp_avatar_default_small)
                .showImageOnFail(R.drawable.slp_avatar_default_small)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        COURSE_LARGE_ICON_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_ic_large_course_default)
                .showImageOnLoading(R.drawable.slp_ic_large_course_default)
                .showImageOnFail(R.drawable.slp_ic_large_course_default)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        COURSE_SMALL_ICON_OPTIONS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_ic_small_course_default)
                .showImageOnLoading(R.drawable.slp_ic_small_course_default)
                .showImageOnFail(R.drawable.slp_ic_small_course_default)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
    }

    public Constant() {
    }

    /**
     * 创建文件夹
     */
    public static void makeSDDirs() {
        // Only missing directories are created; mkdirs also adds any absent parents, such as
        // slp/teacher for the image path. Existing directories are left as they are.
        File destDir = new File(LOCAL_FILE_DIR);
        File imgDir = new File(IMAGE_FILE_DIR);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
    }

    /**
     * Returns the shared VIDEO_OPTIONS instance built in the static block.
     */
    public static DisplayImageOptions getVideoOptions(String url) {
        return VIDEO_OPTIONS;
    }

    /**
     * Request codes 10 to 12 differ from REQUEST_CODE_COMMON and REQUEST_ESSENTIAL_PERMISSION, so
     * a result handler comparing codes can tell all of them apart.
     */
    public class IntentRequestCode {
        public static final int TO_TAKE_PHOTO = 10;
        public static final int TO_SELECT_PHOTO = 11;
        public static final int TO_PICTURE_BROWSE = 12;

        public IntentRequestCode() {
        }
    }
}
