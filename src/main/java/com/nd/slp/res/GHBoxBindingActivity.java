/*
 * Screen that binds the user's account by a typed or scanned code, shows whether a binding exists,
 * and removes it on request. On each resume it first checks that a mobile number is bound, then
 * asks the server for the current binding. The rt_break area is shown only when that query returns
 * data, and a successful unbind hides it again. All three server calls go through
 * ResRequestService on an io thread, report on the main thread, and join one CompositeSubscription
 * that onDestroy cancels. Server error codes pick one of five dialog types, whose buttons lead to
 * phone binding, unbinding, a retry or closing the screen.
 */
package com.nd.slp.res;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.BoxBindingInfoBean;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GHBoxBindingActivity extends TitleActivity {

	public EditText editBignding;
	private Button btnBinding;
	private ImageView ivBack;
	private Button btnBreakBanding;
	private Button btnscan;
	/**
	 * Holds every request subscription started here so that onDestroy can cancel them all in one
	 * call; any new request must be added to it.
	 */
	private CompositeSubscription mCompositeSubscription;
	/**
	 * Created once in initView and shared by all three requests. Each request shows it before
	 * subscribing, and each onNext and onError dismisses it, because onCompleted does nothing.
	 */
	Dialog dialogLoading;

	/**
	 * Shown after getBoxBindingInfo returns a non-null result; hidden on FEP/GEHUA_DEVICE_UNBOUND
	 * or after a successful unbind.
	 */
	private RelativeLayout rtBreak;

	//要弹出的dialog
	private static final int DIALOG_NEED_BINGDING_PHONE = 0;
	/**
	 * Dialog type ids passed to showTipDialogByType; showTipDialog keeps the id in its button
	 * listeners to decide what each button does.
	 */
	private static final int DIALOG_BINDING_CODE_ERROR = 1;
	private static final int DIALOG_SERVICE_RESULT_ERROR = 2;
	private static final int DIALOG_BREAK_BINDING = 3;
	private static final int DIALOG_GET_SERVICE_RESULT_ERROR = 4;

	public GHBoxBindingActivity() {
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, or its findViewById calls return null. The
		// subscription container must also exist before onResume starts the first request.
		setContentView(R.layout.slp_activity_box_binding);
		mCompositeSubscription = new CompositeSubscription();
		hideHead();
		initView();
		// Registration lets onEventMainThread receive scan results; onDestroy undoes it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Runs on every resume, not only once, so returning from the phone-binding page re-checks
        // the mobile flag and reloads the binding state.
        initData();
	}

	private void initView() {
		ivBack = (ImageView) findViewById(R.id.iv_back);
		editBignding = (EditText) findViewById(R.id.edit_bingding);
		btnBinding = (Button) findViewById(R.id.btn_bingding);
		btnBreakBanding = (Button) findViewById(R.id.btn_break_binding);
		btnscan = (Button) findViewById(R.id.button_scan);
		btnBinding.setOnClickListener(onClickListener);
		btnBreakBanding.setOnClickListener(onClickListener);
		ivBack.setOnClickListener(onClickListener);

		btnscan.setOnClickListener(onClickListener);
		rtBreak = (RelativeLayout) findViewById(R.id.rt_break);
		dialogLoading = DialogUtils.createLoadingDialog(this);
	}

	private void initData() {
		// A flag of 0 means no mobile number is bound; any other value goes on to the server
		// query.
		final boolean needBindMobile = UserInfoBiz.getInstance().getUserInfo().getIsbind_mobile() == 0;
		if (needBindMobile) {
			showTipDialogByType(DIALOG_NEED_BINGDING_PHONE);
		}else{
			getBoxBindingInfo();
		}

    }

	private void getBoxBindingInfo() {
		dialogLoading.show();
		ResRequestService requestService = RequestClient.buildService(this.getApplicationContext(), ResRequestService.class);
		Observable<BoxBindingInfoBean> observable = requestService.getBoxBindingInfo();
		// The request runs on an io thread, while its callbacks run on the main thread because
		// they show dialogs and change view visibility.
		Subscription subscription = observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BoxBindingInfoBean>() {
					{
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {
						dialogLoading.dismiss();
						// With no network a long toast is shown and the error code is not
						// examined, so no tip dialog opens.
						if(!SlpNetworkManager.isNetwrokEnable(GHBoxBindingActivity.this)){
							Toast.makeText(GHBoxBindingActivity.this,R.string.network_invalid,Toast.LENGTH_LONG).show();
							return;
						}
						ErrorResponseBean errorBean = SdpErrorCodeUtil.getErrorResponseBean(throwable);
						// FEP/EMPTY_USER_MOBILE leads to the phone-binding prompt, and
						// FEP/GEHUA_DEVICE_UNBOUND just hides the unbind area without a message.
						// Any other error, including a null errorBean, opens the dialog offering
						// retry or close.
						if (null != errorBean && "FEP/EMPTY_USER_MOBILE".equals(errorBean.getCode())) {
							showTipDialogByType(DIALOG_NEED_BINGDING_PHONE);
						}else if (null != errorBean && "FEP/GEHUA_DEVICE_UNBOUND".equals(errorBean.getCode())) {
							rtBreak.setVisibility(View.GONE);
						}else {
							showTipDialogByType(DIALOG_GET_SERVICE_RESULT_ERROR);
						}
					}

					@Override
					public void onNext(BoxBindingInfoBean boxBindingInfoBean) {
						dialogLoading.dismiss();
						// A null result leaves rtBreak as it was.
						if (boxBindingInfoBean != null) {
							rtBreak.setVisibility(View.VISIBLE);
						}
					}
				});
		mCompositeSubscription.add(subscription);
	}


	private void bindingBox() {
		String code = editBignding.getText().toString();
		// TextUtils.isEmpty is true only for null or length 0. An empty field shows a toast and
		// sends nothing, while a field holding only spaces, e.g. " ", is sent as is.
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, getResources().getString(R.string.slp_res_box_binding_toast_code), Toast.LENGTH_SHORT).show();
		}else {
			dialogLoading.show();
			ResRequestService requestService = RequestClient.buildService(this.getApplicationContext(), ResRequestService.class);
			Observable<Void> observable = requestService.bindingBoxByCode(code);
			Subscription subscription = observable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<Void>() {
						{
						}

						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable throwable) {
							dialogLoading.dismiss();
							if(!SlpNetworkManager.isNetwrokEnable(GHBoxBindingActivity.this)){
								Toast.makeText(GHBoxBindingActivity.this,R.string.network_invalid,Toast.LENGTH_LONG).show();
								return;
							}
							ErrorResponseBean errorBean = SdpErrorCodeUtil.getErrorResponseBean(throwable);
							if (null != errorBean && "FEP/EMPTY_USER_MOBILE".equals(errorBean.getCode())) {
								showTipDialogByType(DIALOG_NEED_BINGDING_PHONE);
							} else if (null != errorBean && "FEP/GEHUA_RETURN_ERROR".equals(errorBean.getCode())) {
								showTipDialogByType(DIALOG_BINDING_CODE_ERROR);
							} else {
								showTipDialogByType(DIALOG_SERVICE_RESULT_ERROR);
							}
						}

						@Override
						public void onNext(Void aVoid) {
							dialogLoading.dismiss();
							Toast.makeText(GHBoxBindingActivity.this, R.string.slp_res_box_binding_toast_success, Toast.LENGTH_SHORT).show();
							// A successful bind closes the screen instead of refreshing rtBreak.
							finish();
						}
					});
			mCompositeSubscription.add(subscription);
		}

	}

	private void unBindingBox() {
		dialogLoading.show();
		ResRequestService requestService = RequestClient.buildService(this.getApplicationContext(), ResRequestService.class);
		Observable<Void> observable = requestService.unBindingBox();
		Subscription subscription = observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Void>() {
					{
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {
						dialogLoading.dismiss();
						ErrorResponseBean errorBean = SdpErrorCodeUtil.getErrorResponseBean(throwable);
						if(!SlpNetworkManager.isNetwrokEnable(GHBoxBindingActivity.this)){
							Toast.makeText(GHBoxBindingActivity.this,R.string.network_invalid,Toast.LENGTH_LONG).show();
							return;
						}else if (null != errorBean && "FEP/GEHUA_DEVICE_UNBOUND".equals(errorBean.getCode())) {
							Toast.makeText(GHBoxBindingActivity.this, R.string.slp_res_box_unbinding_config_error, Toast.LENGTH_SHORT).show();
						}else {
							showTipDialogByType(DIALOG_SERVICE_RESULT_ERROR);
						}
					}

					@Override
					public void onNext(Void aVoid) {
						dialogLoading.dismiss();
						// Hides the unbind area without querying the server again.
						rtBreak.setVisibility(View.GONE);
						Toast.makeText(GHBoxBindingActivity.this, R.string.slp_res_box_unbinding_toast_success, Toast.LENGTH_SHORT).show();
					}
				});
		mCompositeSubscription.add(subscription);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		{
		}

		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.iv_back) {
				finish();
			}else if (vId == R.id.btn_bingding) {
				bindingBox();
			}else if (vId == R.id.btn_break_binding) {
				// Unbinding does not start here; the confirm dialog's positive button calls
				// unBindingBox.
				showTipDialogByType(DIALOG_BREAK_BINDING);
			} else if (vId == R.id.button_scan) {
				@SuppressWarnings("rawtypes")
                final MapScriptable param = new MapScriptable();
                // the scan result is handled here, delivered as a ScanHanderEvent
                param.put("shouldHandleResult", false);
                param.put("identification","slp_Identification");
                AppFactory.instance().getIApfEvent().triggerEvent(GHBoxBindingActivity.this, "qrcode_scan", param);
			}
		}
	};

	/**
	 * An empty button text leaves that button out. The negative button acts only for
	 * DIALOG_GET_SERVICE_RESULT_ERROR, where it closes the screen. By type, the positive button
	 * opens phone binding, unbinds or reruns initData. For DIALOG_BINDING_CODE_ERROR and
	 * DIALOG_SERVICE_RESULT_ERROR neither listener has a branch, so OK runs no code of its own.
	 */
	private void showTipDialog(final int curDialogType, String content, String negativeButtonText, String positiveButtonText) {
		SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.slp_res_box_binding_dialog_title));
		builder.setMessage(content);

		if (!TextUtils.isEmpty(negativeButtonText)) {
			builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
				{
				}

				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (curDialogType == DIALOG_GET_SERVICE_RESULT_ERROR) {
						finish();
					}
				}
			});
		}
		if (!TextUtils.isEmpty(positiveButtonText)) {
			builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
				{
				}

				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (curDialogType == DIALOG_NEED_BINGDING_PHONE) {
						final String uri = "cmp://com.nd.sdp.component.slp-sdk/phone_binding";
						// When the user comes back from this page, onResume calls initData again,
						// which re-reads the mobile flag.
						AppFactory.instance().getIApfPage().goPage(GHBoxBindingActivity.this, uri);
					}else if (curDialogType == DIALOG_BREAK_BINDING) {
						unBindingBox();
					} else if (curDialogType == DIALOG_GET_SERVICE_RESULT_ERROR){
						// Retry repeats the whole check, starting with the mobile flag, not only
						// the server query.
						initData();
					}
				}
			});
		}
		builder.create().show();
	}

	/**
	 * Picks the message and button texts by type, and an unknown type shows nothing. For example,
	 * DIALOG_SERVICE_RESULT_ERROR passes "" as the negative text, so only OK appears.
	 * DIALOG_GET_SERVICE_RESULT_ERROR uses the same message but adds cancel, which closes the
	 * screen.
	 */
	private void showTipDialogByType(int dialogType) {
		if (dialogType == DIALOG_NEED_BINGDING_PHONE) {
			showTipDialog(DIALOG_NEED_BINGDING_PHONE, getResources().getString(R.string.slp_res_box_binding_dialog_content), getResources().getString(R.string.slp_res_box_binding_dialog_cancel), getResources().getString(R.string.slp_res_box_binding_dialog_go));
		}else if (dialogType == DIALOG_BINDING_CODE_ERROR) {
			showTipDialog(DIALOG_BINDING_CODE_ERROR, getResources().getString(R.string.slp_res_box_binding_dialog_content1), "", getResources().getString(R.string.slp_res_box_binding_dialog_ok));
		}else if (dialogType == DIALOG_SERVICE_RESULT_ERROR) {
			showTipDialog(DIALOG_SERVICE_RESULT_ERROR, getResources().getString(R.string.slp_res_box_binding_dialog_content2), "", getResources().getString(R.string.slp_res_box_binding_dialog_ok));
		}else if (dialogType == DIALOG_BREAK_BINDING) {
			showTipDialog(DIALOG_BREAK_BINDING, getResources().getString(R.string.slp_res_box_binding_dialog_content3), getResources().getString(R.string.slp_res_box_binding_dialog_cancel),getResources().getString(R.string.slp_res_box_binding_dialog_break));
		}else if (dialogType == DIALOG_GET_SERVICE_RESULT_ERROR) {
			showTipDialog(DIALOG_GET_SERVICE_RESULT_ERROR, getResources().getString(R.string.slp_res_box_binding_dialog_content2), getResources().getString(R.string.slp_res_box_binding_dialog_cancel),getResources().getString(R.string.slp_res_box_binding_dialog_ok));
		}
	}

	/**
	 * greenrobot EventBus calls methods named onEventMainThread on the main thread for events of
	 * the parameter type. The scanned content replaces whatever code was typed.
	 */
	public void onEventMainThread(ScanHanderEvent event) {
		editBignding.setText(event.getContent());
	}

	@Override
	public void onDestroy() {
		// Unsubscribing drops pending request callbacks, so they no longer dismiss dialogs or
		// touch views after the activity is destroyed. Unregistering stops scan events from
		// reaching it.
		if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
			mCompositeSubscription.unsubscribe();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
