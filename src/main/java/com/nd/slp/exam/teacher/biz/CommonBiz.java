/*
 * Static helpers shared by the teacher exam screens: clearing cached data on logout, turning
 * server strings into enums, formatting scores, and filling TextViews with user, class and
 * code-table names. The async display methods tag the TextView with the id being shown and hold it
 * only by WeakReference. A late reply therefore writes text only if the view still carries that
 * tag, which guards list rows that have been recycled. Class lookups scan the class list for the
 * current course from UserInfoCacheBiz. Name lookups use RealNameCacheBiz first and fall back to a
 * network request.
 */
package com.nd.slp.exam.teacher.biz;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.slp.exam.teacher.constant.EDocumentFileType;
import com.nd.slp.exam.teacher.constant.EKnowledgeUtsStatus;
import com.nd.slp.exam.teacher.constant.EPaperMarkType;
import com.nd.slp.exam.teacher.constant.EResCatalogType;
import com.nd.slp.exam.teacher.constant.EVideoFileType;
import com.nd.slp.exam.teacher.entity.CodeTitleInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.resource.DocumentFileInfo;
import com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.StringUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.content.CsManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用业务
 *
 */
public class CommonBiz {
	/** TAG */
	public static final String TAG = CommonBiz.class.getSimpleName();

	/**
	 * 注销后重置所有缓存数据
	 */
	public static void reset() {
		// 重置所有管理的考试类数据
		ExamDataBiz.instance().reset();
		// 重置数据字典数据
		DictTypeCacheBiz.instance().reset();
		// 重置UserInfo数据
		UserInfoCacheBiz.instance().clear();
		// 清除学期缓存
		EduPeriodCacheBiz.getInstance().clear();
	}

	/**
	 * 获取批阅类型 未批/已批
	 *
	 * @param paperInfo 试卷信息
	 * @return 批阅类型
	 */
	public static EPaperMarkType getPaperMark(PaperInfo paperInfo) {
		// A null paper gives null, not a mark type.
		EPaperMarkType ePaperMarkType = null;
		if (paperInfo == null) {
			return ePaperMarkType;
		}
		// 已交人数大于已批人数为未批，否则为已批
		ePaperMarkType = paperInfo.getSubmit_count() > paperInfo.getMark_count() ? EPaperMarkType.UNMARK : EPaperMarkType.MARKED;
		return ePaperMarkType;
	}

	/**
	 * 获取score
	 *
	 * @param score score
	 * @return 格式化后的score
	 */
	public static String getScoreFormat(float score) {
		// The score is formatted to one decimal, then ".0" is dropped. For example, 85.0 becomes
		// "85.0" and then "85", while 85.5 stays "85.5". The check works because the pattern
		// always leaves exactly one decimal.
		String myScore = StringUtil.format(score, "##0.0");
		if (myScore.endsWith("0")) { // 去掉末尾的".0"
			myScore = myScore.substring(0, myScore.length() - 2);
		}
		return myScore;
	}

	/**
	 * 从缓存中获取姓名
	 *
	 * @param uid uid
	 * @return 姓名
	 */
	public static String getRealNameForCache(String uid) {
		// A null or empty uid gives null. An uncached uid returns the uid itself, which
		// displayUserName treats as the sign that the name is not cached yet.
		String realName = null;
		if (!TextUtils.isEmpty(uid)) {
			// 显示姓名
			realName = RealNameCacheBiz.instance().contain(uid) ? RealNameCacheBiz.instance().get(uid) : uid;
		}
		return realName;
	}

	/**
	 * 显示姓名
	 *
	 * @param context  上下文
	 * @param uid      uid
	 * @param textView 姓名显示控件
	 */
	public static void displayUserName(final Context context, final String uid, TextView textView) {
		// Passing a null emptyDisplay means the uid is shown while the name loads.
		CommonBiz.displayUserName(context, uid, textView, null);
	}

