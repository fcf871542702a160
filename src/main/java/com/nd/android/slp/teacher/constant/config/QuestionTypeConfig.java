/*
 * Maps numeric question type codes to their Chinese display names. The codes leave gaps (10, 15,
 * 18, 20, 25, 30, 40, 50), and 30 is declared before 25, so declaration order is not numeric
 * order. Each QT_ code has a QTN_ name, and getQuestionTypeName is the one lookup from code to
 * name.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 问题类型
 * <p>
 * 单选题10，多选题15，不定项选择题18，填空题20，主观题25，判断题30，连线题40，套题50。
 */
public class QuestionTypeConfig {
    /**
     * 问题类型 qt开头
     */
    //单选题
    public static final int QT_SingleChoice = 10;

    //多选题
    public static final int QT_MultipleChoice = 15;

    //不定项选择题
    public static final int QT_IndefiniteChoice = 18;

    //填空题
    public static final int QT_Completion = 20;

    //判断题
    public static final int QT_Judgment = 30;

    //主观题
    public static final int QT_Subjectivity = 25;

    //连线题
    public static final int QT_Matching = 40;

    //套题
    public static final int QT_Complex = 50;

    /**
     * 对应q_type字符串
     * q_type : 单选题
     */
    //单选题
    public static final String QTN_SingleChoice = "单选题";

    //多选题
    public static final String QTN_MultipleChoice = "多选题";

    //不定项选择题
    public static final String QTN_IndefiniteChoice = "不定项选择题";

    //填空题
    public static final String QTN_Completion = "填空题";

    //主观题
    public static final String QTN_Subjectivity = "主观题";

    //判断题
    public static final String QTN_Judgment = "判断题";

    //连线题
    public static final String QTN_Matching = "连线题";

    //套题
    public static final String QTN_Complex = "套题";

    public QuestionTypeConfig() {
    }

    /**
     * Compares the code against each QT_ constant in turn and returns the paired QTN_ name. For
     * example, 25 matches QT_Subjectivity and returns the subjective-question name. All eight
     * codes are distinct, so the order of the checks does not change the result.
     */
    public static String getQuestionTypeName(int questionType) {
        // Stays null when no branch matches, so an unknown code such as 0 or 60 returns null and
        // callers must check it before displaying the name.
        String qTypeName = null;
        if (questionType == QT_SingleChoice) {
            qTypeName = QTN_SingleChoice;
        } else if (questionType == QT_MultipleChoice) {
            qTypeName = QTN_MultipleChoice;
        } else if (questionType == QT_IndefiniteChoice) {
            qTypeName = QTN_IndefiniteChoice;
        } else if (questionType == QT_Completion) {
            qTypeName = QTN_Completion;
        } else if (questionType == QT_Subjectivity) {
            qTypeName = QTN_Subjectivity;
        } else if (questionType == QT_Judgment) {
            qTypeName = QTN_Judgment;
        } else if (questionType == QT_Matching) {
            qTypeName = QTN_Matching;
        } else if (questionType == QT_Complex) {
            qTypeName = QTN_Complex;
        }
        return qTypeName;
    }
}
