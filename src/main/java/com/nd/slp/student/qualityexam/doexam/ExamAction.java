/*
 * Process-wide holder of the exam in progress and of the guide step the user is on. getPagper
 * loads a paper through ExamDataStore.startExam, keeps it, points the current step at the first
 * guide step and tells the caller only true, false or a failure message. Steps then advance as a
 * linked chain: nextGuideStep moves to the current step's getNextStep(). QuestionDataStore reads
 * the paper from here, so a paper must be loaded or set before questions are fetched. clear()
 * drops the paper and the step and clears the latest data store.
 */
package com.nd.slp.student.qualityexam.doexam;

import android.content.Context;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.qualityexam.datastore.ExamDataStore;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;

public class ExamAction {
    private static final String TAG = "ExamAction";
    private ExamDataStore examDataStore;

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance() call, and the JVM's class
     * initialisation guards its creation across threads.
     */
    private static class SingletonHolder {
        private static final ExamAction INSTANCE = new ExamAction();
    }

    private ExamAction() {

    }

    public static ExamAction getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ExamPaper mExamPaper;

    private BaseGuideStep mCurrentGuideStep;

    public void getPagper(Context context, String examId,
                          final IRequestDataListener dataListener) {
        // A new store replaces the previous reference on every call, so clear() only reaches the
        // store of the latest load.
        examDataStore = new ExamDataStore();
        examDataStore.startExam(context, examId, new IRequestDataListener<ExamPaper>() {
            @Override
            public void onSucess(ExamPaper data) {
                Log.d(TAG, "examSubscriber onError ");
                if (data != null) {
                    mExamPaper = data;

                    // With no guide steps the paper is still replaced and true is reported, but
                    // mCurrentGuideStep keeps whatever value it had before.
                    if (data.getGuideSteps() != null && data.getGuideSteps().size() > 0) {
                        mCurrentGuideStep = data.getGuideSteps().get(0);
                    }
                    dataListener.onSucess(true);
                } else {
                    // A null paper is reported as success with false, not through onFail.
                    dataListener.onSucess(false);
                }
            }

            @Override
            public void onFail(String msg) {
                dataListener.onFail(msg);
            }
        });
    }

    /**
     * After the last step this stores null, so from then on hasNextStep() is false and
     * getCurrentGuideStep() returns null.
     */
    public BaseGuideStep nextGuideStep() {
        mCurrentGuideStep = getNextStep();
        return mCurrentGuideStep;
    }

    public void clear() {
        mExamPaper = null;
        mCurrentGuideStep = null;
        if (examDataStore != null) {
            examDataStore.clear();
        }
    }

    public Object getQuestion() {
        return null;
    }

    public ExamPaper getExamPaper() {
        return mExamPaper;
    }

    /**
     * Resets the current step to the first guide step; when the paper or its steps are null or
     * empty, only an error is logged and the current step is left unchanged.
     */
    public void setExamPaper(ExamPaper mExamPaper) {
        this.mExamPaper = mExamPaper;

        if(mExamPaper != null && mExamPaper.getGuideSteps() != null
                && mExamPaper.getGuideSteps().size() >0 ) {
            setCurrentGuideStep(mExamPaper.getGuideSteps().get(0));
        } else {
            Log.e(TAG,"====>  Paper的GuideStep为空!!!");
        }
    }

    public boolean hasNextStep() {
        return (mCurrentGuideStep != null
                && mCurrentGuideStep.getNextStep() != null );
    }

    public BaseGuideStep getNextStep() {
        if(mCurrentGuideStep != null)
            return mCurrentGuideStep.getNextStep() ;

        return null;
    }

    public BaseGuideStep getCurrentGuideStep() {
        return mCurrentGuideStep;
    }

    public void setCurrentGuideStep(BaseGuideStep currentGuideStep) {
        this.mCurrentGuideStep = currentGuideStep;
    }
}
