/*
 * Maps exam type codes to Android string resource ids: one method picks a report title for a type
 * code, the other picks the prompt shown when an exam has no data.
 */
package com.nd.android.slp.teacher.constant.config;

import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.app.factory.slp.teacher.R;

public class TestTypeConfig {
	/**
	 * 期末测试
	 */
	public static final String TT_TERMTEST = "TERMTEST";
	/**单元测试*/
	public static final String TT_UNITTEST = "UNITTEST";
	/**质量监测*/
	public static final String TT_QOMTEST ="QOMTEST";
	/**每日一练*/
	public static final String TT_DAILYTEST = "DAILYTEST";
	/**
	 * 获取报告类型名称
	 * 
	 * @param testType
	 *            考试类型编码
	 * @return 根据不同类型返回不同值
	 */
	public static int getReportTypeResId(String testType) {
		int id = 0;
		if (TT_TERMTEST.equals(testType)) {
			id = R.string.slp_term_test_report;
		} else if (TT_UNITTEST.equals(testType)) {
			id = R.string.slp_unit_test_report;
		} else if (TT_QOMTEST.equals(testType)) {
			id = R.string.slp_qom_test_report;
		} else if (TT_DAILYTEST.equals(testType)) {
			id = R.string.slp_daily_test;
		} else {
			// Any unrecognised or null code gets the generic exam report title, so the result is
			// never 0.
			id = R.string.slp_exam_report;
		}
		return id;
	}

	public static int getLoadDataTipResId(ExamInfo item) {
		int id = 0;
		// Switching on a String dereferences it, so getExamType() must not be null; QOMTEST and
		// any unlisted type keep id 0.
		switch (item.getExamType()) {
		case TT_TERMTEST:
			// A term test marked in the random mode uses the quality-monitoring prompt instead of
			// the term-test prompt.
			if (EMarkMode.random.name().equals(item.getMarkMode()))
			{
				id = R.string.slp_prompt_no_data_qom_test;
			} else {
				id = R.string.slp_prompt_no_data_term_test;
			}
			break;
		case TT_UNITTEST:
			id = R.string.slp_prompt_no_data_unit_test;
			break;
		case TT_DAILYTEST:
			id = R.string.slp_prompt_no_data_daily_test;
			break;
		}
		return id;
	}

}
