/*
 * Builds one typed request object per teacher-side REST call, fills it from the arguments and from
 * cached context, and sends it through the mafnet command classes. Calls that yield one object use
 * HttpCmd with that object's class for parsing. Calls that yield an array use HttpListResponseCmd
 * with the element class, and the caller receives a List of that element. Every method wraps the
 * caller's IRestfulCallback or IBizCallback in a CallbackConvertor and returns void, so results
 * and errors arrive only through that callback. The class keeps no state of its own; shared
 * context comes from UserInfoCacheBiz (current course) and EduPeriodCacheBiz (current education
 * period), and request headers come from HeadUtils.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.android.component.mafnet.CallbackConvertor;
import com.nd.android.component.mafnet.HttpCmd;
import com.nd.android.component.mafnet.HttpListResponseCmd;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.entity.AttachSessionInfo;
import com.nd.android.slp.teacher.entity.CodeItemInfo;
import com.nd.android.slp.teacher.entity.CollectionInfo;
import com.nd.android.slp.teacher.entity.MicrocourseQuestionInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.StudentStatistucsInfo;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.android.slp.teacher.entity.UrgInfo;
import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.android.slp.teacher.entity.mark.StuMarkInfo;
import com.nd.android.slp.teacher.entity.params.CancelStuSubscribeParam;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.report.CourseUtsRatesInfo;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.DocumentUrlInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.resource.VideoInfo;
import com.nd.android.slp.teacher.entity.resource.VideoUrlInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseDetailInfo;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBodyListEntity;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRanggeListEntity;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeTimeLimitBean;
import com.nd.android.slp.teacher.net.request.DeleteOpposeAnswerRequest;
import com.nd.android.slp.teacher.net.request.DeleteSupportAnswerRequest;
import com.nd.android.slp.teacher.net.request.GetBestMasterRequest;
import com.nd.android.slp.teacher.net.request.GetCodeTypeDataRequest;
import com.nd.android.slp.teacher.net.request.GetCollectionRequest;
import com.nd.android.slp.teacher.net.request.GetCombineRecommendResourcesRequest;
import com.nd.android.slp.teacher.net.request.GetCourseUtsRatesRequest;
import com.nd.android.slp.teacher.net.request.GetDocumentUrlRequest;
import com.nd.android.slp.teacher.net.request.GetDoubleTeacherPerformanceRequest;
import com.nd.android.slp.teacher.net.request.GetKnowledgeQuotaDatasRequest;
import com.nd.android.slp.teacher.net.request.GetMarkListRequest;
import com.nd.android.slp.teacher.net.request.GetMarkStatRequest;
import com.nd.android.slp.teacher.net.request.GetMicroCourseQuestionAnswersRequest;
import com.nd.android.slp.teacher.net.request.GetMicroCourseRequest;
import com.nd.android.slp.teacher.net.request.GetMicrocourseQuestionRequest;
import com.nd.android.slp.teacher.net.request.GetOtherRecommendResourcesRequest;
import com.nd.android.slp.teacher.net.request.GetPaperSummaryInfoRequest;
import com.nd.android.slp.teacher.net.request.GetQuestionListRequest;
import com.nd.android.slp.teacher.net.request.GetQuestionURLRequest;
import com.nd.android.slp.teacher.net.request.GetRecommendResourcesRequest;
import com.nd.android.slp.teacher.net.request.GetRecommendResourcesWithoutExamIdRequest;
import com.nd.android.slp.teacher.net.request.GetRecommendUnitTestsRequest;
import com.nd.android.slp.teacher.net.request.GetSessionInfoRequest;
import com.nd.android.slp.teacher.net.request.GetStudentStatisticsRequest;
import com.nd.android.slp.teacher.net.request.GetSubscribeRangeHistory;
import com.nd.android.slp.teacher.net.request.GetSubscribeRangeRequest;
import com.nd.android.slp.teacher.net.request.GetSubscribeTimeLimitRequest;
import com.nd.android.slp.teacher.net.request.GetSubscribeWorkdayRequest;
import com.nd.android.slp.teacher.net.request.GetSystemConfigByKeyRequest;
import com.nd.android.slp.teacher.net.request.GetTeacherAnswersCountRequest;
import com.nd.android.slp.teacher.net.request.GetTeacherAnswersRequest;
import com.nd.android.slp.teacher.net.request.GetTeacherMicroCoursesRequest;
import com.nd.android.slp.teacher.net.request.GetUrgInfoByKnowledgeRequest;
import com.nd.android.slp.teacher.net.request.GetUserNameRequest;
import com.nd.android.slp.teacher.net.request.GetVideoRequest;
import com.nd.android.slp.teacher.net.request.GetVideoUrlRequest;
import com.nd.android.slp.teacher.net.request.GetWeakKnowledgesRequest;
import com.nd.android.slp.teacher.net.request.OpposeAnswerRequest;
import com.nd.android.slp.teacher.net.request.PostCancelStudentSubscribeRequest;
import com.nd.android.slp.teacher.net.request.PostCommonBatchGetRequest;
import com.nd.android.slp.teacher.net.request.PostMicroCourseBatchActionRequest;
import com.nd.android.slp.teacher.net.request.PostUrgInfoByKnowledgeRequest;
import com.nd.android.slp.teacher.net.request.PutSubscribeRangeRequest;
import com.nd.android.slp.teacher.net.request.SupportAnswerRequest;
import com.nd.android.slp.teacher.net.response.BestMasterResponse;
import com.nd.android.slp.teacher.net.response.DoubleTeacherPerformanceResponse;
import com.nd.android.slp.teacher.net.response.MarkListResponse;
import com.nd.android.slp.teacher.net.response.MicroCourseFaqAnswersResponse;
import com.nd.android.slp.teacher.net.response.MicroCourseResponse;
import com.nd.android.slp.teacher.net.response.QuestionURLResponse;
import com.nd.android.slp.teacher.net.response.TeacherAnswersCountResponse;
import com.nd.android.slp.teacher.net.response.TeacherAnswersListResponse;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.network.bean.BatchGetResultInfo;
import com.nd.sdp.slp.sdk.network.utils.HeadUtils;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;

import java.util.List;

/**
 * Stateless static facade: it has no fields, so methods can be called in any order and from any
 * caller without setup beyond what the caches and HeadUtils need.
 */
