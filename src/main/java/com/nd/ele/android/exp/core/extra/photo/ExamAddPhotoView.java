/*
 * Shows the photo attachments of one question's answer as a row of square thumbnails, lets the
 * user add photos through a picker, and uploads each photo. onCreateView fills the row from the
 * answer's stored attachments and registers for bus events; picker results, viewer deletions and
 * upload-state events then come back through the annotated receivers. The attachment list is
 * shared with the answer object and kept in the same order as the row's children, so list index i
 * is always the view at child i, with the add button kept last. destory must be called to
 * unregister from the bus.
 */
package com.nd.ele.android.exp.core.extra.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.core.data.manager.ExpAnswerObtainManager;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.manager.ExpPaperManager;
import com.nd.ele.android.exp.core.data.model.ExpActivityResult;
import com.nd.ele.android.exp.core.data.model.UserAnswerAttachment;
import com.nd.ele.android.exp.data.model.CsUploadParam;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.commons.util.SafeAsyncTask;
import com.nd.hy.android.commons.util.device.AndroidUtil;
import com.nd.hy.android.cs.wrap.CsContext;
import com.nd.hy.android.cs.wrap.CsWrapperManager;
import com.nd.hy.android.cs.wrap.model.UploadTask;
import com.nd.hy.android.image.viewer.ImageConfig;
import com.nd.hy.android.image.viewer.ImageViewerActivity;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FastClickUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ExamAddPhotoView {

    private static final String TAG = "ExamAddPhotoView";

    private static final int MAX_PHOTO_NUM = 4;

    /**
     * Random per-instance id passed to the picker and viewer delegate activities; the receivers
     * compare it with the result's id so that, when several of these views are registered, only
     * the one that launched the activity reacts.
     */
    private UUID mId = UUID.randomUUID();
    private Context mContext;
    private ProblemContext mProblemContext;
    /**
     * Position of the question in the ProblemContext; used for answer lookups, the response-type
     * check and the change event.
     */
    private int mQuizPosition;
    /**
     * Derived from the position so each question gets its own code, e.g. position 0 gives 1.
     */
    private int mPickerPhotoRequestCode;
    private LinearLayout mllPhotoLayout;
    private View mAddPhotoView;
    private TextView mTvFailedMessage;

    private Answer mUserAnswer;
    /**
     * Same list that is written into the answer under "attachments"; its order must match the
     * thumbnail order in mllPhotoLayout, since deletion and status updates address children by
     * list index.
     */
    private ArrayList<UserAnswerAttachment> mAnswerAttachmentList;

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.ele_exp_core_view_add_photo;
    }

    /**
     * Returns null, and registers nothing, when the question does not take a response and has no
     * stored attachments, so there is nothing to show. For a response question a missing list
     * becomes an empty one so the add button can still be shown. Fields are set before
     * initPhotoView because it and the views it builds read them.
     */
    public View onCreateView(final Context context, final ProblemContext problemContext, int problemPosition) {
        mUserAnswer = problemContext.getUserAnswerIfNullCreate(problemPosition);
        mAnswerAttachmentList = ExpAnswerObtainManager.getUserAnswerAttachmentList(mUserAnswer);

        if (problemContext.isResponseType(problemPosition)) {
            if (mAnswerAttachmentList == null) {
                mAnswerAttachmentList = new ArrayList<>();
            }
        } else {
            if (mAnswerAttachmentList == null || mAnswerAttachmentList.isEmpty()) {
                return null;
            }
        }

        mContext = context;
        mProblemContext = problemContext;
        mQuizPosition = problemPosition;
        mPickerPhotoRequestCode = mQuizPosition + 1;

        View rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        mllPhotoLayout = (LinearLayout) rootView.findViewById(R.id.ll_photo_view);

        mTvFailedMessage = (TextView) rootView.findViewById(R.id.tv_upload_failed_message);

        initPhotoView();
        EventBus.registerAnnotatedReceiver(this);

        return rootView;

    }

    /**
     * 当无此答案操作组件时，需要销毁
     */
    public void destory() {
        // Must be paired with the registration in onCreateView; otherwise the bus keeps delivering
        // picker, viewer and upload events to this object.
        EventBus.unregisterAnnotatedReceiver(this);
    }

    /**
     * Builds one thumbnail per stored attachment, treating an attachment as uploaded only when it
     * already has an attachment id. If any lack an id, the upload session is checked again so
     * finished or failed uploads update their icons.
     */
    private void initPhotoView() {
        if (!mAnswerAttachmentList.isEmpty()) {
            boolean isHasFailUpload = false;

            for (UserAnswerAttachment answerAttachment : mAnswerAttachmentList) {
                boolean isUploaded = false;
                if (!TextUtils.isEmpty(answerAttachment.getAttachmentId())) {
                    isUploaded = true;
                }
                // isUploading is false here, so restored photos show no progress spinner; their
                // state comes only from the id or the later task check.
                updatePhotoView(answerAttachment.getAttachmentUrl(), isUploaded, false);
                if (!isUploaded) {
                    isHasFailUpload = true;
                }
            }

            // 存在未上传成功的附件时，重新检测上传任务状态
            if (mProblemContext.isNormalResponseType() && isHasFailUpload) {
                updateAnswerAttachments();
            }
        }

        if (mProblemContext.isNormalResponseType()) {
            checkAddPhotoBtn();
        }
    }

    /**
     * @param imageUrl        图片地址
     * @param isUploadSuccess true 上传成功，false 上传失败
     * @param isUploading     是否正在上传
     */
    private void updatePhotoView(final String imageUrl, final boolean isUploadSuccess, boolean isUploading) {
        // The add button is taken out first so the new thumbnail is appended after the existing
        // ones; checkAddPhotoBtn puts the button back at the end.
        mllPhotoLayout.removeView(mAddPhotoView);
        clearFailedMessage();
        final View photoView = LayoutInflater.from(mContext).inflate(R.layout.ele_exp_core_view_photo, null);
        final ImageView ivPhoto = (ImageView) photoView.findViewById(R.id.iv_photo);
        initPhotoViewSize(ivPhoto);

        Glide.with(mContext).load(imageUrl)
                .placeholder(R.drawable.ele_exp_core_default_photo)
                .into(new GlideDrawableImageViewTarget(ivPhoto) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                        super.onResourceReady(drawable, anim);
                        // The success tick is shown only once the image has loaded, and only for a
                        // question that takes a response.
                        if (isUploadSuccess && mProblemContext.isResponseType(mQuizPosition)) {
                            photoView.findViewById(R.id.iv_upload_success).setVisibility(View.VISIBLE);
                        }
                    }
                });

        if (isUploading) {
            photoView.findViewById(R.id.pb_upload).setVisibility(View.VISIBLE);
            photoView.findViewById(R.id.iv_upload_success).setVisibility(View.GONE);
            photoView.findViewById(R.id.iv_upload_fail).setVisibility(View.GONE);
        } else {
            photoView.findViewById(R.id.pb_upload).setVisibility(View.GONE);
        }

        // The URL is stored as the tag so the listeners look the photo up by URL, which stays
        // valid after other photos are deleted and indexes shift.
        ivPhoto.setTag(imageUrl);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                String url = (String) v.getTag();

                int position = getPhotoViewPosition(url);
                if (position >= 0) {
                    // A normal tap opens the viewer at this photo; a tap on a photo whose upload
                    // failed instead shows the spinner, hides both status icons and queues the
                    // upload again.
                    if (!isUploadFailure(url)) {
                        startPhotoViewer(position);
                    } else {
                        photoView.findViewById(R.id.pb_upload).setVisibility(View.VISIBLE);
                        photoView.findViewById(R.id.iv_upload_success).setVisibility(View.GONE);
                        photoView.findViewById(R.id.iv_upload_fail).setVisibility(View.GONE);
                        reuploadAttachment((String) v.getTag());
                    }
                } else {
                    ExpLog.e(TAG, "localImageUrl is no exit int mSubUserAnswer.getAttachments()");
                }
            }
        });

        ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return true;
                }
                String url = (String) v.getTag();
                int position = getPhotoViewPosition(url);
                if (position >= 0) {
                    // A long press opens the viewer only for a failed upload, since a plain tap on
                    // such a photo retries instead.
                    if (isUploadFailure(url)) {
                        startPhotoViewer(position);
                    }
                } else {
                    ExpLog.e(TAG, "localImageUrl is no exit int mSubUserAnswer.getAttachments()");
                }
                return true;
            }
        });
        ivPhoto.setContentDescription(mContext.getString(R.string.ele_exp_core_photo));
        mllPhotoLayout.addView(photoView);

    }

    /**
     * True only when a task in the current upload session has this local path and reports failure;
     * no session tasks, or no matching task, gives false.
     */
    private boolean isUploadFailure(String url) {

        String csUploadSession = ExpCacheManager.getInstance().getUploadSession();
        List<UploadTask> uploadTasks = CsUploadPhoto.getUploadTask(csUploadSession);
        if (uploadTasks != null && !uploadTasks.isEmpty()) {
            for (UploadTask uploadTask : uploadTasks) {
                if (url.equals(uploadTask.getLocalFile()) && uploadTask.isFail()) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Requeues every session task whose local file is this URL, reusing its task id, so the
     * retried upload keeps the original key. Nothing happens when no upload parameters are cached.
     */
    private void reuploadAttachment(String url) {
        CsUploadParam csUploadParam = ExpCacheManager.getInstance().getCsUploadParam();

        if (csUploadParam != null) {
            CsContext csContext = new CsContext(csUploadParam.getSession(), csUploadParam.getPath());

            String csUploadSession = ExpCacheManager.getInstance().getUploadSession();
            List<UploadTask> uploadTasks = CsUploadPhoto.getUploadTask(csUploadSession);
            if (uploadTasks != null && !uploadTasks.isEmpty()) {
                for (UploadTask uploadTask : uploadTasks) {
                    if (url.equals(uploadTask.getLocalFile())) {
                        CsWrapperManager.putUploadTask(csContext, uploadTask.getTaskId(), url);
                    }
                }
            }
        }
    }

    private void checkAddPhotoBtn() {
        // The button is offered only for response questions with fewer than MAX_PHOTO_NUM photos;
        // with four photos it is not re-added, and updatePhotoView has already removed it.
        if (mProblemContext.isResponseType(mQuizPosition)
                && mAnswerAttachmentList.size() < MAX_PHOTO_NUM) {
            // Inflated once and reused; removing and re-adding it moves it to the end of the row
            // after new thumbnails.
            if (mAddPhotoView == null) {
                mAddPhotoView = LayoutInflater.from(mContext).inflate(R.layout.ele_exp_core_view_photo,
                        null);
                final ImageView ivAddPhoto = (ImageView) mAddPhotoView.findViewById(R.id.iv_photo);
                initPhotoViewSize(ivAddPhoto);
                ivAddPhoto.setImageResource(R.drawable.ele_exp_core_ic_add_attachment);
                ivAddPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        startTakePhoto(mContext);
                    }
                });
                ivAddPhoto.setContentDescription(mContext.getString(R.string.ele_exp_core_add_photo));
            }
            mllPhotoLayout.removeView(mAddPhotoView);
            mllPhotoLayout.addView(mAddPhotoView);
        }
    }

    /**
     * Removes only the first attachment with this URL, and removes the child at the same index,
     * which relies on the list and the row having the same order. An empty URL is ignored.
     */
    private void deleteUserAnswerImageUrl(String deleteImageUrl) {
        if (!TextUtils.isEmpty(deleteImageUrl)) {
            int i = 0;
            while (i < mAnswerAttachmentList.size()) {
                UserAnswerAttachment answerAttachment = mAnswerAttachmentList.get(i);
                if (answerAttachment != null) {
                    if (deleteImageUrl.equals(answerAttachment.getAttachmentUrl())) {
                        clearFailedMessage();
                        mAnswerAttachmentList.remove(i);
                        mllPhotoLayout.removeViewAt(i);
                        updateUserAnswerChange();
                        return;
                    }
                }
                i++;
            }

        }
    }

    /**
     * Matches each attachment to the session's upload tasks by local file path. On success the
     * attachment takes the task's dentry id and the type "cs_image", and the answer is saved; on
     * failure the error message and the fail icon are shown. Icons are touched only while the row
     * is visible, but the answer data is updated either way.
     */
    private void updateAnswerAttachments() {
        String csUploadSession = ExpCacheManager.getInstance().getUploadSession();

        if (!TextUtils.isEmpty(csUploadSession)) {
            List<UploadTask> uploadTasks = CsUploadPhoto.getUploadTask(csUploadSession);

            if (mAnswerAttachmentList != null && uploadTasks != null && !uploadTasks.isEmpty()) {
                for (int i = 0; i < mAnswerAttachmentList.size(); i++) {
                    UserAnswerAttachment answerAttachment = mAnswerAttachmentList.get(i);
                    for (UploadTask task : uploadTasks) {
                        String attachmentUrl = answerAttachment.getAttachmentUrl();
                        if (task != null && !TextUtils.isEmpty(attachmentUrl)
                                && attachmentUrl.equals(task.getLocalFile())) {
                            ImageView ivUploadSuccess = null;
                            ImageView ivUploadFail = null;
                            // Child i is taken as attachment i's thumbnail; the add button, being
                            // last, is never reached by an attachment index.
                            if (mllPhotoLayout != null && mllPhotoLayout.getVisibility() == View.VISIBLE) {
                                View photoView = mllPhotoLayout.getChildAt(i);
                                if (photoView != null) {
                                    ivUploadSuccess = (ImageView) photoView.findViewById(R.id.iv_upload_success);
                                    ivUploadFail = (ImageView) photoView.findViewById(R.id.iv_upload_fail);
                                    photoView.findViewById(R.id.pb_upload).setVisibility(View.GONE);
                                }
                            }

                            if (task.isSuccess()) {
                                clearFailedMessage();
                                mAnswerAttachmentList.get(i).setAttachmentId(task.getDentryId());
                                mAnswerAttachmentList.get(i).setAttachmentType("cs_image");
                                updateUserAnswerChange();
                                if (ivUploadSuccess != null)
                                    ivUploadSuccess.setVisibility(View.VISIBLE);
                                if (ivUploadFail != null)
                                    ivUploadFail.setVisibility(View.GONE);
                            } else if (task.isFail()) {
                                setFailedMessage(task.getFailedMessage());
                                if (ivUploadSuccess != null)
                                    ivUploadSuccess.setVisibility(View.GONE);
                                if (ivUploadFail != null)
                                    ivUploadFail.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes the list back into the answer, marks the answer at this position changed, parses the
     * answer's JSON content into a map and hands it to the QTI result update, then posts a sticky
     * change event carrying the position. If parsing fails the map stays null and is still passed
     * on.
     */
    private void updateUserAnswerChange() {
        mUserAnswer.putSerialExpand("attachments", mAnswerAttachmentList);
        Answer parentUserAnswer = mProblemContext.getUserAnswer(mQuizPosition);
        if (parentUserAnswer != null) {
            parentUserAnswer.updateDataChange();
        }

        String userAnswerJson = mUserAnswer.getContentStr();

        Map userAnswerMap = null;
        try {
            userAnswerMap = ObjectMapperUtils.getMapperInstance().readValue(userAnswerJson, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ExpAnswerObtainManager.updateQtiUserAnswerResult(mProblemContext, mUserAnswer, userAnswerMap, mQuizPosition);
        EventBus.postEventSticky("ele.exp.core.ON_ANSWER_CHANGE", mQuizPosition);

    }

    /**
     * An empty or null message falls back to the generic upload-failed text.
     */
    public void setFailedMessage(String mes) {

        if (mTvFailedMessage != null) {

            if (TextUtils.isEmpty(mes)) {
                mTvFailedMessage.setText(R.string.ele_exp_core_upload_attachment_failed);
            } else {
                mTvFailedMessage.setText(mes);
            }


        }
    }

    public void clearFailedMessage() {
        mTvFailedMessage.setText("");
    }

    /**
     * Builds the upload key from the batch index, exam id, question id and local path, e.g. 0,
     * "e1", "q7", "/sdcard/a.jpg" gives "0_e1_q7_/sdcard/a.jpg". The index restarts at 0 for each
     * picker batch, so keys from different batches differ only through the other parts.
     */
    private String createCsKey(int position, String examId, String questionId, String localImageUrl) {
        return position + "_" + examId + "_" + questionId + "_" + localImageUrl;
    }

    /**
     * Returns the list index of the first attachment with this URL, or -1 when none matches; null
     * entries and null URLs are skipped.
     */
    private int getPhotoViewPosition(String localImageUrl) {
        for (int i = 0; i < mAnswerAttachmentList.size(); i++) {
            UserAnswerAttachment answerAttachment = mAnswerAttachmentList.get(i);
            if (answerAttachment != null) {
                String imageUrl = answerAttachment.getAttachmentUrl();
                if (imageUrl != null && localImageUrl.equals(imageUrl)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * The picker may return only the slots left, e.g. with one photo already attached it allows
     * three more. Nothing is launched unless the context is an Activity.
     */
    private void startTakePhoto(Context context) {

        if (context instanceof Activity) {
            PickerConfig pickerConfig = new PickerConfig.Builder()
                    .setShowCamera(true)
                    .setVideo(false)
                    .setSelectImagesOriginal(false)
                    .setMaxCount(MAX_PHOTO_NUM - mAnswerAttachmentList.size())
                    .setDoneTextRes(R.string.ele_exp_core_pbm_confirm)
                    .build();
            ExpPhotoPickerDelegateActivity.launch(context, mId, mPickerPhotoRequestCode, pickerConfig);
        }
    }

    /**
     * The viewer gets every attachment in list order and is given startPosition plus one, so the
     * first photo yields 1. Deletion is allowed only for response questions, and deletions come
     * back through onViewDelete.
     */
    private void startPhotoViewer(int startPosition) {
        if (mContext instanceof Activity) {
            List<ImageConfig.Image> images = new ArrayList<ImageConfig.Image>();
            for (UserAnswerAttachment answerAttachment : mAnswerAttachmentList) {
                images.add(new ImageConfig.Image(answerAttachment.getAttachmentUrl()));
            }
            ImageConfig imageConfig = new ImageConfig.Builder().addImages(images).setCurrentIndex(startPosition + 1)
                    .setDeletable(mProblemContext.isResponseType(mQuizPosition))
                    .build();
            ExpImageViewDelegateActivity.launch(mContext, mId, imageConfig);
        }
    }

    private void initPhotoViewSize(ImageView imageView) {
        if (imageView != null) {
            Context context = imageView.getContext();
            // Splits the screen width into MAX_PHOTO_NUM equal squares after the outer margin on
            // both sides and an item margin on both sides of each photo; for example a 1080 px
            // screen, 16 px outer and 4 px item margins give (1080 - 32 - 32) / 4 = 254 px.
            int imageViewItemWidth = (AndroidUtil.getScreenDimention(context)[0] - context.getResources().getDimensionPixelSize(R.dimen.ele_exp_core_photo_view_marge) * 2
                    - context.getResources().getDimensionPixelSize(R.dimen.ele_exp_core_photo_view_item_marge) * MAX_PHOTO_NUM * 2) / MAX_PHOTO_NUM;

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = imageViewItemWidth;
            params.height = imageViewItemWidth;
            imageView.setLayoutParams(params);
        }
    }

    @ReceiveEvents(name = "ele.exp.core.ADD_ATTACHMENT_PICK_PHOTO")
    private void onPickPhotoResult(ExpActivityResult result) {
        // Ignores results meant for other instances; a result without data, such as a cancelled
        // pick, is also ignored.
        if (mId.compareTo(result.getUuid()) == 0) {

            if (result.getData() != null) {
                new UpdatePhotoAsyncTask(result.getData()).execute();
            }
        }
    }

    /**
     * Compresses the picked photos in call, then in onSuccess adds them to the answer, queues
     * their uploads and shows them with a spinner.
     */
    private class UpdatePhotoAsyncTask extends SafeAsyncTask<List<String>> {
        Intent intent;

        public UpdatePhotoAsyncTask(Intent intent) {
            this.intent = intent;
        }

        @Override
        public List<String> call() throws Exception {

            // A missing picker result gives null, which onSuccess treats as nothing to add.
            PhotoPickerResult photoResult = intent.getParcelableExtra("SELECTED_PHOTOS_V2");
            if (photoResult == null) {
                return null;
            }
            List<String> srcUrlList = photoResult.getPathList();
            List<String> compressUrlList = new ArrayList<String>();

            for (String srcUrl : srcUrlList) {
                // 压缩图片到150k
                String compressUrl = CompressImageHelper.CompressImage(mContext, srcUrl, 150 * 1024);
                if (!TextUtils.isEmpty(compressUrl)) {
                    compressUrlList.add(compressUrl);
                }
            }

            return compressUrlList;
        }

        @Override
        protected void onSuccess(List<String> compressUrlList) throws Exception {
            CsUploadParam csUploadParam = ExpCacheManager.getInstance().getCsUploadParam();

            if (compressUrlList != null && !compressUrlList.isEmpty() && csUploadParam != null) {
                // The limit is checked once before the batch; the picker's max count of remaining
                // slots is what keeps the batch itself within MAX_PHOTO_NUM.
                if (mAnswerAttachmentList.size() < MAX_PHOTO_NUM) {
                    CsContext csContext = new CsContext(csUploadParam.getSession(), csUploadParam.getPath());

                    for (int i = 0; i < compressUrlList.size(); i++) {
                        String compressUrl = compressUrlList.get(i);
                        if (!TextUtils.isEmpty(compressUrl)) {
                            ExpLog.d("SafeAsyncTask", "compressUrl:" + compressUrl);
                            UserAnswerAttachment userAnswerAttachment = new UserAnswerAttachment(compressUrl);
                            userAnswerAttachment.setAttachmentType("cs_image");
                            mAnswerAttachmentList.add(userAnswerAttachment);
                            // The answer is updated with each new attachment before its upload is
                            // queued, so the attachment is part of the answer even while it has no
                            // id yet.
                            mUserAnswer.putSerialExpand("attachments", mAnswerAttachmentList);
                            String questionId = ExpPaperManager.findQuizIdByIndex(mProblemContext.getQuizIndexByPosition(mQuizPosition));
                            String examId = ExpCacheManager.getInstance().getUserPaperAnswerId();
                            String taskKey = createCsKey(i, examId, questionId, compressUrl);
                            ExpLog.d("SafeAsyncTask", "taskKey:" + taskKey);
                            // The upload runs under the key built above; its result reaches this
                            // view through the upload-task event handled by onCsUploadTask.
                            CsWrapperManager.putUploadTask(csContext, taskKey, compressUrl);

                            clearFailedMessage();
                            updatePhotoView(compressUrl, false, true);

                        }
                    }
                    // Called once after the batch so the add button ends up after all new
                    // thumbnails, or stays off once four photos are attached.
                    checkAddPhotoBtn();

                }
            }
        }

        @Override
        protected void onThrowable(Throwable t) throws RuntimeException {
            super.onThrowable(t);
        }
    }

    /**
     * Applies deletions made in the image viewer, matching each deleted image to an attachment by
     * URL.
     */
    @ReceiveEvents(name = "ele.exp.core.VIEW_IMAGE_DELETE")
    private void onViewDelete(ExpActivityResult result) {
        if (mId.compareTo(result.getUuid()) == 0) {
            if (result.getData() != null) {

                ImageConfig resultData = ImageViewerActivity.getImageData(result.getData());
                if (resultData != null) {
                    List<ImageConfig.Image> images = resultData.getImages();

                    for (ImageConfig.Image image : images) {
                        if (image.getImageState() == ImageConfig.ImageState.DELETED) {
                            deleteUserAnswerImageUrl(image.getUrl());
                        }
                    }
                    // When the viewer held a full set of photos, a deletion may have freed a slot,
                    // so the add button is offered again.
                    if (images.size() == MAX_PHOTO_NUM) {
                        checkAddPhotoBtn();
                    }
                }

            }
        }
    }

    @ReceiveEvents(name = "ele.exam.ON_CS_UPLOAD_TASK")
    private void onCsUploadTask() {
        updateAnswerAttachments();
    }

}
