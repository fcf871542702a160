/*
 * Connects the personal "me" module to the app framework. On init it stores a configurable
 * nickname-edit URL. After init it sets up page routing, the page header URL, the avatar image
 * loader and the login listener singleton. Framework calls arrive through receiveEvent: under
 * meHandler the event name picks the action (avatar-change broadcast, new-version badge, cache
 * info, QR code, profile update), while the other handler opens a user's home page. goPage and
 * getPage map page names to the home page activity or the user-center page. A static flag records
 * the last version-check result.
 */
package com.nd.android.meui.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.nd.android.meui.activity.MeHomePageActivity;
import com.nd.android.meui.util.HeadImageLoader;
import com.nd.android.pagesdk.PageManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.BadgetStatus;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.datalayer.manager.SdkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ListenerUtils.SocialLoginListenerUtils;
import utils.StackManager;

@SuppressWarnings("unchecked")
public class MeComponent extends ComponentBase {
	
	private static final String TAG = "MeComponent";
	/**
	 *  唯一标识ID
	 */
	private static final String NAMESPACE = "com.nd.social.me";
	
	/**
	 * 我人模块接收事件
	 */
	private static final String ME_LAZY_HANDLER = "meHandler";
	/**
	 * 查看他人名片
	 */
	private static final String HANDLE_TO_OTHER_HOMEPAGE = "me_goToHomePage";
	/**
	 * 改变tab 角标的事件id
	 */
	private static final String HANDLER_BADGET_CHANGE_EVENT = "handler_badget_change_event";
	/**
	 * 改变tab 角标的 事件的参数中的 key
	 */
	private static final String KEY_HANDLER_BADGET_CHANGE_EVENT_PARAM = "key_handler_badget_change_event_param";
	/**
	 * 改变tab 角标的 事件的参数中的 key, 页面名称
	 */
	private static final String KEY_HANDLER_BADGET_CHANGE_EVENT_PARAM_PAGE_NAME = "key_handler_badget_change_event_param_page_name";
	private static final String PAGE_HOMEPAGE = "me_HomePage";
	private static final String PAGE_MODIFY_USER_INFO = "me_ModifyUserInfo";
	/**
	 * 修改头像成功的消息
	 */
	private static final String REGISTER_CHANGE_AVATAR_SUCCESS = "uc_on_change_avatar_success";
	/**
	 * 我人修改头像，修改昵称url
	 */
	private static String PROPERTY_MODIFY_NICKNAME_URL = "";
	
	public static final String ACTION_LOGIN_IN = "me_action_login_in";
	public static final String EVENT_CLICK_HOMEPAGE_AVATAR = "me_onClickPersonAvatar";

	public MeComponent() {
	}
	
	/**
	 * Returns an empty string until onInit runs; after that, whatever the "modify_nickname_url"
	 * property returned.
	 */
	public static String getPropertyModifyNicknameUrl() {
		return PROPERTY_MODIFY_NICKNAME_URL;
	}

	private static synchronized void setPropertyModifyNicknameUrl(String pPropertyModifyNicknameUrl) {
		PROPERTY_MODIFY_NICKNAME_URL = pPropertyModifyNicknameUrl;
	}

	@Override
	public void onInit() {
		// Kept in a static field so other classes can read it through getPropertyModifyNicknameUrl
		// without a component instance.
		String url = getProperty("modify_nickname_url");
		MeComponent.setPropertyModifyNicknameUrl(url);
	}
	
