/*
 * Shows a user's home page, either the signed-in user's own page or another user's, as a
 * pull-to-refresh list topped by a header view. Each refresh starts two loads at once: the header
 * reloads itself through MeHomePageHeaderView, and the item list comes from MeGetHomePageCmd
 * posted through a PageDelegate. Each load reports to onLoadAsyncTaskFinish, which ends the
 * pull-down spinner only once both have finished. Item clicks are turned into Messages and handled
 * on InternalHandler, which either clicks the avatar or runs performItemClick. Local broadcasts
 * for avatar, version and profile changes are registered only when the page is the user's own.
 */
package com.nd.android.meui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.meui.adapter.MeListAdapter;
import com.nd.android.meui.business.ListRequestState;
import com.nd.android.meui.business.MeConst;
import com.nd.android.meui.business.command.MeGetHomePageCmd;
import com.nd.android.meui.util.JumpHelper;
import com.nd.android.meui.util.MeUtils;
import com.nd.android.meui.view.MeHomePageHeaderView;
import com.nd.android.pagesdk.bean.ItemMsg;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.app.factory.slp.teacher.R;
import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.network.ClientResource;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.view.PageDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EventAspect;
import utils.ListenerUtils.ISocialLoginListener;
import utils.ListenerUtils.SocialLoginListenerUtils;
import utils.SocialErrorMsgHelper;
import utils.urlParam.UrlMacroparameterUtils;

/**
 * "我的" 首页
 * 
 */
public class MeHomePageActivity extends SocialBaseCompatActivity implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, MeHomePageHeaderView.Callback, ISocialLoginListener {
	private static final String TAG = "MeHomePageActivity";

	public static final String CHANGE_AVATAR_BROADCAST = "changeAvatar";
	public static final String ACTION_UPDATE_UC_INFO = "com.nd.android.me.update_uc_info";
	public static final String ACTION_NEW_VERSION = "com.nd.android.me.new_version";
	/**
	 * Same key that onCreate reads as the literal "page_type"; the value PAGE_TYPE_TAB hides the
	 * up arrow.
	 */
	public static final String PARAM_PAGE_TYPE = "page_type";
	public static final String PAGE_TYPE_TAB = "page_type_tab";

	/**
	 * Compared with the "need_login" field of an item's addition JSON in performItemClick.
	 */
	private static final int NEED_LOGIN = 1;

	/**
	 * Handles click messages, the delayed end of an offline refresh, and the list listener's
	 * callbacks; onDestroy sets it to null.
	 */
	private InternalHandler mInternalHandler = new InternalHandler(this);

	private PullToRefreshListView mLvContent;
	private MeHomePageHeaderView mHeaderView;
	private MeListAdapter mAdapter;
	private MeGetHomePageCmd listDataCmd;
	/**
	 * Blocks overlapping pull-down refreshes; it goes back to NORMAL when both loads finish, or
	 * when the offline path ends the refresh.
	 */
	private ListRequestState mState = ListRequestState.NORMAL;

	/**
	 * Set by mUpdateUcInfoReceiver and cleared in onRestart, which starts the deferred reload.
	 */
	private boolean mNeedRefresh;
	/**
	 * Set once a refresh gets past the network check; after that, a refresh with no network ends
	 * early instead of loading.
	 */
	private boolean mHasInitData;

	// 是否是访客模式
	private boolean mIsGuestMode;

	/**
	 * Owner of the page shown; an intent uid of 0, or one equal to the current uid, is replaced by
	 * the current uid.
	 */
	private long mUid;

	// 当前是否是"我的" 参数没有值或 参数值等于当前登录用户id 则是"我的" 否则不是"我的"
	private boolean mIsMyHomePage;
	/**
	 * Done flag for each load in the current refresh. Example: HEADER finishes first and is stored
	 * as true; when LIST_DATA finishes it finds HEADER true and calls onAllAsyncTaskFinish.
	 */
	private final HashMap<AsyncTaskName, Boolean> mAsyncTaskState = new HashMap<>();

	private enum AsyncTaskName {
		HEADER, LIST_DATA
	}

