/*
 * Edits a group invitation: its message text, attached image and video tiles, how many days it
 * stays valid (1 to 7, or 0 for permanent), and whether joining needs approval. onCreate reads the
 * group id, invitation and group number from the launch intent or from saved state, then sets the
 * layout and builds views, pickers and listeners in that order, because each step uses what the
 * one before it set up. GroupInvitationPresenterImpl does the submitting and reads the form
 * through presenterCallback, which also handles its results and group events. The back key and the
 * confirm action both call hasChanges, which compares the form with the invitation being edited,
 * or with the defaults when there is none.
 */
package com.nd.module_im.group.invitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.entity.IPickerData;
import com.nd.android.sdp.common.photopicker.entity.MediaType;
import com.nd.android.sdp.common.photopicker.entity.PhotoIncludeVideoResult;
import com.nd.android.sdp.common.photopicker.utils.PickerDataUtils;
import com.nd.android.sdp.im.common.emotion.library.IEmotionEventV2;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionView;
import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;
import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.IMGlobalVariable;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.utils.CommonUtils;
import com.nd.module_im.common.utils.ImMaterialDialogUtil;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.module_im.group.invitation.platter.GroupInvitationImageTile;
import com.nd.module_im.group.invitation.platter.GroupInvitationVideoTile;
import com.nd.module_im.group.invitation.platter.PlatterTileType;
import com.nd.module_im.group.widget.ChatGroupInvitationCommonView;
import com.nd.module_im.im.util.ExceptionUtils;
import com.nd.module_im.im.util.FileCheckUtil;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.editwidget.filetransmit.data.CSSession;
import com.nd.sdp.im.editwidget.pickerbar.bar.DefaultPickerBar;
import com.nd.sdp.im.editwidget.pickerbar.picker.DefaultEmotionPicker;
import com.nd.sdp.im.editwidget.pickerbar.picker.DefaultImagePicker;
import com.nd.sdp.im.editwidget.pickerbar.picker.DefaultVideoRecordPicker;
import com.nd.sdp.im.editwidget.pickerbar.picker.ImagePicker;
import com.nd.sdp.im.editwidget.pickerbar.picker.VideoRecordPicker;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nd.sdp.android.im.core.utils.NetWorkUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.enumConst.GroupInvitationPolicy;
import nd.sdp.android.im.sdk.group.invitation.CsSession;
import nd.sdp.android.im.sdk.group.invitation.Invitation;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 群邀请编辑页面
 */
