/*
 * Gathers app-wide settings for the teacher client: request identity strings and a timeout,
 * external-storage paths, a shared Jackson ObjectMapper, Universal Image Loader display options
 * with placeholder drawables, and nested holders of status and request codes. Static fields are
 * set in source order when the class first loads. As a result, the two storage paths capture the
 * external-storage root at that moment, and the mapper is configured before any caller can read
 * it. makeSDDirs turns those two paths into real directories.
 */
package com.nd.android.slp.teacher.constant;

import android.os.Environment;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

/**
 * 常量集合
 */
public class Constant {

	/************************** Client,协议,IP ****************************************/
	public static final String REALM = "fepapi." + "nd";
	/**
	 * 证书中请求客户端的标识
	 */
	public static final String CLIENT_TAG = "phone";
	/**
	 * 证书中请求agent的标识(not null)
	 */
	public static final String CLIENT_AGENT ="apad";
	/**
	 * 证书中请求froms的标识
	 */
	public static final String FROM_TAG = "android";

	/** 超时时间 */
	public static final int OUT_TIME = 20 * 1000;

	/** 对话框宽度比例 */
	public static final float DIALOG_WEIGHT = 0.9F;
	/** package name short */
	public static final String PACKAGE_SHORT_NAME = ".slp_teacher";

	/** 网页加载动画 */
	public static final String ASSET_WEB_LOADING_FILE_PATH = "file:///android_asset/slp_web_loading.gif";

	/**sd卡下文件目录*/
	public static final String LOCAL_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + PACKAGE_SHORT_NAME + File.separator;
	/**sd卡下图片文件目录*/
	public static final String IMAGE_FILE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "slp" + 
			File.separator + "teacher" + File.separator + "image" + File.separator;

	/******** log 开关 ********/
	public static final boolean LOG_WRITE_FLAG = false;// 写 log的开关
	public static final boolean LOG_READ_FLAG = true;// 读 log的开关

	/** 网络连接广播 **/
	public static final String NET_CONNECTED_ACTION = "slp.net.conn.net.connected";

	/** 成绩条默认的教材版本 */
	public static final String DEFAULT_CURRICULUM_CRITERIA = "2011";

	/** 报告中获取资源的数量限制 */
	public static final int RESOURCE_LIMIT_FROM_REPORT = 5;
	/** 获取知识地图下资源 */
	public static final int RESOURCE_LIMIT_FROM_KNOWLEDGE_MAP = 15;
	/**分页加载限制*/
	public static final int PAGE_LIMIT = 10;
	/**请求码，通用，所有不需要区分请求的都用该值*/
	public static final int REQUEST_CODE_COMMON = 1;
	/**系统基本权限请求码*/
	public static final int REQUEST_ESSENTIAL_PERMISSION = 0x270F;
	
	public static final String ROLE_TEACHER = "TEACHER";//教师
	
	/**
	 * json 操作
	 */
	public static ObjectMapper mapper = new ObjectMapper();

	/** 社交评论业务类型 */
	public static String SOCIAL_COMMENT_BIZ_TYPE = "FEPQA";
	/** 社交评论对象类型：回答 */
	public static String SOCIAL_COMMENT_OBJECT_TYPE_ANSWER = "ANSWER";

	static{
		// Static initializers run in source order, so this block runs after mapper is assigned
		// above and during class loading. Any code reading Constant.mapper therefore gets a mapper
		// that skips JSON fields with no matching Java property instead of throwing on them.
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
	}
	
