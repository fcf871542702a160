/*
 * Component entry point that turns page names into screens. goPage starts either the list activity
 * or the lesson detail activity, getPage describes only the list page, and
 * onActivroomFragmentEvent places the list fragment into a container supplied by the caller. The
 * lifecycle callbacks add no work beyond the superclass.
 */
package com.nd.slp.activroom;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nd.slp.activroom.fragment.ActivroomFragment;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.Map;

/**
 * 直播教室组件
 *
 */
public class ActivroomComponent extends ComponentBase {
	public static final String EVENT_SLP_AR_ACTIVROOM_FRAGMENT = "event_slp_ar_activroom_fragment";
	/**
	 * These are the keys the caller's MapScriptable must hold for onActivroomFragmentEvent: a
	 * FragmentManager and an Integer container id.
	 */
	public static final String EVENT_ARG_FRAGMENT_MANAGER = "fragment_manager";
	public static final String EVENT_ARG_FRAGMENT_CONTAINER_ID = "fragment_container_id";

	private static final String PAGE_ACTIVROOM_LIST = "activroom_list";
	private static final String PAGE_LESSON_DETAIL = "lesson_detail";

	@Override
	public void onInit() {

	}

	@Override
	public void afterInit() {
		super.afterInit();
	}

	@Override
	public void onDestroy() {

	}

	//goPage是用于跳转目标组件页面的接口。
	@Override
	public void goPage(Context context, PageUri pageUri) {
		Intent intent = null;
		Map<String, String> params = pageUri.getParam();
		
		// Page names match ignoring case here; an unknown name leaves intent null and nothing
		// starts.
		if (PAGE_ACTIVROOM_LIST.equalsIgnoreCase(pageUri.getPageName())) {

			intent = new Intent(context,SlpLiveClassroomActivity.class);

		} else if (PAGE_LESSON_DETAIL.equalsIgnoreCase(pageUri.getPageName())) {

			String lessonId = params.get("lesson_id");
			String strFromHistory = params.get("is_from_history");

			// Accepts "true" in any case, or "1" after trimming. So " 1 " and "TRUE" give true,
			// while "yes", "0" or a missing key give false.
			boolean bFromHistory =
					Boolean.valueOf(strFromHistory) || (null != strFromHistory && strFromHistory.trim().equalsIgnoreCase("1"));

			intent = LiveCourseDetailsActivity.getIntent(context,lessonId,bFromHistory);

		} 

		if (intent != null) {
			context.startActivity(intent);
		}
	}

	@Override
	public void goPageForResult(PageUri page, ICallBackListener callBackListener) {

	}

	@Override
	public PageWrapper getPage(Context context, PageUri pageUri) {
		PageWrapper pw = null;
		String pageName = pageUri.getPageName();
		// Unlike goPage, this match is case-sensitive, so only the exact name activroom_list
		// yields a wrapper; anything else returns null.
		switch (pageName) {
		case PAGE_ACTIVROOM_LIST:
			/* Activroom列表 */
			pw = new PageWrapper(SlpLiveClassroomActivity.class.getName(), pageUri);
			break;
		default:
			break;
		}

		/* 查找不出页面时返回null */
		return pw;
	}

	/**
	 * ACTIVROOM列表界面。
	 *
	 * @param context 上下文
	 * @param args 传入的参数
	 * @return MapScriptable 返回的参数
	 */
	public MapScriptable onActivroomFragmentEvent(Context context,
			MapScriptable args) {
		if (args.containsKey(EVENT_ARG_FRAGMENT_MANAGER)
				&& args.containsKey(EVENT_ARG_FRAGMENT_CONTAINER_ID)) {
			FragmentManager fm = (FragmentManager) args
					.get(EVENT_ARG_FRAGMENT_MANAGER);
			// The container id value must be an Integer, because the cast unboxes it.
			int containerId = (int) args.get(EVENT_ARG_FRAGMENT_CONTAINER_ID);
			FragmentTransaction transaction = fm.beginTransaction();
			ActivroomFragment fragment = ActivroomFragment
					.newInstance();
			transaction.replace(containerId, fragment);
			// Replacing and adding to the back stack under the fragment's class name lets Back
			// restore the previous content. commitAllowingStateLoss lets the commit run even after
			// state was saved, at the risk of it being lost on restore.
			transaction.addToBackStack(ActivroomFragment.class.getName());
			transaction.commitAllowingStateLoss();
		}
		return null;
	}

}
