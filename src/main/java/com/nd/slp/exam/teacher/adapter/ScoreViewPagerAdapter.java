/*
 * Provides score-entry fragment pages, one per non-objective sub-item of a question, so objective
 * sub-items get no page. notifyDataSetChanged(question, marks) rebuilds the page-to-sub-item
 * mapping and page count, then forces every page to be rebuilt because getItemPosition returns
 * POSITION_NONE. updateData instead pushes new data into live fragments through the weak
 * references that instantiateItem records and destroyItem removes. The mode given at construction
 * is passed to every fragment.
 */
package com.nd.slp.exam.teacher.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.fragment.NewQuestionScoreFragment;
import com.nd.slp.exam.teacher.intf.IScoreStandardOperate;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;

import java.lang.ref.WeakReference;

public class ScoreViewPagerAdapter extends FragmentPagerAdapter
{
	private final String TAG = getClass().getSimpleName();

	private final int mMode;
	private QuestionInfo questionInfo;
	private QuestionEleanMarkInfo stuQuestionMarkInfo;
	private int count;

	/**
	 * Keyed by page position. The references are weak so the adapter does not keep destroyed
	 * fragments alive.
	 */
	private SparseArray<WeakReference<IScoreStandardOperate>> scoreStandardOperates = new SparseArray<WeakReference<IScoreStandardOperate>>();
	/**
	 * Maps page position to an index in getSub_items(). For example, sub-items [objective,
	 * subjective, subjective] give {0→1, 1→2} and a count of 2.
	 */
	private SparseArray<Integer> mRealSubIndexs = new SparseArray<Integer>();

	public ScoreViewPagerAdapter(FragmentManager fm, int mode)
	{
		super(fm);
		mMode = mode;
	}

	public SparseArray<WeakReference<IScoreStandardOperate>> getScoreStandardOperates()
	{
		return scoreStandardOperates;
	}

	/**
	 * Keys are inserted in order as 0..count-1, so the array index returned equals the page
	 * position. The result is negative when the sub-item has no page.
	 */
	public int indexOfRealSubIndex(int subIndex)
	{
		return mRealSubIndexs.indexOfValue(subIndex);
	}

	public void notifyDataSetChanged(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo)
	{
		this.questionInfo = questionInfo;
		this.stuQuestionMarkInfo = stuQuestionMarkInfo;

		mRealSubIndexs.clear();
		// A null question or an empty sub-item list leaves zero pages.
		count = 0;
		if (questionInfo != null && !EmptyUtil.isEmpty(questionInfo.getSub_items()))
		{
			for (int i = 0; i < questionInfo.getSub_items().size(); ++i)
			{
				QuestionItemInfo questionItemInfo = questionInfo.getSub_items().get(i);
				boolean isObjec = QuestionUtils.isObjectiveQuestion(questionItemInfo.getQuestion_type());
				if (!isObjec)
				{
					mRealSubIndexs.put(count, i);
					++count;
				}
			}
		}

		notifyDataSetChanged();
	}

	public void updateData(QuestionInfo questionInfo, QuestionEleanMarkInfo stuQuestionMarkInfo)
	{
		this.questionInfo = questionInfo;
		this.stuQuestionMarkInfo = stuQuestionMarkInfo;
		// Only pages whose fragment is still reachable are updated. Others receive the current
		// data later through getItem or instantiateItem.
		for (int i = 0; i < getCount(); ++i)
		{
			WeakReference<IScoreStandardOperate> reference = scoreStandardOperates.get(i);
			if (reference != null && reference.get() != null)
			{
				reference.get().update(questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(i));
			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		NewQuestionScoreFragment itemFrag = (NewQuestionScoreFragment) super.instantiateItem(container, position);
		scoreStandardOperates.put(position, new WeakReference<IScoreStandardOperate>(itemFrag));

		LogUtil.e(TAG, "score instantiateItem position=" + position + ", isAdded=" + itemFrag.isAdded() + ", isDetached=" + itemFrag.isDetached());
		// FragmentPagerAdapter reattaches a cached fragment instead of calling getItem. A detached
		// fragment still holds its old arguments, so it is given the current data here.
		if (itemFrag.isDetached())
		{
			itemFrag.replaceArgumentData(mMode, questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(position));
		}
		
		return itemFrag;
	}

	@Override
	public int getItemPosition(Object object)
	{
		int position = super.getItemPosition(object);
		LogUtil.e(TAG, "score getItemPosition position=" + position);
		// The superclass result is only logged. Returning POSITION_NONE makes every data change
		// rebuild all pages.
		return POSITION_NONE;
	}

	@Override
	public NewQuestionScoreFragment getItem(int position)
	{
		LogUtil.e(TAG, "score getItem position=" + position);
		return NewQuestionScoreFragment.newInstance(mMode, questionInfo, stuQuestionMarkInfo, mRealSubIndexs.get(position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		LogUtil.e(TAG, "score destroyItem position=" + position);
		super.destroyItem(container, position, object);
		// The reference is dropped after the superclass detaches the fragment, so updateData no
		// longer reaches it.
		scoreStandardOperates.remove(position);
	}

	@Override
	public int getCount()
	{
		return count;
	}

}
