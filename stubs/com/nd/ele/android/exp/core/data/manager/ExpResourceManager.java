package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.core.data.model.QtiQuestion;
import com.nd.hy.android.problem.core.model.quiz.Quiz;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (maker's e-learning exam player): reads a quiz's QTI content: one item per
 * interaction element (&lt;choiceInteraction&gt; gives "choice").
 */
public class ExpResourceManager {
    private static final Pattern INTERACTION = Pattern.compile("<(\\w+)Interaction\\b");

    public static QtiQuestion transferQtiQuestion(Quiz quiz) {
        QtiQuestion question = new QtiQuestion();
        Matcher matcher = INTERACTION.matcher(quiz.getContent() == null ? "" : quiz.getContent());
        while (matcher.find()) {
            question.getItems().add(new QtiQuestion.Item(matcher.group(1)));
        }
        return question;
    }
}