	@Override
	public void afterInit() {
		// The base setup runs first, then routing is configured from the "me_url" service
		// property, which is empty when no config bean is found.
		super.afterInit();
		//配置跳转
		PageManager.getInstance().iniConfig(getContext(), getServerUrl("me_url"));
		String tmpHeadUrl = getProperty("me_page_header_url");
		PageManager.getInstance().setCustomPageHeaderUrl(tmpHeadUrl);
		
		// Uses the application context from SdkManager, not the component context, so the loader
		// holds the app-wide context.
		HeadImageLoader.initImageLoader(SdkManager.sharedManager().getApp().getApplicationContext());
		// The result is discarded; the call only makes sure the singleton exists before
		// loginInEvent notifies it.
		SocialLoginListenerUtils.getInstance();
	}
	
	
	/**
	 * 获取服务url
	 */
	private String getServerUrl(String serverKey){
		// Returns an empty string for an empty key or a missing manager or bean; only when a bean
		// exists is its property returned, with null as the default.
		if (TextUtils.isEmpty(serverKey)) {
			return "";
		}
		
		IConfigManager configManager = AppFactory.instance().getConfigManager();
		if(null != configManager){
			IConfigBean configBean = configManager.getServiceBean(getId());
			if(null != configBean){
				return configBean.getProperty(serverKey, null);
			}
		}
		return "";
	}
	
	
	/**
	 * Returns a map only for cache info and for whatever receiveQRCode or updateUcInfo return; an
	 * empty handler, an unknown handler or an unknown event name gives null.
	 */
	@Override
	protected MapScriptable receiveEvent(SmcContext smcContext, String handler,
			MapScriptable mapScriptable) {
		if(TextUtils.isEmpty(handler)){
			return null;
		}
		
		if(ME_LAZY_HANDLER.equals(handler)){
			
			// Under meHandler, the branch is chosen by the event name from the context, not by handler.
			String eventName = smcContext.getEventName();
			
			if(REGISTER_CHANGE_AVATAR_SUCCESS.equals(eventName)){
				Intent intent = new Intent("changeAvatar");
				// A local broadcast reaches only receivers registered in this process for the
				// "changeAvatar" action.
				LocalBroadcastManager.getInstance(smcContext.getContext()).sendBroadcast(intent);
			}
			else if(REGISTER_CHECK_UPDATE_VERSION.equals(eventName)){
				if(null == mapScriptable){
					return null;
				}
				// True shows the tab badge and broadcasts the new-version action; false clears the
				// badge and the static flag.
				Boolean haveNewVersion = (Boolean) mapScriptable.get(CHECK_UPDATE_VERSION_BOOL_RESULT);
				handleCheckNewVersion(haveNewVersion);
			}
			else if(EVENT_GET_CACHE_INFO.equals(eventName)){
				
				// The only cache entry is the head image loader's cache directory, typed as image
				// (2).
				CacheItem cacheItem = new CacheItem(TYPE_IMAGE, HeadImageLoader.getCacheImageFilePath().toString());

				List<CacheItem> cacheItemList = new ArrayList<CacheItem>();
				cacheItemList.add(cacheItem);

				JSONArray cacheJsonArray = new JSONArray();
				// Builds for example [{"type":2,"paths":["<cache dir>"]}]; an item whose JSON put
				// throws is logged and left out while the loop goes on.
				for (int i = 0, size = cacheItemList.size(); i < size; i++) {
					JSONObject cacheJsonObject = new JSONObject();
					try {
						cacheJsonObject.put("type", cacheItemList.get(i).type);

						JSONArray pathJsonArray = new JSONArray();
						List<String> pathList = cacheItemList.get(i).path;
						for (int j = 0, pathSize = pathList.size(); j < pathSize; j++) {
							pathJsonArray.put(pathList.get(j));
						}
						cacheJsonObject.put("paths", pathJsonArray);

						cacheJsonArray.put(cacheJsonObject);
					} catch (JSONException e) {
						Logger.e(TAG, e.getMessage());
					}
				}

				// Callers read the array under the "cache_info" key.
				MapScriptable<String, Object> retMap = new MapScriptable<String, Object>();
				retMap.put("cache_info", cacheJsonArray);
				return retMap;
				
			}else if(EVENT_QRCODE_PROCESS_CONTENT.equals(eventName)){
				return receiveQRCode(smcContext.getContext(), mapScriptable);
			}
			else if(EVENT_UC_UPDATE_INFO.equals(eventName)){
				return updateUcInfo(mapScriptable);
			}
		}else if(HANDLE_TO_OTHER_HOMEPAGE.equals(handler)){
			
			// Opens another user's home page; with a null map the activity starts without a uid
			// extra.
			Intent intent = new Intent(smcContext.getContext(), MeHomePageActivity.class);
			if (null != mapScriptable) {
				Long uid = (Long) mapScriptable.get("uid");
				intent.putExtra("uid", uid.longValue());
			}
			smcContext.getContext().startActivity(intent);
			
		}
		
		return null;
	}

