/*
 * Reports both init results in one callback; each int starts at 0, so a result never set reads as
 * success, and a failure must be set to -1 explicitly.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * initCallback：评测引擎与录音机的初始化结果（0 成功，-1 失败或未用）
 */
public class InitCallbackData extends CallbackData<InitCallbackData.Data> {

    public static class Data {
        private int evaluateInit;
        private int recorderInit;

        public int getEvaluateInit() {
            return evaluateInit;
        }

        public void setEvaluateInit(int evaluateInit) {
            this.evaluateInit = evaluateInit;
        }

        public int getRecorderInit() {
            return recorderInit;
        }

        public void setRecorderInit(int recorderInit) {
            this.recorderInit = recorderInit;
        }
    }
}
