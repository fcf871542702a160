/*
 * Wraps each remote call of the teacher exam module in a static method that fills a request object
 * from its arguments, sends it with `post`, and hands the decoded result to the caller's callback
 * through a `CallbackConvertor`. Methods that expect one object build an `HttpCmd` with the result
 * class. Methods that expect a list build an `HttpListResponseCmd` with the element class, so
 * their callbacks receive a `List`. The methods keep no state of their own and need no call order.
 * A few read shared caches at call time: `UserInfoCacheBiz` for the current course and
 * `EduPeriodCacheBiz` for the current education period.
 */
package com.nd.slp.exam.teacher.biz;

import com.nd.android.component.mafnet.CallbackConvertor;
import com.nd.android.component.mafnet.HttpCmd;
import com.nd.android.component.mafnet.HttpListResponseCmd;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.network.utils.HeadUtils;
import com.nd.slp.exam.teacher.entity.AttachSessionInfo;
import com.nd.slp.exam.teacher.entity.CodeItemInfo;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.StuExamInfo;
import com.nd.slp.exam.teacher.entity.StudentStatistucsInfo;
import com.nd.slp.exam.teacher.entity.SystemConfigInfo;
import com.nd.slp.exam.teacher.entity.mark.ClassStuMarkInfo;
import com.nd.slp.exam.teacher.entity.mark.ExamReportStatus;
import com.nd.slp.exam.teacher.entity.mark.MarkCommentInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkResultInfo;
import com.nd.slp.exam.teacher.entity.mark.StuMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.report.ExamReportInfo;
import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;
import com.nd.slp.exam.teacher.entity.resource.DocumentUrlInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoUrlInfo;
import com.nd.slp.exam.teacher.entity.service.UnittestInfo;
import com.nd.slp.exam.teacher.net.request.AddCollectionRequest;
import com.nd.slp.exam.teacher.net.request.CancelCollectionRequest;
import com.nd.slp.exam.teacher.net.request.CompleteBatchMarkRequest;
import com.nd.slp.exam.teacher.net.request.CompleteMarkRequest;
import com.nd.slp.exam.teacher.net.request.FavoritesDeleteRequest;
import com.nd.slp.exam.teacher.net.request.FavoritesGetExamAnswerRequest;
import com.nd.slp.exam.teacher.net.request.FavoritesTopCancelRequest;
import com.nd.slp.exam.teacher.net.request.FavoritesTopRequest;
import com.nd.slp.exam.teacher.net.request.GetCodeTypeDataRequest;
import com.nd.slp.exam.teacher.net.request.GetCollectionRequest;
import com.nd.slp.exam.teacher.net.request.GetDocumentUrlRequest;
import com.nd.slp.exam.teacher.net.request.GetExamReportStatusRequest;
import com.nd.slp.exam.teacher.net.request.GetMarkListRequest;
import com.nd.slp.exam.teacher.net.request.GetMarkStatRequest;
import com.nd.slp.exam.teacher.net.request.GetPaperSummaryInfoRequest;
import com.nd.slp.exam.teacher.net.request.GetQuestionListRequest;
import com.nd.slp.exam.teacher.net.request.GetQuestionMarkListRequest;
import com.nd.slp.exam.teacher.net.request.GetRealNamesRequest;
import com.nd.slp.exam.teacher.net.request.GetRecommendUnitTestsRequest;
import com.nd.slp.exam.teacher.net.request.GetSessionInfoRequest;
import com.nd.slp.exam.teacher.net.request.GetSingleMarkRequest;
import com.nd.slp.exam.teacher.net.request.GetStuExamInfoRequest;
import com.nd.slp.exam.teacher.net.request.GetStudentMarkRequest;
import com.nd.slp.exam.teacher.net.request.GetStudentStatisticsRequest;
import com.nd.slp.exam.teacher.net.request.GetStudentUtsListRequest;
import com.nd.slp.exam.teacher.net.request.GetSystemConfigByKeyRequest;
import com.nd.slp.exam.teacher.net.request.GetTermTestReportRequest;
import com.nd.slp.exam.teacher.net.request.GetUnitTestReportRequest;
import com.nd.slp.exam.teacher.net.request.GetUserInfoRequest;
import com.nd.slp.exam.teacher.net.request.GetUserNameRequest;
import com.nd.slp.exam.teacher.net.request.GetVideoRequest;
import com.nd.slp.exam.teacher.net.request.GetVideoUrlRequest;
import com.nd.slp.exam.teacher.net.request.PostHeartBeatRequest;
import com.nd.slp.exam.teacher.net.request.PutMarkCommentRequest;
import com.nd.slp.exam.teacher.net.request.PutMarkRequest;
import com.nd.slp.exam.teacher.net.response.GetFavoritesExamAnswerResponse;
import com.nd.slp.exam.teacher.net.response.MarkListResponse;

