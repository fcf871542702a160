/*
 * Shows the header of a user's home page: the avatar, a name with an optional business-nickname
 * suffix, a VIP badge, a signature and a horizontal strip of header items. setConfig must run
 * before refresh, because it builds the header command and registers the KV observers keyed by the
 * uid. refresh posts that command through a PageDelegate, and each cache or server result is drawn
 * on the UI thread by updateHeaderView. When the command is done, a background task loads the user
 * and the signature, redraws the name, nickname, VIP badge and signature, and notifies the
 * Callback. KV observers post Runnables to this view so that nickname and VIP changes are applied
 * on the UI thread, and unregisterListeners removes those observers.
 */
package com.nd.android.meui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.meui.activity.QrCodeShowActivity;
import com.nd.android.meui.business.MeConst;
import com.nd.android.meui.business.command.MeGetHomePageHeaderCmd;
import com.nd.android.meui.component.MeComponent;
import com.nd.android.meui.task.MeAsyncTask;
import com.nd.android.meui.util.HeadImageLoader;
import com.nd.android.meui.util.JumpHelper;
import com.nd.android.meui.util.MeUtils;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.pagesdk.bean.PageHeaderInfo;
import com.nd.android.pagesdk.bean.PageHeaderItem;
import com.nd.android.pagesdk.dao.PageHeaderCacheDao;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.ucx.BusinessNickNameHelper;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.view.PageDelegate;

import java.util.List;
import java.util.Map;

import utils.EventAspect;
import utils.SocialErrorMsgHelper;
import utils.urlParam.UrlMacroparameterUtils;

/**
 * 个人主页头部View<br/>
 * 包括了个人主页头部信息(名字，VIP，大图标，业务图标) GUI
 */
