/*
 * Shows one live course's details, loaded from the server by the course ID passed in the launching
 * intent, and lets the user enroll, cancel enrollment, or go study in a separate app. Each resume
 * reloads the detail and rebuilds the bound view model; the enroll button calls either applyCourse
 * or a cancel-confirmation dialog, depending on that model. Going to study fetches a remote config
 * that names the other app and hands it to StartAftApkActivity, and a download link is offered if
 * the result says the app is missing. Requests run on the io scheduler and report back on the main
 * thread. Those made through mRequestService are kept in one CompositeSubscription, which
 * onDestroy unsubscribes after posting the latest model as an enrollment-change event.
 */
package com.nd.slp.activroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.activroom.databinding.SlpArActivityCourseDetailBinding;
import com.nd.slp.activroom.model.LiveCourseDetailModel;
import com.nd.slp.activroom.network.ActivroomService;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.slp.activroom.network.bean.LiveCourseInfoBean;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 同步直播课
 */
public class LiveCourseDetailsActivity extends BaseBindingActivity {

    private static final String TAG = LiveCourseDetailsActivity.class.getSimpleName();
    private static final String KEY_COURSE_ID = "KEY_COURSE_ID";
    private static final String KEY_IS_FROM_HISTORY = "isFromHistory";
    /**
     * Config key requested in gotoStudy; the returned value is parsed there as JSON describing the
     * companion app.
     */
    private static final String CONFIG_KEY_MASTER_APP = "master_app";

    private Context mContext;

    private CommonTitleBar mTitleBar;
    /** 状态：加载状态 */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private String courseId;
    private ActivroomService mRequestService;
    private CompositeSubscription mCompositeSubscription;
    private LiveCourseDetailModel mCourseDetailDetailModel;
    private boolean isFromHistory;
    private Map<String, String> mKnowledgeCodeMap;
    private SlpArActivityCourseDetailBinding mBinding;
    private LiveCourseInfoBean mCourseDetailBean;
    private String mDownloadUrl;
    /**
     * Request code for StartAftApkActivity; onActivityResult ignores results that carry any other
     * code.
     */
    public final static int REQUEST_CODE = 99;
    /**
     * Kept across results: when a non-cancelled result arrives with no data intent, the value from
     * an earlier result is reused.
     */
    private boolean hasAnotherApp;

