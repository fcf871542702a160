/*
 * Turns exam-type strings into Android string resource ids for report titles and empty-data
 * prompts. Both methods are stateless lookups over the TT_ type codes. The report lookup falls
 * back to a generic title, while the prompt lookup falls back to 0.
 */
package com.nd.slp.exam.teacher.constant.config;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.constant.EMarkMode;
import com.nd.slp.exam.teacher.entity.ExamInfo;

/**
 * 考试类型定义
 */
public class TestTypeConfig {
    public static final String TT_TERMTEST = "TERMTEST";//考试
    public static final String TT_UNITTEST = "UNITTEST";//单元测试
    public static final String TT_QOMTEST = "QOMTEST";//随机抽查
    public static final String TT_DAILYTEST = "DAILYTEST";//日常测试

    public TestTypeConfig() {
    }

    /**
     * The argument is compared with the exam-type constants, not with score levels. Because equals
     * is called on the constants, a null argument falls through to the generic exam-report title.
     */
    public static int getReportTypeResId(String scoreLevel){
        int resId = 0;
        if(TT_TERMTEST.equals(scoreLevel)){
            resId = R.string.slp_te_term_test_report;
        }else if(TT_UNITTEST.equals(scoreLevel)){
            resId = R.string.slp_te_unit_test_report;
        }else if (TT_QOMTEST.equals(scoreLevel)){
            resId = R.string.slp_te_qom_test_report;
        }else if (TT_DAILYTEST.equals(scoreLevel)){
            resId = R.string.slp_te_daily_test;
        }else{
            resId = R.string.slp_te_exam_report;
        }

        return resId;
    }

    public static int getLoadDataTipResId(ExamInfo examInfo){
        int resId = 0;
        // A switch on a String throws NullPointerException when getExamType() returns null, so
        // examInfo and its type must be non-null. QOMTEST and unknown types match no case and
        // leave 0, which callers must treat as having no resource.
        switch(examInfo.getExamType()){
            case TT_TERMTEST:
                // A term test marked in random mode gets the random-check prompt instead of the
                // term-test prompt.
                if(EMarkMode.random.name().equals(examInfo.getMarkMode())){
                    resId = R.string.slp_te_prompt_no_data_qom_test;
                } else{
                    resId = R.string.slp_te_prompt_no_data_term_test;
                }
                break;
            case TT_UNITTEST:
                resId = R.string.slp_te_prompt_no_data_unit_test;
                break;
            case TT_DAILYTEST:
                resId = R.string.slp_te_prompt_no_data_daily_test;
                break;
        }
        return resId;
    }
}
