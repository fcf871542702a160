/*
 * Static entry points the teacher question-and-answer screens use to reach the server. Each method
 * fills one request object from its arguments and wraps it in a command: an HttpCmd when the reply
 * is a single object, or an HttpListResponseCmd when it is a list. Most commands also get the
 * header map from HeadUtils.getHeaders(). The command is then sent with post, and the caller's
 * callback is wrapped in a CallbackConvertor. The methods share no state and can be called in any
 * order, and the callback's type parameter matches the response class each command is built with.
 */
package com.nd.slp.faq.teacher.biz;

import com.nd.android.component.mafnet.CallbackConvertor;
import com.nd.android.component.mafnet.HttpCmd;
import com.nd.android.component.mafnet.HttpListResponseCmd;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.network.utils.HeadUtils;
import com.nd.slp.faq.teacher.entity.AnswerPostInfo;
import com.nd.slp.faq.teacher.entity.AreaInfo;
import com.nd.slp.faq.teacher.entity.CodeItemInfo;
import com.nd.slp.faq.teacher.net.request.GetCodeTypeDataRequest;
import com.nd.slp.faq.teacher.net.request.GetFaqCenterDetailRequest;
import com.nd.slp.faq.teacher.net.request.GetFaqCenterDistrictFilterRequest;
import com.nd.slp.faq.teacher.net.request.GetFaqCenterQuestionRequest;
import com.nd.slp.faq.teacher.net.request.GetPeriodQuestionPointRequest;
import com.nd.slp.faq.teacher.net.request.GetTeacherAnswersCountRequest;
import com.nd.slp.faq.teacher.net.request.GetTeacherAnswersRequest;
import com.nd.slp.faq.teacher.net.request.PostFaqCenterAnswerRequest;
import com.nd.slp.faq.teacher.net.request.PostFaqCenterOpposeRequest;
import com.nd.slp.faq.teacher.net.request.PostFaqCenterSupportRequest;
import com.nd.slp.faq.teacher.net.request.PostFaqCenterVoteRequest;
import com.nd.slp.faq.teacher.net.request.PutFaqCenterEditAnswerRequest;
import com.nd.slp.faq.teacher.net.response.FaqCenterPeriodQuestionPointResponse;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionListResponse;
import com.nd.slp.faq.teacher.net.response.FaqCenterVoteResponse;
import com.nd.slp.faq.teacher.net.response.TeacherAnswersCountResponse;
import com.nd.slp.faq.teacher.net.response.TeacherAnswersListResponse;

import java.util.List;

/**
 * 教师端问答网络请求
 */
public class SlpTeacherNetBiz {

    /**
     * Every method is static, so an instance holds nothing and the empty constructor has no work
     * to do.
     */
    public SlpTeacherNetBiz() {
    }

    /**
     * 获取问答大厅列表
     *
     * @param word          搜索词
     * @param course        学科
     * @param offset        当前页
     * @param limit         每页展示数量
     * @param question_type 问题类型
     * @param status        状态
     * @param area_code     区县
     * @param grade         年级
     * @param callback      回调
     */
    public static void getFaqCenterQuestion(String word, String course, int offset, int limit, String question_type, String status, String area_code, String grade, IBizCallback<FaqCenterQuestionListResponse, ? extends IToastView> callback) {
        // Word, course, offset, limit and question_type are always set as given, while status,
        // area_code and grade are set only when they are not the empty string.
        GetFaqCenterQuestionRequest request = new GetFaqCenterQuestionRequest();
        request.setWord(word);
        request.setCourse(course);
        request.setOffset(offset);
        // An empty string means "no filter" and leaves the field unset; null is not equal to ""
        // and so is passed to the setter. For example, status "" with area_code "A1" and grade ""
        // sets only the area code.
        if (!"".equals(status)) {
            request.setStatus(status);
        }
        if (!"".equals(area_code)) {
            request.setArea_code(area_code);
        }
        if (!"".equals(grade)) {
            request.setGrade(grade);
        }
        request.setLimit(limit);
        request.setQuestion_type(question_type);
        // Only this method hands the request to the callback through setCommonRequest, and only
        // when a callback is given; the post below still wraps whatever callback was passed, null
        // included.
        if (callback != null) {
            callback.setCommonRequest(request);
        }
        // Headers are read at the moment of the call, and the reply is parsed into
        // FaqCenterQuestionListResponse.
        HttpCmd<FaqCenterQuestionListResponse> httpCmd = new HttpCmd<>(request, HeadUtils.getHeaders(), FaqCenterQuestionListResponse.class);
        httpCmd.post(new CallbackConvertor<>(callback));
    }

