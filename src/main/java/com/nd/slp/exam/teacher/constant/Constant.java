/*
 * Holds app-wide settings: client and platform identifiers, request timeout and page size,
 * external-storage folders, request codes, fixed status and period codes, and image-loading
 * options. A single Jackson ObjectMapper is shared and set in the static block to ignore JSON
 * fields that have no matching property. The DisplayImageOptions give each kind of image a
 * placeholder for empty URIs, loading and failure, with memory caching. makeSDDirs creates the two
 * storage folders when they are missing.
 */
package com.nd.slp.exam.teacher.constant;

import android.os.Environment;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.slp.teacher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class Constant {

    //当前客户端标识
    public static final String CLIENT_AGENT = "apad";
    //来源标识
    public static final String FROM_TAG = "android";
    //产品标识(安卓的设备平板，手机)
    public static final String CLIENT_TAG = "phone";
    //初始化SDP平台的 Realm
    public static final String REALM = "fepapi.nd";
    //网络返回超时时长（20秒 = 20 * 1000）
    public static final int OUT_TIME = 20 * 1000;
    //全局静态变量，标识当前角色类型
    public static final String ROLE_TEACHER = "TEACHER";
    //数据批量获取，单页条数最大限制
    public static final int PAGE_LIMIT = 10;
    //数据缓存目录
    public static final String LOCAL_FILE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + Constant.PACKAGE_SHORT_NAME + File.separator;
    //所有图片的缓存路径
    public static final String IMAGE_FILE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "slp" + File.separator + "teacher" + File.separator +
            "image" + File.separator;
    //网络连接状态的Action
    public static final String NET_CONNECTED_ACTION = "slp.net.conn.net.connected";
    //标识对话框布局的权重
    public static final float DIALOG_WEIGHT = 0.9f;
    //布局中的报告数量
    public static final int RESOURCE_LIMIT_FROM_REPORT = 5;
    //知识图谱中的资源信息的最大数量
    public static final int RESOURCE_LIMIT_FROM_KNOWLEDGE_MAP = 15;

    //写日志开关
    public static final boolean LOG_WRITE_FLAG = false;
    //读日志开关
    public static final boolean LOG_READ_FLAG = true;

    /*公用请求码*/
    public static final int REQUEST_CODE_COMMON = 1;

    /*当前的课标版本。当 api 没有返回 课标版本 的时候使用当前默认的课标版本*/
    public static final String DEFAULT_CURRICULUM_CRITERIA = "2011";

    /**
     * Public, static and not final, so any class can reuse or reassign it; static initializers run
     * in source order, so it already exists when the static block below configures it.
     */
    public static ObjectMapper mapper = new ObjectMapper();

    /*社交模块相关参数，勿改*/
    public static String SOCIAL_COMMENT_BIZ_TYPE = "FEPQA";
    public static String SOCIAL_COMMENT_OBJECT_TYPE_ANSWER = "ANSWER";

    //申请的权限的请求码
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    static {
        // With this feature off, a JSON field that matches no target property is skipped instead
        // of making deserialization throw, so extra fields in a response do not break parsing.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }

    //当前的包名的简写（不含PACKAGE_NAME）
    public static final String PACKAGE_SHORT_NAME = ".slp_teacher";


    //web 页面加载动画
    public static final String ASSET_WEB_LOADING_FILE_PATH = "file:///android_asset/slp_web_loading.gif";


    //远程地址的CMP列表
    public interface CMP {
        //logout
        String UC_COMPONENT_LOGOUT = "cmp://com.nd.sdp.uc_component/logout";

        //app main page
        String APP_MAIN_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main";

        //应用设置
        String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";

    }

    /**
     *  图片加载的属性配置
     *
     */
    public static final DisplayImageOptions VIDEO_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_resource_failed)
            .showImageOnLoading(R.drawable.slp_te_resource_loading)
            .showImageOnFail(R.drawable.slp_te_resource_failed)
            .imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();

    /**
     * Same placeholders as VIDEO_OPTIONS but without EXACTLY scaling, so the library's default
     * scale type applies.
     */
    public static final DisplayImageOptions RESOURCE_COMMON_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_resource_failed)
            .showImageOnLoading(R.drawable.slp_te_resource_loading)
            .showImageOnFail(R.drawable.slp_te_resource_failed)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();

    /**
     * One default photo stands in for the empty, loading and failed states alike.
     */
    public static final DisplayImageOptions USER_ICON_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_ic_userphoto_default)
            .showImageOnLoading(R.drawable.slp_te_ic_userphoto_default)
            .showImageOnFail(R.drawable.slp_te_ic_userphoto_default)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();

    /**
     * The small avatar keeps one drawable through all three states, and resetViewBeforeLoading
     * clears a reused view before the new image loads.
     */
    public static final DisplayImageOptions USER_AVATAR_SMALL_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_avatar_default_small)
            .showImageOnLoading(R.drawable.slp_te_avatar_default_small)
            .showImageOnFail(R.drawable.slp_te_avatar_default_small)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();

    /**
     * The large and small course icon options differ only in their drawable.
     */
    public static final DisplayImageOptions COURSE_LARGE_ICON_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_ic_large_course_default)
            .showImageOnLoading(R.drawable.slp_te_ic_large_course_default)
            .showImageOnFail(R.drawable.slp_te_ic_large_course_default)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();

    public static final DisplayImageOptions COURSE_SMALL_ICON_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.slp_te_ic_small_course_default)
            .showImageOnLoading(R.drawable.slp_te_ic_small_course_default)
            .showImageOnFail(R.drawable.slp_te_ic_small_course_default)
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .build();


    //创建SD卡文件夹目录
    public static void makeSDDirs() {
        // LOCAL_FILE_DIR is the external storage path plus "/.slp_teacher/"; it can use
        // PACKAGE_SHORT_NAME, declared further down, because that is a compile-time constant whose
        // value is inlined.
        File fd = new File(Constant.LOCAL_FILE_DIR);
        File fi = new File(Constant.IMAGE_FILE_DIR);

        // mkdirs also creates missing parent folders, and existing folders are left as they are,
        // so repeated calls change nothing.
        if (!fd.exists()) {
            fd.mkdirs();
        }
        if (!fi.exists()) {
            fi.mkdirs();
        }
    }

    /**
     * Every url gets the same shared VIDEO_OPTIONS object.
     */
    public static DisplayImageOptions getVideoOptions(String url){
        return VIDEO_OPTIONS;
    }

    /**
     * Interface fields are implicitly public static final, so these read as
     * Constant.EDU_PERIOD_CODE.PRIMARY_PERIOD and so on.
     */
    public interface EDU_PERIOD_CODE {
        String PRIMARY_PERIOD = "P1";//小学
        String JUNIOR_PERIOD = "P2";//初中
        String SENIOR_PERIOD = "P3";//高中
    }

    public interface STUDENT_STATUS {
        String STUDYING = "studying";//在学
        String GRADUATED = "graduated";//毕业
    }

    /**
     * Going by the comments, UNRESOLVED marks a closed question while WAITING marks one that is
     * not yet solved.
     */
    public interface FAQ_CENTER_QUESTION_STATUS {
        String WAITING = "waiting";  //未解决
        String RESOLVED = "resolved";  //已解决
        String UNRESOLVED = "unresolved";  //已关闭
    }

    /**
     * A final nested class holding only compile-time constants, used the same way as the code
     * interfaces above.
     */
    public final class SubscribeStatusCode {
        // 未开始
        public static final String NOT_START = "not_start";
        // 进行中
        public static final String UNDER_WAY = "under_way";
        // 结束
        public static final String END = "end";
        // 老师主动取消
        public static final String TEACHER_CANCEL = "teacher_cancel";
        // 学生主动取消
        public static final String STUDENT_CANCEL = "student_cancel";
        // 老师未履约
        public static final String TEACHER_NONPERFORMANCE = "teacher_nonperformance";
        // 学生未履约
        public static final String STUDENT_NONPERFORMANCE = "student_nonperformance";

        public static final String ALL = "all";
    }

    /**
     * Codes 10 to 12 differ from REQUEST_CODE_COMMON (1) and REQUEST_ESSENTIAL_PERMISSION (9999),
     * so a result handler can tell the three photo actions apart from those.
     */
    public class IntentRequestCode {
        public static final int TO_TAKE_PHOTO = 10;     //用于网络问答提问 拍照
        public static final int TO_SELECT_PHOTO = 11;   //用于网络问答提问 选择照片
        public static final int TO_PICTURE_BROWSE = 12;     //用于网络问答 图片放大展示
    }
}
