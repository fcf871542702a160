package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;

public class SingleChoiceAnswer implements Serializable {
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