public class SlpTeacherNetBiz {

	/**
	 * Public no-op constructor; creating an instance gains nothing because every method is static.
	 */
	public SlpTeacherNetBiz() {
	}

	/**
	 * Pages through mark lists using limit and offset. The course is not a parameter but is read
	 * from the user cache, and status and is_assign act as optional filters.
	 */
	public static void getMarkList(String test_type,
			String mark_mode, String class_id, int limit, int offset,
			String title, String status, Boolean is_assign,
			final IRestfulCallback<MarkListResponse> callback) {
		GetMarkListRequest request = new GetMarkListRequest();
		request.setTest_type(test_type);
		request.setMark_mode(mark_mode);
		request.setLimit(limit);
		request.setOffset(offset);
		request.setTitle(title);
		// The course filter is the currently selected course from UserInfoCacheBiz, so the same
		// arguments can return different lists after the user switches course.
		request.setCourse(UserInfoCacheBiz.instance().getCurCourse());
		request.setClass_id(class_id);
		
		// A null status is never passed on, so the request's status field stays unset instead of
		// being set to null.
		if (status !=null) {
			request.setStatus(status);
		}
	
		// is_assign is a boxed Boolean so that null can mean "do not filter by assignment"; only a
		// non-null value reaches the request.
		if (is_assign != null) {
			request.setAssign(is_assign);
		}
		
		// The whole response body is parsed into a single MarkListResponse, which is then handed
		// to the callback through CallbackConvertor.
		new HttpCmd<MarkListResponse>(request, HeadUtils.getHeaders(), MarkListResponse.class)
		.post(new CallbackConvertor<MarkListResponse>(callback));
	}
	
	/**
	 * Fetches one paper's summary by id; the only input is paper_id and the reply is parsed into
	 * one PaperSummaryInfo.
	 */
	public static void getPaperSummaryInfo(String paper_id, final IRestfulCallback<PaperSummaryInfo> callback) {
		GetPaperSummaryInfoRequest request = new GetPaperSummaryInfoRequest();
		request.setPaper_id(paper_id);
		new HttpCmd<PaperSummaryInfo>(request, HeadUtils.getHeaders(), PaperSummaryInfo.class)
		.post(new CallbackConvertor<PaperSummaryInfo>(callback));
	}
	
	/**
	 * The type argument of HttpListResponseCmd is the element type QuestionInfo, while the
	 * callback receives List<QuestionInfo>; qids narrows the result to those question ids within
	 * paper_id.
	 */
	public static void getQuestionList(String paper_id, List<String> qids,
			final IRestfulCallback<List<QuestionInfo>> callback) {
		GetQuestionListRequest request = new GetQuestionListRequest();
		request.setPaper_id(paper_id);
		request.setQids(qids);
		new HttpListResponseCmd<QuestionInfo>
		(request, HeadUtils.getHeaders(), QuestionInfo.class)
		.post(new CallbackConvertor<List<QuestionInfo>>(callback));
	}
	