    /**
     * 获取区域过滤
     *
     * @param parent_code 区域父id
     * @param callback    回调
     */
    public static void GetFaqCenterDistrictFilter(String parent_code, IBizCallback<List<AreaInfo>, ? extends IToastView> callback) {
        // The parent code is the only input, and the reply is parsed as a list of AreaInfo through
        // HttpListResponseCmd.
        GetFaqCenterDistrictFilterRequest request = new GetFaqCenterDistrictFilterRequest();
        request.setParent_code(parent_code);
        HttpListResponseCmd<AreaInfo> http = new HttpListResponseCmd<>(request, HeadUtils.getHeaders(), AreaInfo.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 已回答
     *
     * @param word     搜索词
     * @param offset   当前页
     * @param limit    每页展示数量
     * @param accept   是否采纳（2 表示不限）
     * @param course   课程
     * @param target   got:我的答案被采纳,give:我采纳的答案
     * @param callback 回调
     */
    public static void getTeacherAnswers(String word, int offset, int limit, int accept, String course, String target, IRestfulCallback<TeacherAnswersListResponse> callback) {
        GetTeacherAnswersRequest request = new GetTeacherAnswersRequest();
        request.setWord(word);
        request.setCourse(course);
        request.setOffset(offset);
        request.setLimit(limit);
        // The value 2 is sent as an empty string, and any other value is sent as its decimal text.
        // So accept 1 becomes "1", accept 0 becomes "0" and accept 2 becomes "".
        if (accept == 2) {
            request.setAccept("");
        } else {
            request.setAccept(String.valueOf(accept));
        }
        request.setTarget(target);
        HttpCmd<TeacherAnswersListResponse> http = new HttpCmd<>(request, HeadUtils.getHeaders(), TeacherAnswersListResponse.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 获取教师，已回答问题数量
     */
    public static void getTeacherAnswersCount(IRestfulCallback<TeacherAnswersCountResponse> callback) {
        // The request takes no parameters, and the reply is parsed into
        // TeacherAnswersCountResponse.
        GetTeacherAnswersCountRequest request = new GetTeacherAnswersCountRequest();
        HttpCmd<TeacherAnswersCountResponse> http = new HttpCmd<>(request, HeadUtils.getHeaders(), TeacherAnswersCountResponse.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 获取问题详情
     *
     * @param questionId 问题id
     * @param callback   回调
     */
    public static void getFaqCenterQuestion(String questionId, IRestfulCallback<FaqCenterQuestionDetailResponse> callback) {
        // This has the same name as the list query but is a separate overload: it takes only a
        // question id and parses a FaqCenterQuestionDetailResponse.
        GetFaqCenterDetailRequest request = new GetFaqCenterDetailRequest();
        request.setQuestion_id(questionId);
        HttpCmd<FaqCenterQuestionDetailResponse> http = new HttpCmd<>(request, HeadUtils.getHeaders(), FaqCenterQuestionDetailResponse.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 答案点赞
     *
     * @param answer_id 回答id
     * @param callback  回调
     */
    public static void postFaqCenterSupport(String answer_id, IRestfulCallback<String> callback) {
        PostFaqCenterSupportRequest request = new PostFaqCenterSupportRequest();
        request.setAnswer_id(answer_id);
        // The reply is not parsed into a typed response; it reaches the callback as a plain
        // String.
        HttpCmd<String> http = new HttpCmd<>(request, HeadUtils.getHeaders(), String.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 答案反对
     *
     * @param answer_id 回答id
     * @param callback  回调
     */
    public static void postFaqCenterOppose(String answer_id, IRestfulCallback<String> callback) {
        // This matches postFaqCenterSupport except for the request type: both send only the answer
        // id and take the reply as a String.
        PostFaqCenterOpposeRequest request = new PostFaqCenterOpposeRequest();
        request.setAnswer_id(answer_id);
        HttpCmd<String> http = new HttpCmd<>(request, HeadUtils.getHeaders(), String.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 投票（赞/反对）
     *
     * @param answer_id 回答id
     * @param type      投票类别
     * @param callback  回调
     */
    public static void postFaqCenterVote(String answer_id, int type, IRestfulCallback<FaqCenterVoteResponse> callback) {
        PostFaqCenterVoteRequest request = new PostFaqCenterVoteRequest();
        request.setAnswer_id(answer_id);
        // The type value is passed through unchanged. Unlike the support and oppose calls, the
        // reply is parsed into a FaqCenterVoteResponse.
        request.setType(type);
        HttpCmd<FaqCenterVoteResponse> http = new HttpCmd<>(request, HeadUtils.getHeaders(), FaqCenterVoteResponse.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 提交回答
     *
     * @param answerPostInfo 回答内容
     * @param callback       回调
     */
    public static void postQuestionAnswer(String question_id, AnswerPostInfo answerPostInfo, IRestfulCallback<String> callback) {
        PostFaqCenterAnswerRequest request = new PostFaqCenterAnswerRequest();
        // The question id and the answer body both go on the request, and the reply is handled as
        // a String.
        request.setQuestion_id(question_id);
        request.setAnswerPostInfo(answerPostInfo);
        HttpCmd<String> http = new HttpCmd<>(request, HeadUtils.getHeaders(), String.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /***
     * 编辑回答
     *
     * @param question_id 问题ID
     * @param answer_id   答案ID
     */
    public static void putEditQuestionAnswer(String question_id, String answer_id, AnswerPostInfo answerPostInfo, IRestfulCallback<String> callback) {
        PutFaqCenterEditAnswerRequest request = new PutFaqCenterEditAnswerRequest();
        request.setQuestion_id(question_id);
        request.setAnswer_id(answer_id);
        request.setAnswerPostInfo(answerPostInfo);
        // Unlike the other methods, this command is built with the two-argument HttpCmd
        // constructor, without the HeadUtils header map.
        HttpCmd<String> http = new HttpCmd<>(request, String.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 获取字典类型的字典项
     *
     * @param codeTypes 字典类型
     * @param callback  回调
     */
    public static void getDictTypeData(List<String> codeTypes, IRestfulCallback<List<CodeItemInfo>> callback) {
        GetCodeTypeDataRequest request = new GetCodeTypeDataRequest();
        // Several dictionary types can be requested in one call, such as DictTypeConstant.DT_GRADE
        // together with DT_COURSE. The items come back as a single list of CodeItemInfo.
        request.setCodeTypes(codeTypes);
        HttpListResponseCmd<CodeItemInfo> http = new HttpListResponseCmd<>(request, HeadUtils.getHeaders(), CodeItemInfo.class);
        http.post(new CallbackConvertor<>(callback));
    }

    /**
     * 阶段分析-提问点
     *
     * @param master_info_id 课程id
     * @param callback       回调
     */
    public static void getPeriodQuestionPointRequest(String master_info_id, IRestfulCallback<FaqCenterPeriodQuestionPointResponse> callback) {
        GetPeriodQuestionPointRequest request = new GetPeriodQuestionPointRequest();
        // The master info id is the only input, and the reply is parsed into
        // FaqCenterPeriodQuestionPointResponse.
        request.setMaster_info_id(master_info_id);
        HttpCmd<FaqCenterPeriodQuestionPointResponse> http = new HttpCmd<>(request, HeadUtils.getHeaders(), FaqCenterPeriodQuestionPointResponse.class);
        http.post(new CallbackConvertor<>(callback));
    }
}
