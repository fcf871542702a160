package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.EPaperMarkType;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 电子卷概览页面
 */
public interface IExamOverviewView extends IBaseView {

    /**
     * 初始化电子卷概览页面
     *
     * @param paperInfo
     */
    void initComponent(PaperInfo paperInfo, EPaperMarkType ePaperMarkType);

    /**
     * 更新阅完数量
     *
     * @param paperInfo 电子卷信息
     */
    void updateReadOverCount(PaperInfo paperInfo);

    /**
     * 答题信息 班级信息列表 显示
     */
    void showReportStatus(boolean useNew);

    /**
     * 批量阅卷 按钮
     */
    void showMarkBtn(boolean enable, Enum statusType);

    /**
     * 设置可以阅卷状态
     */
    void confirmToMarkQuestion();

    /**
     * 班级信息列表 显示
     *
     * @param classNameList 举班级名列表
     */
    void showClassInfoPop(List<String> classNameList);

    /**
     * 班级信息列表 显示
     *
     * @param classNameList 举班级名列表
     */
    void showNewClassInfoPop(List<String> classNameList,List<String> reportReadyClassNameList);

    /**
     * 加载客观题目及主观题题目列表的题型信息
     *
     * @param objectiveQuestionList 客观题类型列表
     * @param subjectiveQuestionList 主观题类型列表
     */
    void initQuestionOverview(List<QuestionCategoryInfo> objectiveQuestionList, List<QuestionCategoryInfo> subjectiveQuestionList);

    /**
     * 获取批量阅卷按钮的当前状态
     *
     * @return Enum
     */
    Enum getMarkBtnStatus();

    /**
     * 开始下拉刷新显示,新出错误 提交成功刷新列表
     */
    void startSubmitNewRefresh();

    /**
     * 结束下拉刷新显示,新出错误 提交成功刷新列表
     */
    void endSubmitNewRefresh();

    /**
     * 新出错误 提交成功刷新列表
     *
     * @param position 需要刷新的数据部位
     */
    void onSubmitNew(int position);

}
