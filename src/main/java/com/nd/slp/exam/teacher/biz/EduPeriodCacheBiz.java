/*
 * Eagerly made singleton holding one String shared across screens. The value is null until it is
 * set and again after clear, and access is not synchronised.
 */
package com.nd.slp.exam.teacher.biz;

/**
 * The education period (school stage) that the teacher's current class belongs to; the tag and
 * knowledge data are cached per course and period.
 */
public final class EduPeriodCacheBiz {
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
        // The value is stored as given, and null is accepted.
        mCurrentEduPeriod = eduPeriod;
    }

    public void clear() {
        mCurrentEduPeriod = null;
    }
}
