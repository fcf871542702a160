/*
 * Supplies the fragment for each page of an exam pager, built from one shared question list. In
 * the memory step, each page bundles up to three pair-memory questions into one
 * PairMemoryFragment; otherwise each page gets one fragment chosen by the question's runtime type.
 * getCount also detects the image-search case from the first question and sets the flag that
 * getItem reads, so getCount must run before getItem, which is the order the pager calls them in.
 * Fragments implementing FragmentLifecycle are tracked by position until the pager destroys them.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.qualityexam.base.FragmentLifecycle;
import com.nd.slp.student.qualityexam.fragment.ConditionFragment;
import com.nd.slp.student.qualityexam.fragment.EmotionFragment;
import com.nd.slp.student.qualityexam.fragment.ImageSearchFragment;
import com.nd.slp.student.qualityexam.fragment.PairMemoryFragment;
import com.nd.slp.student.qualityexam.fragment.SingleChoiceFragment;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;
import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;
import com.nd.slp.student.qualityexam.question.SingleChoiceQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class DoExamAdapter extends FragmentStatePagerAdapter {
    // 当前默认放置3个题目
    private static final int REMEMBER_PAGE_SIZE = 3;

    private static final String TAG = "DoExamAdapter";
    private List<BaseQuestion> questionList;
    private String qomExamType;
    private TestGuideStep mTestStep;
    private boolean isRememberStep;
    /**
     * Holds only the non-memory fragments that implement FragmentLifecycle, keyed by page
     * position; destroyItem removes the entry, so getFragment returns null for pages not currently
     * held.
     */
    private WeakHashMap<Integer, FragmentLifecycle> fragmentWeakHashMap = new WeakHashMap<Integer, FragmentLifecycle>();
    //判断是否是以图搜题
    private boolean isImageSearch;

    public DoExamAdapter(FragmentManager fm, List<BaseQuestion> list) {
        super(fm);
        questionList = list;
    }

    // 记忆类型
    public DoExamAdapter(FragmentManager fm, List<BaseQuestion> list, boolean isRememberStep) {
        super(fm);
        this.isRememberStep = isRememberStep;
        questionList = list;
    }

    public void setQomExamType(String qomExamType) {
        this.qomExamType = qomExamType;
    }

    public void setTestStep(TestGuideStep testStep) {
        mTestStep = testStep;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment questionFragment;

        // 判定当前是否记忆
        if (isRememberStep) {
            ArrayList<PairMemoryQuestion> temp = new ArrayList<PairMemoryQuestion>();
            // Page p covers indices p*3 up to (p+1)*3, capped at the list size: with 7 questions,
            // page 2 starts at 6 with an end of 9 capped to 7, so it holds only index 6.
            int endIndex = (position + 1) * REMEMBER_PAGE_SIZE;
            if (endIndex > questionList.size()) {
                endIndex = questionList.size();
            }
            for (int i = position * REMEMBER_PAGE_SIZE; i < endIndex; i++) {
                // The cast requires every question in the memory step to be a PairMemoryQuestion;
                // any other type throws ClassCastException here.
                temp.add((PairMemoryQuestion) questionList.get(i));
            }
            questionFragment = PairMemoryFragment.newInstance(temp);
        } else {
            // 其他类型
            // 根据position 创建不同Fragment
            BaseQuestion questionBean;
            // 处理以图搜题的情况
            if(isImageSearch){
                // Every image-search page reuses the first question, because the page count then
                // comes from its question_count and not from the list size.
                questionBean = questionList.get(0);
            }else{
                questionBean = questionList.get(position);
                // Marks the question on the final page so the answer adapters, which check
                // isLastQuestion, can tell the activity the last question was answered.
                if (position==getCount()-1){
                    questionBean.setLastQuestion(true);
                }
            }
            // A plain Fragment is what remains when the question matches none of the handled
            // types.
            questionFragment = new Fragment();

            if (questionBean instanceof SingleChoiceQuestion) {
                questionFragment = SingleChoiceFragment.newInstance(qomExamType, (SingleChoiceQuestion) questionBean);
            } else if (questionBean instanceof ConditionQuestion) {
                ConditionQuestion conditionQuestion = (ConditionQuestion) questionBean;
                // Condition questions take their selected options from the test step, so
                // setTestStep must be called before such a page is built; RvFamilyAdapter later
                // builds one block of rows per selected option.
                conditionQuestion.setSelectOptions(mTestStep.getSelectOptions());
                questionFragment = ConditionFragment.newInstance(conditionQuestion);
            } else if (questionBean instanceof ImageSearchQuestion) {
                ImageSearchQuestion imageSearchQuestion = (ImageSearchQuestion) questionBean;
                questionFragment = ImageSearchFragment.newInstance(imageSearchQuestion);
            } else if(questionBean instanceof EmotionQuestion){
                questionFragment = EmotionFragment.newInstance((EmotionQuestion) questionBean);
            }

            if(questionFragment instanceof FragmentLifecycle){
                fragmentWeakHashMap.put(position,(FragmentLifecycle) questionFragment);
            }
        }

        return questionFragment;
    }

    public FragmentLifecycle getFragment(int key){
        return fragmentWeakHashMap.get(key);
    }

    @Override
    public int getCount() {
        // 在记忆阶段 根据类型不同 一个页面放3张题目
        if (isRememberStep) {
            int questionLen = questionList.size();
            // Rounds up so a partial last page still appears: 7 questions give ceil(7 / 3.0) = 3
            // pages.
            return (int) Math.ceil(questionLen / (double) REMEMBER_PAGE_SIZE);
        } else {
            //以图搜题
            if(questionList!=null&&questionList.size()>0){
                BaseQuestion question=questionList.get(0);
                if (question instanceof ImageSearchQuestion){
                    // Sets the flag getItem checks; the page count then comes from formal_options'
                    // question_count when formal_options is present, and otherwise falls back to
                    // the list size.
                    isImageSearch=true;
                    ImageSearchQuestion imageSearchQuestion= (ImageSearchQuestion) question;
                    if ( imageSearchQuestion.getFormal_options()!=null){
                        return imageSearchQuestion.getFormal_options().getQuestion_count();
                    }
                }
                // 非记忆 则长度即为数据长度
                return questionList.size();
            }
            // A null or empty list yields no pages.
            return 0;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentWeakHashMap.remove(position);
        Log.d(TAG,"====================destroyItem");
    }
}
