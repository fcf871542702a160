/*
 * Opens detail pages for ids typed into text boxes. One shared listener checks which button was
 * clicked by its view id and hands the matching box's text to an IntentHelp navigation method. The
 * microcourse button opens MicroCourseDetailActivity without passing any id, and the unit test
 * button does nothing.
 */
package com.nd.android.slp.teacher.activity.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nd.android.slp.teacher.activity.MicroCourseDetailActivity;
import com.nd.android.slp.teacher.activity.base.BaseActivity;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

public class MicrocourseTestActivity extends BaseActivity {
	private static final String TAG = "MicrocourseTestActivity";
	
	/**
	 * All five buttons are wired to the single clickListener field in onCreate.
	 */
	private Button btnQuestion,btnDiscussion,btnVote,btnUnittest,btnMicrocourse;
	private EditText edtQuestionId,edtDiscussionId,edtVoteId,edtUnittestId,edtMicrocourseId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_microcourse_test);
		btnQuestion = (Button) findViewById(R.id.btn_question);
		btnDiscussion = (Button) findViewById(R.id.btn_discussion);
		btnVote = (Button) findViewById(R.id.btn_vote);
		btnUnittest = (Button) findViewById(R.id.btn_unittest);
		btnMicrocourse = (Button) findViewById(R.id.btn_microcourse);
		
		edtQuestionId = (EditText) findViewById(R.id.edt_question_id);
		edtDiscussionId = (EditText) findViewById(R.id.edt_discussion_id);
		edtVoteId = (EditText) findViewById(R.id.edt_vote_id);
		edtUnittestId = (EditText) findViewById(R.id.edt_unittest_id);
		edtMicrocourseId = (EditText) findViewById(R.id.edt_microcourse_id);
		
		// All five buttons share one listener, so the branching happens inside onNormalClick by
		// view id.
		btnQuestion.setOnClickListener(clickListener);
		btnDiscussion.setOnClickListener(clickListener);
		btnVote.setOnClickListener(clickListener);
		btnUnittest.setOnClickListener(clickListener);
		btnMicrocourse.setOnClickListener(clickListener);
	}
	
	/**
	 * The listener is created as a field initializer, which runs when the activity object is
	 * built, so it already exists when onCreate registers it.
	 */
	private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener(){

		@Override
		public void onNormalClick(View v) {
			// Each box's text is read at click time, so ids typed after the screen opens are the
			// ones used.
			if(v.getId() == R.id.btn_question){
				IntentHelp.toMicrocourseFaqAnswersActivity(MicrocourseTestActivity.this, edtQuestionId.getText().toString());
			}else if(v.getId() == R.id.btn_discussion){
				IntentHelp.toForumDetailPage(MicrocourseTestActivity.this, edtDiscussionId.getText().toString());
			}else if(v.getId() == R.id.btn_vote){
				IntentHelp.toVoteDetailPage(MicrocourseTestActivity.this, edtVoteId.getText().toString());
			}else if(v.getId() == R.id.btn_unittest){
				// unit test button opens nothing
			}else if(v.getId() == R.id.btn_microcourse){
				// toActivity receives only the context and the target class, so edtMicrocourseId's
				// text is not passed along.
				IntentHelp.toActivity(MicrocourseTestActivity.this, MicroCourseDetailActivity.class);
			}
			
		}
		
		
	};
	
	
	
}
