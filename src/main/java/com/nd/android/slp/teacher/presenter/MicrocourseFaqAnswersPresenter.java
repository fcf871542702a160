/*
 * Drives the teacher-side screen for one Q&A question: it reads the question id from the launching
 * Intent, loads the question detail, then pages through its answers ten at a time and pushes each
 * state change to the view. Answer loading keeps a running offset and a request counter, so
 * refresh and load-more share one list and only the newest response is applied. Support and oppose
 * actions post to the server. On success they patch the matching cached answer and redraw its row.
 * setResult reports back to the caller whether an answer was submitted from this screen.
 */
package com.nd.android.slp.teacher.presenter;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.slp.teacher.biz.ConvertBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.config.AnswerEvaluateStatus;
import com.nd.android.slp.teacher.constant.config.QuestionOperateConfig;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.MicrocourseQuestionInfo;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;
import com.nd.android.slp.teacher.net.response.MicroCourseFaqAnswersResponse;
import com.nd.android.slp.teacher.presenter.viewintf.IMicrocourseFaqAnswersView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师答疑-问题详情
 */
public class MicrocourseFaqAnswersPresenter extends BasePresenter<IMicrocourseFaqAnswersView> {
    /**
     * Answers shown so far, in server order. The same list object is handed to the view once, and
     * getDataSuccess later clears and refills it in place.
     */
    protected List<AnswerDetailInfo> mQuestionAnswers = new ArrayList<>();
    protected String mQuestionId;
    protected MicrocourseQuestionInfo mQuestionInfo;
    /**
     * Page size. A page that returns at least this many items is taken to mean more may follow.
     */
    private final int mLimit = 10;
    /**
     * Offset of the next page to request. refresh resets it to 0, and each applied page advances
     * it by the number of items it returned.
     */
    private int mOffset = 0;
    /**
     * Incremented for every answer request. A response whose captured value no longer matches it
     * is dropped.
     */
    private int mAnswerRequestSeq = 0;

    // 本页面所作的操作，便于详情页处理，-1为无操作，3为提交了回答
    protected int mQuestionOperate = QuestionOperateConfig.NONE;

    public MicrocourseFaqAnswersPresenter() {
    }

    /**
     * An absent or empty question_id extra closes the screen at once, so no request is sent
     * without an id.
     */
    public void init(Intent intent) {
        mQuestionId = intent.getStringExtra("question_id");
        if (EmptyUtil.isEmpty(mQuestionId)) {
            getView().finishActivity();
        } else {
            firstInitData();
        }
    }

    @Override
    public void refreshData() {
        // Reloads the question first. Answers are fetched only after the detail arrives, from its
        // success callback.
        getQuestionDetail(mQuestionId);
    }

    private void getQuestionDetail(String questionId) {
        SlpTeacherNetBiz.getMicrocourseQuestion(questionId, new IBizCallback<MicrocourseQuestionInfo, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(MicrocourseQuestionInfo result) {
                // The view may be gone by the time the response arrives, and then nothing is
                // touched.
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                mQuestionInfo = result;
                // A successful call with a null body is treated like a failure.
                if (mQuestionInfo == null) {
                    showFailureView();
                } else {
                    getView().initQuestion(mQuestionInfo);
                    // The view is bound to the answer list before the first page request, so later
                    // page results reach it through that same list.
                    getView().initQuestionAnswer(mQuestionAnswers);
                    refresh();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
                showFailureView();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_get_question_detail_error;
            }
        });
    }

    /**
     * Starts paging again from offset 0. getDataSuccess then clears the existing answers before
     * adding the new first page.
     */
    public void refresh() {
        mOffset = 0;
        getQuestionAnswer(mQuestionId);
    }

    /**
     * Requests the page at the current offset without resetting it, so the results are appended to
     * what is already shown.
     */
    public void loadMore() {
        getQuestionAnswer(mQuestionId);
    }

