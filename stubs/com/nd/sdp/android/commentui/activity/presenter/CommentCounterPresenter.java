package com.nd.sdp.android.commentui.activity.presenter;

import android.content.Context;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.sdp.android.commentui.activity.viewInterface.ISignleCommon;
import com.nd.sdp.android.commentui.business.CommentManager;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Stand-in (maker's comment UI): asks the comment service for the counters of objects in the
 * background and gives them to the attached view on the main thread.
 */
public class CommentCounterPresenter {
    private ISignleCommon<CmtIrtObjectCounterList> mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** What to count: of which objects, which kinds of counter. */
    public static class PostParams {
        final String objectType;
        final List<String> objectIds;
        final List<String> typeIds;
        final long orgId;
        final long vorgId;

        PostParams(String objectType, List<String> objectIds, List<String> typeIds, long orgId, long vorgId) {
            this.objectType = objectType;
            this.objectIds = objectIds;
            this.typeIds = typeIds;
            this.orgId = orgId;
            this.vorgId = vorgId;
        }
    }

    public void attach(ISignleCommon<CmtIrtObjectCounterList> view) {
        mView = view;
    }

    public void detach() {
        mSubscriptions.clear();
        mView = null;
    }

    public PostParams getPostParams(String objectType, List<String> objectIds, List<String> typeIds, long orgId, long vorgId) {
        return new PostParams(objectType, objectIds, typeIds, orgId, vorgId);
    }

    public void getSingleDataFromServer(Context context, final PostParams params) {
        Subscription subscription = Observable.fromCallable(new Callable<CmtIrtObjectCounterList>() {
            @Override
            public CmtIrtObjectCounterList call() throws Exception {
                return CommentManager.INSTANCE.getCommentServiceExt().getCounters(params.objectType, params.objectIds,
                        params.typeIds, params.orgId, params.vorgId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CmtIrtObjectCounterList>() {
                    @Override
                    public void onNext(CmtIrtObjectCounterList data) {
                        if (mView != null) {
                            mView.onSetSignleData(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }
}
