/*
 * Shows one student's marked answers one question at a time, with a question pager above and a
 * collapsible score-standard pager below. onCreate starts the presenter with the Intent. The
 * presenter calls back initComponent(studentId, index, total) to build both pagers, then calls
 * switchQuestion for each question shown to refresh the index, score, correctness styling, comment
 * button and score area. A new question page posts "mark_activity_on_pause" on the EventBus before
 * asking the presenter to load it. The collect and comment buttons route to the presenter, and the
 * question-body checkbox reaches every live question fragment through weak references.
 */
package com.nd.slp.exam.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.ScoreViewPagerAdapter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.constant.config.AnswerStatusConfig;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.fragment.NewQuestionAnswerFragment;
import com.nd.slp.exam.teacher.intf.IQuestionDisplayUpdate;
import com.nd.slp.exam.teacher.intf.OnGlobalRepeatClickListener;
import com.nd.slp.exam.teacher.intf.StandardScoreSizeChangeTouchListener;
import com.nd.slp.exam.teacher.presenter.ViewMarkQuestionPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IViewMarkQuestionView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;

import java.lang.ref.WeakReference;

public class ViewMarkQuestionActivity extends BasePActivity<IViewMarkQuestionView, ViewMarkQuestionPresenter>
		implements IViewMarkQuestionView {

	private RelativeLayout mRlytQuestionTitlebar; // 试题头部
	private RelativeLayout mRlytScore; // 评分标准区域
	private TextView mTvQuestionIndex;// 试题索引
	private CheckBox mCbQuestionBody; // 显示/隐藏题干
	private TextView mTvScore;// 评分
	/**
	 * Set by switchQuestion to the correct, partly correct or wrong icon.
	 */
	private ImageView mIvCorrectStatus;
	private TextView mTvScorePageIndex; // 评分分页索引
	private Button mBtnStandardAnswer; // 标准答案
	private Button mBtnTypicalFault; // 典型错误
	private Button mBtnComment; // 写评语
	private ViewPager mVpQuestion; // 后台答题卡
	private ViewPager mVpScore; // 评分标准

	/**
	 * Stays null until the presenter calls initComponent(String, int, int); the checkbox listener
	 * uses it.
	 */
	private QuestionViewPagerAdapter mQuestionPagerAdapter;
	private ScoreViewPagerAdapter mScorePagerAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slp_te_activity_view_mark_question);

		initComponent();

		// All views are looked up before this call because the presenter's callbacks write into
		// them.
		mPresenter.init(getIntent());
	}

	@Override
	protected ViewMarkQuestionPresenter createPresenter() {
		return new ViewMarkQuestionPresenter();
	}

	private void initComponent() {

		mRlytQuestionTitlebar = (RelativeLayout) findViewById(R.id.rlyt_question_titlebar);
		mRlytScore = (RelativeLayout) findViewById(R.id.rlyt_score);
		mTvQuestionIndex = (TextView) mRlytQuestionTitlebar.findViewById(R.id.tv_question_index);
		mCbQuestionBody = (CheckBox) mRlytQuestionTitlebar.findViewById(R.id.cb_question_body);
		mTvScore = (TextView) mRlytQuestionTitlebar.findViewById(R.id.tv_question_score);
		mIvCorrectStatus = (ImageView) mRlytQuestionTitlebar.findViewById(R.id.iv_correct_status);

		RelativeLayout scoreTitlebar = (RelativeLayout) findViewById(R.id.rlyt_scorestandard_titlebar);
		mTvScorePageIndex = (TextView) scoreTitlebar.findViewById(R.id.tv_score_standard_index);
		mBtnStandardAnswer = (Button) scoreTitlebar.findViewById(R.id.btn_standard_answer);
		mBtnTypicalFault = (Button) scoreTitlebar.findViewById(R.id.btn_typical_fault);
		mBtnComment = (Button) scoreTitlebar.findViewById(R.id.btn_comment);


		// These tags are the type strings sent to clickCollect. "standard_answer" is also the
		// value initCollectionInfo compares against.
		mBtnStandardAnswer.setTag("standard_answer");
		mBtnTypicalFault.setTag("typical_fault");

		mBtnStandardAnswer.setOnClickListener(clickListener);
		mBtnTypicalFault.setOnClickListener(clickListener);
		mBtnComment.setOnClickListener(clickListener);

		mVpQuestion = (ViewPager) findViewById(R.id.vp_question);
		mVpScore = (ViewPager) mRlytScore.findViewById(R.id.vp_score);

		View vSlider = mRlytScore.findViewById(R.id.v_slider);
		// The slider resizes mRlytScore between these two heights. The minimum is the slider
		// height plus the score title-bar height, so at its smallest the area still shows both the
		// handle and the title bar.
		int scoreStandardAreaMaxHeight = getResources().getDimensionPixelOffset(R.dimen.slp_score_standard_area_max_height);
		int scoreStandardAreaMinHeight =
				getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_slider_height)
						+ getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_titlebar_height);
		vSlider.setOnTouchListener(new StandardScoreSizeChangeTouchListener(
				mRlytScore, scoreStandardAreaMaxHeight, scoreStandardAreaMinHeight));

		// Checking the box hides the question body, so the listener passes the inverted value.
		mCbQuestionBody.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	/**
	 * 显示写评语按钮
	 */
	public void showCommentBtn() {
		// The button text is set again every time it is shown.
		mBtnComment.setText(R.string.slp_te_mark_comment_btn_text3);
		mBtnComment.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏写评语按钮
	 */
	public void hideCommentBtn() {
		mBtnComment.setVisibility(View.GONE);
	}

	@Override
	public void initComponent(String student_id, int currentIndex, int questionTotal) {

		// Writes the student's display name into the activity title view.
		CommonBiz.displayUserName(this, student_id, getTitleTextView());

		// 初始化题目
		mQuestionPagerAdapter =
				new QuestionViewPagerAdapter(getSupportFragmentManager(),
						2, !mCbQuestionBody.isChecked(),
						questionTotal);
		// Each question fragment gets mode 2 and shows its body only while the checkbox is
		// unchecked. getCount comes from questionTotal.
		mVpQuestion.addOnPageChangeListener(mQuestionPageChangeListener);
		mVpQuestion.setAdapter(mQuestionPagerAdapter);

		// 初始化评分标准
		mScorePagerAdapter = new ScoreViewPagerAdapter(getSupportFragmentManager(),
				2);
		mVpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateScorePageIndex(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// With no offscreen limit, every score page stays alive once created instead of being
		// destroyed while paging.
		mVpScore.setOffscreenPageLimit(Integer.MAX_VALUE);
		mVpScore.setAdapter(mScorePagerAdapter);

		// 由于当前位置的设置未产生题目切换的操作，所以，此处需要手动刷新一下
		if (mVpQuestion.getCurrentItem() == currentIndex){
			// A new pager starts at item 0. Opening at index 0 therefore needs this direct
			// goQuestion(0), while opening at index 3 calls setCurrentItem(3), which fires
			// onPageSelected and so goQuestion(3).
			mPresenter.goQuestion(currentIndex);
		}else{
			mVpQuestion.setCurrentItem(currentIndex);
		}

	}

	@Override
	public void switchQuestion(int questionIndex, int questionIndexFromAll, int answerStatus,
							   QuestionInfo questionInfo, QuestionEleanMarkInfo questionMarkInfo) {
		// questionIndexFromAll is zero-based, so a value of 4 is shown as question 5.
		mTvQuestionIndex.setText(getString(R.string.slp_te_splice_question_index,
				questionIndexFromAll + 1));

		// 是否是复合题，隐藏或显示标准答案的分页索引
		if (QuestionUtils.isComplexQuestion(questionInfo.getQuestion_type())){
			mTvScorePageIndex.setVisibility(View.VISIBLE);
		}else{
			mTvScorePageIndex.setVisibility(View.GONE);
		}

		// The comment button shows only when a mark exists and its comment has at least one
		// character. A null or empty comment hides it.
		if (questionMarkInfo != null && questionMarkInfo.getComment() != null && questionMarkInfo.getComment().length() > 0) {
			showCommentBtn();
		} else {
			hideCommentBtn();
		}

		// 显示分数
		float score = 0;
		// A question with no mark info displays a score of 0.
		if (questionMarkInfo != null){
			score = questionMarkInfo.getScore();
		}
		changeScore(score);

		// 显示图标状态
		if (answerStatus == AnswerStatusConfig.AS_CORRECT) {
			// Only three stylings exist. Any status that is neither AS_CORRECT nor
			// AS_NOT_ALL_CORRECT gets the wrong background and icon.
			mRlytQuestionTitlebar.setBackgroundResource(R.color.slp_color_e1faf4);
			mIvCorrectStatus.setImageResource(R.drawable.slp_te_ic_correct);
		} else if (answerStatus == AnswerStatusConfig.AS_NOT_ALL_CORRECT) {
			mRlytQuestionTitlebar.setBackgroundResource(R.color.slp_color_ff8c00);
			mIvCorrectStatus.setImageResource(R.drawable.slp_te_icon_not_all_correct);
		} else {
			mRlytQuestionTitlebar.setBackgroundResource(R.color.slp_color_fcdfdf);
			mIvCorrectStatus.setImageResource(R.drawable.slp_te_ic_wrong);
		}

		// 是否是主观题，主观题有质评才显示，否则质评默认隐藏
		if (QuestionUtils.hasContainSubjectiveQuestion(questionInfo)){
			// The score area is shown only for questions that contain a subjective part. Its
			// adapter is refreshed with the new question and mark before the page is reset.
			mRlytScore.setVisibility(View.VISIBLE);
			mScorePagerAdapter.notifyDataSetChanged(questionInfo, questionMarkInfo);

			// 必须设置为第一页
			if (mVpScore.getCurrentItem() == 0) {
				// setCurrentItem(0) while already on page 0 would not fire onPageSelected, so the
				// "1 / n" index is refreshed here directly.
				updateScorePageIndex(mVpScore.getCurrentItem());
			} else {
				// Moving back to page 0 fires the score pager's onPageSelected, which updates the
				// index.
				mVpScore.setCurrentItem(0);
			}
		}else{
			mRlytScore.setVisibility(View.GONE);
		}

	}

	@Override
	public void initCollectionInfo(CollectionItemInfo collectionItemInfo) {
		// A null collection means nothing is collected, so both buttons get the grey style.
		if (collectionItemInfo == null) {
			mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_999999));
			mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);

			mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_999999));
			mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);
		} else if (collectionItemInfo.getType().equals("standard_answer")) {
			mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_40d0ad));
			mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_standard_answer);

			mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_999999));
			mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);
		} else {
			mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_999999));
			mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);

			mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_ff6666));
			mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_typical_fault);
		}
	}

	@Override
	public void initCollectButtonEnable(boolean enable) {
		// Only clickability changes; the buttons keep their current look.
		mBtnStandardAnswer.setClickable(enable);
		mBtnTypicalFault.setClickable(enable);
	}

	private OnGlobalRepeatClickListener clickListener = new OnGlobalRepeatClickListener() {

		@Override
		public void onNormalClick(View v) {
			// The two collect buttons are matched by id and forward their tag string. The comment
			// button is matched by reference.
			if (v.getId() == R.id.btn_standard_answer || v.getId() == R.id.btn_typical_fault) { // 收藏标准答案或典型错误
				mPresenter.clickCollect((String) v.getTag());
			} else if (v == mBtnComment) {
				mPresenter.toMarkComment();
			}
		}
	};

	private ViewPager.OnPageChangeListener mQuestionPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// This runs for user swipes and also for the setCurrentItem call in initComponent.
			LogUtil.d(TAG, "question onPageSelected position=" + position);
			// 第一步：问题切换后，发送暂停事件
			EventBus.postEvent("mark_activity_on_pause");
			// 第二步：刷新数据
			mPresenter.goQuestion(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			LogUtil.e(TAG,"onCheckedChanged isChecked="+isChecked);
			// Checked means the body is hidden, so !isChecked is stored and pushed to every live
			// fragment.
			mQuestionPagerAdapter.setQuestionBodyShow(!isChecked);
		}
	};

	/**
	 * 更改分数
	 */
	private void changeScore(float score) {
		// CommonBiz formats the float before it is inserted into the score string resource.
		mTvScore.setText(getString(R.string.slp_te_splice_score2,
				CommonBiz.getScoreFormat(score)));
	}

	/**
	 * 更新评分点分页索引
	 */
	private void updateScorePageIndex(int curIndex) {
		// For example, curIndex 0 with 3 score pages fills the format with 1 and 3. The result
		// goes through Html.fromHtml so any markup in the resource is rendered.
		String pageIndexFormat =
				getString(R.string.slp_te_splice_score_page_index, curIndex + 1, mScorePagerAdapter.getCount());
		mTvScorePageIndex.setText(Html.fromHtml(pageIndexFormat));
	}

	/**
	 * Creates question fragments on demand from presenter data. It records each live fragment by
	 * position so the body toggle can reach it without recreating pages.
	 */
	private class QuestionViewPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Passed unchanged to every fragment this adapter creates.
		 */
		private final int mMode;
		private boolean mShowQuestionBody;

		private int questionCount;
		/**
		 * Weak references keep this map from holding fragments alive. destroyItem removes an entry
		 * when its page is torn down.
		 */
		private SparseArray<WeakReference<IQuestionDisplayUpdate>> questionDisplayUpdates;

		public QuestionViewPagerAdapter(FragmentManager fm, final int mode, boolean showQuestionBody, int questionCount) {
			super(fm);
			mMode = mode;
			this.mShowQuestionBody = showQuestionBody;
			this.questionCount = questionCount;
			questionDisplayUpdates = new SparseArray<>();
		}

		public void setQuestionBodyShow(boolean isShow){
			this.mShowQuestionBody = isShow;
			// Positions with no live fragment, or whose fragment has been collected, are skipped.
			// Fragments created later read mShowQuestionBody in getItem.
			for (int i = 0; i < getCount(); i++) {
				WeakReference<IQuestionDisplayUpdate> updateWeakReference = questionDisplayUpdates.get(i);
				if (updateWeakReference != null && updateWeakReference.get() != null) {
					updateWeakReference.get().setQuestionBodyShow(isShow);
				}
			}

		}

		@Override
		public Fragment getItem(int position) {

			LogUtil.e("QuestionViewPagerAdapter", "getItem position=" + position);

			// The presenter supplies the question and its mark for this position: first is the
			// QuestionInfo, second the QuestionEleanMarkInfo.
			Pair<QuestionInfo, QuestionEleanMarkInfo> questionPair = mPresenter.refresh(position);

			final NewQuestionAnswerFragment fragment = NewQuestionAnswerFragment.newInstance(mMode, questionPair.first, questionPair.second, mShowQuestionBody);
			// Registering the fragment here is what lets setQuestionBodyShow update it later.
			questionDisplayUpdates.put(position, new WeakReference<IQuestionDisplayUpdate>(fragment));
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			LogUtil.e("QuestionViewPagerAdapter", "destroyItem position=" + position);
			super.destroyItem(container, position, object);
			// Dropping the entry keeps setQuestionBodyShow from reaching fragments that are no
			// longer shown.
			questionDisplayUpdates.remove(position);
		}

		@Override
		public int getCount() {
			// The count is fixed when the adapter is built from questionTotal.
			return questionCount;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Posts the same event that a question switch sends, so listeners get it when the activity
		// pauses as well.
		EventBus.postEvent("mark_activity_on_pause");
	}
}
