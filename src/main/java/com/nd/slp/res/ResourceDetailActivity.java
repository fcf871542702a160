/*
 * Shows the detail screen for one resource, named by the intent extras. When the origin is
 * "master" it loads a micro-course, otherwise a generic resource detail. Once loaded, it builds a
 * ResourceDetailModel for the layout binding, puts a video/audio or document preview fragment into
 * the media area, and lists courseware and study files. User actions call the server: favorite
 * toggling, star rating through a dialog, reporting from a popup menu, pushing to a box with a
 * 10-second throttle, and opening discussion, vote and question pages by page URI. Every request
 * is an RxJava subscription kept in one CompositeSubscription that onDestroy unsubscribes. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.nd.slp.res;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.ReceiveRecommendUnitExam;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.res.databinding.SlpActivityResCenterResourceDetailBinding;
import com.nd.slp.res.databinding.SlpViewReportCommentBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.EvaluateBodyBean;
import com.nd.slp.res.network.bean.EvaluateItemBean;
import com.nd.slp.res.network.bean.EvaluateListBean;
import com.nd.slp.res.network.bean.EvaluateSubItemBean;
import com.nd.slp.res.network.bean.MicroCourseBean;
import com.nd.slp.res.network.bean.ResourceDetailBean;
import com.nd.slp.res.network.bean.favorite.FavoriteQueryBean;
import com.nd.slp.res.vm.ResourceDetailModel;
import com.nd.slp.student.mediaplay.PPTPlayingFragment;
import com.nd.slp.student.mediaplay.VideoPlayFragment;
import com.nd.slp.student.mediaplay.model.UpdateProgressEvent;
import com.nd.slp.student.mediaplay.model.VideoClickEvent;
import com.nd.slp.student.mediaplay.video.BaseVideoComponentView;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Both mBinding and mPopupBinding receive this activity through setActivity, which is how their
 * layouts can reach the public onClick handlers below.
 */
public class ResourceDetailActivity extends BaseBindingActivity {

    /**
     * Intent extra keys; getIntent writes them and onCreate reads them back.
     */
    private static final String ARG_RESOURCE_ID = "resource_id";
    private static final String ARG_RES_ORIGIN = "res_origin";
    /**
     * Evaluation type values: micro_course when the origin is "master", resource_package
     * otherwise, both for querying and for posting ratings.
     */
    private static final String EVALUATE_TYPE_MICRO_COURSE = "micro_course";
    private static final String EVALUATE_TYPE_RES_PKG = "resource_package";

    private SlpActivityResCenterResourceDetailBinding mBinding;
    /**
     * Every request subscription is added here so onDestroy can cancel whatever is still running.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared loading state, moved between LOADING, ERROR and FINISHED by loadData, setViewModel
     * and onClickCommonItem.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private ResRequestService mRequestService;
    private String mResourceId;
    private String mResOrigin;
    /**
     * Set only by a successful micro-course load; isMicroCourse tests this field, so its being
     * non-null decides which branch every later method takes.
     */
    private MicroCourseBean mMicroCourseBean;
    private ResourceDetailBean mResourceDetailBean;
    /**
     * Stays null until setViewModel runs, which is why the favorite callback checks it before use.
     */
    private ResourceDetailModel mResourceDetailModel;
    /**
     * Created lazily on the first showAsDropDown and reused afterwards; several handlers dismiss
     * it when it exists.
     */
    private PopupWindow mPopuWindow;
    private SlpViewReportCommentBinding mPopupBinding;
    /**
     * Holds the preview fragment that setMediaView created, if any; onBackPressed,
     * onConfigurationChanged and the pause-before-menu logic check its concrete type.
     */
    private Fragment mPreviewFragment;
    /**
     * Time in milliseconds of the last push that onClickDlna accepted; 0 means no push yet, so the
     * first tap is never throttled.
     */
    private long mDlnaTime;

    /**
     * Builds the launch intent. resOrigin "master" makes loadData fetch a micro-course; any other
     * value fetches a resource detail.
     */
    public static Intent getIntent(Context context, @NonNull String resId, @NonNull String
            resOrigin) {
        Intent intent = new Intent(context, ResourceDetailActivity.class);
        intent.putExtra(ARG_RESOURCE_ID, resId);
        intent.putExtra(ARG_RES_ORIGIN, resOrigin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content binding must exist before the binding and state calls below use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout
                .slp_activity_res_center_resource_detail);

        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        // Created before loadData, because loadData adds its subscription to it.
        mCompositeSubscription = new CompositeSubscription();
        mResourceId = getIntent().getStringExtra(ARG_RESOURCE_ID);
        mResOrigin = getIntent().getStringExtra(ARG_RES_ORIGIN);
        mRequestService = RequestClient.buildService(this.getApplicationContext(),
                ResRequestService.class);
        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        // Gives the base class the state stub together with the shared loading state, so its view
        // follows the state changes made here.
        setState(mBinding.stateViewStub, mCommonLoadingState);
        // The popup menu content is inflated once with no parent; showAsDropDown later wraps this
        // root view in the PopupWindow.
        mPopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                .slp_view_report_comment, null, false);

