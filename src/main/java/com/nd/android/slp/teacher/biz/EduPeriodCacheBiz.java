package com.nd.android.slp.teacher.biz;

/**
 * The education period (学段) of the class the teacher is working in, kept while signed in.
 */
public class EduPeriodCacheBiz {

    private static final EduPeriodCacheBiz INSTANCE = new EduPeriodCacheBiz();

    private String mCurrentEduPeriod;

    private EduPeriodCacheBiz() {
    }

    public static EduPeriodCacheBiz getInstance() {
        return INSTANCE;
    }

    public String getCurrentEduPeriod() {
        return mCurrentEduPeriod;
    }

    public void setCurrentEduPeriod(String eduPeriod) {
        mCurrentEduPeriod = eduPeriod;
    }

    public void clear() {
        mCurrentEduPeriod = null;
    }
}
