/*
 * A screen of test buttons. onCreate inflates the layout and binds each button to a demo action:
 * opening test activities through IntentHelp, toggling the shared loading dialog from
 * BaseActivity, running a view animation beside a property animation, or opening report, marking
 * and microcourse pages through AppFactory page URIs. Each lifecycle callback logs its name under
 * one tag before calling super, so the order of callbacks can be read from the log.
 */
package com.nd.android.slp.teacher.activity.demo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.nd.android.slp.teacher.activity.HistoryRecommendResActivity;
import com.nd.android.slp.teacher.activity.base.BaseActivity;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.smartcan.appfactory.AppFactory;

public class AllTestActivity extends BaseActivity {

	/**
	 * These fields are assigned and used only inside onCreate.
	 */
	private Button btn_apiTest, btn_analyseTest;
	private Button btn_schoolroom_detail_test;
	

	@Override
	protected void onResume() {
		// Logging comes before super, so each entry marks the moment the callback is entered.
		LogUtil.e("NGW_TEST","onResume");
		super.onResume();
	}
	
	@Override
	protected void onRestart() {
		LogUtil.e("NGW_TEST","onRestart");
		super.onRestart();
	}

	
	@Override
	protected void onPause() {
		LogUtil.e("NGW_TEST","onPause");
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		LogUtil.e("NGW_TEST","onStop");
		super.onStop();
	}
	
	@Override
	protected void onStart() {
		LogUtil.e("NGW_TEST","onStart");
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		LogUtil.e("NGW_TEST","onDestroy");
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.e("NGW_TEST","onCreate");
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_all_test);

		btn_apiTest = (Button) findViewById(R.id.btn_apiTest);
		btn_analyseTest = (Button) findViewById(R.id.btn_analyseTest);
		btn_schoolroom_detail_test = (Button) findViewById(R.id.btn_schoolroom_detail_test);

		btn_apiTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntentHelp.toActivity(AllTestActivity.this,
						ApiTestActivity.class);
			}
		});
		
		btn_analyseTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});


		btn_schoolroom_detail_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntentHelp.toActivity(AllTestActivity.this, MicrocourseTestActivity.class);
			}
		});

		findViewById(R.id.btn_history_recommend_res_test).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelp.toActivity(AllTestActivity.this, HistoryRecommendResActivity.class);
			}
		});

		findViewById(R.id.btn_toggle_loading).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This shows the shared dialog and posts its dismissal 5000 ms (five seconds)
				// later through a Handler on the thread running onClick, which is the main thread.
				showDefaultDialog("测试。。。");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissDefaultDialog();
					}
				}, 5000);
			}
		});

		findViewById(R.id.btn_start_anim).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap loads a fresh view Animation and builds a fresh ObjectAnimator, then
				// starts both.
				final ImageView iv = (ImageView) findViewById(R.id.iv_icon);
				final Animation animation = AnimationUtils.loadAnimation(AllTestActivity.this, R.anim.anim_test);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						LogUtil.e("NGW_TEST", "normal onAnimationStart");
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						LogUtil.e("NGW_TEST", "normal onAnimationEnd");
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						LogUtil.e("NGW_TEST", "normal onAnimationRepeat");
					}
				});
				iv.startAnimation(animation);




				final ImageView ivProperty = (ImageView) findViewById(R.id.iv_icon_property);
				// The animated value goes from 1 to 0 over 1000 ms. The update listener copies it
				// into scaleX and scaleY, so the visible scaling comes from that listener.
				final ObjectAnimator anim = ObjectAnimator.ofFloat(ivProperty, "ngw", 1, 0).setDuration(1000);

				// INFINITE with REVERSE runs 1→0, then 0→1, and so on, each leg lasting 1000 ms.
				// onAnimationRepeat fires at each turn, and onAnimationEnd is reached only if the
				// animator is stopped.
				anim.setRepeatCount(ValueAnimator.INFINITE);
				anim.setRepeatMode(ValueAnimator.REVERSE);

				anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// For example, a value of 0.5 draws the icon at half its width and height
						// about its pivot.
						final float val = (Float) animation.getAnimatedValue();
						ivProperty.setScaleX(val);
						ivProperty.setScaleY(val);
					}
				});

				anim.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						LogUtil.e("NGW_TEST", "property onAnimationStart");
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						LogUtil.e("NGW_TEST", "property onAnimationEnd");
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
						LogUtil.e("NGW_TEST", "property onAnimationRepeat");
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						LogUtil.e("NGW_TEST", "property onAnimationCancel");
					}
				});

				anim.start();
			}
		});

		findViewById(R.id.btn_exam_report).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				// The URI is built from the cmp scheme, the page-redirect host, a page path and
				// query parameters. The report and mark buttons differ only in the path, and
				// AppFactory.goPage resolves the result.
				sb.append("cmp://com.nd.slp.page-redirect")
						.append("/teacher.report")
						.append("?").append("exam_id=e0aaa80e-4123-4793-aafa-0578978bd88b").append("&class_id=0101201701");
				AppFactory.instance().goPage(AllTestActivity.this, sb.toString());
			}
		});

		findViewById(R.id.btn_exam_overview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				sb.append("cmp://com.nd.slp.page-redirect")
						.append("/teacher.mark")
						.append("?").append("exam_id=e0aaa80e-4123-4793-aafa-0578978bd88b").append("&class_id=0101201701");
				AppFactory.instance().goPage(AllTestActivity.this, sb.toString());
			}
		});

		findViewById(R.id.btn_microcourse_detail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder sb = new StringBuilder();
				// This URI has the microcourse path and one microcourse_id parameter instead of
				// the exam and class parameters.
				sb.append("cmp://com.nd.slp.page-redirect")
						.append("/teacher.microcourse")
						.append("?").append("microcourse_id=ff6bff01-0ba2-4e14-8830-e93e7ddd9d94");
				AppFactory.instance().goPage(AllTestActivity.this, sb.toString());
			}
		});


        findViewById(R.id.btn_show_AnswerSheetResultView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.toActivity(AllTestActivity.this, AnswerSheetResultViewTestActivity.class);
            }
        });


	}

}
