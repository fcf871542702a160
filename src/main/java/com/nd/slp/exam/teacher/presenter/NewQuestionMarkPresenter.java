/*
 * Presents the question-by-question marking screen, where a teacher steps through the unmarked
 * questions of an exam and, within each question, through the students who answered it. init pulls
 * the paper, questions, ids and student answers from the ExamDataBiz singleton and picks the
 * starting question and student. gotoQuestion and gotoStudent move that cursor, and each move
 * first reads the scoring controls from the view through getMarkResultInfo and hands the result to
 * saveQuestionMark. saveQuestionMark updates the in-memory answer and, when the mark is complete
 * and differs from the server copy, queues a SaveMarkTask that sends it. When the queue drains,
 * mAllCompleteRunnable runs, which back and clikcCompleteMark use to wait for pending submissions
 * before leaving or finishing the batch.
 */
package com.nd.slp.exam.teacher.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.component.mafnet.HttpCmd;
import com.nd.android.component.singletaskqueue.BaseQueueTask;
import com.nd.android.component.singletaskqueue.TaskManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.network.utils.HeadUtils;
import com.nd.slp.exam.teacher.biz.ConvertBiz;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.constant.config.AnswerStatusConfig;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkSubItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkResultInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkResultItemInfo;
import com.nd.slp.exam.teacher.entity.mark.StuMarkInfo;
import com.nd.slp.exam.teacher.entity.question.NeedMarkInfo;
import com.nd.slp.exam.teacher.entity.question.NewImageAnswerInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.entity.question.SubImageAnswerInfo;
import com.nd.slp.exam.teacher.intf.IScoreStandardOperate;
import com.nd.slp.exam.teacher.net.request.PutMarkRequest;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionMarkView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewQuestionMarkPresenter extends QuestionAnswerCollectPresenter<INewQuestionMarkView>
{
    private PaperInfo mPaperInfo;//试卷信息
    private PaperSummaryInfo mPaperSummaryInfo;//试卷概要信息
    private List<QuestionInfo> mQuestionInfos;//试题列表
    private List<StuMarkInfo> mStuMarkInfos;//学生所有答案信息
    private List<String> mAllQuestionIds;//试题id列表
    private List<String> mQuestionIds;//试题id列表
    private QuestionInfo mQuestionInfo;//当前显示的试题
    private List<String> mStudentIds;//当前试题对应答题的学生
    private List<QuestionEleanMarkInfo> mCurQuestionMarkInfos;//当前试题对应答题的学生答案信息

    private String mCurrentStuQuesComment;//批改态评语

    private int mQuestionIndex;//当前显示第几道题(currPaperInfo.getQuestionInfos_unmark())
    private int mQuestionIndexFromAll;//当前显示第几道题(currPaperInfo.getQuestionInfos())
    private int mStudentIndex;//当前显示第几个学生
    private QuestionEleanMarkInfo mQuestionMarkInfo;//当前学生对该问题的答案信息
    protected  CollectionItemInfo mCollectionItemInfo;//当前的收藏信息
    private Runnable mAllCompleteRunnable;//所有数据提交完毕后的回调

    // 随机批阅模式下学生uid对应的展示名称
    private Map<String, String> mRandomStudentNameMap = null;
    /**
     * Runs mark submissions one SaveMarkTask at a time; its listener is registered in init and
     * cleared in finish.
     */
    private TaskManager<SaveMarkTask> mSaveMarkTaskManager = new TaskManager<>();
    /**
     * onComplete is left empty. Only onAllComplete matters, since it runs whatever continuation
     * back or clikcCompleteMark stored once every queued submission has finished.
     */
    private TaskManager.OnTaskListener mTaskListener = new TaskManager.OnTaskListener()
    {
        @Override
        public void onComplete(String taskId)
        {
        }

        @Override
        public void onAllComplete()
        {
            // Null unless back or clikcCompleteMark queued a request just before; with no stored
            // continuation, a drained queue does nothing here.
            if (mAllCompleteRunnable != null)
                mAllCompleteRunnable.run();
        }
    };

    /**
     * Requires a non-null Bundle, since getInt is called on it directly. An index of -1, the
     * default when a key is absent, means nothing was restored, and the first question and student
     * still needing marks are then chosen.
     */
    public void init(Bundle savedInstanceState)
    {
        mPaperInfo = ExamDataBiz.instance().getPaperInfo();
        mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo_unmark();
        mQuestionInfos = ExamDataBiz.instance().getQuestionInfos_unmark();
        mStuMarkInfos = ExamDataBiz.instance().getStuMarkInfos_unmark();
        mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();
        mQuestionIds = ExamDataBiz.instance().getQuestionIds_unmark();
        mQuestionInfo = ExamDataBiz.instance().getCurrQuestionInfo();

        mStudentIndex = savedInstanceState.getInt("student_index", -1);
        mQuestionIndex = savedInstanceState.getInt("question_index", -1);

        // Without a paper, its summary, questions or student answers there is nothing to mark, so
        // the screen closes before any index is used.
        if (mPaperInfo == null || mPaperSummaryInfo == null || EmptyUtil.isEmpty(mQuestionInfos) || EmptyUtil.isEmpty(mStuMarkInfos))
        {
            getView().finishActivity();
            return;
        }

        NeedMarkInfo needMarkInfo = null;
        // A fresh start asks NeedMarkInfo for the first question id and student uid still unmarked
        // according to the topic mark results; when none is left, marking starts at the first
        // question.
        if (mQuestionIndex == -1)
        {
            needMarkInfo = NeedMarkInfo.getNeedMarkInfo(mQuestionIds,
                    ExamDataBiz.instance().getTopicMarkResult());
            if (needMarkInfo != null)
            {
                mQuestionIndex = getQuestionIndex(needMarkInfo.getQid());
            }
            else
                mQuestionIndex = 0;
        }
        // mQuestionIndex counts within the unmarked lists, so it indexes mQuestionInfos and
        // mQuestionIds in step. The current question is stored back in ExamDataBiz before the
        // student ids are fetched, the same order gotoQuestion uses.
        mQuestionInfo = mQuestionInfos.get(mQuestionIndex);
        ExamDataBiz.instance().setCurrQuestionInfo(mQuestionInfo);
        mStudentIds = ExamDataBiz.instance().getQuestionStudentIds();

        // A restored student index is kept. Otherwise the student from the same NeedMarkInfo is
        // located, or the first student is used when none was found, which also covers a restored
        // question index with no restored student.
        if (mStudentIndex == -1)
        {
            if (needMarkInfo == null)
                mStudentIndex = 0;
            else
                mStudentIndex = getStudentIndex(needMarkInfo.getUid());
        }
        // The listener must be in place before any save can be queued, so that onAllComplete can
        // run a stored continuation.
        mSaveMarkTaskManager.registerTaskListener(mTaskListener);
        firstInitData();
    }

    @Override
    public void refreshData()
    {
        // Rebuilds the per-student answers for the current question and redraws it at its position
        // in the full question list, so the number shown matches the whole paper rather than only
        // the unmarked subset.
        getView().switchTitleRightDrawable(false);

        mCurQuestionMarkInfos = getCurQuestionAllStuMarkInfos();

        mQuestionIndexFromAll = getQuestionIndexFromAll(mQuestionIds
                .get(mQuestionIndex));
        getView().switchQuestion(mQuestionInfo, mQuestionIndexFromAll,
                mStudentIds.get(mStudentIndex), mStudentIndex,
                mCurQuestionMarkInfos);
    }

    /**
     * 获取指定试题在待批阅试题列表中的索引号
     */
    private int getQuestionIndex(String questionId)
    {
        // Returns -1 for an unknown id; gotoQuestion rejects that through its range check.
        for (int i = 0; i < mQuestionIds.size(); i++)
        {
            if (mQuestionIds.get(i).equals(questionId))
                return i;
        }
        return -1;
    }

    /**
     * 获取指定试题在所有试题列表中的索引号
     */
    private int getQuestionIndexFromAll(String questionId)
    {
        // Position in the full id list, or -1 when absent, used for the question number shown.
        return mAllQuestionIds.indexOf(questionId);
    }

    /**
     * 获取当前考生在考生列表中的索引号
     */
    public int getStudentIndex(String stuUid)
    {
        // Linear search over the current question's students; -1 when the uid is not among them.
        for (int i = 0; i < mStudentIds.size(); i++)
            if (mStudentIds.get(i).equals(stuUid))
                return i;
        return -1;
    }

    /**
     * 获取指定questionId对应的问题信息
     */
    private QuestionInfo getQuestionInfo(String questionId)
    {
        for (QuestionInfo questionInfo : mQuestionInfos)
        {
            if (questionInfo.getId().equals(questionId))
                return questionInfo;
        }
        return null;
    }

    /**
     * 保存当前问题的阅卷信息
     *
     * @return 是否加入了提交任务
     */
    private boolean saveQuestionMark(QuestionMarkResultInfo questionMarkResultInfo)
    {
        // canCommitMark must run before saveLocalMark. saveLocalMark copies a changed remark onto
        // mQuestionMarkInfo and clears its from-server flag, after which the comparison with the
        // server copy would be lost and any completed mark would be sent.
        boolean canCommitMark = canCommitMark(questionMarkResultInfo);
        saveLocalMark(questionMarkResultInfo, mQuestionMarkInfo);
        if (canCommitMark)
        {
            StuMarkInfo stuMarkInfo = getStuMarkInfo(mStudentIds.get(mStudentIndex));
            // A student without a StuMarkInfo has no session id, so the local change stays but
            // nothing is sent and false is returned.
            if (stuMarkInfo != null)
            {
                // 评分提交加入异步队列
                String taskId = questionMarkResultInfo.getQuestion_id() + mStudentIds.get(mStudentIndex);
                mSaveMarkTaskManager.addTask(new SaveMarkTask(taskId, stuMarkInfo.getSession_id(), questionMarkResultInfo, mQuestionMarkInfo));
                return true;
            }
        }
        return false;
    }

    private boolean isRandomMark()
    {
        // Random mode is detected by the paper's mark_mode equalling the enum constant's name.
        return EMarkMode.random.name().equals(mPaperInfo.getMark_mode());
    }

    public boolean isTermOrUnitTest()
    {
        // Term and unit tests are treated like random mode wherever the student ordinal is shown:
        // in clickTitle, dismissStudentListPopupWindow and getCurQuestionAllStuMarkInfos.
        return "TERMTEST".equals(mPaperInfo.getTest_type())
                || "UNITTEST".equals(mPaperInfo.getTest_type());
    }

    /**
     * 分值变化
     */
    public void scoreChange()
    {
        // Shows the live total from the scoring controls; unlike getMarkResultInfo, this total
        // leaves out the objective score.
        getView().changeScore(getTotalScoreFromView());
    }

    /**
     * 点击标题显示学生列表弹框
     */
    public void clickTitle()
    {
        // Nothing can be listed until refreshData or gotoQuestion has built the per-student
        // answers.
        if (mCurQuestionMarkInfos == null)
            return;

        boolean showMarkOrder = isRandomMark();
        if (isTermOrUnitTest())
            showMarkOrder = true;

        int questionIndex = getQuestionIndexFromAll(mQuestionIds
                .get(mQuestionIndex));

        List<QuestionEleanMarkInfo> markedList = new ArrayList<>();
        List<QuestionEleanMarkInfo> unmarkList = new ArrayList<>();
        // Students are split by QuestionEleanMarkInfo.hasMarked, keeping their original order
        // within each group.
        for (int i = 0; i < mCurQuestionMarkInfos.size(); i++)
        {
            QuestionEleanMarkInfo data = mCurQuestionMarkInfos.get(i);
            // 分组
            if (QuestionEleanMarkInfo.hasMarked(data))
            {
                markedList.add(data);
            }
            else
            {
                unmarkList.add(data);
            }
        }

        // The current uid is parsed as a long, so student ids are expected to be numeric strings.
        long curMarkUid = Long.valueOf(mStudentIds.get(mStudentIndex));

        getView().showMarkStudentList(markedList, unmarkList, showMarkOrder, mRandomStudentNameMap, curMarkUid, questionIndex);
    }


    /**
     * 消失学生列表弹框
     */
    public void dismissStudentListPopupWindow()
    {
        // Term and unit tests always restore the title in ordinal form, matching clickTitle;
        // otherwise only random mode does.
        if (isTermOrUnitTest())
        {
            getView().revertTitle(true, mStudentIds.get(mStudentIndex));
        }
        else
        {
            getView().revertTitle(isRandomMark(), mStudentIds.get(mStudentIndex));
        }

    }

    public void back()
    {
        // A disabled exam closes at once, skipping both the save and the media stop below.
        if ((null != mPaperInfo) && (mPaperInfo.is_disabled()))
        {
            finish();
            return;
        }
        MediaPlayHelper.getInstance().finish();

        // The current student's mark is saved on the way out. If a submission was queued, closing
        // waits under a loading indicator until onAllComplete runs the stored continuation.
        boolean hasRequest = saveQuestionMark(getMarkResultInfo());
        if (hasRequest)
        {
            getView().showLoading(R.string.slp_te_data_dealing);
            mAllCompleteRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    getView().dismissLoading();
                    finish();
                }
            };
        }
        else
        {
            finish();
        }
    }

    public void finish()
    {
        // Clearing the listener stops a late onAllComplete from running a continuation against a
        // closed screen.
        mSaveMarkTaskManager.registerTaskListener(null);
        getView().finishActivity();
    }

    /**
     * 点击完成批卷前的处理
     */
    public void clikcCompleteMark()
    {
        // Completion is only attempted while a network connection is available.
        if(NetWorkUtil.checkNetWork(true))
        {
            //判断考试是否已经失效
            if (mPaperInfo.is_disabled()){
                getView().showToast(R.string.slp_te_exam_invalid);
                return;
            }

            boolean hasRequest = saveQuestionMark(getMarkResultInfo());
            // Checked again after saving, because a SaveMarkTask that fails with the exam-invalid
            // code sets the disabled flag. In that case no loading indicator or continuation is
            // set up.
            if (mPaperInfo.is_disabled()){
                return;
            }

            if (hasRequest)
            {
                getView().showLoading(R.string.slp_te_data_dealing);
                // The continuation clears itself after running, so a later drained queue, for
                // example from ordinary student switching, does not repeat the completion check.
                mAllCompleteRunnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        beforeCompleteMark();
                        mAllCompleteRunnable = null;
                    }
                };
            }
            else
            {
                beforeCompleteMark();
            }
        }
    }

    /**
     * 完成批卷
     */
    public void completeMark()
    {
        // Session ids come from every student answer record loaded for the unmarked paper, so the
        // whole batch is completed in one request.
        List<String> session_ids = new ArrayList<>();
        for (StuMarkInfo stuMarkInfo : mStuMarkInfos)
        {
            session_ids.add(stuMarkInfo.getSession_id());
        }

        getView().showLoading(R.string.slp_te_complete_mark_ing);
        SlpTeacherNetBiz.completeBatchMark(mPaperInfo.getId(), session_ids, new IBizCallback<String, INewQuestionMarkView>(getViewRef()) {
            @Override
            public void onSuccess(String object) {
                // Results arriving after the view is gone are dropped.
                if (NewQuestionMarkPresenter.this.getView() != null) {
                    NewQuestionMarkPresenter.this.getView().dismissLoading();

                    //更新extra
                    ExamDataBiz.instance().completeBatchMark();
                    //通知刷新
                    EventBus.postEvent("complete_mark");
                    NewQuestionMarkPresenter.this.getView().showToast(R.string.slp_te_complete_mark_success);
                    NewQuestionMarkPresenter.this.getView().completeMark();
                }

            }

            @Override
            public void onFailure(int code, String errorCode, String errorMsg) {
                super.onFailure(code, errorCode, errorMsg);
                if (NewQuestionMarkPresenter.this.getView() != null) {
                    NewQuestionMarkPresenter.this.getView().dismissLoading();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Maps the exam-invalid error code to its own message; every other code gets the
                // generic completion-failure text.
                if(errorCode.equals("FEP/EXAM_INVALID")){
                    return R.string.slp_te_exam_invalid;                }
                else {
                    return R.string.slp_te_complete_mark_failed;
                }
            }
        });
    }


    /**
     * 完成批卷之前的验证
     */
    public void beforeCompleteMark()
    {
        //判断考试是否已经失效
        if (mPaperInfo.is_disabled()){
            getView().dismissLoading();
            return;
        }

        Map<String, Map<String, Integer>> markResultMap = ExamDataBiz.instance().getTopicMarkResult();
        NeedMarkInfo needMarkInfo = NeedMarkInfo.getNeedMarkInfo(mQuestionIds, markResultMap);
        if (needMarkInfo == null)
        {
            getView().dismissLoading();
            // 无需批阅，说明全部阅完，弹窗
            getView().confirmToMarkQuestion();
        }
        else
        {
            getView().dismissLoading();
            // Otherwise the view receives the question id and uid of the first answer still
            // unmarked.
            getView().confirmToMarkQuestion(needMarkInfo.getQid(), needMarkInfo.getUid());
        }
    }

    /**
     * 点击具体学生
     */
    public void gotoStudent(int stuIndex)
    {
        gotoStudent(stuIndex, true);
    }

    /**
     * 点击具体学生
     *
     * @param saveLastStuMark 是否保存上一个学生的答案(在收藏的时候需要，传false)
     */
    public void gotoStudent(int stuIndex, boolean saveLastStuMark)
    {
        // Playback of the previous answer's media is stopped before switching.
        MediaPlayHelper.getInstance().finish();

        // Saving reads the mark from the view before the index changes, so it is stored against
        // the student being left. Collecting passes false so nothing is saved.
        if (saveLastStuMark)
        {
            saveQuestionMark(getMarkResultInfo());
        }
        mStudentIndex = stuIndex;
        switchStudent();
    }

    /**
     * 通过学生id获取学生在学生列表的索引
     */
    public void gotoStudent(String stu_id)
    {
        gotoStudent(getStudentIndex(stu_id));
    }

    /**
     * 通过题目id和学生id获取题目和学生在列表的索引
     */
    public void gotoQuestion(String questionId, String stuUid)
    {
        // Both indices are computed before the switch, so the uid is looked up in the student list
        // of the question currently shown.
        gotoQuestion(getQuestionIndex(questionId), getStudentIndex(stuUid));
    }

    /**
     * 点击具体问题
     */
    public void gotoQuestion(String questionId)
    {
        gotoQuestion(getQuestionIndex(questionId));
    }

    /**
     * 点击具体问题
     */
    public void gotoQuestion(int questionIndex)
    {
        // Moving to a question starts at its first student.
        gotoQuestion(questionIndex,0);
    }

    /**
     * 点击具体问题
     */
    public void gotoQuestion(int questionIndex,int studentIndex)
    {
        LogUtil.d(TAG, "gotoQuestion questionIndex=" + questionIndex);

        // 保存
        saveQuestionMark(getMarkResultInfo());
        if (questionIndex < 0 || questionIndex >= mQuestionIds.size())
        {
            LogUtil.e(TAG, "gotoQuestion failed, index out of range " + questionIndex);
            return;
        }

        mQuestionIndex = questionIndex;
        mQuestionInfo = getQuestionInfo(mQuestionIds.get(questionIndex));
        // The new question is stored in ExamDataBiz before its student ids are fetched, then the
        // per-student answers are rebuilt for it.
        ExamDataBiz.instance().setCurrQuestionInfo(mQuestionInfo);
        mStudentIndex = studentIndex;
        mStudentIds = ExamDataBiz.instance().getQuestionStudentIds();
        // The view receives the student count for this question and the number of unmarked
        // questions.
        getView().initTotal(mStudentIds.size(), mQuestionInfos.size());
        mCurQuestionMarkInfos = getCurQuestionAllStuMarkInfos();

        mQuestionIndexFromAll = getQuestionIndexFromAll(mQuestionIds
                .get(mQuestionIndex));
        getView().switchQuestion(mQuestionInfo, mQuestionIndexFromAll,
                mStudentIds.get(mStudentIndex), mStudentIndex,
                mCurQuestionMarkInfos);
    }

    /**
     * 上一题
     */
    public void prevQuestion()
    {
        gotoQuestion(mQuestionIndex - 1);
    }

    /**
     * 下一题
     */
    public void nextQuestion()
    {
        gotoQuestion(mQuestionIndex + 1);
    }

    /**
     * 总分变化
     */
    private void changeScore(QuestionEleanMarkInfo questionMarkInfo)
    {
        // Recomputes the answer's total as the sum of its sub-question scores, e.g. subs scored 2,
        // 1.5 and 0 give 3.5. It is used after a successful submission, once getMarkSubs has
        // written the new sub scores.
        if (questionMarkInfo == null)
            return;
        float score = 0;
        QuestionMarkItemInfo questionMarkItemInfo;
        for (int i = 0; i < questionMarkInfo.getSubs().size(); i++)
        {
            questionMarkItemInfo = questionMarkInfo.getSubs().get(i);
            score += questionMarkItemInfo.getScore();
        }
        questionMarkInfo.setScore(score);
    }

    /**
     * 获取指定学生指定id对应的答题信息
     */
    private StuMarkInfo getStuMarkInfo(String student_id)
    {
        // Returns the first record whose user id equals the uid, or null.
        StuMarkInfo stuMarkInfo = null;
        for (StuMarkInfo stuMarkInfoItem : mStuMarkInfos)
        {
            if (stuMarkInfoItem.getUser_id().equals(student_id))
            {
                stuMarkInfo = stuMarkInfoItem;
                break;
            }
        }
        return stuMarkInfo;
    }

    /**
     * 从学生答题信息(StuMarkInfo)中获取指定问题的答题信息
     */
    private QuestionEleanMarkInfo convertToQuestionMarkInfo(StuMarkInfo stuMarkInfo)
    {
        // Returns the student's answer to the current question, matched by question id, or null
        // when the student record or that answer is missing.
        QuestionEleanMarkInfo questionMarkInfo = null;
        if (stuMarkInfo != null)
        {
            for (QuestionEleanMarkInfo answer : stuMarkInfo.getAnswers())
            {
                if (answer.getQuestion_id().equals(mQuestionInfo.getId()))
                {
                    questionMarkInfo = answer;
                    break;
                }
            }
            if (questionMarkInfo != null)
            {
                // The answer is stamped with its owner and session so that later saves,
                // collections and comments can key on it. The parsed remark list and the image
                // answer are built only while unset and are cached on the same object, so remarks
                // written later by saveLocalMark survive list rebuilds.
                questionMarkInfo.setUser_id(Long.valueOf(stuMarkInfo.getUser_id()));
                questionMarkInfo.setSession_id(stuMarkInfo.getSession_id());

                if (questionMarkInfo.getMarkRemarkItemInfos() == null)
                {
                    List<MarkRemarkItemInfo> markRemarkItemInfos = ConvertBiz.convert2Obj_MarkRemark(questionMarkInfo.getMarking_remark());
                    questionMarkInfo.setMarkRemarkItemInfos(markRemarkItemInfos);
                }
                if (questionMarkInfo.getImageAnswerInfo() == null)
                {
                    // With no sub list, the image answer is parsed for zero sub-questions.
                    int subCnt = questionMarkInfo.getSubs() == null ? 0 : questionMarkInfo.getSubs().size();
                    NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = ConvertBiz.convert2Obj_ImageAnswerInfo(questionMarkInfo.getAnswer(), subCnt);
                    questionMarkInfo.setImageAnswerInfo(imageAnswerInfo);
                }
            }
        }
        return questionMarkInfo;
    }

    public String getRandomMarkStudentIndex(String uid)
    {
        // Returns the ordinal name assigned in getCurQuestionAllStuMarkInfos; the map is only
        // created in random mode or for term and unit tests.
        return mRandomStudentNameMap.get(uid);
    }

    /**
     * 获取当前题目对应的所有学生的答题信息
     */
    private List<QuestionEleanMarkInfo> getCurQuestionAllStuMarkInfos()
    {
        // The result lines up with mStudentIds index by index. It holds null for students without
        // an answer record or without an answer to this question, and switchStudent treats such a
        // null as a failure.
        List<QuestionEleanMarkInfo> questionMarkInfos = new ArrayList<>();
        String studentUid;
        StuMarkInfo stuMarkInfo;

        boolean showRandomMarkOrder = isRandomMark();
        if (isTermOrUnitTest())
            showRandomMarkOrder = true;
        if (showRandomMarkOrder && mRandomStudentNameMap == null)
        {
            mRandomStudentNameMap = new HashMap<>();
        }

        for (int i = 0; i < mStudentIds.size(); i++)
        {
            studentUid = mStudentIds.get(i);
            stuMarkInfo = getStuMarkInfo(studentUid);
            //大题型的那种，会返回所有的小题，这里要根据具体问题id取出
            questionMarkInfos.add(i, convertToQuestionMarkInfo(stuMarkInfo));

            // 随机批阅模式，需要给考生设置一个序号用于展示
            if (showRandomMarkOrder)
            {
                // 没有的添加
                if (!mRandomStudentNameMap.containsKey(studentUid))
                {
                    // Names are numbered in insertion order and the map is never cleared, so a
                    // student keeps one name across questions. With uids A and B on the first
                    // question and B and C on the next, A gets name 0, B name 1 and C name 2.
                    String name = getView().getRandomMarkStudentName(mRandomStudentNameMap.size());
                    mRandomStudentNameMap.put(studentUid, name);
                }
            }
        }
        return questionMarkInfos;
    }

    /**
     * 切换学生
     */
    private void switchStudent()
    {
        // A missing answer shows the failure view and leaves mQuestionMarkInfo pointing at the
        // previous student.
        QuestionEleanMarkInfo questionMarkInfo = mCurQuestionMarkInfos.get(mStudentIndex);
        if (questionMarkInfo == null)
        {
            showFailureView();
            return;
        }
        // Buttons are updated from both cursors: the student position within this question and the
        // question position within the unmarked list.
        getView().updateSwitchQuestionButton(mStudentIndex, mStudentIds.size(),mQuestionIndex,mQuestionIds.size());
        mQuestionMarkInfo = questionMarkInfo;
        // Collection and comment are both looked up by question id and the answer's session id.
        mCollectionItemInfo = ExamDataBiz.instance().getCollectionItemInfo(mQuestionIds.get(mQuestionIndex), questionMarkInfo.getSession_id());
        getView().switchStudent(mQuestionInfo, mStudentIds.get(mStudentIndex), mQuestionMarkInfo, isRandomMark());
        getView().initCollectionInfo(mCollectionItemInfo);

        //获取当前的评语
        mCurrentStuQuesComment = ExamDataBiz.instance().getCommentItemInfo(mQuestionIds.get(mQuestionIndex), questionMarkInfo.getSession_id());
        // A non-empty cached comment switches the button to its second text; otherwise the first
        // text is shown.
        if (mCurrentStuQuesComment != null && mCurrentStuQuesComment.toString().length() != 0){
            getView().showCommentBtn(R.string.slp_te_mark_comment_btn_text2);
        }else {
            getView().showCommentBtn(R.string.slp_te_mark_comment_btn_text1);
        }

        // The collect button stays disabled while a collect request for this question and student
        // is still in progress.
        getView().initCollectButtonEnable(!isStudentQuestionCollecting(mQuestionInfo.getId(), String.valueOf(mQuestionMarkInfo.getUser_id())));

        showSuccessView();
    }

    /**
     * 添加或编辑评语
     */
    public void addOrEditComment(){
        QuestionEleanMarkInfo questionMarkInfo = mCurQuestionMarkInfos.get(mStudentIndex);

        IntentHelp.toMarkComment(getView().getViewActivity(),mPaperInfo.getId(),
                questionMarkInfo.getSession_id(),
                mQuestionIds.get(mQuestionIndex),mCurrentStuQuesComment, 11);
    }

    /**
     * Updates both the in-memory comment and the ExamDataBiz store for the current question and
     * session, then sets the button text the same way switchStudent does.
     */
    public void updateCommentCache(String comment){
        //当前评论来源有：用户输入， 从储存进行更新
        mCurrentStuQuesComment = comment;


        QuestionEleanMarkInfo questionMarkInfo = mCurQuestionMarkInfos.get(mStudentIndex);
        ExamDataBiz.instance().updateCommentItemInfo(mQuestionIds.get(mQuestionIndex),questionMarkInfo.getSession_id(),comment);

        if (mCurrentStuQuesComment != null && mCurrentStuQuesComment.toString().length() != 0){
            getView().showCommentBtn(R.string.slp_te_mark_comment_btn_text2);
        }else {
            getView().showCommentBtn(R.string.slp_te_mark_comment_btn_text1);
        }
    }

    /**
     * 判断是否需要提交保存
     */
    private boolean canCommitMark(QuestionMarkResultInfo questionMarkResultInfo)
    {
        // Only a complete mark is ever sent. If the stored remark is not marked as coming from the
        // server, the mark is sent without comparison.
        if (questionMarkResultInfo != null && questionMarkResultInfo.isMarkCompleted())
        {
            //默认情况下判断已经批改的试卷是不需要进行保存直接修改的
            if (!mQuestionMarkInfo.isMarkRemarkFromServer())
            {
                return true;
            }

            String new_remark = questionMarkResultInfo.getMarking_remark();
            String old_remark = mQuestionMarkInfo.getMarking_remark();
            List<MarkRemarkItemInfo> new_remark_obj = ConvertBiz.convert2Obj_MarkRemark(new_remark);
            List<MarkRemarkItemInfo> old_remark_obj = ConvertBiz.convert2Obj_MarkRemark(old_remark);

            // Only when both remarks parse are their items compared. An old remark that parses
            // while the new one parses to null falls through to false.
            if (old_remark_obj == null)
            {
                if (new_remark_obj != null)
                    return true;
            }
            else if (new_remark_obj != null)
            {
                for (int i = 0; i < new_remark_obj.size(); i++)
                {
                    boolean itemNeedCommit = true;
                    try
                    {
                        MarkRemarkItemInfo newItem = new_remark_obj.get(i);
                        MarkRemarkItemInfo oldItem = old_remark_obj.get(i);

                        // An item differs when its score changes by more than 0.1, or when its
                        // answer status or sq_code changes; for example 2.0 against 2.05 counts as
                        // unchanged, and 2.0 against 2.5 as changed.
                        itemNeedCommit = (Math.abs(newItem.getScore() - oldItem.getScore()) > 0.1 ||
                                newItem.getQuestion_answer_status() != oldItem.getQuestion_answer_status() ||
                                !newItem.getSq_code().equals(oldItem.getSq_code()));

                        if (!itemNeedCommit)
                        {
                            List<MarkRemarkSubItemInfo> newItems = newItem.getItems();
                            List<MarkRemarkSubItemInfo> oldItems = oldItem.getItems();
                            // If only the old sub-item list is missing and the new one exists, the
                            // item differs; if only the new one is missing, it does not.
                            if (oldItems == null || newItems == null)
                            {
                                itemNeedCommit = (oldItems == null && newItems != null);
                            }
                            else
                            {
                                // Sub-items differ by mark index or standard code; only the
                                // positions present in the new list are compared.
                                for (int j = 0; j < newItems.size(); j++)
                                {
                                    MarkRemarkSubItemInfo newSubItem = newItems.get(j);
                                    MarkRemarkSubItemInfo oldSubItem = oldItems.get(j);

                                    itemNeedCommit = (newSubItem.getMark_index() != oldSubItem.getMark_index()
                                            || !newSubItem.getStandard_code().equals(oldSubItem.getStandard_code()));
                                    if (itemNeedCommit)
                                        break;
                                }
                            }
                        }
                    }
                    catch (NullPointerException | IndexOutOfBoundsException e)
                    {
                        // 有空值或越界，说明需要提交
                        itemNeedCommit = true;
                    }
                    // The first differing item ends the scan with true; if every new item matches,
                    // nothing is sent.
                    if (itemNeedCommit)
                        return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 保存阅卷信息到本地
     */
    private void saveLocalMark(QuestionMarkResultInfo questionMarkResultInfo,
                               QuestionEleanMarkInfo questionMarkInfo)
    {
        // Copies a changed remark onto the stored answer, reparses it and flags it as local, which
        // makes the next canCommitMark send it without comparison. A null new remark or an
        // identical string leaves the answer untouched.
        if (questionMarkResultInfo == null || questionMarkInfo == null)
            return;

        String new_remark = questionMarkResultInfo.getMarking_remark();
        String old_remark = questionMarkInfo.getMarking_remark();
        if (new_remark != null && !new_remark.equals(old_remark))
        {
            List<MarkRemarkItemInfo> markRemarkItemInfos = ConvertBiz.convert2Obj_MarkRemark(new_remark);
            questionMarkInfo.setMarking_remark(new_remark);
            questionMarkInfo.setMarkRemarkItemInfos(markRemarkItemInfos);
            questionMarkInfo.setMarkRemarkFromServer(false);
        }
    }

    /**
     * 获取总分
     */
    private float getTotalScoreFromView()
    {
        float totalScore = 0;
        // Controls whose references have been collected are skipped.
        SparseArray<WeakReference<IScoreStandardOperate>> scoreStandardOperates = getView().getScoreStandardOperates();
        if (!EmptyUtil.isEmpty(scoreStandardOperates))
        {
            for (int i = 0; i < scoreStandardOperates.size(); i++)
            {
                WeakReference<IScoreStandardOperate> reference = scoreStandardOperates.get(i);
                if (reference == null || reference.get() == null)
                    continue;

                totalScore += reference.get().getScore();
            }
        }
        return totalScore;
    }

    /**
     * 根据界面数据获取当前阅卷结果
     */
    public QuestionMarkResultInfo getMarkResultInfo()
    {
        // Builds the mark to submit from the live scoring controls by summing their scores and
        // collecting their remark data. The objective score is added only when at least one
        // control exists; with none, the total is 0 and the remark list is null.
        float totalScore = 0;
        List<MarkRemarkItem> markRemarkDatas = null;

        SparseArray<WeakReference<IScoreStandardOperate>> scoreStandardOperates = getView().getScoreStandardOperates();
        if (!EmptyUtil.isEmpty(scoreStandardOperates))
        {
            markRemarkDatas = new ArrayList<>();
            for (int i = 0; i < scoreStandardOperates.size(); i++)
            {
                WeakReference<IScoreStandardOperate> reference = scoreStandardOperates.get(i);
                if (reference == null || reference.get() == null)
                    continue;

                totalScore += reference.get().getScore();
                markRemarkDatas.add(reference.get().getMarkRemarkData());
            }
            // 考虑到客观题的情况, 界面上没用客观小题的评分控件，取后台默认值
            totalScore += QuestionUtils.getObjectiveScore(mQuestionInfo, mQuestionMarkInfo.getSubs());
        }

        QuestionMarkResultInfo questionMarkResultInfo = new QuestionMarkResultInfo();
        if (mQuestionMarkInfo != null)
        {
            questionMarkResultInfo.setQuestion_id(mQuestionMarkInfo.getQuestion_id());
            // The question version is always sent as 0.
            questionMarkResultInfo.setQuestion_version(0);
            questionMarkResultInfo.setScore(totalScore);
            questionMarkResultInfo.setMarking_user_id(mQuestionMarkInfo.getMarking_user_id());

            // getMarkSubs also writes the controls' scores and statuses into the stored answer's
            // sub items, so calling this method changes mQuestionMarkInfo even when nothing is
            // submitted.
            List<MarkRemarkItemInfo> markRemarkItemInfoList = getScoreResultData(markRemarkDatas);
            List<QuestionMarkResultItemInfo> subs = getMarkSubs(markRemarkItemInfoList);
            questionMarkResultInfo.setSubs(subs);

            // 客观题以前没有设置评语的话，要新增
            initMarkResultInfoWithObjective(markRemarkItemInfoList, subs);

            String marking_remark = QuestionUtils.toJson(markRemarkItemInfoList);

            //  当为日常评测时, 不上传items(勾画字段)
            if (ExamDataBiz.instance().getPaperInfo() != null
                    && "DAILYTEST".equals(ExamDataBiz.instance().getPaperInfo().getTest_type()))
            {
                // For daily tests, the sketch items are emptied before serialising and then put
                // back, so the JSON omits them while the list objects end as they were. Positions
                // match because both loops walk the same list.
                List<List<MarkRemarkSubItemInfo>> itemsList = new ArrayList<>();
                if (markRemarkItemInfoList != null)
                {
                    for (int i = 0; i < markRemarkItemInfoList.size(); i++)
                    {
                        MarkRemarkItemInfo remarkItem = markRemarkItemInfoList.get(i);
                        itemsList.add(remarkItem.getItems());
                        remarkItem.setItems(new ArrayList<MarkRemarkSubItemInfo>());
                    }
                }
                marking_remark = QuestionUtils.toJson(markRemarkItemInfoList);
                if (markRemarkItemInfoList != null)
                {
                    for (int i = 0; i < markRemarkItemInfoList.size(); i++)
                    {
                        MarkRemarkItemInfo remarkItem = markRemarkItemInfoList.get(i);
                        remarkItem.setItems(itemsList.get(i));
                    }
                }
            }
            questionMarkResultInfo.setMarking_remark(marking_remark);
            // initAnswerStatu decides from the sub statuses whether the mark is complete, and
            // canCommitMark relies on that flag.
            initAnswerStatu(questionMarkResultInfo);
        }
        return questionMarkResultInfo;
    }

    /**
     * 根据大题型内的小问集内的小问，初始化评语数据
     */
    private void initMarkResultInfoWithObjective(
            List<MarkRemarkItemInfo> markRemarkItemInfos,
            List<QuestionMarkResultItemInfo> subs)
    {
        // 只针对大题型内的小问集数据
        if (mQuestionInfo == null
                || EmptyUtil.isEmpty(mQuestionInfo.getSub_items()))
            return;

        // Only questions with more than one sub item are filled in. Each sub item without a remark
        // gets one built from the sub result at the same index, inserted at that index; subs must
        // therefore have at least as many entries. With sub items A, B and C and a remark only for
        // B, A is inserted at 0, giving A, B, and C at 2, giving A, B, C.
        int size = mQuestionInfo.getSub_items().size();
        if (size > 1)
        {
            for (int i = 0; i < size; i++)
            {
                // 小问
                QuestionItemInfo questionItemInfo = mQuestionInfo.getSub_items().get(i);
                // 小问没有评语项，新增
                if (!containSqCode(markRemarkItemInfos, questionItemInfo.getSq_code()))
                {
                    MarkRemarkItemInfo markRemarkItemInfo = new MarkRemarkItemInfo();
                    markRemarkItemInfo.setSq_code(questionItemInfo.getSq_code());
                    markRemarkItemInfo.setQuestion_answer_status(subs.get(i).getQuestion_answer_status());
                    markRemarkItemInfo.setScore(subs.get(i).getScore());
                    List<MarkRemarkSubItemInfo> markRemarkSubItemInfos = new ArrayList<>();
                    markRemarkItemInfo.setItems(markRemarkSubItemInfos);
                    markRemarkItemInfos.add(i, markRemarkItemInfo);
                }
            }
        }
    }

    /**
     * 判断是否有小问的评语
     */
    private boolean containSqCode(List<MarkRemarkItemInfo> markRemarkItemInfos,
                                  String sqCode)
    {
        if (!EmptyUtil.isEmpty(markRemarkItemInfos))
            for (MarkRemarkItemInfo info : markRemarkItemInfos)
            {
                if (info.getSq_code().equals(sqCode))
                    return true;
            }
        return false;
    }

    /**
     * 初始化答题状态
     */
    private void initAnswerStatu(QuestionMarkResultInfo questionMarkResultInfo)
    {
        // The mark is complete only when every sub result is correct or in the wrong group; the
        // overall status is then correct when all subs are correct, and wrong otherwise. Statuses
        // correct, correct and wrong give 2 + 1 = 3 of 3: complete and wrong. If any sub has
        // another status, or there are no subs, the mark stays incomplete and keeps the stored
        // answer's status, or wrong when there is no answer.
        List<QuestionMarkResultItemInfo> subs = questionMarkResultInfo.getSubs();
        questionMarkResultInfo.setMarkCompleted(false);//是否能被评
        int answerStatu = AnswerStatusConfig.AS_WRONG;//默认错误
        if (mQuestionMarkInfo != null)
        {
            answerStatu = mQuestionMarkInfo.getQuestion_answer_status();
        }
        if(null!=subs&&subs.size()>0){
            int correctCount = 0;//正确个数
            int wrongCount = 0;//错误个数
            //遍历信息，统计正确和错误个数
            for(int i =0;i<subs.size();i++){
                QuestionMarkResultItemInfo questionMarkResultItemInfo = subs.get(i);
                // 5: 正确
                if(questionMarkResultItemInfo.getQuestion_answer_status() == AnswerStatusConfig.AS_CORRECT){
                    correctCount ++;
                }
                // 7、9、30: 错误或部分正确
                if(questionMarkResultItemInfo.getQuestion_answer_status() == AnswerStatusConfig.AS_WRONG||
                        questionMarkResultItemInfo.getQuestion_answer_status() == AnswerStatusConfig.AS_INVALID ||
                        questionMarkResultItemInfo.getQuestion_answer_status() == AnswerStatusConfig.AS_NOT_ALL_CORRECT){
                    wrongCount ++;
                }
            }
            if((correctCount+wrongCount) == subs.size()){
                if(correctCount == subs.size()){
                    answerStatu = AnswerStatusConfig.AS_CORRECT;
                }else{
                    answerStatu = AnswerStatusConfig.AS_WRONG;
                }
                //阅卷完成
                questionMarkResultInfo.setMarkCompleted(true);
            }
        }
        questionMarkResultInfo.setQuestion_answer_status(answerStatu);
    }

    /**
     * 获取批阅信息(只需要得分信息即可)
     */
    private List<QuestionMarkResultItemInfo> getMarkSubs(List<MarkRemarkItemInfo> markRemarkItemInfoList)
    {
        // For each sub item, any remark with the same non-empty sq_code overwrites the score and
        // status of the stored sub at the same index. The index guard skips sub items beyond the
        // stored list.
        List<QuestionMarkItemInfo> markItemList = mQuestionMarkInfo.getSubs();
        List<QuestionMarkResultItemInfo> subs = new ArrayList<>();
        //获取此题的小题集。
        List<QuestionItemInfo> questionItemInfoList = mQuestionInfo.getSub_items();
        if(questionItemInfoList!=null && questionItemInfoList.size()>0){
            for (int i = 0; i < questionItemInfoList.size(); i++) {
                //从小题集里获取每个小题的信息
                QuestionItemInfo questionItemInfo = questionItemInfoList.get(i);
                if (markRemarkItemInfoList != null && markRemarkItemInfoList.size() > 0) {
                    for (int j = 0; j < markRemarkItemInfoList.size(); j++) {
                        MarkRemarkItemInfo markRemarkItemInfo = markRemarkItemInfoList.get(j);
                        //处理前先判断是否对应小题目
                        if (!EmptyUtil.isEmpty(questionItemInfo.getSq_code()) && questionItemInfo.getSq_code().equals(markRemarkItemInfo.getSq_code())) {
                            // 此处添加判断避免崩溃
                            if (markItemList != null && markItemList.size() > 0 && i < markItemList.size()) {
                                markItemList.get(i).setScore(markRemarkItemInfo.getScore());
                                markItemList.get(i).setQuestion_answer_status(markRemarkItemInfo.getQuestion_answer_status());
                            }
                        }
                    }
                }
            }
        }

        //将书面批改的数据进行处理
        if(markItemList!=null && markItemList.size()>0){
            for(int ii =0;ii < markItemList.size();ii++){
                QuestionMarkResultItemInfo questionMarkResultItemInfo = new QuestionMarkResultItemInfo();
                questionMarkResultItemInfo.setQuestion_answer_status(markItemList.get(ii).getQuestion_answer_status());
                questionMarkResultItemInfo.setScore(markItemList.get(ii).getScore());
                subs.add(questionMarkResultItemInfo);
            }
        }
        return subs;
    }

    /**
     * 转换评分数据
     */
    private List<MarkRemarkItemInfo> getScoreResultData(List<MarkRemarkItem> markRemarkDatas)
    {
        // Converts view beans to entities one to one, skipping nulls. A sub-item list is set only
        // when the bean has some items. A null or empty input gives an empty list.
        List<MarkRemarkItemInfo> markRemarkItemInfoList = new ArrayList<MarkRemarkItemInfo>();
        if (!EmptyUtil.isEmpty(markRemarkDatas))
        {
            for (int i = 0; i < markRemarkDatas.size(); i++)
            {
                MarkRemarkItem markRemarkItem = markRemarkDatas.get(i);
                if (markRemarkItem != null)
                {
                    MarkRemarkItemInfo item = new MarkRemarkItemInfo();
                    List<MarkRemarkSubItem> markRemarkSubItemList = markRemarkItem.getItems();
                    if (markRemarkSubItemList != null && markRemarkSubItemList.size() > 0)
                    {
                        List<MarkRemarkSubItemInfo> markRemarkSubItemInfos = new ArrayList<MarkRemarkSubItemInfo>();
                        for (int j = 0; j < markRemarkSubItemList.size(); j++)
                        {
                            MarkRemarkSubItem markRemarkSubItem = markRemarkSubItemList.get(j);
                            MarkRemarkSubItemInfo remarkSubItemInfo = new MarkRemarkSubItemInfo();
                            remarkSubItemInfo.setMark_index(markRemarkSubItem.getMarkIndex());
                            remarkSubItemInfo.setStandard_code(markRemarkSubItem.getStandardCode());
                            markRemarkSubItemInfos.add(remarkSubItemInfo);
                        }
                        item.setItems(markRemarkSubItemInfos);
                    }
                    item.setScore(markRemarkItem.getScore());
                    item.setSq_code(markRemarkItem.getSqCode());
                    item.setQuestion_answer_status(markRemarkItem.getQuestionAnswerStatus());
                    markRemarkItemInfoList.add(item);
                }
            }
        }
        return markRemarkItemInfoList;
    }

    /**
     * 处理收藏
     */
    public void clickCollect(String type)
    {
        //判断考试是否已经失效
        if (mPaperInfo.is_disabled()){
            getView().showToast(R.string.slp_te_exam_invalid);
            return;
        }

        // Choosing the type already recorded cancels that collection. Any other type, or no
        // recorded collection, starts a collect request for the current student's session and
        // question.
        if (mCollectionItemInfo != null
                && mCollectionItemInfo.getType().equals(type))
        {
            cancelCollectAnswer(mCollectionItemInfo, mPaperInfo.getId());
        }
        else
        {
            String owner = mStudentIds.get(mStudentIndex);
            StuMarkInfo stuMarkInfo = getStuMarkInfo(owner);
            if (stuMarkInfo != null)
            {
                collectAnswer(type, mPaperInfo.getPaper_id(), mPaperInfo.getId(), mPaperInfo.getTitle(), owner,
                        stuMarkInfo.getSession_id(), mQuestionInfo.getId());
            }
        }
    }

    @Override
    void collectSuccess(String qid, String uid, CollectionItemInfo collectionItemInfo)
    {
        if (getView() == null)
            return;

        // Results for a question or student no longer on screen are ignored, so a late response
        // cannot overwrite the current collection state.
        if (verifyCollectIsCur(qid, uid, mQuestionInfo.getId(), String.valueOf(mQuestionMarkInfo.getUser_id())))
        {
            mCollectionItemInfo = collectionItemInfo;
            getView().initCollectionInfo(mCollectionItemInfo);
            getView().initCollectButtonEnable(true);
        }
    }

    @Override
    void collectFail(String qid, String uid)
    {
        if (getView() == null)
            return;

        if (verifyCollectIsCur(qid, uid, mQuestionInfo.getId(), String.valueOf(mQuestionMarkInfo.getUser_id())))
        {
            // On failure only the button is re-enabled; the collection state is unchanged.
            getView().initCollectButtonEnable(true);
        }
    }


    /**
     * Queued submission of one student's mark for one question. The task keeps the answer object
     * it was created for, so a success updates that answer even after the teacher has moved on.
     */
    class SaveMarkTask extends BaseQueueTask
    {
        private QuestionMarkResultInfo questionMarkResultInfo;
        private String sessionId;
        private QuestionEleanMarkInfo questionMarkInfo;

        public SaveMarkTask(String taskId, String sessionId, QuestionMarkResultInfo questionMarkResultInfo, QuestionEleanMarkInfo questionMarkInfo)
        {
            super(taskId);
            this.questionMarkResultInfo = questionMarkResultInfo;
            this.sessionId = sessionId;
            this.questionMarkInfo = questionMarkInfo;
        }

        @Override
        public BaseQueueTask execute() throws Exception
        {
            // Session and marker are set when the task runs; the marker is the logged-in user's
            // uid, replacing the value copied in getMarkResultInfo.
            questionMarkResultInfo.setSession_id(sessionId);
            questionMarkResultInfo.setMarking_user_id(String.valueOf(UCManager.getInstance().getCurrentUser().getUser().getUid()));
            List<QuestionMarkResultInfo> questionMarkResultInfos = new ArrayList<>();
            questionMarkResultInfos.add(questionMarkResultInfo);
            PutMarkRequest request = new PutMarkRequest();
            request.setExam_id(mPaperInfo.getId());
            request.setQuestionMarkResultInfos(questionMarkResultInfos);
            try
            {
                new HttpCmd<>(request, HeadUtils.getHeaders(), String.class).execute();
            }
            catch (Exception e)
            {
                // The error code and message are taken from the server's extra error info when
                // present. For a ResourceException the message falls back to the cause's text, and
                // for other exceptions to the exception message. Only the code is used afterwards.
                String errorCode="";
                String errorMsg="";
                if(e!=null){
                    if (e instanceof ResourceException) {
                        ResourceException ex = (ResourceException) e;
                        int errCode = ex.getStatus().getCode();
                        ExtraErrorInfo errorInfo = ex.getExtraErrorInfo();
                        if (errorInfo != null) {
                            errorCode = errorInfo.getCode();
                            errorMsg = errorInfo.getMessage();
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            Throwable t = ex.getCause();
                            errorMsg = t.toString();
                        }
                    } else {
                        Log.e(this + "", "net onFail", e);
                        errorMsg = e.getMessage();
                    }

                }
                // The exam-invalid code also disables the exam. Any failure ends the task without
                // marking the answer as matching the server.
                if (errorCode.equals("FEP/EXAM_INVALID")){
                    getView().showToast(R.string.slp_te_exam_invalid);
                    mPaperInfo.setIs_disabled(true);
                    return this;
                }
                return this;
            }
            LogUtil.d(TAG, "批阅信息提交成功 taskId=" + getTaskId() + ", questionMarkInfo=" + questionMarkInfo);

            // On success, the answer is flagged as matching the server, so the next canCommitMark
            // compares against this remark. Its total is recomputed from the subs already updated
            // by getMarkSubs, and it takes the submitted status.
            questionMarkInfo.setMarkRemarkFromServer(true);
            changeScore(questionMarkInfo);
            questionMarkInfo.setQuestion_answer_status(questionMarkResultInfo.getQuestion_answer_status());

            // A commit_mark event follows each successful submission.
            EventBus.postEvent("commit_mark");
            return this;
        }
    }
}
