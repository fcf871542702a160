/*
 * Screen for reporting a resource. It reads the resource id from the launching intent, loads the
 * report reasons from the local code table into the view model, and lets the user pick one reason
 * and type a description through the bound layout. Two binding adapters tie the layout to this
 * class: one fills the flow layout with one item view per reason, and the other scrolls to the
 * bottom when the description field gains focus. On submit the choice is checked and then posted
 * on an IO thread, with the result shown on the main thread. The request's subscription is kept so
 * that onDestroy can cancel it.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.res.databinding.SlpActivityResReportBinding;
import com.nd.slp.res.databinding.SlpViewReportItemBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.InformResourceBody;
import com.nd.slp.res.vm.ResourceReportViewModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 资源中心资源举报界面
 */
public class SlpResourceReportActivity extends BaseBindingActivity {
    /**
     * Extra key shared by getIntent, which writes the resource id, and onCreate, which reads it
     * back.
     */
    private static final String ARG_RESOURCE_ID = "resource_id";

    /**
     * Reason code that makes a non-blank description required in onSubmit; any other code may be
     * sent with an empty description.
     */
    public static final String REASON_OTHER = "other";

    /**
     * 自定义title栏
     */
    private CommonTitleBar mCommonTitleBar;

    /**
     * Holds each pending submit request so onDestroy can unsubscribe it, and no toast or finish()
     * runs after the screen is gone.
     */
    private CompositeSubscription mCompositeSubscription;

    private ResRequestService mRequestService;

    /**
     * 资源ID
     */
    private String mResourceId;

    /**
     * 原因和描述
     */
    private ResourceReportViewModel mViewModel;

    /**
     * Kept after onCreate because scrollBottom reaches the scroll view through it.
     */
    private SlpActivityResReportBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_report);
        mBinding.setActivity(this);

        mCompositeSubscription = new CompositeSubscription();

        // The view model is set on the binding before loadData fills its reasons, so the binding
        // already holds the list it later renders.
        mViewModel = new ResourceReportViewModel();
        mBinding.setViewModel(mViewModel);

        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // Null if the activity was started without the extra; the id is only used when the report
        // is posted.
        mResourceId = getIntent().getStringExtra(ARG_RESOURCE_ID);

        mRequestService = RequestClient.buildService(getApplicationContext(),ResRequestService.class);

        mCommonTitleBar = new CommonTitleBar(getResources());
        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_res_center_preview_title_right_btn);
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        mCommonTitleBar.setTitle(getString(R.string.slp_res_center_res_report));
        mCommonTitleBar.setRightImage(null);

        loadData();
    }

    /**
     * Builds the launch intent. This static overload takes a context and an id, unlike the
     * instance getIntent() that onCreate uses to read the id back.
     */
    public static Intent getIntent(Context context, @NonNull String resId) {
        Intent intent = new Intent(context, SlpResourceReportActivity.class);
        intent.putExtra(ARG_RESOURCE_ID, resId);
        return intent;
    }

    /**
     * Copies the reason codes from the local code table into the observable list, then calls
     * notifyChange so the flow layout binding runs again with the filled list.
     */
    private void loadData() {
        List<CommonCodeItemBean> beans = SlpDataStoreFactory.getCodeList(CodeTable.RESOURCE_INFORM_REASON);
        mViewModel.reasons.addAll(beans);
        mViewModel.notifyChange();
    }

    /**
     * Adds one item view per reason, each bound to the shared view model and to its own reason
     * bean. Items are only added while the layout has no children, so later binding passes don't
     * duplicate them. For example, a pass before loadData with an empty list adds nothing and
     * leaves the count at 0, so the next pass after loadData adds every reason.
     */
    @BindingAdapter(value = {"flowLayoutData"})
    public static void flowLayoutData(FlowLayout flowLayout, final ResourceReportViewModel viewModel) {
        ObservableList<CommonCodeItemBean> datas = viewModel.reasons;
        if (datas != null && flowLayout.getChildCount() == 0) {
            for (int i = 0; i < datas.size(); i++) {
                CommonCodeItemBean model = datas.get(i);

                SlpViewReportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(flowLayout.getContext()), R.layout.slp_view_report_item,
                        flowLayout, true);
                binding.setViewModel(viewModel);
                binding.setModel(model);
            }
        }
    }

    /**
     * Bound through the onFocus attribute. When the field gains focus the activity scrolls its
     * scroll view to the bottom; losing focus does nothing.
     */
    @BindingAdapter(value = {"onFocus"})
    public static void onFocus(EditText et, final SlpResourceReportActivity activity) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.scrollBottom();
                }
            }
        });
    }

    public void scrollBottom() {
        mBinding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Checks run in order. With no reason chosen it shows one prompt; with the other reason and a
     * description that is blank after trimming it shows a second; only then is the report sent.
     * Example: the other reason with a description of three spaces stops at the second check. The
     * description is sent untrimmed.
     */
    public void onSubmit() {
        if (mViewModel.reason.get() == null) {
            showToast(getString(R.string.slp_res_center_report_reason));
        } else if (REASON_OTHER.equals(mViewModel.reason.get().getCode()) && "".equals(mViewModel.content.get().trim())) {
            showToast(getString(R.string.slp_res_center_other_reason_desc));
        } else {
            InformResourceBody body = new InformResourceBody();
            body.setReason(mViewModel.reason.get().getCode());
            body.setDescription(mViewModel.content.get());

            Observable<String> observable = mRequestService.informResource(mResourceId, body);
            // The request runs on the IO scheduler and its callbacks run on the main thread, since
            // they show toasts and finish the activity.
            Subscription subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (!SlpNetworkManager.isNetwrokEnable(SlpResourceReportActivity.this)) {
                                Toast.makeText(SlpResourceReportActivity.this,R.string.network_invalid,Toast.LENGTH_LONG).show();
                            } else {
                                showToast(getString(R.string.slp_res_center_inform_failure));
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            showToast(getString(R.string.slp_res_center_inform_suc));
                            finish();
                        }
                    });
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