	/**
	 * Overload without a session: session_id is left unset on the request, while exam, class and
	 * range are always set.
	 */
	public static void getMarkStat(String exam_Id, String class_Id, String range,
			final IRestfulCallback<List<StuMarkInfo>> callback) {
		GetMarkStatRequest request = new GetMarkStatRequest();
		request.setExam_id(exam_Id);
		request.setClass_id(class_Id);
		request.setRange(range);
		new HttpListResponseCmd<StuMarkInfo>
		(request, HeadUtils.getHeaders(), StuMarkInfo.class)
		.post(new CallbackConvertor<List<StuMarkInfo>>(callback));
	}
	
	/**
	 * Same as the overload above, but also sets session_id; both parse the reply as a list of
	 * StuMarkInfo.
	 */
	public static void getMarkStat(String exam_Id, String class_Id, String session_id, 
			String range, final IRestfulCallback<List<StuMarkInfo>> callback) {
		GetMarkStatRequest request = new GetMarkStatRequest();
		request.setExam_id(exam_Id);
		request.setClass_id(class_Id);
		request.setSession_id(session_id);
		request.setRange(range);
		new HttpListResponseCmd<StuMarkInfo>
		(request, HeadUtils.getHeaders(), StuMarkInfo.class)
		.post(new CallbackConvertor<List<StuMarkInfo>>(callback));
	}

	/**
	 * Requests the collected answers for one exam and parses them into a single CollectionInfo.
	 */
	public static void getAnswerCollection(String exam_id,
		final IRestfulCallback<CollectionInfo> callback) {
		GetCollectionRequest request = new GetCollectionRequest();
		request.setExam_id(exam_id);
		new HttpCmd<CollectionInfo>(request, HeadUtils.getHeaders(), CollectionInfo.class)
		.post(new CallbackConvertor<CollectionInfo>(callback));
	}

	/**
	 * Resolves many user ids in one request; the reply is a list of UserInfo, one element per user
	 * the server returns.
	 */
	public static void getUserName(List<String> user_Ids, 
		final IRestfulCallback<List<UserInfo>> callback) {
		GetUserNameRequest request = new GetUserNameRequest();
		request.setUser_ids(user_Ids);
		new HttpListResponseCmd<UserInfo>
		(request, HeadUtils.getHeaders(), UserInfo.class)
		.post(new CallbackConvertor<List<UserInfo>>(callback));
	}
	
	/**
	 * Chooses between two request types by exam_id. A non-null exam_id that is not blank after
	 * trimming selects the exam-scoped request; null, "" or "   " selects the request without an
	 * exam id. Both branches attach the cached education period and the same origin list.
	 */
	public static void getRecommendResources(String uid, String course, String code,
			String uts_status, String quota_code, String exam_id, int limit,
			final IRestfulCallback<List<RecommendResourceInfo>> callback) {
		// Trimming first means a whitespace-only id such as "  " gives "" and takes the else
		// branch, so it is never sent as an exam id.
		if(exam_id != null && !"".equals(exam_id.trim())) {
			GetRecommendResourcesRequest request = new GetRecommendResourcesRequest();
			request.setUser_id(uid);
			request.setCourse(course);
			request.setCode(code);
			request.setUts_status(uts_status);
			request.setQuota_code(quota_code);
			request.setExam_id(exam_id);
			request.setLimit(limit);
			// The education period always comes from EduPeriodCacheBiz; callers cannot pass one to
			// this method.
			request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		    // Fixed comma-separated origin list; the else branch sets the identical literal, so a
		    // change here must be repeated there to keep both branches consistent.
		    request.setOrigin("local,third,master");
			new HttpListResponseCmd<RecommendResourceInfo>
			(request, HeadUtils.getHeaders(), RecommendResourceInfo.class)
			.post(new CallbackConvertor<List<RecommendResourceInfo>>(callback));
		} else {
			// Fallback request type with the same fields as the branch above except exam_id, which
			// is never set here.
			GetRecommendResourcesWithoutExamIdRequest request = new GetRecommendResourcesWithoutExamIdRequest();
			
			request.setUser_id(uid);
			request.setCourse(course);
			request.setCode(code);
			request.setUts_status(uts_status);
			request.setQuota_code(quota_code);
			request.setLimit(limit);
			request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		    request.setOrigin("local,third,master");
			
			new HttpListResponseCmd<RecommendResourceInfo>
			(request, HeadUtils.getHeaders(), RecommendResourceInfo.class)
			.post(new CallbackConvertor<List<RecommendResourceInfo>>(callback));
		}
	}
	
