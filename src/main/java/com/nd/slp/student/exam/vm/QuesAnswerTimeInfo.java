package com.nd.slp.student.exam.vm;

import java.io.Serializable;

public class QuesAnswerTimeInfo implements Serializable {
    private int useTime;

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

}
