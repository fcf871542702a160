/*
 * Shows one scoring page per non-objective sub-item of a question, using FragmentPagerAdapter.
 * notifyDataSetChanged(QuestionInfo, QuestionEleanMarkInfo) rebuilds the map from page position to
 * sub-item index and forces every page to be recreated. updateData pushes new data into live pages
 * through weak references without rebuilding them. instantiateItem records each page in
 * scoreStandardOperates, and destroyItem removes it, so the map holds only pages that currently
 * exist.
 */
package com.nd.android.slp.teacher.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.fragment.NewQuestionScoreFragment;
import com.nd.android.slp.teacher.intf.IScoreStandardOperate;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.widget.new_question.QuestionUtils;

import java.lang.ref.WeakReference;

public class ScoreViewPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = getClass().getSimpleName();

    /**
     * 页面位置->评分fragment
     */
    private SparseArray<WeakReference<IScoreStandardOperate>> scoreStandardOperates = new SparseArray<>();

    /**
     * 存储是子题的位置
     */
    private SparseArray<Integer> mRealSubIndexs = new SparseArray<>();

    private QuestionInfo questionInfo;
    private QuestionEleanMarkInfo stuQuestionMarkInfo;

    private int count;

    private final int mMode;

    public ScoreViewPagerAdapter(FragmentManager fm, int mode) {
        super(fm);
        mMode = mode;
    }

    public SparseArray<WeakReference<IScoreStandardOperate>> getScoreStandardOperates() {
        return scoreStandardOperates;
    }

    /**
     * The map's keys are inserted as 0..count-1 in order, so the index that indexOfValue returns
     * is also the page position. It returns a negative value when no page shows that sub-item, for
     * example an objective one.
     */
    public int indexOfRealSubIndex(int subIndex) {
        return mRealSubIndexs.indexOfValue(subIndex);
    }

    /**
     * Objective sub-items get no page. For sub-item types [objective, subjective, objective,
     * subjective], the map becomes {0→1, 1→3} and count becomes 2. A null question or empty
     * sub-item list gives 0 pages.
     */
    public void notifyDataSetChanged(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo) {
        this.questionInfo = questionInfo;
        this.stuQuestionMarkInfo = stuQuestionMarkInfo;

        mRealSubIndexs.clear();
        count = 0;

        if (questionInfo != null && !EmptyUtil.isEmpty(questionInfo.getSub_items())) {
            for (int subIndex = 0; subIndex < questionInfo.getSub_items().size(); subIndex++) {
                QuestionItemInfo questionItemInfo = questionInfo.getSub_items().get(subIndex);
                if (!QuestionUtils.isObejectiveQuestion(questionItemInfo.getQuestion_type())) {
                    mRealSubIndexs.put(count, subIndex);
                    count++;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The position map is not recomputed here, so it still reflects the last notifyDataSetChanged
     * call. Pages that are destroyed or already collected are skipped.
     */
    public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo) {
        this.questionInfo = questionInfo;
        this.stuQuestionMarkInfo = stuQuestionMarkInfo;

        for (int i = 0; i < getCount(); i++) {
            WeakReference<IScoreStandardOperate> weakReference = scoreStandardOperates.get(i);
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().update(questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(i));
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses the fragment the FragmentManager already holds for this
        // position, or creates one through getItem.
        NewQuestionScoreFragment fragment = (NewQuestionScoreFragment) super.instantiateItem(container, position);

        scoreStandardOperates.put(position, new WeakReference<IScoreStandardOperate>(fragment));

        LogUtil.e(TAG, "score instantiateItem position=" + position
            + ", isAdded=" + fragment.isAdded() + ", isDetached=" + fragment.isDetached());

        // A reused fragment does not go through getItem, so a detached one gets the current data
        // and sub-item index pushed in directly.
        if (fragment.isDetached()) {
            fragment.replaceArgumentData(mMode, questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(position));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = super.getItemPosition(object);

        LogUtil.e(TAG, "score getItemPosition position=" + position);

        // The superclass result is only logged. Returning POSITION_NONE for every page makes each
        // notifyDataSetChanged tear down and re-instantiate all pages.
        return POSITION_NONE;
    }

    @Override
    public NewQuestionScoreFragment getItem(int position) {
        LogUtil.e(TAG, "score getItem position=" + position);

        NewQuestionScoreFragment scoreFragment = NewQuestionScoreFragment.newInstance(mMode, questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(position));

        return scoreFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.e(TAG, "score destroyItem position=" + position);

        super.destroyItem(container, position, object);

        // Dropping the reference means later updateData calls skip this page until it is
        // instantiated again.
        scoreStandardOperates.remove(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
