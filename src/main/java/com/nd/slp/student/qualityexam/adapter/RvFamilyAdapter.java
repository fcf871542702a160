/*
 * Lists a condition question once for each selected family option, with each block made of a title
 * row followed by every regular option. Tapping an option stores its letter in the submitted
 * answer's map under the block's code, replacing any earlier choice for that code, then redraws
 * all rows so the highlight moves. Row kind, block and option index are all derived from the
 * position using a block size of the option count plus one. The selected options come from the
 * question, which DoExamAdapter fills from the test step before building the page.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.guidestep.PartConditionOption;
import com.nd.slp.student.qualityexam.question.ConditionAnswer;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 家庭一题多选的回溯
 */
public class RvFamilyAdapter extends RecyclerView.Adapter<RvFamilyAdapter.FamilyViewHolder> {

    private List<String> mData = null;
    //总常规选项
    private List<String> mOptions;
    //选择家庭项
    private List<PartConditionOption> mSelectOptions;
    private final FragmentActivity mHostActivity;
    private final LayoutInflater mInflater;
    private final ConditionQuestion mConditionQuestion;

    public RvFamilyAdapter(FragmentActivity act, ConditionQuestion conditionQuestion) {
        mHostActivity = act;
        mInflater = mHostActivity.getLayoutInflater();
        mConditionQuestion = conditionQuestion;
        parseData();
    }

    private void parseData() {
        mOptions = mConditionQuestion.getOptions();
        mSelectOptions = mConditionQuestion.getSelectOptions();
        mData = new ArrayList<String>();

        // Flattens into blocks: with 2 selected options and 3 regular options, mData becomes
        // [title1, o1, o2, o3, title2, o1, o2, o3], 8 rows.
        for (int i = 0, max = mSelectOptions.size(); i < max; i++) {
            mData.add(mSelectOptions.get(i).getOptions_title());

            for (int j = 0, maxOption = mOptions.size(); j < maxOption; j++) {
                mData.add(mOptions.get(j));
            }
        }
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_family_rv, viewGroup, false);
        return new FamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FamilyViewHolder vh, int position) {

        HtmlTextHelper.setHtmlTextAndImageLightBox(vh.tvOption, 0, mData.get(position), mHostActivity);

        if (isHead(position)) {
            // Title rows clear the background, colour and listener, since a recycled view may
            // previously have been an option row.
            vh.tvOption.setBackgroundResource(0);
            vh.tvOption.setTextColor(mHostActivity.getResources().getColor(R.color.slp_def_text));
            vh.tvOption.setOnClickListener(null);
        } else {
            // With 3 options the block size is 4, so position 6 is in block 6 / 4 = 1 and is
            // option 6 % 4 - 1 = 1, stored as letter B.
            final PartConditionOption partConditionOption = mSelectOptions.get(position / (mOptions.size() + 1));
            final int tempSelect = position % (mOptions.size() + 1) - 1;

            vh.tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String conditioncode = partConditionOption.getCode();
                    addSubmitAnswer(conditioncode, tempSelect);
                    // Redraws every row rather than just this one, so the previously chosen option
                    // in the same block loses its highlight.
                    notifyDataSetChanged();
                }
            });

            // 是否是选中
            if (isSelectItem(partConditionOption.getCode(), tempSelect)) {
                vh.tvOption.setBackgroundResource(R.drawable.shape_answer_selected);
                vh.tvOption.setTextColor(mHostActivity.getResources().getColor(R.color.slp_theme_color));
            } else {
                vh.tvOption.setBackgroundResource(R.drawable.shape_rectangle_quality_text);
                vh.tvOption.setTextColor(mHostActivity.getResources().getColor(R.color.slp_def_text));
            }
        }
    }

    //判断该条数据是否被选中
    private boolean isSelectItem(String code, int position) {
        if (mConditionQuestion.getSubmitAnswer() != null) {
            HashMap<String, String> answerMap = mConditionQuestion.getSubmitAnswer().getAnswerMap();
            if (answerMap != null) {
                String selectLetter = answerMap.get(code);

                if (!TextUtils.isEmpty(selectLetter)) {
                    //解析字母注意：索引从0开始
                    int selectIndex = selectLetter.charAt(0) - 65;
                    if (answerMap.containsKey(code) && selectIndex == position) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    //将答案添加至存储答案的集合中
    private void addSubmitAnswer(String conditionCode, int selectIndex) {
        // The answer object is created on the first tap, not when the adapter is built.
        if (mConditionQuestion.getSubmitAnswer() == null) {
            mConditionQuestion.setSubmitAnswer(new ConditionAnswer());
        }

        HashMap<String, String> anserMap = mConditionQuestion.getSubmitAnswer().getAnswerMap();

        //将所选答案的索引转换为对应字母
        String selectChar = String.valueOf((char) (selectIndex + 65));
        // Keyed by the block's code, so a later tap in the same block overwrites the earlier
        // letter.
        anserMap.put(conditionCode, selectChar);

        // 如果是最后一题
        if (mConditionQuestion.isLastQuestion() && mHostActivity instanceof QualityDoExamActivity) {
            ((QualityDoExamActivity) mHostActivity).answerLastestQuestion();
        }
    }

    //判断是否是选择的家庭分支头部
    private boolean isHead(int position) {
        // The first position of each block is its title row.
        return position % (mOptions.size() + 1) == 0;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class FamilyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            tvOption = (TextView) itemView.findViewById(R.id.tv_family_option);
        }
    }


}
