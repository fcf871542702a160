/*
 * Holds the constants shared by the slp-sdk component: component identity and environment keys,
 * curriculum and grade codes, tag, resource and favorite types, user roles, guide statuses and
 * deprecated cmp page addresses. Nested interfaces group related codes, and their fields are
 * implicitly public static final even where those modifiers are left out. COMPONENT_ID is built
 * from COMPONENT_NAME, giving "com.nd.sdp.component.slp-sdk", so renaming the component also
 * changes the ID. The grade arrays split K1 to K6 for primary, K7 to K9 for junior and K10 to K12
 * for senior, which matches the period codes P1, P2 and P3.
 */
package com.nd.sdp.slp.common;

/**
 * Members are read statically, and the public constructor does nothing. The arrays are public and
 * mutable, so a write into one is seen by every caller. STAGE_CODE and the top-level SENIOR_PERIOD
 * repeat EDU_PERIOD_CODE values under deprecated names, so a changed period code has to be changed
 * in each place.
 */
public class SlpSdkConstant {

	/**
	 * Component 相关
	 */
	/*部署环境地址 - 门户API地址*/
	public static final String COMPONENT_ENV_NAME_BASE_API = "base_api";
	/*部署环境地址 - 门户Web地址*/
	public static final String COMPONENT_ENV_NAME_BASE_WEB = "base_web";
	/*组件名*/
	public static final String COMPONENT_NAME = "slp-sdk";
	/*组件ID*/
	public static final String COMPONENT_ID = "com.nd.sdp.component." + COMPONENT_NAME;
	/*组件namespace*/
	public static final String COMPONENT_NAMESPACE = "com.nd.sdp.component";
	/*可用角色*/
	public static final String COMPONENT_PROPERTY_NAME_AVAILABLE_ROLES = "available_roles";

	/*组件入口类名（全名）*/
	public static final String COMPONENT_ENTRY_CLASS = "com.nd.sdp.slp.sdk.SlpSdkComponent";

	/*学生端组件ID*/
	public static final String STUDENT_COMPONENT_ID = "com.nd.sdp.component.slp-student-android";

	/*JS接口名*/
	public static final String JS_INTERFACE_NAME = "slp_api";

	/**
	 * 课程标准
	 */
	public static final String CURRICULUM_CRITERIA = "2011";

	/**
	 * 高中学段
	 */
	@Deprecated
	public static final String SENIOR_PERIOD = "P3";

	/**
	 * 刷新控件颜色
	 */
	public static final int[] SWIPE_COLOR_SCHEME = new int[] {
			android.R.color.holo_blue_light, android.R.color.holo_red_light,
			android.R.color.holo_orange_light, android.R.color.holo_green_light
	};

	/**
	 * This alias refers to the same array object as SWIPE_COLOR_SCHEME rather than a copy, so a
	 * change made through either name shows through both.
	 */
	@Deprecated
	public static final int[] SWIPY_COLOR_SCHEME = SWIPE_COLOR_SCHEME;

	/**
	 * 小学的年级KCode
	 */
	public static final String[] GRADE_CODE_OF_PRIMARY = new String[]{
			"K1", "K2", "K3", "K4", "K5", "K6"
	};

	/**
	 * 初中的年级KCode
	 */
	public static final String[] GRADE_CODE_OF_JUNIOR = new String[]{
			"K7", "K8", "K9"
	};

	/**
	 * 高中的年级KCode
	 */
	public static final String[] GRADE_CODE_OF_SENIOR = new String[]{
			"K10", "K11", "K12"
	};

	/**
	 * Every member is static.
	 */
	public SlpSdkConstant() {
	}

	/**
	 * 代码类型
	 */
	public interface CODE_TYPE {
		//课程分类
		String COURSE = "course";
		//年级
		String GRADE = "grade";
		//统测状态
		String UTS_STATUS = "uts_status";
		// 荣誉称号
		String HONORARY_TITLE = "honorary_title";
		// 职务级别
		String PROFESSIONAL_TITLE = "professional_title";
	}

	/**
	 * 学段
	 */
	public interface EDU_PERIOD_CODE {
		/*小学*/
		String PRIMARY_PERIOD = "P1";
		/*初中*/
		String JUNIOR_PERIOD = "P2";
		/*高中*/
		String SENIOR_PERIOD = "P3";
	}

	/**
	 * 学段code
	 */
	@Deprecated
	public interface STAGE_CODE {
		/*小学*/
		String PRIMARY_PERIOD = "P1";
		/*初中*/
		String JUNIOR_PERIOD = "P2";
		/*高中*/
		String SENIOR_PERIOD = "P3";
	}

