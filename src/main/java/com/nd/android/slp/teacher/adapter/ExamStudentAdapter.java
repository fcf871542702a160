/*
 * Binds exam students to rows that show an alphabet section letter, the student's name, an avatar
 * and either a numeric score or an ability-level icon. getView reuses recycled rows through the
 * ViewHolder kept in each row's tag. The section letter is shown only when a student's alphabet
 * differs from the previous item's, so a sorted list gets one header per letter. The test type
 * given at construction picks, for every row, between the score text and the ability icon.
 */
package com.nd.android.slp.teacher.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.entity.ExamStudentInfo;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 试卷学生列表
 */
public class ExamStudentAdapter extends BaseRefrenceAdapter<ExamStudentInfo> {

    /**
     * One set of options shared by all rows: the default small avatar is shown while loading, on
     * failure and when the URI is empty.
     */
    private final DisplayImageOptions mImageOptions;
    private String mTestType;
    /**
     * Cached pixel offset for the indented divider; 0 means it has not been read from resources
     * yet.
     */
    private int mLineMargin;

    public ExamStudentAdapter(String testType, List<ExamStudentInfo> datas) {
        super(datas);
        mTestType = testType;
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.slp_avatar_default_small)
                .showImageOnFail(R.drawable.slp_avatar_default_small)
                .showImageOnLoading(R.drawable.slp_avatar_default_small)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_student, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            // The holder was stored in the tag by the ViewHolder constructor when the row was
            // first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExamStudentInfo info = getItem(position);
        String letter = null;
        String curIndex = String.valueOf(info.getAlphabet());
        // The first row always starts a section; any later row starts one only if its alphabet
        // differs from the row above. For alphabets a, a, b the letter shows at positions 0 and 2
        // only.
        if (position == 0) {
            letter = curIndex;
        } else {
            String preIndex = String.valueOf(getItem(position - 1).getAlphabet());
            if (!TextUtils.equals(curIndex, preIndex)) {
                letter = curIndex;
            }
        }
        if (letter == null) {//隐藏Letter
            viewHolder.mViewLetterLine.setVisibility(View.GONE);
            viewHolder.mTvLetter.setVisibility(View.GONE);
            // The dimension is read once, on the first row without a letter, and reused after
            // that.
            if (mLineMargin == 0) {
                mLineMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.slp_exam_student_avatar_margin);
            }
            viewHolder.mViewLine.setX(mLineMargin);//该篇与头像左对齐
        } else {
            viewHolder.mViewLetterLine.setVisibility(View.VISIBLE);
            viewHolder.mTvLetter.setVisibility(View.VISIBLE);
            // A recycled row may still carry the indent from an earlier bind, so the divider is
            // put back at x = 0 here.
            viewHolder.mViewLine.setX(0f);
        }
        // A "z" alphabet is shown as "#", so a row whose alphabet is z reads "#" in its header.
        viewHolder.mTvLetter.setText("z".equals(curIndex) ? "#" : curIndex);

        viewHolder.mTvName.setText(info.getName());
        // A "UNITTEST" test shows an ability-level image chosen from the score text; any other
        // type shows the formatted numeric score.
        if ("UNITTEST".equals(mTestType)) {
            viewHolder.mIvAbilityLevel.setVisibility(View.VISIBLE);
            viewHolder.mTvScore.setVisibility(View.GONE);
            viewHolder.mIvAbilityLevel.setImageResource(CommonBiz.getUtsStatusResId(info.getScoreText()));
        } else {
            viewHolder.mIvAbilityLevel.setVisibility(View.GONE);
            viewHolder.mTvScore.setVisibility(View.VISIBLE);
            viewHolder.mTvScore.setText(CommonBiz.getScoreFormat(info.getScore()));
        }
        // The avatar URL is built from the student's uid, and the shared options supply the
        // placeholders.
        ImageLoader.getInstance().displayImage(CommonBiz.getRealAvatarUrl(info.getUid()), viewHolder.mIvAvatar, mImageOptions);
        return convertView;
    }

    /**
     * Finds each child view once and attaches itself to the row through setTag, which is where
     * getView reads it back.
     */
    private static final class ViewHolder {
        private TextView mTvLetter;
        private View mViewLetterLine;
        private View mViewLine;
        private CircleImageView mIvAvatar;
        private TextView mTvName;
        private TextView mTvScore;
        private ImageView mIvAbilityLevel;

        public ViewHolder(View itemView) {
            mTvLetter = (TextView) itemView.findViewById(R.id.tv_letter);
            mViewLetterLine = itemView.findViewById(R.id.view_letter_line);
            mViewLine = itemView.findViewById(R.id.view_line);
            mIvAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvScore = (TextView) itemView.findViewById(R.id.tv_score);
            mIvAbilityLevel = (ImageView) itemView.findViewById(R.id.iv_ability_level);
            itemView.setTag(this);
        }
    }
}
