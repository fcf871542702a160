/*
 * Shows a teacher's marking overview of an exam paper: title, end time, marked-paper count, an
 * answer-sheet grid colored by each question's marking state, and a title-bar button that starts,
 * continues or submits marking. onCreate hands the intent to ExamOverviewPresenter and registers
 * one EventBus receiver under three event names, which forwards completion, commit and
 * new-submission events to the presenter until onDestroy unregisters it. User actions go back to
 * the presenter as report openings, either direct or through a class picker pop-up, as question
 * jumps, as marking starts and as reloads. markBtnStatus keeps the last state given to showMarkBtn
 * and decides what the right button does. A banner slides in to announce new submissions and
 * slides out when the refresh ends.
 */
package com.nd.slp.exam.teacher.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.constant.EPaperMarkBtnType;
import com.nd.slp.exam.teacher.constant.EPaperMarkType;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.intf.OnGlobalRepeatClickListener;
import com.nd.slp.exam.teacher.presenter.ExamOverviewPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamOverviewView;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.AnswerSheetResultView;
import com.nd.slp.exam.teacher.widget.ReportClassPopWindow;
import com.nd.slp.exam.teacher.widget.dialog.CommonConfirmDialog;
import com.nd.slp.exam.teacher.widget.loopview.LoopView;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;
import com.nd.smartcan.commons.util.helper.DateUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 试卷概览主界面
 */
public class ExamOverviewActivity extends BasePActivity<IExamOverviewView, ExamOverviewPresenter> implements IExamOverviewView{

    private TextView mExamTitle;
    private TextView mExamTimeEnd;
    private RelativeLayout mReportRead;
    private TextView mReadOverTotal;
    private LinearLayout mSubmitNewLayout;
    private ImageView refreshIv;
    private TextView mSubmitNewNumber;

    /**
     * Answer-sheet grid; it also serves as the anchor view when the class picker pop-up is shown.
     */
    private AnswerSheetResultView mQuestionCardView;

    /**
     * Built on the first call to showClassInfoPop and reused afterwards, so the class list passed
     * on that first call is the one kept.
     */
    private ReportClassPopWindow mClassPopWindow;

