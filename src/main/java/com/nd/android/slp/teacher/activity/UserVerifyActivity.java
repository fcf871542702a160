/*
 * Screen shown after login that checks the teacher's role and, when several courses are taught,
 * lets one be picked. The presenter receives the Intent in init and either lists the courses
 * through initMultiCourse or forces a sign-out through showLogoutDialog with a message id; picking
 * a row sends its course code to chooseCourse. The back button is hidden and the hardware back key
 * is consumed in some network states, so the user mostly leaves through a choice or the logout
 * dialog.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.android.slp.teacher.adapter.CourseSelectAdapter;
import com.nd.android.slp.teacher.presenter.UserVerifyPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IUserVerifyView;
import com.nd.android.slp.teacher.widget.dialog.ConfirmExitDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

public class UserVerifyActivity extends BasePActivity<IUserVerifyView, UserVerifyPresenter>
		implements IUserVerifyView {

	private ListView mLvCourse;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_verify);
		
		initComponent();
		mPresenter.init(getIntent());
	}



	private void initComponent() {
		setTitleText(R.string.slp_role_verify);
		// No back button, because this screen acts as a gate the user must pass.
		hideBackButton();
		mLvCourse = (ListView) findViewById(R.id.lv_course);
		mLvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TeacherClassInfo classInfo = (TeacherClassInfo) parent.getItemAtPosition(position);
				mPresenter.chooseCourse(classInfo.getCourse());
			}
		});
	}

	@Override
	protected UserVerifyPresenter createPresenter() {
		return new UserVerifyPresenter();
	}

	@Override
	public void initMultiCourse(List<TeacherClassInfo> teacherClassInfos) {
		// The title changes from role verification to course choice only once there is a list to
		// choose from.
		setTitleText(R.string.slp_choose_course);
		mLvCourse.setAdapter(new CourseSelectAdapter(teacherClassInfos));
		// Posted to the title view's queue so it runs after the view is attached and
		// getWindowToken returns the window's token for hiding the keyboard.
		getTitleTextView().post(new Runnable() {
			
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				if (imm != null) {  
				     imm.hideSoftInputFromWindow(getTitleTextView().getWindowToken(), 0);  
				}  
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.nd.android.slp.teacher.presenter.viewintf.IUserVerifyView#showLogoutDialog(int)
	 */
	@Override
	public void showLogoutDialog(int textId) {
		// view_blank is made visible to cover the screen content behind the exit dialog.
		findViewById(R.id.view_blank).setVisibility(View.VISIBLE);
		ConfirmExitDialog commonConfirmDialog = new ConfirmExitDialog(this, new ConfirmExitDialog.CommonConfirmListener(){

			@Override
			public void onOk() {
				// Opens the logout page through AppFactory, then finishes this screen so it is not
				// returned to.
				AppFactory.instance().goPage(getViewActivity(), "cmp://com.nd.sdp.uc_component/logout");
				finishActivity();
			}});
		// Not cancelable, so back or a touch outside cannot close it; only OK, which logs out, is
		// handled.
		commonConfirmDialog.setCancelable(false);
		commonConfirmDialog.show();
		commonConfirmDialog.setTitle(R.string.slp_exit_title);
		commonConfirmDialog.setMessage(textId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// When checkNetWork(false) returns true the back key is consumed and nothing happens;
			// otherwise the default handling applies, which normally closes the activity.
			if(NetWorkUtil.checkNetWork(false)){
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