    private void getQuestionAnswer(String questionId) {
        LogUtil.e(TAG, "getQuestionAnswer");
        // Only a first-page load switches the view to the loading state. Later pages are requested
        // without it.
        if (mOffset == 0) {
            getView().onLoadData(ELoadDataStatus.status_loading, false);
        }
        // The sequence and offset are captured at send time. The callback uses them to tell
        // whether a newer refresh or load-more has superseded this request, and which offset this
        // page belongs to.
        final int requestSeq = ++mAnswerRequestSeq;
        final int requestOffset = mOffset;
        SlpTeacherNetBiz.getMicroCourseQuestionAnswers(questionId, "", mLimit, mOffset, new IBizCallback<MicroCourseFaqAnswersResponse, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(MicroCourseFaqAnswersResponse result) {
                if (getView() == null) {
                    return;
                }

                // Only the latest request is applied, using the offset it was sent with.
                if (requestSeq != mAnswerRequestSeq) {
                    return;
                }
                getDataSuccess(requestOffset, result);
                showSuccessView();
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().onLoadData(ELoadDataStatus.status_failed, false);

                if (mOffset == 0) {
                    showFailureView();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_get_question_answer_error;
            }
        });
    }

    /**
     * Applies one page, and the offset it was requested at decides whether the list is replaced or
     * appended to. For example, a refresh returning 10 items gives mOffset 10 and hasMore true. A
     * following load-more returning 4 items gives mOffset 14 and hasMore false.
     */
    private void getDataSuccess(int offset, MicroCourseFaqAnswersResponse result) {
        mOffset = offset;
        // Only the first page updates the answer total in the view, and only when the body is
        // present.
        if (mOffset == 0) {
            mQuestionAnswers.clear();
            if (result != null) {
                getView().changeAnswers(result.getTotal());
            }
        }

        boolean hasMore = false;
        // A null body or an empty item list adds nothing: the offset stays put and hasMore stays
        // false, which ends paging.
        if (result != null && !EmptyUtil.isEmpty(result.getItems())) {
            int size = result.getItems().size();
            mOffset += size;
            hasMore = size >= mLimit;
            mQuestionAnswers.addAll(result.getItems());
        }

        // Status is judged on the whole accumulated list, so an empty later page still reports
        // success when earlier answers exist.
        if (EmptyUtil.isEmpty(mQuestionAnswers)) {
            getView().onLoadData(ELoadDataStatus.status_nodata, false);
        } else {
            getView().onLoadData(ELoadDataStatus.status_success, hasMore);
        }
    }


    public void clickUser(long userId, String userName) {
        IntentHelp.toStudentInfoActivity(getView().getViewActivity(), String.valueOf(userId));
    }

    /**
     * Opens the images attached to the question itself. It needs the detail to have loaded,
     * because only that response sets mQuestionInfo.
     */
    public void clickDetailAnnex(int annexPosition) {
        toPicBrowse(annexPosition, mQuestionInfo.getAttachments());
    }

    public void clickAnswerAnnex(int annexPosition, List<AttachInfo> attachInfos) {
        toPicBrowse(annexPosition, attachInfos);
    }

    /**
     * Opens the picture viewer on the attachments converted to a string list, starting at the
     * tapped index.
     */
    private void toPicBrowse(int currentPosition, List<AttachInfo> attachInfos) {
        IntentHelp.toPictureBrowse(getView().getViewActivity(), ConvertBiz.toStringArrayList(attachInfos), currentPosition);
    }

