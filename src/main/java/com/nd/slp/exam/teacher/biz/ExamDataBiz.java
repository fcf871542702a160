/*
 * Caches one exam that a teacher is marking, in a single shared instance: the paper, its summary
 * of parts and question ids, question details, each student's submission status and answers, and
 * collected answers grouped by question and type. setPaperInfo must come before initExamData,
 * because the load chain reads paperInfo throughout. The summary request runs first. Its success
 * flattens the question ids and starts the question request, and, when there are submissions, the
 * mark-stat and collection requests run alongside it. Each success sets its own flag and calls
 * loadCompleted, which builds the unmarked views and reports success once all three are done.
 * Later marking calls change the same lists in place.
 */
package com.nd.slp.exam.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.mark.StuMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamOverviewView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in instance fields of the one object that instance() hands out, so every caller
 * sees the same data until reset() clears it.
 */
public class ExamDataBiz
{
    /** 当前的题目信息 **/
    private QuestionInfo currQuestionInfo;
    /** 当前的学生试卷信息 **/
    private StuMarkInfo currStuMarkInfo;
    
    /** 试卷信息 **/
    private PaperInfo paperInfo;
    /** 考卷作答信息 **/
    private PaperSummaryInfo paperSummaryInfo;
    /** 题目信息 **/
    private List<QuestionInfo> questionInfos;
    /** 题ID列表 **/
    private List<String> questionIds = new ArrayList<>();
    /** 考卷状态 **/
    private List<StuMarkInfo> stuMarkInfos;
    /** 标注（精选）信息 **/
    private Map<String, Map<String, List<CollectionItemInfo>>> collectionItemInfosMap;
    
    /** 待批阅的试卷作答信息 **/
    private PaperSummaryInfo paperSummaryInfo_unmark;
    /** 待批阅的题目信息 **/
    private List<QuestionInfo> questionInfos_unmark = new ArrayList<>();
    /** 待批阅的题ID列表 **/
    private List<String> questionIds_unmark = new ArrayList<>();
    /** 待批阅的学生信息 **/
    private List<StuMarkInfo> stuMarkInfos_unmark = new ArrayList<>();
    
    /** 数据加载完否的标志 **/
    private boolean mLoadQuestionInfoOver;
    /**
     * Set by the mark-stat success callback, or set at once when the paper has no submissions;
     * loadCompleted needs this and the other two flags before it reports success.
     */
    private boolean mLoadMarkStatInfoOver;
    /**
     * Set after any successful collection response, including a null one, but never on failure, so
     * a failed collection request blocks onSuccess.
     */
    private boolean mLoadCollectionInfoOver;
    
    /**
     * 完成一次批阅，更新学生状态
     * @param session_id
     */
    public void completeMark(String session_id)
    {
        // Needs paperInfo to be loaded. One more paper is counted as marked, then updateStuStatus
        // removes the student from the unmarked list, so the rebuild that follows works from the
        // smaller list.
        paperInfo.setMark_count(paperInfo.getMark_count() + 1); //已批阅数+1
        updateStuStatus(session_id); //更新学生状态
        initQuestionList_unmark(); //未批阅题目列表重新构建
    }
    
    /**
     * 完成批量批阅，更新学生状态
     */
    public void completeBatchMark()
    {
        // Batch marking covers every submitted paper, so the marked count becomes the submit
        // count, e.g. 30 submitted gives 30 marked.
        paperInfo.setMark_count(paperInfo.getSubmit_count()); //已批阅数=交卷数
        for (StuMarkInfo info : stuMarkInfos) //设置全部学生为已批阅状态
        {
            info.setStatus("marked");
        }
        // With the unmarked list empty, initQuestionList_unmark only clears the unmarked question
        // ids, the question infos and the summary parts, leaving all of them empty.
        stuMarkInfos_unmark.clear(); //清空所有未批阅学生列表
        initQuestionList_unmark(); //未批阅题目列表重新构建
    }
    
    /**
     * 更新学生列表状态
     * @param session_id
     */
    private void updateStuStatus(String session_id)
    {
        // Only the first entry with the session id is changed; stored session ids must be
        // non-null, because equals is called on them.
        for (StuMarkInfo stuMarkInfo : stuMarkInfos)
        {
            if (stuMarkInfo.getSession_id().equals(session_id))
            {
                stuMarkInfo.setStatus("marked");
                break;
            }
        }
        for (StuMarkInfo stuMarkInfo : stuMarkInfos_unmark)
        {
            if (stuMarkInfo.getSession_id().equals(session_id))
            {
                // The removal happens inside a for-each loop, but break follows at once, so the
                // iterator is never advanced after the change and no
                // ConcurrentModificationException is raised.
                stuMarkInfos_unmark.remove(stuMarkInfo);
                break;
            }
        }
    }
    