public class MeHomePageHeaderView extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "MeHomePageHeaderView";

	/**
	 * The value is in dp and is converted to pixels once, by getItemMarginPxValue.
	 */
	private static final int ITEM_HORIZONAL_MARGIN = 8; // 头部数字信息的水平方向间隔
	/**
	 * Four or fewer text items get weight 1 each and share the width. Five or more items, or any
	 * image-mode strip, use fixed side margins instead.
	 */
	private static final int MAX_WEIGHT_NUM = 4; // 最大权重使用个数，超过个数将不使用权重，通过margin来设置间隔
	/**
	 * If no component has this id, init hides the QR code button.
	 */
	private static final String CMP_QRCODE_ID = "com.nd.social.qr-code";

	/**
	 * The String form of this value is the key for every KV observer. A value of 0 makes
	 * updateAvatar do nothing.
	 */
	private long mUid;
	/**
	 * A value of 0 means the margin is not computed yet. getItemMarginPxValue fills it on first
	 * use.
	 */
	private int itemMarginPxValue;
	/**
	 * setConfig first fills this from the cache, and GetUserInfoTask replaces it from a background
	 * thread. While it is null, the name falls back to the uid.
	 */
	private User mUser;
	private boolean mIsMyHomePage;
	/**
	 * setGuestMode sets this and setConfig clears it. While it is set, name, nickname and VIP
	 * updates return early, and every click goes to the guest handler.
	 */
	private boolean mIsGuestMode;

	private Context mContext;
	private LinearLayout mLlGroup;
	private View mViewDivider;
	private TextView mTvName;
	private ImageButton mIvIcon;
	private TextView mTvSignature;
	private TextView mTvVIP;
	private ImageView mIvAvatar;
	private ImageButton mIbQrcode;
	private ImageButton mIbNext;
	private HorizontalScrollView mExtContainer;

	private Callback mCallback;
	/**
	 * This is written on the UI thread from command results, and GetUserInfoTask reads it in the
	 * background for the signature settings.
	 */
	private PageHeaderInfo mHeaderInfo;
	private MeGetHomePageHeaderCmd mMeGetHomePageHeaderCmd;
	/**
	 * Carries the target uid and display name to every item view built in updateHeaderView.
	 */
	private UrlMacroparameterUtils.UrlParamValue mUrlParamValue;

	public MeHomePageHeaderView(Context context) {
		this(context, null);
	}

	public MeHomePageHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		setOrientation(LinearLayout.VERTICAL);
		// attachToRoot is true, so the inflated children belong to this view before the
		// findViewById calls below.
		LayoutInflater.from(mContext).inflate(R.layout.me_view_homepage_header, this, true);
		mIvAvatar = (ImageView) findViewById(R.id.ivAvatar);
		mTvName = (TextView) findViewById(R.id.tvName);
		mTvName.setIncludeFontPadding(false);
		mIvIcon = (ImageButton) findViewById(R.id.ibIcon);
		mViewDivider = findViewById(R.id.viewDivider);
		mTvSignature = (TextView) findViewById(R.id.tvSignature);
		mExtContainer = (HorizontalScrollView) findViewById(R.id.extContainer);
		mLlGroup = (LinearLayout) findViewById(R.id.llGroup);
		mIbQrcode = (ImageButton) findViewById(R.id.ibQrcode);
		mIbNext = (ImageButton) findViewById(R.id.ibNext);
		mTvVIP = (TextView) findViewById(R.id.vipIcon);
		mTvVIP.setOnClickListener(this);
		mIvAvatar.setOnClickListener(this);
		mIbQrcode.setOnClickListener(this);

		// 无二维码板块，隐藏二维码
		if (AppFactory.instance().getComponent(CMP_QRCODE_ID) == null) {
			mIbQrcode.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the arrow's space in the layout.
			mIbNext.setVisibility(View.INVISIBLE);
		} else {
			mIbQrcode.setVisibility(View.VISIBLE);
			mIbNext.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null handler means avatar clicks act at once, and the command listener gets no callback
	 * handler. The nickname-edit button is only ever made visible here, never hidden again.
	 */
	public void setConfig(long uid, boolean isMyHomePage, Callback callback, Handler handler) {
		// The observers of an earlier call, kept under its uid, go before new ones are added.
		unregisterListeners();
		mIsGuestMode = false;
		mIsMyHomePage = isMyHomePage;
		mUid = uid;
		mProxyHandler = handler;
		mCallback = callback;
		// A new value is built on each call, so item views built later get the current uid and
		// cached nickname.
		mUrlParamValue = new UrlMacroparameterUtils.UrlParamValue();
		mUrlParamValue.toUid = mUid;

		// 显示默认图片和内容
		HeadImageLoader.displayAvatar(mUid, mIvAvatar);
		mUser = User.getUserInfoFromCache(mUid);
		if (mUser != null) {
			mUrlParamValue.displayName = mUser.getNickName();
		}

		// Cmd初始化
		mMeGetHomePageHeaderCmd = new MeGetHomePageHeaderCmd(mUid, cacheExtraKey);

		// 判断是不是自己的主页
		if (mIsMyHomePage && !TextUtils.isEmpty(MeComponent.getPropertyModifyNicknameUrl())) {
			mIvIcon.setVisibility(View.VISIBLE);
			mIvIcon.setOnClickListener(this);
		}

		// 监听KV，显示结果，显示VIP
		registerBussinessNickNameListener();
		// 显示业务昵称
		ShowBussinessNickName(null);
		// 显示用户名称
		showName();
		// The VIP observer is registered only on the user's own page, which matches the check in
		// showVIP.
		if (isMyHomePage) {
			registerVIPStatusListener();
		}
	}

	public void setGuestMode() {
		mIsGuestMode = true;
		mTvName.setText(R.string.me_login_immediately);
		mTvSignature.setVisibility(View.GONE);
		mTvName.setOnClickListener(this);
	}

	/** 刷新个人主页头部信息 */
	public void refresh(PageDelegate pageDelegate) {
		HeadImageLoader.displayAvatar(mUid, mIvAvatar);
		pageDelegate.postCommand(mMeGetHomePageHeaderCmd, headerCmdListener, null, true);
	}

	private Handler mProxyHandler;

	/**
	 * Gives "cache_uid=" plus the logged-in user's uid, for example "cache_uid=1001". With no
	 * current user it gives an empty key.
	 */
	private final PageHeaderCacheDao.CacheExtraKey cacheExtraKey = new PageHeaderCacheDao.CacheExtraKey() {

		@Override
		public String getCacheExtraKey() {
			String extraKey = "";
			CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
			if (currentUser != null) {
				User user = currentUser.getUser();
				if (user != null) {
					extraKey = "cache_uid=" + String.valueOf(user.getUid());
				}
			}
			return extraKey;
		}

	};

	/**
	 * Results can be delivered on mProxyHandler's looper, so all view work is moved onto the UI
	 * thread through the Activity. This needs mContext to be an Activity, or the cast throws
	 * ClassCastException.
	 */
	private final IDataRetrieveListener<PageHeaderInfo> headerCmdListener = new IDataRetrieveListener<PageHeaderInfo>() {

		@Override
		public void onCacheDataRetrieve(final PageHeaderInfo model, boolean isExpired) {
			// Expired cache data is still drawn, and a later server result redraws over it.
			afterGetData(model);
		}

		@Override
		public void onServerDataRetrieve(final PageHeaderInfo model) {
			afterGetData(model);
		}

		private void afterGetData(final PageHeaderInfo model) {
			((Activity) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// A null model keeps the previous header info and strip as they are.
					if (model != null) {
						mHeaderInfo = model;
						updateHeaderView();
					}
				}
			});
		}

		@Override
		public void done() {
			// Runs when the command finishes. The task reads mHeaderInfo to pick the signature
			// realm and source.
			MeAsyncTask.executeOnExecutor(new GetUserInfoTask(mContext));
		}

		@Override
		public void onException(final Exception e) {
			Logger.d(TAG, " onException " + e.getMessage());

			((Activity) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Only a DaoException produces a toast; any other exception is only logged.
					if (e instanceof DaoException) {
						SocialErrorMsgHelper.toastDaoErrorMsg(mContext, (DaoException) e);
					}
				}
			});

		}

		@Override
		public Handler getCallBackLooperHandler() {
			return mProxyHandler;
		}

	};

	/**
	 * doInBackground fills needShowSign and signature, and onPostExecute applies them to the
	 * views.
	 */
	private class GetUserInfoTask extends MeAsyncTask<Void, Void, Void> {
		private boolean needShowSign;
		private String signature;

		GetUserInfoTask(Context context) {
			super(context);
		}

		@Override
		protected Void doInBackground(Void... params) {
			String signRealm = null;
			if (mHeaderInfo != null) {
				needShowSign = mHeaderInfo.isShowSign();
				signRealm = mHeaderInfo.getSignRealm();
			}
			// The default realm is used when there is no header info or its realm is empty.
			if (TextUtils.isEmpty(signRealm)) {
				signRealm = "uc.sdp.nd";// 默认realm
			}
			User user = MeUtils.getUser(mUid, signRealm, true);
			if (user != null) {
				mUser = user;
				// When isShowSign is true, the signature comes from the user's realm extra info
				// under "<realm>.signature", so realm "uc.sdp.nd" reads key "uc.sdp.nd.signature".
				// Otherwise it comes from the header's sign text. If no user is returned, the
				// signature stays null.
				if (needShowSign) {// app返回的包含个性签名信息
					Map<String, Object> res = mUser.getRealmExInfo();
					String key = signRealm + ".signature";// 个性签名使用 realm+".signature"
					if (res.containsKey(key)) {
						signature = (String) res.get(key);
					}
				} else {
					if (mHeaderInfo != null && !needShowSign) {
						signature = mHeaderInfo.getSignText();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// showName runs first, so ShowBussinessNickName can then overwrite the plain name with
			// the nickname version when a nickname exists.
			showName();
			// 有业务昵称时，显示业务昵称
			ShowBussinessNickName(null);
			showVIP();
			// A null signature shows as empty text, but the view is still made visible outside guest mode.
			mTvSignature.setText(signature);
			mTvSignature.setVisibility(mIsGuestMode ? View.GONE : View.VISIBLE);

			if (mCallback != null) {
				mCallback.onLoadHeadFinish();
			}
		}
	}

	/**
	 * The observer's key is the uid and its value is the nickname suffix. post makes the update
	 * run on this view's UI thread.
	 */
	private final IKvDataObserver bussinessNickNameChangedListener = new IKvDataObserver() {

		@Override
		public void onChange(KvDataProviderBase kvDataProviderBase, String strKey, String strValue) {
			post(new BussinessNameCallback(strValue));
		}
	};

	private final IKvDataObserver vipStatusChangedListener = new IKvDataObserver() {

		@Override
		public void onChange(KvDataProviderBase kvDataProviderBase, String strKey, String strVIP) {
			// Null values are ignored, so the badge keeps its current state. showVIP, by contrast,
			// hides the badge when the value is null.
			if (strVIP != null) {
				post(new VIPStatusCallback(strVIP));
			}
		}
	};

	private class BussinessNameCallback implements Runnable {
		String path;

		BussinessNameCallback(String strPath) {
			path = strPath;
		}

		@Override
		public void run() {
			Logger.d(TAG, "BussinessNameCallback, before - setBussinessNameIcon");
			ShowBussinessNickName(path);
		}

	}

	private class VIPStatusCallback implements Runnable {
		Integer vip;
		String strVIP;

		VIPStatusCallback(String strSetVIP) {
			strVIP = strSetVIP;
		}

		public void run() {
			Logger.i(TAG, "VIPStatusCallback Enter, setVIP is " + strVIP);
			try {
				// A numeric string such as "2" becomes 2 and shows the VIP center label. A
				// non-numeric string such as "abc" is logged, and the badge is left unchanged.
				vip = Integer.valueOf(strVIP);
			} catch (NumberFormatException e) {
				Logger.i(TAG, "VIPStatusCallback " + e.getMessage());
				return;
			}
			setVIPIcon(vip);
		}

	}

	/**
	 * The same observer is added to every nickname provider under the String form of the uid.
	 */
	private void registerBussinessNickNameListener() {
		// 分发给多个provider
		List<IKvDataProvider> listBusinessNinkNameProvider = BusinessNickNameHelper.getBusinessNickNameProvider();
		if (listBusinessNinkNameProvider != null) {
			for (IKvDataProvider provider : listBusinessNinkNameProvider) {
				Logger.d(TAG, "registerBussinessNickNameListener " + provider.toString());
				provider.addObserver(String.valueOf(mUid), bussinessNickNameChangedListener); // key值为用户id
			}
		}
	}

	private void registerVIPStatusListener() {
		// The same provider id is used in showVIP and unregisterListeners. With no such provider,
		// VIP changes are not observed.
		IKvDataProvider vipProvider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.pbl.vip-component:vip-provider");
		if (vipProvider != null) {
			Logger.v(TAG, "registerVIPStatusListener");
			vipProvider.addObserver(String.valueOf(mUid), vipStatusChangedListener);
		}
	}

	/** Removes the observers that setConfig added; the activity calls it when it is destroyed. */
	public void unregisterListeners() {
		List<IKvDataProvider> listBusinessNinkNameProvider = BusinessNickNameHelper.getBusinessNickNameProvider();
		if (listBusinessNinkNameProvider != null) {
			for (IKvDataProvider provider : listBusinessNinkNameProvider) {
				provider.removeObserver(String.valueOf(mUid), bussinessNickNameChangedListener);
			}
		}
		IKvDataProvider vipProvider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.pbl.vip-component:vip-provider");
		if (vipProvider != null) {
			vipProvider.removeObserver(String.valueOf(mUid), vipStatusChangedListener);
		}
	}

	/**
	 * Reads the current VIP value directly from the provider. A null value from getInt hides the
	 * badge.
	 */
	private void showVIP() {
		// 如果为游客模式或者非自己主页，将不显示VIP
		if (mIsGuestMode || !mIsMyHomePage) {
			return;
		}
		Logger.d(TAG, "showVIP-Enter");
		IKvDataProvider vipProvider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.pbl.vip-component:vip-provider");
		if (vipProvider == null) {
			Logger.d(TAG, "showVIP-can't find provider will return");
			return;
		}
		Integer vip = vipProvider.getInt(String.valueOf(mUid));
		this.setVIPIcon(vip);
	}

	private void showName() {
		if (mIsGuestMode) {
			return;
		}
		String username;
		// With no user info the uid is shown, so uid 123 shows as "123".
		if (mUser == null) {
			username = String.valueOf(mUid);
		} else {
			username = UserHelper.getUserDisplayName(mUser);
		}
		mTvName.setText(username);
	}

	/**
	 * A non-null path from the KV observer is used as it is, and null triggers a lookup. An empty
	 * result returns early and leaves the plain name showing. Otherwise the display name D and
	 * suffix S become "DS", which the helper styles using the padding and the current text size.
	 */
	private void ShowBussinessNickName(String path) {
		// 如果是游客模式 直接返回
		if (mIsGuestMode) {
			return;
		}
		Logger.d(TAG, "ShowBussinessNickName-Enter");
		long nStartTime = System.currentTimeMillis();
		if (path == null) { // 如果之前已经有了业务昵称了，就不需要再获取了
			path = BusinessNickNameHelper.getBusinessNickName(String.valueOf(mUid));
			long nEndTime = System.currentTimeMillis();
			long nTimeSpent = nEndTime - nStartTime;
			Logger.d(TAG, "ShowBussinessNickName-time is " + nTimeSpent);
		}

		if (TextUtils.isEmpty(path)) {
			Logger.d(TAG, "ShowBussinessNickName-path is null, will return");
			return;
		}
		String strBusiness;
		if (mUser == null) { // 无用户信息时显示uid
			strBusiness = String.valueOf(mUid);
		} else {
			strBusiness = UserHelper.getUserDisplayName(mUser);
		}
		strBusiness += path;
		mTvName.setText(BusinessNickNameHelper.getBusinessNickNameSpannableString(mContext, strBusiness,
				getResources().getDimensionPixelSize(R.dimen.me_nickname_drawble_padding), (int) mTvName.getTextSize()));
	}

	/** 当有VIP值时，将该VIP设置为图标, 描述 */
	private void setVIPIcon(Integer vip) {

		if (vip == null) {
			Logger.d(TAG, "setVIPIcon-vip is null");
			mTvVIP.setVisibility(View.GONE);
			return;
		}
		// 0 shows the label for opening VIP. Any other value, including a negative one, shows the
		// VIP center label.
		if (vip == 0) { // VIP为0，就显示为开通VIP，否则显示VIP中心
			Logger.d(TAG, "setVIPIcon-vip is 0");
			mTvVIP.setVisibility(View.VISIBLE);
			mTvVIP.setText(getResources().getString(R.string.me_vip_open));
		} else {
			Logger.d(TAG, "setVIPIcon-vip is " + vip);
			mTvVIP.setVisibility(View.VISIBLE);
			mTvVIP.setText(getResources().getString(R.string.me_vip_center));
		}
	}

	@Override
	public void onClick(View v) {
		// In guest mode every registered click, including the name made clickable by setGuestMode,
		// goes to the guest handler.
		if (mIsGuestMode) {
			JumpHelper.handleGuestClick(mContext);
		} else {
			int id = v.getId();
			if (id == R.id.ivAvatar) {
				if (mProxyHandler == null) {
					triggerClickAvatar();
				} else {
					// 将处理点击头像的时机，交给代理Handler处理
					mProxyHandler.removeMessages(MeConst.MSG_HOMEPAGE_CLICK_AVATAR);
					Message msg = Message.obtain();
					msg.what = MeConst.MSG_HOMEPAGE_CLICK_AVATAR;
					mProxyHandler.sendMessageDelayed(msg, MeConst.DELAY_TIME);
				}
			} else if (id == R.id.ibQrcode) {
				Intent intent = new Intent(mContext, QrCodeShowActivity.class);
				intent.putExtra("uid", mUid);
				mContext.startActivity(intent);
			} else if (id == R.id.ibIcon) {
				// Adds the flag with "?" or "&" depending on whether a query string already
				// exists. For example, "edit" becomes "edit?is_send_event=true", and "edit?a=1"
				// becomes "edit?a=1&is_send_event=true".
				StringBuilder url = new StringBuilder(MeComponent.getPropertyModifyNicknameUrl());
				if (url.toString().contains("?")) {
					url.append("&");
				} else {
					url.append("?");
				}
				url.append("is_send_event=true");
				AppFactory.instance().goPage(mContext, url.toString());
			} else if (id == R.id.vipIcon) {
				AppFactory.instance().goPage(mContext, "cmp://com.nd.pbl.vip-component/vipcenter");
			}
		}
	}

	/**
	 * The statistics event is always sent. The app event with the uid parameter is sent only when
	 * mUser is known.
	 */
	public void triggerClickAvatar() {
		Log.v("EventAspect", "EventAspect : 点击头像");
		EventAspect.statisticsEvent(mContext, "social_me_click_head_portrait", null);

		// 事件规定点击头像需要将用户的信息作为参数传入
		if (mUser != null) {
			MapScriptable<String, Object> params = new MapScriptable<String, Object>();
			params.put("uid", mUser.getUid());
			AppFactory.instance().triggerEvent(mContext, "me_onClickPersonAvatar", params);
		}
	}

	/**
	 * Called at the end of each GetUserInfoTask, after the name, VIP badge and signature are
	 * drawn.
	 */
	public static interface Callback {
		public void onLoadHeadFinish();
	}

	/** 刷新个人主页头部视图 */
	public void updateHeaderView() {
		if (mHeaderInfo == null || (mHeaderInfo.getItems() == null || mHeaderInfo.getItems().size() == 0)) {
			mExtContainer.setVisibility(View.GONE);
			mViewDivider.setVisibility(View.GONE);
		} else {
			mExtContainer.setVisibility(View.VISIBLE);
			mViewDivider.setVisibility(View.VISIBLE);
			// Clearing the old children stops a cache result followed by a server result from
			// adding the items twice.
			mLlGroup.removeAllViews();

			View view;
			List<PageHeaderItem> list = mHeaderInfo.getItems();
			boolean isImageModel = false;
			boolean isWeight = false;
			PageHeaderItem firstItem = list.get(0);
			// 1.第一个item的图标为空时，使用文本展示模式，否则使用图片模式
			// 2.当为文本模式时，个数不超过指定的权重个数时才使用权重
			if (!TextUtils.isEmpty(firstItem.getIcon())) {
				isImageModel = true;
			}

			if (isImageModel || list.size() > MAX_WEIGHT_NUM) {
				isWeight = false;
			} else {
				isWeight = true;
			}

			// One LayoutParams object is shared by every child view built in the loop.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			if (isWeight) {
				lp.weight = 1;
			} else {
				int pxValue = getItemMarginPxValue();
				lp.setMargins(pxValue, 0, pxValue, 0);
			}

			for (PageHeaderItem item : list) {
				if (isImageModel) {
					view = new MeImageTextNumberView(mContext);
					view.setLayoutParams(lp);
					((MeImageTextNumberView) view).setValue(item, mUrlParamValue);
					mLlGroup.addView(view);
				} else {
					view = new MeTextNumberView(mContext);
					view.setLayoutParams(lp);
					((MeTextNumberView) view).setValue(item, mUrlParamValue);
					mLlGroup.addView(view);
				}
			}
		}
	}

	private int getItemMarginPxValue() {
		// The value is computed lazily. If the conversion gives 0, it is simply recomputed on the
		// next call.
		if (itemMarginPxValue == 0) {
			itemMarginPxValue = MeUtils.convertDipToPx(mContext, ITEM_HORIZONAL_MARGIN);
			Logger.i(TAG, "itemMarginPxValue=" + itemMarginPxValue);
		}

		return itemMarginPxValue;
	}

	private boolean jumpToVIPPage(String vipUrl) {
		if (mIsGuestMode) {
			return false;
		}
		UrlMacroparameterUtils.UrlParamValue env = new UrlMacroparameterUtils.UrlParamValue();
		env.toUid = mUid;
		return JumpHelper.performHeaderJump(mContext, vipUrl, env);
	}

	/** 更新头像 */
	public void updateAvatar() {
		// Clears the cached small avatar sizes before redisplaying, so the new image is fetched.
		// The larger sizes are cleared after the toast.
		if (mUid != 0) {
			// 清缓存
			HeadImageLoader.clearAvatarCache(mUid, HeadImageLoader.DEFAULT_HEAD_SIZE, CsManager.CS_FILE_SIZE.SIZE_80);

			if (mIvAvatar != null) {
				HeadImageLoader.displayAvatar(mUid, mIvAvatar);
			}
			if (mContext != null) {
				Toast.makeText(mContext, R.string.me_change_avatar_success, Toast.LENGTH_LONG).show();
			}

			HeadImageLoader.clearAvatarCache(mUid, CsManager.CS_FILE_SIZE.SIZE_160, CsManager.CS_FILE_SIZE.SIZE_240,
					CsManager.CS_FILE_SIZE.SIZE_320, CsManager.CS_FILE_SIZE.SIZE_640);
		}
	}
}
