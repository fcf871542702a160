/*
 * Builds list rows for an exam's students, each showing a name, an avatar and either a score or a
 * level icon, grouped under letter headers. A header letter and its divider appear on the first
 * row and on any row whose getAlphabet value differs from the previous row's, so the list should
 * already be sorted by that value. The view holder is stored in the row's tag, so recycled rows
 * skip the view lookups.
 */
package com.nd.slp.exam.teacher.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExamStudentAdapter extends BaseRefrenceAdapter<ExamStudentInfo>
{
	/**
	 * The same default avatar is used for an empty URI, a failed load and while loading, so a
	 * recycled row never keeps the previous student's photo.
	 */
	private final DisplayImageOptions mImageOptions;
	private String mTestType;
	/**
	 * Pixel offset of the divider on rows without a header. Zero means it has not been read yet,
	 * so getView loads it from resources on first use.
	 */
	private int mLineMargin;

	public ExamStudentAdapter(String testType, List<ExamStudentInfo> datas)
	{
		super(datas);
		mTestType = testType;
		mImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.slp_te_avatar_default_small).showImageOnFail(R.drawable.slp_te_avatar_default_small).showImageOnLoading(R.drawable.slp_te_avatar_default_small).build();
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slp_te_item_exam_student, parent, false);
			holder = new ViewHolder(convertView);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		ExamStudentInfo info = getItem(position);

		String indexCur = String.valueOf(info.getAlphabet());
		// indexPre is left null when the row needs no header. Row 0 copies the current letter so
		// it always gets one. With letters a, a, b: row 0 shows "a", row 1 shows nothing, row 2
		// shows "b".
		String indexPre = null;
		if (position == 0)
		{
			indexPre = indexCur;
		}
		else 
		{
			indexPre = String.valueOf(getItem(position - 1).getAlphabet());
			if (TextUtils.equals(indexCur, indexPre))
			{
				indexPre = null;
			}

		}

		if (indexPre == null)
		{
			holder.mViewLetterLine.setVisibility(View.GONE);
			holder.mTvLetter.setVisibility(View.GONE);
			if (mLineMargin == 0)
			{
				mLineMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.slp_exam_student_avatar_margin);
			}
			// Rows without a header indent the divider by the avatar margin. Header rows set it
			// back to 0, because a recycled view keeps its last X.
			holder.mViewLine.setX(mLineMargin);
		}
		else
		{
			holder.mViewLetterLine.setVisibility(View.VISIBLE);
			holder.mTvLetter.setVisibility(View.VISIBLE);
			holder.mViewLine.setX(0);
		}

		// The "z" group is labelled "#".
		holder.mTvLetter.setText("z".equals(indexCur) ? "#" : indexCur);

		holder.mTvName.setText(info.getName());

		// UNITTEST tests show a status icon mapped from the score text, and other test types show
		// a formatted score. Both visibilities are set on every bind because rows are recycled.
		if ("UNITTEST".equals(mTestType))
		{
			holder.mIvAbilityLevel.setVisibility(View.VISIBLE);
			holder.mTvScore.setVisibility(View.GONE);

			holder.mIvAbilityLevel.setImageResource(CommonBiz.getUtsStatusResId(info.getScoreText()));
		}
		else
		{
			holder.mIvAbilityLevel.setVisibility(View.GONE);
			holder.mTvScore.setVisibility(View.VISIBLE);

			holder.mTvScore.setText(CommonBiz.getScoreFormat(info.getScore()));
		}

		ImageLoader.getInstance().displayImage(CommonBiz.getRealAvatarUrl(info.getUid()), holder.mIvAvatar, mImageOptions);

		return convertView;
	}

	private static final class ViewHolder
	{
		private TextView mTvLetter;
		private View mViewLetterLine;
		private View mViewLine;
		private CircleImageView mIvAvatar;
		private TextView mTvName;
		private TextView mTvScore;
		private ImageView mIvAbilityLevel;

		public ViewHolder(View convertView)
		{
			mTvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
			mViewLetterLine = convertView.findViewById(R.id.view_letter_line);
			mViewLine = convertView.findViewById(R.id.view_line);
			mIvAvatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			mTvName = (TextView) convertView.findViewById(R.id.tv_name);
			mTvScore = (TextView) convertView.findViewById(R.id.tv_score);
			mIvAbilityLevel = (ImageView) convertView.findViewById(R.id.iv_ability_level);
			convertView.setTag(this);
		}
	}
}
