/*
 * Holds the answer-time record for one exam paper and session, with a map of per-question timing
 * entries; getUseTime totals those entries' use times and scales the sum down by 1000.
 */
package com.nd.slp.student.exam.vm;

import java.util.Map;

/**
 * 记录答题时间信息
 */
public class ExamAnswerTimeInfo {
    private String examId;        //卷子Id
    private String sessionId;      //考试Id
    /**
     * Only the values are read; getUseTime ignores the keys.
     */
    private Map<String, QuesAnswerTimeInfo> quesAnswerTimeInfoMap;  //题目作答信息
    public ExamAnswerTimeInfo(){

    }

    public ExamAnswerTimeInfo(String examId,String sessionId){
        this.examId = examId;
        this.sessionId = sessionId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public Map<String, QuesAnswerTimeInfo> getQuesAnswerTimeInfoMap() {
        return quesAnswerTimeInfoMap;
    }

    public void setQuesAnswerTimeInfoMap(Map<String, QuesAnswerTimeInfo> quesAnswerTimeInfoMap) {
        this.quesAnswerTimeInfoMap = quesAnswerTimeInfoMap;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getUseTime(){
        long useTime = 0L;
        if(quesAnswerTimeInfoMap != null){
            for(QuesAnswerTimeInfo quesAnswerTimeInfo : quesAnswerTimeInfoMap.values()){
                useTime+=quesAnswerTimeInfo.getUseTime();
            }
        }
        // Returns 0 when the map was never set, and integer division drops the remainder, so
        // entries of 1500 and 2700 sum to 4200 and give 4.
        return useTime/1000;
    }
}