	/** 学生状态代码 */
	public interface STUDENT_STATUS_CODE {
		/* 在读 */
		String STUDYING = "studying";
		/* 已毕业 */
		String GRADUATED = "graduated";
	}

	/**
	 * 各种标签类型
	 */
	public interface TAG_TYPE {
		// 知识点
		String KNOWLEDGE = "knowledge";
		// 核心素养
		String CORE = "core";
		// 一般能力
		String ABILITY = "ability";
		/* 能力水平 */
		String ABILITY_LEVEL = "ability_level";
		/* 直接情境 */
		String SITUATION_CONTENT = "situation_content";
		/* 间接情境 */
		String SITUATION_INDIRECT = "situation_indirect";
		/* 熟悉情境 */
		String SITUATION_FAMILIAR = "situation_familiar";
	}
	/**
	 * 资源类型
	 */
	public interface ResourceType {
		/** 课程包 */
		String RESOURCE_PACKAGE = "resource_package";
		/** 微课 */
		String MICRO_COURSE = "micro_course";
	}
	/**
	 * 收藏资源的类型
	 */
	public interface FAVORITE_TYPE{
		//资源
		String RESOURCE = "RESOURCE";
		//单元考试
		String UNITTEST = "UNITTEST";
		//单元试卷
		String QOMTEST = "QOMTEST";
		//主网大学课程(MASTER)
		String MASTER = "MASTER";
		//学段考试
		String TERMTEST = "TERMTEST";
	}

	/*资源来源*/
	public interface RESOURCE_ORIGIN {
		/** 区本地的 */
		public static final String LOCAL = "local";
		/** 主网大学 */
		public static final String MASTER = "master";
		/** 第三方网站 */
		public static final String THIRD = "third";
	}
	
	/**
	 * 资源媒介类型
	 */
	public interface RESOURCE_MEDIA_TYPE {
		/*视频*/
		public static final String VIDEO = "video";
		
		/*音频*/
		public static final String AUDIO = "audio";
		
		/*h5*/
		public static final String H5 = "h5";
		
		/*文档 pdf office*/
		public static final String DOCUMENT = "document";
	}

	/**
	 * Each entry is a cmp page address. NET_PHOTO_ALBUM has a {0} slot in its uid parameter that
	 * must be filled before use. STUDENT_GRADUATED_PAGE is assembled from STUDENT_COMPONENT_ID, so
	 * it follows any change to that ID.
	 */
	@Deprecated
	public interface CMP {
		/*云相册地址模板*/
		@Deprecated
		public static final String NET_PHOTO_ALBUM = "cmp://com.nd.social.cloudalbum/cloudalbum_main_page?uid={0}";
		/*应用配置地址*/
		@Deprecated
		public static final String APP_SETTING = "cmp://com.nd.social.appsetting/appsetting";
		/*UC平台登出地址*/
		@Deprecated
		public static final String UC_LOGIN_OUT = "cmp://com.nd.sdp.uc_component/logout";
		/*网盘地址*/
		@Deprecated
		public static final String NET_DISK = "cmp://com.nd.social.netdisk/netdisk_main";
		/*APP首页*/
		@Deprecated
		public static final String APP_MAIN_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab";
		/* 毕业生页 */
		@Deprecated
		public static final String STUDENT_GRADUATED_PAGE = "cmp://" + SlpSdkConstant.STUDENT_COMPONENT_ID + "/graduated";
	}

	/**
	 * 用户角色
	 */
	public interface USER_ROLE {
		/** 角色-学生 */
		public final static String ROLE_STUDENT = "STUDENT";
		/** 角色-老师 */
		public final static String ROLE_TEACHER = "TEACHER";
	}

	/**快速开课课堂状态 */
	public interface GUIDE_STATUS {
		/** 下线 */
		public static final int OFFLINE = 0;
		//上线
		public static final int ONLINE = 10;
		/**指导中 */
		public static final int GUIDING = 20;
	}

	/**
	 * The download template ID and its category are kept together here. Like every String field in
	 * this class, they are compile-time constants, so code compiled against them inlines the
	 * values and must be rebuilt if they change. GUIDE_STATUS above is the only group that uses
	 * integers, spaced as 0, 10 and 20.
	 */
	public interface AFT {
		//空云的下载模版ID
		public static final String DOWNLOAD_TEMPLATE_ID = "1aft_android_app";
		//空云的下载模版种类
		public static final String DOWNLOAD_TEMPLATE_CATEGORY = "AFT_APPDOWNLOAD";
	}
}
