/*
 * Holds one decoded server response about points earned on questions within a period: a combined
 * integer score plus a nested limit object. Jackson fills it through the setters, whose underscore
 * names match the JSON keys directly. Keys missing from the payload leave ints at 0, longs at 0
 * and references at null.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra keys in the payload are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqCenterPeriodQuestionPointResponse {

    private int answer_point; //     周期内问题综合积分
    /**
     * Stays null when the response omits the object, so callers must null-check before reading the
     * limits.
     */
    private AnswerPerformanceLimit answer_performance_limit;

    public int getAnswer_point() {
        return answer_point;
    }

    public void setAnswer_point(int answer_point) {
        this.answer_point = answer_point;
    }

    public AnswerPerformanceLimit getAnswer_performance_limit() {
        return answer_performance_limit;
    }

    public void setAnswer_performance_limit(AnswerPerformanceLimit answer_performance_limit) {
        this.answer_performance_limit = answer_performance_limit;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * FaqCenterPeriodQuestionPointResponse. It pairs a limit, type and start time for the period
     * in force with a matching set under the current_ prefix.
     */
    public class AnswerPerformanceLimit{
      private long effective_time;   //生效时间 (ms)
      private String effective_type;  //生效类型：属于每天、每周等…
      /**
       * This is a count of questions, not points. It defaults to 0 when absent, which reads as no
       * allowance.
       */
      private int effective_limit;   // 当前生效时间段内解决问题的最高可计入绩效的问题个数
      private long current_effective_time; // 当前绩效周期的开始时间 (ms)
      private String current_effective_type; //下一周期可生效类型
      private int current_effective_limit; //下一周期可生效类型的绩效上限
        
       public long getEffective_time() {
           return effective_time;
       }
       
       public void setEffective_time(long effective_time) {
           this.effective_time = effective_time;
       }
       
       public String getEffective_type() {
           return effective_type;
       }
       
       public void setEffective_type(String effective_type) {
           this.effective_type = effective_type;
       }
       
       public int getEffective_limit() {
           return effective_limit;
       }
       
       public void setEffective_limit(int effective_limit) {
           this.effective_limit = effective_limit;
       }
       
       public long getCurrent_effective_time() {
           return current_effective_time;
       }
       
       public void setCurrent_effective_time(long current_effective_time) {
           this.current_effective_time = current_effective_time;
       }
       
       public String getCurrent_effective_type() {
           return current_effective_type;
       }
       
       public void setCurrent_effective_type(String current_effective_type) {
           this.current_effective_type = current_effective_type;
       }
       
       public int getCurrent_effective_limit() {
           return current_effective_limit;
       }
       
       public void setCurrent_effective_limit(int current_effective_limit) {
           this.current_effective_limit = current_effective_limit;
       }
    }
}