    /**
     * 批量更新学生列表状态
     * @param session_ids
     */
    private void updateStuStatus(List<String> session_ids)
    {
        // Runs the single-session update for each id in order; if an id repeats, the second pass
        // finds no unmarked entry to remove.
        for (String session_id : session_ids)
        {
            updateStuStatus(session_id);
        }
    }
    
    /**
     * Created lazily by instance() and then kept for the life of the process; reset() empties it
     * but never replaces it.
     */
    private static ExamDataBiz instance;
    private static Object sLock = new Object();
    
    /**
     * The check and the creation both happen under sLock, so concurrent first calls still produce
     * one object.
     */
    public static ExamDataBiz instance()
    {
        synchronized (sLock)
        {
            if (null == instance)
            {
                instance = new ExamDataBiz();
            }
        }
        return instance;
    }
    
    /**
     * Private, so instance() is the only way to get the object.
     */
    private ExamDataBiz()
    {
    }
    
    public PaperInfo getPaperInfo()
    {
        return paperInfo;
    }
    
    public void setPaperInfo(PaperInfo paperInfo)
    {
        this.paperInfo = paperInfo;
    }
    
    public PaperSummaryInfo getPaperSummaryInfo()
    {
        return paperSummaryInfo;
    }
    
    /**
     * Returns the live list, not a copy; it is null until the first mark-stat request succeeds.
     */
    public List<StuMarkInfo> getStuMarkInfos()
    {
        return stuMarkInfos;
    }
    
    public List<String> getQuestionIds()
    {
        return questionIds;
    }
    
    public List<QuestionInfo> getQuestionInfos()
    {
        // Null until the question request succeeds; after that it is the list from the response
        // itself.
        return questionInfos;
    }
    
    public Map<String, Map<String, List<CollectionItemInfo>>> getCollectionItemInfosMap()
    {
        // Null until collection data arrives or addCollect runs; most lookups below read it
        // directly.
        return collectionItemInfosMap;
    }
    
    public StuMarkInfo getCurrStuMarkInfo()
    {
        return currStuMarkInfo;
    }
    
    public void setCurrStuMarkInfo(StuMarkInfo currStuMarkInfo)
    {
        this.currStuMarkInfo = currStuMarkInfo;
    }
    
    public QuestionInfo getCurrQuestionInfo()
    {
        return currQuestionInfo;
    }
    
    public void setCurrQuestionInfo(QuestionInfo currQuestionInfo)
    {
        this.currQuestionInfo = currQuestionInfo;
    }
    
    public List<StuMarkInfo> getStuMarkInfos_unmark()
    {
        return stuMarkInfos_unmark;
    }
    
    /**
     * Builds a new list on each call from the entries whose status is exactly "marked"; statuses
     * must be non-null and stuMarkInfos must be loaded.
     */
    public List<StuMarkInfo> getStuMarkInfos_marked()
    {
        List<StuMarkInfo> markInfos = new ArrayList<>();
        for (StuMarkInfo stuMarkInfo : stuMarkInfos)
        {
            if (stuMarkInfo.getStatus().equals("marked"))
            {
                markInfos.add(stuMarkInfo);
            }
        }
        return markInfos;
    }
    
    public PaperSummaryInfo getPaperSummaryInfo_unmark()
    {
        return paperSummaryInfo_unmark;
    }
    
    public List<String> getQuestionIds_unmark()
    {
        return questionIds_unmark;
    }
    
    public List<QuestionInfo> getQuestionInfos_unmark()
    {
        return questionInfos_unmark;
    }
    
    /**
     * The view and listener are stored before the first request starts, because every later
     * callback reads these fields rather than its arguments.
     */
    public void initExamData(IExamOverviewView iExamOverviewView, IExamDataListener iExamDataListener)
    {
        this.iExamOverviewView = iExamOverviewView;
        this.iExamDataListener = iExamDataListener;
        initExamData_PaperSummaryInfo();
    }
    
    private IExamOverviewView iExamOverviewView;
    private IExamDataListener iExamDataListener;
    
    /**
     * onSuccess fires once all loads are complete. onFailure can come from more than one of the
     * parallel requests, so it may arrive more than once in a single load.
     */
    public interface IExamDataListener
    {
        void onSuccess();
        