import java.util.List;

/**
 * Static facade over the network layer. Each method creates a fresh request, so calls never share
 * request objects and can be made from separate screens independently.
 */
public class SlpTeacherNetBiz {

    public SlpTeacherNetBiz() {
        // All other members are static, so this constructor runs only if someone creates an instance.
    }

    /**
     * 获取考试或者作业列表
     *
     * @param test_type
     * @param mark_mode
     * @param class_id
     * @param limit
     * @param offset
     * @param title
     * @param status
     * @param callback
     */
    public static void getMarkList(String test_type, String mark_mode, String class_id, int limit, int offset,
                                   String title, String status, final IRestfulCallback<MarkListResponse> callback) {
        // Builds a paged query, where `limit` is the page size and `offset` is the start position.
        // Note the argument order is limit then offset here, which is the reverse of
        // `favoritesGetExamAnswerList`.
        GetMarkListRequest request = new GetMarkListRequest();
        request.setTest_type(test_type);
        request.setMark_mode(mark_mode);
        request.setLimit(limit);
        request.setOffset(offset);
        request.setTitle(title);
        // The course is not a parameter. It is read from the user cache when the method runs, so
        // the request reflects whichever course is current at that moment.
        request.setCourse(UserInfoCacheBiz.instance().getCurCourse());
        request.setClass_id(class_id);
        // `status` is the only optional field. When it is null, the setter is skipped and the
        // request keeps whatever value it already holds; every other argument is set even if null.
        if (status != null) {
            request.setStatus(status);
        }
        // The result is a single `MarkListResponse` object rather than a list command, so paging
        // data and items arrive together in one decoded object.
        new HttpCmd<MarkListResponse>(request, HeadUtils.getHeaders(), MarkListResponse.class)
                .post(new CallbackConvertor<MarkListResponse>(callback));
    }

    /**
     * 获取试卷基本信息
     *
     * @param paper_id 试卷ID
     * @param callback
     */
    public static void getPaperSummaryInfo(String paper_id, final IRestfulCallback<PaperSummaryInfo> callback) {
        // Only the paper id is sent. The server's reply is decoded into one `PaperSummaryInfo` and
        // passed to the callback.
        GetPaperSummaryInfoRequest request = new GetPaperSummaryInfoRequest();
        request.setPaper_id(paper_id);
        new HttpCmd<PaperSummaryInfo>(request, HeadUtils.getHeaders(), PaperSummaryInfo.class)
                .post(new CallbackConvertor<PaperSummaryInfo>(callback));
    }

    /**
     * 获取试题数据
     *
     * @param paper_id 试卷ID
     * @param qids     试题ID集合
     * @param callback
     */
    public static void getQuestionList(String paper_id, List<String> qids, final IRestfulCallback<List<QuestionInfo>> callback) {
        // `qids` restricts which questions are returned for the paper. The list command decodes
        // each element as `QuestionInfo`.
        GetQuestionListRequest request = new GetQuestionListRequest();
        request.setPaper_id(paper_id);
        request.setQids(qids);
        new HttpListResponseCmd<QuestionInfo>(request, HeadUtils.getHeaders(), QuestionInfo.class)
                .post(new CallbackConvertor<List<QuestionInfo>>(callback));
    }

    /**
     * 获取成绩统计
     *
     * @param exam_id  测试ID
     * @param class_id 班级ID<可选>
     * @param range    总分数
     * @param callback
     */
    public static void getMarkStat(String exam_id, String class_id, String range, final IRestfulCallback<List<StuMarkInfo>> callback) {
        // Three-field variant of `getMarkStat`. It never calls `setSession_id`, so the request
        // carries only exam, class and range. `range` is sent as a string, not a number.
        GetMarkStatRequest request = new GetMarkStatRequest();
        request.setExam_id(exam_id);
        request.setClass_id(class_id);
        request.setRange(range);
        new HttpListResponseCmd<StuMarkInfo>(request, HeadUtils.getHeaders(), StuMarkInfo.class)
                .post(new CallbackConvertor<List<StuMarkInfo>>(callback));
    }

