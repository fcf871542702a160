package com.nd.hy.android.problem.core.model.quiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's problem player): a quiz: its id, kind, content, sub-quizzes, and whether its
 * result is shown.
 */
public class Quiz implements Serializable {
    private final QuizType quizType;
    private final List<Quiz> subQuizzes = new ArrayList<Quiz>();
    private String id;
    private String content;
    private boolean showResult;

    public Quiz() {
        this(new UnknownQuizType());
    }

    public Quiz(QuizType quizType) {
        this.quizType = quizType;
    }

    public QuizType getQuizType() {
        return quizType;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void addSubQuiz(Quiz quiz) {
        subQuizzes.add(quiz);
    }

    public Quiz getSubQuestion(int index) {
        return index >= 0 && index < subQuizzes.size() ? subQuizzes.get(index) : null;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }
}
