/*
 * Opens the target of a me-page item. performJump first fills page values into the address, then
 * sends component addresses to AppFactory and opens other addresses with a VIEW intent, but only
 * when they are http or https. performHeaderJump picks the target type from the scheme, and
 * handleGuestClick sends guests to the login page.
 */
package com.nd.android.meui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nd.android.pagesdk.bean.PageCategoryItem.TargetType;
import com.nd.smartcan.appfactory.AppFactory;

import utils.urlParam.UrlMacroparameterUtils;

/**
 * Opens what an item of the me page points at: a component page or a web address, with the
 * page's values filled into the address. A guest is sent to the login page instead.
 */
public class JumpHelper {
	private static final String LOGIN_PAGE = "cmp://com.nd.sdp.uc_component/login";

	public static void handleGuestClick(Context context) {
		AppFactory.instance().goPage(context, LOGIN_PAGE);
	}

	public static boolean isValidUrl(String url) {
		return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
	}

	public static void performJump(Context context, String uri, TargetType targetType,
			UrlMacroparameterUtils.UrlParamValue urlParamValue) {
		String url = UrlMacroparameterUtils.replaceMacroparameter(uri, urlParamValue);
		// Component targets are not checked; any other type needs a valid web address, or nothing
		// happens.
		if (targetType == TargetType.CMP) {
			AppFactory.instance().goPage(context, url);
		} else if (isValidUrl(url)) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	/** Opens a header item's address; false when it has none. */
	public static boolean performHeaderJump(Context context, String url, UrlMacroparameterUtils.UrlParamValue urlParamValue) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		performJump(context, url, url.startsWith("cmp://") ? TargetType.CMP : TargetType.URL, urlParamValue);
		return true;
	}
}