    /**
     * 获取成绩统计
     *
     * @param exam_id    测试ID
     * @param class_id   班级ID<可选>
     * @param session_id 答卷ID
     * @param range      总分数
     * @param callback
     */
    public static void getMarkStat(String exam_id, String class_id, String session_id, String range, final IRestfulCallback<List<StuMarkInfo>> callback) {
        // Overload that adds `session_id`. It otherwise matches the three-field version field for
        // field and returns the same `List<StuMarkInfo>`.
        GetMarkStatRequest request = new GetMarkStatRequest();
        request.setExam_id(exam_id);
        request.setClass_id(class_id);
        request.setSession_id(session_id);
        request.setRange(range);
        new HttpListResponseCmd<StuMarkInfo>(request, HeadUtils.getHeaders(), StuMarkInfo.class)
                .post(new CallbackConvertor<List<StuMarkInfo>>(callback));
    }

    /**
     * 提交班级列表中的单个答卷成绩
     *
     * @param exam_id    考试ID
     * @param session_id 答卷ID
     * @param callback
     */
    public static void completeMark(String exam_id, String session_id, final IRestfulCallback<String> callback) {
        // Submits one answer sheet for an exam. The reply is decoded as a plain `String`.
        CompleteMarkRequest request = new CompleteMarkRequest();
        request.setExam_id(exam_id);
        request.setSession_id(session_id);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 提交班级列表中的多个答卷成绩
     *
     * @param exam_id     考试ID
     * @param session_ids 答卷ID列表
     * @param callback
     */
    public static void completeBatchMark(String exam_id, List<String> session_ids, final IRestfulCallback<String> callback) {
        // Batch form of `completeMark`. All sheets must belong to the same `exam_id`, because the
        // request has one exam id and a list of session ids.
        CompleteBatchMarkRequest request = new CompleteBatchMarkRequest();
        request.setExam_id(exam_id);
        request.setSession_ids(session_ids);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 添加我的收藏
     *
     * @param owner       试题所属 owner 试卷 试题 answer
     * @param exam_id     答卷id
     * @param paper_id    试卷id
     * @param session_id  答卷id
     * @param question_id 试题id
     * @param name        收藏名称
     * @param type        收藏类型 题目 拍照 分段
     * @param callback
     */
    public static void addAnswerCollection(String owner, String exam_id, String paper_id, String session_id, String question_id, String name, String type, final IRestfulCallback<String> callback) {
        // Sends seven descriptive fields. Unlike the cancel call below, it also carries the paper
        // id, the display name and the collection type.
        AddCollectionRequest request = new AddCollectionRequest();
        request.setOwner(owner);
        request.setExam_id(exam_id);
        request.setPaper_id(paper_id);
        request.setSession_id(session_id);
        request.setQuestion_id(question_id);
        request.setName(name);
        request.setType(type);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 删除我的收藏
     *
     * @param owner       试题所属 owner 试卷 试题 answer
     * @param exam_id     答卷id
     * @param session_id  答卷id
     * @param question_id 试题id
     * @param callback
     */
    public static void cancelAnswerCollection(String owner, String exam_id, String session_id, String question_id, final IRestfulCallback<String> callback) {
        // Identifies the entry to remove only by owner, exam, session and question. No name, type
        // or paper id is sent.
        CancelCollectionRequest request = new CancelCollectionRequest();
        request.setOwner(owner);
        request.setExam_id(exam_id);
        request.setSession_id(session_id);
        request.setQuestion_id(question_id);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 获取 我的收藏, 答卷批阅时专用
     *
     * @param exam_id  考试 id
     * @param callback
     */
    public static void getAnswerCollection(String exam_id, final IRestfulCallback<CollectionInfo> callback) {
        // Fetches collection data for one exam as a single `CollectionInfo` object.
        GetCollectionRequest request = new GetCollectionRequest();
        request.setExam_id(exam_id);
        new HttpCmd<CollectionInfo>(request, HeadUtils.getHeaders(), CollectionInfo.class)
                .post(new CallbackConvertor<CollectionInfo>(callback));
    }

    /**
     * Sends the id list and decodes each returned element as `UserInfo`. The callback type is the
     * same as `getRealNameInfos`, so one callback can serve both calls.
     */
    public static void getUserName(List<String> user_ids, final IRestfulCallback<List<UserInfo>> callback) {
        GetUserNameRequest request = new GetUserNameRequest();
        request.setUser_ids(user_ids);
        new HttpListResponseCmd<UserInfo>(request, HeadUtils.getHeaders(), UserInfo.class)
                .post(new CallbackConvertor<List<UserInfo>>(callback));
    }

    /**
     * 试题批改
     *
     * @param exam_id                见 PutMarkRequest
     * @param questionMarkResultInfo 见 PutMarkRequest
     * @param callback
     */
    public static void putMark(String exam_id, List<QuestionMarkResultInfo> questionMarkResultInfo, final IRestfulCallback<String> callback) {
        // All marking results in the list go out in one request under a single `exam_id`. The
        // reply is a plain string.
        PutMarkRequest request = new PutMarkRequest();
        request.setExam_id(exam_id);
        request.setQuestionMarkResultInfos(questionMarkResultInfo);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 获取待批阅的试题
     *
     * @param exam_id    考试ID
     * @param session_id 答卷ID
     * @param qids       待批阅试题ID集合
     * @param callback
     */
    public static void getQuestionMarkList(String exam_id, String session_id, List<String> qids,
                                           final IRestfulCallback<List<QuestionEleanMarkInfo>> callback) {
        // Restricts the fetch to the given question ids within one answer sheet. Each element is
        // decoded as `QuestionEleanMarkInfo`.
        GetQuestionMarkListRequest request = new GetQuestionMarkListRequest();
        request.setExam_id(exam_id);
        request.setSession_id(session_id);
        request.setQids(qids);
        new HttpListResponseCmd<QuestionEleanMarkInfo>(request, HeadUtils.getHeaders(), QuestionEleanMarkInfo.class)
                .post(new CallbackConvertor<List<QuestionEleanMarkInfo>>(callback));
    }


    /**
     * 获取微云学院视频信息
     *
     * @param video_id
     * @param callback
     */
    public static void getVideo(String video_id, final IRestfulCallback<VideoInfo> callback) {
        // Returns metadata for one video as a single `VideoInfo`. The play addresses come from
        // `getVideoUrl`.
        GetVideoRequest request = new GetVideoRequest();
        request.setVideo_id(video_id);
        new HttpCmd<VideoInfo>(request, HeadUtils.getHeaders(), VideoInfo.class)
                .post(new CallbackConvertor<VideoInfo>(callback));
    }

    /**
     * 获取微云学院视频播放路径
     *
     * @param video_id
     * @param callback
     */
    public static void getVideoUrl(String video_id, String quality, String audio_index, String types, final IRestfulCallback<List<VideoUrlInfo>> callback) {
        // `quality`, `audio_index` and `types` are passed through as strings without checks. The
        // server may return several `VideoUrlInfo` entries, which the callback receives as a list.
        GetVideoUrlRequest request = new GetVideoUrlRequest();
        request.setVideo_id(video_id);
        request.setQuality(quality);
        request.setAudio_index(audio_index);
        request.setTypes(types);
        new HttpListResponseCmd<VideoUrlInfo>(request, HeadUtils.getHeaders(), VideoUrlInfo.class)
                .post(new CallbackConvertor<List<VideoUrlInfo>>(callback));
    }

    /**
     * 获取文档预览
     *
     * @param document_id 文档id
     * @param callback
     */
    public static void getDocumentUrl(String document_id, final IRestfulCallback<DocumentUrlInfo> callback) {
        // Resolves a document id into a single `DocumentUrlInfo` holding the preview data.
        GetDocumentUrlRequest request = new GetDocumentUrlRequest();
        request.setDocument_id(document_id);
        new HttpCmd<DocumentUrlInfo>(request, HeadUtils.getHeaders(), DocumentUrlInfo.class)
                .post(new CallbackConvertor<DocumentUrlInfo>(callback));
    }

    /**
     * 获取“查看学期测试单项技能报告”
     *
     * @param exam_id 考试ID
     * @param user_id 用户
     * @param callback
     */
    public static void getTermTestReport(String exam_id, String user_id, final IRestfulCallback<ExamReportInfo> callback) {
        // Same shape as `getUnitTestReport`, with exam and user ids in and an `ExamReportInfo`
        // out. Only the request class differs, and that class chooses the report kind.
        GetTermTestReportRequest request = new GetTermTestReportRequest();
        request.setExam_id(exam_id);
        request.setUser_id(user_id);
        new HttpCmd<ExamReportInfo>(request, HeadUtils.getHeaders(), ExamReportInfo.class)
                .post(new CallbackConvertor<ExamReportInfo>(callback));
    }


    /**
     * 获取阶段测试报告
     *
     * @param exam_id
     * @param user_id
     * @param callback
     */
    public static void getUnitTestReport(String exam_id, String user_id, final IRestfulCallback<ExamReportInfo> callback) {
        // Counterpart of `getTermTestReport`. Both decode into the same `ExamReportInfo` type, so
        // one callback type serves either report.
        GetUnitTestReportRequest request = new GetUnitTestReportRequest();
        request.setExam_id(exam_id);
        request.setUser_id(user_id);
        new HttpCmd<ExamReportInfo>(request, HeadUtils.getHeaders(), ExamReportInfo.class)
                .post(new CallbackConvertor<ExamReportInfo>(callback));
    }


    /**
     * Nothing is set on the request, so which user is returned depends only on the request class
     * and the headers.
     */
    public static void getUserInfo(final IRestfulCallback<UserInfo> callback) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        new HttpCmd<UserInfo>(request, HeadUtils.getHeaders(), UserInfo.class)
                .post(new CallbackConvertor<UserInfo>(callback));

    }


    /**
     * 根据代码类型获取数据字典
     *
     * @param codeTypes 代码类型编码集
     * @param callback
     */
    public static void getDictTypeData(List<String> codeTypes, final IRestfulCallback<List<CodeItemInfo>> callback) {
        // Takes several code types at once. The result is one flat list of `CodeItemInfo` covering
        // all of them.
        GetCodeTypeDataRequest request = new GetCodeTypeDataRequest();
        request.setCodeTypes(codeTypes);
        new HttpListResponseCmd<CodeItemInfo>(request, HeadUtils.getHeaders(), CodeItemInfo.class)
                .post(new CallbackConvertor<List<CodeItemInfo>>(callback));

    }


    /**
     * 根据知识点获取对应的单元测试
     *
     * @param knowledge edu_period章id节id知识点id
     * @param user_id   用户
     * @param limit     获取条数
     * @param callback
     */
    public static void getRecommendUnitTests(String knowledge, String user_id, int limit, final IRestfulCallback<List<UnittestInfo>> callback) {
        // Besides its three arguments, the request also carries the education period read below.
        GetRecommendUnitTestsRequest request = new GetRecommendUnitTestsRequest();
        request.setKnowledge(knowledge);
        request.setUser_id(user_id);
        request.setLimit(limit);
        // Reads the current education period from the `EduPeriodCacheBiz` singleton at call time.
        // The caller cannot override it.
        request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        new HttpListResponseCmd<UnittestInfo>(request, HeadUtils.getHeaders(), UnittestInfo.class)
                .post(new CallbackConvertor<List<UnittestInfo>>(callback));
    }

    /**
     * 学生参考考试流水表数据
     *
     * @param exam_id
     * @param session_id
     * @param callback
     */
    public static void getStuExamInfo(String exam_id, String session_id, final IRestfulCallback<StuExamInfo> callback) {
        // Looks up one student's record for an exam by exam and session ids, decoded as
        // `StuExamInfo`.
        GetStuExamInfoRequest request = new GetStuExamInfoRequest();
        request.setExam_id(exam_id);
        request.setSession_id(session_id);
        new HttpCmd<StuExamInfo>(request, HeadUtils.getHeaders(), StuExamInfo.class).post(new CallbackConvertor<StuExamInfo>(callback));
    }

    /**
     * 获取学生统计数据
     *
     * @param user_id  用户id
     * @param callback
     */
    public static void getStudentStatistics(String user_id, final IRestfulCallback<StudentStatistucsInfo> callback) {
        // Returns a single `StudentStatistucsInfo` for the given user id.
        GetStudentStatisticsRequest request = new GetStudentStatisticsRequest();
        request.setUser_id(user_id);
        new HttpCmd<StudentStatistucsInfo>(request, HeadUtils.getHeaders(), StudentStatistucsInfo.class)
                .post(new CallbackConvertor<StudentStatistucsInfo>(callback));
    }

    /**
     * 心跳验证
     *
     * @param callback
     */
    public static void postHeartBeat(final IRestfulCallback<String> callback) {
        // The heartbeat takes no caller data.
        PostHeartBeatRequest request = new PostHeartBeatRequest();
        // The client agent is the fixed literal "apad" for every heartbeat sent from this method.
        request.setClient_agent("apad");
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * 获取真实姓名
     */
    public static <T>void getRealNameInfos(List<String> userIds, final IRestfulCallback<List<UserInfo>> callback) {
        // Declares a type parameter that neither the arguments nor the body use. The request takes
        // the whole id list through `setUser_id`.
        GetRealNamesRequest request = new GetRealNamesRequest();
        request.setUser_id(userIds);
        new HttpListResponseCmd<UserInfo>(request, HeadUtils.getHeaders(), UserInfo.class)
                .post(new CallbackConvertor<List<UserInfo>>(callback));
    }

    /**
     * 获取电子班牌考试或者作业是否已经生成报告
     *
     * @param examIds
     * @param callback
     */
    public static void getExamReportStatus(List<String> examIds, final IRestfulCallback<List<ExamReportStatus>> callback) {
        // Checks many exams in one request. The reply has one `ExamReportStatus` element per item
        // the server returns.
        GetExamReportStatusRequest request = new GetExamReportStatusRequest();
        request.setExamIds(examIds);
        new HttpListResponseCmd<ExamReportStatus>(request, HeadUtils.getHeaders(), ExamReportStatus.class)
                .post(new CallbackConvertor<List<ExamReportStatus>>(callback));
    }

    /**
     * 获取学生列表及其成绩
     *
     * @param exam_id
     * @param class_id
     * @param status
     * @param callback
     */
    public static void getStudentMark(String exam_id, String class_id, String status, final IRestfulCallback<List<ClassStuMarkInfo>> callback) {
        // `status` is set unconditionally here, unlike `getMarkList`, which skips the setter when
        // `status` is null.
        GetStudentMarkRequest request = new GetStudentMarkRequest();
        request.setExam_id(exam_id);
        request.setClass_id(class_id);
        request.setStatus(status);
        new HttpListResponseCmd<ClassStuMarkInfo>(request, HeadUtils.getHeaders(), ClassStuMarkInfo.class)
                .post(new CallbackConvertor<List<ClassStuMarkInfo>>(callback));
    }

    /**
     * 获取学生列表及其报告
     *
     * @param examId
     * @param testType
     * @param callback
     */
    public static void getStudentUtsList(String examId, String testType, String classId, final IRestfulCallback<List<UtsStudentInfo>> callback) {
        // The camelCase arguments map onto the request's snake_case setters in this order: exam
        // id, test type, class id.
        GetStudentUtsListRequest request = new GetStudentUtsListRequest();
        request.setExam_id(examId);
        request.setTest_type(testType);
        request.setClass_id(classId);
        new HttpListResponseCmd<UtsStudentInfo>(request, HeadUtils.getHeaders(), UtsStudentInfo.class)
                .post(new CallbackConvertor<List<UtsStudentInfo>>(callback));
    }

    /**
     * 获取用户班牌上的试卷数据
     *
     * @param exam_id
     * @param class_id
     * @param callback
     */
    public static void getSingleMark(String exam_id, String class_id, final IRestfulCallback<PaperInfo> callback) {
        // Returns one `PaperInfo` for an exam within a class.
        GetSingleMarkRequest request = new GetSingleMarkRequest();
        request.setExam_id(exam_id);
        request.setClass_id(class_id);
        // Built without the `HeadUtils.getHeaders()` argument, which every other command in this
        // class passes except `getSystemConfig` and `getSession`.
        new HttpCmd<PaperInfo>(request, PaperInfo.class)
                .post(new CallbackConvertor<PaperInfo>(callback));
    }

    /**
     * 查询系统配置信息
     *
     * @param config_key
     * @param callback
     */
    public static void getSystemConfig(String config_key, final IRestfulCallback<SystemConfigInfo> callback) {
        // Looks up one configuration entry by its key.
        GetSystemConfigByKeyRequest request = new GetSystemConfigByKeyRequest();
        request.setConfig_key(config_key);
        // Also built without `HeadUtils.getHeaders()`, so any headers are whatever this `HttpCmd`
        // constructor supplies by default.
        new HttpCmd<SystemConfigInfo>(request, SystemConfigInfo.class)
                .post(new CallbackConvertor<SystemConfigInfo>(callback));
    }

    /**
     * 查询当前用户session
     *
     * @param callback
     */
    public static void getSession(final IRestfulCallback<AttachSessionInfo> callback) {
        // No fields are set on the request. The session returned depends on the request class and
        // the command's defaults.
        GetSessionInfoRequest request = new GetSessionInfoRequest();
        // Uses the two-argument `HttpCmd` constructor, like `getSingleMark` and `getSystemConfig`.
        new HttpCmd<AttachSessionInfo>(request, AttachSessionInfo.class)
                .post(new CallbackConvertor<AttachSessionInfo>(callback));
    }

    /**
     * 获取收藏答卷列表
     *
     * @param keyword
     * @param offset
     * @param limit
     * @param callback
     */
    public static void favoritesGetExamAnswerList(String keyword, int offset, int limit,
                                                  final IRestfulCallback<GetFavoritesExamAnswerResponse> callback) {
        // Paged keyword search. The arguments arrive as offset then limit; for example, offset 20
        // and limit 10 would ask for ten entries starting after the first twenty.
        FavoritesGetExamAnswerRequest request = new FavoritesGetExamAnswerRequest();
        request.setKeyword(keyword);
        request.setOffset(offset);
        request.setLimit(limit);
        // The decoded `GetFavoritesExamAnswerResponse` is one object, not a list command, so any
        // paging fields come back alongside the items.
        new HttpCmd<GetFavoritesExamAnswerResponse>(request, HeadUtils.getHeaders(), GetFavoritesExamAnswerResponse.class)
                .post(new CallbackConvertor<GetFavoritesExamAnswerResponse>(callback));
    }

    /**
     * Deletes several favorites in one request. The whole id list goes into the `setFavorite_id`
     * setter.
     */
    public static void favoritesDelete(List<String> ids, final IRestfulCallback<String> callback) {
        FavoritesDeleteRequest request = new FavoritesDeleteRequest();
        // The setter is singular in name, but here it receives the list as given.
        request.setFavorite_id(ids);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }


    /**
     * Pins one favorite. `favoritesTopCancel` reverses it with the same single id.
     */
    public static void favoritesTop(String favoriteId, final IRestfulCallback<String> callback) {
        FavoritesTopRequest request = new FavoritesTopRequest();
        request.setFavorite_id(favoriteId);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }

    /**
     * Mirror of `favoritesTop`. It differs only in the request class.
     */
    public static void favoritesTopCancel(String favoriteId, final IRestfulCallback<String> callback) {
        FavoritesTopCancelRequest request = new FavoritesTopCancelRequest();
        request.setFavorite_id(favoriteId);
        new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
                .post(new CallbackConvertor<String>(callback));
    }


    /**
     * 教师批阅时添加引用批阅意见
     * @param examId
     * @param sessionId
     * @param questionId
     * @param comment
     * @param callback
     */
    public static void PutMarkComment(String examId,String sessionId,String questionId,String comment,final IBizCallback<Void, ? extends IToastView> callback) {
        // This method takes an `IBizCallback` instead of the `IRestfulCallback` used everywhere
        // else. `CallbackConvertor` still wraps it.
        PutMarkCommentRequest request = new PutMarkCommentRequest();
        request.setExam_id(examId);
        request.setSession_id(sessionId);
        request.setQuestion_id(questionId);
        // The comment text is not set directly on the request. It is wrapped in a
        // `MarkCommentInfo` object that is then attached to the request.
        MarkCommentInfo markCommentInfo = new MarkCommentInfo();
        markCommentInfo.setComment(comment);
        request.setMarkCommentInfo(markCommentInfo);
        // The response type is `Void`, so the callback carries no payload.
        new HttpCmd<Void>(request, HeadUtils.getHeaders(), Void.class)
                .post(new CallbackConvertor<Void>(callback));
    }




}
