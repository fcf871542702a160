/*
 * Holds one exam's marking data in a process-wide singleton: paper info, paper structure, question
 * details, every student's mark record and collection marks, plus subsets derived for unmarked
 * students. initExamData first fetches the paper structure, then starts three requests for
 * question details, mark records and collections. Each of the three sets a flag when it succeeds,
 * and the listener's onSuccess fires once all three flags are set. From the full student list it
 * derives the unmarked students, then the question ids and paper parts those students still need
 * marked. Marking screens read and update this shared state through the getters, completeMark, and
 * the comment and collection methods; setPaperInfo must be called before initExamData.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.entity.CollectionInfo;
import com.nd.android.slp.teacher.entity.CollectionItemInfo;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.mark.StuMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IExamOverviewView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试数据
 *
 */
public class ExamDataBiz {
    /**
     * Callback for initExamData: onSuccess fires once question details, mark records and
     * collections have all loaded; onFailure fires when a request fails or returns data the loader
     * rejects.
     */
    public interface IExamDataListener {
        void onSuccess();
        void onFailure();
    }

    private IExamDataListener iExamDataListener;
    private IExamOverviewView iExamOverviewView;
    private PaperInfo paperInfo;//考试信息，包括考试id，班级id等
    private PaperSummaryInfo paperSummaryInfo;//试卷信息，包括试卷结构信息等
    private List<QuestionInfo> questionInfos;//所有题目的信息
    /**
     * Flat list of every question id, in paper part order, rebuilt from the summary on each load;
     * it starts non-null so clear calls never meet null.
     */
    private List<String> questionIds = new ArrayList<String>();//所有的题目id
    private List<StuMarkInfo> stuMarkInfos;//全部的学生批阅信息，包括批阅详情和批阅状态
    private QuestionInfo currQuestionInfo;//当前正在批阅的题目信息
    private StuMarkInfo currStuMarkInfo;//当前正在批阅的学生信息

    private PaperSummaryInfo paperSummaryInfo_unmark;//未批阅的试卷结构信息
    private List<QuestionInfo> questionInfos_unmark = new ArrayList<>();//未批阅的题目信息
    private List<String> questionIds_unmark = new ArrayList<>();//未批阅的题目id
    private List<StuMarkInfo> stuMarkInfos_unmark = new ArrayList<>();// 未批阅的学生批阅信息

    /**
     * Keyed by question id, then by collection type such as "standard_answer" or "typical_fault",
     * each holding the items for that pair; null until collections first load or addCollect runs.
     */
    private Map<String, Map<String, List<CollectionItemInfo>>> collectionItemInfosMap;// 收藏和标记数据集合
    /**
     * The three flags are cleared before the three parallel requests start, and each is set only
     * by its own success handler, so loadCompleted reports success after the last one lands.
     */
    private boolean mLoadQuestionInfoOver;//题目信息加载完毕的标记
    private boolean mLoadMarkStatInfoOver;//批阅信息加载完毕的标记
    private boolean mLoadCollectionInfoOver;//收藏标记数据加载完毕的标记

    private ExamDataBiz(){
    }
    /**
     * Lock used by instance() so that lazy creation happens once.
     */
    private static Object sLock = new Object();


    /**
     * 完成单个学生批阅,更新相关数据
     * 1. 完成批阅的学生状态设置为已批阅
     * 2. 完成批阅的学生从未批阅列表中移除
     * 3. 所有未批阅题目id重新初始化
     * */
    public void completeMark(String session_id) {
        // The count is bumped by one rather than recomputed. initQuestionList_unmark then rebuilds
        // the unmarked question ids, parts and details from the smaller unmarked student list, so
        // a question drops out once no unmarked student answered it.
        paperInfo.setMark_count(paperInfo.getMark_count() + 1);
        updateStuStatus(session_id);
        initQuestionList_unmark();
    }

