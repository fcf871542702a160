/*
 * Shows one FAQ question with its answers in a list and lets the viewer accept an answer with a
 * star rating, write or edit an answer, or modify or delete the question. The question id arrives
 * as an intent extra, onCreate wires the binding, title bar, loading state and adapter around the
 * shared mData list, and onResume triggers loadData, so the detail is refetched each time the
 * screen resumes. Every successful fetch goes through setViewModel, which rebuilds mData and
 * notifies the adapter. Accept, delete and return-from-edit flows reuse that same loadData path,
 * and all requests run on the io scheduler with results delivered on the main thread.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.DividerGridItemDecoration;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.faq.adapter.FaqQuestionDetailAdapter;
import com.nd.slp.faq.biz.FaqIntentHelp;
import com.nd.slp.faq.databinding.ActivityFaqQuestionDetailBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.AnswerAcceptBean;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.vm.AnswerItemModel;
import com.nd.slp.faq.vm.QuestionDetailModel;
import com.nd.slp.faq.vm.QuestionItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 问题详情页
 */
public class FaqQuestionDetailActivity extends BaseBindingActivity {
	/**
	 * Intent extra key; it is private, so only the static getIntent below writes it and onCreate
	 * reads it back.
	 */
	private static final String KEY_QUESTION_ID = "KEY_QUESTION_ID";
	public static final String CMP_PARAM_QUESTION_ID="id";
	private ActivityFaqQuestionDetailBinding mBinding;
	private CommonTitleBar mTitleBar;
	private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
	/**
	 * Passed by reference to the adapter, so every clear or add must be followed by
	 * notifyDataSetChanged; index 0 holds the question item and any following entries are answers.
	 */
	private List<BaseObservable> mData = new ArrayList<>();
	private FaqQuestionDetailAdapter mAdapter;
	/**
	 * Assigned only in setViewModel, so it stays null until the first successful load; the answer,
	 * edit and popup handlers read it and therefore rely on a load having finished.
	 */
	private QuestionDetailModel mQuestionDetailModel;

	private String questionId;
	/**
	 * Created lazily on the first title-right click and reused for later clicks.
	 */
	private PopupWindow popupWindow;

