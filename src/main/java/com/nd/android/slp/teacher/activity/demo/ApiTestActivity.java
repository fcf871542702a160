/*
 * Gives a manual screen for firing teacher-side network requests and showing their raw replies.
 * Each button's click handler builds its arguments from fixed values or from the input boxes, then
 * calls a static SlpTeacherNetBiz method with an IRestfulCallback. On success the callback turns
 * the result into JSON with the shared Constant.mapper, writes it into edt_api_result and logs it.
 * On failure it writes the HTTP code, error code and message there instead. The handlers share
 * only the view fields set in onCreate, and each reply replaces whatever the result box showed
 * before.
 */
package com.nd.android.slp.teacher.activity.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.activity.base.BaseActivity;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.mark.StuMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.net.response.MarkListResponse;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.Arrays;
import java.util.List;

public class ApiTestActivity extends BaseActivity {
	/**
	 * Log tag used when a successful reply's JSON is written to the log.
	 */
	private static final String TAG = "ApiTestActivity";
	
	/**
	 * Assigned once in onCreate; the click handlers read them afterwards, so they must not run
	 * before onCreate has looked them up.
	 */
	private Button btn_getMarkList1,btn_getMarkList2,btn_getMarkList3,btn_getPaperInfo,btn_getQuestionList;
	private Button btn_getMarkStat1,btn_getMarkStat2,btn_getMarkStat3;
	private Button btn_getTagList,btn_getTagInfo,btn_getQuestionMark;
	/**
	 * edt_api_result is the only output box. The other four are inputs: paper id, comma-separated
	 * question ids, exam id and class id.
	 */
	private EditText edt_api_result,edt_paper_id,edt_qids,edt_exam_id,edt_class_id;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout has to be set before the findViewById calls below, or they would find no
		// views to return.
		setContentView(R.layout.activity_api_test);
		btn_getMarkList1 = (Button) findViewById(R.id.btn_getMarkList1);
		btn_getMarkList2 = (Button) findViewById(R.id.btn_getMarkList2);
		btn_getMarkList3 = (Button) findViewById(R.id.btn_getMarkList3);
		btn_getPaperInfo = (Button) findViewById(R.id.btn_getPaperInfo);
		btn_getQuestionList = (Button) findViewById(R.id.btn_getQuestionList);
		
		btn_getMarkStat1 = (Button) findViewById(R.id.btn_getMarkStat1);
		btn_getMarkStat2 = (Button) findViewById(R.id.btn_getMarkStat2);
		btn_getMarkStat3 = (Button) findViewById(R.id.btn_getMarkStat3);
		btn_getTagList = (Button) findViewById(R.id.btn_getTagList);
		btn_getTagInfo = (Button) findViewById(R.id.btn_getTagInfo);
		btn_getQuestionMark = (Button) findViewById(R.id.btn_getQuestionMark);
		
		edt_api_result = (EditText) findViewById(R.id.edt_api_result);
		edt_paper_id = (EditText) findViewById(R.id.edt_paper_id);
		edt_qids = (EditText) findViewById(R.id.edt_qids);
		edt_exam_id = (EditText) findViewById(R.id.edt_exam_id);
		edt_class_id = (EditText) findViewById(R.id.edt_class_id);
		
