/*
 * Builds the teacher home screen: a banner loaded from a network request, a course switcher, a
 * horizontal list of featured teachers, a badge counter, shortcut icons and a resource-center
 * fragment. onCreate inflates the layout, asks the presenter to init and registers for badge-count
 * events. The ISlpHomeView callbacks (initComponent, setCurCourse, updateBestMasterView,
 * initResCenterView) then fill the views. The banner subscription is held in mCompositeDisposable
 * and the event receiver stays registered until onDestroy releases both. onResume asks for the
 * course again and re-triggers the resource fragment when the cached user course no longer matches
 * mCourseCode.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.android.slp.teacher.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.net.response.BestMasterResponse;
import com.nd.android.slp.teacher.presenter.SlpHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.ISlpHomeView;
import com.nd.android.slp.teacher.utils.ImageLoaderUtil;
import com.nd.slp.exam.teacher.utils.ioc.InjectData;
import com.nd.slp.exam.teacher.utils.ioc.InjectView;
import com.nd.android.slp.teacher.widget.SwitchCourseView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.sdk.networkx.NetworkExtFunKt;
import com.nd.slp.sdk.networkx.RequestClient;
import com.nd.slp.sdk.networkx.SdkRequestService;
import com.nd.slp.sdk.networkx.data.BannerBeans;
import com.nd.slp.sdk.view.banner.SlpBannerView;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SlpHomeActivity extends BasePActivity<ISlpHomeView,SlpHomePresenter> implements ISlpHomeView,View.OnClickListener{
    private NestedScrollView mScrollView;
    private View mReturnTop;
    private SlpBannerView mBannerView;
    private TextView mCourseTv;
    private SwitchCourseView mSwitchView;
    private RecyclerView mBestMasterRv;
    private View mBestMasterNoDataLl;
    private SimpleRecyclerViewAdapter mBestMasterAdapter;
    private View mImIv;
    private View mFaqCenterIv;
    private View mRemarkIv;
    private View mCheckIv;
    private View mResCenterMore;
    /**
     * Course code last passed to initResCenterView; null until that first call. onResume compares
     * against it to detect a course change, and the "more" link puts it into the resource-center
     * URL.
     */
    private String mCourseCode;

    /**
     * Event name and parameter keys passed to the app factory event trigger in initResCenterView,
     * which receives the fragment manager, the container id R.id.ll_fragment and the course code.
     */
    private static final String TRIGGER_EVENT_SHOW_RESOURCE_OF_HOME = "slp_res_show_resource_of_home";
    private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
    private static final String TRIGGER_PARAM_CONTAINER_ID = "container_id";
    private static final String TRIGGER_PARAM_COURSE_CODE = "course_code";
    private static final String SCHEME_HTTP ="http";
    private static final String SCHEME_HTTPS ="https";
    private static final String SCHEME_CMP ="cmp";
    @Override
    protected SlpHomePresenter createPresenter() {
        return new SlpHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slp_home);
        hideTitleBar();
        // The layout is set before the presenter starts, so findViewById calls made from the view
        // callbacks can find their views.
        mPresenter.init();
        // Registered here and unregistered in onDestroy; the receiver refreshes the badge whenever
        // this event is posted.
        EventBus.registerReceiver(mReceiver,"EVENT_BADGET_CHANGE_COUNT");
    }


    /**
     * Holds the banner request subscription so onDestroy can dispose it and the success callback
     * stops touching views of a destroyed activity.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private EventReceiver<Object> mReceiver = new EventReceiver<Object>() {


        @Override
        public void onEvent(String s, Object o) {
            if ("EVENT_BADGET_CHANGE_COUNT".equals(s)){
              // The payload is cast to String, so a non-String payload throws ClassCastException;
              // a null payload makes initBadget fall back to the cached count.
              initBadget((String) o);
            }
        }

    };


    @Override
    public void initComponent() {
        initBannerView();

        initCourseView();

        initBestMasterView();

        // Passing null makes initBadget read the cached count, so the badge is correct before any
        // change event arrives.
        initBadget(null);

        mReturnTop = findViewById(R.id.btn_return_top);
        mReturnTop.setOnClickListener(this);
        mScrollView = (NestedScrollView) findViewById(R.id.sv_layout);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 10 dp converted to pixels: with density 3.0 it is 30 px, so
                // scrollY 30 hides the button and 31 shows it.
                if (scrollY <= 10 * getResources().getDisplayMetrics().density){
                    mReturnTop.setVisibility(View.GONE);
                }else{
                    mReturnTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mImIv = findViewById(R.id.iv_icon_im);
        mImIv.setOnClickListener(this);

        mFaqCenterIv = findViewById(R.id.iv_icon_ask);
        mFaqCenterIv.setOnClickListener(this);

        mRemarkIv = findViewById(R.id.iv_icon_remark);
        mRemarkIv.setOnClickListener(this);

        mCheckIv = findViewById(R.id.iv_icon_check);
        mCheckIv.setOnClickListener(this);


        mResCenterMore = findViewById(R.id.tv_res_center_more);
        mResCenterMore.setOnClickListener(this);

    }

    /**
     * A null argument is replaced by the cached badge count. If that is also null, or equals "0",
     * the badge is hidden; any other string is shown verbatim.
     */
    private void initBadget(String event) {
        if (event ==null){
            event = UserInfoCacheBiz.instance().getBadgetCount();
        }
        // The badge view is looked up on every call rather than kept in a field.
        TextView mBadget = (TextView) findViewById(R.id.tv_badget);
        if (event == null || "0".equals(event)){
            mBadget.setVisibility(View.GONE);
        }else{
            mBadget.setVisibility(View.VISIBLE);
            mBadget.setText(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
        // Disposal stops a banner response that arrives late from updating the banner after
        // destroy.
        mCompositeDisposable.dispose();
    }

    private void initBestMasterView(){
        mBestMasterRv = (RecyclerView) findViewById(R.id.rv_best_master);
        mBestMasterRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        // The adapter starts with no data until updateBestMasterView supplies it. Rows use the
        // double-master item layout, with BestMasterViewHolder as the holder class.
        mBestMasterAdapter = new SimpleRecyclerViewAdapter(null,R.layout.slp_item_home_best_double_master,BestMasterViewHolder.class);
        mBestMasterRv.setAdapter(mBestMasterAdapter);
        mBestMasterAdapter.addBindViewHolderListener(new SimpleRecyclerViewAdapter.OnBindViewHolderCallback() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List mData) {
                BestMasterViewHolder vh = (BestMasterViewHolder) holder;
                // teacherId must hold a decimal number, because Long.parseLong throws
                // NumberFormatException on null or non-numeric text. The avatar is requested at
                // size 320 and falls back to the default large avatar.
                String url = CommonBiz.getRealAvatarUrl(Long.parseLong(vh.teacherId), 320);
                ImageLoaderUtil.loadImage(getApplicationContext(),vh.masterPicIv,url,R.drawable.slp_avatar_default_large,true);
                ImageLoaderUtil.loadImage(getApplicationContext(),vh.courseIv,vh.courseUrl,-1,false);
            }
        });

        mBestMasterNoDataLl = findViewById(R.id.ll_nodata);
    }

    /**
     * A null list hides the RecyclerView. Any non-null list, even an empty one, keeps it visible
     * and is handed to the adapter.
     */
    @Override
    public void updateBestMasterView(List<BestMasterResponse> datas) {
        if (datas != null){
            mBestMasterRv.setVisibility(View.VISIBLE);
         }else{
            mBestMasterRv.setVisibility(View.GONE);

        }

        if (mBestMasterAdapter != null) {
            mBestMasterAdapter.updateData(datas);
        }
    }

    private void initCourseView(){
        mCourseTv = (TextView) findViewById(R.id.tv_course);
        mCourseTv.setOnClickListener(this);
        mSwitchView = new SwitchCourseView(this,this);
        mSwitchView.setOnItemClickListener(new SimpleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Picking a course in the switcher reloads the screen's data through the
                // presenter.
                mPresenter.firstInitData();
            }
        });
    }

    @Override
    public void initResCenterView(String courseCode) {
        // The code is stored before the event is triggered, so the onResume comparison and the
        // "more" link see the course now on screen.
        mCourseCode = courseCode;
        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put(TRIGGER_PARAM_FRAGMENT_MANAGER, getSupportFragmentManager());
        mapScriptable.put(TRIGGER_PARAM_CONTAINER_ID, R.id.ll_fragment);
        mapScriptable.put(TRIGGER_PARAM_COURSE_CODE, mCourseCode);
        AppFactory.instance().getIApfEvent().triggerEvent(this, TRIGGER_EVENT_SHOW_RESOURCE_OF_HOME, mapScriptable);
    }

    private void initBannerView() {
        DisplayMetrics metric = getResources().getDisplayMetrics();
        View view = findViewById(R.id.rl_banner);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The banner height is a fixed ratio of the screen width: a 1080 px wide screen gives 1080
        // × 0.483 = 521.64, truncated to 521 px.
        lp.height = (int) (metric.widthPixels * 0.483);
        view.setLayoutParams(lp);
        mBannerView = (SlpBannerView) findViewById(R.id.banner_view);
        // This background stays in place as the placeholder until banner items are set, and for
        // good if the request fails.
        mBannerView.setBackgroundResource(R.drawable.slp_home_banner_teacher_1);

        SdkRequestService sdkRequestService = RequestClient.buildService(SdkRequestService.class);
        // Users matching the TEACHER role ask for teacher banners and everyone else for student
        // banners. onBackpressureLatest keeps only the newest emission if items arrive faster than
        // they are consumed.
        Flowable<BannerBeans> flowable = NetworkExtFunKt.schedule(sdkRequestService.getBanners(UserInfoBiz.getInstance().isMatchingRole("TEACHER") ? "TEACHER" : "STUDENT").onBackpressureLatest());
        Disposable disposable = flowable.subscribe(bannerBeans -> {
            List<String> urls = new ArrayList<>();
            // Streams are only used on API 24 and above. Both branches give the same list of
            // mobile picture URLs, in item order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                urls.addAll(bannerBeans.getItems().stream().map(bannerBean -> bannerBean.getMobile_picture_url()).collect(Collectors.toList()));
            } else {
                for (BannerBeans.BannerBean item :
                        bannerBeans.getItems()) {
                    urls.add(item.getMobile_picture_url());
                }
            }
            mBannerView
                    .setItems(urls)
                    .setOnItemClickListener(position -> {
                        // The clicked position indexes the same items list that built urls, so
                        // picture and target stay aligned. Lowercasing is used only for the scheme
                        // test; the original string is parsed.
                        String url = bannerBeans.getItems().get(position).getMobile_url();
                        // web links open in the browser, others go through the app factory page router
                        if (url.toLowerCase().startsWith(SCHEME_HTTP) || url.toLowerCase().startsWith(SCHEME_HTTPS)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (AppFactory.instance().getIApfPage().urlAvailable(url)) {
                            AppFactory.instance().getIApfPage().goPage(this, url);
                        }
                    });

        }, throwable -> {
            // On a failed request the banner keeps its placeholder background.
        });

        mCompositeDisposable.add(disposable);
    }

    /**
     * A null current course hides the course label, and hasCourses is then not applied. Otherwise
     * the label shows the dictionary name for the code and the switcher list is replaced.
     */
    @Override
    public void setCurCourse(String curCourse, List hasCourses) {
        if (curCourse == null){
            mCourseTv.setVisibility(View.GONE);
        }else{
            if (mCourseTv.getVisibility() != View.VISIBLE){
                mCourseTv.setVisibility(View.VISIBLE);
            }
            CommonBiz.displayCodeTypeName(DictTypeConstant.DT_COURSE, curCourse,mCourseTv);
            mSwitchView.replaceData(hasCourses);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mCourseTv is only set once initCourseView has run through initComponent, so the course
        // request is skipped until the views exist.
        if (mCourseTv != null){
            mPresenter.initCourse();
        }

        UserInfo mUserInfo = UserInfoCacheBiz.instance().getUserInfo();
        // This runs only for a non-null cached course that differs from mCourseCode. While
        // mCourseCode is still null, any non-null cached course triggers the fragment.
        if (mUserInfo != null && mUserInfo.getCourse() != null && !mUserInfo.getCourse().equals(mCourseCode)) {
            initResCenterView(mUserInfo.getCourse());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mCourseTv){
            // The check stops a second showAsDropDown while the switcher is already open.
            if (!mSwitchView.isShown()){
                mSwitchView.showAsDropDown(mCourseTv);
            }
        }else if(v == mReturnTop){
            mScrollView.smoothScrollTo(0,0);
            // The button is hidden right away rather than waiting for the scroll listener to reach
            // the top.
            mReturnTop.setVisibility(View.GONE);
        }else if (v == mFaqCenterIv){
            // Each shortcut records a platform function event first, then navigates.
            SlpAtlas.platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Teacher.getShouYe_WenDaZhongXin());
            IntentHelp.toFaqCenter(getViewActivity());
        }else if (v == mRemarkIv){
            SlpAtlas.platformFunctionEvent(getApplicationContext(),PlatformFunctionEvents.Teacher.getShouYe_PiYue());
            AppFactory.instance().goPage(this,"cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_list");
        }else if (v == mImIv){
            SlpAtlas.platformFunctionEvent(getApplicationContext(),PlatformFunctionEvents.Teacher.getShouYe_ImLiaoTian());
            AppFactory.instance().goPage(getApplicationContext(),"cmp://com.nd.social.im/chat_list");
        }else if (v == mCheckIv){
            SlpAtlas.platformFunctionEvent(getApplicationContext(),PlatformFunctionEvents.Teacher.getShouYe_DuXueJianCha());
            // Tab index 2 is stored in the user cache before the learning-analysis page is opened.
            UserInfoCacheBiz.instance().setAnalysisTabIndex(2);
            AppFactory.instance().getIApfPage().goPage(this,"cmp://com.nd.slp.teacher-phone/learning.analysis");
        }else if (v == mResCenterMore){
            // String.format writes "null" into the query when mCourseCode has not been set yet.
            AppFactory.instance().getIApfPage().goPage(this,String.format("cmp://com.nd.sdp.component.slp-res-center/res_center?teach_course_code=%1$s",mCourseCode));
        }
    }

    /**
     * Row holder for the featured-teacher list. Each annotation names a view id or a data key, and
     * fields carrying both link a view to a data key. The bind callback above reads teacherId and
     * courseUrl to load the two images into masterPicIv and courseIv.
     */
    public static class BestMasterViewHolder extends RecyclerView.ViewHolder {
        @InjectData("teacher_id")
        public String teacherId;

        @InjectView("iv_course")
        public ImageView courseIv;

        @InjectData("courseUrl")
        public String courseUrl;

        @InjectView("iv_master_pic")
        public ImageView masterPicIv;

        @InjectView("iv_master_name")
        @InjectData("teacher_name")
        public TextView masterNameTv;

        @InjectView("iv_master_school")
        @InjectData("school_name")
        public TextView masterSchoolTv;

        @InjectView("tv_micro_course_count")
        @InjectData("microCourseCount")
        public TextView microCourseCountTv;

        @InjectData("guideStudentCount")
        @InjectView("tv_guide_count")
        public TextView guideCountTv;

        public BestMasterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
