/*
 * Builds a bottom input panel for forum comments and replies: a LinearLayout that inflates its own
 * layout, is added to a caller-supplied container on the first showCommentInput call, and holds
 * text, @ tags, emotions and up to nine selected images. Only the three- and four-argument
 * constructors set the activity and find the child views; every other method needs those, so the
 * one- and two-argument constructors cannot be used on their own. showCommentInput picks the word
 * limits, hint and send listener for the requested type. A send tap passes network, length and
 * empty checks, then a censor check, and then reaches that listener. The host activity must route
 * picker, member and photo results back into insertAtUser, onImagesSelected or
 * onPhotoPickerResult, which rebuild the thumbnail strip. The sending flag, set by setSendingState
 * and cleared by resetSendState, blocks touches and show, hide and type switches while it is set.
 */
package com.nd.schoollife.ui.common.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.utils.CensorUtils;
import com.nd.android.forum.bean.section.ForumSectionInfo;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.android.sdp.im.common.emotion.library.IEmotionEventV2;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.forum.ForumComponent;
import com.nd.schoollife.bussiness.UserManager;
import com.nd.schoollife.bussiness.bean.BigImageInfo;
import com.nd.schoollife.bussiness.bean.ThreadInfoBean;
import com.nd.schoollife.common.utils.EventAnalytics;
import com.nd.schoollife.common.utils.NetworkUtils;
import com.nd.schoollife.common.utils.ui.SoftInputHelper;
import com.nd.schoollife.common.utils.ui.ToastHelper;
import com.nd.schoollife.ui.common.adapter.CommentIconAdapter;
import com.nd.schoollife.ui.common.base.callback.TaskCallback;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.utils.CommonUtils;
import com.nd.schoollife.ui.common.utils.EditTextUtils;
import com.nd.schoollife.ui.common.view.CustomCommentFilter;
import com.nd.schoollife.ui.community.activity.MemberActivity;
import com.nd.schoollife.ui.community.service.PostAndThreadSendService;
import com.nd.schoollife.ui.post.activity.ForumImageBrowserActivity;
import com.nd.schoollife.ui.post.callback.PanelUpdateCallBack;
import com.nd.schoollife.ui.post.task.PostTask;
import com.nd.schoollife.ui.square.listener.PositionListener;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.product.android.ui.dialog.CensorReplaceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import utils.ContentUtils;
import utils.wbAtUtils.WbAtView;

/**
 * Implements both listener interfaces itself, so one onClick and one onItemClick handle every
 * button and icon-grid cell wired in initViews.
 */