	/** 资源图片加载时的配置 */
	public static final DisplayImageOptions VIDEO_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_resource_failed)
		.showImageOnLoading(R.drawable.slp_resource_loading)
		.showImageOnFail(R.drawable.slp_resource_failed)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();
	
	/**
	 * Uses the same placeholders, memory caching and view reset as VIDEO_OPTIONS, but leaves out
	 * imageScaleType, so the loader's default scaling applies instead of EXACTLY.
	 */
	public static final DisplayImageOptions RESOURCE_COMMON_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_resource_failed)
		.showImageOnLoading(R.drawable.slp_resource_loading)
		.showImageOnFail(R.drawable.slp_resource_failed)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();
	
	/** 用户使用默认的图片 */
	public static final DisplayImageOptions USER_ICON_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_ic_userphoto_default)
		.showImageOnLoading(R.drawable.slp_ic_userphoto_default)
		.showImageOnFail(R.drawable.slp_ic_userphoto_default)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();

	/** 用户头像使用默认的图片 */
	public static final DisplayImageOptions USER_AVATAR_SMALL_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_avatar_default_small)
		.showImageOnLoading(R.drawable.slp_avatar_default_small)
		.showImageOnFail(R.drawable.slp_avatar_default_small)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();

	/** 课程使用默认的大图片 */
	public static final DisplayImageOptions COURSE_LARGE_ICON_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_ic_large_course_default)
		.showImageOnLoading(R.drawable.slp_ic_large_course_default)
		.showImageOnFail(R.drawable.slp_ic_large_course_default)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();
	
	/** 课程使用默认的小图片 */
	public static final DisplayImageOptions COURSE_SMALL_ICON_OPTIONS = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.slp_ic_small_course_default)
		.showImageOnLoading(R.drawable.slp_ic_small_course_default)
		.showImageOnFail(R.drawable.slp_ic_small_course_default)
		.cacheInMemory(true)
		.resetViewBeforeLoading(true)
		.build();

	public Constant() {
	}
	
	/**
	 * Returns the one shared VIDEO_OPTIONS instance whatever URL is passed, so every caller gets
	 * EXACTLY scaling and the same placeholders.
	 */
	public static DisplayImageOptions getVideoOptions(String aImageUrl) {
		return VIDEO_OPTIONS;
	}
	
	/**
	 * 创建sd卡下各种相关文件夹
	 */
	public static void makeSDDirs(){
		// Both path strings end with a separator, and java.io.File drops the trailing one when it
		// normalizes. These File objects therefore name the directories themselves, for example
		// root/.slp_teacher.
		File localFile = new File(Constant.LOCAL_FILE_DIR);
		File imageFile = new File(Constant.IMAGE_FILE_DIR);
	
		// The exists check makes repeated calls harmless, because a directory that is already
		// present is left untouched.
		if(!localFile.exists()){
			localFile.mkdirs();
		}
		
		// mkdirs also builds any missing parents, so on a fresh card slp, slp/teacher and
		// slp/teacher/image are all created by this one call.
		if(!imageFile.exists()){
			imageFile.mkdirs();
		}
	}

	/**
	 * This inner class is not static, but its compile-time int constants are still read as
	 * Constant.IntentRequestCode.TO_TAKE_PHOTO without an instance. Its values 10 to 12 do not
	 * overlap the 100 and 101 in the top-level IntentRequestCode of this package, so results for
	 * both sets can be told apart in one handler.
	 */
	public class IntentRequestCode{
		public static final int TO_TAKE_PHOTO = 10;
		public static final int TO_SELECT_PHOTO = 11;
		public static final int TO_PICTURE_BROWSE = 12;

		public IntentRequestCode() {
		}
	}
	
	/**
	 * Holds lower-case string codes for a subscription's state: seven states plus ALL, which is
	 * the all-states choice. The values are read through its static fields, since creating an
	 * instance would need an enclosing Constant object.
	 */
	public final class SubscribeStatusCode {
		/**未开始*/
		public static final String NOT_START = "not_start";
		/**开课中*/
		public static final String UNDER_WAY = "under_way";
		/**已结课*/
		public static final String END = "end";
		/**学生未履约*/
		public static final String STUDENT_NONPERFORMANCE = "student_nonperformance";
		/**教师未履约*/
		public static final String TEACHER_NONPERFORMANCE = "teacher_nonperformance";
		/**学生已取消*/
		public static final String STUDENT_CANCEL = "student_cancel";
		/**教师已取消*/
		public static final String TEACHER_CANCEL = "teacher_cancel";
		/**全部*/
		public static final String ALL = "all";

		public SubscribeStatusCode() {
		}
	}
	
	/**
	 * 问答中心问题状态
	 */
	public interface FAQ_CENTER_QUESTION_STATUS {
		/**解决*/
		public static final String RESOLVED = "resolved";
		/**待解决*/
		public static final String WAITING = "waiting";
		/**未解决*/
		public static final String UNRESOLVED = "unresolved";
	}

	/**
	 * 学员状态
	 */
	public interface STUDENT_STATUS {
		/**学习中*/
		public static final String STUDYING = "studying";
		/**已毕业*/
		public static final String GRADUATED = "graduated";
	}
	
	/**
	 * 学段代码常量
	 */
	public interface EDU_PERIOD_CODE {
		/**小学代码*/
		public static final String PRIMARY_PERIOD = "P1";
		/**初中代码*/
		public static final String JUNIOR_PERIOD = "P2";
		/**高中代码*/
		public static final String SENIOR_PERIOD = "P3";
	}
	
	/**
	 * cmp 跳转地址
	 */
	public interface CMP {
		/**首页*/
		public static final String APP_MAIN_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main";
		/**设置*/
		public static final String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";
		/**登出*/
		public static final String UC_COMPONENT_LOGOUT = "cmp://com.nd.sdp.uc_component/logout";
	}
}