public class GroupInvitationEditActivity extends BaseIMCompatActivity
        implements InvitationSessionProvider, DefaultEmotionPicker.EmotionEventProvider,
        ImagePicker.ImageInfoProvider, VideoRecordPicker.IVideoRecordInfoProvider {

    /**
     * Emotion panel that is bound to the invitation edit text. showEmotionPanel and
     * hideEmotionPanel switch it between VISIBLE and GONE.
     */
    private EmotionView emotionView;
    /**
     * Bottom bar holding the picker bar. The global layout listener shows it while the keyboard or
     * the emotion panel is open and hides it otherwise.
     */
    private LinearLayout bottomLayout = null;
    /**
     * Holds the pickers added in initPickers and receives every activity result forwarded from
     * onActivityResult.
     */
    private DefaultPickerBar pickerBar = null;

    /**
     * Checked exactly when days is 0. The callback's getDays reports 0 whenever this switch is
     * checked.
     */
    private SwitchCompat permanentSwitch;
    private TextView daysText;
    private ImageButton minusButton;
    private ImageButton plusButton;
    private RadioButton withConditionRadio;
    private RadioButton unlimitedRadio;

    private ChatGroupInvitationCommonView invitationView;

    /**
     * Looked up from the local group cache only when groupId is positive, and used by
     * getSessionObservable.
     */
    private Group group;
    /**
     * Zero or negative means no group. In that case only groupName is read, and invitation, group
     * and roleInfo stay null.
     */
    private long groupId;
    private long groupNum;
    private RoleInfo roleInfo;
    private String groupName;
    /**
     * The invitation being edited, or null when a new one is created. hasChanges uses it as the
     * baseline.
     */
    private Invitation invitation;
    private GroupInvitationPresenter presenter;

    /**
     * 0 means permanent. Otherwise the plus and minus buttons keep it between DAYS_MIN and
     * DAYS_MAX.
     */
    private int days = 1;
    private GroupInvitationPolicy policy = GroupInvitationPolicy.BY_REQUEST;

    /**
     * Set before the emotion panel actually appears, so the layout listener keeps the bottom bar
     * visible while the keyboard is closing.
     */
    private boolean emotionPanelOpen = false;
    private boolean paused = false;
    /**
     * Replaced on each showProgress call, which first cancels any dialog still showing.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the intent extras. A recreated activity reads the bundle that
        // onSaveInstanceState wrote, using the same keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            groupId = intent.getLongExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ID, 0L);
            if (groupId <= 0) {
                groupName = intent.getStringExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NAME);
            } else {
                invitation =
                    (Invitation) intent.getSerializableExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_INVITATION);
                groupNum = intent.getLongExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NUM, 0L);
                // An existing invitation supplies the starting days. Without one, the field keeps
                // its default of 1.
                if (invitation != null) {
                    days = invitation.getDays();
                }
                // The group and the user's role come from the local group cache, looked up by gid.
                group = _IMManager.instance.getMyGroups().getLocalGroupByGid(groupId);
                loadMyRole();
            }
        } else {
            groupId = savedInstanceState.getLong(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ID, 0L);
            if (groupId <= 0) {
                groupName = savedInstanceState.getString(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NAME);
            } else {
                invitation = (Invitation) savedInstanceState.getSerializable(
                        GroupInvitationEditActivity.EXTRA_KEY_GROUP_INVITATION);
                groupNum = savedInstanceState.getLong(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NUM, 0L);
                group = _IMManager.instance.getMyGroups().getLocalGroupByGid(groupId);
                loadMyRole();
                // Policy and days are restored only here. A fresh launch keeps the default of
                // BY_REQUEST, and 1 day unless an existing invitation supplies its days.
                policy = GroupInvitationPolicy.getByValue(savedInstanceState.getString(
                        GroupInvitationEditActivity.EXTRA_KEY_POLICY,
                            GroupInvitationPolicy.BY_REQUEST.getValue()));
                days = savedInstanceState.getInt(GroupInvitationEditActivity.EXTRA_KEY_DAYS, 1);
            }
        }

        // The layout must be set before initViews, because every view is found by id.
        setContentView(R.layout.im_chat_activity_group_invitation_edit);

        // initPickers creates the presenter and calls setDays and setPolicy, which touch the views
        // found by initViews. bindListeners runs last, so the initial setChecked calls do not fire
        // the switch listener.
        initViews();
        initPickers();
        bindListeners();
    }

    /**
     * Reads the current user's role from the cached group for groupId. onRoleChanged replaces it
     * later if the role changes.
     */
    private void loadMyRole() {
        roleInfo = _IMManager.instance.getMyGroups().getLocalGroupByGid(groupId).getMyRoleInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves every field that onCreate restores. Policy and days are read back only when
        // groupId is positive.
        outState.putLong(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ID, groupId);
        outState.putLong(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NUM, groupNum);
        if (roleInfo != null) {
            outState.putInt(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ROLE, roleInfo.getId());
        }
        outState.putSerializable(GroupInvitationEditActivity.EXTRA_KEY_GROUP_INVITATION, invitation);
        outState.putString(GroupInvitationEditActivity.EXTRA_KEY_POLICY, policy.getValue());
        outState.putInt(GroupInvitationEditActivity.EXTRA_KEY_DAYS, days);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created once in initPickers and is released here when the activity goes
        // away.
        presenter.release();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.im_chat_group_invitation);
        }
        setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        invitationView = (ChatGroupInvitationCommonView) this.findViewById(R.id.invitation_common_view);
        // getPlatter reads invitationView, so this call must come after invitationView is assigned
        // on the line above.
        presenterCallback.getPlatter().setEditable(true);

        //初始化表情选择
        emotionView = (EmotionView) this.findViewById(R.id.ev_emotion);
        // The emotion view is attached to the invitation edit text, and its send callback does
        // nothing here.
        emotionView.init(4, new IEmotionEventV2() {
            @Override
            public void onEmotionSend(String zipName, int length, int quality, long eAudioRawId) {}
        }, invitationView.getEditText());

        bottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom);
        pickerBar = (DefaultPickerBar) this.findViewById(R.id.picker_bar);

        permanentSwitch = (SwitchCompat) this.findViewById(R.id.sc_is_permanent);
        daysText = (TextView) this.findViewById(R.id.tv_days);
        minusButton = (ImageButton) this.findViewById(R.id.ib_minus);
        plusButton = (ImageButton) this.findViewById(R.id.ib_plus);
        withConditionRadio = (RadioButton) this.findViewById(R.id.rb_with_condition);
        unlimitedRadio = (RadioButton) this.findViewById(R.id.rb_unlimited);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the pickers added in initPickers can see the results of the activities
        // they start.
        pickerBar.onActivityResult(requestCode, resultCode, data);
    }

    private void initPickers() {
        // The presenter is created and attached only once, and is given presenterCallback and
        // groupId.
        if (presenter == null) {
            presenter = new GroupInvitationPresenterImpl(presenterCallback, groupId);
            presenter.attach();
        }
        // The invitation is bound in edit mode first, so backUpTiles sees the tiles it brings.
        // isTilesChanged later asks the platter whether those tiles changed.
        invitationView.bindInvitation(invitation, this, groupId, groupNum, true);
        presenterCallback.getPlatter().backUpTiles();
        //图片选择功能
        if (FeatureChecker.isImagePickerEnabled()) {
            DefaultImagePicker imagePicker = new DefaultImagePicker(this, this);
            pickerBar.addPicker(imagePicker);
        }
        //表情选择功能
        DefaultEmotionPicker emotionPicker = new DefaultEmotionPicker(this, this);
        pickerBar.addPicker(emotionPicker);
        //视频录制功能
        if (FeatureChecker.isVideoRecordEnabled()) {
            DefaultVideoRecordPicker videoRecordPicker = new DefaultVideoRecordPicker(this, this);
            pickerBar.addPicker(videoRecordPicker);
        }
        //初始化天数和邀请策略
        if (invitation == null) {
            setDays(days);
            setPolicy(policy);
        } else {
            setDays(days);
            // When editing an existing invitation, its policy wins over any policy restored from
            // saved state. Days still come from the field, which is the invitation's days or the
            // restored value.
            setPolicy(invitation.getPolicy());
        }
        // Syncs the switch with days, for example days 0 turns it on. This runs before
        // bindListeners, so it does not trigger the switch listener.
        updatePermanentSwitch();
    }

    private void updatePermanentSwitch() {
        if (days == 0) {
            permanentSwitch.setChecked(true);
        } else {
            permanentSwitch.setChecked(false);
        }
    }

    /**
     * Stores the raw value but shows a clamped one. Days 0 shows 1 with both buttons disabled.
     * Days 9 shows 7: plus is disabled and the field stays 9. Days 1 disables only minus.
     */
    private void setDays(int days) {
        this.days = days;
        int showDay = this.days < GroupInvitationEditActivity.DAYS_MIN ?
                GroupInvitationEditActivity.DAYS_MIN : this.days;
        showDay = showDay > GroupInvitationEditActivity.DAYS_MAX ?
                GroupInvitationEditActivity.DAYS_MAX : showDay;
        daysText.setText(String.valueOf(showDay));
        if (this.days == 0) {
            minusButton.setEnabled(false);
            plusButton.setEnabled(false);
        } else {
            minusButton.setEnabled(showDay > GroupInvitationEditActivity.DAYS_MIN);
            plusButton.setEnabled(showDay < GroupInvitationEditActivity.DAYS_MAX);
        }
    }

    /**
     * Checks the radio that matches the policy. A policy other than the two handled here unchecks
     * both.
     */
    private void setPolicy(GroupInvitationPolicy policy) {
        this.policy = policy;
        withConditionRadio.setChecked(policy == GroupInvitationPolicy.BY_REQUEST);
        unlimitedRadio.setChecked(policy == GroupInvitationPolicy.ALLOW_ALL_INVITEE);
    }

    private void bindListeners() {
        // The content area and the edit text share touchListener, so a tap opens the editor while
        // a drag or a long press closes input.
        View contentView = this.findViewById(R.id.sl_content);
        if (contentView != null) {
            contentView.setOnTouchListener(touchListener);
        }
        invitationView.getEditText().setOnTouchListener(touchListener);

        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);

        // Turning permanent on sets days to 0 and disables the buttons, but daysText keeps the
        // last number shown. Turning it off sets days back to 1 if it was 0, then setDays enables
        // the buttons again. For example, days 5, switch on, switch off gives days 1.
        permanentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean permanent) {
                if (permanent) {
                    days = 0;
                    minusButton.setEnabled(false);
                    plusButton.setEnabled(false);
                } else {
                    if (days == 0) {
                        days = 1;
                    }
                    setDays(days);
                }
            }
        });

        withConditionRadio.setOnClickListener(clickListener);
        unlimitedRadio.setOnClickListener(clickListener);

        setupKeyboardListener();
    }

    /**
     * Detects the soft keyboard by comparing the root view's height with the visible frame on
     * every global layout pass.
     */
    private void setupKeyboardListener() {
        final View rootView = this.findViewById(R.id.rrl_rootview);
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect windowFrame = new Rect();
                    rootView.getWindowVisibleDisplayFrame(windowFrame);
                    //减去窗口高度
                    int heightDiff = rootView.getRootView().getHeight() - (windowFrame.bottom - windowFrame.top)
                            - CommonUtils.getNavigationBarHeight(GroupInvitationEditActivity.this)
                            - CommonUtils.getStatusBarHeight(GroupInvitationEditActivity.this);
                    // The bar is hidden only when nothing covers the window and the emotion panel
                    // is not open.
                    if ((heightDiff <= 0) && (!emotionPanelOpen)) {
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Closes the emotion panel and focuses the edit text right away. The keyboard opens after the
     * 100 ms delay in showKeyboardDelayed.
     */
    private void showEditor() {
        hideEmotionPanel();
        showKeyboardDelayed();
        if (invitationView.getEditText() != null) {
            invitationView.getEditText().requestFocus();
        }
    }

    private void showKeyboardDelayed() {
        // Waits 100 ms, tied to the activity lifecycle so the subscription ends with the activity,
        // then shows the keyboard on the main thread because it works on a view.
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(this.<Long>getActivityLifecycleProvider()
                .bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(invitationView.getEditText(), InputMethodManager.SHOW_FORCED);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    private void hideKeyboard() {
        // Hides the keyboard using the edit text's window token. This does nothing if the views
        // have not been built yet.
        if (invitationView != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(invitationView.getEditText().getWindowToken(), 0);
        }
    }

    /**
     * Tells a tap from a drag or a long press, using the time and position at ACTION_DOWN.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private long downTime = 0;
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long duration = System.currentTimeMillis() - downTime;
                    int xOffset = (int) Math.abs(event.getX() - downX);
                    int yOffset = (int) Math.abs(event.getY() - downY);
                    // Cancel is handled like up. Example: released after 600 ms, or moved 5 px or
                    // more, closes the panel and the keyboard. Released after 120 ms having moved
                    // 3 px opens the editor.
                    if ((duration > 500) || (xOffset >= 5) || (yOffset >= 5)) {
                        hideEmotionPanel();
                        hideKeyboard();
                    } else {
                        showEditor();
                    }
                    break;
                default:
                    break;
            }
            // Returns false so the view still handles the event itself, for example scrolling or
            // placing the cursor.
            return false;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null) {
                return;
            }
            if (v.equals(minusButton)) {
                // Each step is clamped to the range. Example: days 1 minus 1 is 0, clamped to 1.
                // Days 7 plus 1 is 8, clamped to 7.
                int tempDays = days - DAY_STEP;
                days = tempDays < DAYS_MIN ? DAYS_MIN : tempDays;
                setDays(days);
            } else if (v.equals(plusButton)) {
                int tempDays = days + DAY_STEP;
                days = tempDays > DAYS_MAX ? DAYS_MAX : tempDays;
                setDays(days);
            } else if (v.equals(withConditionRadio)) {
                setPolicy(GroupInvitationPolicy.BY_REQUEST);
            } else if (v.equals(unlimitedRadio)) {
                setPolicy(GroupInvitationPolicy.ALLOW_ALL_INVITEE);
            }
        }
    };

    /**
     * Links the presenter to this activity. It hands over the current message, policy, days and
     * platter, and reacts to progress, results, errors and group events.
     */
    private GroupInvitationPresenter.Callback presenterCallback = new GroupInvitationPresenter.Callback() {
        @Override
        public void showProgress() {
            // 先隐藏前面显示的进度框
            hideProgress();
            // 显示加载进度框
            progressDialog = ImMaterialDialogUtil.createMaterialProgressDialog(
                    GroupInvitationEditActivity.this, null,
                    GroupInvitationEditActivity.this.getString(R.string.im_chat_group_invitation_requesting));
            // A new dialog is created on every call, so this check applies only to the one just
            // built.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        @Override
        public void hideProgress() {
            // 取消进度框显示
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }

        @Override
        public void onError(Throwable ex) {
            // The error shown comes from ExceptionUtils.getDisplayMessage.
            ToastUtils.display(GroupInvitationEditActivity.this, ExceptionUtils
                    .getDisplayMessage(GroupInvitationEditActivity.this, ex));
        }

        @Override
        public void onSuccess(Invitation invitation) {
            ToastUtils.display(GroupInvitationEditActivity.this, R.string.im_chat_group_invitation_edit_success);
            // The saved invitation is returned under the same key the activity was launched with,
            // and the result is RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_GROUP_INVITATION, invitation);
            GroupInvitationEditActivity.this.setResult(RESULT_OK, intent);
            GroupInvitationEditActivity.this.finish();
        }

        @Override
        public String getInvitationMsg() {
            // Gives an empty string when the view is missing, so that isGroupInfoChanged never
            // compares against null.
            return invitationView == null ? "" : invitationView.getInvitationMsg().toString();
        }

        @Override
        public String getPolicyValue() {
            return policy.getValue();
        }

        @Override
        public int getDays() {
            // The switch state decides: checked gives 0 even if the days field holds another
            // value.
            return permanentSwitch.isChecked() ? 0 : days;
        }

        @Override
        public IPlatter getPlatter() {
            return invitationView.getPlatter();
        }

        @Override
        public Context getContext() {
            return GroupInvitationEditActivity.this;
        }

        @Override
        public void onGroupDeleted(long gid) {
            // Events for other groups are ignored. Deleting this group shows a toast and closes
            // the editor.
            if (gid == groupId) {
                ToastUtils.display(GroupInvitationEditActivity.this.getApplicationContext(),
                        R.string.im_chat_group_has_been_deleted);
                GroupInvitationEditActivity.this.finish();
            }
        }

        @Override
        public void onRoleChanged(long gid, List<String> uris, RoleInfo roleInfo) {
            // Only a change in this group that lists the current user's uri applies. The new role
            // is stored, and if it may not edit invitations the activity shows a toast and
            // finishes.
            if ((groupId == gid) && (roleInfo != null)) {
                String uri = IMGlobalVariable.getCurrentUri();
                for (String tempUri : uris) {
                    if (tempUri.equals(uri)) {
                        GroupInvitationEditActivity.this.roleInfo = roleInfo;
                        if (!GroupInvitationEditActivity.this.roleInfo.isAllowEditInvitation()) {
                            ToastUtils.display(GroupInvitationEditActivity.this.getApplicationContext(),
                                    R.string.im_chat_group_member_role_degrade);
                            GroupInvitationEditActivity.this.finish();
                        }
                    }
                }
            }
        }

        @Override
        public void onGroupUpdated(Group group, Map<String, Object> infoMap) {
            // Only an update to this group with a non-null info map rebinds the group details in
            // the invitation view.
            if ((group != null) && (infoMap != null) && (group.getGid() == groupId)) {
                if (invitationView != null) {
                    invitationView.bindGroup(groupId, groupNum);
                }
            }
        }
    };

    @Override
    public int getImagePickerRequestCode() {
        // Request code for the image picker. It differs from the video recording code 4100 below.
        return 4097;
    }

    @Override
    public PickerConfig getImagePickerConfig() {
        // The 9 and 1 passed here are the same figures as the 9-tile cap in prePickImageCheck and
        // the one-video cap in preRecordCheck.
        return presenter.createPickerConfig(9, 1);
    }

    @Override
    public void onPickImageOrVideoResult(final PhotoIncludeVideoResult selectInfo) {
        // Rebuilds the platter so images always come before videos: existing images, then new
        // images, then existing videos, then new videos. Example: existing [image A, video V] plus
        // a new image B gives [A, B, V]. Files missing from disk and null video tiles are skipped.
        if (selectInfo != null) {
            presenter.resetSelection();
            List<BaseTile> existImageTiles = presenterCallback.getPlatter()
                    .getExistedTiles(PlatterTileType.Image.getKey());
            List<BaseTile> existVideoTiles = presenterCallback.getPlatter()
                    .getExistedTiles(PlatterTileType.Video.getKey());
            // The existing tiles were saved in the two lists above, because clearAllTiles removes
            // them from the platter.
            presenterCallback.getPlatter().clearAllTiles();
            if ((existImageTiles != null) && !existImageTiles.isEmpty()) {
                for (BaseTile tile : existImageTiles) {
                    presenterCallback.getPlatter().addTile(tile);
                }
            }
            List<IPickerData> imagePickerList = PickerDataUtils.selectPickerDataList(selectInfo.getPickerDataList(),
                    MediaType.IMAGE);
            if ((imagePickerList != null) && !imagePickerList.isEmpty()) {
                for (IPickerData pickerData : imagePickerList) {
                    if (FileCheckUtil.isFileExist(pickerData.getPath())) {
                        GroupInvitationImageTile imageTile =
                            presenter.createImageTile(this, pickerData.getPath(), GroupInvitationEditActivity.this);
                        presenterCallback.getPlatter().addTile(imageTile);
                    }
                }
            }
            if ((existVideoTiles != null) && !existVideoTiles.isEmpty()) {
                for (BaseTile tile : existVideoTiles) {
                    presenterCallback.getPlatter().addTile(tile);
                }
            }
            List<IPickerData> videoPickerList = PickerDataUtils.selectPickerDataList(selectInfo.getPickerDataList(),
                MediaType.VIDEO);
            if ((videoPickerList != null) && !videoPickerList.isEmpty()) {
                for (IPickerData pickerData : videoPickerList) {
                    if (FileCheckUtil.isFileExist(pickerData.getPath())) {
                        GroupInvitationVideoTile videoTile =
                            presenter.createVideoTile(this, pickerData.getPath(), GroupInvitationEditActivity.this);
                        if (videoTile != null) {
                            presenterCallback.getPlatter().addTile(videoTile);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getVideoRecordReqeustCode() {
        return 4100;
    }

    @Override
    public int getVideoRecordPermissionRequestCode() {
        return 0;
    }

    @Override
    public boolean preRecordCheck() {
        // The shared tile cap is checked first. After that, recording is refused if any video tile
        // already exists.
        if (prePickImageCheck()) {
            List<BaseTile> existVideoTiles = presenterCallback.getPlatter()
                    .getExistedTiles(PlatterTileType.Video.getKey());
            if ((existVideoTiles != null) && (existVideoTiles.size() > 0)) {
                // The limit of one video is shown in the toast.
                ToastUtils.display(this, getString(R.string.im_max_select_video_limit
                        , Integer.valueOf(1)));
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doStuffBeforeRecordVideo() {
        hideKeyboard();
    }

    @Override
    public boolean prePickImageCheck() {
        // Picking is allowed while the platter is empty or holds fewer than 9 tiles. Example: 9
        // tiles gives a toast and false.
        if ((presenterCallback.getPlatter().getAllTiles() == null)
                || presenterCallback.getPlatter().getAllTiles().isEmpty()) {
            return true;
        } else {
            if (presenterCallback.getPlatter().getAllTiles().size() >= 9) {
                ToastUtils.display(this, getString(R.string.im_max_select_conact_limit,
                        Integer.valueOf(9)));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void doStuffBeforePickImage() {
        hideKeyboard();
    }

    @Override
    public RecorderOption getVideoRecordConfig() {
        return presenter.createRecorderOption();
    }

    @Override
    public void onVideoRecorded(VideoInfo videoinfo) {
        // A recorded video becomes one tile, and a null tile from the presenter is not added.
        if (videoinfo != null) {
            GroupInvitationVideoTile videoTile = presenter
                    .createVideoTile(GroupInvitationEditActivity.this, videoinfo,
                            GroupInvitationEditActivity.this);
            if (videoTile != null) {
                presenterCallback.getPlatter().addTile(videoTile);
            }
        }
    }

    @Override
    public void onClickOnEmotionPicker(View v) {
        // When the panel is hidden, the flag is set and the keyboard hidden now, and the panel
        // appears after 100 ms so the keyboard can close first. Otherwise the keyboard is
        // scheduled and the panel closes right away.
        if (emotionView.getVisibility() != View.VISIBLE) {
            emotionPanelOpen = true;
            hideKeyboard();
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(this.<Long>getActivityLifecycleProvider()
                    .bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            showEmotionPanel();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ThrowableExtension.printStackTrace(throwable);
                        }
                    });
        } else {
            showKeyboardDelayed();
            hideEmotionPanel();
        }
    }

    /**
     * 显示表情面板
     * @return 是否原来是隐藏的
     */
    private boolean showEmotionPanel() {
        boolean showRet = false;
        // The flag is set even when the panel is already visible, so the layout listener keeps the
        // bottom bar shown.
        emotionPanelOpen = true;
        if (emotionView != null && emotionView.getVisibility() != View.VISIBLE) {
            emotionView.setVisibility(View.VISIBLE);
            showRet = true;
        }
        return showRet;
    }

    /**
     * 隐藏表情面板
     * @return 是否原来是显示的
     */
    private boolean hideEmotionPanel() {
        boolean hideRet = false;
        // The flag is cleared even when the panel is already hidden. The return value tells
        // onBackPressed whether this call closed the panel.
        emotionPanelOpen = false;
        if (emotionView != null && emotionView.getVisibility() != View.GONE) {
            emotionView.setVisibility(View.GONE);
            hideRet = true;
        }
        return hideRet;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.im_chat_group_invitation_edit, menu);
        // The confirm icon comes from CommonSkinUtils rather than from the menu resource.
        menu.findItem(R.id.chat_menu_confirm).setIcon(CommonSkinUtils.
                getDrawable(this, R.drawable.general_top_icon_confirm));
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // The platter is paused and the keyboard hidden whenever the activity leaves the
        // foreground.
        presenterCallback.getPlatter().onPause();
        hideKeyboard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retResult = true;
        // The home button goes through onBackPressed, so it gets the same panel handling and
        // unsaved-changes prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.chat_menu_confirm) {
            // Without a network only a toast is shown, and nothing is submitted.
            if (!NetWorkUtils.isNetworkAvaiable(this)) {
                ToastUtils.display(this, R.string.im_chat_network_invalid);
            } else {
                hideKeyboard();
                // Changes to an existing invitation need a confirmation before submit. A new
                // invitation, or one with no changes, is submitted directly. submit reads the form
                // through presenterCallback.
                if ((invitation != null) && hasChanges()) {
                    new MaterialDialog.Builder(GroupInvitationEditActivity.this).title(R.string.im_chat_prompt)
                            .content(R.string.im_chat_group_invitation_modify_tip)
                            .positiveText(R.string.im_chat_confirm).negativeText(R.string.im_chat_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.cancel();
                                    presenter.submit();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.cancel();
                        }
                    }).show();
                } else {
                    presenter.submit();
                }
            }
        } else {
            retResult = super.onOptionsItemSelected(item);
        }
        return retResult;
    }

    //获取群邀请的session
    @Override
    public Observable<CSSession> getSessionObservable() {
        // Maps the SDK's CsSession to the edit widget's CSSession and subscribes on the io
        // scheduler. It depends on group, which is set only when groupId is positive.
        return group.getInvitationSessionObservable().map(new Func1<CsSession, CSSession>() {
            @Override
            public CSSession call(CsSession csSession) {
                return toSession(csSession);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Copies the expiry, path and session values into a new CSSession.
     */
    private CSSession toSession(CsSession session) {
        CSSession cSession = new CSSession();
        cSession.setExpireAt(session.getExpireAt());
        cSession.setPath(session.getPath());
        cSession.setSession(session.getSession());
        return cSession;
    }

    @Override
    public void onBackPressed() {
        // A back press that closes the emotion panel does nothing more. Otherwise the user is
        // asked to confirm when there are changes, and the activity leaves directly when there are
        // none.
        if (!hideEmotionPanel()) {
            if (hasChanges()) {
                new MaterialDialog.Builder(GroupInvitationEditActivity.this).title(R.string.im_chat_prompt)
                        .content(R.string.im_chat_group_invitation_exit_tip).positiveText(R.string.im_chat_confirm)
                        .negativeText(R.string.im_chat_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                                GroupInvitationEditActivity.this.finish();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        }).show();
            } else {
                super.onBackPressed();
            }
        }
    }

    private boolean hasChanges() {
        // True as soon as any check finds a difference: message, tiles, days or policy.
        return isGroupInfoChanged() || isTilesChanged() || isDaysChanged() || isPolicyChanged();
    }

    private boolean isGroupInfoChanged() {
        // A new invitation counts as changed once any text is entered. An existing one is compared
        // with its own text.
        if (invitation == null) {
            return !TextUtils.isEmpty(presenterCallback.getInvitationMsg());
        } else {
            return !presenterCallback.getInvitationMsg().equals(invitation.getText());
        }
    }

    private boolean isTilesChanged() {
        return (presenterCallback.getPlatter() != null) && presenterCallback.getPlatter().isChanged();
    }

    private boolean isDaysChanged() {
        if (invitation == null) {
            // For a new invitation the baseline is DAYS_MIN. Example: turning permanent on makes
            // days 0, which is not 1, so this counts as a change.
            return GroupInvitationEditActivity.this.days != DAYS_MIN;
        } else {
            return GroupInvitationEditActivity.this.days != invitation.getDays();
        }
    }

    private boolean isPolicyChanged() {
        if (invitation == null) {
            // For a new invitation the baseline is BY_REQUEST, the same as the field's default.
            return GroupInvitationEditActivity.this.policy != GroupInvitationPolicy.BY_REQUEST;
        } else {
            return GroupInvitationEditActivity.this.policy != invitation.getPolicy();
        }
    }

    /**
     * Keys shared by the launch intent extras and the saved-state bundle.
     */
    private static final String EXTRA_KEY_GROUP_ID = "group_id";
    private static final String EXTRA_KEY_GROUP_NAME = "group_name";
    private static final String EXTRA_KEY_GROUP_INVITATION = "invitation";
    private static final String EXTRA_KEY_GROUP_NUM = "group_num";
    private static final String EXTRA_KEY_GROUP_ROLE = "group_role";
    private static final String EXTRA_KEY_POLICY = "policy";
    private static final String EXTRA_KEY_DAYS = "days";

    /**
     * Range used by the plus and minus buttons and by setDays when it clamps the displayed number.
     */
    private static final int DAYS_MIN = 1;
    private static final int DAYS_MAX = 7;
    private static final int DAY_STEP = 1;

    public static void start(Activity context, int requestCode, long gid, long groupNum, RoleInfo roleInfo,
                             Invitation invitation) {
        // The editor starts only if the group is in the local cache. Otherwise a toast is shown
        // and nothing is launched.
        Group group = _IMManager.instance.getMyGroups().getLocalGroupByGid(gid);
        if (group != null) {
            Intent intent = new Intent(context, GroupInvitationEditActivity.class);
            intent.putExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ID, gid);
            intent.putExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_INVITATION, invitation);
            intent.putExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_NUM, groupNum);
            intent.putExtra(GroupInvitationEditActivity.EXTRA_KEY_GROUP_ROLE, roleInfo.getId());
            context.startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.display(context, R.string.im_chat_not_found_group_detail);
        }
    }
}
