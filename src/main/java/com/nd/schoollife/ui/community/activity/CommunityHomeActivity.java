/*
 * Shows a forum section's home screen: it fetches the section's details, then its post list, and
 * adapts the header, slider menu and toolbar to the viewer's role in that section. Loading is a
 * chain: startGetCommunityInfoTask runs a CommunityInfoTask, processOnPostExecute stores the
 * returned section and role, and for a section with status 0 calls loadPosts, whose PostListTask
 * result comes back to the same method and feeds PostListAdapter. Paging uses minActive as a
 * cursor, so a load-more asks for posts below the smallest active value of the previous page.
 * Receivers registered in bindListeners and released in onDestroy patch the shared posts list in
 * place for praise, reply counts, comment switches, rewards and posts being sent in the
 * background. Joining, quitting and dismissing go through CommunityActionTask callbacks that
 * update role, broadcast the change and redraw the role-dependent UI.
 */
package com.nd.schoollife.ui.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.android.utils.concurrent.NdTinyHttpAsyncTask;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.android.forum.bean.section.ForumSectionInfo;
import com.nd.android.forum.bean.section.ForumSectionSummary;
import com.nd.android.forum.bean.user.ForumSectionUserInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.forum.ForumComponent;
import com.nd.schoollife.SchoolLifeHelper;
import com.nd.schoollife.bussiness.RewardManager;
import com.nd.schoollife.bussiness.bean.ForumImageInfo;
import com.nd.schoollife.bussiness.bean.PostInfoBean;
import com.nd.schoollife.bussiness.bean.PostInfoBeanList;
import com.nd.schoollife.bussiness.bean.ThreadInfoBean;
import com.nd.schoollife.bussiness.service.PostInfoConverter;
import com.nd.schoollife.common.enums.RoleAuthority;
import com.nd.schoollife.common.enums.RoleAuthority.CommunityRole;
import com.nd.schoollife.common.receiver.PostChangeReceiver;
import com.nd.schoollife.common.receiver.PraiseChangeReceiver;
import com.nd.schoollife.common.receiver.ThreadNumChangeReceiver;
import com.nd.schoollife.common.util.EventStatHelper;
import com.nd.schoollife.common.util.data.RewardInfoHelper;
import com.nd.schoollife.common.util.data.SharedPrefsHelper;
import com.nd.schoollife.common.util.tools.LogUtils;
import com.nd.schoollife.common.util.tools.ScreenUtils;
import com.nd.schoollife.common.util.tools.ToastUtils;
import com.nd.schoollife.ui.common.activity.BaseSchoollifeActivity;
import com.nd.schoollife.ui.common.base.listener.OnReloadListener;
import com.nd.schoollife.ui.common.base.listener.TaskResultListener;
import com.nd.schoollife.ui.common.process.InputContentViewManager;
import com.nd.schoollife.ui.common.process.PraiseListener;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.util.AvatarHelper;
import com.nd.schoollife.ui.common.util.CommonUiHelper;
import com.nd.schoollife.ui.common.util.PostTextHelper;
import com.nd.schoollife.ui.common.util.SectionPermissionHelper;
import com.nd.schoollife.ui.common.view.CircleImageView;
import com.nd.schoollife.ui.common.view.RefreshBtn;
import com.nd.schoollife.ui.common.view.widget.CustomPullToRefreshListView;
import com.nd.schoollife.ui.common.view.widget.pagination.ActivePageInfo;
import com.nd.schoollife.ui.community.task.CommunityActionTask;
import com.nd.schoollife.ui.community.task.CommunityActionTask.CommunityActionCallback;
import com.nd.schoollife.ui.community.task.CommunityInfoTask;
import com.nd.schoollife.ui.post.adapter.PostListAdapter;
import com.nd.schoollife.ui.post.activity.PostDetailActivity;
import com.nd.schoollife.ui.post.activity.PostSendActivity;
import com.nd.schoollife.ui.post.task.PostListTask;
import com.nd.schoollife.ui.team.view.SlideHolder;
import com.nd.sdp.cq.commonres.user.UserAdapterHelper;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.businessInterface.IContainInterface;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.datalayer.manager.SdkManager;
import com.nd.social.rbac.aspect.annotation.RbacCheck;
import com.nd.social.rbac.aspect.annotation.RbacUpdate;
import com.nd.uc.ucsdkadapter.UCManager;
import com.product.android.ui.widget.ProTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.SingleSubscriber;

import utils.LanguageUtils;

/**
 * Acts as its own click listener, task-result listener, reload listener and pull-to-refresh
 * listener, so every async result and user action ends up in methods of this one instance and its
 * shared fields.
 */
