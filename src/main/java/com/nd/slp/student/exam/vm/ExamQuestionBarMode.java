/*
 * Bindable view state for a question bar: whether the item is a sub-question or a complex
 * question, its mark flag, its zero-based position among a total, its marked-status bean and the
 * exam status. Each setter stores its value and notifies binding observers. answerStatus reads the
 * bean to give the current answer status and falls back to 7 when data is missing.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;

import java.util.List;

public class ExamQuestionBarMode extends BaseObservable{
    //子问题
    private boolean isSubQuestion;

    //当前标记状态
    private boolean isMark;

    //当前是第几位(0开始)
    private int curPostion;

    //总数
    private int total;

    //是否是组合题
    private boolean isComplex;

    /**
     * Marking data for the question; for a sub-question, its subs list is indexed by curPostion.
     */
    private ExamQuestionMarkedBean markedBean;

    //考试状态
    private String examStatus;

    @Bindable
    public boolean isSubQuestion() {
        return isSubQuestion;
    }

    public void setSubQuestion(boolean subQuestion) {
        isSubQuestion = subQuestion;
        notifyPropertyChanged(BR.subQuestion);
    }

    @Bindable
    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
        notifyPropertyChanged(BR.mark);
    }

    @Bindable
    public int getCurPostion() {
        return curPostion;
    }

    public void setCurPostion(int curPostion) {
        this.curPostion = curPostion;
        // Unlike the other setters, this one signals every property as changed, not just this
        // field.
        notifyChange();
    }

    @Bindable
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        notifyPropertyChanged(BR.total);
    }

    @Bindable
    public boolean isComplex() {
        return isComplex;
    }

    public void setComplex(boolean complex) {
        isComplex = complex;
        notifyPropertyChanged(BR.complex);
    }

    @Bindable
    public ExamQuestionMarkedBean getMarkedBean() {
        return markedBean;
    }

    public void setMarkedBean(ExamQuestionMarkedBean markedBean) {
        this.markedBean = markedBean;
        notifyPropertyChanged(BR.markedBean);
    }

    /**
     * 获取考试状态
     */
    @Bindable
    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
        notifyPropertyChanged(BR.examStatus);
    }

    /**
     * 获取作答状态
     */
    public int answerStatus(){
        // 无标记数据时的默认作答状态
        int status = 7;
        // A sub-question takes its status from the sub entry at curPostion, and any other question
        // takes it from the bean itself.
        if(isSubQuestion){
            if(markedBean == null){
                return status;
            }

            List<ExamQuestionMarkedBean.SubBean> subs = markedBean.getSubs();
            // Guards the index: with two subs, a curPostion of 2 fails this test and the default 7
            // is returned.
            if(subs == null || curPostion >= subs.size()){
                return status;
            }

            ExamQuestionMarkedBean.SubBean subBean = subs.get(curPostion);
            if(subBean == null){
                return status;
            }
            // Replaces the default with the sub entry's own status.
            status = subBean.getQuestion_answer_status();
        } else {
            if(markedBean == null){
                return status;
            }

            status = markedBean.getQuestion_answer_status();
        }

        return status;
    }
}
