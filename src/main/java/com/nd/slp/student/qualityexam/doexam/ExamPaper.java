/*
 * A serializable description of one quality exam paper. It holds its parts in order, the guide
 * steps for the whole paper, the exam, session and paper ids, and a name, type, marked flag and
 * status, all set through plain setters.
 */
package com.nd.slp.student.qualityexam.doexam;

import java.io.Serializable;
import java.util.List;

public class ExamPaper implements Serializable {
    /**
     * The setters store the given lists as they are, without copying, so later changes to the
     * caller's list show up here.
     */
    private List<ExamPart> parts;
    /**
     * Every element of parts and guideSteps, including each BaseGuideStep, has to be serializable
     * too, or serializing the paper fails.
     */
    private List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> guideSteps;
    private String examId;
    private String sessionId;
    private String qomExamType;
    private boolean hasMarked;
    private String name;
    private String paperId;
    /**
     * status is 0 and hasMarked is false until they are set; nothing here checks their values.
     */
    private int status;

    public List<ExamPart> getParts() {
        return parts;
    }

    public void setParts(List<ExamPart> parts) {
        this.parts = parts;
    }

    public List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> getGuideSteps() {
        return guideSteps;
    }

    public void setGuideSteps(List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> guideSteps) {
        this.guideSteps = guideSteps;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getQomExamType() {
        return qomExamType;
    }

    public void setQomExamType(String qomExamType) {
        this.qomExamType = qomExamType;
    }

    public boolean isHasMarked() {
        return hasMarked;
    }

    public void setHasMarked(boolean hasMarked) {
        this.hasMarked = hasMarked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
