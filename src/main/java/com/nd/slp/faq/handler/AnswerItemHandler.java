/*
 * Handles taps on a FAQ answer item: support and oppose votes, adding or removing a favorite, and
 * opening the author's profile, a picture browser or the comment list. Vote and favorite taps
 * change the AnswerItemModel at once. They then send the request through FaqRequestService on an
 * io thread and get the result on the main thread. If the request fails, the callback undoes the
 * local change and shows a toast. The voteObservable field is shared by both vote methods, so only
 * one vote request runs at a time in each handler.
 */
package com.nd.slp.faq.handler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamSourceParamInfo;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.faq.baselibrary.utils.BaseIntentHelp;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.FavoriteResponseBean;
import com.nd.slp.faq.network.bean.VoteResponseBean;
import com.nd.slp.faq.vm.AnswerItemModel;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 答案Item的处理者
 */

public class AnswerItemHandler {

    private static final String TAG = "AnswerItemHandler";
    /**
     * Set while a support or oppose request is in flight. Both vote methods do nothing while it is
     * set. Their onNext and onError callbacks reset it to null, so the next tap can vote again.
     */
    private Observable<VoteResponseBean> voteObservable;

    public AnswerItemHandler() {
    }

    /**
     * Toggles support on the model before the request and posts a vote of type 1, whether the tap
     * adds or removes support. When support is added, any oppose is cleared, so this tap never
     * leaves both marks set.
     */
    public void onClickSupport(View view, final AnswerItemModel itemModel) {
        if (null == voteObservable) {
            boolean tempOpposed = false;

            // Example: supported false and opposed true become supported true and opposed false,
            // with tempOpposed true. A later tap only sets supported back to false.
            if (!itemModel.isSupported()) {
                itemModel.setSupported(true);
                if (itemModel.isOpposed()) {
                    itemModel.setOpposed(false);
                    tempOpposed = true;
                }
            } else {
                itemModel.setSupported(false);
            }

            final Context context = view.getContext().getApplicationContext();
            final FaqRequestService service = RequestClient.buildService(context, FaqRequestService.class);

            voteObservable = service.postVote(itemModel.getAnswerId(), 1);
            final boolean wasOpposed = tempOpposed;
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // the model setters and toasts below run on the UI thread.
            voteObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VoteResponseBean>() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Flips supported back to undo the change made before the request. In
                            // the example above, supported returns to false, and the next step
                            // restores the oppose that was cleared.
                            if (itemModel.isSupported()) {
                                itemModel.setSupported(false);
                            } else {
                                itemModel.setSupported(true);
                            }

                            if (wasOpposed) {
                                itemModel.setOpposed(true);
                            }

                            Toast.makeText(context, R.string.slp_faq_answer_support_error_toast, Toast.LENGTH_SHORT).show();

                            voteObservable = null;
                        }

                        @Override
                        public void onNext(VoteResponseBean voteResponseBean) {
                            // The response is only logged, and the model keeps the state set
                            // before the request.
                            if (null != voteResponseBean) {
                                Log.d(TAG, "onClickSupport: " + voteResponseBean.getStatus());
                            }
                            voteObservable = null;
                        }
                    });
        }
    }

    /**
     * Sets the model as collected before the request, then posts a favorite of type FAQ_ANSWER
     * keyed by the answer id. On success, the favorite id from the server is stored on the model,
     * and undoFavorite later uses it for the delete. On failure, the collected flag is reset and
     * an error toast is shown.
     */
    public void doFavorite(View view, final AnswerItemModel itemModel) {
        itemModel.setCollection(true);

        final Context context = view.getContext().getApplicationContext();
        FaqRequestService service = RequestClient.buildService(context, FaqRequestService.class);
        Observable<FavoriteResponseBean> observable = service.postFavorite("FAQ_ANSWER", itemModel.getAnswerId());
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FavoriteResponseBean>() {
                    {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        itemModel.setCollection(false);

                        Toast.makeText(context, R.string.slp_faq_answer_favorite_error_toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FavoriteResponseBean favoriteResponse) {
                        itemModel.setFavorite_id(favoriteResponse.getFavorite_id());

                        Toast.makeText(context, R.string.slp_faq_answer_favorite_success_toast, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void undoFavorite(View view, final AnswerItemModel itemModel) {
        // Clears the collected flag first and deletes by the favorite id stored on the model, not
        // by the answer id, so the model must already hold one, such as the id doFavorite stores.
        itemModel.setCollection(false);

        final Context context = view.getContext().getApplicationContext();
        FaqRequestService service = RequestClient.buildService(context, FaqRequestService.class);
        Observable<Void> observable = service.deleteFavorite(itemModel.getFavorite_id());
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the collected flag that was cleared before the request.
                        itemModel.setCollection(true);

                        Toast.makeText(context, R.string.slp_faq_answer_undofavorite_error_toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Toast.makeText(context, R.string.slp_faq_answer_undofavorite_toast, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Picks the action from the current collected flag: true removes the favorite and false adds
     * it. Both paths change the flag before the request returns, so a quick second tap goes the
     * other way.
     */
    public void onClickFavorite(View view, AnswerItemModel itemModel) {
        if (itemModel.isCollection()) {
            // 取消收藏
            undoFavorite(view, itemModel);
        } else {
            // 收藏
            doFavorite(view, itemModel);
        }
    }

    /**
     * Works like onClickSupport but for oppose: it toggles opposed, clears support when setting
     * oppose, and posts a vote of type 0, guarded by the same voteObservable field. Example:
     * supported true and opposed false become opposed true and supported false, with wasSupported
     * true. If the request fails, opposed flips back to false and supported is set to true again.
     */
    public void onClickOppose(View view, final AnswerItemModel itemModel) {
        if (null == voteObservable) {
            boolean tempSupported = false;

            if (itemModel.isOpposed()) {
                itemModel.setOpposed(false);
            } else {
                itemModel.setOpposed(true);
                if (itemModel.isSupported()) {
                    itemModel.setSupported(false);
                    tempSupported = true;
                }
            }


            final Context context = view.getContext().getApplicationContext();
            final FaqRequestService service = RequestClient.buildService(context, FaqRequestService.class);

            voteObservable = service.postVote(itemModel.getAnswerId(), 0);
            final boolean wasSupported = tempSupported;

            voteObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VoteResponseBean>() {
                        {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (itemModel.isOpposed()) {
                                itemModel.setOpposed(false);
                            } else {
                                itemModel.setOpposed(true);
                            }

                            if (wasSupported) {
                                itemModel.setSupported(true);
                            }

                            Toast.makeText(context, R.string.slp_faq_answer_oppose_error_toast, Toast.LENGTH_SHORT).show();

                            voteObservable = null;
                        }

                        @Override
                        public void onNext(VoteResponseBean voteResponseBean) {
                            if (null != voteResponseBean) {
                                Log.d(TAG, "onClickOppose: " + voteResponseBean.getStatus());
                            }
                            voteObservable = null;
                        }
                    });
        }
    }

    /**
     * Opens a profile page through AppFactory based on the role. TEACHER opens the teacher detail
     * route and STUDENT opens the person info route, each with the user id put in by
     * String.format. Any other role does nothing, and because equals is called on the literal, a
     * null role does not throw.
     */
    public void onClickUserAvatar(View view, @NonNull String userId, @NonNull String role) {

        if ("TEACHER".equals(role)) {
            final String cmpUrl = String.format("cmp://com.nd.sdp.component.slp-student-android/detail_teacher?user_id=%s", userId);
            AppFactory.instance().goPage(view.getContext(), cmpUrl);
        } else if ("STUDENT".equals(role)) {
            final String cmpUrl = String.format("cmp://com.nd.sdp.component.slp-student-android/person_info?user_id=%s", userId);
            AppFactory.instance().goPage(view.getContext(), cmpUrl);
        }
    }

    /**
     * Collects each attachment's url in order and opens the picture browser at currentPosition. A
     * null or empty list opens nothing. A position past the end is clamped to the last index, so
     * with three attachments, position 5 opens index 2.
     */
    public void onClickThumbnail(View view, List<AttachmentModel> attachmentModels, int currentPosition) {

        if (null != attachmentModels) {
            final ArrayList<String> list = new ArrayList<>();

            for (AttachmentModel item : attachmentModels) {
                list.add(item.getUrl());
            }

            if (!list.isEmpty()) {
                if (currentPosition >= list.size()) {
                    currentPosition = list.size() - 1;
                }

                BaseIntentHelp.toPictureBrowse(view.getContext(), list, currentPosition);
            }
        }
    }

    /**
     * Builds the comment list parameters for this answer and turns them into JSON with
     * ClientResourceUtils. The parameters are biz type FEPQA, object type ANSWER, the answer id,
     * the author id, and the answer content as the source. The JSON is added to the comment
     * component route as its param value.
     */
    public void onClickAddComment(View view, AnswerItemModel model) {
        CommentListParamInfo param = new CommentListParamInfo();
        param.setBizType("FEPQA");
        param.setObjectType("ANSWER");
        param.setObjectId(model.getAnswerId());
        // The answer's user id must be a decimal number string, because it is parsed to a long
        // here.
        param.setObjectUid(Long.parseLong(model.getAnswerUserId()));
        CommentListParamSourceParamInfo source = new CommentListParamSourceParamInfo();
        source.setContent(model.getContent());
        param.setSource(source);
        try {
            String paramStr = ClientResourceUtils.turnObjectToJsonParams(param);
            String cmp = "cmp://com.nd.social.commentsocialcomponent/commentList?param=" + paramStr;
            AppFactory.instance().getIApfPage().goPage(view.getContext(), cmp);
        } catch (ResourceException e) {
            e.printStackTrace();
        }

    }
}