    /**
     * With no operation recorded the caller gets RESULT_CANCELED. Otherwise it gets RESULT_OK with
     * the question id and the operation code.
     */
    public void setResult() {
        LogUtil.i(TAG, "setResult");
        if (mQuestionOperate == QuestionOperateConfig.NONE) {
            getView().getViewActivity().setResult(Activity.RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra("question_id", mQuestionId);
            intent.putExtra("question_operate", mQuestionOperate);
            getView().getViewActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 点赞
     *
     * @param position
     */
    public void support(final int position, final AnswerDetailInfo answerDetailInfo) {
        // A loading prompt covers the request, and both callbacks dismiss it once the response
        // arrives.
        getView().showLoading(R.string.slp_data_dealing);

        SlpTeacherNetBiz.postSupportAnswer(answerDetailInfo.getAnswer_id(), new IBizCallback<String, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                getView().showToast(R.string.slp_support_success);
                executeSupportSuccess(position, true);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_support_fail;
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param position
     * @param answerDetailInfo
     */
    public void cancelSupport(final int position, final AnswerDetailInfo answerDetailInfo) {
        // Same flow as support, but on success it clears the support flag and lowers the count by
        // one.
        getView().showLoading(R.string.slp_data_dealing);

        SlpTeacherNetBiz.deleteSupportAnswer(answerDetailInfo.getAnswer_id(), new IBizCallback<String, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                getView().showToast(R.string.slp_cancel_support_success);
                executeSupportSuccess(position, false);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_cancel_support_fail;
            }
        });
    }

    /**
     * 反对
     *
     * @param position
     * @param answerDetailInfo
     */
    public void oppose(final int position, final AnswerDetailInfo answerDetailInfo) {
        // Same flow as support, applied to the oppose flag and count.
        getView().showLoading(R.string.slp_data_dealing);

        SlpTeacherNetBiz.postOpposeAnswer(answerDetailInfo.getAnswer_id(), new IBizCallback<String, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                getView().showToast(R.string.slp_oppose_success);
                executeOpposeSuccess(position, true);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_oppose_fail;
            }
        });
    }

    /**
     * 取消反对
     *
     * @param position
     * @param answerDetailInfo
     */
    public void cancelOppose(final int position, final AnswerDetailInfo answerDetailInfo) {
        // Reverses oppose. On success the answer is marked as not opposed and its oppose count
        // drops by one.
        getView().showLoading(R.string.slp_data_dealing);

        SlpTeacherNetBiz.deleteOpposeAnswer(answerDetailInfo.getAnswer_id(), new IBizCallback<String, IMicrocourseFaqAnswersView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                getView().showToast(R.string.slp_cancel_oppose_success);
                executeOpposeSuccess(position, false);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_cancel_oppose_fail;
            }
        });
    }

    /**
     * 点赞/取消点赞成功
     *
     * @param position
     * @param support
     */
    private void executeSupportSuccess(int position, boolean support) {
        // Patches the cached answer locally instead of reloading the page: it sets the flag and
        // moves the count by one, then redraws only that row. For example, 5 supports become 6 on
        // support and 4 on cancel.
        AnswerDetailInfo answerDetailInfo = mQuestionAnswers.get(position);
        if (support) {
            answerDetailInfo.setIs_supported(AnswerEvaluateStatus.SUPPORTED);
            answerDetailInfo.setSupport_count(answerDetailInfo.getSupport_count() + 1);
        } else {
            answerDetailInfo.setIs_supported(AnswerEvaluateStatus.UNSUPPORT);
            answerDetailInfo.setSupport_count(answerDetailInfo.getSupport_count() - 1);
        }

        getView().updateButtonUI(position);
    }

    /**
     * 反对/取消反对成功
     *
     * @param position
     * @param oppose
     */
    private void executeOpposeSuccess(int position, boolean oppose) {
        // Mirror of executeSupportSuccess for the oppose flag and the oppose count.
        AnswerDetailInfo answerDetailInfo = mQuestionAnswers.get(position);
        if (oppose) {
            answerDetailInfo.setIs_opposed(AnswerEvaluateStatus.OPPOSED);
            answerDetailInfo.setOppose_count(answerDetailInfo.getOppose_count() + 1);
        } else {
            answerDetailInfo.setIs_opposed(AnswerEvaluateStatus.UNOPPOSE);
            answerDetailInfo.setOppose_count(answerDetailInfo.getOppose_count() - 1);
        }
        getView().updateButtonUI(position);
    }

    /**
     * Called after an answer was submitted. It records the operation for setResult and reloads the
     * answers from the first page.
     */
    public void answerForOkResult() {
        mQuestionOperate = QuestionOperateConfig.ANSWER;
        refresh();
    }
}