        void onFailure();
    }
    
    private void initExamData_PaperSummaryInfo()
    {
        // 试卷作答信息
        SlpTeacherNetBiz.getPaperSummaryInfo(paperInfo.getPaper_id(), new IBizCallback<PaperSummaryInfo, IToastView>()
        {
            {
            }
            
            @Override
            public void onSuccess(PaperSummaryInfo result)
            {
                // The result is stored before it is checked, and the id list is cleared first, so
                // a failed or empty summary leaves questionIds empty.
                paperSummaryInfo = result;
                questionIds.clear();
                if (null == paperSummaryInfo || EmptyUtil.isEmpty(paperSummaryInfo.getParts()))
                {
                    if (null != iExamDataListener)
                    {
                        iExamDataListener.onFailure();
                    }
                    return;
                }
                // Ids are flattened in part order and then in order within each part; parts
                // [[q1,q2],[q3]] give [q1,q2,q3]. Null parts and parts with no ids add nothing.
                for (QuestionCategoryInfo categoryInfo : paperSummaryInfo.getParts())
                {
                    if (null != categoryInfo && !EmptyUtil.isEmpty(categoryInfo.getQuestion_identities()))
                    {
                        for (String qid : categoryInfo.getQuestion_identities())
                        {
                            questionIds.add(qid);
                        }
                    }
                }
                // The flags are reset only after the summary arrives and before the dependent
                // requests start, so flags from an earlier load cannot count toward this one.
                mLoadQuestionInfoOver = false;
                mLoadMarkStatInfoOver = false;
                mLoadCollectionInfoOver = false;
                initExamData_QuestionInfos();
                // With no submissions there are no marks or collections to fetch, so both flags
                // are set here. The loadCompleted call still waits for the question flag, and the
                // question callback calls it again later.
                if (paperInfo.getSubmit_count() > 0)
                {
                    initExamData_MarkStatInfo();
                    initCollectionInfo(paperInfo.getId());
                }
                else
                {
                    mLoadMarkStatInfoOver = true;
                    mLoadCollectionInfoOver = true;
                    loadCompleted();
                }
            }
            
            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg)
            {
                // The base callback's own failure handling runs before the listener is told.
                super.onFailure(httpCode, errorCode, errorMsg);
                if (null != iExamDataListener)
                {
                    iExamDataListener.onFailure();
                }
            }
        });
    }
    
    /**
     * Set when fresh student marks arrive and cleared once the unmarked lists are built from them,
     * so each mark load builds the lists once.
     */
    private boolean mUnmarkPending;

    private void loadCompleted()
    {
        // With no listener nothing happens here, not even the unmarked-list build, so
        // mUnmarkPending stays set.
        if (null != iExamDataListener)
        {
            if (mLoadQuestionInfoOver && mLoadMarkStatInfoOver && mLoadCollectionInfoOver)
            {
                // The unmarked lists are made from the questions and the marks together, so only
                // once both have arrived (their requests run in parallel).
                if (mUnmarkPending)
                {
                    mUnmarkPending = false;
                    initExamData_unmark();
                }
                iExamDataListener.onSuccess();
            }
        }
    }
    
    private void initExamData_QuestionInfos()
    {
        // 试题信息
        SlpTeacherNetBiz.getQuestionList(paperInfo.getPaper_id(), questionIds,
                new IBizCallback<List<QuestionInfo>, IToastView>()
                {
                    {
                    }
                    
                    @Override
                    public void onSuccess(List<QuestionInfo> result)
                    {
                        // The field is replaced even by an empty result. Empty counts as failure
                        // and leaves the question flag unset, so onSuccess cannot follow.
                        questionInfos = result;
                        if (!EmptyUtil.isEmpty(questionInfos))
                        {
                            mLoadQuestionInfoOver = true;
                            loadCompleted();
                        }
                        else if (null != iExamDataListener)
                        {
                            iExamDataListener.onFailure();
                        }
                    }
                    
                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg)
                    {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        if (null != iExamDataListener)
                        {
                            iExamDataListener.onFailure();
                        }
                    }
                });
    }
    
    /**
     * Fetches the status and answers of every student for this exam and class, then hands them to
     * loadCompleted for the unmarked-list build.
     */
    private void initExamData_MarkStatInfo()
    {
        // 考卷状态（已批的和未批的）
        SlpTeacherNetBiz.getMarkStat(paperInfo.getId(), paperInfo.getClass_id(), "all",
                new IBizCallback<List<StuMarkInfo>, IExamOverviewView>(new WeakReference<>(iExamOverviewView))
                {
                    {
                    }
                    
                    @Override
                    public void onSuccess(List<StuMarkInfo> result)
                    {
                        // An empty list is treated as failure, even though a positive submit count
                        // led here.
                        if (!EmptyUtil.isEmpty(result))
                        {
                            stuMarkInfos = result;
                            mUnmarkPending = true;
                            mLoadMarkStatInfoOver = true;
                            loadCompleted();
                        }
                        else if (null != iExamDataListener)
                        {
                            iExamDataListener.onFailure();
                        }
                    }
                    
                    @Override
                    protected int defaultErrorPrompt(String errorCode)
                    {
                        // Three known error codes get their own message resources, e.g.
                        // FEP/EXAM_INVALID maps to slp_te_exam_invalid; any other code falls back
                        // to the generic mark-stat failure text.
                        return errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY") ? R.string.slp_te_exam_goto_third_party
                                : errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_te_exam_invalid : errorCode
                                        .equals("FEP/EXAM_NOT_EXIST") ? R.string.slp_te_exam_not_exist
                                        : R.string.slp_te_get_mark_stat_failed;
                    }
                    
                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg)
                    {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        // For the three known codes, a present view closes its screen instead of
                        // reporting to the listener. With no view, the chain falls through to the
                        // listener. errorCode must be non-null, because equals is called on it.
                        if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_GOTO_THIRD_PARTY"))
                        {
                            iExamOverviewView.finishActivity();
                        }
                        else if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_INVALID"))
                        {
                            // 该考试无效，不允许进行查看
                            iExamOverviewView.finishActivity();
                        }
                        else if (null != iExamOverviewView && errorCode.equals("FEP/EXAM_NOT_EXIST"))
                        {
                            // 考试不存在，不允许进行查看
                            iExamOverviewView.finishActivity();
                        }
                        else if (null != iExamDataListener)
                        {
                            iExamDataListener.onFailure();
                        }
                    }
                });
    }
    
    /**
     * Students come first, because the unmarked question list is derived from stuMarkInfos_unmark.
     */
    private void initExamData_unmark()
    {
        initMarkStatInfo_unmark();
        initQuestionList_unmark();
    }
    
    /**
     * 初始化未批阅的学生列表
     */
    private void initMarkStatInfo_unmark()
    {
        // Rebuilt from scratch, so repeated calls do not add duplicates.
        stuMarkInfos_unmark.clear();
        for (StuMarkInfo stuMarkInfo : stuMarkInfos)
        {
            // Only the exact status "unmark" counts as unmarked here; any other status ends up
            // counted as marked below.
            if (stuMarkInfo.getStatus().equals("unmark"))
            {
                stuMarkInfos_unmark.add(stuMarkInfo);
            }
        }
        // Both counts are taken from the loaded list and override whatever paperInfo held: 30
        // students with 12 unmarked give submit 30 and mark 18.
        int submit_count = stuMarkInfos.size(); //交卷数
        int unmark_count = stuMarkInfos_unmark.size(); //待批数
        paperInfo.setSubmit_count(submit_count);
        paperInfo.setMark_count(submit_count - unmark_count);
    }
    
    /**
     * 初始化未批阅的题目列表
     */
    private void initQuestionList_unmark()
    {
        // The lists are cleared in place, so references handed out earlier by the getters see the
        // rebuilt contents.
        questionIds_unmark.clear();
        questionInfos_unmark.clear();
        // The old pruned copy is emptied but kept, so with no unmarked students it remains as a
        // summary with no parts rather than null.
        if (paperSummaryInfo_unmark != null)
        {
            paperSummaryInfo_unmark.getParts().clear();
        }
        List<String> qids = new ArrayList<>();
        if (stuMarkInfos_unmark.size() > 0)
        { //只要现在还有待批阅的学生，就需要把待批阅的题目信息找出来
            // 找到所有需要展示的题目Ids列表
            for (StuMarkInfo info : stuMarkInfos_unmark)
            {
                // Collects the distinct question ids answered by any unmarked student, in
                // first-seen order; each student's answers must be non-null.
                for (QuestionEleanMarkInfo questionMarkInfo : info.getAnswers())
                {
                    if (!qids.contains(questionMarkInfo.getQuestion_id()))
                    {
                        qids.add(questionMarkInfo.getQuestion_id());
                    }
                }
            }
            // 根据题目Ids来找到相应的题目
            for (QuestionInfo info : questionInfos)
            {
                if (qids.contains(info.getId()))
                {
                    questionInfos_unmark.add(info);
                }
            }
            // 复制试卷作答信息，只保留待批阅的题目，去掉没有题目的分类
            paperSummaryInfo_unmark = clonePaperSummaryInfo(paperSummaryInfo);
            int i;
            for (i = 0; i < paperSummaryInfo_unmark.getParts().size(); i++)
            {
                QuestionCategoryInfo categoryInfo = paperSummaryInfo_unmark.getParts().get(i);
                if (null != categoryInfo && !EmptyUtil.isEmpty(categoryInfo.getQuestion_identities()))
                {
                    int j;
                    for (j = 0; j < categoryInfo.getQuestion_identities().size(); j++)
                    {
                        String qid = categoryInfo.getQuestion_identities().get(j);
                        if (!qids.contains(qid))
                        {
                            // After a removal, j is stepped back so the element that moved into
                            // slot j is checked too. With ids [a,b,c] and only c kept: a is
                            // removed, then b, leaving [c].
                            categoryInfo.getQuestion_identities().remove(j);
                            j--;
                        }
                    }
                    if (categoryInfo.getQuestion_identities().isEmpty())
                    {
                        // A part emptied by pruning is dropped, and i steps back in the same way.
                        // Parts that were null or had no ids to begin with are left in place.
                        paperSummaryInfo_unmark.getParts().remove(i);
                        i--;
                    }
                }
            }
            // 刷新下questionIds_unmark数组
            for (i = 0; i < paperSummaryInfo_unmark.getParts().size(); i++)
            {
                // The unmarked ids follow paper order, not the order in which students answered.
                questionIds_unmark.addAll(paperSummaryInfo_unmark.getParts().get(i).getQuestion_identities());
            }
        }
    }
    
    /**
     * Collections are keyed by the exam id from paperInfo.getId(), whereas the summary and
     * question requests use the paper id.
     */
    private void initCollectionInfo(String examId)
    {
        // 初始化标注信息
        SlpTeacherNetBiz.getAnswerCollection(examId, new IBizCallback<CollectionInfo, IToastView>()
        {
            {
            }
            
            @Override
            public void onSuccess(CollectionInfo result)
            {
                // A null result leaves any earlier map as it was, but still counts as loaded.
                if (result != null)
                {
                    initCollectionData(result);
                }
                mLoadCollectionInfoOver = true;
                loadCompleted();
            }
            
            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg)
            {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (null != iExamDataListener)
                {
                    iExamDataListener.onFailure();
                }
            }
        });
    }
    
    /**
     * Groups items as question id, then type, then list. Items (q1, standard_answer), (q1,
     * typical_fault) and (q2, standard_answer) give {q1: {standard_answer: [...], typical_fault:
     * [...]}, q2: {standard_answer: [...]}}.
     */
    private void initCollectionData(CollectionInfo collectionInfo)
    {
        if (collectionItemInfosMap == null)
        {
            collectionItemInfosMap = new HashMap<>();
        }
        // Clearing before grouping makes the map reflect only this response.
        collectionItemInfosMap.clear();
        if (!EmptyUtil.isEmpty(collectionInfo.getItems()))
        {
            for (CollectionItemInfo itemInfo : collectionInfo.getItems())
            {
                Map<String, List<CollectionItemInfo>> itemInfoMap = collectionItemInfosMap.get(itemInfo
                        .getQuestion_id());
                List<CollectionItemInfo> itemInfos = null;
                if (itemInfoMap == null)
                {
                    itemInfoMap = new HashMap<>();
                    itemInfos = new ArrayList<>();
                }
                else
                {
                    itemInfos = itemInfoMap.get(itemInfo.getType());
                    if (itemInfos == null)
                    {
                        itemInfos = new ArrayList<>();
                    }
                }
                itemInfos.add(itemInfo);
                // Putting the same list and map back on each pass is harmless; it only matters the
                // first time, when they are new.
                itemInfoMap.put(itemInfo.getType(), itemInfos);
                collectionItemInfosMap.put(itemInfo.getQuestion_id(), itemInfoMap);
            }
        }
    }
    
    /**
     * 获取单个学生的批阅数据并更新
     * @param session_id
     * @param callback
     */
    public void getMarkStatInfo(final String session_id, final IRestfulCallback<String> callback)
    {
        // A null or empty session id sends no request, and the callback is never called.
        if (!StringUtils.isEmpty(session_id))
        {
            SlpTeacherNetBiz.getMarkStat(paperInfo.getId(), paperInfo.getClass_id(), session_id, "all",
                    new IRestfulCallback<List<StuMarkInfo>>()
                    {
                        {
                        }
                        
                        @Override
                        public void onSuccess(List<StuMarkInfo> result)
                        {
                            if (null != result && result.size() > 0)
                            {
                                // 更新整体的stuMarkInfos
                                for (StuMarkInfo stuMarkInfo : stuMarkInfos)
                                {
                                    // The student's old entry is swapped for the first returned
                                    // one, which goes to the end of the list, so the order
                                    // changes. break follows the change at once, so iteration does
                                    // not continue over the modified list.
                                    if (stuMarkInfo.getSession_id().equals(session_id))
                                    {
                                        stuMarkInfos.remove(stuMarkInfo);
                                        stuMarkInfos.add(result.get(0));
                                        break;
                                    }
                                }
                                // 更新未批阅的stuMarkInfos_unmark
                                for (StuMarkInfo stuMarkInfo : stuMarkInfos_unmark)
                                {
                                    // The student is dropped from the unmarked list whatever the
                                    // new status says. The unmarked question lists are not rebuilt
                                    // here.
                                    if (stuMarkInfo.getSession_id().equals(session_id))
                                    {
                                        stuMarkInfos_unmark.remove(stuMarkInfo);
                                        break;
                                    }
                                }
                            }
                            if (null != callback)
                            {
                                // Success is reported with an empty string, even when the response
                                // held no student and nothing was updated.
                                callback.onSuccess("");
                            }
                        }
                        
                        @Override
                        public void onFailure(int httpCode, String errorCode, String errorMsg)
                        {
                            if (null != callback)
                            {
                                // On failure the cache is left untouched, and the error is passed
                                // through unchanged.
                                callback.onFailure(httpCode, errorCode, errorMsg);
                            }
                        }
                    });
        }
    }
    
    /**
     * 获取现在批阅学生的题目列表
     * @return
     */
    public List<String> getStudentQuestionIds()
    {
        // Returns the unmarked question ids that the current student answered, in unmarked order:
        // answers [q3,q1] against [q1,q2,q3] give [q1,q3]. With no current student the result is
        // empty.
        List<String> qids = new ArrayList<>();
        List<String> qids1 = new ArrayList<>();
        if (null != currStuMarkInfo && !EmptyUtil.isEmpty(currStuMarkInfo.getAnswers()))
        {
            for (QuestionEleanMarkInfo info : currStuMarkInfo.getAnswers())
            {
                qids.add(info.getQuestion_id());
            }
        }
        for (String qid : questionIds_unmark)
        {
            if (qids.contains(qid))
            {
                qids1.add(qid);
            }
        }
        return qids1;
    }
    
    /**
     * 获取现在学生题目列表对应的paperSummaryInfo
     * @param qids
     * @return
     */
    public PaperSummaryInfo getStudentPaperSummaryInfo(List<String> qids)
    {
        // Needs paperSummaryInfo_unmark to be built, which means the mark load finished with a
        // listener present. The pruning is the same as in initQuestionList_unmark, but it keeps
        // only the given ids.
        PaperSummaryInfo summaryInfo = clonePaperSummaryInfo(paperSummaryInfo_unmark);
        for (int i = 0; i < summaryInfo.getParts().size(); i++)
        {
            QuestionCategoryInfo categoryInfo = summaryInfo.getParts().get(i);
            if (null != categoryInfo && !EmptyUtil.isEmpty(categoryInfo.getQuestion_identities()))
            {
                int j;
                for (j = 0; j < categoryInfo.getQuestion_identities().size(); j++)
                {
                    String qid = categoryInfo.getQuestion_identities().get(j);
                    if (!qids.contains(qid))
                    {
                        categoryInfo.getQuestion_identities().remove(j);
                        j--;
                    }
                }
                if (categoryInfo.getQuestion_identities().isEmpty())
                {
                    summaryInfo.getParts().remove(i);
                    i--;
                }
            }
        }
        return summaryInfo;
    }
    
    /**
     * 获取此题的学生列表
     * @return
     */
    public List<String> getQuestionStudentIds()
    {
        // Collects the user ids of unmarked students who answered the current question; break adds
        // each student once. currQuestionInfo must be set.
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
    
    /**
     * 获取试题的批阅信息：问题id-->（用户id-->批阅结果）
     * @return
     */
    public Map<String, Map<String, Integer>> getTopicMarkResult()
    {
        // The outer map has no order; each inner LinkedHashMap keeps students in the order of
        // stuMarkInfos_unmark.
        Map<String, Map<String, Integer>> questionMarkMap = new HashMap<>();
        for (StuMarkInfo info : stuMarkInfos_unmark)
        {
            String uid = info.getUser_id();
            for (QuestionEleanMarkInfo markInfo : info.getAnswers())
            {
                String qid = markInfo.getQuestion_id();
                int status = markInfo.getQuestion_answer_status();
                float score = markInfo.getScore();
                // 判断批阅的结果，分为正确，错误，部分正确，未判定四种类型
                int markResult = 4;
                if (status == 5)
                { // 正确
                    markResult = 1;
                }
                else if (status == 7)
                { // 按得分判断：无分为错误，否则为部分正确
                    if (score <= 0.0f)
                    {
                        markResult = 2;
                    }
                    else
                    {
                        markResult = 3;
                    }
                }
                else if (status == 9)
                {
                    markResult = 2;
                }
                else if (status == 30)
                {
                    markResult = 3;
                }
                Map<String, Integer> studentMarkMap = questionMarkMap.get(qid);
                if (studentMarkMap == null)
                {
                    studentMarkMap = new LinkedHashMap<>();
                    questionMarkMap.put(qid, studentMarkMap);
                }
                // If a student has two answers for the same question, the later one overwrites the
                // earlier result.
                studentMarkMap.put(uid, markResult);
            }
        }
        return questionMarkMap;
    }
    
    private PaperSummaryInfo clonePaperSummaryInfo(PaperSummaryInfo summaryInfo)
    {
        // Copies only the paper id, title, part titles and question ids, each part getting a new
        // id list, so pruning the copy cannot change the source. Every source part must be
        // non-null with a non-null id list.
        PaperSummaryInfo info = new PaperSummaryInfo();
        info.setPaper_id(summaryInfo.getPaper_id());
        info.setTitle(summaryInfo.getTitle());
        // Creates a parts list when the new object starts without one, so the adds below have a
        // list to go into.
        if (info.getParts() == null)
        {
            List<QuestionCategoryInfo> newQs = new ArrayList<>();
            info.setParts(newQs);
        }
        info.getParts().clear();
        for (int i = 0; i < summaryInfo.getParts().size(); i++)
        {
            QuestionCategoryInfo categoryInfo = new QuestionCategoryInfo();
            categoryInfo.setTitle(summaryInfo.getParts().get(i).getTitle());
            List<String> question_identities = new ArrayList<>();
            question_identities.addAll(summaryInfo.getParts().get(i).getQuestion_identities());
            categoryInfo.setQuestion_identities(question_identities);
            info.getParts().add(categoryInfo);
        }
        return info;
    }
    
    public List<CollectionItemInfo> getCollectionsByType(String type, String qid)
    {
        // collectionItemInfosMap must exist. Returns null when the question has no collections or
        // none of that type.
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(qid);
        return typeMap == null ? null : typeMap.get(type);
    }
    
    public String getCommentItemInfo(String questionId, String sessionId)
    {
        // Returns the comment of the first student with the session id who has an answer for the
        // question; returns null when there is no match or the comment itself is null.
        String comment = null;
        if (null != stuMarkInfos)
        {
            for (StuMarkInfo stuMarkInfo : stuMarkInfos)
            {
                if (null != stuMarkInfo.getSession_id() && stuMarkInfo.getSession_id().equals(sessionId))
                {
                    List<QuestionEleanMarkInfo> markInfos = stuMarkInfo.getAnswers();
                    if (null != markInfos)
                    {
                        for (QuestionEleanMarkInfo markInfo : markInfos)
                        {
                            if (null != markInfo.getQuestion_id() && markInfo.getQuestion_id().equals(questionId))
                            {
                                comment = markInfo.getComment();
                                return comment;
                            }
                        }
                    }
                }
            }
        }
        return comment;
    }
    
    public void updateCommentItemInfo(String questionId, String sessionId, String comment)
    {
        if (null != stuMarkInfos)
        {
            // Stops after the first matching answer is updated. A student with the right session
            // but no such answer does not stop the search; when nothing matches, nothing changes.
            boolean isPass = false;
            for (StuMarkInfo stuMarkInfo : stuMarkInfos)
            {
                if (null != stuMarkInfo.getSession_id() && stuMarkInfo.getSession_id().equals(sessionId))
                {
                    List<QuestionEleanMarkInfo> markInfos = stuMarkInfo.getAnswers();
                    if (null != markInfos)
                    {
                        for (QuestionEleanMarkInfo markInfo : markInfos)
                        {
                            if (null != markInfo.getQuestion_id() && markInfo.getQuestion_id().equals(questionId))
                            {
                                markInfo.setComment(comment);
                                isPass = true;
                                break;
                            }
                        }
                    }
                    if (isPass)
                    {
                        return;
                    }
                }
            }
        }
    }
    
    public CollectionItemInfo getCollectionItemInfo(String questionId, String sessionId)
    {
        // Looks in standard_answer before typical_fault and returns the first item for the session
        // in either list.
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap == null ? null : collectionItemInfosMap.get(questionId);
        if (typeMap == null)
        {
            return null;
        }
        List<CollectionItemInfo> list = typeMap.get("standard_answer");
        if (null != list)
        {
            for (CollectionItemInfo info : list)
            {
                if (info.getSession_id().equals(sessionId))
                {
                    return info;
                }
            }
        }
        list = typeMap.get("typical_fault");
        if (null != list)
        {
            for (CollectionItemInfo info : list)
            {
                if (info.getSession_id().equals(sessionId))
                {
                    return info;
                }
            }
        }
        return null;
    }
    
    public void addCollect(String owner, String session_id, String qid, String type)
    {
        // Both types are cancelled first, so the new item replaces this session's existing
        // collection for the question. Moving from standard_answer to typical_fault leaves only
        // the typical_fault item.
        String cancelType = "standard_answer";
        cancelCollect(session_id, qid, cancelType);
        cancelType = "typical_fault";
        cancelCollect(session_id, qid, cancelType);
        
        CollectionItemInfo itemInfo = new CollectionItemInfo();
        itemInfo.setOwner(owner);
        itemInfo.setSession_id(session_id);
        itemInfo.setQuestion_id(qid);
        itemInfo.setType(type);
        
        // Created here as well, so collecting works even if the collection load never filled the
        // map.
        if (null == collectionItemInfosMap)
        {
            collectionItemInfosMap = new HashMap<>();
        }
        Map<String, List<CollectionItemInfo>> itemInfoMap = collectionItemInfosMap.get(qid);
        List<CollectionItemInfo> collectionItemInfos = null;
        if (itemInfoMap == null)
        {
            itemInfoMap = new HashMap<>();
            collectionItemInfos = new ArrayList<>();
        }
        else
        {
            collectionItemInfos = itemInfoMap.get(type);
            if (collectionItemInfos == null)
            {
                collectionItemInfos = new ArrayList<>();
            }
        }
        collectionItemInfos.add(itemInfo);
        itemInfoMap.put(type, collectionItemInfos);
        collectionItemInfosMap.put(qid, itemInfoMap);
    }
    
    /**
     * Removes only the first item with the session id. A list emptied this way stays in the map,
     * and a missing map or question makes the call do nothing.
     */
    public void cancelCollect(String session_id, String qid, String type)
    {
        if (null == collectionItemInfosMap)
        {
            return;
        }
        Map<String, List<CollectionItemInfo>> typeMap = collectionItemInfosMap.get(qid);
        if (null != typeMap)
        {
            List<CollectionItemInfo> list = typeMap.get(type);
            if (null != list && !list.isEmpty())
            {
                CollectionItemInfo itemInfo = null;
                for (CollectionItemInfo collectionItemInfo : list)
                {
                    if (collectionItemInfo.getSession_id().equals(session_id))
                    {
                        itemInfo = collectionItemInfo;
                        break;
                    }
                }
                if (null != itemInfo)
                {
                    list.remove(itemInfo);
                }
            }
        }
    }
    
    /**
     * Lists are cleared in place and the paper and summary fields are nulled. The view, listener,
     * load flags and mUnmarkPending keep their values, and stuMarkInfos and questionInfos become
     * empty rather than null.
     */
    public void reset()
    {
        paperInfo = null;
        paperSummaryInfo = null;
        if (null != questionInfos)
        {
            questionInfos.clear();
        }
        if (null != questionIds)
        {
            questionIds.clear();
        }
        if (null != stuMarkInfos)
        {
            stuMarkInfos.clear();
        }
        paperSummaryInfo_unmark = null;
        if (null != questionInfos_unmark)
        {
            questionInfos_unmark.clear();
        }
        if (null != questionIds_unmark)
        {
            questionIds_unmark.clear();
        }
        if (null != stuMarkInfos_unmark)
        {
            stuMarkInfos_unmark.clear();
        }
        if (null != collectionItemInfosMap)
        {
            collectionItemInfosMap.clear();
        }
        currQuestionInfo = null;
        currStuMarkInfo = null;
    }
}
