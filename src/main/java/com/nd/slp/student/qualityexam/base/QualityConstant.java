/*
 * Groups the quality exam's string keys as constant-only interfaces: exam category keys, question
 * type names, guide step names and one tag. Category, step and tag values are snake_case, while
 * each question type value spells its own constant name.
 */
package com.nd.slp.student.qualityexam.base;

/**
 * 全能力数据类型定义
 */
public class QualityConstant {

    /**
     * Some names differ from their stored values, such as FamilyEnviron holding home_environment
     * and Reasoning holding matrix_reasoning.
     */
    public interface QomExamType {
        String PairMemory = "pair_memory";   //	成对联结记忆
        String Personality = "personality";  //	人格
        String FamilyEnviron = "home_environment";  //	 家庭环境和教养方式
        String VisualSearch = "visual_search";    // 视觉搜索
        String Emotional = "emotion_understanding"; // 情绪理解
        String Space = "spacial";  // 空间想象
        String ImageSearch = "image_search";    // 图片搜索
        String Reasoning = "matrix_reasoning"; // 矩阵推理
    }

    /**
     * 试卷的题型Type
     */
    public interface QuestionType {
        // 记忆的序列题
        String SequenceRemember = "SequenceRemember";
        // 找不同题
        String FindDifference = "FindDifference";
        // 复杂选择题
        String Complex = "Complex";
        // 普通的单选题
        String SingleChoice = "SingleChoice";
        //情绪理解
        String EmotionUnderstanding = "EmotionUnderstanding";
        //问卷调查
        String ConditionQuestionnaire = "ConditionQuestionnaire";

    }

    /**
     * Four step values end in _guide; content, test and test_hint do not.
     */
    public interface GuideStep {
        String Part = "part_guide";
        String Content = "content";
        String Remember = "remember_guide";
        String Test = "test";
        String Training = "training_guide";
        String Condition = "condition_questionnaire_guide";
        String TestHint = "test_hint";
    }

    public interface TAGS_QOM {
        String LONG_TERM_MEMORY = "long_term_memory";
    }
}
