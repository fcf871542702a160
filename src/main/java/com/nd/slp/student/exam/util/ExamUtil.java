/*
 * Collects exam helpers that pull question ids out of a paper's parts and strip the version suffix
 * after the first underscore. They also compare ids across versions, turn question-type codes into
 * labels or option kinds, count completion blanks, map status strings to quiz modes and find the
 * first unanswered answer. The "Ready", "Submit" and "ReportCompleted" outputs of
 * convertELearningStatus2SlpStatus are the exact strings convertToQuizMode accepts. Id lists and
 * comparisons all go through getQuestionIdNoVersion, so changing its separator rule changes every
 * one of them.
 */
package com.nd.slp.student.exam.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerSsCompletionBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.QuizMode;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamUtil {

    /**
     * 获取 题目Iid列表  不包括版本号
     */
    public static List<String> getQuestionIdsNoVersion(ExamMineBean examMineBean) {
        return getQuestionIds(examMineBean, false);
    }

    /**
     * Keeps input order and length, so the i-th result is the unversioned form of the i-th input,
     * and duplicates are not merged.
     */
    public static List<String> getQuestionIdsNoVersion(List<String> questionsIdsWithVersion) {
        List<String> questionIds = new ArrayList<>();
        for (String questionId : questionsIdsWithVersion) {
            questionIds.add(getQuestionIdNoVersion(questionId));
        }
        return questionIds;
    }

    /**
     * 获取 题目Iid列表 包含版本号
     */
    public static List<String> getQuestionIdsWidthVersion(ExamMineBean examMineBean) {
        return getQuestionIds(examMineBean, true);
    }

    /**
     * 获取Id的映射表
     */
    public static Map<String, String> getQidMap(ExamMineBean examMineBean) {
        List<String> questionIds = getQuestionIdsNoVersion(examMineBean);
        // Each key is a fresh String instance, so the identity map keeps one entry per question id
        // even though every key reads "qid"; an equals-based map would keep only the last id.
        // Entries are read back by iterating, since a "qid" literal is a different instance.
        Map<String, String> qidMap = new IdentityHashMap<>();
        for (String qid : questionIds) {
            qidMap.put(new String("qid"), qid);
        }
        return qidMap;
    }

    private static List<String> getQuestionIds(ExamMineBean examMineBean, boolean isWithVersion) {
        List<String> questionIds = new ArrayList<>();
        // Walks parts in paper order and each part's identities in order, so the result is the
        // flattened question sequence; the call chain requires user data, paper and parts to be
        // present.
        List<ExamMineUserDataPaperBean.PartsBean> PartsBeanList = examMineBean.getUser_data().getPaper().getParts();
        for (ExamMineUserDataPaperBean.PartsBean partsBean : PartsBeanList) {
            for(String questionIdentity: partsBean.getQuestion_identities()) {
                if (isWithVersion) {
                    questionIds.add(questionIdentity);
                } else {
                    questionIds.add(getQuestionIdNoVersion(questionIdentity));
                }
            }
        }
        return questionIds;
    }

    /**
     * 考试引擎状态 转换为 考试状态
     */
    @Deprecated
    public static String convertELearningStatus2SlpStatus(int examStatus_ELearning) {
        String examStatus_Slp;
        // Statuses are grouped in pairs, e.g. JOINING maps to "Ready" like READY, and
        // MARKET_AND_FINISHED maps to "ReportCompleted"; any other code becomes
        // "UnjoinAndFinished", which convertToQuizMode does not recognise.
        switch (examStatus_ELearning) {
            case SlpExamConstant.ELearningExamStatus.READY:
            case SlpExamConstant.ELearningExamStatus.JOINING:
                examStatus_Slp = "Ready";
                break;
            case SlpExamConstant.ELearningExamStatus.SUBMIT:
            case SlpExamConstant.ELearningExamStatus.SUBMIT_AND_FINISHED:
                examStatus_Slp = "Submit";
                break;
            case SlpExamConstant.ELearningExamStatus.MARKED:
            case SlpExamConstant.ELearningExamStatus.MARKET_AND_FINISHED:
                examStatus_Slp = "ReportCompleted";
                break;
            default:
                examStatus_Slp = "UnjoinAndFinished";
                break;
        }
        return examStatus_Slp;
    }

    /**
     * 获取题目ID（无版本号）
     *
     * @param questionId 题目ID（有版本号） 版本ID与题目ID通过下划线("_")相连
     */
    public static String getQuestionIdNoVersion(String questionId) {
        String split = "_";
        // A null or empty id, or one without an underscore, is returned unchanged.
        if (!TextUtils.isEmpty(questionId) && questionId.contains(split)) {
            String[] ids = questionId.split(split);
            // Only the text before the first underscore is kept: "q123_2" gives "q123" and "a_b_c"
            // gives "a", while an id starting with "_" yields an empty string.
            questionId = ids[0];
        }
        return questionId;
    }

    public static boolean isSameQuestion(String questionId1, String questionId2) {
        if (!TextUtils.isEmpty(questionId1) && !TextUtils.isEmpty(questionId2)) {
            // Exact equality is checked first; otherwise ids differing only in version count as
            // the same, e.g. "q1_1" and "q1_2" both reduce to "q1" and return true. A null or
            // empty id on either side returns false.
            if (questionId1.equals(questionId2)) {
                return true;
            } else {
                String noVersionquestionId1 = getQuestionIdNoVersion(questionId1);
                String noVersionquestionId2 = getQuestionIdNoVersion(questionId2);
                return noVersionquestionId1.equals(noVersionquestionId2);
            }
        }
        return false;
    }

    public static String getQuestionTypeText(Context ctx, int question_type) {
        // Stays null for any type code not listed, so callers must handle a missing label.
        String questionTypeText = null;
        switch (question_type) {
            case SlpExamConstant.ELearningQuestionType.COMPLEX:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_complex);
                break;
            case SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_multiple_choice);
                break;
            case SlpExamConstant.ELearningQuestionType.MATCHING:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_matching);
                break;
            case SlpExamConstant.ELearningQuestionType.COMPLETION:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_completion);
                break;
            case SlpExamConstant.ELearningQuestionType.INDEFINITE_CHOICE:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_indefinite_choice);
                break;
            case SlpExamConstant.ELearningQuestionType.JUDGMENT:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_judgment);
                break;
            case SlpExamConstant.ELearningQuestionType.SUBJECTIVITY:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_subjectivity);
                break;
            case SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE:
                questionTypeText =
                        ctx.getResources().getString(R.string.slp_exam_question_type_single_choice);
                break;
        }
        return questionTypeText;
    }

    /**
     * 获取题目的空白数目，填空题（question_type = 20）
     */
    public static int getCompletionCount(ExamQuestionSubBean examQuestionSubBean) {
        int completionCount = 0;

        // 填空题
        if (examQuestionSubBean.getQuestion_type() == SlpExamConstant.ELearningQuestionType.COMPLETION) {
            String completionBody = examQuestionSubBean.getBody();

            // Each blank is written as digits inside full-width brackets, so the count is the
            // number of such markers; a body "x【1】y【2】" gives 2, and bracketed text without digits
            // is not counted.
            String regEx = "【\\d+】";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(completionBody);

            while(matcher.find()) {
                completionCount++;
            }
        }

        return completionCount;
    }

    public static int getOptionQuestionType(int question_type) {
        int option_question_type;
        // Option kinds are 1 for single choice, 2 for multiple choice and 3 for judgment; every
        // other question type falls back to 2.
        switch (question_type) {
            case SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE:
                option_question_type = 1;
                break;
            case SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE:
                option_question_type = 2;
                break;
            case SlpExamConstant.ELearningQuestionType.JUDGMENT :
                option_question_type = 3;
                break;

            default:
                option_question_type = 2;
        }

        return option_question_type;
    }

    public static List<ExamAnswerSsCompletionBean> convertJson2SsCompletionBean(String ssCompletionString) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds
        // ExamAnswerSsCompletionBean elements; convertSsCompletionBean2Json is the reverse
        // conversion.
        return gson.fromJson(ssCompletionString, new TypeToken<List<ExamAnswerSsCompletionBean>>(){}.getType());
    }

    public static String convertSsCompletionBean2Json(List<ExamAnswerSsCompletionBean> ssCompletionBeanList) {
        Gson gson = new Gson();
        return gson.toJson(ssCompletionBeanList);
    }

    /**
     * 是否为复合题题型
     */
    public static boolean isComplexQuestion(int questionType) {
        return questionType == SlpExamConstant.ELearningQuestionType.COMPLEX;
    }

    public static boolean isSingleChoiceQuestion(int questionType) {
        return questionType == SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE;
    }

    public static QuizMode convertToQuizMode(String examStatus) {
        QuizMode quizMode = null;
        // Switching on a null status throws NullPointerException, and any status other than the
        // three listed, such as "UnjoinAndFinished", returns null.
        switch (examStatus) {
            case "Ready":
                quizMode = QuizMode.NORMAL_RESPONSE;
                break;
            case "Submit":
                quizMode = QuizMode.REVIEW_RESPONSE;
                break;
            case "ReportCompleted":
                quizMode = QuizMode.VIEW_ANALYSE;
                break;
        }
        return quizMode;
    }

    public static QuizMode convertToQuizMode(String examStatus, boolean hasAnalyse) {
        QuizMode quizMode = null;
        // Only a submitted exam with analysis gets the submit-analysis mode; "Submit" without
        // analysis still maps to REVIEW_RESPONSE, and other statuses follow the single-argument
        // mapping.
        if (hasAnalyse && "Submit".equals(examStatus)) {
            quizMode = QuizMode.VIEW_SUBMIT_ANALYSE;
        } else {
            quizMode = convertToQuizMode(examStatus);
        }
        return quizMode;
    }

    /**
     * 检查是否所有题目都作答了
     * @return：未作答的试题在列表中的position.
     *          当为-1时, 说明全部作答了
     */
    public static int isAllAnswered(List<ExamAnswerBean> examAnswerBeen) {
        // An empty list counts as fully answered and returns -1.
        if (EmptyUtil.isEmpty(examAnswerBeen)) {
            return -1;
        }
        for (int i = 0; i < examAnswerBeen.size(); i++) {
            ExamAnswerBean examAnswerBean = examAnswerBeen.get(i);
            // Null entries are skipped, so they never count as unanswered.
            if (examAnswerBean == null) {
                continue;
            }

            if (!examAnswerBean.isAllAnswered()) {
                // Returns the index of the first incomplete answer, e.g. answers [complete, null,
                // incomplete] yield 2.
                return i;
            }
        }
        return -1;
    }

    public static boolean isEnCourse(String course) {
        // The comparison is case-sensitive, so "en" does not match, and null returns false.
        return (course!=null) ? course.equals("EN") : false;
    }
}