    /**
     * Builds the launch intent. courseId becomes the key for every course request, and
     * isFromHistory is copied into the view model after each load.
     */
    public static Intent getIntent(Context context, @NonNull String courseId, boolean isFromHistory) {
        Intent intent = new Intent(context, LiveCourseDetailsActivity.class);
        intent.putExtra(KEY_COURSE_ID, courseId);
        intent.putExtra(KEY_IS_FROM_HISTORY, isFromHistory);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_ar_activity_course_detail);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mContext = getApplicationContext();
        mTitleBar = new CommonTitleBar(getResources(), R.string.slp_ot_course_detail_title);
        mBinding.setLoadingState(mCommonLoadingState);
        mBinding.setActivity(this);
        setTitleBar(mBinding.titleViewStub, mTitleBar);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        //获取课程ID
        courseId = getIntent().getStringExtra(KEY_COURSE_ID);
        isFromHistory = getIntent().getBooleanExtra(KEY_IS_FROM_HISTORY, false);
        // One service instance serves loadData, applyCourse and applyCourseCancel; their
        // subscriptions go into the CompositeSubscription created on the next line.
        mRequestService = RequestClient.buildService(getApplicationContext(), ActivroomService.class);
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Loading here instead of in onCreate refreshes the detail, including enrollment state, each
     * time the user comes back, for example from the study app or the download page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * 加载直播课详情数据
     */
    private void loadData() {
        // This state drives the state view stub set in onCreate. It moves to FINISHED in
        // setKnowledgeCodeMap or to ERROR below, and tapping the error view calls loadData again.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        Subscription subscription = mRequestService.getCourseDetailInfo(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LiveCourseInfoBean>() {
                    @Override
                    public void call(LiveCourseInfoBean detailModel) {
                        setKnowledgeCodeMap(detailModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        showErrorTip(throwable);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onClickErrorState(View view) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The model is null if no load ever succeeded, so nothing is posted then. Otherwise the
        // latest model, with any enroll changes made on this screen, is sent before the
        // subscriptions are cut.
        if (mCourseDetailDetailModel != null) {
            //告知修改报名状态
            noticeEnrollState(mCourseDetailDetailModel);
        }
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Enrollment state is read from the view model built by the last successful load. Users who
     * are already enrolled must confirm before cancelling; others enroll at once.
     */
    public void onClickEnroll(View view) {
        //未报名
        if (!mCourseDetailDetailModel.isEnroll()) {
            applyCourse();
        } else {
            showCancelConfirmDialog();
        }
    }

    public void gotoStudy(View view) {
        Observable<SlpSystemConfig> observable = RequestClient.buildService(this, ActivroomService.class).getConfig(CONFIG_KEY_MASTER_APP);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SlpSystemConfig>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, R.string.student_ot_get_config_failure, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(SlpSystemConfig configBean) {
                        if (configBean != null && configBean.getValue() != null) {
                            try {
                                Gson gson = new Gson();
                                // The config value is a JSON object whose "app_switch" entry names
                                // another key of the same object, and that entry holds the
                                // download URL, package and redirect. For example,
                                // {"app_switch":"a","a":{"android_package":...}} reads the fields
                                // under "a". Gson turns nested objects into maps, so the casts
                                // hold. If the named entry is missing, appConfig is null, and the
                                // resulting exception lands in the catch below, which shows the
                                // same failure toast.
                                Map<String, Object> map = gson.fromJson(configBean.getValue(), Map.class);
                                String key = (String) map.get("app_switch");
                                Map<String, String> appConfig = (Map<String, String>) map.get(key);
                                String downloadUrl = appConfig.get("android_download");
                                String androidPackage = appConfig.get("android_package");
                                String androidRedirect = appConfig.get("android_redirect");
                                //判断是否下载了另一个app
                                startActivityForResult(StartAftApkActivity.getIntent(mContext, mCourseDetailBean.getLive_lesson_id(), androidPackage, androidRedirect, downloadUrl, "live_enter"), REQUEST_CODE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, R.string.student_ot_get_config_failure, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.student_ot_get_config_failure, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // A cancelled result counts as the app being present, so no download prompt follows.
            // Otherwise the result flag decides, and it defaults to false when the extra is
            // missing.
            if (resultCode == RESULT_CANCELED) {
                hasAnotherApp = true;
            } else if (data != null) {
                hasAnotherApp = data.getBooleanExtra("key_start_apk_result", false);
            }
            if (!hasAnotherApp) {
                // The download URL is refreshed only when data is present; without it, the dialog
                // uses the URL from an earlier result, if any.
                if (data != null) {
                    mDownloadUrl = data.getStringExtra("KEY_START_APK_RESULT_DOWNLOAD");
                }
                showDownloadDialog();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示下载连接
     */
    public void showDownloadDialog() {
        // Cancel only closes the dialog. The positive button opens mDownloadUrl with an
        // ACTION_VIEW intent, and the system picks the handler.
        new SlpAlertDialog.Builder(this).setTitle(R.string.dialog_prompt_title)
                .setMessage(R.string.ot_app_not_installed)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ot_goto_download_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri url = Uri.parse(mDownloadUrl);
                        intent.setData(url);
                        startActivity(intent);
                    }
                }).create().show();
    }

    /**
     * 显示取消确认对话框
     */
    private void showCancelConfirmDialog() {
        // Only confirmation acts: onOk starts the cancel request, and onCancel does nothing
        // because the dialog dismisses itself. The request code is not used here.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                applyCourseCancel();
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setTitleText(R.string.slp_ot_course_tip);
        confirmDialog.setMessage(getString(R.string.slp_ot_course_enroll_cancel_confirm_tip, mCourseDetailBean.getTitle()));
        confirmDialog.show();
    }

    /**
     * 取消报名该课程
     */
    private void applyCourseCancel() {
        Subscription subscription = mRequestService.applyLiveCourseCancel(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Updating the model lets the binding show the new state at once, and
                        // onDestroy later posts this changed model.
                        mCourseDetailDetailModel.setEnrollState(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorTip(throwable);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 通知列表修改报名状态
     * @param liveCourseDetailModel
     */
    private void noticeEnrollState(LiveCourseDetailModel liveCourseDetailModel) {
        // Subscribers to EVENT_SIGN_UP_STATE_CHANGE receive the model object itself, including its
        // current enroll state.
        EventBus.postEvent(Constants.EVENT_SIGN_UP_STATE_CHANGE, liveCourseDetailModel);
    }

    /**
     * 报名该课程
     */
    private void applyCourse() {
        Subscription subscription = mRequestService.applyLiveCourse(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // The success body string is ignored; success alone flips the model to
                        // enrolled before the toast appears.
                        mCourseDetailDetailModel.setEnrollState(true);
                        ToastManager.getInstance().showToast(mContext, R.string.slp_ot_course_enroll_tip);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorTip(throwable);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 提示错误信息
     * @param throwable
     */
    public void showErrorTip(Throwable throwable) {
        // Without a network connection the server code is not checked, and a generic network
        // message is shown instead.
        if (!SlpNetworkManager.isNetwrokEnable(mContext)) {
            Toast.makeText(mContext, R.string.network_invalid, Toast.LENGTH_SHORT).show();
        } else {
            int messageResId = -1;
            // Four lesson-specific codes have their own messages here; for example,
            // "FEP/ENROLLMENT_IS_FULL" shows SLP_OT_ERR_ENROLLMENT_IS_FULL. Any other code takes
            // the default and shows SLP_ERR_UNKNOWN.
            switch (SdpErrorCodeUtil.getSdpNativeCode(throwable)) {
                case "FEP/LIVE_LESSON_NOT_FOUND" :
                    messageResId = R.string.SLP_OT_ERR_LIVE_LESSON_NOT_FOUND;
                    break;

                case "FEP/LIVE_LESSON_TERMINATE" :
                    messageResId = R.string.SLP_OT_ERR_LIVE_LESSON_TERMINATE;
                    break;

                case "FEP/ENROLLMENT_IS_FULL" :
                    messageResId = R.string.SLP_OT_ERR_ENROLLMENT_IS_FULL;
                    break;

                case "FEP/INTERACTION_LESSON_TERMINATE" :
                    messageResId = R.string.SLP_OT_ERR_INTERACTION_LESSON_TERMINATE;
                    break;

                default:
                    messageResId = R.string.SLP_ERR_UNKNOWN;
                    break;
            }
            if (messageResId != -1) {
                Toast.makeText(mContext, messageResId, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, ErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(throwable)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置辅助数据
     * @param detailModel
     */
    private void setKnowledgeCodeMap(LiveCourseInfoBean detailModel) {
        // The student's edu period; a teacher, who has no student info, gets the SDK's default (P2),
        // as the resource centre's recommendations take it for a teacher.
        Map<String, String> codeNameMap = KnowledgeCache.getCodeNameMap(detailModel.getCourse(), UserInfoBiz.getInstance().getPeriod(), "2011");
        mKnowledgeCodeMap = codeNameMap;
        // The raw bean is kept for the course title in the cancel dialog and the lesson ID in
        // gotoStudy.
        mCourseDetailBean = detailModel;
        // Each successful load replaces the view model, so enroll changes made earlier give way to
        // the server's state. The binding is pointed at the new model before the loading view is
        // cleared.
        mCourseDetailDetailModel = new LiveCourseDetailModel(getResources(), detailModel, codeNameMap);
        mCourseDetailDetailModel.setFromHistory(isFromHistory);
        mBinding.setDetailModel(mCourseDetailDetailModel);
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }
}