	/**
	 * Static builder for this screen's intent; it takes arguments, so it does not replace
	 * Activity's own no-argument getIntent used in onCreate.
	 */
	public static Intent getIntent(Context context, @NonNull String questionId) {
		Intent intent = new Intent(context, FaqQuestionDetailActivity.class);
		intent.putExtra(KEY_QUESTION_ID, questionId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_question_detail);

		mTitleBar = new CommonTitleBar(getResources(), R.string.slp_faq_question_detail_title);

		mBinding.setLoadingState(mCommonLoadingState);
		mBinding.setActivity(this);
		setTitleBar(mBinding.titleViewStub, mTitleBar);
		setState(mBinding.stateViewStub, mCommonLoadingState);

		// The no-argument Activity getIntent here returns the intent built by the static helper
		// above.
		questionId = getIntent().getStringExtra(KEY_QUESTION_ID);
		mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mBinding.myRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.slp_divider_item));
		mAdapter = new FaqQuestionDetailAdapter(mData);
		mAdapter.setOnAcceptClickListener(new FaqQuestionDetailAdapter.OnAcceptClickListener() {
			@Override
			public void onAcceptClick(View v, AnswerItemModel data) {
				showAcceptDialog(data);
			}

			@Override
			public void onEditAnswerClick(View v, AnswerItemModel data) {
				FaqIntentHelp.startAnswerQuestionActivity(
						FaqQuestionDetailActivity.this,
						questionId,
						data.getAnswerBean(),
						mQuestionDetailModel.getItemBean().getCourse(),
						mQuestionDetailModel.getItemBean().getEdu_period());
			}
		});
		mBinding.myRecyclerView.setAdapter(mAdapter);
		// Only the spinner is shown here; the actual fetch happens in onResume, which runs after
		// onCreate.
		mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
	}

	private void loadData() {
		FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
		Observable<QuestionItemBean> observable = service.getQuestionDetail(questionId);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<QuestionItemBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The list is emptied first so content from an earlier load is not left on
						// screen after a failure.
						mData.clear();
						mAdapter.notifyDataSetChanged();

						String sdpNativeCode = SdpErrorCodeUtil.getSdpNativeCode(e);
						// A deleted question is not retryable, so the screen shows a toast and
						// closes instead of entering the error state.
						if ("FEP/QUESTION_NOT_EXIST".equals(sdpNativeCode)) {
							//提问已删除
							showToast(R.string.QUESTION_NOT_EXIST, Toast.LENGTH_LONG);
							finish();
						} else {
							mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
							// Clearing the right text hides the owner menu while the page holds no
							// loaded question.
							mTitleBar.setRightText(null);
						}
					}

					@Override
					public void onNext(QuestionItemBean questionItemBean) {
						setViewModel(questionItemBean);
						// FINISHED is set after the list is filled, so the content is ready when
						// the state switches away from loading.
						mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
					}
				});
	}

	private void setViewModel(QuestionItemBean questionItemBean) {
		mQuestionDetailModel = new QuestionDetailModel(questionItemBean);
		//右上角操作菜单
		if (mQuestionDetailModel.isAskUser() && !"resolved".equals(mQuestionDetailModel.getStatus())) {
			mTitleBar.setRightText(getString(R.string.slp_faq_question_detail_title_right));
		} else {
			mTitleBar.setRightText(null);
		}
		mBinding.setQuestionDetail(mQuestionDetailModel);

		// loadData runs on every resume, so the list must be rebuilt from scratch; e.g. an
		// accepted answer plus two answers yields four items: question, accepted, then the two
		// answers.
		mData.clear();

		QuestionItemModel questionItemModel = new QuestionItemModel(getResources(), questionItemBean);
		mData.add(questionItemModel);
		if(questionItemBean.getAccepted_answer() != null){
			mData.add(new AnswerItemModel(getResources(),questionItemBean.getAccepted_answer(),
					questionItemBean.getAsk_user_id(),questionItemBean.getStatus()));
		}

		for (AnswerBean answerBean : questionItemBean.getAnswers()) {
			AnswerItemModel answerItemModel = new AnswerItemModel(getResources(), answerBean, questionItemBean.getAsk_user_id(),questionItemBean.getStatus());
			mData.add(answerItemModel);
		}

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClickErrorState(View v) {
		mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
		loadData();
	}

	@Override
	public void onClickTitleRight(View v) {
		// The popup and its click handlers are built once and then only toggled.
		if (popupWindow == null) {
			View inflate = LayoutInflater.from(this).inflate(R.layout.question_detail_title_right_popup, null);
			LinearLayout menuLayout = (LinearLayout) inflate.findViewById(R.id.question_detail_popup_menu);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			Rect statusBarHeight = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarHeight);
			// Margins scale from the top of the visible display frame: a top of 60px gives
			// topMargin 90 and rightMargin 30.
			layoutParams.topMargin = (int) (1.5 * statusBarHeight.top);
			layoutParams.rightMargin = (int) (0.5 * statusBarHeight.top);
			menuLayout.setLayoutParams(layoutParams);

			// The popup fills the screen so a tap on its root outside the menu acts as a dismiss.
			popupWindow = new PopupWindow(inflate, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			inflate.findViewById(R.id.faq_question_detail_popup_root).setOnClickListener(v1 -> popupWindow.dismiss());
			inflate.findViewById(R.id.faq_question_detail_popup_delete).setOnClickListener(v1 -> {
				// Deletion is refused whenever the question already has at least one answer.
				if (mQuestionDetailModel.getItemBean() != null && mQuestionDetailModel.getItemBean().getAnswers() != null && !mQuestionDetailModel.getItemBean().getAnswers().isEmpty()) {
					Toast.makeText(this, R.string.slp_faq_question_list_mine_cannot_delete, Toast.LENGTH_SHORT).show();
				} else {
					SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this)
							.setMessage(R.string.slp_faq_delete_question_confirm_msg)
							.setAutoDismiss(false)
							.setNegativeButton(R.string.cancel, null);
					builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
						dialog.dismiss();
						deleteQuestion();
					}).create()
							.show();
				}
				popupWindow.dismiss();
			});
			inflate.findViewById(R.id.faq_question_detail_popup_edit).setOnClickListener(v1 -> {
				FaqIntentHelp.startModifyQuestionActivity(this, mQuestionDetailModel.getItemBean());
				popupWindow.dismiss();
			});
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			// Shown at the window origin; the menu's position comes from the margins set on its
			// layout params.
			popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return from modify or answer reloads, with the spinner shown first;
		// both request codes share one branch by falling through.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case IntentRequestCode.TO_MODIFY_QUESTION:
				case IntentRequestCode.TO_ANSWER_QUESTION:
					mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
					loadData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Passing a null answer starts a fresh answer, whereas the adapter's edit callback passes the
	 * existing AnswerBean.
	 */
	public void onClickAnswerBtn(View v) {
		FaqIntentHelp.startAnswerQuestionActivity(
				this,
				questionId,
				null,
				mQuestionDetailModel.getItemBean().getCourse(),
				mQuestionDetailModel.getItemBean().getEdu_period());
	}

	//选择回答弹框
	private void showAcceptDialog(AnswerItemModel data){
		SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(this)
				.setMessage(R.string.slp_faq_answer_accept_dialog_msg)
				.showRatingBar()
				.asIndicator(false)
				.setAutoDismiss(false)
				.setNegativeButton(R.string.cancel, null);
		builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
			// Because auto-dismiss is off, a rating below 1 keeps the dialog open with a toast;
			// e.g. 0 stars is rejected, while 3 stars is submitted as evaluate 3.
			if(builder.getRatingValue() < 1){
				Toast.makeText(this, R.string.slp_faq_answer_accept_dialog_stars_toast, Toast.LENGTH_LONG).show();
			}else{
				dialog.dismiss();
				submitAccept(data,builder.getRatingValue());
			}
		}).create()
				.show();
	}

	//选择回答
	private void submitAccept(AnswerItemModel data,int itemCount){
		// The star rating from the dialog is sent as the evaluation of the accepted answer.
		AnswerAcceptBean answerAcceptBean = new AnswerAcceptBean();
		answerAcceptBean.setEvaluate(itemCount);
		FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
		Observable<Void> observable = service.postAccept(data.getAnswerId(),answerAcceptBean);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Void>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// On failure only a toast appears and the current list stays as it was.
						Toast.makeText(FaqQuestionDetailActivity.this, R.string.network_invalid, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(Void v) {
						//刷新问题详情
						mData.clear();
						mAdapter.notifyDataSetChanged();
						loadData();
					}
				});
	}

	//删除提问
	private void deleteQuestion() {
		// Content is cleared and the spinner is shown before the request, so the old question is
		// not visible while deletion is pending.
		mData.clear();
		mAdapter.notifyDataSetChanged();
		mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
		FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
		Observable<Void> observable = service.deleteMyQuestion(questionId);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Void>() {
					@Override
					public void onCompleted() {
						// The response carries no body, so completion rather than onNext is the
						// signal to close the screen.
						finish();
					}

					@Override
					public void onError(Throwable e) {
						// The error state's retry calls loadData, which refetches the question
						// rather than repeating the delete.
						mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
					}

					@Override
					public void onNext(Void aVoid) {

					}
				});
	}
}
