/*
 * Lets the user set or cancel bookable time slots over seven day pages, each shown by its own
 * fragment in a ViewPager. The activity's view model holds the shared state: the time limit and
 * the full list of days in `allSubscribes`. Each page has its own view model. `refreshData` chains
 * three requests: the time limit, then the seven workdays, then the existing subscriptions. It
 * marks each range as enabled or subscribed, hands day i to page i, and ends with `loadover`. A
 * tap on a page comes back through `setOrCancelSubscribe`, which checks the limits and asks for
 * confirmation. It may first cancel a student's subscription, then PUTs the rebuilt full list and
 * refreshes.
 */
package com.nd.android.slp.teacher.module.subscribe;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.params.CancelStuSubscribeParam;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRanggeListEntity;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeTimeLimitBean;
import com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm;
import com.nd.android.slp.teacher.widget.dialog.SubscribeConfirmDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseFragmentPagerAdapter;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Hosts the seven day pages and does all the loading and saving. The fragments only forward taps,
 * page moves and pull-to-refresh here.
 */
public class SetMasterSubscribeTimeActivity extends BasePActivity {
    private ViewPager mViewPager;
    /**
     * One fragment per day. The list index is the page position and matches `vm.curentPos`.
     */
    private List<SetMasterSubscribeTimeFragment> mDFragments;
    // ViewModel 在 Activity 里面的作用
    // 1. ViewModel 是 V 和 P 通信的存储对象
    private SetMasterSubscribeTimeVm mViewModel;
    /**
     * Same order as `mDFragments`. `refreshData` fills entry i with day i only when this list
     * holds exactly seven view models.
     */
    private List<SetMasterSubscribeTimeVm> mFragmentViewModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_activity_set_master_subscribe_time);
        setTitleText(getString(R.string.slp_teacher_subscribe_set_title));
        // `initFragments` uses `mViewPager` and must run after this lookup.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewModel = new SetMasterSubscribeTimeVm();
        // The page view models must exist before the first data load. Otherwise the refresh
        // callback finds fewer than seven and leaves the pages empty.
        initFragments();
        mPresenter.firstInitData();
    }

    /**
     * Called by a fragment's left or right arrow, with a position of current ±1. Negative values
     * are filtered there. ViewPager clamps a position above the last page to the last page, and
     * the move is animated.
     */
    public void setCurrentItem(int pos){
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos, true);
        }
    }

    /**
     * 根据SetMasterSubscribeTimeFragment的返回，设置/取消预约
     * @param isSet          是否预约
     * @param subscribeRange 日期
     * @param range          时间段
     * @param effectiveTime  最新的有效期, 因为可能点的时候是有效的，但是真正进行操作的时候，已经过期了
     */
    public void setOrCancelSubscribe(
            final boolean isSet,
            final  MasterSubscribeRangeBean subscribeRange,
            final  MasterSubscribeRangeBean.Range range,
            long effectiveTime
    ) {
        // Does nothing until `refreshData` has stored a time limit, since every check below reads
        // it.
        if (subscribeRange == null || range == null || mViewModel == null || mViewModel.allSubscribes == null|| mViewModel.subscribeLimit.get() == null) {
            return;
        }
        // This is the limit cached by the last refresh. `effectiveTime` was fetched just now by
        // the fragment.
        MasterSubscribeTimeLimitBean limitConf = mViewModel.subscribeLimit.get();
        // 如果取消的时候，如果效期不对，那么终止操作
        if (limitConf.getCurrent_effective_time() != effectiveTime) {
            if (new Date().getTime() > effectiveTime) {
                // 说明真的超过效期了
                new SubscribeConfirmDialog(
                    this,
                    null,
                    Html.fromHtml(getString(R.string.slp_teacher_subscribe_time_limit_tip5)),
                    getString(R.string.slp_teacher_subscribe_dialog_ok), null,
                    new SubscribeConfirmDialog.ButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }
                    }
                ).show();
                // The user gets only the notice; no request is sent and the data is not refreshed.
                return ;
            }
        }

        // Uses the cached `current_time_limit`. The enable marking in `refreshData` calls the same
        // check with a limit of 0, so a slot can look enabled and still be refused here.
        boolean is_range_out = SubscribeUtil.isRangeOut(subscribeRange.getSubscribe_date(), range,  mViewModel.subscribeLimit.get().getCurrent_time_limit());
        // 如果设置的时间在限制之外，那么提示, 不管是设置还是取消都不允许
        if (is_range_out) {
            // Every branch under an out-of-range slot only shows a notice with the limit formatted
            // in; nothing is saved.
            if (isSet) {
                // 如果是设置时间，那么提示
                new SubscribeConfirmDialog(
                        this,
                        null,
                        Html.fromHtml(String.format(
                            getString(R.string.slp_teacher_subscribe_time_limit_tip),
                            mViewModel.subscribeLimit.get().getCurrent_time_limit()
                        )),
                        getString(R.string.slp_teacher_subscribe_dialog_ok), null,
                        new SubscribeConfirmDialog.ButtonClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                            }
                        }
                ).show();
            } else {
                // 如果是取消时间，那么提示,
                // 如果这个时间是以前预约过的，那么提示
                if (range.isSubscribed()) {

                    // Cancelling a slot that is out of range and already subscribed gets its own
                    // message.
                    new SubscribeConfirmDialog(
                            this,
                            null,
                            Html.fromHtml(String.format(
                                    getString(R.string.slp_teacher_subscribe_time_limit_tip2),
                                    mViewModel.subscribeLimit.get().getCurrent_time_limit()
                            )),
                            getString(R.string.slp_teacher_subscribe_dialog_ok), null,
                            new SubscribeConfirmDialog.ButtonClickListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {

                                }
                            }
                    ).show();
                }
                // 如果是当前未预约，那么取消也不允许
                else {

                    // Out of range and not subscribed uses a third message.
                    new SubscribeConfirmDialog(
                            this,
                            null,
                            Html.fromHtml(String.format(
                                getString(R.string.slp_teacher_subscribe_time_limit_tip3),
                                mViewModel.subscribeLimit.get().getCurrent_time_limit()
                            )),
                            getString(R.string.slp_teacher_subscribe_dialog_ok), null,
                            new SubscribeConfirmDialog.ButtonClickListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {

                                }
                            }
                    ).show();
                }
            }
        } else {
            // Inside the limit: the request runs only from `onConfirm`. The cancel button just
            // closes the dialog, and no loading indicator has been shown yet.
            new SubscribeConfirmDialog(
                    this,
                    null,
                    Html.fromHtml(getString(
                        isSet?R.string.slp_teacher_subscribe_time_limit_tip6:R.string.slp_teacher_subscribe_time_limit_tip7
                    )),
                    getString(R.string.slp_teacher_subscribe_dialog_ok),
                    getString(R.string.slp_teacher_subscribe_dialog_cnacel),
                    new SubscribeConfirmDialog.ButtonClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // 执行网路请求，执行预约、取消
                                showLoading("");
                                // Cancelling a slot a student has subscribed takes two requests.
                                // First the student's subscription is removed, matched by student,
                                // start time, end time, date and weekday. Only if that succeeds is
                                // the slot itself saved. Setting a slot, or cancelling one with no
                                // student, goes straight to `requestSetOrCancel`.
                                if (!isSet && range.isSubscribed()) {
                                        CancelStuSubscribeParam param = new CancelStuSubscribeParam();
                                        param.setStudent_id(range.getStudent_id());
                                        param.setStart_time(range.getStart_time());
                                        param.setEnd_time(range.getEnd_time());
                                        param.setSubscribe_date(subscribeRange.getSubscribe_date());
                                        param.setWeek_day(subscribeRange.getWeek_day());

                                        SlpTeacherNetBiz.postCancelStudentSubscribeRequest(param,
                                                new IBizCallback<Void, IToastView>() {
                                                @Override
                                                public void onSuccess(Void result) {
                                                    // The loading indicator shown above stays up. It is
                                                    // dismissed by `loadover` after the refresh that
                                                    // follows a successful save, or by a failure
                                                    // handler.
                                                    requestSetOrCancel(isSet, subscribeRange, range);
                                                }

                                                @Override
                                                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                                    super.onFailure(httpCode, errorCode, errorMsg);
                                                    // The slot is left unchanged, and the data is not
                                                    // refreshed.
                                                    dismissLoading();
                                                }
                                        });

                                } else {
                                    requestSetOrCancel(isSet, subscribeRange, range);
                                }
                            }
                    }
            ).show();
        }
    }

    /**
     * Saves a single change by sending the whole week. It wraps the one `range` in a new day bean
     * with the tapped day's date and weekday. `SubscribeUtil.getAllSetSubscribe` then merges that
     * bean into `allSubscribes` according to `isSet`, and the result is PUT. When that list is
     * null, no request is made.
     */
    private void requestSetOrCancel(final boolean isSet, final  MasterSubscribeRangeBean subscribeRange, final  MasterSubscribeRangeBean.Range range) {
        final MasterSubscribeRangeBean bean = new MasterSubscribeRangeBean();

        // The emitted Boolean only starts the chain; the body reads the captured `isSet`. Building
        // the merged list runs on the io scheduler, and the network call and its callbacks run on
        // the main thread.
        Observable.just(isSet).flatMap(new Func1<Boolean, Observable<List<MasterSubscribeRangeBean>>>() {
                            @Override
                            public Observable<List<MasterSubscribeRangeBean>> call(Boolean aBoolean) {
                                bean.setWeek_day(subscribeRange.getWeek_day());
                                bean.setSubscribe_date(subscribeRange.getSubscribe_date());
                                List<MasterSubscribeRangeBean.Range> list = new ArrayList<>();
                                list.add(range);
                                bean.setRanges(list);
                                List<MasterSubscribeRangeBean> param = SubscribeUtil
                                        .getAllSetSubscribe(mViewModel.allSubscribes, isSet, bean);

                                return Observable.just(param);
                            }
                        })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<MasterSubscribeRangeBean>>() {
                        @Override
                        public void call(List<MasterSubscribeRangeBean> param) {
                            if (param != null) {
                                // The callback is tied to the presenter's view reference, unlike
                                // the cancel-student request, which uses a plain callback.
                                SlpTeacherNetBiz.putSubscribeRangeRequest(param, new IBizCallback<Void, SetMasterSubscribeTimeActivity>(
                                        mPresenter.getViewRef()) {
                                    @Override
                                    public void onSuccess(Void result) {
                                        // 如果请求成功了，那么刷新页面
                                        refreshData();
                                    }

                                    @Override
                                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                        // This error code gets a dedicated toast instead of the
                                        // default failure handling. The loading indicator is
                                        // dismissed either way.
                                        if ("FEP/MASTER_NOT_EXIST".equals(errorCode)) {
                                            ToastManager.getInstance().showToast(
                                                    getApplicationContext(),
                                                    getString(R.string.slp_error_msg_master_not_exist_tip)
                                            );
                                        } else {
                                            super.onFailure(httpCode, errorCode, errorMsg);
                                        }
                                        dismissLoading();
                                    }
                                });
                            }

                        }
                    });

    }

    /**
     * Builds exactly seven pages, one per day. Page 0 hides its left arrow and page 6 hides its
     * right arrow. Each view model carries its own position so its arrows know where to move.
     */
    public void initFragments(){
        mDFragments = new ArrayList<>();
        mFragmentViewModels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SetMasterSubscribeTimeVm vm = new SetMasterSubscribeTimeVm();
            if (i == 0) {
                vm.isDisplayLeftArrow.set(false);
            }
            if (i == 6) {
                vm.isDisplayRightArrow.set(false);
            }
            vm.curentPos = i;
            SetMasterSubscribeTimeFragment bf = SetMasterSubscribeTimeFragment.newInstance(vm);
            mDFragments.add(bf);
            mFragmentViewModels.add(vm);
        }
        // An offscreen limit of seven keeps every page alive. So `loadover` can reach each
        // fragment's refresh spinner, and data set on any page's view model stays bound.
        mViewPager.setOffscreenPageLimit(mDFragments.size());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mDFragments));
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        // Reloads all seven pages; it is also called by a fragment's pull-to-refresh.
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    /**
     * Ends loading on the activity and stops the swipe spinner on every page. Every failure path
     * in the refresh chain calls this except a null limit result, as does the final success.
     */
    public void loadover() {
        dismissLoading();
        if (mDFragments != null) {
            for (SetMasterSubscribeTimeFragment frag : mDFragments) {
                frag.loadOver();
            }
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // The presenter is an anonymous subclass whose `refreshData` holds the whole loading
        // chain. Each request is started from the success callback of the one before it.
        return new BasePresenter(){
            @Override
            public void refreshData() {
                SlpTeacherNetBiz.getSubscribeTimeLimit(new IBizCallback<MasterSubscribeTimeLimitBean, SetMasterSubscribeTimeActivity>(getViewRef()) {
                    @Override
                    public void onSuccess(MasterSubscribeTimeLimitBean result) {
                        // 先获取预约时间限制
                        if(result != null){
                            // Stored before the workday request, because the enable marking below
                            // reads it.
                            mViewModel.subscribeLimit.set(result);
                            SlpTeacherNetBiz.getSubscribeWorkday(new IBizCallback<MasterSubscribeRanggeListEntity, IToastView>() {
                                @Override
                                public void onSuccess(MasterSubscribeRanggeListEntity result) {
                                    // Anything other than exactly seven days is treated as a
                                    // failure, since pages map one to one to list items.
                                    if(result != null && result.items != null && result.items.size() == 7){
                                        // 设置数据到列表
                                        mViewModel.allSubscribes.clear();
                                        mViewModel.allSubscribes.addAll(result.items);

                                        // 根据预约限制标记每个时间段是否可编辑
                                        for (MasterSubscribeRangeBean bean : result.items) {
                                            if (bean.getRanges() != null) {
                                                for (MasterSubscribeRangeBean.Range r : bean.getRanges()) {

                                                    // Enable rule: when the current period does not
                                                    // allow booking, every range is disabled. Otherwise
                                                    // a range is enabled only when its status is 1 and
                                                    // it is not out of range with a limit of 0. Example:
                                                    // status 1 and not yet past gives enabled; status 0
                                                    // gives disabled.
                                                    if (mViewModel.subscribeLimit.get() != null && (!mViewModel.subscribeLimit.get().isCurrent_is_allow())) {
                                                       // 如果当前时段不允许预约，那么标记不可以点
                                                       r.setEnable(false);
                                                    } else {
                                                        // 如果允许预约，那么，每个时间段上面都打个标记
                                                        if (r.getStatus() == 1) {
                                                            if(SubscribeUtil.isRangeOut(bean.getSubscribe_date(), r, 0)){
                                                                // 标记灰色，表示时间已经过了
                                                                r.setEnable(false);
                                                            } else {
                                                                // 可编辑
                                                                r.setEnable(true);
                                                            }
                                                        } else {
                                                            // 不可预约
                                                            r.setEnable(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Day i goes to page i, and every page gets the same limit
                                        // object.
                                        if (mFragmentViewModels != null && mFragmentViewModels.size() == 7) {
                                            for (int i = 0; i < mFragmentViewModels.size(); i++) {
                                                SetMasterSubscribeTimeVm vm = mFragmentViewModels.get(i);
                                                vm.subscribeLimit.set(mViewModel.subscribeLimit.get());
                                                vm.currentSubscribe.set(result.items.get(i));
                                            }
                                        }
                                        // Only after the days are in place are the current
                                        // subscriptions fetched and laid over them.
                                        SlpTeacherNetBiz.getSubscribeRange(new IBizCallback<MasterSubscribeBean, IToastView>() {
                                            @Override
                                            public void onSuccess(MasterSubscribeBean result) {
                                                if(result != null){
                                                    List<MasterSubscribeRangeBean> subscribes = result.getSubscribe_range();
                                                    if (subscribes != null) {
                                                        // 拿到获取到的预约信息之后，进行数据比对
                                                        for (MasterSubscribeRangeBean src : mViewModel.allSubscribes) {
                                                           for (MasterSubscribeRangeBean dest : subscribes){
                                                               // Every stored day is compared with every returned
                                                               // day. For each matching pair of ranges, the
                                                               // callback copies the server state onto the stored
                                                               // range: subscribed if the returned status is 1,
                                                               // marked as set, plus the student id and name.
                                                               SubscribeUtil.iterRangeWhenEqual(src, dest, new SubscribeUtil.CallbackWhenEqual() {
                                                                   @Override
                                                                   public void whenEqual(MasterSubscribeRangeBean.Range srcRange, MasterSubscribeRangeBean.Range destRange) {
                                                                       if (destRange.getStatus() == 1) {
                                                                           srcRange.setSubscribed(true);
                                                                       } else {
                                                                           srcRange.setSubscribed(false);
                                                                       }
                                                                       srcRange.setSet(true);
                                                                       srcRange.setStudent_id(destRange.getStudent_id());
                                                                       srcRange.setStudent_real_name(destRange.getStudent_real_name());
                                                                       // The range is changed in place, so bindings must be
                                                                       // told to redraw it.
                                                                       srcRange.notifyChange();
                                                                   }
                                                               });
                                                           }
                                                       }
                                                    }
                                                    // A null subscription list still counts as success;
                                                    // the pages show the workday data without any
                                                    // subscription marks.
                                                    loadover();
                                                    showSuccessView();
                                                } else {
                                                    loadover();
                                                    showFailureView();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                                super.onFailure(httpCode, errorCode, errorMsg);
                                                loadover();
                                                showFailureView();
                                            }
                                        });
                                    } else {
                                        loadover();
                                        showFailureView();
                                    }
                                }

                                @Override
                                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                    super.onFailure(httpCode, errorCode, errorMsg);
                                    loadover();
                                    showFailureView();
                                }
                            });
                        } else {
                            showFailureView();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        loadover();
                        showFailureView();
                    }
                });
            }
        };
    }
}