	/**
	 * 显示姓名
	 *
	 * @param context      上下文
	 * @param uid          uid
	 * @param textView     姓名显示控件
	 * @param emptyDisplay 空值显示(默认显示uid)
	 */
	public static void displayUserName(final Context context, final String uid, final TextView textView, final String emptyDisplay) {
		if (textView != null) {
			// 从缓存中获取姓名
			final String realname = CommonBiz.getRealNameForCache(uid);
			// realname is null only for an empty uid, and in that case the view is left unchanged.
			if (realname != null) {
				// 用户信息尚未缓存
				if (uid.equals(realname)) {
					List<String> uids = new ArrayList<>();
					uids.add(uid);
					// 缓存tag,用来判断是否是同一个textview
					textView.setTag(uid);
					// 防止因为getUserName方法耗时太长，导致刷新界面瞬间姓名显示uid
					if (emptyDisplay == null)
						textView.setText(realname);
					else
						textView.setText(emptyDisplay);
					// A weak reference keeps the pending request from holding the view, and with
					// it the screen, in memory.
					final WeakReference<TextView> tvReference = new WeakReference<>(textView);
					SlpTeacherNetBiz.getUserName(uids, new IRestfulCallback<List<UserInfo>>() {
						@Override
						public void onSuccess(List<UserInfo> result) {
							// A non-empty reply is cached in full and its first entry's name is
							// shown. An empty reply sets the text to null.
							if (!EmptyUtil.isEmpty(result)) {
								RealNameCacheBiz.instance().putAll(result);
								setRealName(result.get(0).getReal_name());
							} else
								setRealName(null);
						}

						@Override
						public void onFailure(int httpCode, String errorCode, String errorMsg) {
							// On failure the uid is shown again, because realname equals the uid
							// in this branch.
							setRealName(realname);
						}

						private void setRealName(String realName) {
							TextView tv = tvReference.get();
							// If the row was rebound to another uid before the reply came, the tag
							// differs and the reply is dropped.
							if (tv != null && tv.getTag().toString().equals(uid)) {
								tv.setText(realName);
							}
						}
					});
				} else {
					// A cached name is shown at once, and the tag is still updated so that an
					// older pending request for this view is ignored.
					textView.setTag(uid);
					textView.setText(realname);
				}
			}
		}
	}

	/**
	 * 获取资源类型
	 *
	 * @param resourceCatalogInfo 资源目录信息
	 * @return 资源类型
	 */
	public static EResCatalogType getResourceType(ResourceCatalogInfo resourceCatalogInfo) {
		// The type is lowercased before matching enum names; a null info or an empty type gives
		// null.
		return resourceCatalogInfo == null || TextUtils.isEmpty(resourceCatalogInfo.getType()) ? null : getEnumType(EResCatalogType.class, resourceCatalogInfo.getType().toLowerCase());
	}

	/**
	 * 获取资源类型
	 *
	 * @param documentFileInfo 文档目录信息
	 * @return 文档文件夹类型
	 */
	public static EDocumentFileType getDocumentFileType(DocumentFileInfo documentFileInfo) {
		// Unlike getResourceType, the type is matched as given, without lowercasing.
		return documentFileInfo == null || TextUtils.isEmpty(documentFileInfo.getType()) ? null : getEnumType(EDocumentFileType.class, documentFileInfo.getType());
	}

	/**
	 * 获取视频文件类型
	 *
	 * @param videoFileType 服务器返回的type值
	 * @return 视频文件对应的type为枚举
	 */
	public static EVideoFileType getVideoFileType(int videoFileType) {
		return EVideoFileType.valueOf(videoFileType);
	}

	/**
	 * 获取枚举的类型
	 *
	 * @param enumClass 枚举类
	 * @param name      枚举的key
	 * @return 类型
	 */
	public static <T extends Enum<T>> T getEnumType(Class<T> enumClass, String name) {
		// Matching is exact and case-sensitive. An empty name gives null, and an unknown name is
		// logged and also gives null instead of throwing.
		T type = null;
		if (!TextUtils.isEmpty(name)) {
			try {
				type = Enum.valueOf(enumClass, name);
			} catch (IllegalArgumentException e) {
				Log.e(TAG, e.getMessage());
			}
		}
		return type;
	}

	/**
	 * 获取图片组的图片地址
	 *
	 * @param host             host
	 * @param documentFileInfo 图片文件组
	 * @return 图片路径List
	 */
	public static List<String> getImageGroupPaths(String host, DocumentFileInfo documentFileInfo) {
		List<String> pathList = new ArrayList<>();
		for (String fileName : documentFileInfo.getFile_names()) {
			// Each path is host + path + separator + file name; for example, host "h/", path "a"
			// and file "b.png" give "h/a/b.png".
			pathList.add(host + documentFileInfo.getPath() + File.separator + fileName);
		}
		return pathList;
	}

