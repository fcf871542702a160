/*
 * Helpers for the me page. getItemInfoList flattens server categories into the single row list the
 * adapter shows, inserting a heading or separator per category and tagging each item with its
 * position level, target type and a rising message id; getMyDefaultItemInfoList gives a one-entry
 * fallback pointing to settings. The rest are small helpers: user lookup with a fallback User, the
 * current uid, replace-and-delay handler messages, a network check, toasts, dp conversion and
 * sized image URLs.
 */
package com.nd.android.meui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.android.meui.adapter.MeListAdapter;
import com.nd.android.meui.business.MeConst;
import com.nd.android.pagesdk.bean.PageCategory;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.pagesdk.bean.PageCategoryItem.ItemLevel;
import com.nd.android.pagesdk.bean.PageCategoryItem.TargetType;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.urlfactory.image.ImageUrlFactory;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

public class MeUtils {

	private static final int WHAT = 0x240;

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int convertDipToPx(Context ctx, int dpValue) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, so 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据服务器数据返回PageCategoryItem列表
	 */
	public static List<PageCategoryItem> getItemInfoList(PageInfo meCategoryList) {

		PageCategoryItem meItemInfo;
		List<PageCategoryItem> result = null;
		// Returns null when the page or its category list is null, and an empty list when
		// categories exist but none has an item list.
		if (meCategoryList != null) {
			List<PageCategory> meCategories = meCategoryList.getCategories();
			if (meCategories != null) {
				// Each item gets a distinct what value counting up from WHAT across all
				// categories; two categories of 2 and 3 items get WHAT through WHAT + 4.
				int what = WHAT;
				result = new ArrayList<PageCategoryItem>();
				for (int i = 0, size = meCategories.size(); i < size; i++) {
					List<PageCategoryItem> meItemInfos = meCategories.get(i).getItemInfos();
					// A category with a null item list adds no rows at all, while an empty list
					// still adds its heading or separator.
					if (meItemInfos != null) {
						int itemSize = meItemInfos.size();
						// 判断是否有title，有的话添加分组
						PageCategoryItem separator = new PageCategoryItem();
						String groupName = meCategories.get(i).getCategoryName();
						if (TextUtils.isEmpty(groupName)) {
							separator.setItemLevel(ItemLevel.SEPARATOR);
						} else {
							separator.setItemLevel(ItemLevel.GROUP);
							separator.setItemName(groupName);
						}

						result.add(separator);

						for (int j = 0; j < itemSize; j++) {
							meItemInfo = meItemInfos.get(j);
							// Level depends on position within the category: a lone item is
							// SINGLE; otherwise the first is FIRST, the last END and the rest
							// CENTER. The adapter picks backgrounds and dividers from it.
							if (itemSize == 1) {
								meItemInfo.setItemLevel(ItemLevel.SINGLE);
							} else if (j == 0) {
								meItemInfo.setItemLevel(ItemLevel.FIRST);
							} else if (j == itemSize - 1) {
								meItemInfo.setItemLevel(ItemLevel.END);
							} else {
								meItemInfo.setItemLevel(ItemLevel.CENTER);
							}
							// Maps the raw type to a TargetType, which isSettingCmp checks for
							// CMP.
							meItemInfo.setTargetType(TargetType.getTargetType(meItemInfo.getType()));
							meItemInfo.setWhat(what++);
							result.add(meItemInfo);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 返回默认的列表数据
	 */
	public static List<PageCategoryItem> getMyDefaultItemInfoList(Context context) {
		List<PageCategoryItem> result = new ArrayList<PageCategoryItem>();
		PageCategoryItem separator = new PageCategoryItem();
		separator.setItemLevel(ItemLevel.SEPARATOR);
		result.add(separator);

		PageCategoryItem setting = new PageCategoryItem();
		setting.setItemName(context.getResources().getString(R.string.me_default_item));
		setting.setItemLevel(ItemLevel.SINGLE);
		setting.setTargetType(TargetType.CMP);
		// Uses WHAT, the same first id getItemInfoList would give.
		setting.setWhat(WHAT);
		setting.setTargetUri(MeListAdapter.CMP_SETTING);
		result.add(setting);
		return result;
	}

	public static User getUser(long uid, String realm, boolean reGet) {
		User user = null;
		try {
			// A DaoException is logged and then handled like a missing user.
			user = UCManager.getInstance().getUserById(uid, realm, reGet);
		} catch (DaoException e) {
			Logger.e("MeUtils", e.getMessage());
		}
		// Never returns null: the fallback User carries the uid and uses it as the nickname.
		if (user == null) {
			user = new User();
			user.setUid(uid);
			user.setNickName(String.valueOf(uid));
		}
		return user;
	}

	/**
	 * 获得uid，当未登录时返回0
	 */
	public static long getUid() {
		// Zero when there is no current user or it holds no User.
		return UCManager.getInstance().getCurrentUser() == null ? 0 : UCManager.getInstance().getCurrentUser().getUser() == null ? 0 : UCManager.getInstance().getCurrentUser().getUser().getUid();
	}

	public static void sendMessageDelayClearOld(Message msg, Handler handler) {
		if (msg == null || handler == null) {
			return;
		}
		int what = msg.what;
		// Removing queued messages with the same what first means that, of calls made within
		// MeConst.DELAY_TIME of each other, only the last is delivered.
		handler.removeMessages(what);
		handler.sendMessageDelayed(msg, MeConst.DELAY_TIME);
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetWorkAvailable(Context context) {
		boolean netWorkAvailableFlag = false;
		if (context != null) {
			ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = conManager.getActiveNetworkInfo();
			if (info != null) {
				netWorkAvailableFlag = info.isAvailable();
			}
		}
		return netWorkAvailableFlag;
	}

	/**
	 * 统一显示提示(显示时间short)
	 * 
	 */
	public static void showToast(Context context, String text) {
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 统一显示提示(显示时间short)
	 * 
	 */
	public static void showToast(Context context, int strId) {
		// Unlike the String overload, this reads the string from context before any null check, so
		// context must be non-null.
		showToast(context, context.getString(strId));
	}

	/**
	 * 格式化图片大小
	 */
	public static String formatUrl(String pUrl, int pFileSize) {
		String formatedUrl = "";
		try {
			// A size of 0 asks only for the extension; otherwise the size is added as well. If the
			// factory throws IllegalArgumentException, the warning is logged and the empty string
			// is returned.
			if (pFileSize == 0) {
				formatedUrl = ImageUrlFactory.appendUpon(pUrl).ext().url();
			} else {
				formatedUrl = ImageUrlFactory.appendUpon(pUrl).size(pFileSize).ext().url();
			}
		} catch (IllegalArgumentException e) {
			Logger.w("AppUtils", e.getMessage());
		}
		return formatedUrl;
	}
}