        mPopupBinding.setActivity(this);
        // The title bar's right button may appear only after layout, so each global layout pass
        // looks it up. A listener is attached only when the found view differs from the remembered
        // one, so repeated passes do not stack listeners, yet a replaced button still gets one.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View rightButton = findViewById(R.id.tv_title_right_btn);
                if (rightButton != null){
                    if (mediaViewRightMenu != rightButton) {
                        mediaViewRightMenu = rightButton;
                        mediaViewRightMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pauses video playback before opening the menu, so it does not
                                // keep playing behind the popup.
                                if (mPreviewFragment != null && mPreviewFragment instanceof VideoPlayFragment) {
                                    BaseVideoComponentView videoComponentView = ((VideoPlayFragment) mPreviewFragment).getVideoComponentView();
                                    if (videoComponentView!=null){
                                        videoComponentView.ctrlVideoPause();
                                    }
                                }
                                showAsDropDown(v);
                            }
                        });

                    }
                }
            }
        });
        // Registered before loading starts; the onEventMainThread method below is delivered on the
        // main thread.
        EventBus.getDefault().register(this);
        loadData();
        // Resets the push throttle so that the first push on this screen goes through immediately.
        mDlnaTime = 0;

    }

    /**
     * The last title-bar button that received the menu listener, compared by identity in the
     * layout listener.
     */
    private View mediaViewRightMenu;
    public void onEventMainThread(VideoClickEvent event) {
        int eventType = event.getEventType();
        // EVENT_TYPE_TOOL_BAR_STATE_CHANGED carries a boolean visibility flag. When it is false, the
        // menu popup is closed.
        if (eventType == VideoClickEvent.EVENT_TYPE_TOOL_BAR_STATE_CHANGED){
            if (event.getParam() != null) {
                // The parameter is cast and unboxed, so for this event type it must be a Boolean;
                // a null parameter skips the check.
                boolean isVisible = (boolean) event.getParam();
                if (!isVisible && mPopuWindow != null){
                    mPopuWindow.dismiss();
                }
            }
        }else if (eventType == VideoClickEvent.EVENT_TYPE_BACK_BUTTON){
            // EVENT_TYPE_BACK_BUTTON leaves the screen only in portrait, through the same path as
            // the back key.
            if (getResources().getConfiguration().orientation == Configuration
                    .ORIENTATION_PORTRAIT){
                onBackPressed();
            }
        }
    }

    /**
     * Sets LOADING and fetches either the micro-course or the resource detail. onNext stores the
     * bean and onCompleted builds the screen from it. onError sets ERROR, whose retry click calls
     * this method again and adds a new subscription.
     */
    private void loadData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        Subscription subscription;
        // Only the exact string "master" selects the micro-course endpoint; null or any other
        // origin uses the resource detail endpoint.
        if ("master".equals(mResOrigin)) {
            Observable<MicroCourseBean> observable = mRequestService.getMicroCourse(mResourceId);
            // The request runs on the io scheduler and its callbacks run on the main thread,
            // because setViewModel changes views.
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MicroCourseBean>() {
                        @Override
                        public void onCompleted() {
                            // setViewModel runs on completion instead of in onNext, so it relies
                            // on onNext having already stored the bean.
                            setViewModel();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }

                        @Override
                        public void onNext(MicroCourseBean microCourseBean) {
                            mMicroCourseBean = microCourseBean;
                        }
                    });

        } else {
            Observable<ResourceDetailBean> observable = mRequestService.getResourceDetail
                    (mResourceId);
            // Same scheduling as the micro-course branch, with the result kept in
            // mResourceDetailBean.
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResourceDetailBean>() {
                        @Override
                        public void onCompleted() {
                            setViewModel();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }

                        @Override
                        public void onNext(ResourceDetailBean resourceDetailBean) {
                            mResourceDetailBean = resourceDetailBean;
                        }
                    });

        }
        mCompositeSubscription.add(subscription);

    }

    /**
     * Builds the view model from whichever bean was loaded and binds it, then starts the favorite
     * query. For non-H5 resources it sets up the preview. For micro-courses it rebuilds the file
     * lists. It ends by marking loading FINISHED.
     */
    private void setViewModel() {
        if (isMicroCourse()) {
            mResourceDetailModel = new ResourceDetailModel(getResources(), mMicroCourseBean,
                    mResOrigin);
        } else {
            mResourceDetailModel = new ResourceDetailModel(getResources(), mResourceDetailBean,
                    mResOrigin);
        }

        // The model is already assigned at this point, so the asynchronous favorite result can
        // attach to it.
        queryFavoriteStatus();
        mBinding.setModel(mResourceDetailModel);

        // H5 or third-party resources get no embedded preview; they are opened through
        // onClickH5Res.
        if (!mResourceDetailModel.isH5orThirdRes()) {
            setMediaView();
        }

        if (isMicroCourse()) {
            if (mMicroCourseBean.getCoursewares() != null && !mMicroCourseBean.getCoursewares()
                    .isEmpty()) {
                // Clears earlier rows so that a second run of setViewModel, after a retry, does
                // not duplicate entries.
                mBinding.resourceDetailCourseWareItemLayout.removeAllViews();
                // One padding value in pixels, applied to both the top and the bottom of every
                // row.
                int itemPadding = getResources().getDimensionPixelSize(R.dimen
                        .slp_res_center_resource_detail_item_padding_top_bottom);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                for (MicroCourseBean.CoursewaresBean bean : mMicroCourseBean.getCoursewares()) {
                    TextView textView = new TextView(this);
                    textView.setText(bean.getSource_file_name());
                    // The size is already in pixels, so it is set with COMPLEX_UNIT_PX; the
                    // default sp unit would scale it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.slp_text_size_mid));
                    textView.setTextColor(getResources().getColor(R.color.slp_black_text));
                    textView.setMaxLines(1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setPadding(0, itemPadding, 0, itemPadding);
                    textView.setClickable(true);
                    // Tapping a file only shows a download tip; no download starts from this
                    // screen.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast(R.string.slp_res_center_resource_detail_resource_download_tip);
                        }
                    });
                    mBinding.resourceDetailCourseWareItemLayout.addView(textView,
                            layoutParams);
                }
            }

            // Study materials use the same CoursewaresBean type and the same row construction as
            // the courseware list above.
            if (mMicroCourseBean.getStudy_materials() != null && !mMicroCourseBean
                    .getStudy_materials().isEmpty()) {
                mBinding.resourceDetailStudyResourceItemLayout.removeAllViews();
                int itemPadding = getResources().getDimensionPixelSize(R.dimen
                        .slp_res_center_resource_detail_item_padding_top_bottom);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                for (MicroCourseBean.CoursewaresBean bean : mMicroCourseBean.getStudy_materials()) {
                    TextView textView = new TextView(this);
                    textView.setText(bean.getSource_file_name());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.slp_text_size_mid));
                    textView.setTextColor(getResources().getColor(R.color.slp_black_text));
                    textView.setMaxLines(1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setPadding(0, itemPadding, 0, itemPadding);
                    textView.setClickable(true);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast(R.string.slp_res_center_resource_detail_resource_download_tip);
                        }
                    });
                    mBinding.resourceDetailStudyResourceItemLayout.addView(textView,
                            layoutParams);
                }
            }

        }

        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }

    /**
     * Asks the server whether this resource is a favorite of the user and passes the answer to the
     * model. Errors are ignored, so the favorite state shown before stays as it was. doFavorite
     * also calls this method to resynchronize.
     */
    private void queryFavoriteStatus() {
        Observable<FavoriteQueryBean> observable = mRequestService.getFavoriteStatus("RESOURCE",
                mResourceId);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<FavoriteQueryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(FavoriteQueryBean favoriteQueryBean) {
                // Guards against a result that arrives before the model exists.
                if (mResourceDetailModel != null) {
                    mResourceDetailModel.setFavoriteQueryBean(favoriteQueryBean);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Chooses the preview asset, shows the matching player fragment and records the play. A
     * micro-course uses its content entry; a resource detail uses the first catalog entry.
     */
    private void setMediaView() {

        // Empty defaults mean that missing content or an empty catalog skips both the preview and
        // the play record.
        String resAssetId = "";
        String resMediaType = "";
        String resTitle = "";

        if (isMicroCourse()) {
            if (mMicroCourseBean.getContent() != null) {
                resAssetId = mMicroCourseBean.getContent().getAsset_id();
                resMediaType = mMicroCourseBean.getContent().getType();
                resTitle = mMicroCourseBean.getTitle();
            }

        } else {
            if (mResourceDetailBean.getCatalog() != null && !mResourceDetailBean.getCatalog()
                    .isEmpty()) {
                resAssetId = mResourceDetailBean.getCatalog().get(0).getAsset_id();
                resMediaType = mResourceDetailBean.getCatalog().get(0).getType();
                resTitle = mResourceDetailBean.getTitle();
            }
        }

        if (!TextUtils.isEmpty(resAssetId)) {
            // video and audio both use VideoPlayFragment; "document" uses PPTPlayingFragment. For
            // any other type no fragment is shown, but the play record is still posted.
            if ("video".equals(resMediaType) || "audio"
                    .equals(resMediaType)) {

                // Origin code for logging: "master" gives 1, and any other origin, including null,
                // gives 0.
                int intResOriginForLog = 0;
                if ("master".equals(mResOrigin)) {
                    intResOriginForLog = 1;
                }
                mPreviewFragment = VideoPlayFragment.getInstance(resAssetId, resTitle, mResourceId, intResOriginForLog);
                // replace swaps out an earlier preview fragment in media_layout if setViewModel
                // runs again.
                getSupportFragmentManager().beginTransaction().replace(com.nd.app.factory.slp
                        .teacher.R.id.media_layout, mPreviewFragment, ResourceDetailActivity.class
                        .getName()).commit();
            } else if ("document".equals(resMediaType)) {
                int intResOriginForLog = 0;
                if ("master".equals(mResOrigin)) {
                    intResOriginForLog = 1;
                }
                mPreviewFragment = PPTPlayingFragment.getInstance(resAssetId, mResourceId, intResOriginForLog, true);
                getSupportFragmentManager().beginTransaction().replace(com.nd.app.factory.slp
                        .teacher.R.id.media_layout, mPreviewFragment, ResourceDetailActivity.class
                        .getName()).commit();
            }

            // The play record result is not used and changes no views, so both subscribe and
            // observe stay on the io scheduler.
            Observable<Void> observable = mRequestService.postResourcePlayRecord(mResourceId);
            Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn
                    (Schedulers.io())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * True only once the micro-course load has delivered a non-null bean.
     */
    private boolean isMicroCourse() {
        return mMicroCourseBean != null;
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles; it then
     * forwards the orientation to the preview fragment and shows or hides the title bar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPreviewFragment != null) {
            if (mPreviewFragment instanceof VideoPlayFragment) {
                ((VideoPlayFragment) mPreviewFragment).updateOrientation();
            } else if (mPreviewFragment instanceof VideoPlayFragment) {
                ((VideoPlayFragment) mPreviewFragment).updateOrientation();
            } else if (mPreviewFragment instanceof PPTPlayingFragment) {
                ((PPTPlayingFragment) mPreviewFragment).updateOrientation();
            }
        }
        // Landscape hides the preview title bar so the media can use the screen; portrait shows it
        // again.
        if (getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE) {
            View view = findViewById(R.id.resource_preview_title_bar);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

        } else if (getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_PORTRAIT) {
            View view = findViewById(R.id.resource_preview_title_bar);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Posts a favorite, then re-queries the status through flatMap, so the model receives the
     * server's view, including the favorite_id that undoFavorite needs later. The button is made
     * clickable again on either terminal event.
     */
    private void doFavorite(final View view) {
        Observable<Void> observable = mRequestService.postFavorite("RESOURCE", mResourceId);
        Subscription subscription = observable.flatMap(new Func1<Void,
                Observable<FavoriteQueryBean>>() {
            @Override
            public Observable<FavoriteQueryBean> call(Void aVoid) {
                return mRequestService.getFavoriteStatus("RESOURCE", mResourceId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                    Subscriber<FavoriteQueryBean>() {
                                                                                        @Override
                                                                                        public
                                                                                        void onCompleted
                                                                                                () {
                                                                                            view
                                                                                                    .setClickable(true);
                                                                                        }

                                                                                        @Override
                                                                                        public
                                                                                        void onError
                                                                                                (Throwable
                                                                                                         e) {
                                                                                            // With no network, the network toast is shown and
                                                                                            // error codes are not examined.
                                                                                            if (!SlpNetworkManager.isNetwrokEnable(ResourceDetailActivity.this)) {
                                                                                                Toast.makeText(ResourceDetailActivity.this, R.string.network_invalid, Toast.LENGTH_LONG).show();
                                                                                            } else {
                                                                                                // Message selection: generic error by default;
                                                                                                // ALREADY_COLLECTED sets -1, meaning no toast, and
                                                                                                // re-queries the status; FAVORITE_OBJECT_INVALID
                                                                                                // picks a more specific message.
                                                                                                int resErrMsgId = R.string.slp_res_center_favorite_do_error;
                                                                                                ErrorResponseBean errorResponseBean = SdpErrorCodeUtil.getErrorResponseBean(e);
                                                                                                if (errorResponseBean != null && !TextUtils.isEmpty(errorResponseBean.getCode())) {
                                                                                                    switch (errorResponseBean.getCode()) {
                                                                                                        case "FEP/ALREADY_COLLECTED":
                                                                                                            resErrMsgId = -1;
                                                                                                            queryFavoriteStatus();
                                                                                                            break;

                                                                                                        case "FEP/FAVORITE_OBJECT_INVALID":
                                                                                                            resErrMsgId = R
                                                                                                                    .string
                                                                                                                    .slp_res_center_favorite_do_error_invalid;
                                                                                                            break;
                                                                                                        default:
                                                                                                            break;
                                                                                                    }
                                                                                                }
                                                                                                if (resErrMsgId != -1) {
                                                                                                    showToast(resErrMsgId);
                                                                                                }
                                                                                            }

                                                                                            view.setClickable(true);
                                                                                        }

                                                                                        @Override
                                                                                        public
                                                                                        void onNext
                                                                                                (FavoriteQueryBean
                                                                                                         favoriteQueryBean) {
                                                                                            // The server still reports "not favorite" after the
                                                                                            // post, so the error toast is shown, but the model
                                                                                            // is updated anyway to match the server.
                                                                                            if (favoriteQueryBean == null || !favoriteQueryBean
                                                                                                    .is_favorite()) {
                                                                                                showToast(R.string.slp_res_center_favorite_do_error);
                                                                                            }
                                                                                            mResourceDetailModel
                                                                                                    .setFavoriteQueryBean(favoriteQueryBean);
                                                                                        }
                                                                                    });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Deletes the favorite by the id held in the model and, on success, updates the model locally
     * without asking the server again. onClickFavorite calls this only when the favorite bean
     * exists and is_favorite is true, so the bean and its id are present.
     */
    private void undoFavorite(final View view) {
        Observable<Void> observable = mRequestService.deleteFavorite(mResourceDetailModel
                .getFavoriteQueryBean().getFavorite_id());
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                view.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                if (!SlpNetworkManager.isNetwrokEnable(ResourceDetailActivity.this)) {
                    Toast.makeText(ResourceDetailActivity.this, R.string.network_invalid, Toast
                            .LENGTH_LONG).show();
                } else {
                    showToast(R.string.slp_res_center_favorite_undo_error);
                }
                view.setClickable(true);
            }

            @Override
            public void onNext(Void aVoid) {
                // Local update: not a favorite, no id, one less in the count (for example 5
                // becomes 4); it is set again so the model sees the change.
                FavoriteQueryBean queryBean = mResourceDetailModel.getFavoriteQueryBean();
                queryBean.setIs_favorite(false);
                queryBean.setFavorite_id(null);
                queryBean.setFavorite_num(queryBean.getFavorite_num() - 1);
                mResourceDetailModel.setFavoriteQueryBean(queryBean);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Disables the button until the request finishes, which blocks double submissions, then
     * deletes or adds the favorite depending on the current state. A missing favorite bean counts
     * as not a favorite.
     */
    public void onClickFavorite(final View view) {
        view.setClickable(false);
        if (mResourceDetailModel.getFavoriteQueryBean() != null && mResourceDetailModel
                .getFavoriteQueryBean().is_favorite()) {
            undoFavorite(view);
        } else {
            doFavorite(view);
        }
    }

    public void onClickH5Res(View view) {
        // Opens the H5 screen with the resource detail bean loaded by loadData.
        startActivity(H5ResourceActivity.getIntent(this, mResourceDetailBean));
    }

    @Override
    public void onClickErrorState(View view) {
        // Retry from the error state repeats the whole load, which sets LOADING again.
        loadData();
    }

    @Override
    public void onClickTitleRight(View v) {
        showAsDropDown(v);

    }

    /**
     * Pushes the resource to a box through pushResource2GeHua, after pausing local video. The
     * button is disabled until a result arrives.
     */
    public void onClickDlna(final View view) {
        // Allow at most one push to the box every 10 seconds
        if (mDlnaTime==0){
            mDlnaTime = System.currentTimeMillis();
        }else {
            Long now = System.currentTimeMillis();
            // Example: the last accepted push was 3200 ms ago, so 3200 < 10000 and the wait shown
            // is 10 - 3200/1000 = 10 - 3 = 7 seconds (integer division). mDlnaTime is not updated
            // here, so the window still counts from the last accepted push.
            if (now - mDlnaTime<10*1000){
                showToast("请再等待 "+(10-(now-mDlnaTime)/1000)+" 秒点击",Toast.LENGTH_LONG);
                return;
            }
            // Only an accepted push moves the throttle window forward.
            mDlnaTime=now;
        }

        // Pauses local playback so it does not play at the same time as the pushed content.
        if (mPreviewFragment != null && mPreviewFragment instanceof  VideoPlayFragment){
            BaseVideoComponentView videoComponentView = ((VideoPlayFragment) mPreviewFragment).getVideoComponentView();
            if (videoComponentView!=null){
                videoComponentView.ctrlVideoPause();
            }
        }
        view.setClickable(false);
        Observable<Void> observable = mRequestService.pushResource2GeHua(mResourceId);
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!SlpNetworkManager.isNetwrokEnable(ResourceDetailActivity.this)) {
                    showToast(R.string.network_invalid, Toast.LENGTH_LONG);
                    view.setClickable(true);
                } else {
                    // Maps server error codes: GEHUA_RETURN_ERROR and GEHUA_DEVICE_OFFLINE show
                    // their own toasts; EMPTY_USER_MOBILE and GEHUA_DEVICE_UNBOUND offer binding
                    // through confirmBindGehua; any other code, or an unreadable error, shows the
                    // unknown-error toast.
                    ErrorResponseBean errorBean = SdpErrorCodeUtil.getErrorResponseBean(e);
                    if (errorBean != null){
                        String code = errorBean.getCode();
                        if ("FEP/GEHUA_RETURN_ERROR".equals(code)){
                            showToast(R.string.slp_res_box_binding_dialog_content2, Toast.LENGTH_LONG);
                        }else if ("FEP/EMPTY_USER_MOBILE".equals(code) || "FEP/GEHUA_DEVICE_UNBOUND".equals(code)){
                            confirmBindGehua();
                        }else if ("FEP/GEHUA_DEVICE_OFFLINE".equals(code)){
                            showToast(R.string.slp_res_box_binding_offline_error,Toast.LENGTH_LONG);
                        } else{
                            showToast(R.string.slp_res_center_resource_detail_dlna_unknown_error,Toast.LENGTH_LONG);
                        }
                    }else {
                        showToast(R.string.slp_res_center_resource_detail_dlna_unknown_error,Toast.LENGTH_LONG);
                    }
                    view.setClickable(true);
                }


            }

            @Override
            public void onNext(Void aVoid) {
                view.setClickable(true);
            }
        });
        mCompositeSubscription.add(subscription);
    }


    /**
     * Asks whether to bind a box. Cancel only closes the dialog; the positive button opens
     * GHBoxBindingActivity.
     */
    private void confirmBindGehua() {
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.slp_res_box_binding_dialog_title));
        builder.setMessage(R.string.slp_res_center_resource_detail_dlna_no_gehua_tip);
        builder.setNegativeButton(R.string.slp_res_box_binding_dialog_cancel, (DialogInterface.OnClickListener) null);
        builder.setPositiveButton(R.string.slp_res_box_binding_text, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                startActivity(new Intent(ResourceDetailActivity.this, GHBoxBindingActivity.class));
            }
        });
        builder.create().show();
    }

    /**
     * Opens the report page for this resource by page URI, with the id put in through %1$s, then
     * closes the menu popup.
     */
    public void onClickReportItem() {
        String pageUri = String.format("cmp://com.nd.sdp.component.slp-res-center/res_report?res_id=%1$s", mResourceId);
        AppFactory.instance().getIApfPage().goPage(this, pageUri);
        if (mPopuWindow != null) {
            mPopuWindow.dismiss();
        }
    }


    /**
     * Loads the user's existing evaluation of this resource, then shows the rating dialog. With a
     * numeric value it opens in "already evaluated" mode with that value and its id; otherwise it
     * opens empty for a new rating.
     */
    public void onClickCommonItem() {

        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        String evalType = EVALUATE_TYPE_RES_PKG;
        // Same origin rule as loadData: "master" queries micro-course evaluations, anything else
        // queries resource-package evaluations.
        if ("master".equals(mResOrigin)) {
            evalType = EVALUATE_TYPE_MICRO_COURSE;
        }
        Observable<EvaluateListBean> observable = mRequestService.getEvaluates(evalType, mResourceId, UserInfoBiz.getInstance().getUserInfo().getId());
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EvaluateListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                if (!SlpNetworkManager.isNetwrokEnable(ResourceDetailActivity.this)) {
                    Toast.makeText(ResourceDetailActivity.this, R.string.network_invalid, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(EvaluateListBean evaluateListBean) {
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                if (evaluateListBean != null && evaluateListBean.getItems() != null && evaluateListBean.getItems().size() > 0) {
                    EvaluateItemBean bean = evaluateListBean.getItems().get(0);
                    String evaId = bean.getId();
                    List<EvaluateSubItemBean> items = bean.getItems();
                    if (items != null && items.size() > 0) {
                        EvaluateSubItemBean eval = items.get(0);
                        String value = eval.getValue();
                        try {
                            // The value is parsed as a double and truncated, for example "4.5"
                            // gives 4 and "3" gives 3; text that does not parse falls through to a
                            // new, empty rating.
                            int ratingValue = (int) Double.parseDouble(value);
                            showRatingBar(ratingValue, evaId);
                            return;
                        } catch (NumberFormatException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }
                // No evaluation, or one that cannot be read, opens the dialog for a new rating
                // with value 0.
                showRatingBar(0, null);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * A null evaluateId means a new rating: the dialog gets an OK button that submits. Otherwise
     * the existing value is shown with only a close button. Auto-dismiss is off, so the dialog
     * stays open until a submit succeeds or the negative button is used.
     */
    private void showRatingBar(int value, final String evaluateId) {
        final SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this).setMessage
                (evaluateId == null ? R.string.slp_res_center_evaluate : R.string
                        .slp_res_center_evaluate_already).showRatingBar().setRatingValue(value)
                .asIndicator(false).setAutoDismiss(false).setNegativeButton
                        (evaluateId == null ? R.string.slp_res_center_cancel :
                                        R.string.slp_res_center_close,
                                null);
        if (evaluateId == null) {
            builder.setPositiveButton(getString(R.string.slp_res_center_ok), new
                    DialogInterface.OnClickListener() {

                // Blocks another submission while one is in flight; every callback path and the
                // validation failure reset it.
                private boolean isClicked = false;

                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    if (!isClicked) {
                        isClicked = true;
                        // A rating below 1 star is rejected with a tip, and the dialog stays open.
                        if (builder.getRatingValue() < 1) {
                            showToast(getString(R.string.slp_res_center_evalute_tip));
                            isClicked = false;
                            return;
                        }
                        if (evaluateId == null) {
                            // The owner is the creator of the loaded micro-course or resource; if
                            // that bean is null, the current user's id is used instead.
                            EvaluateBodyBean bean = new EvaluateBodyBean();
                            if ("master".equals(mResOrigin)) {
                                bean.setEvaluate_type(EVALUATE_TYPE_MICRO_COURSE);
                                if (mMicroCourseBean != null) {
                                    bean.setTarget_owner(mMicroCourseBean.getCreate_by());
                                } else {
                                    bean.setTarget_owner(UserInfoBiz.getInstance().getUserInfo().getId());
                                }
                            } else {
                                bean.setEvaluate_type(EVALUATE_TYPE_RES_PKG);
                                if (mResourceDetailBean != null) {
                                    bean.setTarget_owner(mResourceDetailBean.getCreate_by());
                                } else {
                                    bean.setTarget_owner(UserInfoBiz.getInstance().getUserInfo().getId());
                                }
                            }

                            bean.setTarget(mResourceId);
                            // The single sub-item repeats the evaluation type as its category, has
                            // type "star" and carries the rating as a string, for example 3
                            // becomes "3".
                            EvaluateSubItemBean item = new EvaluateSubItemBean();
                            item.setCategory(bean.getEvaluate_type());
                            item.setType("star");
                            item.setValue(String.valueOf(builder.getRatingValue()));
                            List<EvaluateSubItemBean> subItemBeans = new ArrayList<>();
                            subItemBeans.add(item);
                            bean.setItems(subItemBeans);
                            Observable<EvaluateItemBean> observable = mRequestService.postEvaluateResource(bean);
                            Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EvaluateItemBean>() {
                                @Override
                                public void onCompleted() {
                                    isClicked = false;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ThrowableExtension.printStackTrace(e);
                                    isClicked = false;
                                    // A failed post leaves the dialog open so the user can try
                                    // again; the toast tells a network problem apart from a server
                                    // failure.
                                    if (!SlpNetworkManager.isNetwrokEnable(ResourceDetailActivity.this)) {
                                        Toast.makeText(ResourceDetailActivity.this, R.string.network_invalid, Toast.LENGTH_LONG).show();
                                    } else {
                                        showToast(getString(R.string.slp_res_center_evaluate_failure));
                                    }

                                }

                                @Override
                                public void onNext(EvaluateItemBean evaluateItemBean) {
                                    showToast(getString(R.string.slp_res_center_evaluate_success));
                                    isClicked = false;
                                    // The dialog closes only on success, since auto-dismiss is
                                    // off.
                                    dialog.dismiss();
                                }


                            });
                            mCompositeSubscription.add(subscription);
                        } else {
                            EvaluateBodyBean bean = new EvaluateBodyBean();
                            EvaluateSubItemBean item = new EvaluateSubItemBean();
                            if ("master".equals(mResOrigin)) {
                                item.setCategory(EVALUATE_TYPE_MICRO_COURSE);
                            } else {
                                item.setCategory(EVALUATE_TYPE_RES_PKG);
                            }

                            item.setType("star");
                            item.setValue(String.valueOf(builder.getRatingValue()));
                            List<EvaluateSubItemBean> subItemBeans = new ArrayList<>();
                            subItemBeans.add(item);
                            bean.setItems(subItemBeans);
                            Observable<EvaluateItemBean> observable = mRequestService.putEvaluateResource(evaluateId, bean);
                            Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EvaluateItemBean>() {
                                @Override
                                public void onCompleted() {
                                    isClicked = false;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    isClicked = false;
                                    ThrowableExtension.printStackTrace(e);
                                    showToast(getString(R.string.slp_res_center_evaluate_failure));
                                }

                                @Override
                                public void onNext(EvaluateItemBean evaluateItemBean) {
                                    isClicked = false;
                                    showToast(getString(R.string.slp_res_center_evaluate_success));
                                    dialog.dismiss();
                                }
                            });
                            mCompositeSubscription.add(subscription);
                        }
                    }
                }
            }).create().show();

        } else {
            builder.create().show();
        }

        // The rating entry comes from the popup menu, so the menu is closed once the dialog is
        // shown.
        if (mPopuWindow != null) {
            mPopuWindow.dismiss();
        }

    }

    /**
     * Shows the menu under the given view. The PopupWindow is built on the first call and reused
     * afterwards. Being focusable and outside-touchable with a transparent background lets it
     * close on a tap outside.
     */
    public void showAsDropDown(View anchor) {
        if (mPopuWindow == null) {
            mPopuWindow = new PopupWindow(mPopupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopuWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopuWindow.setFocusable(true);
            mPopuWindow.setOutsideTouchable(true);
            mPopuWindow.update();
        }
        // The x offset is -35 dp converted to pixels; at density 2.0 that is -70 px, moving the
        // menu to the left of the anchor.
        mPopuWindow.showAsDropDown(anchor, (int) (-35 * getResources().getDisplayMetrics().density), 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their callbacks do not touch views of a destroyed activity.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        // Matches the register call in onCreate; without it EventBus would keep a reference to
        // this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Only users with the STUDENT role can take the unit exam. ReceiveRecommendUnitExam is given
     * the paper id of the micro-course's unit test, and on success an event is posted on the
     * commons bus, a different bus from the greenrobot one this activity uses.
     */
    public void onClickMicroCourseUnitExam(View view) {
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            new ReceiveRecommendUnitExam(view.getContext(), mResourceDetailModel.getMicroCourseBean().getUnit_test().getPaper_id(),
                    new ReceiveRecommendUnitExam.OnReceiveListener() {
                        @Override
                        public void onReceive(boolean isSuccess) {
                            if (isSuccess) {
                                com.nd.android.commons.bus.EventBus.postEvent("receive_recommend_unit_exam");
                            }
                        }
                    });
        }
    }

    public void onClickMicroCourseQuestion(View view) {
        // Uses the first question of the micro-course, so that list must not be empty when this
        // handler runs.
        String pageUri = String.format("cmp://com.nd.slp.page-redirect/micro_course.question?question_id=%1$s", mResourceDetailModel.getMicroCourseBean().getQuestions().get(0).getId());
        AppFactory.instance().getIApfPage().goPage(this, pageUri);
    }

    /**
     * Opens the forum post for the first discussion of the micro-course or of the resource detail,
     * whichever was loaded.
     */
    public void onClickDiscussion(View view) {
        String id;
        if (isMicroCourse()) {
            id = mResourceDetailModel.getMicroCourseBean().getDiscussions().get(0).getId();
        } else {
            id = mResourceDetailModel.getResourceDetailBean().getDiscussions().get(0).getId();
        }

        String pageUri = String.format("cmp://com.nd.social.forum/forumPostDetailPage?postId=%1$s", id);
        AppFactory.instance().getIApfPage().goPage(this, pageUri);
    }

    public void onClickMicroCourseVoting(View view) {
        // Opens the first vote of the micro-course, with scopeType fixed to 1 in the URI.
        String pageUri = String.format("cmp://com.nd.social.component.ndvote/VoteDetail?scopeType=1&voteId=%1$s", mResourceDetailModel.getMicroCourseBean().getVotes().get(0).getId());
        AppFactory.instance().getIApfPage().goPage(this, pageUri);
    }

    /**
     * Unless the activity has forced landscape, back finishes the screen. The video fragment is
     * always told about back first. When finishing, the preview fragment is removed, RESULT_OK is
     * set and an UpdateProgressEvent for this resource is posted. In forced landscape, back goes
     * to a PPT fragment instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        boolean needToFinish = false;
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            needToFinish = true;
        }

        if (mPreviewFragment != null && mPreviewFragment instanceof VideoPlayFragment) {
            ((VideoPlayFragment) mPreviewFragment).clickBackPressed();
        }

        if (needToFinish) {

            if (mPreviewFragment != null) {
                // A failed removal, for example a commit after the state has been saved, is caught
                // so that finishing still goes ahead.
                try {
                    getSupportFragmentManager().beginTransaction().remove(mPreviewFragment).commit();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            setResult(Activity.RESULT_OK);
            // Posted before finishing so other EventBus subscribers can refresh progress for this
            // resource id.
            EventBus.getDefault().post(new UpdateProgressEvent(mResourceId));
            super.onBackPressed();


        } else if (mPreviewFragment != null && mPreviewFragment instanceof PPTPlayingFragment) {
            ((PPTPlayingFragment) mPreviewFragment).clickBackPressed();
        }

    }
}
