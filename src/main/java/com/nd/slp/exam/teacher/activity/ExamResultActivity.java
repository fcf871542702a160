/*
 * Shows one student's homework or exam result as an answer-sheet grid, with a switch that hides
 * the correct items. The presenter reads the intent extras and calls back into initComponent with
 * the student and report parameters, then into initAnswerSheet with the question categories. The
 * status codes 1 (correct), 2 (wrong) and 4 (not all correct) are shared by the background map,
 * the text-colour map, the number map and the switch's filtering. A clicked question's id and the
 * switch state go to the presenter, and the right title button opens the student's report.
 */
package com.nd.slp.exam.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserEventBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.presenter.ExamResultPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamResultView;
import com.nd.slp.exam.teacher.widget.AnswerSheetResultView;
import com.nd.slp.exam.teacher.widget.WiperSwitch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 作业|考试结果页
 *
 */
public class ExamResultActivity extends BasePActivity<IExamResultView, ExamResultPresenter>
        implements IExamResultView {

    /**
     * Empty hint, shown only when the "wrong only" switch leaves no visible items.
     */
    private TextView mEmptyTv;

    @Override
    protected ExamResultPresenter createPresenter() {
        return new ExamResultPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_exam_result);
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void confirmPlayVideoInMobileNetwork(String title, String videoUrl) {

    }

    @Override
    public void initComponent(ExamStudentInfo student, ReportParamInfo reportParamInfo) {
        TextView tvScore = (TextView) findViewById(R.id.tv_exam_score);
        // A null student leaves the title and score untouched, and the event below is posted with
        // a null range id.
        if (student != null) {
            setTitleText(student.getName());
            //考试成绩显示
            if (student.getScoreText() != null) {
                CommonBiz.displayCodeTypeName("uts_status", student.getScoreText(), tvScore);
                View scoreLabel = findViewById(R.id.tv_score_label);
                scoreLabel.setVisibility(View.GONE);
            } else {
                tvScore.setText(CommonBiz.getScoreFormat(student.getScore()));
            }

        }

      //打印操作历史埋点
        String event_type = null;
        // Same mapping as the report page; an unmatched test type leaves event_type null.
        if(reportParamInfo.getTest_type().equals("TERMTEST")){
            event_type = "QUERY_TERM_EXAMINATION_REPORT";
        }
        if(reportParamInfo.getTest_type().equals("DAILYTEST")){
            event_type = "QUERY_DAILY_EXAMINATION_REPORT";
        }
        if(reportParamInfo.getTest_type().equals("UNITTEST")){
            event_type = "QUERY_UNIT_EXAMINATION_REPORT";
        }
        if(reportParamInfo.getTest_type().equals("QOMTEST")){
            event_type = "QUERY_QOM_EXAMINATION_REPORT";
        }
        UserEventBodyBean userEventBodyBean = new UserEventBodyBean();
        userEventBodyBean.setEvent_type(event_type);
        userEventBodyBean.setTarget_id(reportParamInfo.getExam_id());
        // The range id here is the student's uid as a string, e.g. uid 123 gives "123".
        userEventBodyBean.setRange_id(student != null ? Long.toString(student.getUid()) : null);
        UserEventBiz.userEventPost(this, UserInfoBiz.getInstance().getUserInfo().getId(), userEventBodyBean);

        showRightTextButton(getResources().getString(R.string.slp_te_exam_result_right_btn_text));

        mEmptyTv = (TextView) findViewById(R.id.tv_empty);
        mEmptyTv.setText(R.string.slp_te_exam_result_error_empty);
        // Hidden at first because all items start visible.
        mEmptyTv.setVisibility(View.GONE);
    }

    @Override
    public void initAnswerSheet(List<QuestionCategoryInfo> questionInfoList) {
        final AnswerSheetResultView view = (AnswerSheetResultView) findViewById(R.id.asrv_result);

        //设置不同状态下背景（1：正确，2：错误，4：未全对）
        Map<Integer, Integer> bgMap = new LinkedHashMap<>();
        // The keys are the status codes listed in the comment above; a LinkedHashMap keeps the
        // order 1, 2, 4.
        bgMap.put(1, R.drawable.slp_te_mark_item_oval_done);
        bgMap.put(2,
                R.drawable.slp_te_shape_exam_result_circle_status_error);
        bgMap.put(4,
                R.drawable.slp_te_shape_exam_result_circle_status_not_all_correct);

        view.setBgMapping(bgMap);

        //所有状态的字体颜色均为白色显示
        Map<Integer, Integer> textColorMap = new LinkedHashMap<>();
        textColorMap.put(1, Color.WHITE);
        textColorMap.put(2, Color.WHITE);
        textColorMap.put(4, Color.WHITE);
        view.setTextColorMapping(textColorMap);

        // Margins are given in dp and converted to pixels; at density 2.0, 23 dp gives 46 px, and
        // the int cast truncates, so 5 dp at 1.5 gives 7 px.
        view.setTextMarginRight((int) (23 * getResources().getDisplayMetrics().density));
        view.setTextMarginLeft((int) (5 * getResources().getDisplayMetrics().density));
        view.setTextMarginTop((int) (5 * getResources().getDisplayMetrics().density));
        view.setIntervalBottom((int) (31 * getResources().getDisplayMetrics().density));
        view.setItemScale(1.0f);

        Map<Integer, String> questionNumMap = new LinkedHashMap<>();
        // Holds the strings "5", "7" and "30" under the same status keys as the drawable and
        // colour maps, and is passed to setData with them.
        questionNumMap.put(1, String.valueOf(5));
        questionNumMap.put(2, String.valueOf(7));
        questionNumMap.put(4, String.valueOf(30));
        view.setCategoryAppendString(getResources().getString(R.string.slp_te_asr_append_string));
        // The same list is passed as both data arguments.
        view.setData(questionInfoList, questionInfoList, questionNumMap);

        //“只看错题”切换按钮
        final WiperSwitch ws = (WiperSwitch) findViewById(R.id.ws_show_error);
        ws.setOnChangedListener(new WiperSwitch.OnChangedListener() {
            @Override
            public void OnChanged(WiperSwitch wiperSwitch, boolean checkState) {
                if (checkState) {//开启时只显示“未全对”和“错误”项
                    // Only status 1 items are hidden, so wrong and not-all-correct items stay; if
                    // nothing is left visible, the empty hint appears.
                    view.setItemVisibilityForStatus(View.GONE, 1);
                    if (view.isItemsAllGone()) {
                        mEmptyTv.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyTv.setVisibility(View.GONE);
                    }
                } else {//关闭时显示所有状态
                    // Restores the status 1 items; the hint is always hidden here because the full
                    // sheet is visible again.
                    view.setItemVisibilityForStatus(View.VISIBLE, 1);
                    mEmptyTv.setVisibility(View.GONE);
                }
            }
        });

        //试题点击事件
        view.setOnItemClickWithExtDataListener(new AnswerSheetResultView
                .OnItemClickWithExtDataListener() {
            @Override
            public void onClick(AnswerSheetResultView answerSheetResultView, int categoryIndex, int itemIndex, String questionNum, String id) {
                // The switch state is passed with the question id, so the presenter knows whether
                // only wrong items were shown.
                mPresenter.clickQuestion(id, ws.isNowStatus());
            }
        });
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Runs after the base class has handled the click.
        mPresenter.openStudentExamReport();
    }
}