    // 判断当前的批阅按钮的标签
    private Enum markBtnStatus;
    /**
     * One receiver serves all three event names; the event data is passed on only for new
     * submissions.
     */
    private EventReceiver<Object> mReceiver = new EventReceiver<Object>() {
        @Override
        public void onEvent(String s, Object data) {
            if("complete_mark".equals(s)){
                mPresenter.onCompleteMark();
            } else if("commit_mark".equals(s)) {
                mPresenter.onCommitMark();
            } else if ("student_submit_exam".equals(s)) {
                mPresenter.onNewSubmit(data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_exam_overview);
        // The second argument is false for the first load; clicking the new-submission banner
        // calls init again with true.
        mPresenter.init(getIntent(), false);
        EventBus.registerReceiver(mReceiver, "complete_mark");
        EventBus.registerReceiver(mReceiver, "commit_mark");
        // Registration stays in effect until onDestroy unregisters this receiver.
        EventBus.registerReceiver(mReceiver, "student_submit_exam");
    }

    @Override
    protected ExamOverviewPresenter createPresenter() {
        return new ExamOverviewPresenter();
    }

    /**
     * 阅卷班级选择弹框
     *
     * @param classIdList
     */
    @Override
    public void showClassInfoPop(List<String> classIdList) {
        if(mClassPopWindow == null){
            mClassPopWindow = new ReportClassPopWindow(this, classIdList);
            mClassPopWindow.setSelectListener(new ReportClassPopWindow.ISelectListener() {
                @Override
                public void onSelect(String class_id) {
                    mPresenter.openExamReport(class_id);
                }
            });
        }
        // The pop-up is anchored to the second right title-bar button.
        mClassPopWindow.show(getRightButton2());
    }

    private PopupWindow mClassSelPopWindow;
    private View loopViewLayout;
    @Override
    public void showNewClassInfoPop(final List<String> classIdList, List<String> classNameList) {
        // The picker index is used directly as a position in the id list, so null lists or lists
        // of different lengths end the call without showing anything.
        if (null == classIdList || null == classNameList || classIdList.size() != classNameList.size()){
            return;
        }

        // The layout and its listeners are built once, so later calls reuse the item names and the
        // classIdList captured on the first call.
        if (loopViewLayout == null) {
            loopViewLayout = getLayoutInflater().inflate(R.layout.slp_te_popup_view_class_select, null);
            final LoopView loopView = (LoopView) loopViewLayout.findViewById(R.id.lv_class_sel);
            loopView.setNotLoop();
            loopView.setItems(classNameList);
            loopViewLayout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClassSelPopWindow != null) {
                        mClassSelPopWindow.dismiss();
                    }
                }
            });
            loopViewLayout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected position picks the matching id; for example, selecting the
                    // third name (index 2) opens the report for classIdList.get(2).
                    mPresenter.openExamReport(classIdList.get(loopView.getSelectedItem()));
                    if (mClassSelPopWindow != null) {
                        mClassSelPopWindow.dismiss();
                    }
                }
            });
        }
        // A new full-screen PopupWindow is built on each call around the shared layout, replacing
        // the previous reference.
        mClassSelPopWindow = new PopupWindow(loopViewLayout,  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mClassSelPopWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.slp_color_99333333)));
        // Focusable and outside-touchable, so a back press or a touch outside the window can
        // dismiss it.
        mClassSelPopWindow.setFocusable(true);
        mClassSelPopWindow.setOutsideTouchable(true);
        mClassSelPopWindow.update();
        // The window fills the screen, so a tap outside the picker is detected by position. For
        // example, with a 1920 px layout and a 600 px content height, any touch with y below 1320
        // falls above the content and dismisses the pop-up.
        loopViewLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                float popViewHeight = getResources().getDimension(R.dimen.slp_overview_popupview_height);
                // 点击弹框内容区域以上的部分时关闭弹框
                if (event.getY() < v.getHeight() - popViewHeight && mClassSelPopWindow != null) {
                    mClassSelPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Gravity.BOTTOM places the pop-up at the bottom of the screen; the grid view only
        // supplies the window to attach to.
        mClassSelPopWindow.showAtLocation(mQuestionCardView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 按钮2点击，打开报告
     */
    @Override
    protected void onRightButton2Click() {
        mPresenter.openExamReport();
    }

    /**
     * 更新试卷已批阅的数量
     *
     * @param paperInfo
     */
    @Override
    public void updateReadOverCount(PaperInfo paperInfo) {
        // A zero or negative count hides the entry. In random mark mode the entry is shown, but
        // its count text is left unchanged.
        if (paperInfo.getMark_count() > 0){
            mReportRead.setVisibility(View.VISIBLE);
            if (!EMarkMode.random.toString().equals(paperInfo.getMark_mode())){
                mReadOverTotal.setText(String.valueOf(paperInfo.getMark_count()));
            }
        } else { // 没有已阅人数隐藏按钮
            mReportRead.setVisibility(View.GONE);
        }
    }

    @Override
    public Enum getMarkBtnStatus() {
        return markBtnStatus;
    }

    @Override
    public void initComponent(PaperInfo paperInfo, EPaperMarkType markStatus) {
        // All view fields are assigned here, which is why onSubmitNew and the refresh methods
        // check them for null before use.
        setTitleText(R.string.slp_te_exam_overview_title);
        mExamTitle = (TextView)findViewById(R.id.exam_title);
        mExamTimeEnd = (TextView)findViewById(R.id.exam_time_end);
        mReportRead = (RelativeLayout)findViewById(R.id.report_read);
        // The report entry and the new-submission banner share one listener, which tells them
        // apart by view identity.
        mReportRead.setOnClickListener(onGlobalRepeatClickListener);
        mReadOverTotal = (TextView)findViewById(R.id.read_over_total);
        mSubmitNewLayout = (LinearLayout)findViewById(R.id.exam_submit_new_layout);
        // INVISIBLE keeps the banner's space in the layout, so it can slide in without shifting
        // other views.
        mSubmitNewLayout.setVisibility(View.INVISIBLE);
        mSubmitNewLayout.setOnClickListener(onGlobalRepeatClickListener);
        refreshIv = (ImageView)findViewById(R.id.iv_submit_refresh);
        mSubmitNewNumber = (TextView)findViewById(R.id.exam_submit_new_number);
        mQuestionCardView = (AnswerSheetResultView)findViewById(R.id.gridview_question_card);
        findViewById(R.id.test_annimation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitNew(10);
            }
        });

        mExamTitle.setText(paperInfo.getTitle());
        updateReadOverCount(paperInfo);

        // Unit tests hide the end time; the test type must be non-null here. Other papers show a
        // month-day hour:minute end time, or empty text when there is no end date.
        if (paperInfo.getTest_type().equals("UNITTEST")){
            mExamTimeEnd.setVisibility(View.GONE);
        } else {
            Date date = paperInfo.getEnd_date();
            String endTimePrefix = date == null ? "" : getString(R.string.slp_te_exam_time_end, DateUtil.getDateFormatString(date, "MM-dd HH:mm"));
            mExamTimeEnd.setText(endTimePrefix);
        }

    }

    // 处理新的提交事件
    @Override
    public void onSubmitNew(final int submitCount) {
        if (mSubmitNewLayout != null) {
            // Clearing first lets a repeated call restart the slide from the right edge.
            mSubmitNewLayout.clearAnimation();
            // Slides from one own width to the right back into place over 1000 ms; the count text
            // and visibility are set when the animation starts, so the banner appears already
            // moving.
            Animation inFromRight = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            inFromRight.setDuration(1000);
            inFromRight.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    mSubmitNewNumber.setText(String.format(getResources().getString(R.string.slp_te_exam_submit_new_number), submitCount));
                    mSubmitNewLayout.setVisibility(View.VISIBLE);
                }
                public void onAnimationRepeat(Animation animation) {
                }
                public void onAnimationEnd(Animation animation) {
                }
            });
            mSubmitNewLayout.startAnimation(inFromRight);
        }
    }

    @Override
    public void startSubmitNewRefresh() {
        if (refreshIv != null) {
            // The rotation keeps running until endSubmitNewRefresh clears it at the start of the
            // slide-out.
            Animation ani = AnimationUtils.loadAnimation(this, R.anim.slp_te_refresh_rotate);
            refreshIv.startAnimation(ani);
        }
    }

    @Override
    public void endSubmitNewRefresh() {
        if (mSubmitNewLayout != null && refreshIv != null) {
            // Slides from place to one own width right over 500 ms, then sets INVISIBLE so the
            // banner stays hidden once the animation ends.
            Animation outFromLeft = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            outFromLeft.setDuration(500);
            outFromLeft.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    refreshIv.clearAnimation();
                }
                public void onAnimationRepeat(Animation animation) {
                }
                public void onAnimationEnd(Animation animation) {
                    mSubmitNewLayout.setVisibility(View.INVISIBLE);
                }
            });
            mSubmitNewLayout.startAnimation(outFromLeft);
        }
    }

    @Override
    public void initQuestionOverview(List<QuestionCategoryInfo> allQuestions, List<QuestionCategoryInfo> parts) {
        // State codes 1, 2 and 4 map to submitted, marking and marked; the same codes key the
        // background and text-color maps below.
        Map<Integer, String> rule = new ConcurrentHashMap<>();
        rule.put(1, "Submit");
        rule.put(2, "Marking");
        rule.put(4, "Marked");

        mQuestionCardView.setCategoryAppendString(getResources().getString(R.string.slp_te_asr_append_string));

        Map<Integer, Integer> bgMap = new LinkedHashMap<>();
        bgMap.put(1, R.drawable.slp_te_mark_item_oval_default);
        bgMap.put(2, R.drawable.slp_te_mark_item_marking);
        bgMap.put(4, R.drawable.slp_te_mark_item_oval_done);
        mQuestionCardView.setBgMapping(bgMap);
        Map<Integer, Integer> textColorMapping = new LinkedHashMap<>();
        textColorMapping.put(1, getResources().getColor(R.color.slp_color_666666));
        textColorMapping.put(2, getResources().getColor(R.color.slp_color_666666));
        // Marked items get opaque white text on the done background, while the other two states
        // share one grey.
        textColorMapping.put(4, 0xFFFFFFFF);
        mQuestionCardView.setTextColorMapping(textColorMapping);

        // Margins are given in dp and converted to pixels; for example, at density 2.0 the right
        // margin is 23 × 2 = 46 px.
        mQuestionCardView.setTextMarginRight((int) (23 * getResources().getDisplayMetrics().density));
        mQuestionCardView.setTextMarginLeft((int) (5 * getResources().getDisplayMetrics().density));
        mQuestionCardView.setTextMarginTop((int) (5 * getResources().getDisplayMetrics().density));
        mQuestionCardView.setIntervalBottom((int) (31 * getResources().getDisplayMetrics().density));
        mQuestionCardView.setItemScale(1.0f);
        mQuestionCardView.setData(allQuestions, parts, rule);
        mQuestionCardView.setOnItemClickWithExtDataListener(new AnswerSheetResultView.OnItemClickWithExtDataListener() {
            @Override
            public void onClick(AnswerSheetResultView answerSheetResultView, int categoryIndex, int indexInCategory, String questionNum, String questionId) {
                // Only the question id from the clicked cell is passed to the presenter.
                mPresenter.gotoQuestion(questionId);
            }
        });
    }

    @Override
    public void showReportStatus(boolean available) {
    }


    @Override
    public void showMarkBtn(boolean isShow, Enum status) {
        // The status is stored even when the button is hidden, and onRightButtonClick acts on the
        // latest stored value.
        markBtnStatus = status;
        if(isShow){
            // A status other than these three leaves the button as it was.
            if(EPaperMarkBtnType.START == status){
                showRightTextButton(getString(R.string.slp_te_overview_start_mark));
            } else if(EPaperMarkBtnType.CONTINUE == status){
                showRightTextButton(getString(R.string.slp_te_overview_continue_mark));
            } else if(EPaperMarkBtnType.SUBMIT == status){
                showRightTextButton(getString(R.string.slp_te_overview_submit_mark));
            }
        } else {
            hideRightButton();
        }
    }

    // 点击开始｜提交批阅按钮
    @Override
    public void onRightButtonClick() {
        // For START, the label switches to "continue" immediately, though the stored status is not
        // changed here. The presenter is told to submit only when the status is SUBMIT.
        if(markBtnStatus == EPaperMarkBtnType.START) // start类型地处理
            showRightTextButton(getString(R.string.slp_te_overview_continue_mark));
        mPresenter.gotoMark(markBtnStatus == EPaperMarkBtnType.SUBMIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered after the base teardown, so no more bus events reach the
        // presenter.
        EventBus.unregisterReceiver(mReceiver);
    }

    @Override
    public void confirmToMarkQuestion() {
        // Only OK acts, by asking the presenter to complete marking; cancel just closes the
        // dialog.
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(this, new CommonConfirmDialog.CommonConfirmListener() {
            @Override
            public void onOk() {
                mPresenter.completeMark();
            }

            @Override
            public void onCancel() {
            }
        });
        commonConfirmDialog.show();
        commonConfirmDialog.setOkButtonText(getString(R.string.slp_te_mark_confirm_btn_ok));
        commonConfirmDialog.setCancelButtonText(getString(R.string.slp_te_mark_confirm_btn_cancel));
        commonConfirmDialog.setMessage(R.string.slp_te_mark_confirm_mesg);
    }

    private final OnGlobalRepeatClickListener onGlobalRepeatClickListener = new OnGlobalRepeatClickListener() {

        @Override
        public void onNormalClick(View v) {
            if (v == mReportRead) {
                // The report opens only when the presenter says it is available; otherwise a toast
                // explains why.
                if (mPresenter.getReportAvailable()) {
                    mPresenter.openExamReport();
                }else {
                    ToastManager.getInstance().showToast(getApplicationContext(), R.string.slp_te_report_cant_show_tip);
                }
            } else if (v == mSubmitNewLayout) {
                // Reloads the overview, with the refresh flag set to true, only when the network
                // check passes.
                if (NetWorkUtil.checkNetWork(true))
                    mPresenter.init(getIntent(), true);
            }
        }

    };
}