	/**
	 * Fetches metadata for one video id, parsed into a single VideoInfo.
	 */
	public static void getVideo(String video_id,
		final IRestfulCallback<VideoInfo> callback) {
		GetVideoRequest request = new GetVideoRequest();
		request.setVideo_id(video_id);
		new HttpCmd<VideoInfo>(request, HeadUtils.getHeaders(), VideoInfo.class)
		.post(new CallbackConvertor<VideoInfo>(callback));
	}
	
	/**
	 * Returns every playable URL entry for a video as a list; quality, audio_index and types are
	 * passed through as strings without checking.
	 */
	public static void getVideoUrl(String video_id, String quality,
			String audio_index, String types,
			final IRestfulCallback<List<VideoUrlInfo>> callback) {
		GetVideoUrlRequest request = new GetVideoUrlRequest();
		request.setVideo_id(video_id);
		request.setQuality(quality);
		request.setAudio_index(audio_index);
		request.setTypes(types);
		new HttpListResponseCmd<VideoUrlInfo>
		(request, HeadUtils.getHeaders(), VideoUrlInfo.class)
		.post(new CallbackConvertor<List<VideoUrlInfo>>(callback));
	}
	
	/**
	 * Resolves one document id to a DocumentUrlInfo.
	 */
	public static void getDocumentUrl(String document_id, 
		final IRestfulCallback<DocumentUrlInfo> callback) {
		GetDocumentUrlRequest request = new GetDocumentUrlRequest();
		request.setDocument_id(document_id);
		new HttpCmd<DocumentUrlInfo>(request, HeadUtils.getHeaders(), DocumentUrlInfo.class)
		.post(new CallbackConvertor<DocumentUrlInfo>(callback));
	}
	
	/**
	 * Pages through the teacher's micro courses, optionally narrowed by title and status; the
	 * paged reply is parsed as one MicroCourseResponse object rather than a bare list.
	 */
	public static void getTeacherMicroCourses(String title, 
			String status, int limit, int offset, final IRestfulCallback<MicroCourseResponse> callback) {
		GetTeacherMicroCoursesRequest request = new GetTeacherMicroCoursesRequest();
		request.setTitle(title);
		request.setStatus(status);
		request.setLimit(limit);
		request.setOffset(offset);
		new HttpCmd<MicroCourseResponse>(request, HeadUtils.getHeaders(), MicroCourseResponse.class)
		.post(new CallbackConvertor<MicroCourseResponse>(callback));
	}
	
	/**
	 * Fetches full detail for one micro course.
	 */
	public static void getMicroCourse(String micro_course_id, 
			final IRestfulCallback<MicroCourseDetailInfo> callback) {
		GetMicroCourseRequest request = new GetMicroCourseRequest();
		request.setMicro_course_id(micro_course_id);
		new HttpCmd<MicroCourseDetailInfo>(request, HeadUtils.getHeaders(), MicroCourseDetailInfo.class)
		.post(new CallbackConvertor<MicroCourseDetailInfo>(callback));
	}
	
	/**
	 * Takes no parameters: the request is sent with no fields set, and the reply is a single
	 * DoubleTeacherPerformanceResponse.
	 */
	public static void getDoubleTeacherPerformance(final IRestfulCallback<DoubleTeacherPerformanceResponse> callback) {
		GetDoubleTeacherPerformanceRequest request = new GetDoubleTeacherPerformanceRequest();
		new HttpCmd<DoubleTeacherPerformanceResponse>(request, HeadUtils.getHeaders(), DoubleTeacherPerformanceResponse.class)
		.post(new CallbackConvertor<DoubleTeacherPerformanceResponse>(callback));
	}
	
	/**
	 * Looks up dictionary entries for several code types in one call; every CodeItemInfo returned
	 * comes back in one list.
	 */
	public static void getDictTypeData(List<String> codeTypes,
		final IRestfulCallback<List<CodeItemInfo>> callback) {
		GetCodeTypeDataRequest request = new GetCodeTypeDataRequest();
		request.setCodeTypes(codeTypes);
		new HttpListResponseCmd<CodeItemInfo>
		(request, HeadUtils.getHeaders(), CodeItemInfo.class)
		.post(new CallbackConvertor<List<CodeItemInfo>>(callback));
	}
	
	/**
	 * Fetches one micro-course question by its id.
	 */
	public static void getMicrocourseQuestion(String question_id, final IRestfulCallback<MicrocourseQuestionInfo> callback) {
		GetMicrocourseQuestionRequest request = new GetMicrocourseQuestionRequest();
		request.setQuestion_id(question_id);
		new HttpCmd<MicrocourseQuestionInfo>(request, HeadUtils.getHeaders(), MicrocourseQuestionInfo.class)
		.post(new CallbackConvertor<MicrocourseQuestionInfo>(callback));
	}
	