	/**
	 * Matched against the context's event name, not the handler, inside the meHandler branch.
	 */
	private static final String REGISTER_CHECK_UPDATE_VERSION = "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version";
	/**
	 * 检查更新版本bool  返回结果
	 */
	private static final String CHECK_UPDATE_VERSION_BOOL_RESULT = "have_new_version";
	private static final String EVENT_GET_CACHE_INFO = "event_appsetting_get_cache_info";
	private static final String EVENT_QRCODE_PROCESS_CONTENT = "qrcode_processcontent";
	private static final String EVENT_UC_UPDATE_INFO = "event_uc_update_info";
	private static final int TYPE_IMAGE = 0x2;
	
	
	/**
	 * Pairs a cache type code with its file paths; the String constructor wraps one path in a new
	 * single-element list.
	 */
	private static class CacheItem {
		public final int type;
		public final List<String> path;

		public  CacheItem(int type, List<String> path){
			this.type = type;
			this.path = path;
		}
		public CacheItem(int type, String path) {
		    this.type = type;
		    this.path = new ArrayList<String>();
		    this.path.add(path);
		}
	}

	
	@Override
	public void onDestroy() {
	}
	
	
	@Override
	public void goPage(Context context, PageUri pageUri) {
		String pageName = pageUri.getPageName();
		Logger.d(TAG, "goPage pageName:" + pageName);
		// The page name and the handler name open the same activity; the uid query parameter, when
		// present, must be decimal text for Long.parseLong.
		if (PAGE_HOMEPAGE.equals(pageName) || HANDLE_TO_OTHER_HOMEPAGE.equals(pageName)) {
		
			Intent intent = new Intent(context, MeHomePageActivity.class);
			Map<String, String> param = pageUri.getParam();
			if (null != param && null != param.get("uid")) {
				intent.putExtra("uid", Long.parseLong(param.get("uid")));
			}
			context.startActivity(intent);
		} else if (PAGE_MODIFY_USER_INFO.equals(pageName)) {
			// Profile editing goes to the user-center component's complete_info page, with
			// is_send_event=true in its query.
			String uri = "cmp://com.nd.sdp.uc_component/complete_info?is_send_event=true";
			AppFactory.instance().goPage(getContext(), uri);
		}
		else {
			Logger.e(TAG, "goPage pageName:" + pageName + "--not found");
		}
	}
	
	@Override
	public PageWrapper getPage(Context context, PageUri pageUri) {
		String pageName = pageUri.getPageName();
		Logger.d(TAG, "getPage pageName:" + pageName);
		PageWrapper pageWrapper = null;
		// Only the home page can be returned as an embeddable wrapper; any other name is logged
		// and gives null.
		if (PAGE_HOMEPAGE.equals(pageName)) {
			pageWrapper = new PageWrapper(MeHomePageActivity.class.getName());
			
			//标识一下是tab的类型
			pageWrapper.setParam("page_type", "page_type_tab");
		}
		else {
			Logger.e(TAG, "getPage pageName:" + pageName + "--not found");
		}
		return pageWrapper;
	}
	
	@Override
	public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {
	}


	/**
	 * Volatile so isHasNewVersion reads the latest value without locking; writes go through the
	 * synchronized setter.
	 */
	private static volatile boolean sHasNewVersion;
	private void handleCheckNewVersion(boolean isNewVersion) {
		if(isNewVersion){
			setTabFlag();
			Intent intent = new Intent("com.nd.android.me.new_version");
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
		}else{
			clearTabFlag();
		}
	}
	public static boolean isHasNewVersion() {
		return sHasNewVersion;
	}