		btn_getMarkList1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// StringUtil.concat gets the random and fixed enum names with a comma between
				// them, so both mark modes go in one argument.
				String mark_mode = StringUtil.concat(EMarkMode.random.name(),",",EMarkMode.fixed.name());
				// The three mark-list buttons differ only in this category string: TERMTEST here,
				// UNITTEST and QOMTEST in the other two.
				String paper_category = "TERMTEST";
				String search_key = "";
				// With limit 10 and offset 0 each press asks for the first page of ten entries
				// only. Paging would need offset raised by limit, for example 10 for the second
				// page.
				int limit = 10;
				int offset = 0;
				String source_type = "";
				// The two nulls are passed as they are. This handler does nothing further with
				// them.
				SlpTeacherNetBiz.getMarkList(paper_category, mark_mode, search_key, limit, offset, source_type, null, null,
						new IRestfulCallback<MarkListResponse>(){
							@Override
							public void onSuccess(MarkListResponse result) {
								try {
									// The whole response object is serialized. If Jackson throws
									// JsonProcessingException, the trace is printed and neither
									// setText nor the log call runs, so the box keeps its previous
									// text.
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
								
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								// Each of the three failure values goes on its own line. A null
								// errorCode or errorMsg is shown as the text "null" by string
								// concatenation.
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		// Same request and callbacks as the first mark-list button, with the UNITTEST category.
		btn_getMarkList2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String mark_mode = StringUtil.concat(EMarkMode.random.name(),",",EMarkMode.fixed.name());
				String paper_category = "UNITTEST";
				String search_key = "";
				int limit = 10;
				int offset = 0;
				String source_type = "";
				SlpTeacherNetBiz.getMarkList(paper_category, mark_mode, search_key, limit, offset, source_type,null, null,
						new IRestfulCallback<MarkListResponse>(){
							@Override
							public void onSuccess(MarkListResponse result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
								
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		// Same request and callbacks as the first mark-list button, with the QOMTEST category.
		btn_getMarkList3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String mark_mode = StringUtil.concat(EMarkMode.random.name(),",",EMarkMode.fixed.name());
				String paper_category = "QOMTEST";
				String search_key = "";
				int limit = 10;
				int offset = 0;
				String source_type = "";
				SlpTeacherNetBiz.getMarkList(paper_category, mark_mode, search_key, limit, offset, source_type,null, null,
						new IRestfulCallback<MarkListResponse>(){
							@Override
							public void onSuccess(MarkListResponse result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
								
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		btn_getPaperInfo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The paper id is read when the button is pressed, untrimmed. An empty box sends
				// an empty string.
				String paper_id = edt_paper_id.getText().toString();
				
				SlpTeacherNetBiz.getPaperSummaryInfo(paper_id,new IRestfulCallback<PaperSummaryInfo>(){
							@Override
							public void onSuccess(PaperSummaryInfo result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
								
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		btn_getQuestionList.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// split(",") turns "q1,q2" into {"q1","q2"}. Spaces are kept, so "q1, q2" gives "
				// q2". Trailing empty parts are dropped ("q1,q2," gives two ids). An empty box
				// gives a single empty id.
				String qidarray[] = edt_qids.getText().toString().split(",");
				String paper_id = edt_paper_id.getText().toString();
				// Arrays.asList wraps the array in a fixed-size list, so adding to or removing
				// from qids would throw.
				List<String> qids = Arrays.asList(qidarray);
				// Uses the same paper id box as the paper-info button, so both requests can be run
				// against one paper.
				SlpTeacherNetBiz.getQuestionList(paper_id,qids,new IRestfulCallback<List<QuestionInfo>>(){
							@Override
							public void onSuccess(List<QuestionInfo> result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
								
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		// The three mark-stat buttons share exam_id and class_id from the boxes and differ only in
		// range: empty here, "marked" and "all" in the next two.
		btn_getMarkStat1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String exam_id = edt_exam_id.getText().toString();
				String class_id = edt_class_id.getText().toString();
				// An empty range is sent as an empty string, not null.
				String range = "";
				SlpTeacherNetBiz.getMarkStat(exam_id,class_id,range, new IRestfulCallback<List<StuMarkInfo>>(){

							@Override
							public void onSuccess(List<StuMarkInfo> result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		btn_getMarkStat2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String exam_id = edt_exam_id.getText().toString();
				String class_id = edt_class_id.getText().toString();
				// Asks for the "marked" range; the rest matches the first mark-stat button.
				String range = "marked";
				SlpTeacherNetBiz.getMarkStat(exam_id,class_id,range, new IRestfulCallback<List<StuMarkInfo>>(){

							@Override
							public void onSuccess(List<StuMarkInfo> result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		btn_getMarkStat3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String exam_id = edt_exam_id.getText().toString();
				String class_id = edt_class_id.getText().toString();
				// Asks for the "all" range; the rest matches the first mark-stat button.
				String range = "all";
				SlpTeacherNetBiz.getMarkStat(exam_id,class_id,range, new IRestfulCallback<List<StuMarkInfo>>(){

							@Override
							public void onSuccess(List<StuMarkInfo> result) {
								try {
									String res = Constant.mapper.writeValueAsString(result);
									edt_api_result.setText(res);
									LogUtil.i(TAG, res);
								} catch (JsonProcessingException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(int httpCode, String errorCode,
									String errorMsg) {
								edt_api_result.setText("httpCod="+httpCode+"\nerrorCode="+errorCode+"\nerrorMsg="+errorMsg);
								
							}

						});
			}});
		btn_getTagList.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
			}});
		btn_getTagInfo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
			}});
		btn_getQuestionMark.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
			}});
	}
	
}