	/**
	 * Pages through the answers to one question; word is an optional search term and the paged
	 * reply is one MicroCourseFaqAnswersResponse.
	 */
	public static void getMicroCourseQuestionAnswers(String question_id, String word, int limit, int offset, 
			final IRestfulCallback<MicroCourseFaqAnswersResponse> callback) {
		GetMicroCourseQuestionAnswersRequest request = new GetMicroCourseQuestionAnswersRequest();
		request.setQuestion_id(question_id);
		request.setWord(word);
		request.setLimit(limit);
		request.setOffset(offset);
		new HttpCmd<MicroCourseFaqAnswersResponse>(request,HeadUtils.getHeaders(), MicroCourseFaqAnswersResponse.class)
		.post(new CallbackConvertor<MicroCourseFaqAnswersResponse>(callback));
	}
	
	/**
	 * Support and oppose each have an add and a delete method; all four send only answer_id and
	 * parse the reply as a raw String.
	 */
	public static void postSupportAnswer(String answer_id, final IRestfulCallback<String> callback) {
		SupportAnswerRequest request = new SupportAnswerRequest();
		request.setAnswer_id(answer_id);
		new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
		.post(new CallbackConvertor<String>(callback));
	}
	
	/**
	 * Removes a support vote added by postSupportAnswer for the same answer_id.
	 */
	public static void deleteSupportAnswer(String answer_id, final IRestfulCallback<String> callback) {
		DeleteSupportAnswerRequest request = new DeleteSupportAnswerRequest();
		request.setAnswer_id(answer_id);
		new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
		.post(new CallbackConvertor<String>(callback));
	}
	
	/**
	 * Adds an oppose vote to one answer.
	 */
	public static void postOpposeAnswer(String answer_id, final IRestfulCallback<String> callback) {
		OpposeAnswerRequest request = new OpposeAnswerRequest();
		request.setAnswer_id(answer_id);
		new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
		.post(new CallbackConvertor<String>(callback));
	}
	
	/**
	 * Removes an oppose vote added by postOpposeAnswer for the same answer_id.
	 */
	public static void deleteOpposeAnswer(String answer_id, final IRestfulCallback<String> callback) {
		DeleteOpposeAnswerRequest request = new DeleteOpposeAnswerRequest();
		request.setAnswer_id(answer_id);
		new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
		.post(new CallbackConvertor<String>(callback));
	}
	
	/**
	 * Recommends unit tests for a knowledge point and user; limit caps the count and the education
	 * period is taken from the cache.
	 */
	public static void getRecommendUnitTests(String knowledge, String user_id, int limit,
		final IRestfulCallback<List<UnittestInfo>> callback) {
		GetRecommendUnitTestsRequest request = new GetRecommendUnitTestsRequest();
		request.setKnowledge(knowledge);
		request.setUser_id(user_id);
		request.setLimit(limit);
		request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		new HttpListResponseCmd<UnittestInfo>
		(request, HeadUtils.getHeaders(), UnittestInfo.class)
		.post(new CallbackConvertor<List<UnittestInfo>>(callback));
	}
	
	/**
	 * Applies one action string to every id in microCourseIds in a single request, so the ids
	 * share one reply String.
	 */
	public static void postMicroCourseBatchAction(String action, 
			List<String> microCourseIds, final IRestfulCallback<String> callback) {
		PostMicroCourseBatchActionRequest request = new PostMicroCourseBatchActionRequest();
		request.setAction(action);
		request.setMicro_course_ids(microCourseIds);
		new HttpCmd<String>(request, HeadUtils.getHeaders(), String.class)
		.post(new CallbackConvertor<String>(callback));
	}
	
	/**
	 * 获取指定学生的统计信息
	 */
	public static void getStudentStatistics(String user_id, final IRestfulCallback<StudentStatistucsInfo> callback) {
		// The reply is parsed into one StudentStatistucsInfo for the given user_id.
		GetStudentStatisticsRequest request = new GetStudentStatisticsRequest();
		request.setUser_id(user_id);
		new HttpCmd<StudentStatistucsInfo>(request, HeadUtils.getHeaders(), StudentStatistucsInfo.class)
		.post(new CallbackConvertor<StudentStatistucsInfo>(callback));		
	}
	