	/**
	 * Gives the cached page data a per-account key such as "cache_uid=42", so one account never
	 * reads another's cached page; it yields an empty extra when no user is signed in.
	 */
	private final PageInfoCacheDao.CacheExtraKey cacheExtraKey = new PageInfoCacheDao.CacheExtraKey() {
		@Override
		public String getCacheExtraKey() {
			String extra = "";
			User user;
			CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
			if (currentUser != null) {
				user = currentUser.getUser();
				if (user != null) {
					extra = "cache_uid=" + String.valueOf(user.getUid());
				}
			}
			return extra;
		}
	};

	/**
	 * Only redraws the rows already in the adapter; no data is reloaded.
	 */
	private BroadcastReceiver mNewVersionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!isFinishing()) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Only marks that a reload is needed; onRestart performs it when the user returns to this
	 * screen.
	 */
	private BroadcastReceiver mUpdateUcInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!isFinishing()) {
				mNeedRefresh = true;
			}
		}
	};

	private BroadcastReceiver mChangeAvatarReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mHeaderView != null) {
				mHeaderView.updateAvatar();
			}
		}
	};

	@Override
	public void onLoadHeadFinish() {
		onLoadAsyncTaskFinish(AsyncTaskName.HEADER);
	}

	/**
	 * Class-level lock, shared with onAllAsyncTaskFinish. Relies on setAsyncTaskState having put
	 * an entry for every task, because checkIsOtherAsyncTaskFinish unboxes each value.
	 */
	private void onLoadAsyncTaskFinish(AsyncTaskName taskName) {
		synchronized (MeHomePageActivity.class) {
			if (checkIsOtherAsyncTaskFinish(taskName)) {
				onAllAsyncTaskFinish();
			} else {
				mAsyncTaskState.put(taskName, true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		EventAspect.statisticsEvent(this, "social_me_home_view", null);
		setContentView(R.layout.me_activity_homepage);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		Intent intent = getIntent();
		mUid = intent.getLongExtra("uid", 0);
		long curUid = MeUtils.getUid();
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		// A missing uid extra reads as 0 and is treated as the user's own page, so the receivers
		// are registered only in this branch.
		if (mUid == curUid || mUid == 0) {
			mIsMyHomePage = true;
			mUid = curUid;
			localBroadcastManager.registerReceiver(mChangeAvatarReceiver, new IntentFilter(CHANGE_AVATAR_BROADCAST));
			localBroadcastManager.registerReceiver(mNewVersionReceiver, new IntentFilter(ACTION_NEW_VERSION));
			localBroadcastManager.registerReceiver(mUpdateUcInfoReceiver, new IntentFilter(ACTION_UPDATE_UC_INFO));
		} else {
			mIsMyHomePage = false;
		}

		// Paired with the unregister call in onDestroy under the same key; login events arrive in
		// onLogin.
		SocialLoginListenerUtils.getInstance().register("me_action_login_in", this);
		if (intent.hasExtra("page_type") && intent.getStringExtra("page_type").equals(PAGE_TYPE_TAB)) {
			// Tab 切换来的
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		} else {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		mLvContent = (PullToRefreshListView) findViewById(R.id.lvContent);
		mHeaderView = new MeHomePageHeaderView(MeHomePageActivity.this);
		// The header sits at list position 0, ahead of the adapter rows, which onItemClick must
		// allow for.
		mLvContent.getRefreshableView().addHeaderView(mHeaderView);
		mAdapter = new MeListAdapter(this);
		// The own-page flag and the per-user cache key are fixed here for every refresh this
		// activity makes.
		listDataCmd = new MeGetHomePageCmd(mIsMyHomePage, cacheExtraKey);
		mLvContent.setAdapter(mAdapter);
		mLvContent.setOnItemClickListener(this);
		mLvContent.setOnRefreshListener(this);
		// Runs the first load; without it the list stays empty until the user pulls down.
		updateView(false);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	/**
	 * Login notifications change nothing on another user's page. On the user's own page, signing
	 * in refreshes mUid and guest status before the header is configured and a refresh is
	 * triggered.
	 */
	private void updateView(boolean isLoginNotify) {
		if (isLoginNotify && !mIsMyHomePage) {
			return;
		}
		mIsGuestMode = UCManager.getInstance().isGuest();
		if (isLoginNotify) {
			mUid = MeUtils.getUid();
		}
		// Guest mode on the user's own page gets the placeholder header; every other case gets a
		// real header bound to mUid.
		if (isNormalHeaderView()) {
			mHeaderView.setConfig(mUid, mIsMyHomePage, this, mInternalHandler);
		} else {
			mHeaderView.setGuestMode();
		}
		mLvContent.showRefreshView();
		mLvContent.setRefreshing(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		// Matches onCreate: the receivers were registered only for the user's own page.
		if (mIsMyHomePage) {
			localBroadcastManager.unregisterReceiver(mChangeAvatarReceiver);
			localBroadcastManager.unregisterReceiver(mNewVersionReceiver);
			localBroadcastManager.unregisterReceiver(mUpdateUcInfoReceiver);
			mChangeAvatarReceiver = null;
			mNewVersionReceiver = null;
			mUpdateUcInfoReceiver = null;
		}
		SocialLoginListenerUtils.getInstance().unregister("me_action_login_in", this);
		mHeaderView.unregisterListeners();
		mInternalHandler = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventAspect.beginSession(this);
		EventAspect.startPage(this, "social_me_home_page");
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventAspect.endSession(this);
		EventAspect.endPage(this, "social_me_home_page");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads only if a profile update arrived while this screen was in the background.
		if (mNeedRefresh) {
			// 用户信息更新后 重新加载数据
			mNeedRefresh = false;
			mLvContent.showRefreshView();
			mLvContent.setRefreshing(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The wrapped adapter returns null data for the header row, so a tap on the header is
		// ignored here.
		PageCategoryItem itemInfo = (PageCategoryItem) parent.getAdapter().getItem(position);
		if (itemInfo == null) {
			return;
		}
		Message msg = Message.obtain();
		msg.obj = itemInfo;
		msg.what = itemInfo.getWhat();
		// Clicks go through the handler. msg.what comes from the item, and
		// MeConst.MSG_HOMEPAGE_CLICK_AVATAR is the avatar branch in handleMessage.
		MeUtils.sendMessageDelayClearOld(msg, mInternalHandler);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		// The check and the set happen under one lock, so a second pull during a refresh returns
		// at once.
		synchronized (MeHomePageActivity.this) {
			if (mState == ListRequestState.PULL_DOWN_REFRESH) {
				return;
			}
			mState = ListRequestState.PULL_DOWN_REFRESH;
		}
		// With no network before any data has loaded, the code still falls through to the load so
		// cached data can fill the list.
		if (!MeUtils.isNetWorkAvailable(this)) {
			MeUtils.showToast(this, R.string.me_network_not_available);
			if (mHasInitData) {
				// Ends the spinner after 300 ms and resets mState directly, without touching the
				// task flags.
				mInternalHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (null != mLvContent) {
							mLvContent.onRefreshComplete();
						}
						mState = ListRequestState.NORMAL;
					}
				}, 300);
				return;
			}
		}
		mHasInitData = true;
		// Clears both done flags before starting the loads, so neither load can finish the refresh
		// alone.
		setAsyncTaskState(false);

		final PageDelegate pageDelegate = new PageDelegate(this);

		pageDelegate.postCommand(listDataCmd, listener, null, true);
		// A guest on the user's own page has no header load, so HEADER is marked done at once and
		// only the list load decides when the refresh ends.
		if (isNormalHeaderView()) {
			mHeaderView.refresh(pageDelegate);
		} else {
			onLoadAsyncTaskFinish(AsyncTaskName.HEADER);
		}
	}

	private boolean isNormalHeaderView() {
		// False only when a guest views their own page; a guest viewing another user's page still
		// gets the normal header.
		return !(mIsGuestMode && mIsMyHomePage);
	}

	private void setAsyncTaskState(boolean flag) {
		AsyncTaskName[] asyncTaskNames = AsyncTaskName.values();
		for (AsyncTaskName taskName : asyncTaskNames) {
			mAsyncTaskState.put(taskName, flag);
		}
	}

	/**
	 * Ignores separator and group rows, logs a click event, and checks login for guests before
	 * jumping to the item's target.
	 */
	private void performItemClick(PageCategoryItem itemInfo) {
		if (itemInfo == null || itemInfo.getItemLevel() == PageCategoryItem.ItemLevel.SEPARATOR
				|| itemInfo.getItemLevel() == PageCategoryItem.ItemLevel.GROUP) {
			return;
		}
		Map<String, String> params = new ConcurrentHashMap<>();
		params.put("item_name", itemInfo.getItemName());

		EventAspect.statisticsEvent(this, "social_me_click_item", params);
		Log.v("EventAspect", "EventAspect :" + itemInfo.getItemName());
		// Guests need to log in by default. Addition {"need_login":0} sets needLogin to false and
		// the jump goes ahead; malformed JSON keeps it true.
		if (mIsGuestMode) {
			boolean needLogin = true;
			String addition = itemInfo.getAddition();
			if (!TextUtils.isEmpty(addition)) {
				try {
					JSONObject jsonObject = new JSONObject(addition);
					needLogin = (jsonObject.optInt("need_login") == NEED_LOGIN);
				} catch (JSONException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			if (needLogin) {
				JumpHelper.handleGuestClick(MeHomePageActivity.this);
				return;
			}
		}
		// With no target URI the item counts as not yet available. Otherwise the jump gets the
		// page owner's uid and, if cached, the owner's nickname for URL macros, and the item's tip
		// is cleared.
		String uri = itemInfo.getTargetUri();
		if (TextUtils.isEmpty(uri)) {
			MeUtils.showToast(MeHomePageActivity.this, R.string.me_future_function);
		} else {
			Logger.i(TAG, "onItemClick uri : " + uri);
			UrlMacroparameterUtils.UrlParamValue urlParamValue = new UrlMacroparameterUtils.UrlParamValue();
			urlParamValue.toUid = mUid;
			User user = User.getUserInfoFromCache(mUid);
			if (null != user) {
				urlParamValue.displayName = user.getNickName();
			}
			JumpHelper.performJump(MeHomePageActivity.this, uri, itemInfo.getTargetType(), urlParamValue);
			mAdapter.dismissTip(itemInfo);
		}
	}

	/**
	 * True when every task other than the given one is marked done; with two tasks, that means the
	 * other one.
	 */
	private boolean checkIsOtherAsyncTaskFinish(AsyncTaskName asyncTaskName) {
		AsyncTaskName[] asyncTaskNames = AsyncTaskName.values();
		for (AsyncTaskName taskName : asyncTaskNames) {
			if (asyncTaskName == taskName) {
				continue;
			}
			if (!mAsyncTaskState.get(taskName)) {
				return false;
			}
		}
		return true;
	}

	private void setDefaultTitle() {
		if (mIsMyHomePage) {
			getSupportActionBar().setTitle(R.string.me_my_homepage_title);
		} else {
			getSupportActionBar().setTitle(R.string.me_other_homepage_title);
		}
	}

	/**
	 * Only the user's own page falls back to default items: when the adapter has no data, or its
	 * only row is a group heading.
	 */
	private boolean ifShowDefaultItem() {
		if (mIsMyHomePage) {
			List<PageCategoryItem> itemsInfos = mAdapter.getData();
			if (itemsInfos == null || itemsInfos.isEmpty()) {
				return true;
			}
			if (itemsInfos.size() == 1 && itemsInfos.get(0).getItemLevel() == PageCategoryItem.ItemLevel.GROUP) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLogin() {
		if (!isFinishing()) {
			updateView(true);
		}
	}

	@Override
	public void onLoginCancel() {}

	/**
	 * Marks every task done, so a late duplicate completion finds the others done and ends the
	 * refresh again instead of getting stuck.
	 */
	private void onAllAsyncTaskFinish() {
		synchronized (MeHomePageActivity.class) {
			setAsyncTaskState(true);
			mLvContent.onRefreshComplete();
			mState = ListRequestState.NORMAL;
		}
	}

	public void performBack(View view) {
		finish();
	}

	/**
	 * Cached and server results both fill the list; only server results start GetMsgTask to fetch
	 * item badges.
	 */
	private final IDataRetrieveListener<PageInfo> listener = new IDataRetrieveListener<PageInfo>() {
		@Override
		public void onCacheDataRetrieve(final PageInfo model, boolean expire) {
			Logger.d(TAG, "onCacheData result " + model);
			afterGetData(model, true);
		}

		@Override
		public void onServerDataRetrieve(final PageInfo model) {
			Logger.d(TAG, "onServerDataRetrieve result " + model);
			afterGetData(model, false);
		}

		private void afterGetData(final PageInfo model, final boolean isCache) {
			if (model != null) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// An empty page title keeps the current title; done() sets a default title
						// if none is set by then.
						if (!TextUtils.isEmpty(model.getPageTitle())) {
							getSupportActionBar().setTitle(model.getPageTitle());
						}
						List<PageCategoryItem> itemsInfos = MeUtils.getItemInfoList(model);
						if (itemsInfos != null) {
							mAdapter.setItemList(itemsInfos);
							mAdapter.notifyDataSetChanged();
							if (!isCache) {
								new GetMsgTask(itemsInfos).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							}
						}
					}
				});
			}
		}

		// Runs after the data callbacks. It applies the default items and the default title when
		// needed, then reports LIST_DATA as finished.
		@Override
		public void done() {
			Logger.d(TAG, "done");
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (ifShowDefaultItem()) {
						mAdapter.setItemList(MeUtils.getMyDefaultItemInfoList(MeHomePageActivity.this));
						mAdapter.notifyDataSetChanged();
					}
					if (TextUtils.isEmpty(getSupportActionBar().getTitle())) {
						setDefaultTitle();
					}
					onLoadAsyncTaskFinish(AsyncTaskName.LIST_DATA);
				}
			});
		}

		// Only DaoException is shown to the user; other exceptions are just logged.
		@Override
		public void onException(final Exception e) {
			Logger.d(TAG, " onException ");
			if (e == null) {
				return;
			}
			Logger.e(TAG, e.getMessage());
			runOnUiThread(new Runnable() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void run() {
					if (e instanceof DaoException) {
						SocialErrorMsgHelper.toastDaoErrorMsg(MeHomePageActivity.this, (DaoException) e);
					}
				}
			});
		}

		// Callbacks are delivered through this activity's handler.
		@Override
		public Handler getCallBackLooperHandler() {
			return mInternalHandler;
		}
	};

	/**
	 * Works on a copy of the list so the loop is not disturbed by adapter changes. The copy holds
	 * the same item objects, so setting counts and tips updates the rows the adapter shows.
	 */
	private final class GetMsgTask extends AsyncTask<Void, PageCategoryItem, Void> {

		private List<PageCategoryItem> mCategoryList;

		GetMsgTask(List<PageCategoryItem> itemsInfos) {
			if (itemsInfos != null) {
				mCategoryList = new ArrayList<>(itemsInfos);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			PageCategoryItem itemInfo;
			if (mCategoryList == null || mCategoryList.isEmpty()) {
				return null;
			}
			for (Iterator<PageCategoryItem> iterator = mCategoryList.iterator(); iterator.hasNext();) {
				itemInfo = iterator.next();
				String addition = itemInfo.getAddition();
				if (TextUtils.isEmpty(addition)) {
					continue;
				}
				try {
					JSONObject jsonObject = new JSONObject(addition);
					// Items are skipped when they have no addition, malformed JSON, or an invalid
					// msg_url; a failed request skips only that item.
					String msgUrl = jsonObject.optString("msg_url");
					if (!JumpHelper.isValidUrl(msgUrl)) {
						continue;
					}
					try {
						ItemMsg itemMsg = new ClientResource(msgUrl).get(ItemMsg.class);
						itemInfo.setMsgCount(itemMsg.getMsgCount());
						itemInfo.setShowTip(itemMsg.getHasTip());
						publishProgress(itemInfo);
					} catch (ResourceException e) {
						Logger.e(TAG, e.getMessage());
					}
				} catch (JSONException e) {
					Logger.e(TAG, e.getMessage());
				}
			}
			return null;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		protected void onProgressUpdate(PageCategoryItem... values) {
			super.onProgressUpdate(values);
			// No redraw once the activity is finishing.
			if (values == null || values.length == 0 || isFinishing()) {
				return;
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The weak reference lets a queued message run after the activity is gone without touching it.
	 */
	private static class InternalHandler extends Handler {
		private final WeakReference<MeHomePageActivity> mActivity;

		InternalHandler(MeHomePageActivity activity) {
			super();
			mActivity = new WeakReference<>(activity);
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public void handleMessage(Message msg) {
			MeHomePageActivity thisActivity = mActivity.get();
			if (thisActivity == null) {
				return;
			}
			// The avatar message triggers the header's avatar click; every other message must
			// carry a PageCategoryItem to be handled.
			if (msg.what == MeConst.MSG_HOMEPAGE_CLICK_AVATAR) {
				if (thisActivity.mHeaderView != null) {
					thisActivity.mHeaderView.triggerClickAvatar();
				}
			} else {
				if (null != msg.obj && msg.obj instanceof PageCategoryItem) {
					thisActivity.performItemClick((PageCategoryItem) msg.obj);
				}
			}
		}
	}

}