	private static synchronized void setHasNewVersion(boolean pHasNewVersion) {
		sHasNewVersion = pHasNewVersion;
	}

	/**
	 * The flag is set before the badge event is triggered; a visible HAVE_MSG badge with a
	 * two-space message marks the tab.
	 */
	private void setTabFlag() {
		setHasNewVersion(true);
		BadgetStatus badgetStatus = new BadgetStatus();
		badgetStatus.setIsVisible(true);
		badgetStatus.setMessage("  ");
		badgetStatus.setType(ProtocolConstant.TYPE_BADGET.HAVE_MSG);
		handleBadgetChange(badgetStatus);
	}

	/**
	 * Sends the same badge type but invisible and with no message, after resetting the flag.
	 */
	private void clearTabFlag() {
		setHasNewVersion(false);
		BadgetStatus badgetStatus = new BadgetStatus();
		badgetStatus.setIsVisible(false);
		badgetStatus.setType(ProtocolConstant.TYPE_BADGET.HAVE_MSG);
		handleBadgetChange(badgetStatus);
	}

	/**
	 * Sends the status and the home page name under their keys, so the badge event targets the
	 * me_HomePage tab.
	 */
	private void handleBadgetChange(BadgetStatus badgetStatus) {
		if(null != badgetStatus){
			MapScriptable<String,Object> param=new MapScriptable<String,Object>();
			param.put(KEY_HANDLER_BADGET_CHANGE_EVENT_PARAM, badgetStatus);
			param.put(KEY_HANDLER_BADGET_CHANGE_EVENT_PARAM_PAGE_NAME,PAGE_HOMEPAGE);
			AppFactory.instance().triggerEvent(getContext(), HANDLER_BADGET_CHANGE_EVENT, param);
		}
	}
	
	@Override
	public void logOutEvent(MapScriptable paramMapScriptable) {
		super.logOutEvent(paramMapScriptable);
		Logger.d(TAG,"logOutEvent: ");
		// After the base logout handling, closes the activities tracked by StackManager.
		StackManager.closeActivities();
	}
	
	@Override
	public void loginInEvent(MapScriptable paramMapScriptable) {
		super.loginInEvent(paramMapScriptable);
		// Tells login listeners about the login using the ACTION_LOGIN_IN action name.
		SocialLoginListenerUtils.getInstance().notifyLoginSuccess(ACTION_LOGIN_IN);
	}
	
	/**
	 * Acts only when "result" is true and the content starts with the friend-link prefix; the text
	 * after the last slash is the user id, so content ending in /friend/12345 opens the home page
	 * for 12345.
	 */
	public MapScriptable receiveQRCode(Context context, MapScriptable mapScriptable) {
		if(mapScriptable != null){
			Boolean result = (Boolean) mapScriptable.get("result");
			if(result){
				String content = (String) mapScriptable.get("content");
				if(content.startsWith("http://im.example/s/friend/")){
					int slashIndex = content.lastIndexOf("/");
					String uid = content.substring(slashIndex + 1);
					// Zero stands for "no id", so an unparsable id opens nothing.
					long lUid = 0;
					try {
						lUid = Long.parseLong(uid);
					} catch (NumberFormatException e) {
						Logger.e(TAG, e.getMessage());
					}
					if(lUid != 0){
						
						Intent intent = new Intent(context, MeHomePageActivity.class);
							intent.putExtra("uid", lUid);
							context.startActivity(intent);
					}
				}
			}
		}
		// Always returns null, whether or not a page was opened.
		return null;
	}

	public MapScriptable updateUcInfo(MapScriptable mapScriptable) {
		// Only the presence of the key matters; its value is not read before the update broadcast.
		if (mapScriptable != null && mapScriptable.containsKey("key_uc_update_info")) {		
			// 修改昵称、修改Uid成功，更新本地缓存信息
			Intent intent = new Intent("com.nd.android.me.update_uc_info");
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
		}
		return null;
	}
}