	/**
	 * Unlike getRecommendResources, this sends several exams in one exam_ids string and sets no
	 * uts_status, limit, origin or education period.
	 */
	public static void getCombineRecommendResources(String uid, String course, String code,
			String quota_code, String exam_ids,
			final IRestfulCallback<List<RecommendResourceInfo>> callback) {
		GetCombineRecommendResourcesRequest request = new GetCombineRecommendResourcesRequest();
		request.setUser_id(uid);
		request.setCourse(course);
		request.setCode(code);
		request.setQuota_code(quota_code);
		request.setExam_ids(exam_ids);
		new HttpListResponseCmd<RecommendResourceInfo>
		(request, HeadUtils.getHeaders(), RecommendResourceInfo.class)
		.post(new CallbackConvertor<List<RecommendResourceInfo>>(callback));
	}
	
	/**
	 * Recommendations outside exam context: only user, course and code, plus the cached education
	 * period.
	 */
	public static void getOtherRecommendResources(String uid, String course, String code,
			final IRestfulCallback<List<RecommendResourceInfo>> callback) {
		GetOtherRecommendResourcesRequest request = new GetOtherRecommendResourcesRequest();
		request.setUser_id(uid);
		request.setCourse(course);
		request.setCode(code);
		request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		new HttpListResponseCmd<RecommendResourceInfo>
		(request, HeadUtils.getHeaders(), RecommendResourceInfo.class)
		.post(new CallbackConvertor<List<RecommendResourceInfo>>(callback));
	}
	
	/**
	 * history is always sent as a primitive boolean, so it is never absent; the reply is a list of
	 * per-knowledge quota rates.
	 */
	public static void getKnowledgeQuotaDatas(String course, String code, String user_id, boolean history, 
			final IRestfulCallback<List<KnowledgeQuotaRateInfo>> callback) {
		GetKnowledgeQuotaDatasRequest request = new GetKnowledgeQuotaDatasRequest();
		request.setCourse(course);
		request.setCode(code);
		request.setUser_id(user_id);
		request.setHistory(history);
		request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		new HttpListResponseCmd<KnowledgeQuotaRateInfo>
		(request, HeadUtils.getHeaders(), KnowledgeQuotaRateInfo.class)
		.post(new CallbackConvertor<List<KnowledgeQuotaRateInfo>>(callback));
	}
	
	/**
	 * Course, class and user filters plus the cached education period, answered with one
	 * CourseUtsRatesInfo.
	 */
	public static void getCourseUtsRates(String course, String class_id, String user_id, final IRestfulCallback<CourseUtsRatesInfo> callback){
		GetCourseUtsRatesRequest request = new GetCourseUtsRatesRequest();
		request.setCourse(course);
		request.setUser_id(user_id);
		request.setClass_id(class_id);
		request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		new HttpCmd<CourseUtsRatesInfo>(request, HeadUtils.getHeaders(), CourseUtsRatesInfo.class)
		.post(new CallbackConvertor<CourseUtsRatesInfo>(callback));		
	}
	
	/**
	 * 批量访问单接口
	 * @param urls 需要批量调用的Get请求
	 * @param callback 返回批量请求的结果
	 */	
	public static <T> void postBatchGet(List<String> urls, final IRestfulCallback<BatchGetResultInfo> callback) {
	    // The given GET urls travel as the body of one request, and their combined results are
	    // parsed into a single BatchGetResultInfo.
	    PostCommonBatchGetRequest request = new PostCommonBatchGetRequest();
	    request.setUrls(urls);
	    new HttpCmd<BatchGetResultInfo>(request, HeadUtils.getHeaders(), BatchGetResultInfo.class)
	    .post(new CallbackConvertor<BatchGetResultInfo>(callback));
	}
	