public class InputContentViewManager extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Receives the censored text with all newlines removed, together with the live
	 * selectedImagePaths list itself rather than a copy.
	 */
	public interface SendCommentListener {
		void onSend(String setContent, List<String> imgPaths);
	}

	/**
	 * showCommentInput asks canShow first and does nothing when it returns false; onShown fires
	 * after setup, and onHidden fires only when the container actually had children to hide.
	 */
	public interface OnCommentViewShowListener {
		boolean canShow();//false可以阻止设置相关视图

		void onShown();

		void onHidden();
	}

	/**
	 * The type decides the word limits in resetView and the send listener in showCommentInput.
	 * NEWS_COMMENT keeps the current icon data, hides the more button and installs no send
	 * listener, so the previous listener (or none) stays in place.
	 */
	public static enum COMMENT_TYPE {
		COMMENT,//回复帖子
		REPLY,//回复
		NEWS_COMMENT, //新闻评论
	}

	private final int maxTextLength = 50;
	private final String fileUriPrefix = "file://";
	private final String selectedImageKey = "SELECTED_IMG";
	private final String imagePathsKey = "imagePaths";
	/**
	 * Bundle keys read in the restoring constructor for the selected image list and the comment
	 * type name.
	 */
	private final String savePicTagKey = "SAVE_PIC_TAG";
	private final String saveTypeTagKey = "SAVE_TYPE_TAG";
	private LayoutInflater inflater;
	private Activity activity;
	private ViewGroup parentContainer;
	private View rootView;
	private View commentView;

	private TaskCallback callback;
	private PanelUpdateCallBack panelUpdateCallBack;
	private PositionListener positionListener;
	private ImageView moreButton;
	private TextView sendLengthText;
	private TextView picNumText;
	private ImageView smileyButton;
	private TextView sendButton;
	private ImageView picAddButton;
	private EmotionAppcompatEditText commentEditText;
	private GridView iconGrid;
	private EmotionView emotionView;

	private LinearLayout picSelectedLayout;
	private LinearLayout selectedPicContainer;
	/**
	 * Maps each selected image path to its thumbnail view in selectedPicContainer; refreshPicViews
	 * keeps its keys equal to selectedImagePaths.
	 */
	private HashMap<String, View> picViews;//精确控制图片显示
	private CommentTextWatcher commentTextWatcher;
	private SendCommentListener sendCommentListener;
	private OnCommentViewShowListener commentViewShowListener;
	private SoftInputHelper inputMethodHelper;
	/**
	 * Only the photo picker reads this limit; refreshPicViews and updatePicCountText use a literal
	 * 9, so all three must be kept in step.
	 */
	private int maxPicCount = 9;
	private ArrayList<String> selectedImagePaths;
	/**
	 * Set per type in resetView; a count above it blocks sending, and a count at or above it turns
	 * the counter red.
	 */
	private int maxWordCount;//最大字数
	/**
	 * When currentWordCount reaches this value, the watcher reveals the length label.
	 */
	private int warnWordCount;//警告用户字数
	/**
	 * Recomputed by updateWordCount on every text change, including programmatic setText calls.
	 */
	private int currentWordCount = 0;//当前用于显示的字数
	private COMMENT_TYPE commentType;
	/**
	 * True from setSendingState until resetSendState. While it is true, onInterceptTouchEvent
	 * swallows child touches, and showCommentInput, hideCommentInput, switchCommentType and
	 * showKeyboard return early.
	 */
	private boolean sending;
	//这里用于拍照 来获取照片路径地址
	private String photoPath;
	private CommentIconAdapter iconAdapter;
	private CustomCommentFilter commentFilter;
	private String forumId;
	private String forumCategory ;
	private long postUid;
	/**
	 * Stamped with the wall-clock time on every send tap, before any check runs, and exposed
	 * through getBeginTime.
	 */
	private long beginTime = 0L;

	public long getPostUid() {
		return postUid;
	}
	/**
	 * 设置 postId
	 * @param mPostId
	 */
	public void setPostUid(long mPostId){
		this.postUid = mPostId;
	}

	public void setForumId(String currentForumId){
		this.forumId = currentForumId;
	}

	public void setCurrentForumCategory(String forumCategory ){
		this.forumCategory = forumCategory;
	}

	public long getBeginTime() {
		return beginTime;
	}

	/**
	 * Returning the sending flag keeps every touch away from the children while a reply is in
	 * flight, so nothing can be edited or tapped.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return sending;
	}

	public String getCurrentForumCategory(){
		return forumCategory;
	}
	public PanelUpdateCallBack getPanelUpdateCallBack() {
		return panelUpdateCallBack;
	}

	public void setPanelUpdateCallBack(PanelUpdateCallBack panelUpdateCallBack) {
		this.panelUpdateCallBack = panelUpdateCallBack;
	}

	public void setPositionListener(PositionListener positionListener) {
		this.positionListener = positionListener;
	}

	public PositionListener getPositionListener() {
		return positionListener;
	}

	public InputContentViewManager(Context context) {
		super(context);
	}

	public InputContentViewManager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputContentViewManager(Activity activity, ViewGroup parentContainer,
			TaskCallback callback) {
		this(activity, parentContainer, callback, null);
	}

	/**
	 * The views must be found before initViews wires listeners to them. When state is restored,
	 * the image list and type are read back and the thumbnails are rebuilt; COMMENT_TYPE.valueOf
	 * throws if the saved type name is absent or unknown.
	 */
	public InputContentViewManager(Activity activity, ViewGroup parentContainer,
			TaskCallback callback, Bundle savedInstanceState) {
		this(activity);
		this.activity = activity;
		this.parentContainer = parentContainer;
		this.callback = callback;
		if (inflater == null) {
			inflater = LayoutInflater.from(this.activity);
		}
		// Inflating with this as the root attaches the layout to this view and returns it, so
		// rootView is the manager itself; showCommentInput later adds it to parentContainer.
		rootView = inflater.inflate(R.layout.forum_common_comment, this);
		picNumText = (TextView) rootView.findViewById(R.id.tv_post_pic_num);
		sendLengthText = (TextView) rootView.findViewById(R.id.tv_post_send_length);
		sendButton = (TextView) rootView.findViewById(R.id.btn_common_comment_send);
		moreButton = (ImageView) rootView.findViewById(R.id.iv_common_comment_more);
		smileyButton = (ImageView) rootView.findViewById(R.id.iv_common_comment_smiley);
		picAddButton = (ImageView) rootView.findViewById(R.id.iv_common_comment_pic_add);
		commentEditText = (EmotionAppcompatEditText) rootView
				.findViewById(R.id.set_common_comment_content);
		iconGrid = (GridView) rootView.findViewById(R.id.gv_common_comment_icons);
		emotionView = (EmotionView) rootView.findViewById(R.id.sv_common_comment_smiley);
		selectedPicContainer = (LinearLayout) rootView.findViewById(R.id.ll_common_comment_selected);
		picSelectedLayout = (LinearLayout) rootView.findViewById(R.id.ll_common_comment_pic_selected);
		commentTextWatcher = new CommentTextWatcher();
		inputMethodHelper = new SoftInputHelper(this.activity);
		initViews();
		if (savedInstanceState != null) {
			selectedImagePaths = savedInstanceState.getStringArrayList(savePicTagKey);
			commentType = COMMENT_TYPE.valueOf(savedInstanceState.getString(saveTypeTagKey));
			refreshPicViews();
		}
	}

	/**
	 * Reconfigures the panel for a type and wipes all input. COMMENT allows 5000 units and warns
	 * at 4900; REPLY and NEWS_COMMENT allow 140 and warn at 140 / 2 = 70. It then clears text and
	 * images and calls switchCommentType, which records the type, hides the keyboard, resets send
	 * state and closes every panel.
	 */
	private View resetView(COMMENT_TYPE type) {
		switch (type) {
			case COMMENT:
				iconAdapter.setData(InputContentIconsManager.INSTANCE.getIcon(activity,
						COMMENT_TYPE.COMMENT));
				iconAdapter.notifyDataSetChanged();
				maxWordCount = 5000;
				warnWordCount = maxWordCount - 100;
				setMoreButtonVisible(true);
				break;
			case REPLY:
				iconAdapter.setData(InputContentIconsManager.INSTANCE.getIcon(activity,
						COMMENT_TYPE.REPLY));
				iconAdapter.notifyDataSetChanged();
				maxWordCount = 140;
				warnWordCount = maxWordCount / 2;
				setMoreButtonVisible(true);
				break;
			case NEWS_COMMENT:
				maxWordCount = 140;
				warnWordCount = maxWordCount / 2;
				setMoreButtonVisible(false);
				break;
		}
		// Clearing the text fires the watcher, so the counter is redrawn against the new
		// maxWordCount straight away.
		commentEditText.setText(null);
		if (selectedImagePaths != null) {
			selectedImagePaths.clear();
		}
		if(null != picViews){
			// Each thumbnail is removed from the container first and the map is cleared
			// afterwards, so no view stays attached without an entry.
			List<String> existSet = new ArrayList<>();
			existSet.addAll(picViews.keySet());
			for (String strUrl : existSet) {
				selectedPicContainer.removeView(picViews.get(strUrl));		
			}
			picViews.clear();
		}
		// The count label is refreshed only if a list already exists; a null list leaves the label
		// untouched.
		if(selectedImagePaths != null){
			updatePicCountText(selectedImagePaths.size());
		}
		switchCommentType(type);
		return rootView;
	}

	/**
	 * Runs once, from the constructor. The adapter starts with the COMMENT icon set until
	 * resetView swaps it, and the comment filter is sized from the edit text's current text size.
	 */
	private void initViews() {
		sendButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		smileyButton.setOnClickListener(this);
		commentEditText.setOnClickListener(this);
		picAddButton.setOnClickListener(this);
		iconGrid.setOnItemClickListener(this);
		rootView.setOnClickListener(this);
		iconAdapter = new CommentIconAdapter(activity);
		iconAdapter.setData(InputContentIconsManager.INSTANCE.getIcon(activity, COMMENT_TYPE.COMMENT));
		iconGrid.setAdapter(iconAdapter);
		commentEditText.addTextChangedListener(commentTextWatcher);
		emotionView.init(6, new IEmotionEventV2() {
			@Override
			public void onEmotionSend(String fromUid, int group, int content, long faceDBId) {

			}
		}, commentEditText);
		commentFilter = new CustomCommentFilter(activity, commentEditText.getTextSize());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_common_comment_send) {
			// The cursor position is taken at tap time and handed to markCensorWords later, so the
			// cursor is restored to where it was when send was pressed.
			final int seclection = commentEditText.getSelectionEnd();
			beginTime = System.currentTimeMillis();
			// Checks run in order: network, then the length limit (only a count strictly above the
			// maximum fails), then the empty-text case.
			if (!NetworkUtils.isNetworkAvailable(activity)) {
				ToastHelper.showToast(activity, activity.getString(R.string.forum_network_error));
			} else if (currentWordCount > maxWordCount) {
				ToastHelper.showToast(
						activity,
						String.format(activity.getResources().getString(
								R.string.forum_post_content_max), maxWordCount));
			} else {
				String strArticle = commentEditText.getText().toString().trim();

				// Empty text with no images shows a toast and returns before the button is
				// disabled. Empty text with images is replaced by a fixed share-images string,
				// which skips the @ rewriting below.
				if (TextUtils.isEmpty(strArticle)) {//无文字
					if (this.selectedImagePaths == null || this.selectedImagePaths.isEmpty()) {
						ToastHelper.showToastRes(activity, R.string.forum_post_content_not_null);
						return;
					} else {//只有图片 没有文字
						strArticle = activity.getResources().getString(
								R.string.forum_just_share_images);
					}
				}else{
					strArticle = ContentUtils.replaceAllInputAt(strArticle);
				}
				final String finalStrArticle = strArticle;
				// The button stays disabled until a censor callback re-enables it. onForbidden,
				// onError and onReplaceable do so directly; onPass leaves that to the send
				// listener's own state reset.
				sendButton.setEnabled(false);
				String[] oriTexts = {strArticle};
				EmotionAppcompatEditText[] ets = {commentEditText};
				CensorUtils.checkCensor(getContext(), ets, oriTexts, "FORUM_COMMENT", true, new CensorUtils.CensorListener() {

					@Override
					public void onForbidden(List<List<int[]>> censorIndexArray) {
						applyCensorIndexes(censorIndexArray, seclection);
						ToastHelper.showToastRes(getContext(), R.string.forum_censor_toast);
						sendButton.setEnabled(true);
					}

					@Override
					public void onError() {
						ToastHelper.showToastRes(getContext(), R.string.forum_censor_toast);
						sendButton.setEnabled(true);
					}


					// Marks the flagged words, collects the @ tag ranges so the dialog can leave
					// them alone, and sends whatever edited text the dialog returns. That edited
					// text is sent instead of finalStrArticle.
					@Override
					public void onReplaceable(List<List<int[]>> censorIndexArray) {
						applyCensorIndexes(censorIndexArray, seclection);
						List<List<int[]>> atPicIndexArrayList = new ArrayList<List<int[]>>();
						atPicIndexArrayList.add(CensorUtils.getAtPicIndexes(commentEditText));
						CensorReplaceDialog replaceDialog = new CensorReplaceDialog(getContext(), censorIndexArray, atPicIndexArrayList,
								Arrays.asList(commentEditText.getText()));
						replaceDialog.show();
						replaceDialog.setOnReplaceListener(new CensorReplaceDialog.OnReplaceListener() {
							@Override
							public void onReplace(List<Editable> resultList) {
								// A null or empty result list sends nothing.
								if(null != resultList && resultList.size()>0)
								sendComment(resultList.get(0).toString());
							}
						});
					}

					@Override
					public void onPass() {
						sendComment(finalStrArticle);
						
					}
				});

			}
		} else if (id == R.id.iv_common_comment_more) {
			inputMethodHelper.hideSoftInput(commentEditText);
			toggleIconPanel();
		} else if (id == R.id.set_common_comment_content) {
			inputMethodHelper.requestInput(commentEditText);
			hideAllPanels();
		} else if (id == R.id.iv_common_comment_pic_add) {
			openPhotoPicker();
		} else if (id == R.id.iv_common_comment_smiley) {
			inputMethodHelper.hideSoftInput(commentEditText);
			showEmotionPanel();
		}
	}

	/**
	 * Marks only when at least one index list is present, and always re-enables the send button so
	 * the user can edit and retry.
	 */
	private void applyCensorIndexes(List<List<int[]>> censorIndexArray,int seclection){
		if (censorIndexArray != null && censorIndexArray.size() > 0) { //过滤
			CensorUtils.markCensorWords(censorIndexArray, commentEditText, seclection, 0);								
		}
		sendButton.setEnabled(true);
	}

	/**
	 * Without a registered listener nothing is sent. Every newline is stripped, so "a\nb" is
	 * delivered as "ab".
	 */
	private void sendComment(String result){
		if (sendCommentListener != null) {
			String resultConment = result.replaceAll("\n", "");
			sendCommentListener.onSend(resultConment, selectedImagePaths);
		}
	}

	/**
	 * Closes the emotion and picture panels before flipping the icon grid, so at most one of the
	 * three panels is visible afterwards.
	 */
	public void toggleIconPanel() {
		if (emotionView.getVisibility() == View.VISIBLE) {
			emotionView.setVisibility(View.GONE);
		}
		if (picSelectedLayout.getVisibility() == View.VISIBLE) {
			picSelectedLayout.setVisibility(View.GONE);
		}
		if (iconGrid.getVisibility() == View.GONE) {
			iconGrid.setVisibility(View.VISIBLE);
		} else {
			iconGrid.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike the two toggles, this only ever shows the picture strip and never hides it.
	 */
	public void showPicPanel() {
		if (picSelectedLayout.getVisibility() == View.GONE) {
			picSelectedLayout.setVisibility(View.VISIBLE);
		}
		if (iconGrid.getVisibility() == View.VISIBLE) {
			iconGrid.setVisibility(View.GONE);
		}
		if (emotionView.getVisibility() == View.VISIBLE) {
			emotionView.setVisibility(View.GONE);
		}
	}

	public void toggleEmotionPanel() {
		if (iconGrid.getVisibility() == View.VISIBLE) {
			iconGrid.setVisibility(View.GONE);
		}
		if (picSelectedLayout.getVisibility() == View.VISIBLE) {
			picSelectedLayout.setVisibility(View.GONE);
		}
		if (emotionView.getVisibility() == View.GONE) {
			emotionView.setVisibility(View.VISIBLE);
		} else {
			emotionView.setVisibility(View.GONE);
		}
	}

	public void hideAllPanels() {
		if (iconGrid.getVisibility() == View.VISIBLE) {
			iconGrid.setVisibility(View.GONE);
		}
		if (emotionView.getVisibility() == View.VISIBLE) {
			emotionView.setVisibility(View.GONE);
		}
		if (picSelectedLayout.getVisibility() == View.VISIBLE) {
			picSelectedLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The meaning of grid cell 0 depends on the type: for COMMENT it is photos, for any other type
	 * it is @. Cell 1 is always @. For photos, a hidden strip that already has images is revealed;
	 * otherwise the picker opens.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0://照片 //评论
				if (commentType == COMMENT_TYPE.COMMENT) {
					if (picSelectedLayout.getVisibility() == View.GONE) {
						if (selectedImagePaths != null && !selectedImagePaths.isEmpty()) {
							picSelectedLayout.setVisibility(View.VISIBLE);
						} else {
							openPhotoPicker();
						}
					} else {
						openPhotoPicker();
					}
					if (iconGrid.getVisibility() == View.VISIBLE) {
						iconGrid.setVisibility(View.GONE);
					}
				} else {//回复
					openMemberPicker();
				}
				break;
			case 1://@
				openMemberPicker();
				break;
			default:
				break;
		}
	}

	/**
	 * Both routes use request code 102, and insertAtUser reads the result with the same
	 * PROPERTY_AT_IM_STYLE flag: "uid" for the IM style, "user_name" and "user_id" otherwise.
	 */
	private void openMemberPicker() {
		if (ForumComponent.PROPERTY_AT_IM_STYLE) {
			PageUri componentUri = new PageUri("cmp://com.nd.social.im/contact_choose");
			AppFactory.instance().goPageForResult(componentUri, new ICallBackListener() {
				@Override
				public int getRequestCode() {
					return 102;
				}

				@Override
				public Activity getActivityContext() {
					return activity;
				}

			});
		} else {
			Intent intent = new Intent(activity, MemberActivity.class);
			intent.putExtra("LONG_TEAM_OR_COMMUNITY_ID", forumId);
			intent.putExtra("choose_member", true);
			activity.startActivityForResult(intent, 102);
		}
	}

	private void showEmotionPanel() {
		toggleEmotionPanel();
	}

	/**
	 * The current paths are passed as pre-chosen images, so the picker returns the whole new
	 * selection under request code 103, which replaces the list in onPhotoPickerResult.
	 */
	private void openPhotoPicker() {
		PickerConfig config = new PickerConfig.Builder()
				.setMaxCount(maxPicCount)
				.setChooseImages(selectedImagePaths)
				.setShowCamera(true)
				.setVideo(false)
				.setDoneTextRes(R.string.forum_finish)
				.build();

		PhotoPickerActivity.startWithConfig(activity, 103, config);
	}

	/**
	 * Builds a JPEG path under the external storage DCIM/Camera folder, named from the current
	 * time formatted as %Y%m%d_%H%M%S, and creates the folder if it is missing.
	 */
	private String getSotrePath() {
		Time t = new Time();
		t.setToNow();
		String strDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
		File dir = new File(strDir);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		return strDir + "IMG_" + t.format("%Y%m%d_%H%M%S") + ".jpg";
	}

	//返回结果后 添加
	public void addCameraPhoto(Intent data) {
		if (selectedImagePaths == null) {
			selectedImagePaths = new ArrayList<>();
		}
		if (!TextUtils.isEmpty(photoPath)) {
			selectedImagePaths.add(photoPath);
			refreshPicViews();
		}
	}

	//选中@XXX
	public void insertAtUser(Intent data) {
		hideAllPanels();
		if (data != null) {
			String atName;
			long uid = 0L;
			if (ForumComponent.PROPERTY_AT_IM_STYLE) {
				String atUid = data.getStringExtra("uid");
				try {
					uid = Long.parseLong(atUid);
				}catch (Exception e){
					e.printStackTrace();
				}
				User user = UserManager.getUser(uid);
				if (user == null) {
					user = new User();
					user.setUid(uid);
				}
				atName = UserHelper.getUserDisplayName(user);
			} else {
				atName = data.getStringExtra("user_name");
				uid = data.getLongExtra("user_id",0L);
			}

			if (!TextUtils.isEmpty(atName)) {
				String tag = WbAtView.getMTagString(atName, uid);
				if (CommonUtils.getLengthInfo(commentEditText.getText() + tag, true, maxWordCount)[0] > maxWordCount) {
					ToastHelper.showToast(activity, String.format(activity.getResources().getString(R.string.forum_post_conmment_auto_cut),
							maxWordCount));
					return;
				}
				EditTextUtils.insertAtTag(activity, tag, commentEditText);
			}
		}
	}

	//照片选择返回
	public void onImagesSelected(Intent data) {
		if (data != null) {
			if(data.hasExtra("RESULT_SELECTED_IMG")){
				selectedImagePaths = data.getStringArrayListExtra("RESULT_SELECTED_IMG");
			}
			if(data.hasExtra(selectedImageKey)){
				selectedImagePaths = data.getStringArrayListExtra(selectedImageKey);
			}
			if (selectedImagePaths != null) {
				for(String path : selectedImagePaths){
					File file = new File(path);
					//文件超出限制不处理,仅提示
					if(CommonUtils.isGif(path) && file.length() > 5L *1024L * 1024L)
					{
						ToastHelper.showToastRes(activity,R.string.forum_gif_file_exceed_limit);
						break;//提示一句即可，不用多提示
					}
				}
				refreshPicViews();
			}
		}
	}
	//PhotoPicker 的返回路径数据处理
	public void onPhotoPickerResult(Intent data){
		if (data != null) {
			PhotoPickerResult selectedImageResult = (PhotoPickerResult) data.getParcelableExtra("SELECTED_PHOTOS_V2");
			selectedImagePaths = selectedImageResult.getPathList();
			if (selectedImagePaths != null) {
				for(String path : selectedImagePaths){
					File file = new File(path);
					//文件超出限制不处理,仅提示
					if( CommonUtils.isGif(path) && file.length() > 5L * 1024L * 1024L)
					{
						ToastHelper.showToastRes(activity,R.string.forum_gif_file_exceed_limit);
						break;//提示一句即可，不用多提示
					}
				}
				refreshPicViews();
			}
		}
	}
	//更新选中照片的显示
	private void refreshPicViews() {
		showPicPanel();
		if (picViews == null) {
			picViews = new HashMap<>();
		}
		List<String> existSet = new ArrayList<>();
		existSet.addAll(picViews.keySet());
		for (String strUrl : existSet) {
			if (!selectedImagePaths.contains(strUrl)) {
				selectedPicContainer.removeView(picViews.get(strUrl));
				picViews.remove(strUrl);
			}
		}
		int picNum = this.selectedImagePaths.size();
		if (picNum == 9) {
			picAddButton.setVisibility(View.GONE);
		} else {
			picAddButton.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < picNum; i++) {
			final String strKey = this.selectedImagePaths.get(i);
			if (!picViews.containsKey(strKey)) {//新添加一个
				// Each new thumbnail goes just before the container's last child; with 3 children
				// it is inserted at index 2.
				int index = this.selectedPicContainer.getChildCount() - 1;
				View view = inflater
						.inflate(R.layout.forum_common_comment_pic_selected, null);
				ImageView ivContent = (ImageView) view.findViewById(R.id.iv_comment_selected);
				View deleteView = view.findViewById(R.id.iv_comment_selected_del);
				// Deleting removes the view, the path and the map entry together. It always shows
				// the add button again, since the count has just dropped below nine.
				deleteView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
							selectedPicContainer.removeView(picViews.get(strKey));
							selectedImagePaths.remove(strKey);
							picViews.remove(strKey);
							updatePicCountText(selectedImagePaths.size());
							picAddButton.setVisibility(View.VISIBLE);
					}
				});
				DisplayImageOptions displayImageOpt = new DisplayImageOptions.Builder()
						.cacheOnDisc(true).considerExifParams(true).build();
				ImageLoader.getInstance()
						.displayImage(fileUriPrefix + strKey, ivContent, displayImageOpt);
				ivContent.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {//点击大图预览
						// The index is looked up at click time, so it stays correct after earlier
						// thumbnails have been deleted.
						openImageBrowser(selectedImagePaths, selectedImagePaths.indexOf(strKey));
					}
				});
				this.picViews.put(strKey, view);
				this.selectedPicContainer.addView(view, index);
			}
		}
		updatePicCountText(picNum);
	}

	/**
	 * Fills the format with the selected count and the remaining slots out of nine; 3 selected
	 * gives 3 and 6.
	 */
	private void updatePicCountText(int picNum) {
		String strNum = activity.getString(R.string.forum_post_select_pic_num);
		picNumText.setText(String.format(strNum, picNum, 9 - picNum));
	}

	public void setSendCommentResult(SendCommentListener listener) {
		sendCommentListener = listener;
	}

	//打开图片浏览器页面
	private void openImageBrowser(ArrayList<String> imgs, int position) {
		if (imgs == null || imgs.isEmpty()) {
			return;
		}
		ArrayList<BigImageInfo> bigImageInfos = new ArrayList<>();
		for (String img : imgs) {
			BigImageInfo bigImageInfo = new BigImageInfo();
			bigImageInfo.setUrl(img);
			bigImageInfos.add(bigImageInfo);
		}
		ForumImageBrowserActivity.start(activity, bigImageInfos, true, position, true, 101, true);
	}

	//获取当前输入控件
	public EmotionAppcompatEditText getEditText() {
		return commentEditText;
	}

	//切换评论类型
	public void switchCommentType(COMMENT_TYPE type) {
		if (sending) {//发送过程直接返回 ...
			return;
		}
		setType(type);
		hideKeyboard();
		resetSendState();
		hideAllPanels();
	}

	/**
	 * Colours the part of the label before the first '/' by comparing count and limit. 139/140 is
	 * drawn in the legal colour, and 140/140 in the illegal colour, even though onClick still
	 * allows sending at exactly 140.
	 */
	private void updateWordCount(String content) {
		// Empty content sets currentWordCount to zero.
		if (!TextUtils.isEmpty(content)) {
			int strLength = CommonUtils.getTextLength(content);
			currentWordCount = strLength;
		} else {
			currentWordCount = 0;
		}
		// The format string is loaded once and cached in wordsTipFormat.
		if (wordsTipFormat == null) {
			wordsTipFormat = activity.getString(R.string.forum_post_send_words_tip);
		}
		String resultContent = String.format(wordsTipFormat, currentWordCount, maxWordCount);
		SpannableString msp = new SpannableString(resultContent);
		int pos = resultContent.indexOf('/');
		if (currentWordCount < maxWordCount) {
			msp.setSpan(new ForegroundColorSpan(getResources().getColor(
							R.color.forum_sl_cor_post_send_word_length_legal)), 0, pos,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			msp.setSpan(new ForegroundColorSpan(getResources().getColor(
							R.color.forum_sl_cor_post_send_word_length_illegal)), 0, pos,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		sendLengthText.setText(msp);
	}

	private String wordsTipFormat;

	public COMMENT_TYPE getType() {
		return commentType;
	}

	public void setType(COMMENT_TYPE type) {
		commentType = type;
	}

	private void setMoreButtonVisible(boolean isShow) {
		if (isShow) {
			if (moreButton.getVisibility() == View.GONE) {
				moreButton.setVisibility(View.VISIBLE);
			}
		} else if (moreButton.getVisibility() == View.VISIBLE) {
			moreButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns early while sending, without a container, or when the show listener refuses. The
	 * view is added to the container only once; later calls reset it only when the type changes,
	 * so text typed under the same type survives. Selected images are cleared every time. The
	 * hint, filter and send listener are then set for the current type.
	 */
	public void showCommentInput(final COMMENT_TYPE type, final long editUid, final String editName,
			final String toID, final String parentId, final long threadUid, final ForumSectionInfo info) {
		if (sending || parentContainer == null
				|| commentViewShowListener != null && !commentViewShowListener.canShow()) {//让显示失败
			return;
		}
		parentContainer.setVisibility(View.VISIBLE);
		if (commentView == null) {
			commentView = resetView(type);
			parentContainer.addView(commentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else if (commentType != type) {
			resetView(type);
		}
		commentView.setVisibility(VISIBLE);
		if(selectedImagePaths != null && !selectedImagePaths.isEmpty()){
			selectedImagePaths.clear();
			refreshPicViews();
		}
		hideAllPanels();
		emotionView.init(6, new IEmotionEventV2() {
			@Override
			public void onEmotionSend(String fromUid, int group, int content, long faceDBId) {

			}
		}, commentEditText);
		// Replaces any filters already on the edit text with the comment filter alone.
		commentEditText.setFilters(new InputFilter[]{commentFilter});
		//这里开始设置 hint
		String editTextStr = "";
		switch (commentType) {
			case COMMENT:
				editTextStr = activity.getString(R.string.forum_comment_content_hint_comment);
				// COMMENT hands the text and images to PostAndThreadSendService, then calls
				// onSendFinished(true), which hides the container. It then calls showCommentInput
				// again, which makes the container visible and reinstalls this same listener.
				setSendCommentResult(new SendCommentListener() {
					@Override
					public void onSend(String result, List<String> imgPaths) {
						ArrayList<String> imageList = null;
						if (imgPaths != null) {
							try {
								// A list that is not an ArrayList makes the cast throw; the
								// exception is caught and the images are sent as null.
								imageList = (ArrayList<String>) imgPaths;
							} catch (Exception e) {
							}
						}
						PostAndThreadSendService.startSend(activity.getApplicationContext(), null, forumId, result, imageList,toID);
						onSendFinished(true);
						showCommentInput(COMMENT_TYPE.COMMENT, 0, "", toID, "",0, info);
					}
				});
				break;
			case REPLY:
				if (!TextUtils.isEmpty(editName)) {
					editTextStr = activity.getString(R.string.forum_str_do_reply) + "@" + editName;
				}

				// REPLY prefixes an @ tag for editName followed by ":", starts PostTask with seven
				// string arguments, or ten when section info adds its three fields, and then
				// enters the sending state. Nothing in this class ends that state for replies;
				// onSendFinished or resetSendState must be called from outside.
				setSendCommentResult(new SendCommentListener() {
					@Override
					public void onSend(String result, List<String> imgPaths) {
						EventAnalytics.getInstance().onEvent(getContext(),"social_forum_action_reply");
						//发送回帖

						String sendContent = "";
						if (TextUtils.isEmpty(editName)) {
							sendContent = result;
						} else {
							sendContent = WbAtView.getMTagString(editName, editUid) + ":" + result;
						}
						//这里区分是否有版务
						if(null != info){
							new PostTask(activity, 13,
									CallStyle.CALL_STYLE_SUBMIT, callback).startTask(new String[]{toID, sendContent, threadUid + "", parentId,
									forumCategory, forumId, postUid+"",info.getCerMark(),info.getScopeType(),info.getScopeId()});
						}else{
							new PostTask(activity, 13,
									CallStyle.CALL_STYLE_SUBMIT, callback).startTask(new String[]{toID, sendContent, threadUid + "", parentId,
									forumCategory, forumId, postUid+""});
						}
						setSendingState();
					}
				});
				break;
			default:
				break;
		}
		getEditText().setHint(editTextStr);
		getEditText().setEnabled(true);
		if (commentViewShowListener != null) {
			commentViewShowListener.onShown();
		}
	}

	/**
	 * Ignored while sending. The keyboard is always hidden, but the container is hidden and
	 * onHidden reported only when the container has children.
	 */
	public void hideCommentInput() {
		if (sending) {
			return;
		}
		hideKeyboard();
		if (parentContainer != null && parentContainer.getChildCount() > 0) {
			parentContainer.setVisibility(View.GONE);
			if (commentViewShowListener != null) {
				commentViewShowListener.onHidden();
			}
		}
	}

	/**
	 * The send state is always reset, which also clears the text; the panel is hidden only when
	 * the send succeeded.
	 */
	public void onSendFinished( boolean isSucess) {
		resetSendState();
		if(inputMethodHelper != null){
			inputMethodHelper.hideSoftInput(getEditText());
		}
		if (isSucess) {
			hideCommentInput();
		}
	}

	/**
	 * Clearing the text fires the watcher, which drops the counter to zero and can hide the length
	 * label.
	 */
	public void resetSendState() {
		sendButton.setEnabled(true);
		sendButton.setText(activity.getString(R.string.forum_comment_sendbtn_send));
		sending = false;
		commentEditText.setEnabled(true);
		commentEditText.setText("");
	}

	/**
	 * The typed text is kept but locked; resetSendState undoes every step here.
	 */
	public void setSendingState() {
		sendButton.setEnabled(false);
		sendButton.setText(activity.getString(R.string.forum_comment_sendbtn_sending));
		sending = true;
		commentEditText.setEnabled(false);
	}

	/**
	 * Closes the panels first so the keyboard does not open on top of an icon, emotion or picture
	 * panel.
	 */
	public void showKeyboard() {
		if (!sending && inputMethodHelper != null && getEditText() != null) {
			hideAllPanels();
			inputMethodHelper.showSoftInput(getEditText());
		}
	}

	public void hideKeyboard() {
		if (inputMethodHelper != null && getEditText() != null) {
			inputMethodHelper.hideSoftInput(getEditText());
		}
	}

	public void setOnCommentViewShowListener(OnCommentViewShowListener onCommentViewShowListener) {
		commentViewShowListener = onCommentViewShowListener;
	}

	/**
	 * Forwards the thread to the panel callback; nothing happens when none has been set.
	 */
	public void notifyThreadUpdated(ThreadInfoBean cib) {
		if (panelUpdateCallBack != null) {
			panelUpdateCallBack.updateCommentInfo(cib);
		}
	}

	/**
	 * After every edit it recounts, then shows the length label once the count reaches
	 * warnWordCount and hides it below that. For REPLY, 70 units show the label and 69 hide it.
	 */
	private class CommentTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateWordCount(s.toString());
			if (currentWordCount >= warnWordCount) {
				if (sendLengthText.getVisibility() == View.GONE) {
					sendLengthText.setVisibility(View.VISIBLE);
				}
			} else {
				if (sendLengthText.getVisibility() == View.VISIBLE) {
					sendLengthText.setVisibility(View.GONE);
				}
			}
		}
	}
}
