/*
 * Drives a micro-course detail screen. init reads the course id from the launching Intent and
 * closes the screen when the id is empty. Otherwise it sets up the shared download manager and
 * starts the first load with the base class's firstInitData. refreshData runs getMicroDetail,
 * which stores the fetched detail, passes it to the view and then resolves a playable video in
 * getVideoUrl. The success view is shown only once that video step ends, on every path.
 * mMicroCourseDetailInfo is written only by that fetch callback, yet the unit-test, navigation and
 * download methods read it, so they assume a successful fetch has already happened.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.download.DownloadBiz;
import com.nd.android.slp.teacher.biz.download.DownloadConstant;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.params.QuestionParams;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.resource.VideoUrlInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseDetailInfo;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IMicroCourseDetailView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.Constant;

public class MicroCourseDetailPresenter extends BaseResourcePresenter<IMicroCourseDetailView> {

    private String mMicroCourseId;
    private MicroCourseDetailInfo mMicroCourseDetailInfo;
    /**
     * Relative folder appended to Constant.LOCAL_FILE_DIR in downloadAttachment, so every
     * micro-course attachment lands in the same subfolder.
     */
    private static final String CN_PATH_DOWNLOAD = "microcourse/attachments/"; // 微课资源下载路径

    public void init(Intent intent){
        mMicroCourseId = intent.getStringExtra("micro_course_id");
        // A missing or empty id leaves nothing to load, so the screen is closed before any
        // download manager or network request is started.
        if (EmptyUtil.isEmpty(mMicroCourseId)) {
            getView().finishActivity();
        } else {
            initDownloadManager();
            firstInitData();
        }
    }
    @Override
    public void refreshData() {
        getMicroDetail();
    }

    /**
     * 初始化 video url
     */
    private void getVideoUrl(){
        ResourceCatalogInfo resCatalogInfo = mMicroCourseDetailInfo.getContent();
        // When checkResourceTranscode returns false, no player is set up, but the success view is
        // still shown so the details already passed to initData stay visible.
        if(!checkResourceTranscode(resCatalogInfo)){
            showSuccessView();
        } else {
            boolean isThirdResource = CommonBiz.isThirdResource(resCatalogInfo);
            // Third-party resources play straight from their own URL, with no extra video-info
            // request.
            if (isThirdResource){
                getView().initVideo(resCatalogInfo, resCatalogInfo.getUrl());
                showSuccessView();
            } else {
                // Otherwise the video info is fetched asynchronously; both callbacks end in
                // showSuccessView, so a failed lookup still reveals the page, only without video.
                getVideoInfo(resCatalogInfo, new IGetVideoInfo() {
                    @Override
                    public void onSuccess(String resCode, String resTitle, VideoUrlInfo videoUrlInfo) {
                        // 取第一条播放
                        getView().initVideo(resCatalogInfo, videoUrlInfo.getUrls().get(0));
                        showSuccessView();
                    }

                    @Override
                    public void onFail() {
                        showSuccessView();
                    }
                });
            }
        }
    }

    /**
     * 获取微课详情
     */
    private void getMicroDetail() {
        SlpTeacherNetBiz.getMicroCourse(mMicroCourseId, new IBizCallback<MicroCourseDetailInfo, IMicroCourseDetailView>(getViewRef()) {
            @Override
            public void onSuccess(MicroCourseDetailInfo result) {
                // The screen may be gone when the response arrives; returning early avoids
                // touching a detached view and leaves the stored detail unchanged.
                if (getView() == null){
                    return;
                }
                // Stored here because every later user action (unit test, discussion, vote,
                // question, downloads) reads this field.
                mMicroCourseDetailInfo = result;
                getView().initData(mMicroCourseDetailInfo);
                getVideoUrl();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Only the not-exist server code gets its own message; every other code falls back
                // to the generic fetch-failure text.
                if (errorCode.equals("FEP/MICRO_COURSE_NOT_EXIST")) return R.string.slp_micro_course_not_exist;
                else return R.string.slp_get_micro_course_detail_failed;
            }
            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // After the base failure handling, the page switches to the failure view instead
                // of staying in loading.
                super.onFailure(httpCode, errorCode, errorMsg);
                showFailureView();
            }
        });
    }

    /**
     * 单元小测
     */
    public void openUnittest() {
        UnittestInfo unittestInfo = mMicroCourseDetailInfo.getUnit_test();
        // Courses without a unit test make the tap a no-op; otherwise the exam id, paper id and
        // title are copied into QuestionParams for the external question screen.
        if (unittestInfo != null) {
            QuestionParams params = new QuestionParams();
            params.setExam_id(unittestInfo.getId());
            params.setPaper_id(unittestInfo.getPaper_id());
            params.setTitle(unittestInfo.getTitle());
            IntentHelp.toExternalQuestionActivity(getView().getViewActivity(), params);
        }
    }

    /**
     * 跳转到讨论详情
     */
    public void toForumDetailPage() {
        // Only the first discussion is opened; a null or empty list makes the tap do nothing. The
        // vote and question methods below follow the same first-item rule.
        if (!EmptyUtil.isEmpty(mMicroCourseDetailInfo.getDiscussions())) {
            IntentHelp.toForumDetailPage(getView().getViewActivity(),
                    mMicroCourseDetailInfo.getDiscussions().get(0).getId());
        }
    }

    /**
     * 跳转到投票详情
     */
    public void toVoteDetailPage() {
        if (!EmptyUtil.isEmpty(mMicroCourseDetailInfo.getVotes())) {
            IntentHelp.toVoteDetailPage(getView().getViewActivity(),
                    mMicroCourseDetailInfo.getVotes().get(0).getId());
        }
    }

    /**
     * 跳转到课堂提问详情
     */
    public void toClassroomQuestionPage() {
        if (!EmptyUtil.isEmpty(mMicroCourseDetailInfo.getQuestions())) {
            IntentHelp.toMicrocourseFaqAnswersActivity(getView().getViewActivity(),
                    mMicroCourseDetailInfo.getQuestions().get(0).getId());
        }
    }

    /**
     * 课件下载
     * @param position
     */
    public void downloadCourseware(int position) {
        // position indexes straight into the coursewares list, so it must match the order the view
        // shows; an out-of-range position throws. The same holds for downloadStudyMaterial.
        downloadAttachment(mMicroCourseDetailInfo.getCoursewares().get(position));
    }

    /**
     * 学习资料下载
     * @param position
     */
    public void downloadStudyMaterial(int position) {
        downloadAttachment(mMicroCourseDetailInfo.getStudy_materials().get(position));
    }

    /**
     * 附件下载
     */
    private void downloadAttachment(AttachInfo attachInfo) {
        if (attachInfo != null) {
            // The target folder is the local file directory plus "microcourse/attachments/"; the
            // download is tagged as a micro-course download type.
            String filePath = Constant.LOCAL_FILE_DIR + CN_PATH_DOWNLOAD;
            DownloadBiz.instance().downloadAttachment(DownloadConstant.DOWNLOAD_TYPE_MICROCOURSE, filePath, attachInfo);
        }
    }

    /**
     * 初始化下载管理器
     */
    private void initDownloadManager(){
        // Called once from init with the current activity; unregisterDownloadListener below
        // removes the listener from the same singleton.
        DownloadBiz.instance().init(getView().getViewActivity());
    }

    /**
     * 注销下载回调
     */
    public void unregisterDownloadListener(){
        DownloadBiz.instance().unRegisterListener();
    }
}
