/*
 * Lists a teacher's subscription records grouped by date, with paging, and lets the teacher cancel
 * a student's booking. requestData fetches pages of records filtered by status and date, groups
 * them into one MasterSubscribeHistory per date, and appends them to the view model's allRecords,
 * merging a date that spans two pages. loadMore derives the next offset from how many records are
 * already held. Cancelling runs as a chain: checkSubscribeData tests the slot against the current
 * time limit, load7DaySubscribeData loads the week's ranges and posts the student cancel, and
 * requestCancel uploads the updated ranges and refreshes the list.
 */
package com.nd.android.slp.teacher.module.subscribe.presenter;

import android.app.Dialog;
import android.text.Html;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.params.CancelStuSubscribeParam;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBody;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBodyListEntity;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeTimeLimitBean;
import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.android.slp.teacher.module.subscribe.SubscribeUtil;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.android.slp.teacher.widget.dialog.SubscribeConfirmDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReservationRecordPresenter extends BaseDatabindingPresenter<ReservationRecordActivity, ReservationRecordVm>{
    /**
     * Last date filter used; refreshData and loadMore reuse it so paging stays within the same
     * filter.
     */
    private String mDate = null;
    /**
     * Records per page; offsets count individual records, not date groups.
     */
    private final static int PAGE_SIZE = 10;
    private int mLastOffset = 0;
    @Override
    protected ReservationRecordVm createViewModel() {
        return new ReservationRecordVm();
    }

    @Override
    public void refreshData() {
        // Offset 0 means a full refresh: allRecords is cleared on success, and a failure shows the
        // failure view.
        requestData(0, mDate);
    }

    public void loadMore(){

        // The next offset is the number of records across all date groups; for example, groups of
        // 4 and 6 records give offset 10, the start of the second page.
        List<MasterSubscribeHistory> rds = mViewModel.allRecords;
        if (rds!=null) {
            int length = 0;
            for (MasterSubscribeHistory historyRow : rds) {
                if (historyRow != null && historyRow.getBodys() != null) {
                    length += historyRow.getBodys().size();
                }
            }
            // With nothing loaded there is no page to continue from, so the load-more indicator is
            // just dismissed.
            if (length > 0) {
                requestData(length, mDate);
            }else{
                getView().dismissLoadMore();
            }
        }else{
            getView().dismissLoadMore();
        }
    }

    public void setDate(String date){
        mDate=date;
    }

    public void requestData(final int offSet, final String date){
        // Stored so later refreshData and loadMore calls repeat the same date filter.
        mDate=date;
        String statusCode = null;
        // "all" is sent as a null status, so the request carries no status filter;
        // currentStatusCode must hold a non-null value here.
        if (!mViewModel.currentStatusCode.get().equals("all")){
            statusCode = mViewModel.currentStatusCode.get();
        }
        SlpTeacherNetBiz.getSubscribeRangeHistory(statusCode, offSet, PAGE_SIZE, date, new IBizCallback<MasterSubscribeBodyListEntity, ReservationRecordActivity>(getViewRef()) {
            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                getView().loadover();
                // A failure while paging keeps the existing list on screen; only a first-page
                // failure replaces it with the failure view.
                if (offSet == 0){
                    showFailureView();
                }
            }

            @Override
            public void onSuccess(MasterSubscribeBodyListEntity result) {
                getView().loadover();
                if (result != null) {
                    // An offset at or past the server total means everything is already loaded;
                    // for example, total 20 and offset 20 only shows the no-more-data toast.
                    if (offSet != 0 && offSet >= result.total){
                        getView().showToast(R.string.slp_no_more_data);
                    }else{
                        //得到分页列表，组合成MasterSubscribeHistory数据
                        List<MasterSubscribeBody> records = result.items;
                        if (offSet != 0 && result.items != null){
                            //判断是否是重复数据，直接跳过
                            List<MasterSubscribeHistory> rds = mViewModel.allRecords;
                            if (rds!=null) {
                                int length = 0;
                                for (MasterSubscribeHistory historyRow : rds) {
                                    if (historyRow != null && historyRow.getBodys() != null) {
                                        length += historyRow.getBodys().size();
                                    }
                                }
                                // Holding more records than this page's offset means a later page
                                // has already been merged, so the response is dropped rather than
                                // added twice; for example, 20 records held and a response for
                                // offset 10 is ignored.
                                if(length > offSet){
                                    return;
                                }
                            }
                        }
                        // LinkedHashSet keeps each date once, in the order the server returned
                        // them, so groups follow response order.
                        Set<String>dates = new LinkedHashSet<>();
                        //获取日期
                        if (records != null) {
                            //记录此次请求的所有预约状态信息
                            for (MasterSubscribeBody record : records) {
                                if (record != null) {
                                    dates.add(record.getSubscribe_date());
                                    //添加缩略图对应的详细图的URL，便于点击放大的时候，进入图片预览页面。
                                    List<AttachInfo> ats = record.getAttachments();
                                    if (ats != null) {
                                        for (AttachInfo at : ats) {
                                            if (at != null) {
                                                // Every attachment of a record points to the same
                                                // shared list, which includes itself.
                                                at.setAttachInfos(ats);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        Iterator<String> iter = dates.iterator();
                        List<MasterSubscribeHistory> historys = new ArrayList<>();
                        while (iter.hasNext()) {
                            String date = iter.next();
                            if (date != null) {
                                MasterSubscribeHistory history = new MasterSubscribeHistory();
                                history.setSubscribe_date(date);
                                List<MasterSubscribeBody> bodys = new ArrayList<>();

                                // Each date scans all records, so records with the same date land
                                // in one group even when they are not adjacent; records with a
                                // null date are never grouped and are dropped.
                                for (MasterSubscribeBody record : records) {
                                    if (record != null && date.equals(record.getSubscribe_date())) {
                                        bodys.add(record);
                                    }
                                }
                                history.setBodys(bodys);
                                historys.add(history);
                            }
                        }

                        //处理重复的开头日期
                        if (offSet == 0){//刷新
                            // Clearing waits for a successful first page, so the old rows stay
                            // until new data has arrived.
                            mViewModel.allRecords.clear();
                        }else{//加载更多
                            List<MasterSubscribeHistory> allRecords = mViewModel.allRecords;
                            if (allRecords.size() > 0 && historys.size() > 0){
                                MasterSubscribeHistory lastRowHistory = allRecords.get(allRecords.size() - 1);
                                MasterSubscribeHistory firstMoreHistory = historys.get(0);
                                // Example: the list ends with a date group of 3 records and the
                                // new page starts with the same date and 2 records; the 2 are
                                // appended, giving 5, and the new group is removed so the date
                                // appears once.
                                if (lastRowHistory.getSubscribe_date()!=null && lastRowHistory.getSubscribe_date().equals(firstMoreHistory.getSubscribe_date())){
                                    //若last与newLast不为空，且日期相同，则新的first合并到已有list上，删除原来的first
                                    List<MasterSubscribeBody> tmp = lastRowHistory.getBodys();
                                    //判断加入是否为空
                                    if (tmp != null && firstMoreHistory.getBodys()!=null) {
                                        tmp.addAll(firstMoreHistory.getBodys());
                                    }
                                    historys.remove(0);
                                }
                            }
                        }
                        mViewModel.allRecords.addAll(historys);
                        // The empty view appears only when a refresh yields no dated records; an
                        // empty later page still shows the success view.
                        if (offSet == 0 && (historys == null || historys.size() == 0)){
                            showEmptyView();
                        }else{
                            showSuccessView();
                        }
                    }
                } else {
                    showFailureView();
                }
            }
        });
    }

    public void checkSubscribeData(final MasterSubscribeBody body){
        // The time limit is fetched fresh on each cancel attempt; on failure only the loading
        // indicator is dismissed.
        SlpTeacherNetBiz.getSubscribeTimeLimit(new IBizCallback<MasterSubscribeTimeLimitBean, ReservationRecordActivity>(getViewRef()) {
            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            public void onSuccess(MasterSubscribeTimeLimitBean subscribeTimeLimit) {
                if (subscribeTimeLimit != null) {
                    // Only start and end are set on this Range; it is checked together with the
                    // record's date and the current limit.
                    MasterSubscribeRangeBean.Range rangeTime = new MasterSubscribeRangeBean.Range();
                    rangeTime.setStart_time(body.getStart_time());
                    rangeTime.setEnd_time(body.getEnd_time());
                    // When the slot is out of range, the chain stops and a dialog shows the limit,
                    // with an empty confirm listener; otherwise the loading indicator stays up and
                    // the chain continues.
                    if (SubscribeUtil.isRangeOut(body.getSubscribe_date(), rangeTime, subscribeTimeLimit.getCurrent_time_limit())) {
                        getView().dismissLoading();
                        SubscribeConfirmDialog dialog = new SubscribeConfirmDialog(getView(), null, Html.fromHtml(String.format(getView().getString(R.string.slp_teacher_subscribe_time_limit_tip9), subscribeTimeLimit.getCurrent_time_limit())), getView().getString(R.string.slp_teacher_subscribe_dialog_ok), null, new SubscribeConfirmDialog.ButtonClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }
                        });
                        dialog.show();
                    } else {
                        load7DaySubscribeData(body);
                    }
                }else{
                    getView().dismissLoading();
                    // A null limit ends the chain with a get-data-failed toast.
                    ToastManager.getInstance().showToast(getView(),R.string.slp_get_data_failed);
                }
            }
        });
    }

    public void load7DaySubscribeData(final MasterSubscribeBody body){
        // This callback and the ones nested in it are built without the view reference.
        SlpTeacherNetBiz.getSubscribeRange(new IBizCallback<MasterSubscribeBean, IToastView>() {
            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                getView().dismissLoading();
            }

            @Override
            public void onSuccess(MasterSubscribeBean result) {
                if(result != null){
                    final List<MasterSubscribeRangeBean> subscribes = result.getSubscribe_range()    ;
                    if (subscribes!=null){
                        // Each bean is passed as both arguments, so matching ranges come from the
                        // same bean and each is updated from its own status: status 1 marks it
                        // subscribed, any other value not subscribed, and every one is marked set
                        // and enabled.
                        for (final MasterSubscribeRangeBean src: subscribes){
                            SubscribeUtil.iterRangeWhenEqual(src, src, new SubscribeUtil.CallbackWhenEqual() {
                                @Override
                                public void whenEqual(MasterSubscribeRangeBean.Range range1, MasterSubscribeRangeBean.Range range2) {
                                    //status = 1表示已经预约
                                    if (range2.getStatus() == 1){
                                        range1.setSubscribed(true);
                                    }else{
                                        range1.setSubscribed(false);
                                    }
                                    range1.setSet(true);
                                    range1.setEnable(true);
                                }
                            });
                        }

                        // The cancel request names the student and the exact slot (date, week day,
                        // start and end time) taken from the tapped record.
                        CancelStuSubscribeParam param = new CancelStuSubscribeParam();
                        param.setStudent_id(body.getStudent_id());
                        param.setStart_time(body.getStart_time());
                        param.setEnd_time(body.getEnd_time());
                        param.setSubscribe_date(body.getSubscribe_date());
                        param.setWeek_day(body.getWeek_day());

                        // The range list is rewritten only after the student booking is cancelled
                        // on the server; if this post fails, loading is dismissed and nothing else
                        // is sent.
                        SlpTeacherNetBiz.postCancelStudentSubscribeRequest(param, new IBizCallback<Void, IToastView>(){

                            @Override
                            public void onSuccess(Void result) {
                                // The cancelled slot is rebuilt as a one-day bean holding a single
                                // range with only start and end times, as input for requestCancel.
                                final MasterSubscribeRangeBean subscribeRange = new MasterSubscribeRangeBean();
                                subscribeRange.setSubscribe_date(body.getSubscribe_date());
                                subscribeRange.setWeek_day(body.getWeek_day());
                                MasterSubscribeRangeBean.Range range = new MasterSubscribeRangeBean.Range();
                                range.setStart_time(body.getStart_time());
                                range.setEnd_time(body.getEnd_time());

                                requestCancel(subscribeRange, range, subscribes);
                            }

                            @Override
                            public void onFailure(int code, String errorCode, String errorMsg) {
                                super.onFailure(code, errorCode, errorMsg);
                                getView().dismissLoading();
                            }
                        });
                    }else{
                        getView().dismissLoading();
                    }
                }else{
                    getView().dismissLoading();
                    showFailureView();
                }
            }
        });
    }

    /**
     * Inputs are the cancelled slot's day, its range, and the week's ranges from
     * load7DaySubscribeData with their flags already set.
     */
    private void requestCancel(final MasterSubscribeRangeBean subscribeRange, final MasterSubscribeRangeBean.Range range, final List<MasterSubscribeRangeBean> allSubscribes){
        final MasterSubscribeRangeBean bean = new MasterSubscribeRangeBean();
        boolean isSet = false;
        // Observable.just only seeds the chain; the Boolean it emits is ignored, and the captured
        // local isSet is used instead.
        Observable.just(isSet).flatMap(new Func1<Boolean, Observable<List<MasterSubscribeRangeBean>>>() {
            @Override
            public Observable<List<MasterSubscribeRangeBean>> call(Boolean aBoolean) {
                bean.setWeek_day(subscribeRange.getWeek_day());
                bean.setSubscribe_date(subscribeRange.getSubscribe_date());
                List<MasterSubscribeRangeBean.Range> list = new ArrayList<>();
                list.add(range);
                bean.setRanges(list);
                // getAllSetSubscribe receives isSet as false together with the one-range bean and
                // returns the list to upload; a null result means nothing is sent.
                List<MasterSubscribeRangeBean> param = SubscribeUtil.getAllSetSubscribe(allSubscribes,isSet, bean);
                return Observable.just(param);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<MasterSubscribeRangeBean>>() {
            @Override
            public void call(List<MasterSubscribeRangeBean> param) {
                if (param != null){
                    // On success the record list reloads from offset 0 with the stored date, then
                    // a confirmation dialog with an empty confirm listener is shown.
                    SlpTeacherNetBiz.putSubscribeRangeRequest(param, new IBizCallback<Void, ReservationRecordActivity>(getViewRef()){
                        @Override
                        public void onSuccess(Void result) {
                            //重新拉取数据
                            refreshData();
                            SubscribeConfirmDialog dialog = new SubscribeConfirmDialog(getView(), null, Html.fromHtml(getView().getString(R.string.slp_teacher_subscribe_time_limit_tip10)), getView().getString(R.string.slp_teacher_subscribe_dialog_ok), null, new SubscribeConfirmDialog.ButtonClickListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onFailure(int code, String errorCode, String errorMsg) {
                            super.onFailure(code, errorCode, errorMsg);
                            getView().dismissLoading();
                        }
                    });
                }
            }
        });
    }

}
