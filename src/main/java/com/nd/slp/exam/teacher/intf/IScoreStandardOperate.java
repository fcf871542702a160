package com.nd.slp.exam.teacher.intf;

import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkItem;

/**
 * @Description 批卷界面操作的接口
 */

public interface IScoreStandardOperate {
    /**
     * 
     * @Description 获取标准打分后的得分
     * @return float 评分后的分值
     */
    float getScore();
    
    
    /**
     * 标准打分配合批注的所有属性
     */
    MarkRemarkItem getMarkRemarkData();
    
    
	/**
	 * @Description 刷新评分中题目的信息
	 * @param questionInfo
	 *            题目信息
	 * @param questionEvaluationInfo 批卷记录信息
	 * @param number 题目的序号
	 */
	void update(QuestionInfo questionInfo, QuestionEleanMarkInfo questionEvaluationInfo,
			int number);
}