    /**完成所有学生批阅*/
    public void completeBatchMark() {
        // Every submitted paper now counts as marked. initQuestionList_unmark then empties the
        // unmarked question data and returns early, because the unmarked student list was just
        // cleared.
        paperInfo.setMark_count(paperInfo.getSubmit_count());
        for (StuMarkInfo info : stuMarkInfos)
        {
            info.setStatus("marked");
        }
        //清空未批阅的数据
        stuMarkInfos_unmark.clear();
        initQuestionList_unmark();
    }

    /**
     * 更新单个学生批阅状态
     * 1.将其在全部批阅列表里的状态设置为已批阅
     * 2.将其在未批阅列表里删除
     * */
    private void updateStuStatus(String session_id) {
        // Matches on session id and touches only the first match in each list; in the second loop
        // the break also ends iteration right after remove, before the iterator advances again.
        for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
            if (stuMarkInfo.getSession_id().equals(session_id)) {
                stuMarkInfo.setStatus("marked");
                break;
            }
        }
        for (StuMarkInfo stuMarkInfo : stuMarkInfos_unmark) {
            if (stuMarkInfo.getSession_id().equals(session_id)) {
                stuMarkInfos_unmark.remove(stuMarkInfo);
                break;
            }
        }
    }

    /**一次批阅多个学生*/
    private void updateStuStatus(List<String> session_ids) {
        for (String session_id: session_ids)
        {
            updateStuStatus(session_id);
        }
    }

    /**获取实例*/
    public static ExamDataBiz instance() {
        // Creation is locked so concurrent first calls get one object; the same instance keeps its
        // data across screens until reset clears it.
        synchronized (sLock) {
            if (instance == null) {
                instance = new ExamDataBiz();
            }
        }
        return instance;
    }

    private static ExamDataBiz instance;
    public PaperInfo getPaperInfo() {
        return paperInfo;
    }
    public void setPaperInfo(PaperInfo paperInfo) {
        this.paperInfo = paperInfo;
    }

    public PaperSummaryInfo getPaperSummaryInfo() {
        return paperSummaryInfo;
    }

    public List<StuMarkInfo> getStuMarkInfos() {
        return stuMarkInfos;
    }

    public List<String> getQuestionIds() {
        return questionIds;
    }

    public List<QuestionInfo> getQuestionInfos() {
        return questionInfos;
    }
    public Map<String, Map<String, List<CollectionItemInfo>>> getCollectionItemInfosMap()
    {
        return collectionItemInfosMap;
    }
    public StuMarkInfo getCurrStuMarkInfo() {
        return currStuMarkInfo;
    }

    public void setCurrStuMarkInfo(StuMarkInfo currStuMarkInfo) {
        this.currStuMarkInfo = currStuMarkInfo;
    }
    public QuestionInfo getCurrQuestionInfo() {
        return currQuestionInfo;
    }

    public void setCurrQuestionInfo(QuestionInfo currQuestionInfo) {
        this.currQuestionInfo = currQuestionInfo;
    }
    public List<StuMarkInfo> getStuMarkInfos_unmark() {
        return stuMarkInfos_unmark;
    }

    /**
     * 获得已经批阅的学生信息列表
     * */
    public List<StuMarkInfo> getStuMarkInfos_marked() {
        // Builds a new list on each call by filtering on status, so adding to or removing from it
        // does not change the stored records.
        List<StuMarkInfo> markInfos = new ArrayList<>();
        for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
            if (stuMarkInfo.getStatus().equals("marked")) {
                markInfos.add(stuMarkInfo);
            }
        }
        return markInfos;
    }

    /**
     * 获得未批阅的试卷题目分类信息
     * */
    public PaperSummaryInfo getPaperSummaryInfo_unmark() {
        return paperSummaryInfo_unmark;
    }

    /**
     * 获得未批阅的试卷题目id列表
     * */
    public List<String> getQuestionIds_unmark() {
        return questionIds_unmark;
    }

    /**
     * 获得未批阅的题目信息列表，包括详细的题目数据
     * */
    public List<QuestionInfo> getQuestionInfos_unmark() {
        return questionInfos_unmark;
    }

    /**获取考试数据*/
    public void initExamData(IExamOverviewView iExamOverviewView, IExamDataListener listener) {
        // The view is kept for the mark-record request's error handling and the listener for the
        // load result; paperInfo must already be set because every request reads its ids.
        this.iExamOverviewView = iExamOverviewView;
        iExamDataListener = listener;
        initExamData_PaperSummaryInfo();
    }

    /**
     * 获得试卷信息，包括试卷名称、题目分类及每类题目包括的试题id列表信息
     * */
    private void initExamData_PaperSummaryInfo() {
        SlpTeacherNetBiz.getPaperSummaryInfo(paperInfo.getPaper_id(), new IBizCallback<PaperSummaryInfo, IToastView>(){
            {
            }

            @Override
            public void onSuccess(PaperSummaryInfo result) {
                paperSummaryInfo = result;
                // Ids are gathered part by part in order, skipping null parts and parts without
                // ids; for example, parts A[q1,q2] and B[q3] give [q1,q2,q3].
                questionIds.clear();
                if (null != paperSummaryInfo && !EmptyUtil.isEmpty(paperSummaryInfo.getParts())) {
                    for (QuestionCategoryInfo categoryInfo : paperSummaryInfo.getParts()) {
                        if (null != categoryInfo && null != categoryInfo.getQuestion_identities() && !categoryInfo.getQuestion_identities().isEmpty()) {
                            for (String qid : categoryInfo.getQuestion_identities()) {
                                questionIds.add(qid);
                            }
                        }
                    }
                    // The flags are cleared only here, before the three requests are started
                    // together; their callbacks can return in any order.
                    mLoadQuestionInfoOver = false;
                    mLoadMarkStatInfoOver = false;
                    mLoadCollectionInfoOver = false;
                    initExamData_QuestionInfos();
                    initExamData_MarkStatInfo();
                    // Collections are keyed by the exam id, not by the paper id that the question
                    // request above uses.
                    initCollectionInfo(paperInfo.getId());
                } else {
                    //TODO 接口返回的数据有误
                    if (null != iExamDataListener) {
                        iExamDataListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (null != iExamDataListener) {
                    iExamDataListener.onFailure();
                }
            }
        });
    }

    private void loadCompleted() {
        // Each success handler calls this method; onSuccess fires only when all three flags are
        // true, so the earlier calls do nothing.
        if (null != iExamDataListener && mLoadQuestionInfoOver && mLoadMarkStatInfoOver && mLoadCollectionInfoOver) {
            iExamDataListener.onSuccess();
        }
    }

    /**
     * 根据试卷题目id列表(questionids)，获得题目的详细信息
     * */
    private void initExamData_QuestionInfos() {
        SlpTeacherNetBiz.getQuestionList(paperInfo.getPaper_id(), questionIds, new IBizCallback<List<QuestionInfo>, IToastView>(){
            {
            }

            @Override
            public void onSuccess(List<QuestionInfo> result) {
                questionInfos = result;
                // An empty question list is treated as a load failure and leaves the flag unset,
                // so onSuccess does not fire for this load.
                if (!EmptyUtil.isEmpty(questionInfos)) {
                    mLoadQuestionInfoOver = true;
                    loadCompleted();
                } else {
                    //TODO 数据返回有误
                    if (null != iExamDataListener) {
                        iExamDataListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (null != iExamDataListener) {
                    iExamDataListener.onFailure();
                }
            }
        });
    }

    private void initExamData_MarkStatInfo() {
        // Asks for the records of all students in the exam and class; the view reaches the
        // callback through a WeakReference.
        SlpTeacherNetBiz.getMarkStat(paperInfo.getId(), paperInfo.getClass_id(), "all", new IBizCallback<List<StuMarkInfo>, IExamOverviewView>(new WeakReference<IExamOverviewView>(iExamOverviewView)){
            {
            }

            @Override
            public void onSuccess(List<StuMarkInfo> result) {
                // An empty record list counts as failure. On success, initExamData_unmark runs
                // before the flag is set, so the unmarked lists and counts are in place when
                // onSuccess reaches the listener.
                if (!EmptyUtil.isEmpty(result)) {
                    stuMarkInfos = result;

                    initExamData_unmark();
                    mLoadMarkStatInfoOver = true;
                    loadCompleted();
                } else {
                    if (null != iExamDataListener) {
                        iExamDataListener.onFailure();
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Maps the three exam error codes to their own messages and any other code to the
                // general mark-stat failure message.
                return errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY") ? R.string.slp_exam_goto_third_party : errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid : errorCode.equals("FEP/EXAM_NOT_EXIST") ? R.string.slp_exam_not_exist : R.string.slp_get_mark_stat_failed;
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                // For those three codes the screen is closed instead of failure being reported to
                // the listener; with no view, every code falls through to onFailure.
                if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY")) {
                    iExamOverviewView.finishActivity();
                } else if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_INVALID")) {//活动无效
                    iExamOverviewView.finishActivity();
                } else if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_NOT_EXIST")) {//活动已删除
                    iExamOverviewView.finishActivity();
                } else if (null != iExamDataListener) {
                    iExamDataListener.onFailure();
                }
            }
        });
    }

    /**
     * 统计未批阅的学生和题目信息
     * 初次进入时调用
     * 找出未批阅的学生和题目
     * */
    private void initExamData_unmark() {
        initMarkStatInfo_unmark();
        initQuestionList_unmark();
    }

    /**
     * 统计未批阅的学生
     * 从所有学生信息里筛选出未批阅的学生
     * 并统计批阅数和提交数
     * */
    private void initMarkStatInfo_unmark()
    {
        // Keeps only records whose status is "unmark", by reference, so status or comment changes
        // on a record are seen through both lists.
        stuMarkInfos_unmark.clear();
        for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
            if (stuMarkInfo.getStatus().equals("unmark")) {
                stuMarkInfos_unmark.add(stuMarkInfo);
            }
        }
        // Submitted is every returned record and marked is the rest; for example, 30 records with
        // 4 "unmark" give submit 30 and mark 26.
        int submit_count = stuMarkInfos.size();
        int unmark_count = stuMarkInfos_unmark.size();
        paperInfo.setSubmit_count(submit_count);
        paperInfo.setMark_count(submit_count - unmark_count);
    }

    /**
     * 统计未批阅的题目
     * 根据未批阅的学生的答案信息获得未批阅的题目信息
     * 题目信息包括试题id、详细信息、分类
     * */
    private void initQuestionList_unmark()
    {
        // All outputs are emptied first. The old unmarked summary's parts are cleared in place, so
        // a caller still holding that object sees it emptied.
        questionIds_unmark.clear();
        questionInfos_unmark.clear();
        if (paperSummaryInfo_unmark != null) {
            paperSummaryInfo_unmark.getParts().clear();
        }
        List<String> qids = new ArrayList<>();
        // With no unmarked students nothing is rebuilt and the outputs stay empty.
        if (stuMarkInfos_unmark.size() <= 0) {
            return;
        }
        // qids collects each question id answered by any unmarked student once, in first-seen
        // order.
        for (StuMarkInfo info : stuMarkInfos_unmark) {
            for (QuestionEleanMarkInfo questionMarkInfo : info.getAnswers()) {
                if (!qids.contains(questionMarkInfo.getQuestion_id())) {
                    qids.add(questionMarkInfo.getQuestion_id());
                }
            }
        }
        // Details keep the order of questionInfos, not the order of qids.
        for (QuestionInfo info : questionInfos) {
            if (qids.contains(info.getId())) {
                questionInfos_unmark.add(info);
            }
        }
        // The filter runs on a clone so that the full paperSummaryInfo keeps every id.
        paperSummaryInfo_unmark = clonePaperSummaryInfo(paperSummaryInfo);
        // Both index loops step back after each remove so the element that slid into the slot is
        // also checked; for example, parts A[q1,q2] and B[q4] with qids [q1,q3] give A[q1], and B
        // is dropped. A part that is null, or that the EmptyUtil check finds empty, is left in
        // place.
        for (int i = 0; i < paperSummaryInfo_unmark.getParts().size(); i++) {
            QuestionCategoryInfo categoryInfo = paperSummaryInfo_unmark.getParts().get(i);
            if (null != categoryInfo && !EmptyUtil.isEmpty(categoryInfo.getQuestion_identities())) {
                for (int j = 0; j < categoryInfo.getQuestion_identities().size(); j++) {
                    String qid = categoryInfo.getQuestion_identities().get(j);
                    if (!qids.contains(qid)) {
                        categoryInfo.getQuestion_identities().remove(j);
                        j--;
                    }
                }
                if (categoryInfo.getQuestion_identities().isEmpty()) {
                    paperSummaryInfo_unmark.getParts().remove(i);
                    i--;
                }
            }
        }
        // Ids are read from the filtered parts, so questionIds_unmark follows paper order and
        // holds only ids that appear in the paper structure.
        for (int i = 0; i < paperSummaryInfo_unmark.getParts().size(); i++) {
            questionIds_unmark.addAll(paperSummaryInfo_unmark.getParts().get(i).getQuestion_identities());
        }
    }

    /**获取考试收藏数据*/
    private void initCollectionInfo(final String examId) {
        SlpTeacherNetBiz.getAnswerCollection(examId, new IBizCallback<CollectionInfo, IToastView>(){
            {
            }

            @Override
            public void onSuccess(CollectionInfo result) {
                // A null result is accepted as meaning no collections: the flag is still set, and
                // any map from an earlier load is left as it was.
                if (result != null) {
                    initCollectionData(result);
                }
                mLoadCollectionInfoOver = true;
                loadCompleted();
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (null != iExamDataListener) {
                    iExamDataListener.onFailure();
                }
            }
        });
    }

    private void initCollectionData(CollectionInfo collectionInfo)
    {
        // The map is reused and cleared rather than replaced.
        if (collectionItemInfosMap == null) {
            collectionItemInfosMap = new HashMap<>();
        }
        collectionItemInfosMap.clear();
        if (!EmptyUtil.isEmpty(collectionInfo.getItems())) {
            for (CollectionItemInfo itemInfo : collectionInfo.getItems()) {
                // Groups items under question id, then type; for example, two "typical_fault"
                // items for q1 end up as q1 -> typical_fault -> [item1, item2]. Putting both maps
                // back each time also stores the ones just created.
                Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(itemInfo.getQuestion_id());
                List<CollectionItemInfo> list;
                if (typeMap == null) {
                    typeMap = new HashMap<>();
                    list = new ArrayList<>();
                } else {
                    list = typeMap.get(itemInfo.getType());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                }
                list.add(itemInfo);
                typeMap.put(itemInfo.getType(), list);
                collectionItemInfosMap.put(itemInfo.getQuestion_id(), typeMap);
            }
        }
    }

    /**
     * 获得单个学生的批阅信息
     * 只从批阅服务获得当前的单个学生答题批阅信息
     * 更新对应的学生批阅信息
     * */
    public void getMarkStatInfo(final String session_id, final IRestfulCallback<String> callback) {
        // An empty session id returns with no request and without calling the callback.
        if (StringUtils.isEmpty(session_id)) {
            return;
        }
        SlpTeacherNetBiz.getMarkStat(paperInfo.getId(), paperInfo.getClass_id(), session_id, "all", new IRestfulCallback<List<StuMarkInfo>>(){
            {
            }

            @Override
            public void onSuccess(List<StuMarkInfo> result) {
                // The fresh record replaces the old one but is appended at the end of the list.
                // The session is removed from the unmarked list without rebuilding the unmarked
                // questions, and each loop stops right after changing its list.
                if (result != null && result.size() > 0) {
                    for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
                        if (stuMarkInfo.getSession_id().equals(session_id)) {
                            stuMarkInfos.remove(stuMarkInfo);
                            stuMarkInfos.add(result.get(0));
                            break;
                        }
                    }
                    for (StuMarkInfo stuMarkInfo : stuMarkInfos_unmark) {
                        if (stuMarkInfo.getSession_id().equals(session_id)) {
                            stuMarkInfos_unmark.remove(stuMarkInfo);
                            break;
                        }
                    }
                }

                // The callback gets an empty string on every success, including an empty result.
                if (null != callback) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                if (null != callback) {
                    callback.onFailure(httpCode, errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 获取学生作答题目的id列表
     * 从未批阅的所有题目id列表里筛选出当前学生作答的题目
     * */
    public List<String> getStudentQuestionIds() {
        // qids holds every question this student answered; the result keeps only those still in
        // questionIds_unmark, in that list's order.
        List<String> qids = new ArrayList<>();
        List<String> qids1 = new ArrayList<>();
        if (null != currStuMarkInfo && !EmptyUtil.isEmpty(currStuMarkInfo.getAnswers())) {
            for (QuestionEleanMarkInfo info : currStuMarkInfo.getAnswers()) {
                qids.add(info.getQuestion_id());
            }
        }
        for (String qid : questionIds_unmark) {
            if (qids.contains(qid)) {
                qids1.add(qid);
            }
        }
        return qids1;
    }

    /**
     * 获取未批阅的试卷中包含的题目id
     * */
    public PaperSummaryInfo getStudentPaperSummaryInfo(List<String> qids) {
        // Applies the same pruning as initQuestionList_unmark, but to a clone of the unmarked
        // summary, which must already be built; parts left with none of qids are dropped.
        PaperSummaryInfo summaryInfo = clonePaperSummaryInfo(paperSummaryInfo_unmark);
        for (int i = 0; i < summaryInfo.getParts().size(); i++) {
            QuestionCategoryInfo categoryInfo = summaryInfo.getParts().get(i);
            if (null != categoryInfo && !EmptyUtil.isEmpty(categoryInfo.getQuestion_identities())) {
                for (int j = 0; j < categoryInfo.getQuestion_identities().size(); j++) {
                    String qid = categoryInfo.getQuestion_identities().get(j);
                    if (!qids.contains(qid)) {
                        categoryInfo.getQuestion_identities().remove(j);
                        j--;
                    }
                }
                if (categoryInfo.getQuestion_identities().isEmpty()) {
                    summaryInfo.getParts().remove(i);
                    i--;
                }
            }
        }
        return summaryInfo;
    }

    public List<String> getQuestionStudentIds() {
        // Collects the user ids of unmarked students who answered the current question; the break
        // adds each student at most once, and currQuestionInfo must be set.
        List<String> sids = new ArrayList<>();
        for (StuMarkInfo info : stuMarkInfos_unmark)
        {
            for (QuestionEleanMarkInfo markInfo : info.getAnswers())
            {
                if (markInfo.getQuestion_id().equals(currQuestionInfo.getId()))
                {
                    sids.add(info.getUser_id());
                    break;
                }
            }
        }
        return sids;
    }

    public Map<String, Map<String, Integer>> getTopicMarkResult() {
        // Returns a map from question id to student user id to result code, covering unmarked
        // students only.
        Map<String, Map<String, Integer>> questionMarkMap = new HashMap<>();
        for (StuMarkInfo info : stuMarkInfos_unmark)
        {
            String _id = info.getUser_id();
            for (QuestionEleanMarkInfo markInfo : info.getAnswers())
            {
                String qid = markInfo.getQuestion_id();
                int status = markInfo.getQuestion_answer_status();
                float score = markInfo.getScore();
                // 4 is the default for any status not listed; status 7 is split by score, so a
                // score of 0 gives 2 and a score of 1.5 gives 3.
                int markResult = 4;

                if (status == 5) {
                    markResult = 1;
                } else if (status == 7) {
                    if (score <= 0.0f) {
                        markResult = 2;
                    } else {
                        markResult = 3;
                    }
                } else if (status == 9) {
                    markResult = 2;
                } else if (status == 30) {
                    markResult = 3;
                }
                Map<String, Integer> studentMarkMap = questionMarkMap.get(qid);
                if (studentMarkMap == null) {
                    //使用LinkedHashMap，保持学生的插入顺序
                    studentMarkMap = new LinkedHashMap<>();
                    questionMarkMap.put(qid, studentMarkMap);
                }
                // A repeated user id for the same question overwrites the earlier code but keeps
                // its first position.
                studentMarkMap.put(_id, markResult);
            }
        }
        return questionMarkMap;
    }

    private PaperSummaryInfo clonePaperSummaryInfo(PaperSummaryInfo summaryInfo) {
        // Copies the paper id, the title, and each part's title and ids into new objects and new
        // id lists, so removing ids from the copy leaves the source intact; other part fields are
        // not copied.
        PaperSummaryInfo info = new PaperSummaryInfo();
        info.setPaper_id(summaryInfo.getPaper_id());
        info.setTitle(summaryInfo.getTitle());
        if (info.getParts() == null) {
            List<QuestionCategoryInfo> list = new ArrayList<>();
            info.setParts(list);
        }
        info.getParts().clear();
        for (int i = 0; i < summaryInfo.getParts().size(); i++) {
            QuestionCategoryInfo categoryInfo = new QuestionCategoryInfo();
            categoryInfo.setTitle(summaryInfo.getParts().get(i).getTitle());
            List<String> question_identities = new ArrayList<>();
            question_identities.addAll(summaryInfo.getParts().get(i).getQuestion_identities());
            categoryInfo.setQuestion_identities(question_identities);
            info.getParts().add(categoryInfo);
        }
        return info;
    }

    /**
     * 获取题目指定类型的收藏信息
     */
    public List<CollectionItemInfo> getCollectionsByType(String type, String qid) {
        // collectionItemInfosMap must be non-null here; the method returns null when the question
        // or type has no entries.
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(qid);
        return (typeMap == null ? null : typeMap.get(type));
    }

    /**
     * 获取评语
     */
    public String getCommentItemInfo(String questionId, String sessionId) {
        // Searches the full student list, not only the unmarked students, and returns the comment
        // of the first answer matching both ids; returns null when the list is null or nothing
        // matches.
        String comment = null;
        if (stuMarkInfos == null) {
            return comment;
        } else {
            for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
                if (stuMarkInfo.getSession_id() == null || !stuMarkInfo.getSession_id().equals(sessionId)) {
                    continue;
                }
                List<QuestionEleanMarkInfo> markInfos = stuMarkInfo.getAnswers();
                if (markInfos == null) {
                    continue;
                }
                for (QuestionEleanMarkInfo markInfo : markInfos) {
                    if (markInfo.getQuestion_id() != null && markInfo.getQuestion_id().equals(questionId)) {
                        comment = markInfo.getComment();
                        return comment;
                    }
                }
            }
        }
        return comment;
    }

    /**
     * 添加评语
     */
    public void updateCommentItemInfo(String questionId, String sessionId, String comment) {
        if (stuMarkInfos == null) {
            return;
        } else {
            boolean isPass = false;
            for (StuMarkInfo stuMarkInfo : stuMarkInfos) {
                if (stuMarkInfo.getSession_id() == null || !stuMarkInfo.getSession_id().equals(sessionId)) {
                    continue;
                }
                List<QuestionEleanMarkInfo> markInfos = stuMarkInfo.getAnswers();
                if (markInfos == null) {
                    continue;
                }
                for (QuestionEleanMarkInfo markInfo : markInfos) {
                    if (markInfo.getQuestion_id() != null && markInfo.getQuestion_id().equals(questionId)) {
                        // The answer object is updated in place, so the same record in the
                        // unmarked list also sees the new comment; nothing is sent to the server
                        // here.
                        markInfo.setComment(comment);
                        isPass = true;
                        break;
                    }
                }
                if (isPass) {
                    break;
                }
            }
        }
    }

    public CollectionItemInfo getCollectionItemInfo(String questionId, String sessionId)
    {
        CollectionItemInfo info = null;

        // A "standard_answer" entry for the session wins over a "typical_fault" one; the method
        // returns null when neither type holds the session.
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap == null ? null : collectionItemInfosMap.get(questionId);
        if (typeMap == null) {
            return info;
        } else {
            List<CollectionItemInfo> list = typeMap.get("standard_answer");
            if (list != null) {
                for (CollectionItemInfo itemInfo : list) {
                    if (itemInfo.getSession_id().equals(sessionId)) {
                        return itemInfo;
                    }
                }
            }
            list = typeMap.get("typical_fault");
            if (list != null) {
                for (CollectionItemInfo itemInfo : list) {
                    if (itemInfo.getSession_id().equals(sessionId)) {
                        info = itemInfo;
                        break;
                    }
                }
            }
        }
        return info;
    }

    /**
     * 添加题目指定类型的收藏，先取消该学生在此题的标准答案/典型错误收藏
     */
    public void addCollect(String owner, String session_id, String qid, String type) {
        // Both types are cancelled for this session first so the new item replaces an earlier
        // standard answer or typical fault entry; each cancel removes at most one matching item.
        cancelCollect(session_id, qid, "standard_answer");
        cancelCollect(session_id, qid, "typical_fault");

        CollectionItemInfo itemInfo = new CollectionItemInfo();
        itemInfo.setOwner(owner);
        itemInfo.setSession_id(session_id);
        itemInfo.setQuestion_id(qid);
        itemInfo.setType(type);

        if (collectionItemInfosMap == null) {
            collectionItemInfosMap = new HashMap<>();
        }

        // Uses the same two-level grouping as initCollectionData, storing the maps back so that
        // newly created ones are kept.
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(qid);
        List<CollectionItemInfo> list;
        if (typeMap == null) {
            typeMap = new HashMap<>();
            list = new ArrayList<>();
        } else {
            list = typeMap.get(type);
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        list.add(itemInfo);
        typeMap.put(type, list);
        collectionItemInfosMap.put(qid, typeMap);
    }

    /**
     * 取消题目指定类型的收藏
     */
    public void cancelCollect(String session_id, String qid, String type) {
        // Removes only the first item whose session id matches; an emptied type list is left in
        // the map.
        if (collectionItemInfosMap == null) {
            return;
        } else {
            Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(qid);
            if (typeMap != null) {
                List<CollectionItemInfo> list = typeMap.get(type);
                if (list != null && !list.isEmpty()) {
                    for (CollectionItemInfo itemInfo : list) {
                        if (itemInfo.getSession_id().equals(session_id)) {
                            list.remove(itemInfo);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void reset()
    {
        // Lists and the map are emptied in place, so lists a caller got from a getter earlier also
        // become empty. paperInfo is nulled, so setPaperInfo is needed before the next
        // initExamData.
        paperInfo = null;
        paperSummaryInfo = null;
        if (questionInfos != null) {
            questionInfos.clear();
        }
        if (questionIds != null) {
            questionIds.clear();
        }
        if (stuMarkInfos != null) {
            stuMarkInfos.clear();
        }

        paperSummaryInfo_unmark = null;
        if (questionInfos_unmark != null) {
            questionInfos_unmark.clear();
        }
        if (questionIds_unmark != null) {
            questionIds_unmark.clear();
        }
        if (collectionItemInfosMap != null) {
            collectionItemInfosMap.clear();
        }
        currQuestionInfo = null;
        currStuMarkInfo = null;
    }
}
