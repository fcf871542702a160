/*
 * Pairs a learning_session string with a LearningLogModel in data, using plain getters and
 * setters.
 */
package com.nd.sdp.slp.datastore.bean;

public class CreateLearnModel {
    private String learning_session;

    public CreateLearnModel() {
    }

    public String getLearning_session() {
        return learning_session;
    }

    public void setLearning_session(String learning_session) {
        this.learning_session = learning_session;
    }

    public LearningLogModel getData() {
      return data;
    }

    public void setData(LearningLogModel data) {
      this.data = data;
    }

    private LearningLogModel data;
}