	/**
	 * Caller-supplied edu_period wins; only null falls back to the cached current period.
	 */
	public static void getUrgInfoByKnowledge(String coreconcept_id, String student_id, String edu_period, final IRestfulCallback<UrgInfo> callback) {
		GetUrgInfoByKnowledgeRequest request = new GetUrgInfoByKnowledgeRequest();		
		request.setCoreconcept_id(coreconcept_id);
		request.setStudent_id(student_id);
		// Only a null check is made, so an empty string is sent as given rather than replaced by
		// the cached period.
		if (edu_period == null) {
			request.setEdu_period(EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
		}
		else {
			request.setEdu_period(edu_period);
		}
		
		new HttpCmd<UrgInfo>(request, HeadUtils.getHeaders(), UrgInfo.class)
		.post(new CallbackConvertor<UrgInfo>(callback));	
	}

	/**
	 * Sends course, curriculum criteria, core concept and student, and parses the reply as the
	 * same UrgInfo type as the GET variant.
	 */
	public static void postUrgInfoByKnowledge(String course, String curriculum_criteria, String coreconcept_id,
			String student_id, String edu_period, final IRestfulCallback<UrgInfo> callback) {
		PostUrgInfoByKnowledgeRequest request = new PostUrgInfoByKnowledgeRequest();
		request.setCourse(course);
		request.setCoreconcept_id(coreconcept_id);
		request.setCurriculum_criteria(curriculum_criteria);
		request.setStudent_id(student_id);
		
		new HttpCmd<UrgInfo>(request, HeadUtils.getHeaders(), UrgInfo.class)
		.post(new CallbackConvertor<UrgInfo>(callback));			
	}
	
	/**
	 * The range is always a class: range_type is fixed to "class" and classId becomes range_id, so
	 * this method cannot query other range types.
	 */
	public static void getWeakKnowledges(String course, String grade, String classId, final IRestfulCallback<List<WeakKnowledgeInfo>> callback) {
		GetWeakKnowledgesRequest request = new GetWeakKnowledgesRequest();
		request.setCourse(course);
		request.setGrade(grade);
		// A literal the server must recognise as a range type; a caller needing another scope
		// would need a different method.
		request.setRange_type("class");
		request.setRange_id(classId);
		new HttpListResponseCmd<WeakKnowledgeInfo>
		(request, HeadUtils.getHeaders(), WeakKnowledgeInfo.class)
		.post(new CallbackConvertor<List<WeakKnowledgeInfo>>(callback));
	}
	
	/**
	 * Built with the two-argument HttpCmd constructor, so the HeadUtils headers added by most
	 * other methods are not passed for this call.
	 */
	public static void getSystemConfig(String config_key, final IRestfulCallback<SystemConfigInfo> callback) {
		GetSystemConfigByKeyRequest request = new GetSystemConfigByKeyRequest();
		request.setConfig_key(config_key);
		new HttpCmd<SystemConfigInfo>(request, SystemConfigInfo.class)
		.post(new CallbackConvertor<SystemConfigInfo>(callback));
	}
	
	/**
	 * accept is an int with one special value. Passing 2 sends an empty accept string; any other
	 * value is sent as its decimal text, so 0 sends "0" and 1 sends "1".
	 */
	public static void getTeacherAnswers(String word, int offset, int limit, int accept, String course, String target,
			final IRestfulCallback<TeacherAnswersListResponse> callback) {
		GetTeacherAnswersRequest request = new GetTeacherAnswersRequest();
		request.setWord(word);
		request.setCourse(course);
		request.setOffset(offset);
		request.setLimit(limit);
		// Mapping 2 to "" lets one int parameter express "no accept filter" alongside real accept
		// values.
		if (accept == 2) {
			request.setAccept("");
		}
		else {
			request.setAccept(String.valueOf(accept));
		}
		
		request.setTarget(target);

		new HttpCmd<TeacherAnswersListResponse>(request, HeadUtils.getHeaders(), TeacherAnswersListResponse.class)
		.post(new CallbackConvertor<TeacherAnswersListResponse>(callback));
	}
	
	/**
	 * Parameterless request whose reply is the teacher's answer counts as one object.
	 */
	public static void getTeacherAnswersCount(final IRestfulCallback<TeacherAnswersCountResponse> callback) {
		GetTeacherAnswersCountRequest request = new GetTeacherAnswersCountRequest();
		new HttpCmd<TeacherAnswersCountResponse>(request, HeadUtils.getHeaders(), TeacherAnswersCountResponse.class)
		.post(new CallbackConvertor<TeacherAnswersCountResponse>(callback));
	}
	
	/**
	 * 获取在线刷题URL
	 * @param callback 返回结果
	 */
	public static void getQuestionURL(final IRestfulCallback<QuestionURLResponse> callback) {
		// No fields are set; the reply is one QuestionURLResponse.
		GetQuestionURLRequest request = new GetQuestionURLRequest();
		new HttpCmd<QuestionURLResponse>(request, HeadUtils.getHeaders(), QuestionURLResponse.class)
		.post(new CallbackConvertor<QuestionURLResponse>(callback));
	}
		 
	/**
	 * @param callback 用于获取session_id
	 */
	public static void getSession(final IRestfulCallback<AttachSessionInfo> callback) {
		GetSessionInfoRequest request = new GetSessionInfoRequest();
		// Like getSystemConfig, this uses the HttpCmd constructor without a header map, so no
		// HeadUtils headers are passed.
		new HttpCmd<AttachSessionInfo>(request, AttachSessionInfo.class)
		.post(new CallbackConvertor<AttachSessionInfo>(callback));
	}
	
	/**
	 * The ranking comes back as a list of BestMasterResponse, one element per entry the server
	 * returns.
	 */
	public static void getBestMasterRank(final IRestfulCallback<List<BestMasterResponse>> callback) {
		GetBestMasterRequest request = new GetBestMasterRequest();
		new HttpListResponseCmd<BestMasterResponse>(request, HeadUtils.getHeaders(), BestMasterResponse.class)
		.post(new CallbackConvertor<List<BestMasterResponse>>(callback));
	}
	
	/**
	 * 获取学优预约的时间限制
	 */
	public static void getSubscribeTimeLimit(IBizCallback<MasterSubscribeTimeLimitBean,? extends IToastView> callback) {
		GetSubscribeTimeLimitRequest request = new GetSubscribeTimeLimitRequest();
		new HttpCmd<MasterSubscribeTimeLimitBean>(request, HeadUtils.getHeaders(), MasterSubscribeTimeLimitBean.class)
		.post(new CallbackConvertor<MasterSubscribeTimeLimitBean>(callback));	
	}
	
	/**
	 * 获取当前老师的预约设置
	 */
	public static void getSubscribeRange(IBizCallback<MasterSubscribeBean,? extends IToastView> callback) {
		// No fields are set; the reply is the current teacher's settings as one
		// MasterSubscribeBean.
		GetSubscribeRangeRequest request = new GetSubscribeRangeRequest();
		new HttpCmd<MasterSubscribeBean>(request, HeadUtils.getHeaders(), MasterSubscribeBean.class)
		.post(new CallbackConvertor<MasterSubscribeBean>(callback));		
	}
	
	/**
	 * 获取预约日设置(每周哪些天给预约)
	 */	
	public static void getSubscribeWorkday(IBizCallback<MasterSubscribeRanggeListEntity,? extends IToastView> callback) {
		// The workday settings arrive wrapped in one MasterSubscribeRanggeListEntity object.
		GetSubscribeWorkdayRequest request = new GetSubscribeWorkdayRequest();
		new HttpCmd<MasterSubscribeRanggeListEntity>(request, HeadUtils.getHeaders(), MasterSubscribeRanggeListEntity.class)
		.post(new CallbackConvertor<MasterSubscribeRanggeListEntity>(callback));		
	}
	
	/**
	 * 获取预约历史
	 *  @param status 预约状态
	     @param offset 分页起始 
	     @param limit 每页数量
	     @param date 查询日期，为空时查询全部时间范围
	 */	
	public static void getSubscribeRangeHistory(String status,int offset,int limit,String date,IBizCallback<MasterSubscribeBodyListEntity,? extends IToastView> callback) {
		GetSubscribeRangeHistory request = new GetSubscribeRangeHistory();
		request.setStatus(status);
		request.setOffset(offset);
		request.setLimit(limit);
		// A non-null date becomes both start and end date, so the query covers exactly that one
		// day; the string is passed on unchanged and unchecked.
		if(date!=null){
			request.setStart_date(date);
			request.setEnd_date(date);
		}else{
			// For null date, bounds far in the past and the future stand in for "no date limit",
			// since the request is always sent with both dates set.
			String startDate="1900-01-01";
			String endDate="2300-01-01";
			request.setStart_date(startDate);
			request.setEnd_date(endDate);
		}
		// The reply is one MasterSubscribeBodyListEntity holding the page selected by offset and
		// limit.
		new HttpCmd<MasterSubscribeBodyListEntity>(request, HeadUtils.getHeaders(), MasterSubscribeBodyListEntity.class)
		.post(new CallbackConvertor<MasterSubscribeBodyListEntity>(callback));			
	}
	
	/**
	 * 更新当前老师的预约设置
	 */	
	public static void putSubscribeRangeRequest(List<MasterSubscribeRangeBean> list,IBizCallback<Void,? extends IToastView> callback) {
		// The whole list of range beans is sent as the new setting; callers pass the full set they
		// want stored.
		PutSubscribeRangeRequest request = new PutSubscribeRangeRequest();
		request.setMasterSubscribeRangeBeans(list);
		// Void.class as the result type means no data is handed back; the callback only learns
		// success or failure.
		new HttpCmd<Void>(request, HeadUtils.getHeaders(), Void.class)
		.post(new CallbackConvertor<Void>(callback));			
	}
	
	/**
	 * 取消学生的预约
	 */	
	public static void postCancelStudentSubscribeRequest(CancelStuSubscribeParam param,IBizCallback<Void,? extends IToastView> callback) {
		// The caller builds the whole CancelStuSubscribeParam; this method wraps it unchanged and,
		// like putSubscribeRangeRequest, expects no response data.
		PostCancelStudentSubscribeRequest request = new PostCancelStudentSubscribeRequest();
		request.setCancelStuSubscribeParam(param);
		new HttpCmd<Void>(request, HeadUtils.getHeaders(), Void.class)
		.post(new CallbackConvertor<Void>(callback));		
	}


}
