package com.nd.ele.android.exp.core.player.quiz.adapter.base;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): renders a quiz: its content as rich text and, once
 * the result is shown, the user's answer and its mark. The QTI engine is not here, so quizzes
 * are shown, not answered in it. A shown quiz is announced as loaded on the event bus once it is on screen.
 */
public class QuizPlayerAdapter {
    private final Context context;
    private final ProblemContext problemContext;
    private TextView result;
    private int position;

    public QuizPlayerAdapter(Context context, ProblemContext problemContext, ExpCoreConfig config) {
        this.context = context;
        this.problemContext = problemContext;
    }

    public View getQuizView(int position) {
        this.position = position;
        Quiz quiz = problemContext.getQuiz(position);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(24, 24, 24, 24);
        TextView content = new TextView(context);
        content.setText(quiz == null || quiz.getContent() == null ? "" : Html.fromHtml(quiz.getContent()));
        view.addView(content);
        result = new TextView(context);
        view.addView(result);
        if (quiz != null && quiz.isShowResult()) {
            showAnalyseResult();
        }
        final int shown = position;
        view.post(new Runnable() {
            @Override
            public void run() {
                EventBus.postEvent("ele.exp.core.ON_QUIZ_LOAD_FINISHED", shown);
            }
        });
        return view;
    }

    /** Shows the user's answer and whether it is right. */
    public void showAnalyseResult() {
        Answer answer = problemContext.getUserAnswer(position);
        String mark = answer == null || answer.getResult() == Answer.RESULT_NONE ? "未批改"
                : answer.getResult() == Answer.RESULT_RIGHT ? "正确" : "错误";
        result.setText("我的答案：" + (answer == null || !answer.isDone() ? "未作答" : answer.getContentStr()) + "（" + mark + "）");
    }

    public void setUserVisibleHint(boolean visible) {
    }

    public void onDestroy() {
    }
}
