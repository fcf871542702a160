/*
 * Maps numeric question-type codes to fixed Chinese display names for the teacher exam screens.
 * The int QT_ constants are the codes and the QTN_ strings are the names. getQuestionTypeName
 * links the two through a chain of equality tests, so the class keeps no state and needs no
 * instance.
 */
package com.nd.slp.exam.teacher.constant.config;

/**
 *定义题目类型
 */
public class QuestionTypeConfig {
    public static final int QT_SingleChoice = 10;
    public static final int QT_MultipleChoice = 15;
    public static final int QT_IndefiniteChoice = 18;
    public static final int QT_Completion = 20;
    public static final int QT_Subjectivity = 25;
    public static final int QT_Judgment = 30;
    public static final int QT_Spoken = 35;
    public static final int QT_Matching = 40;
    public static final int QT_Complex = 50;
    public static final int QT_Composition = 101;

    public static final String QTN_SingleChoice = "单选题";

    public static final String QTN_MultipleChoice = "多选题";

    public static final String QTN_IndefiniteChoice = "不定项选择题";

    public static final String QTN_Completion = "填空题";

    public static final String QTN_Subjectivity = "主观题";

    public static final String QTN_Judgment = "判断题";

    public static final String QTN_Spoken = "口语题";

    public static final String QTN_Matching = "连线题";

    public static final String QTN_Complex = "套题";

    public QuestionTypeConfig() {
    }

    /**
     * Compares the code with each QT_ constant in turn and returns the name paired with the first
     * match. For example, 15 fails the single-choice test, matches the multiple-choice test and
     * yields its name.
     */
    public static String getQuestionTypeName(int questionType){
        // Null stays the result when no branch matches, so callers must handle null before showing
        // the name.
        String typeName = null;

        if(questionType== QuestionTypeConfig.QT_SingleChoice){
            typeName = QuestionTypeConfig.QTN_SingleChoice;
        }else if(questionType== QuestionTypeConfig.QT_MultipleChoice){
            typeName = QuestionTypeConfig.QTN_MultipleChoice;
        } else if(questionType== QuestionTypeConfig.QT_IndefiniteChoice){
            typeName = QTN_IndefiniteChoice;
        } else if(questionType== QuestionTypeConfig.QT_Completion){
            typeName = QuestionTypeConfig.QTN_Completion;
        }else if(questionType== QuestionTypeConfig.QT_Subjectivity){
            typeName = QuestionTypeConfig.QTN_Subjectivity;
        }else if(questionType== QuestionTypeConfig.QT_Judgment){
            typeName = QuestionTypeConfig.QTN_Judgment;
        } else if(questionType== QuestionTypeConfig.QT_Spoken){
            typeName = QuestionTypeConfig.QTN_Spoken;
        } else if(questionType== QuestionTypeConfig.QT_Matching){
            typeName = QuestionTypeConfig.QTN_Matching;
        } else if(questionType== QuestionTypeConfig.QT_Complex){
            typeName = QuestionTypeConfig.QTN_Complex;
        }

        return typeName;
    }
}
