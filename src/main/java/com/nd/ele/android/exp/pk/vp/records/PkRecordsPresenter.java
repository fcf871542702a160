/*
 * Loads one PK's records that involve the current user, together with the user's PK profile, and
 * moves the view through loading, empty, error and paging states. start fires both requests.
 * loadNewestData fetches from offset 0, and loadMoreData continues from the number of rows the
 * view already holds, in pages of 20 ordered by update time, newest first. Each request passes
 * through the injected transformer and is added to one CompositeSubscription, which unSubscribe
 * clears. viewPkItemDetail turns a clicked row's status into a toast or a navigation.
 */
package com.nd.ele.android.exp.pk.vp.records;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.CommonToast;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.data.util.UcManagerUtil;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PkRecordsPresenter implements PkRecordsContract.Presenter {
    private static final String RESULT = "pager";
    /**
     * Page size sent with every record request.
     */
    private static final int LIMIT = 20;

    private final PkRecordsContract.View mView;
    private DataLayer.PkGatewayService mPkGatewayService;
    /**
     * Applied with compose to every request before subscribing.
     */
    private Observable.Transformer mTransformer;
    private String mPkId;
    private CompositeSubscription mSubscriptions;

    public PkRecordsPresenter(PkRecordsContract.View pkRecordsView, DataLayer.PkGatewayService pkGatewayService,
                              String pkId, Observable.Transformer transformer) {
        mView = pkRecordsView;
        mPkGatewayService = pkGatewayService;
        mPkId = pkId;
        mTransformer = transformer;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        mView.setLoadingIndicator(true);
        loadUserData();
        loadNewestData();
    }

    @Override
    public void unSubscribe() {
        if (mSubscriptions != null) {
            // clear cancels every pending request but, unlike unsubscribe, leaves the composite
            // usable, so later loads still work.
            mSubscriptions.clear();
        }
    }

    @Override
    public void loadNewestData() {
        loadPkRecordList(UcManagerUtil.getUserId(), 0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the count of rows already shown; with 20 rows loaded, the next request
        // starts at 20.
        loadPkRecordList(UcManagerUtil.getUserId(), mView.getItemCount());
    }

    private void loadPkRecordList(String userId, final int offset) {
        // For user 7 and PK id p, the filter reads (defender eq 7 or challenger eq 7) and pk_id eq
        // p. It is URI-encoded as one query value.
        String filter = Uri.encode(new StringBuffer("(")
                .append("defender").append(" ").append("eq").append(" ").append(userId)
                .append(" ").append("or").append(" ")
                .append("challenger").append(" ").append("eq").append(" ").append(userId).append(")")
                .append(" ").append("and").append(" ")
                .append("pk_id").append(" ").append("eq").append(" ").append(mPkId).toString());
        String orderBy = Uri.encode(new StringBuffer("update_time ").append("desc").toString());
        Subscription subscription = mPkGatewayService.getPkSearch(filter, orderBy, offset, LIMIT, RESULT, null)
                .compose(mTransformer)
                .subscribe(new Subscriber<PagerContainer<PkRecord>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setRefreshing(false);
                        mView.setLoadingIndicator(false);
                        mView.showErrorIndicator(e.getMessage());
                    }

                    @Override
                    public void onNext(PagerContainer<PkRecord> pkRecordList) {
                        // A missing page or a total of 0 shows the empty view and passes null as
                        // the newest list, even when the request was a load-more.
                        if (pkRecordList == null || pkRecordList.getTotal() == 0) {
                            mView.setLoadingIndicator(false);
                            mView.setRefreshing(false);
                            mView.setEmptyViewVisible(true);
                            mView.showNewestPkRecords(null);
                        } else {
                            mView.setLoadingIndicator(false);
                            mView.setRefreshing(false);
                            mView.setEmptyViewVisible(false);
                            // With a nonzero total but no items in the page, only the indicators
                            // are cleared; the list and the bottom state stay as they were.
                            if (pkRecordList.getItems() != null && pkRecordList.getItems().size() > 0) {
                                if (offset == 0) {
                                    mView.showNewestPkRecords(pkRecordList.getItems());
                                } else {
                                    mView.showMorePkRecords(pkRecordList.getItems());
                                }
                                // With offset 20, a page of 15 and a total of 35, 20 + 15 reaches
                                // the total, so state 2 is set. With offset 0, a page of 20 and a
                                // total of 35, state 3 is set.
                                if (offset + pkRecordList.getItems().size() >= pkRecordList.getTotal()) {
                                    mView.setRecyclerViewBottomState(2);
                                } else {
                                    mView.setRecyclerViewBottomState(3);
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUserData() {
        Subscription subscription = mPkGatewayService.getPkUser(mPkId, UcManagerUtil.getUserIdLong())
                .compose(mTransformer)
                .subscribe(new Subscriber<PkUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed profile load is shown as a null profile instead of an error
                        // message.
                        mView.showPersonInfo(null);
                    }

                    @Override
                    public void onNext(PkUser pkUser) {
                        mView.showPersonInfo(pkUser);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void viewPkItemDetail(Context context, ClickedItemInfo info) {
        if (info != null) {
            // Statuses 1 and 2 only show a toast. Status 3 opens the match page against the rival.
            // Every other status, including 0, opens the result page for the record.
            switch (info.getStatus()) {
                case 1:
                    CommonToast.show(context, context.getString(R.string.ele_exp_pk_wait_toast, context.getString(R.string.ele_exp_pk_wait_finishing)), Toast.LENGTH_SHORT);
                    break;
                case 2:
                    CommonToast.show(context, context.getString(R.string.ele_exp_pk_wait_toast, context.getString(R.string.ele_exp_pk_wait_inviting)), Toast.LENGTH_SHORT);
                    break;
                case 3:
                    PkGoPageHelper.goPagePkMatch(context, info.getPkId(), String.valueOf(info.getRivalId()));
                    break;
                default:
                    PkGoPageHelper.goPagePkResult(context, info.getPkRecordId());
                    break;
            }
        }
    }
}