	/**
	 * 显示班级名称
	 *
	 * @param classId  classId
	 * @param textView 显示控件
	 */
	public static void displayClassName(String classId, TextView textView) {
		if (textView != null) {
			textView.setTag(classId);
			// The text is cleared first because a classId with no match in the list would
			// otherwise leave a recycled row showing its old class.
			textView.setText("");
			List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
			if (!EmptyUtil.isEmpty(simpleClassInfos)) {
				for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
					if (classId.equals(simpleClassInfo.getClass_id())) {
						textView.setText(simpleClassInfo.getClass_name());
						break;
					}
				}
			}
		}
	}

	/**
	 * 根据class id获取class name
	 *
	 * @param classId class id
	 * @return class name
	 */
	public static String getClassName(String classId) {
		// Returns null when the class list is empty or no class matches.
		List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
		if (!EmptyUtil.isEmpty(simpleClassInfos)) {
			for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
				if (classId.equals(simpleClassInfo.getClass_id())) {
					return simpleClassInfo.getClass_name();
				}
			}
		}
		return null;
	}

	/**
	 * 根据classId获取学期
	 *
	 * @param classId class id
	 * @return 班级学期
	 */
	public static String getPeriodByClassId(String classId) {
		List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
		if (!EmptyUtil.isEmpty(simpleClassInfos)) {
			for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
				// A null classId finds no match and returns null.
				if (classId != null && classId.equals(simpleClassInfo.getClass_id())) {
					return simpleClassInfo.getEdu_period();
				}
			}
		}
		return null;
	}

	/**
	 * 获取当前登录用的uid
	 *
	 * @return uid
	 */
	public static long getCurrentUid() {
		long uid = -1;
		try {
			// Any null in the current-user chain is caught, and -1 is returned.
			uid = UCManager.getInstance().getCurrentUser().getUser().getUid();
		} catch (NullPointerException e) {
			Log.e(TAG, e.getMessage());
		}
		return uid;
	}

	/**
	 * 显示codeType的name
	 *
	 * @param dictType 字典类型
	 * @param code     code
	 * @param textView 显示控件
	 */
	public static void displayCodeTypeName(String dictType, final String code, TextView textView) {
		// A format id of 0 means the raw name is shown as plain text, not HTML.
		displayCodeTypeName(dictType, code, 0, false, textView);
	}

	/**
	 * 显示codeType的name，若有插入字符串，则控台将会带入format内的其中一个参数
	 *
	 * @param dictType   字典类型
	 * @param code       code
	 * @param formatResId formatResId
	 * @param textView   textView
	 */
	public static void displayCodeTypeName(String dictType, final String code, int formatResId, TextView textView) {
		displayCodeTypeName(dictType, code, formatResId, false, textView);
	}

	/**
	 * 显示codeType的name，
	 * 若有插入字符串，则控台将会带入format内的其中一个参数
	 * 带入的内容是否是html
	 *
	 * @param dictType    dict type
	 * @param code        code
	 * @param formatResId 显示格式
	 * @param containHtml 是否包含html子串
	 * @param textView    显示控件
	 */
	public static void displayCodeTypeName(String dictType, final String code, final int formatResId, final boolean containHtml, TextView textView) {
		if (textView != null) {
			// An empty code tags the view with "" and shows an empty value, or the format filled
			// with "".
			if (TextUtils.isEmpty(code)) {
				textView.setTag("");
				setText(textView, formatResId, containHtml, "");
			} else {
				// The raw code is shown as a placeholder until the name arrives, and the tag is
				// set so the callback can match its reply to this view.
				setText(textView, formatResId, containHtml, code);
				// textView缓存code,用来判断是否是同一个textview
				textView.setTag(code);
				final WeakReference<TextView> tvReference = new WeakReference<>(textView);
				DictTypeCacheBiz.instance().getAsyncCodeTypeName(new DictTypeCacheBiz.DictCodeCallback(dictType, code) {
					@Override
					protected void onSuccess(CodeTitleInfo codeTitleInfo) {
						TextView tv = tvReference.get();
						// The reply applies only if the view's tag still equals the callback's
						// codeType; an empty or missing name keeps the placeholder.
						if (tv != null && tv.getTag().toString().equals(codeType)) {
							if (codeTitleInfo != null && !StringUtils.isEmpty(codeTitleInfo.getName()))
								CommonBiz.setText(tv, formatResId, containHtml, codeTitleInfo.getName());
						}
					}

					@Override
					protected void onFail() {
						// A failure is only logged, so the code itself stays on screen.
						LogUtil.e("displayTagName", "onFail");
					}
				});
			}
		}
	}

	/**
	 * 显示内容，formatResId若不为0则控台内容将带入format参数
	 *
	 * @param textView    显示控件
	 * @param formatResId 显示格式
	 * @param isHtml      是否是Html子串
	 * @param text        显示的参数
	 */
	public static void setText(TextView textView, int formatResId, boolean isHtml, Object text) {
		String formatStr = null; // 带入format的字串
		// With id 0 the value's toString() is shown. Otherwise it fills the format resource
		// through the application context; for example, a format "Grade: %s" with "A" gives
		// "Grade: A".
		if (formatResId == 0) {
			formatStr = text.toString();
		} else {
			Context context = AppFactory.instance().getApplicationContext();
			formatStr = context.getResources().getString(formatResId, text);
		}
		if (isHtml)
			textView.setText(Html.fromHtml(formatStr));
		else
			textView.setText(formatStr);
	}

	/**
	 * 显示uts等级
	 *
	 * @param uts_status uts status
	 * @return icon res
	 */
	public static int getUtsStatusResId(String uts_status) {
		// An empty or unknown string keeps the expired icon. A known constant without its own case
		// gets the unknown icon.
		int resId = R.drawable.slp_te_ic_expired;
		if (!TextUtils.isEmpty(uts_status)) {
			// 获取等级
			EKnowledgeUtsStatus uts_status_type = CommonBiz.getEnumType(EKnowledgeUtsStatus.class, uts_status);
			if (uts_status_type != null) {
				// 设置等级对应图片icon
				switch (uts_status_type) {
					case up:
						resId = R.drawable.slp_te_ic_up;
						break;
					case not_up:
						resId = R.drawable.slp_te_ic_no_up;
						break;
					case good:
						resId = R.drawable.slp_te_ic_good;
						break;
					case outstanding:
						resId = R.drawable.slp_te_ic_outstanding;
						break;
					case excellence:
						resId = R.drawable.slp_te_ic_excellence;
						break;
					default:
						resId = R.drawable.slp_te_ic_unknown;
						break;
				}
			}
		}
		return resId;
	}

	/**
	 * 根据服务器标志获取头像地址
	 * @param uid 用户id
	 * @return 头像地址
	 */
	public static String getRealAvatarUrl(long uid) {
		// 120 is the avatar size used when the caller gives none.
		return getRealAvatarUrl(uid, 120);
	}

	public static String getRealAvatarUrl(long uid, int size) {
		return CsManager.getRealAvatar(uid, null, size);
	}

	/**
	 * 获取emptyView
	 *
	 * @param context 上下文
	 * @return emptyView
	 */
	public static View getEmptyView(Context context) {
		return getEmptyView(context, 0);
	}

	/**
	 * 获取emptyView
	 *
	 * @param context 上下文
	 * @param resId   text res id
	 * @return emptyView
	 */
	public static View getEmptyView(Context context, int resId) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		// A resId of 0 gives an empty, disabled text view.
		if (resId != 0) {
			tv.setText(resId);
		} else {
			tv.setText("");
			tv.setEnabled(false);
		}
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		return tv;
	}

	/**
	 * 将字符转换成utf-8的format
	 *
	 * @param source 原始字符
	 * @return utf-8字符
	 */
	public static String encode(String source) {
		// Null is passed through unchanged; anything else is URL-encoded as UTF-8, so "a b"
		// becomes "a+b".
		return source != null ? encode(source, "utf-8") : source;
	}

	/**
	 * 将字符转换成指定编码
	 *
	 * @param source  原始字符
	 * @param charset 转换编码
	 * @return 转换后字符
	 */
	public static String encode(String source, String charset) {
		if (source != null) {
			try {
				source = URLEncoder.encode(source, charset);
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset yields an empty string, and the error is logged.
				source = "";
				Log.e(TAG, e.getMessage());
			}
		}
		return source;
	}

}