public class CommunityHomeActivity extends BaseSchoollifeActivity
		 implements View.OnClickListener, PostChangeReceiver.PostChangeListener,
		TaskResultListener, OnReloadListener,
		RefreshBtn.RefreshBtnOnClickListener, CustomPullToRefreshListView.PullToActionListener{
	
	public static final String TAG=CommunityHomeActivity.class.getSimpleName();
	
	private final String invalidId = "-1";
	
	/**
	 * Guards the one-time setup of slider direction and menu width in applyRoleUi, which runs
	 * again after every section fetch.
	 */
	private boolean menuWidthSet=false;
	/**
	 * True when the screen was opened with BOOL_JOIN_COMMUNITY; applyRoleUi then shows accept and
	 * reject buttons instead of the apply button for a non-member, and the reject button clears
	 * it.
	 */
	private boolean		joinAccepting = false;
	
	/**
	 * Viewer's role in the section, compared against CommunityRole values; it starts at 0 and is
	 * replaced by showSectionInfo and by a successful subscribe.
	 */
	private int role=0;
	
	/**
	 * Set true when initContentView starts loading and again whenever a load completes; onResume
	 * reloads posts only while it is false.
	 */
	private boolean dataLoaded=false;
	private String communityName;
	
	private View		communityItemView;
	private ScrollView postsBeforeJoinScroll;
	private CustomPullToRefreshListView postListView;
	
	/**
	 * Rows shown by the list; after each post load it is reassigned from postAdapter.getList(),
	 * and indexOfPost plus all broadcast handlers look posts up by their position in it.
	 */
	private List<PostInfoBean> 	posts;
	/**
	 * Holds posts still being sent or that failed; they are put back at the top on every INIT or
	 * REFLASH load so a reload does not drop them, and an entry is removed once the server copy
	 * replaces it.
	 */
	private List<PostInfoBean>	localPosts;		// 本地发帖列表
	private View postFooterView;
	
	/**
	 * Last post load started; onRefreshOnClick checks whether it is still running before starting
	 * another.
	 */
	private PostListTask	postListTask;
	private PostListAdapter postAdapter;

	/**
	 * Paging cursor: the smallest active value reported by the last page, used as the upper bound
	 * for the next load-more. Long.MAX_VALUE means no page has been read yet.
	 */
	private long	minActive=Long.MAX_VALUE;
	private long	lastActionTime=0;
	
	/**
	 * Last successful post page; the join-accept button shows it again without a new request.
	 */
	private PostInfoBeanList postInfoList;
	
	private InputContentViewManager inputManager;
	
	
	private Button			applyButton;
	private TextView		chatsText;
	private LinearLayout	postsLayout;
	private LinearLayout	joinBgLayout;
	
	
	/**
	 * Section returned by the last successful info fetch; applyRoleUi reads its status, and
	 * subscribe and quit broadcast it.
	 */
	private ForumSectionInfo 	sectionInfo;
	/**
	 * Set by showSectionInfo; getPostCreate checks its post_add permission before opening the
	 * composer.
	 */
	private ForumSectionInfo    currentSection;
	
	private Button				quitButton;
	private String communityId;
	private RefreshBtn refreshBtn;
	private SlideHolder slideHolder;
	private LinearLayout sliderMenuLayout;
	private Button checkMemberButton;
	private LinearLayout noCommentLayout;
	private CircleImageView avatarView;
	private TextView userNameText;
    private PraiseChangeReceiver praiseReceiver;
	private LinearLayout inputContainer;
	private TextView roleText;
	private String imageId;
	/**
	 * When true, applyRoleUi hides the join, apply and quit controls; bindListeners sets it from
	 * sectionParams or the component default.
	 */
	private boolean subscribeButtonHidden=false;

    /**
     * Parameters from the getOrCreateSection extra, read only when no section id was passed; they
     * select lookup task 3 and decide the scope in resolveForumType.
     */
    private  HashMap<String,Object> sectionParams;
	private String scopeType = null;
	/**
	 * False for a scoped, non-public section; passed into PostListAdapter and used by applyRoleUi
	 * to hide membership controls.
	 */
	private boolean isPublic=true;
	private String scopeId;
	/**
	 * Adjusts a post's reply count when a com.nd.schoollife.threadnumchange broadcast arrives;
	 * created with the field so bindListeners can register it directly.
	 */
	private ThreadNumChangeReceiver threadNumReceiver = new ThreadNumChangeReceiver(
			new ThreadNumChangeReceiver.ThreadNumChangeListener() {

				@Override
				public void onThreadNumChanged(String postId,int changeNum) {
					updateThreadNum(postId,changeNum);
				}
			});
	private MenuItem createMenuItem;
	private MenuItem publishMenuItem;
	private MenuItem moreMenuItem;

	@Override
	protected View createCustomView(Context context) {
	    return null;
	}

	@Override
	protected void initContentView() {

	    EventStatHelper.getInstance().onEvent(this, "social_forum_view_section_homepage");
		lastActionTime=System.currentTimeMillis();

		setContentView(R.layout.forum_activity_community_home);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		// Inside a parent implementing IContainInterface the up arrow is hidden; otherwise it is
		// shown and onSupportNavigateUp finishes the activity.
		if (getParent() instanceof IContainInterface) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		} else {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// The section header is a separately inflated view; it becomes the list header unless
		// PROPERTY_FORUM_INFO_HIDE is set, yet its buttons are looked up and bound either way.
		communityItemView= LayoutInflater.from(this).inflate(R.layout.forum_community_home_community_item, null, false);
		
		postsLayout=(LinearLayout) findViewById(R.id.ll_community_posts);
		joinBgLayout=(LinearLayout) communityItemView.findViewById(R.id.ll_community_join_bg);
		refreshBtn = (RefreshBtn) findViewById(R.id.rb_community_refresh);

		refreshBtn.setVisibility(View.GONE);
		slideHolder=(SlideHolder)findViewById(R.id.slideHolder);
		postListView=(CustomPullToRefreshListView) findViewById(R.id.lv_community_posts_after_join);
		sliderMenuLayout=(LinearLayout)findViewById(R.id.ll_community_host_slider_menu);
		postsBeforeJoinScroll=(ScrollView)findViewById(R.id.sv_community_posts_before_join);
		postFooterView= LayoutInflater.from(mContext).inflate(R.layout.forum_post_list_footer, null);
		applyButton=(Button)communityItemView.findViewById(R.id.btn_community_application);
		chatsText=(TextView)communityItemView.findViewById(R.id.tv_community_chats);
		noCommentLayout=(LinearLayout)communityItemView.findViewById(R.id.ll_forum_no_comment);
		avatarView=(CircleImageView)findViewById(R.id.civ_community_avatar);
		userNameText=(TextView)findViewById(R.id.tv_community_host_slider_menu_usr_name);
		inputContainer=(LinearLayout)findViewById(R.id.ll_inputcontent);
		quitButton=(Button)findViewById(R.id.btn_community_host_slider_menu_quit_community);
		checkMemberButton=(Button)findViewById(R.id.btn_community_host_slider_menu_check_member);
		roleText=(TextView)findViewById(R.id.tv_community_host_slider_menu_usr_position);
		// Initial direction only; applyRoleUi replaces it with 1 or -1 the first time a section
		// with status 0 is shown.
		slideHolder.setDirection(2);

		// BOTH enables pull-down refresh and pull-up load-more, which arrive in
		// onPullDownToRefresh and onPullUpToLoadMore.
		postListView.setActionMode(CustomPullToRefreshListView.ActionMode.BOTH);
		postListView.setPullToActionListerner(this);
		boolean isHideForumInfo = ForumComponent.PROPERTY_FORUM_INFO_HIDE;
		if (isHideForumInfo == false){
			postListView.getRefreshableView().addHeaderView(communityItemView);
		}
		// Must run before the adapter is built, because it sets isPublic and scopeId, which the
		// constructor receives.
		scopeType = resolveForumType();
		// The page size of 20 given here is what loadPosts later reads back through getPageSize.
		postAdapter = new PostListAdapter(this, new ActivePageInfo(20),
				inputManager, true, true, scopeType, isPublic,
				scopeId);
		postListView.setAdapter(postAdapter);

		// Marked loaded before the first fetch, so onResume does not start a separate post load
		// alongside it.
		dataLoaded=true;
		// INIT style shows the full-screen loading view, which stays up until the post load or an
		// error result dismisses it.
		startGetCommunityInfoTask(CallStyle.CALL_STYLE_INIT);

	}


	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids 1, 2 and 3 are matched in onOptionsItemSelected, and 2 is
		// SHOW_AS_ACTION_ALWAYS. All items start hidden; applyRoleUi reveals them once the role is
		// known, which is why it null-checks these fields in case the menu is not built yet.
		this.createMenuItem = menu.add(0, 1, 100, "");
		createMenuItem.setShowAsAction(2);
		createMenuItem.setIcon(R.drawable.forum_btn_community_creat_selector);
		this.createMenuItem.setVisible(false);

		// 发帖
		this.publishMenuItem = menu.add(0, 2, 100, "");
		this.publishMenuItem.setShowAsAction(2);
		setMenuIconFromSkin(this.publishMenuItem, R.drawable.general_top_icon_publish);
		this.publishMenuItem.setVisible(false);

		// 更多
		this.moreMenuItem = menu.add(0, 3, 100, "");
		this.moreMenuItem.setShowAsAction(2);
		setMenuIconFromSkin(this.moreMenuItem, R.drawable.general_top_icon_more);
		this.moreMenuItem.setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items 1 and 2 reuse the header buttons through performClick, so they pass through
		// onClick and the RbacCheck-annotated handlers exactly as a tap would; item 3 hides the
		// comment input before toggling the slider menu.
		boolean isHandle = true;
		int id = item.getItemId();
		if (id == 1){
			this.applyButton.performClick();
		} else if (id == 2){
			this.communityItemView.findViewById(R.id.btn_forum_no_comment_send_post).performClick();
		} else if (id == 3){

			if (inputManager != null){
				inputManager.hideCommentInput();
			}
			slideHolder.toggle();
		} else {
			isHandle = super.onOptionsItemSelected(item);
		}

		return isHandle;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads posts in REFLASH style only while no load has been marked done.
		if(dataLoaded==false) {
			
			lastActionTime=System.currentTimeMillis();
			
			loadPosts(role,CallStyle.CALL_STYLE_REFLASH);
		}
	}

	/**
	 * Without a section id the lookup uses task id 3 and the sectionParams map; with one it uses
	 * task id 2 and the id. processOnPostExecute treats both ids alike and stores the returned id,
	 * so later refreshes take the id path.
	 */
	@RbacUpdate(componentIds = {"com.nd.social.forum"})
	private void startGetCommunityInfoTask(CallStyle cs) {


		CommunityInfoTask task = null;

		if (cs == CallStyle.CALL_STYLE_INIT) {
			showLoading();
		}

		if (TextUtils.isEmpty(communityId)) {
			task = new CommunityInfoTask(this, 3, cs, this);
			task.setParams(sectionParams).execute(new String[0]);
		} else {
			task = new CommunityInfoTask(this, 2, cs, this);
			task.execute(new String[] { communityId });
		}

	}

	@Override
	protected void bindListeners() {
		// A Boolean subscribeButtonHide in sectionParams overrides the component-wide default; any
		// other type, or no map at all, falls back to the default.
		if(sectionParams!=null){
			Object properties = sectionParams.get("subscribeButtonHide");
			if(properties instanceof Boolean) {
				subscribeButtonHidden=(Boolean)properties;
			}else {
				subscribeButtonHidden= ForumComponent.PROPERTY_SUBSCRIBE_BUTTON_HIDE;
			}
		}else {
			subscribeButtonHidden= ForumComponent.PROPERTY_SUBSCRIBE_BUTTON_HIDE;
		}
		applyButton.setOnClickListener(this);
		chatsText.setOnClickListener(this);
		communityItemView.findViewById(R.id.btn_community_join_accept).setOnClickListener(this);
		communityItemView.findViewById(R.id.btn_community_join_reject).setOnClickListener(this);
		communityItemView.findViewById(R.id.btn_forum_no_comment_send_post).setOnClickListener(this);
		
		postFooterView.findViewById(R.id.tv_community_posts_more).setOnClickListener(this);
		findViewById(R.id.btn_community_host_slider_menu_community_info).setOnClickListener(this);
		communityItemView.findViewById(R.id.rl_community_item).setOnClickListener(this);

		quitButton.setOnClickListener(this);

		checkMemberButton.setOnClickListener(this);

		
		postListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(inputManager != null){
					inputManager.hideCommentInput();
				}
				// While the list is dragged or flung the slider is disabled so the scroll gesture
				// and the slider do not both react; it is enabled again when scrolling is idle.
				if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					slideHolder.setEnabled(true);
				} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					slideHolder.setEnabled(false);
				} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					slideHolder.setEnabled(false);
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				return;
			}
		});
		
		// Returning false lets the scroll view still handle the touch; the listener only hides the
		// comment input.
		postsBeforeJoinScroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(inputManager != null){
					inputManager.hideCommentInput();
				}
				return false;
			}
		});
		
		praiseReceiver = new PraiseChangeReceiver(new PraiseListener() {

			@Override
			public void onPraise(String postId, boolean isSuccess, PRAISE_TYPE type) {
				// LIST-type praise events are ignored here; for others the counter changes only
				// when its praised flag differs, so a repeated broadcast does not count twice.
				// Example: praise 4 and not praised, a success gives praised and 5, and a second
				// success broadcast leaves 5.
				if(!TextUtils.isEmpty(postId)) {
					int pos=indexOfPost(postId);
					if(pos!=-1) {
						PostInfoBean pBean=posts.get(pos);
						CmtIrtObjectCounter counter=pBean.getCounter();
						if(counter!=null && type != PRAISE_TYPE.LIST) {
							if(isSuccess) {
								if(!counter.isPraised()) {
									counter.setPraised(true);
									int praiseNum=counter.getPraise();
									praiseNum++;
									counter.setPraise(praiseNum);
								}
							}else {
								// A failed praise clears the flag and lowers the count, never
								// below zero.
								if(counter.isPraised()) {
									counter.setPraised(false);
									int praiseNum=counter.getPraise();
									if(praiseNum>0)
									    praiseNum--;
									counter.setPraise(praiseNum);
								}
							}
							postAdapter.notifyDataSetChanged();
						}
					}
				}
				
			}

			@Override
			public void onCancelPraise(String postId, boolean isSuccess, PRAISE_TYPE type) {
				// Mirror of onPraise: a successful cancel clears the flag and decrements with a
				// floor of 0, while a failed cancel sets the flag again and increments.
				if(!TextUtils.isEmpty(postId)) {
					int pos=indexOfPost(postId);
					if(pos!=-1) {
						PostInfoBean pBean=posts.get(pos);
						CmtIrtObjectCounter counter=pBean.getCounter();
						if(counter!=null && type != PRAISE_TYPE.LIST) {
							if(isSuccess) {
								if(counter.isPraised()) {
									counter.setPraised(false);
									int praiseNum=counter.getPraise();
									if(praiseNum>0)
									    praiseNum--;
									counter.setPraise(praiseNum);
								}
							}else {
								if(!counter.isPraised()) {
									counter.setPraised(true);
									int praiseNum=counter.getPraise();
									praiseNum++;
									counter.setPraise(praiseNum);
								}
							}
							postAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		});
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.nd.schoollife.praisechange");// 点赞
		registerReceiver(praiseReceiver, filter);

		IntentFilter mThreadFilter = new IntentFilter();
		mThreadFilter
				.addAction("com.nd.schoollife.threadnumchange");// 回复数量
		registerReceiver(threadNumReceiver, mThreadFilter);

		// postSendReceiver and sendPostReceiver both listen to BROADCAST_SENDPOST_ACTION; they
		// split the work by service_send_type, 0 for the post-sending lifecycle and 1 for reply
		// counts.
		IntentFilter filterSend = new IntentFilter();
		filterSend.addAction("BROADCAST_SENDPOST_ACTION");// 发送帖子
		registerReceiver(postSendReceiver, filterSend);

		setOnReloadListener(this);
		// Adds this activity as a listener on the shared INSTANCE; onDestroy removes it again.
		PostChangeReceiver.INSTANCE.addPostChangeListener(this);


		IntentFilter sendPostFilter = new IntentFilter();
		sendPostFilter.addAction("BROADCAST_SENDPOST_ACTION");
		registerReceiver(sendPostReceiver, sendPostFilter);

		// 如果宿主支持打赏
		if (RewardManager.INSTANCE.isRewardSupported()) {
			// 注册打赏信息变化广播
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
					.getInstance(this);
			// Registered only when rewards are supported; onDestroy repeats the same check before
			// unregistering.
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("lib.dependency.nd.com.forumui.refresh_post_info");
			localBroadcastManager.registerReceiver(postInfoRefreshReceiver,
					intentFilter);
		}
		// Registered on the local broadcast manager, unlike the receivers above, so onDestroy must
		// unregister it there as well.
		commentChangeReceiver = createCommentChangeReceiver();
		IntentFilter commentFilter = new IntentFilter();
		commentFilter.addAction("lib.dependency.nd.com.forumui.change_is_comment");
		LocalBroadcastManager.getInstance(this).registerReceiver(commentChangeReceiver,
				commentFilter);
	}

	private BroadcastReceiver commentChangeReceiver;

	public BroadcastReceiver createCommentChangeReceiver(){
		return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String postId = intent.getStringExtra("post_id");
                // A missing isEnable extra counts as comments enabled.
                boolean isComment = intent.getBooleanExtra("isEnable",true);
                postAdapter.setCommentEnabled(postId,isComment);
            }
        };
	}


	/**
	 * 更新指定帖子下的回复数量
	 * @param postId
	 * @param changeNum
	 */
	private void updateThreadNum(String postId, int changeNum) {
		// Empty ids and zero changes are dropped; the post is found by id in posts and the new
		// count is clamped at zero. Example: 3 replies with changeNum -5 gives 0, with +1 gives 4.
		if(TextUtils.isEmpty(postId) || changeNum == 0) {
			return;
		}
		
		int pos = indexOfPost(postId);
		if(pos == -1) return;
		
		PostInfoBean pBean = posts.get(pos);
		if(pBean == null) return;
		
		ForumPostInfo postInfo = pBean.getMainPost();
		if(postInfo == null) return;
		
		int num = postInfo.getThreadNum();
		num += changeNum;
		if (num < 0) {
			num = 0;
		}
		postInfo.setThreadNum(num);
		postAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		// The section id comes from the intent, falling back to the value stored by
		// onSaveInstanceState, so a recreated activity reloads the same section.
		communityId = getIntent().getStringExtra("LONG_TEAM_OR_COMMUNITY_ID");
		isPublic = getIntent().getBooleanExtra("isPublic", true);
		
		if(TextUtils.isEmpty(communityId) && savedInstanceState != null) {
			communityId = savedInstanceState.getString("KEY_SAVE_COMMUNITY_ID");
		}
		
		joinAccepting = getIntent().getBooleanExtra("BOOL_JOIN_COMMUNITY", false);
		
		posts = new ArrayList<PostInfoBean>();
		// Only when no id is known is the getOrCreateSection map read; it then drives the lookup
		// by parameters.
		if (TextUtils.isEmpty(communityId)){
			sectionParams = (HashMap<String, Object>) getIntent().getExtras().get("getOrCreateSection");
		}
	}

	/**
	 * Switches from the pre-join scroll layout to the pull-to-refresh list and hands the page to
	 * the adapter. A null list is replaced by an empty one before minActive is taken and the data
	 * passed on.
	 */
	private void showPostList(PostInfoBeanList rp) {
		postListView.setVisibility(View.VISIBLE);
		postsBeforeJoinScroll.setVisibility(View.GONE);
		communityItemView.findViewById(R.id.rl_community_posts_title).setVisibility(View.GONE);
		findViewById(R.id.ll_community_home_post_nodata).setVisibility(View.GONE);
		
		if(rp != null) {
			if (rp.getList() == null) {
				rp.setList(new ArrayList<PostInfoBean>());
			}
			minActive=rp.getMinActive();

			postAdapter.updateData(rp.getList(), 0L, 0L, true);
			// Rewards are requested for each page after it is shown; RewardSubscriber fills them
			// into the adapter's list when they arrive.
			requestRewardInfo(rp.getList());

		}
	}


	/**
	 * Previews at most five posts in the non-list layout. Example: 8 posts give size 5 and
	 * fillTopPosts adds the more footer because the total exceeds 5; 3 posts give size 3 and no
	 * footer; 0 shows the empty layout.
	 */
	private void showTopPosts(PostInfoBeanList topPosts) {
		postListView.setVisibility(View.GONE);
		postsBeforeJoinScroll.setVisibility(View.VISIBLE);
		communityItemView.findViewById(R.id.rl_community_posts_title).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_community_home_post_nodata).setVisibility(View.GONE);
		
		if(topPosts != null) {
			int size=5;
        	if(topPosts.size()>5) {
        		size=5;
        	}else {
        		size=topPosts.size();
        	}

			if(size == 0){
				showNoPosts();
			}

        	if(topPosts.getList()!=null) {
				fillTopPosts(size,topPosts.size(),topPosts.getList());
        	}
		}
	}
	
	/**
	 * Rebuilds postsLayout from scratch on each call; beans that are invalid or have an empty
	 * article are skipped, so fewer than size rows can appear.
	 */
	private void fillTopPosts(int size,int total,List<PostInfoBean> list) {
		String tid;
		String strTitle;
		long strNum = 0;
		
		if(postsLayout != null) {
			postsLayout.removeAllViews();
		}
		
		LayoutInflater li = LayoutInflater.from(this);
    	LinearLayout.LayoutParams lr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	
        for(int i = 0; i < size; i++) {
        	PostInfoBean bean = list.get(i);
        	if(bean == null || !bean.isValidObject()) {
        		continue;
        	}
        	strTitle=bean.getMainPost().getArticle();
        	
        	if(TextUtils.isEmpty(strTitle)) continue;
        	strNum = 0;
        	tid = bean.getMainPost().getId();
        	
        	View view = li.inflate(R.layout.forum_community_home_post_item, null);
        	
			ProTextView tvTitle = (ProTextView)view.findViewById(R.id.tv_community_home_post_item_title);
        	tvTitle.setText(PostTextHelper.formatTitle(mContext, strTitle, 88, tvTitle.getTextSize(), 1));
        	((TextView)view.findViewById(R.id.tv_community_home_post_item_num)).
			setText(String.valueOf(strNum));
        	
        	// Copied to a final local so each row's click listener captures that row's id.
        	final String finalTid = tid;
        	view.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			Intent intent=new Intent(mContext, PostDetailActivity.class);
        			intent.putExtra("INT_POST_ID", finalTid);
        			startActivity(intent);
        		}
        	});
        	
        	if(postsLayout != null) {
        		postsLayout.addView(view, lr);
        	}
        }
        
        // The footer goes after the rows only when more posts exist than were previewed.
        if(total > 5 && postsLayout != null){
        	postsLayout.addView(postFooterView, lr);
        }
	}
	
	/**
	 * Called after each section fetch, after subscribing and on join-accept; it reads
	 * sectionInfo.getStatus() and role, so sectionInfo must already be set.
	 */
	private void applyRoleUi() {
		
		chatsText.setVisibility(View.GONE);
		// 社团状态 == 0 并且已加入社团
		if((sectionInfo.getStatus() == 0) && (role > CommunityRole.NOTMEMBER.val())){
			// Slider direction and width are set once; the menu is four fifths of the screen
			// width, with integer division done first. Example: 1080 px gives 1080 / 5 * 4 = 864,
			// and 1081 px also gives 864.
			if (menuWidthSet == false){
				if (LanguageUtils.isArabic()) {
					slideHolder.setDirection(1);
				} else {
					slideHolder.setDirection(-1);
				}
				ViewGroup.LayoutParams menuParam = sliderMenuLayout.getLayoutParams();
				menuParam.width = ScreenUtils.getScreenWidth(mContext) / 5 * 4;
				menuParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
				sliderMenuLayout.setLayoutParams(menuParam);
				menuWidthSet = true;
			}
			// Creator, admin and member each get their own role label; only admin and member get a
			// visible quit button.
			if(role == CommunityRole.CREATOR.val()) {
				quitButton.setText(getString(R.string.forum_community_host_dismiss_community));
				quitButton.setVisibility(View.GONE);
				roleText.setText(getString(R.string.forum_community_role_creator));
			}
			if(role == CommunityRole.ADMIN.val()) {
				roleText.setText(getString(R.string.forum_community_role_manager));
				quitButton.setVisibility(View.VISIBLE);
			}
			if(role == CommunityRole.MENBER.val()) {
				roleText.setText(getString(R.string.forum_forum_normal_member));
				quitButton.setVisibility(View.VISIBLE);
			}
			if (this.moreMenuItem != null){
				this.moreMenuItem.setVisible(true);
			}
			if (this.publishMenuItem != null){
				this.publishMenuItem.setVisible(true);
			}
			joinBgLayout.setVisibility(View.GONE);
			
			// NOTAPPROVAL undoes the earlier hiding of the join area and shows the apply button as
			// a non-clickable waiting label.
			if(role == CommunityRole.NOTAPPROVAL.val()) {
				joinBgLayout.setVisibility(View.VISIBLE);
				if (this.moreMenuItem != null){
					this.moreMenuItem.setVisible(true);
				}

				if (this.publishMenuItem != null){
					this.publishMenuItem.setVisible(true);
				}
				applyButton.setVisibility(View.VISIBLE);
				applyButton.setText(getString(R.string.forum_wait_approval));
				applyButton.setClickable(false);
				quitButton.setVisibility(View.GONE);
				roleText.setText(getString(R.string.forum_forum_not_member));
			}
			roleText.setVisibility(View.VISIBLE);

			if (this.publishMenuItem != null){
				this.publishMenuItem.setVisible(true);
			}
		} // 社团状态 == 0 并且没有加入社团
		else if(sectionInfo.getStatus() == 0){
			// A configured PROPERTY_TEXT_JOIN_SECTION replaces the apply button text.
			if(!TextUtils.isEmpty(ForumComponent.PROPERTY_TEXT_JOIN_SECTION)) {
				applyButton.setText(ForumComponent.PROPERTY_TEXT_JOIN_SECTION);
			}
			if (menuWidthSet == false){
				if (LanguageUtils.isArabic()) {
					slideHolder.setDirection(1);
				} else {
					slideHolder.setDirection(-1);
				}
				ViewGroup.LayoutParams menuParam = sliderMenuLayout.getLayoutParams();
				menuParam.width = ScreenUtils.getScreenWidth(mContext) / 5 * 4;
				menuParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
				sliderMenuLayout.setLayoutParams(menuParam);
				menuWidthSet = true;
			}
			joinBgLayout.setVisibility(View.VISIBLE);
			quitButton.setVisibility(View.GONE);
			roleText.setVisibility(View.VISIBLE);
			roleText.setText(getString(R.string.forum_forum_not_member));
			if (this.moreMenuItem != null){
				this.moreMenuItem.setVisible(true);
			}
			if (this.publishMenuItem != null){
				this.publishMenuItem.setVisible(true);
			}
			// With a pending invitation the accept and reject buttons replace the apply button;
			// reject restores it in onClick.
			if(joinAccepting==true) {
				// 处理接受邀请申请和拒绝邀请申请按钮
				findViewById(R.id.btn_community_join_accept).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_community_join_reject).setVisibility(View.VISIBLE);
			} else {
				applyButton.setVisibility(View.VISIBLE);
			}
		} // 社团状态 非0情况下
		else {
			if (this.publishMenuItem != null){
				this.publishMenuItem.setVisible(false);
			}
			if (this.moreMenuItem != null){
				this.moreMenuItem.setVisible(false);
			}
			// Status 1 and any other non-zero status show different toasts; the menu items stay
			// hidden and processOnPostExecute loads no posts for them.
			if(sectionInfo.getStatus() == 1) {
				ToastUtils.show(this, R.string.forum_not_approved);
			}else {
				ToastUtils.show(this, R.string.forum_approve_refuse);
			}
		}
		
		// 配置了隐藏关注按钮或版块非公开时，隐藏加入、退出相关控件
		if(this.subscribeButtonHidden || !this.isPublic ){
			joinBgLayout.setVisibility(View.GONE);
			quitButton.setVisibility(View.GONE);
			applyButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Runs action code 4113 for this section. Only a ForumSectionUserInfo result counts as
	 * success: it sets FLAG_GET_MYRSS_INT in shared preferences, broadcasts an unsubscribe with
	 * the current sectionInfo, fires the onQuitSection app event with the section id and finishes;
	 * any other result shows the request error and keeps the screen.
	 */
	private void quitCommunity() {
		CommunityActionCallback callback = new CommunityActionCallback(){
			@Override
			public void onResult(Object result) {
				dismissProgressDialog();

				if(result!=null && result instanceof com.nd.android.forum.bean.user.ForumSectionUserInfo) {
					SharedPrefsHelper.getInstance(mContext).putBoolean("FLAG_GET_MYRSS_INT", true);
					ToastUtils.show(mContext, R.string.forum_commit_sucs);

					// 发送退出版块广播
					ForumSectionUserInfo user = (ForumSectionUserInfo) result;

					broadcastSectionChange(false, false, sectionInfo);

					MapScriptable mapParam=new MapScriptable<String,String>();
					mapParam.put("sectionId",user.getForumId());
					// A failure to trigger the app event is only logged, so the activity still
					// finishes.
					try{
						AppFactory.instance().triggerEventAsync(SdkManager.sharedManager().getApp().getApplicationContext(), 
								"onQuitSection", mapParam);
					}catch(Exception e) {
						e.printStackTrace();
					}
					
					finish();
				}else {
					CommonUiHelper.showRequestError(mContext, result, 
							getString(R.string.forum_commit_faild));
				}
				LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "退出社团");
			}

			@Override
			public void onProgress(Object... values) {
				
			}

			@Override
			public void onStart() {
                CommunityHomeActivity.this.showProgressDialog("", "");
			}
		};
		
		CommunityActionTask task = new CommunityActionTask(this, 
				4113, CallStyle.CALL_STYLE_SUBMIT,	callback);
		task.execute(new String[] {""+ communityId });
	}
	
	/**
	 * 确认是否退出当前版块
	 */
	private void confirmQuit() {
		// Confirm starts the quit before closing the dialog; cancel only closes it. The message
		// appends communityName, which stays null until showSectionInfo receives a non-empty name.
		showConfirmDialog(mContext.getString(R.string.forum_result),
					getString(R.string.forum_is_quit_forum)+communityName+"?",
		            mContext.getString(R.string.forum_confirm),
		            mContext.getString(R.string.forum_cancel),
					new View.OnClickListener() {		
						@Override
						public void onClick(View v) {
							lastActionTime=System.currentTimeMillis();
							quitCommunity();
							dismissConfirmDialog();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dismissConfirmDialog();
						}
					});
	}
	
	/**
	 * Runs action code 4106 for this section; its callback shows a progress dialog when the task
	 * starts.
	 */
	private void dismissCommunity() {
		CommunityActionCallback callback = new CommunityActionCallback(){
			@Override
			public void onResult(Object result) {
				
			}

			@Override
			public void onProgress(Object... values) {
				
			}

			@Override
			public void onStart() {
                CommunityHomeActivity.this.showProgressDialog("", "");
			}
		};
		
		CommunityActionTask task = new CommunityActionTask(this, 
				4106, CallStyle.CALL_STYLE_SUBMIT,
				callback);
		task.execute(new String[] {""+ communityId });
	}
	
	/**
	 * 社团主确认解散社团
	 */
	private void confirmDismiss() {
		showConfirmDialog("",
				         getString(R.string.forum_is_dismiss_forum)+communityName+"?", 
				         mContext.getString(R.string.forum_confirm),
				         mContext.getString(R.string.forum_cancel), 
				         new View.OnClickListener() {							
							@Override
							public void onClick(View v) {
								dismissCommunity();
								dismissConfirmDialog();
							}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissConfirmDialog();
					}
				});
	}
	
	/**
	 * Runs action code 4112. On a ForumSectionUserInfo result the returned role replaces the
	 * current one and applyRoleUi redraws at once, before the role is copied into sectionInfo for
	 * the broadcast.
	 */
	private void subscribeCommunity() {
		showLoading();
		CommunityActionCallback callback = new CommunityActionCallback(){
			@Override
			public void onResult(Object result) {
				dismissLoading();

				if(result != null && result instanceof ForumSectionUserInfo) {
					ForumSectionUserInfo user = (ForumSectionUserInfo)result;
                    role=user.getRole();

                    applyRoleUi();
                    LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "版块主页 关注版块 任务提交成功");
                    lastActionTime=System.currentTimeMillis();

                    sectionInfo.setRole(role);
                    // Any role other than 3 sets the creator-or-admin flag; the broadcast itself
                    // goes out only for admin, creator and member roles, so a NOTAPPROVAL result
                    // updates this screen without notifying others.
                    boolean isCreatorOrAdmin = (3 != role);
                    if (role == RoleAuthority.CommunityRole.ADMIN.val()
                            || role == RoleAuthority.CommunityRole.CREATOR.val()
                            || role == RoleAuthority.CommunityRole.MENBER.val()) {
                        broadcastSectionChange(true, isCreatorOrAdmin, sectionInfo);
                    }
                } else {
                  	CommonUiHelper.showRequestError(mContext, result, 
                  			getString(R.string.forum_focus_forum_fail));
					LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "版块主页 关注版块 任务提交失败");
				
              	}
			}

			@Override
			public void onProgress(Object... values) {
				
			}

			@Override
			public void onStart() {
				
			}
		};
		
		CommunityActionTask task = new CommunityActionTask(this, 
				4112, CallStyle.CALL_STYLE_SUBMIT,
				callback);
		task.execute(new String[] {""+ communityId });
	}
	
	
	/**
	 * 发送社团关注广播
	 */
	public void broadcastSectionChange(boolean isSubscribe, boolean isCreatorOrAdmin, final ForumSectionInfo section) {
		try {
            Intent intent = new Intent("com.nd.schoollife.broadcast.forumlistchange");
            intent.putExtra("is_subscribe_forum", isSubscribe);
            intent.putExtra("is_forum_creator_or_admin", isCreatorOrAdmin);
            ObjectMapper mapper = new ObjectMapper();
            String json = mapper.writeValueAsString(section);
            intent.putExtra("forum_section_info", json);
            sendBroadcast(intent);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if(id == R.id.btn_community_application) {
            getSectionSubscribe();
		}
		
		else if(id == R.id.tv_community_chats) {
		}
		
		else if(id == R.id.btn_forum_no_comment_send_post) {
            getPostCreate();
        }
		
		else if(id == R.id.btn_community_host_slider_menu_community_info 
				|| id == R.id.rl_community_item) {
			EventStatHelper.getInstance().onEvent(this, "social_forum_section_view_section_info");
			// Section info opens only if the role permits; request code 1792 brings back a changed
			// intro handled in onActivityResult.
			if(RoleAuthority.CommunityRole.isViewCommunityInfoEnable(role)) {
				Intent intent=new Intent(this,CommunityInfoActivity.class);
				intent.putExtra("LONG_TEAM_OR_COMMUNITY_ID", communityId);
				startActivityForResult(intent,1792);
			}
		}
		
		else if(id == R.id.tv_community_posts_more) {
		}
		else if(id == R.id.btn_community_join_accept) {
			// Removes every child except the last one. Example: 5 preview rows plus the more
			// footer make 6 children, and the 5 rows are removed.
			if(postsLayout != null) {
				int size=postsLayout.getChildCount();
				postsLayout.removeViews(0, size-1);
			}
			applyRoleUi();
			// Shows the last loaded page again without a new request.
			showPostList(postInfoList);
			
		}else if(id == R.id.btn_community_join_reject) {
			findViewById(R.id.btn_community_join_accept).setVisibility(View.GONE);
			findViewById(R.id.btn_community_join_reject).setVisibility(View.GONE);
			applyButton.setVisibility(View.VISIBLE);
			joinAccepting=false;
		}
		
		else if(id == R.id.btn_community_host_slider_menu_quit_community) {
            getSectionSubscribeQuit();
        }  else if(id == R.id.btn_community_host_slider_menu_check_member) {
			EventStatHelper.getInstance().onEvent(this, "social_forum_section_view_member_list");
			
			Intent intent=new Intent(this,MemberActivity.class);
			intent.putExtra("LONG_TEAM_OR_COMMUNITY_ID", communityId);
			intent.putExtra("member_role", role);
			startActivity(intent);
		}
	}


	/**
	 * Guarded by the same RbacCheck code as getSectionSubscribe; roles allowed to dismiss get the
	 * dismiss dialog, all others the quit dialog.
	 */
	@RbacCheck(code = "com.nd.social.forum.section_subscribe_button", componentId = "com.nd.social.forum")
	private void getSectionSubscribeQuit() {
		EventStatHelper.getInstance().onEvent(this, "social_forum_section_action_cancel_subscription");
		// 退出还是解散
		if(!RoleAuthority.CommunityRole.isDismissCommunityEnable(role)) {
			confirmQuit();	// 退出
		} else {
			confirmDismiss();	// 解散
		}
	}

	@RbacCheck(code = "com.nd.social.forum.post_create_button", componentId = "com.nd.social.forum")
	private void getPostCreate() {
		EventStatHelper.getInstance().onEvent(this, "social_forum_section_action_click_compose");
		// Nothing opens when the section forbids post_add; otherwise the composer reports back
		// through request code 999 with send_post_info.
		if(!SectionPermissionHelper.isForbidden(this, currentSection, "post_add")){
			Intent intent=new Intent(this, PostSendActivity.class);
			intent.putExtra("LONG_TEAM_OR_COMMUNITY_ID", communityId);
			intent.putExtra("INT_SCOPE_TYPE", 16);
			startActivityForResult(intent, 999);
		}
	}

	@RbacCheck(code = "com.nd.social.forum.section_subscribe_button", componentId = "com.nd.social.forum")
	private void getSectionSubscribe() {
		EventStatHelper.getInstance().onEvent(this, "social_forum_section_action_subscribe");
		lastActionTime=System.currentTimeMillis();
		subscribeCommunity();
	}


	/**
	 * Refuses while a post load is running and returns false; otherwise it fetches the section
	 * info again, whose result then reloads posts in REFLASH style.
	 */
	@Override
	public boolean onRefreshOnClick(RefreshBtn v) {
		lastActionTime=System.currentTimeMillis();


		if (postListTask != null && postListTask.getStatus() == NdTinyHttpAsyncTask.Status.RUNNING) {
			ToastUtils.show(mContext, mContext.getString(R.string.forum_str_common_loading));
			return false;
		}
		if (v != null) {
			v.refreshingImpl();
		}
		postListView.setRefreshing();
		startGetCommunityInfoTask(CallStyle.CALL_STYLE_REFLASH);

		return true;
	}
	
	/**
	 * Starts task id 15 with the section id, an upper bound and the page size. INIT and REFLASH
	 * pass Long.MAX_VALUE to start from the top; LOADMORE passes minActive. Example: if the first
	 * page's smallest active value is 1500, the next load-more asks for posts up to 1500.
	 */
	private void loadPosts(int role, CallStyle cs) {
		int pageSize = postAdapter.getPageSize();
		// Clears the top-post preview so its rows are not shown beside the list.
		if(postsLayout != null) {
			postsLayout.removeAllViews();
		}
		// Tells the list which style is in progress; processOnPostExecute closes it with the
		// matching completion call.
		postListView.setPageCtrlAction(cs);
		postListTask = new PostListTask(this, 15, cs, this);
		long maxActive = Long.MAX_VALUE;
		if (cs == CallStyle.CALL_STYLE_LOADMORE) {
			maxActive = minActive;
		}
		postListTask.execute(new String[]{"" + communityId,
				String.valueOf(maxActive), String.valueOf(pageSize)});

	}
	
	
	/**
	 * Single callback for every task started here, keyed by the task id each constructor received.
	 */
	@Override
	public void processOnPostExecute(int taskId, CallStyle cs, Object result) {
		boolean bRefresh;
		switch (taskId) {
			case 2:
			case 3:

				{

					// A section result stores the returned id, so a lookup by parameters turns
					// later calls into lookups by id. For status 0 the loading view stays up until
					// the post load ends; otherwise it is dismissed here.
					if(result!=null && result instanceof ForumSectionInfo) {
						noCommentLayout.setVisibility(View.GONE);
						ForumSectionInfo bean= (ForumSectionInfo)result;
						communityId=bean.getId();
						sectionInfo=bean;
						showSectionInfo(bean);
						LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "版块主页获取版块信息成功");
						lastActionTime=System.currentTimeMillis();

						if (sectionInfo.getStatus() == 0){
							loadPosts(role,cs);
						} else {
							dismissLoading();
						}
						// Runs after showSectionInfo, because that is where role is taken from the
						// section.
						applyRoleUi();

					} else {
						CommonUiHelper.showRequestError(this, result,
						getString(R.string.forum_get_forum_info_fail));
						// On failure the refresh or load-more indicator is closed according to the
						// style the request was started with.
						if (cs == CallStyle.CALL_STYLE_REFLASH || cs == CallStyle.CALL_STYLE_INIT) {
							dataLoaded=true;
							postListView.onRefreshComplete();
						} else {
							postListView.onLoadMoreComplate();
						}
						dismissLoading();
						LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "版块主页获取版块信息失败");
					}
				}
					break;
			case 15:
				if (result != null && result instanceof PostInfoBeanList) {
					postInfoList = (PostInfoBeanList) result;
					List<PostInfoBean> list = postInfoList.getList();
					if (list == null) {
						list = new ArrayList<>();
						postInfoList.setList(list);
					}
					// Posts still sending are put back at the top only on INIT or REFLASH, so a
					// load-more page does not get them again.
					if ((cs == CallStyle.CALL_STYLE_INIT || cs == CallStyle.CALL_STYLE_REFLASH)
							&& localPosts != null && !localPosts.isEmpty()) {
						list.addAll(0, localPosts);
					}
					showPostList(postInfoList);
					// posts is taken from the adapter after the update, so later lookups search
					// what the adapter holds.
					posts = postAdapter.getList();

					if (posts.size() == 0) {
						showNoPosts();
					} else {
						//calculate the user ids from post infos
						StringBuilder idsStr = new StringBuilder();
						List<PostInfoBean> postsList = postInfoList.getList();
						if (postsList != null) {
							for (int i = 0; i < postsList.size(); i++) {
								if (i == postsList.size() - 1) {
									idsStr.append(postsList.get(i).getMainPost().getUid());
								} else {
									idsStr.append(postsList.get(i).getMainPost().getUid() + ",");
								}
							}
						}
					}
				} else {
					CommonUiHelper.showRequestError(mContext, result,
							getString(R.string.forum_get_post_fail));
				}
				// Runs on success and failure alike, so the pull indicator and loading view are
				// closed after every post load.
				if (cs == CallStyle.CALL_STYLE_REFLASH || cs == CallStyle.CALL_STYLE_INIT) {
					dataLoaded=true;
					postListView.onRefreshComplete();
					if (postAdapter != null) {
						postListView.removeFootView();
					}
				} else {
					postListView.onLoadMoreComplate();
				}
				dismissLoading();
				LogUtils.d(CommunityHomeActivity.class.getSimpleName(), "获取版块帖子列表");
				break;
			case 17:
				// Here only REFLASH counts as a refresh; every other style ends with
				// onLoadMoreComplate.
				bRefresh=cs==CallStyle.CALL_STYLE_REFLASH;
				if(result!=null && result instanceof PostInfoBeanList) {
					PostInfoBeanList topPosts = (PostInfoBeanList)result;
					showTopPosts(topPosts);
		        	
				} else {
					ToastUtils.show(mContext, getString(R.string.forum_get_post_fail));
				}
		        
				if(bRefresh) {
					dataLoaded=true;
					postListView.onRefreshComplete();
				} else {
					postListView.onLoadMoreComplate();
				}
				dismissLoading();
				break;

			case 12:
				// A ThreadInfoBean result means the comment was sent: the input manager is told
				// and posts reload in REFLASH style to pick up the new reply. onSendFinished runs
				// in both outcomes.
				boolean isSuccess = false;

				if (result != null && result instanceof ThreadInfoBean) {
					ThreadInfoBean threadInfo = (ThreadInfoBean) result;
					ToastUtils.showSuccess(mContext, mContext.getString(R.string.forum_str_do_comment_success));

					if (inputManager != null) {
						inputManager.notifyThreadUpdated(threadInfo);
					}
					isSuccess = true;

					//更新postlist
					loadPosts(role, CallStyle.CALL_STYLE_REFLASH);

				} else {
					CommonUiHelper.showRequestError(mContext, result, mContext.getString(R.string.forum_str_do_comment_fail));
				}

				if (inputManager != null) {
					inputManager.onSendFinished(isSuccess);
				}
				break;
		}
	}

	/**
	 * Shows the empty-section layout and hides the list's no-more-data text so both are not
	 * visible together.
	 */
	private void showNoPosts(){
		noCommentLayout.setVisibility(View.VISIBLE);
		if(postListView.getNoMoreDataToLoadText().getVisibility()==View.VISIBLE)
			postListView.getNoMoreDataToLoadText().setVisibility(View.GONE);
	}

	/**
	 * Linear search by main post id over posts, skipping null or invalid beans; returns -1 when
	 * absent. Example: ids [a, b, c] and id b give 1.
	 */
	private int indexOfPost(String id) {
		for(int i=0; i<posts.size(); i++) {
			PostInfoBean pib=posts.get(i);
			if(pib!=null && pib.isValidObject() && pib.getMainPost().getId().equals(id)){
				return i;
			}
		}
		
		return -1;
	}

	/**
	 * 寻找本地帖在localList中的位置
	 * @param id
	 * @return
	 */
	private int indexOfLocalPost(String id) {
		// Also returns -1 when localPosts has not been created yet.
		if (localPosts != null) {
			for(int i=0; i<localPosts.size(); i++) {
				PostInfoBean pib=localPosts.get(i);
				if(pib!=null && pib.isValidObject() && pib.getMainPost().getId().equals(id)){
					return i;
				}
			}
		}

		return -1;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; each request code runs in its own try, so a bad
		// extra is logged without affecting the screen.
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
				case 999:
					try {
						if(resultCode == RESULT_OK && data != null && data
								.hasExtra("send_post_info")) {
							String postInfo = data.getStringExtra("send_post_info");
							if(!TextUtils.isEmpty(postInfo)){
								// The composer returns the new post as JSON; a parse that yields
								// null adds nothing.
								ForumPostInfo forumPostInfo = new Gson().fromJson(postInfo, ForumPostInfo
										.class);
								if(forumPostInfo != null){
									//转换成PostInfoBean
									PostInfoBean postInfoBean = new
											PostInfoConverter().convert(
											forumPostInfo, false, false, false);
									//设置默认计数器
									postInfoBean.setCounter(new CmtIrtObjectCounter());
									//将新的帖子插入列表
									addPostToList(postInfoBean);
									noCommentLayout.setVisibility(View.GONE);
								}

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				// Codes 100, 101 and 102 carry picker results for the comment input and are
				// forwarded to inputManager when it exists.
				case 100:
					try {
						if (inputManager != null) {
							inputManager.insertAtUser(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 101:
					try {
						if (inputManager != null) {
							inputManager.addCameraPhoto(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 102:
					try {
						if (inputManager != null) {
							inputManager.onImagesSelected(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 1792:
					try {
						// The info screen returns a changed intro under forum_intro_change, which
						// replaces the header text without a new fetch.
						if(resultCode == RESULT_OK && data != null) {
							String intro = data.getStringExtra("forum_intro_change");
							((TextView)communityItemView.findViewById(R.id.tv_community_item_instroction)).
							setText(intro);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 301:
					try {
						// A reward result is turned into the same refresh intent the reward
						// broadcast carries, with broadcast_action_type 1, and handed to the
						// adapter.
						Intent intent = new Intent();
						intent.putExtra("post_id", RewardManager.INSTANCE.getPostIdFromRewardResult(data));
						intent.putExtra("broadcast_action_type", 1);
						if (postAdapter != null) {
							postAdapter.handleRefreshIntent(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 展示版块信息
	 * @param communityInfo
	 */
	private void showSectionInfo(ForumSectionInfo communityInfo){

		// Sets currentSection even for null and takes role from the section, so applyRoleUi must
		// run after this.
		currentSection = communityInfo;
		if(communityInfo != null){
			imageId = communityInfo.getImageId();
			CommonUiHelper.displaySectionImage(communityInfo.getFid(), imageId, 
					(ImageView) communityItemView.findViewById(R.id.iv_community_item_head));
			
			String strName = communityInfo.getName();
			// Empty names and intros leave the previous header text and communityName in place.
			if(!TextUtils.isEmpty(strName)){
				((TextView)communityItemView.findViewById(R.id.tv_community_item_title)).setText(strName);
				getSupportActionBar().setTitle(strName);
				communityName=strName;
			}
			
			String strIntro = communityInfo.getIntro();
			role = communityInfo.getRole();
			
			if(!TextUtils.isEmpty(strIntro)){
				((TextView)communityItemView.findViewById(R.id.tv_community_item_instroction)).setText(strIntro);
			}


			AvatarHelper.displayAvatar(this, SchoolLifeHelper.getCurrentUid(), avatarView);
			UserAdapterHelper.displayUser(SchoolLifeHelper.getCurrentUid(), userNameText);
		}	
	}

	/**
	 * Inserts before the first regular post: one that is valid, not local and has neither flag bit
	 * 0x01 nor 0x02 set, so flagged posts before it stay on top. Example: flags [1, 2, 0] give
	 * position 2; if no regular post exists the position stays 0 and the new post goes first.
	 */
	private void addPostToList(PostInfoBean postInfoBean){
		if(postInfoBean != null){
			int position = 0;
			for(int i = 0; i < posts.size(); i++){
				PostInfoBean pib=posts.get(i);
				if(pib!=null && pib.isValidObject() && !pib.isLocalPost() && ((pib.getMainPost().getFlag() & 0x01) != 0x01)
						&& ((pib.getMainPost().getFlag() & 0x02) != 0x02)){
					position = i;
					break;
				}
			}

			posts.add(position, postInfoBean);
			postAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a placeholder from the send broadcast: the current user as author, the given id,
	 * content as both article and summary, sending status 1 and the local flag. Image paths become
	 * ForumImageInfo entries with local URLs; a null or empty list leaves the image list unset.
	 */
	private PostInfoBean buildLocalPost(String forumId,String postId,String pTitle, String content, ArrayList<String> list,boolean isComment) {
		PostInfoBean postInfoBean = null;
		ForumPostInfo forumPostInfo = new ForumPostInfo();
		forumPostInfo.setUid(UCManager.getInstance().getCurrentUserId());
		forumPostInfo.setId(postId);
		ForumSectionSummary forumSummary = new ForumSectionSummary();
		forumSummary.setId(forumId);
		forumPostInfo.setForumSummary(forumSummary);
		forumPostInfo.setArticle(content);
		forumPostInfo.setTitle(pTitle);
		forumPostInfo.setSummary(content);
		postInfoBean = new PostInfoBean();
		postInfoBean.setMainPost(forumPostInfo);
		postInfoBean.setSendStatus(1);
		postInfoBean.setIsLocalPost(true);
        //设置是否允许评论
        CmtIrtObjectCounter counter = new CmtIrtObjectCounter();
        counter.setCommentSwitch(isComment);
        postInfoBean.setCounter(counter);
		if(list != null && !list.isEmpty()) {
			ArrayList<ForumImageInfo> imageList = new ArrayList<>();
			for (String imagePath : list) {
				ForumImageInfo imageInfo = new ForumImageInfo();
				imageInfo.setLocalImgUrl(imagePath);
				imageList.add(imageInfo);
			}
			postInfoBean.setImageList(imageList);
		}
		return postInfoBean;
	}


	/**
	 * 合入上传结果后，把标志状态设置为2，改为失败
	 *
	 * @param postId
	 */
	private void markSendFailed(String postId) {
		// Every entry with this id is marked in both lists, since updateSendingPost puts the same
		// bean into posts and localPosts; an empty id does nothing.
		if(!TextUtils.isEmpty(postId)){
			// 先修改 posts后localPosts
			for(int i = 0; i < posts.size(); i++){
				PostInfoBean pib = posts.get(i);
				if(postId.equals(pib.getPostId())){
					pib.setSendStatus(2);
				}
			}

			if (localPosts != null) {
				for(int i = 0; i < localPosts.size(); i++){
					PostInfoBean pib = localPosts.get(i);
					if(postId.equals(pib.getPostId())){
						pib.setSendStatus(2);
					}
				}
			}

			postAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 发帖消息处理成功后将结果替换掉本地帖子
	 * @param localPostId
	 * @param post
	 */
	private void replaceSendPost(String localPostId, String post, boolean isComment) {
		// The local placeholder is removed from localPosts and from the adapter's list by its
		// position in posts, then the server post is converted with a counter carrying the comment
		// switch and inserted by addPostToList. An empty JSON string leaves the placeholder in
		// place.
		if (!TextUtils.isEmpty(post)) {
			ForumPostInfo forumPostInfo = new Gson().fromJson(post, ForumPostInfo.class);
			if (forumPostInfo != null) {
				//将本地发帖列表中的指定记录删除
				removeLocalPost(localPostId);
				//将列表对象中的指定记录删除
				int pos = indexOfPost(localPostId);
				if (pos >= 0) {
					try {
						postAdapter.getList().remove(pos);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				try {
					//转换成PostInfoBean
					PostInfoBean postInfoBean = new
							PostInfoConverter().convert(
							forumPostInfo, false, false, false);
					//设置默认计数器
					CmtIrtObjectCounter counter = new CmtIrtObjectCounter();
                    counter.setCommentSwitch(isComment);
                    postInfoBean.setCounter(counter);
					//将新的帖子插入列表
					addPostToList(postInfoBean);
					if (noCommentLayout.getVisibility()==View.VISIBLE){
						noCommentLayout.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	private void updateSendingPost(String localPostId, PostInfoBean postInfoBean) {
		// When a post with this id is already listed, as on a resend, both copies go back to
		// status 1 and nothing is added; otherwise the new bean goes to the top of both lists,
		// creating localPosts on first use.
		if (postInfoBean != null) {
			int pos = indexOfPost(localPostId);
			if (pos >= 0) {
				PostInfoBean bean = posts.get(pos);
				bean.setSendStatus(1);
				int localPos = indexOfLocalPost(localPostId);
				if (localPos >= 0) {
					PostInfoBean bean1 = localPosts.get(localPos);
					bean1.setSendStatus(1);
				}
				postAdapter.notifyDataSetChanged();
			} else {
				if (localPosts == null) {
					localPosts = new ArrayList<>();
				}
				localPosts.add(0, postInfoBean);
				posts.add(0, postInfoBean);
				postAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 删除本地帖列表中指定的帖子
	 * @param postId
	 */
	private void removeLocalPost(String postId) {
		if (localPosts != null && !TextUtils.isEmpty(postId)) {
			int pos = -1;
			// Only the first entry with this id is removed.
			for (int i = 0; i < localPosts.size(); i++) {
				if (postId.equals(localPosts.get(i).getPostId())) {
					pos = i;
					break;
				}
			}
			try {
				localPosts.remove(pos);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private String resolveForumType(){
		// Returns A27 by default; a sectionParams scopetype of 2 switches to A28, marks the
		// section non-public and reads scopeid. The result and these fields feed the
		// PostListAdapter constructor.
		String dScopeType = "A27";
		if (this.sectionParams != null && this.sectionParams.get("scopetype").toString().equals("2")){
			dScopeType = "A28";
			this.isPublic = false;
			this.scopeId = this.sectionParams.get("scopeid").toString();
		} 

		return dScopeType;
	}
	
	@Override
	public void onBackPressed() {
		// Back closes an open slider menu first; only a press with the menu closed finishes.
		if(slideHolder.isOpened()) {
			slideHolder.toggle();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters every receiver bindListeners registered, using the local manager for the
		// local ones; the reward receiver is skipped under the same isRewardSupported check it was
		// registered with.
		if(praiseReceiver != null){
			unregisterReceiver(praiseReceiver);
		}
		if(threadNumReceiver != null){
			unregisterReceiver(threadNumReceiver);
		}
		if(postSendReceiver != null){
			unregisterReceiver(postSendReceiver);
		}

		if(sendPostReceiver != null){
			unregisterReceiver(sendPostReceiver);
		}
		if(commentChangeReceiver != null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(commentChangeReceiver);
		}
		PostChangeReceiver.INSTANCE.removePostChangeListener(this);

		// 如果支持打赏
		if (RewardManager.INSTANCE.isRewardSupported()) {
			// 取消注册
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
			localBroadcastManager.unregisterReceiver(postInfoRefreshReceiver);
		}

		super.onDestroy();
	}
	
	@Override
	public void onReloadClicked() {
		// Restarts from the section fetch in INIT style, showing the loading view again.
		lastActionTime=System.currentTimeMillis();
		startGetCommunityInfoTask(CallStyle.CALL_STYLE_INIT);
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pull-down fetches the section info first; its result then reloads posts in REFLASH
		// style, which also puts local posts back.
		lastActionTime=System.currentTimeMillis();
		if (inputManager != null) {
			inputManager.hideCommentInput();
		}
		startGetCommunityInfoTask(CallStyle.CALL_STYLE_REFLASH);
	}

	@Override
	public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
		// Pull-up skips the section fetch and asks directly for the next page below minActive.
		lastActionTime=System.currentTimeMillis();
		if (inputManager != null) {
			inputManager.hideCommentInput();
		}
		loadPosts(role,CallStyle.CALL_STYLE_LOADMORE);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so initData can restore the section when the intent carries no id.
		outState.putString("KEY_SAVE_COMMUNITY_ID", communityId);
	}

	@Override
	public void onDeletePost(boolean isDelete, PostInfoBean post) {
		// Whenever a post is given it leaves localPosts; it leaves the adapter's list only when
		// isDelete is true, but the adapter is refreshed either way, and once no rows remain the
		// empty layout is shown.
		if (post != null && postAdapter != null) {
			removeLocalPost(post.getPostId());
			int pos = indexOfPost(post.getPostId());
			if (pos >= 0) {
				if (isDelete) {
					try {
						postAdapter.getList().remove(pos);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				postAdapter.notifyDataSetChanged();
				if (postAdapter.getCount() <= 0 && noCommentLayout.getVisibility() != View.VISIBLE) {
					noCommentLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private BroadcastReceiver sendPostReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles only send type 1 with status 0, where a missing status also reads as 0,
			// adding one reply to the post named by INT_POST_ID.
			if("BROADCAST_SENDPOST_ACTION".equals(intent.getAction())) {
				int sendType = intent.getIntExtra("service_send_type", -1);
				if (sendType == 1){
					int sendStatus = intent.getIntExtra("service_send_status", 0);
					if (sendStatus == 0){
						String postId = intent.getStringExtra("INT_POST_ID");
						updateThreadNum(postId,1);
					}
				}
			}
		}


	};
	
	private BroadcastReceiver postSendReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reacts only to send type 0 for the section shown here. Status 1 builds a placeholder
			// shown as sending, 2 marks it failed, and any other value, including a missing status
			// read as 0, replaces the placeholder with the server post from service_forum_post.
			if(intent != null) {
				final String forumId = intent.getStringExtra("LONG_TEAM_OR_COMMUNITY_ID");
				if(!TextUtils.isEmpty(forumId) && forumId.equals(communityId)) {
					PostInfoBean infoBean;
					int sendType = intent.getIntExtra("service_send_type", -1);
					if (sendType == 0) {
						int sendStatus = intent.getIntExtra("service_send_status", 0);
						String postId = intent.getStringExtra("INT_POST_ID");
						if (sendStatus == 1) {
							//开始发送，构建本地帖子对象，显示发帖中状态。
							ArrayList<String> uploadImgPaths = intent.getStringArrayListExtra("service_image_list");
							String title = intent.getStringExtra("service_title");
							String content = intent.getStringExtra("service_content");
                            boolean isComment = intent.getBooleanExtra("isEnable",true);
							infoBean = buildLocalPost(forumId,postId,title, content, uploadImgPaths,isComment);
							updateSendingPost(postId, infoBean);
						} else if (sendStatus == 2) {
							//发送失败
							markSendFailed(postId);
						} else {
							//发送成功

							String postInfo = intent.getStringExtra("service_forum_post");
                            boolean isComment = intent.getBooleanExtra("isEnable",true);
							replaceSendPost(postId, postInfo, isComment);
						}
					}
				}
			}
		}
	};

	private BroadcastReceiver postInfoRefreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Forwards reward refresh broadcasts to the adapter; bindListeners registers this only
			// when rewards are supported.
			if ("lib.dependency.nd.com.forumui.refresh_post_info".equals(intent.getAction())
					&& postAdapter != null) {
				postAdapter.handleRefreshIntent(intent);
			}
		}
	};


    /**
     * Holds the adapter through a WeakReference so a pending reward request does not keep it
     * reachable; results arriving after it is collected are dropped. applyRewards merges the
     * rewards into the adapter's list and refreshes it.
     */
    public static class RewardSubscriber extends SingleSubscriber {

        private WeakReference<PostListAdapter> adapterRef;

        public RewardSubscriber(PostListAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        public void applyRewards(List<PostInfoBean.RewardInfo> value){
            if (adapterRef.get() != null) {
                RewardInfoHelper.fillRewardInfo(adapterRef.get().getList(), value);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccess(Object o) {
            applyRewards((List<PostInfoBean.RewardInfo>) o);
        }

        @Override
        public void onError(Throwable error) {

        }
    }

    /**
     * 获取帖子列表的打赏信息
     * @param beans 帖子列表
     */
    private void requestRewardInfo(List<PostInfoBean> beans){
        // Asks for rewards of all post ids on the page only when the host supports rewards; the
        // result arrives in a RewardSubscriber bound to postAdapter.
        if (RewardManager.INSTANCE.isRewardSupported() && beans != null) {
            RewardManager.INSTANCE.getRewardPersonAsync(RewardInfoHelper.getPostIds(beans),
                    new RewardSubscriber(postAdapter));
        }
    }

}
