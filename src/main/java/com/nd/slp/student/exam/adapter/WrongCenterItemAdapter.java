/*
 * Lists wrong-answer items. Each row's content is rebuilt from scratch on every bind. A
 * QuizDataConfig in "ReportCompleted" mode is built from the item's question, session id and
 * course code, and QuestionView renders it into the row container. A date label follows, with the
 * update date preferred over the creation date. For complex questions, each sub-question is then
 * rendered on its own below a divider. This is done by temporarily narrowing the config's question
 * bean to that one sub-item and its type, then putting the full sub-item list and original type
 * back.
 */
package com.nd.slp.student.exam.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.databinding.SlpExamWrongItemBinding;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.factory.question.QuestionView;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.slp.student.exam.vm.WrongItemVM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 错题详情列表的adapater
 */
public class WrongCenterItemAdapter extends RecyclerViewExtAdapter<WrongCenterItemAdapter.ItemViewHolder> {

    private Context mContext;
    private final List<WrongItemVM> mData;
    private WrongCenterItemAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Passed into every row's QuizDataConfig.
     */
    private String mCourseCode;

    public WrongCenterItemAdapter(Context context, String courseCode, List<WrongItemVM> data) {
        mContext = context;
        mCourseCode = courseCode;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.slp_exam_wrong_item, parent, false);
        binding.setVariable(BR.adapter, this);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ItemViewHolder holder, int position) {

        SlpExamWrongItemBinding binding = (SlpExamWrongItemBinding) holder.getBinding();
        // The first row hides its top split line, so the list does not start with a divider.
        if (position == 0) {
            binding.itemSplitLine.setVisibility(View.GONE);
        } else {
            binding.itemSplitLine.setVisibility(View.VISIBLE);
        }
        // A recycled holder still contains views from its previous item, so the container is
        // emptied before rendering again.
        binding.wrongAnswerItemRoot.removeAllViews();
        ExamWrongAnswerItemBean itemBean = mData.get(position).getItemBean();
        QuizDataConfig dataConfig =
                new QuizDataConfig.Builder()
                        .setContext(mContext)
                        .setCourse(mCourseCode)
                        .setMode(ExamUtil.convertToQuizMode("ReportCompleted"))
                        .setQuestion(itemBean.getQuestion())
                        .setSessionId(itemBean.getExam_session_id())
                        .setShowParentQuestion(true)
                        .setSubPosition(0)
                        .create();
        new QuestionView().createView(binding.wrongAnswerItemRoot, dataConfig);

        //考试日期
        TextView tvExamDate = new TextView(mContext);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the update date if it is set, otherwise the creation date. Reformatting with
        // "yyyy-MM-dd" drops any trailing time, and a value that fails to parse is shown
        // unchanged.
        String strDate = !TextUtils.isEmpty(itemBean.getUpdate_date()) ? itemBean.getUpdate_date() : itemBean.getCreate_date();

        try {
            strDate = sdf.format(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvExamDate.setText(strDate);
        tvExamDate.setGravity(Gravity.RIGHT);
        tvExamDate.setTextSize(dp2Pixel(6, mContext.getResources()));
        tvExamDate.setTextColor(mContext.getResources().getColor(R.color.slp_sdk_dark_grey));
        //考试日期的布局参数
        LinearLayout.LayoutParams layoutParamsDate = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 8dp gap below the date, converted to pixels for the current screen density.
        layoutParamsDate.bottomMargin = dp2Pixel(8, mContext.getResources());
        binding.wrongAnswerItemRoot.addView(tvExamDate, layoutParamsDate);

        /**======================================== 组合类问题，单独设置分隔线 ========================================*/
        if (itemBean.getQuestion_type() == SlpExamConstant.ELearningQuestionType.COMPLEX) {
            //组合类问题子问题布局参数
            LinearLayout.LayoutParams layoutParamsSplitLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2Pixel(4, mContext.getResources()));

            // The sub-items are copied first, because the loop clears and refills the config
            // bean's sub-item list. Iterating over that list directly while it is being cleared
            // would throw ConcurrentModificationException.
            List<ExamQuestionSubBean> subBeans = new ArrayList<>();
            subBeans.addAll(itemBean.getQuestion().getSub_items());
            // The complex question's own type is saved here, because the loop overwrites it with
            // each sub-item's type.
            int questionType = dataConfig.getQuestionBean().getQuestion_type();
            for (ExamQuestionSubBean subBean : subBeans) {

                //子问题分隔线
                View subItemSplitLine = new View(mContext);
                subItemSplitLine.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_center_list_sub_question_split_line));
                // One layout params object is shared by every divider in the row, so the same 8dp
                // margin is set on it each time.
                layoutParamsSplitLine.bottomMargin = dp2Pixel(8, mContext.getResources());
                binding.wrongAnswerItemRoot.addView(subItemSplitLine, layoutParamsSplitLine);

                // The config's question is narrowed to a single sub-item and takes that sub-item's
                // type, so each QuestionView renders just that sub-question. After the loop, its
                // sub-items and type are restored.
                ExamQuestionBean questionBean = dataConfig.getQuestionBean();
                questionBean.getSub_items().clear();
                questionBean.getSub_items().add(subBean);
                questionBean.setQuestion_type(subBean.getQuestion_type());
                //子问题
                new QuestionView().createView(binding.wrongAnswerItemRoot, dataConfig);
            }
            // For example, with sub-items A, B and C, the bean held [A], then [B], then [C], each
            // rendered after its divider. Here it returns to [A, B, C] with the saved type.
            ExamQuestionBean restoredBean = dataConfig.getQuestionBean();
            restoredBean.getSub_items().clear();
            restoredBean.getSub_items().addAll(subBeans);
            restoredBean.setQuestion_type(questionType);

        }

        // The model is bound last, after the question views have been built.
        holder.binding.setVariable(BR.model, mData.get(position));
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    public void onClickItem(View view, WrongItemVM model) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(view, model);
    }

    public void setOnItemClickListener(WrongCenterItemAdapter.OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     */
    public static int dp2Pixel(int dp, Resources resources) {
        float scale = resources.getDisplayMetrics().density;
        // Density times dp, truncated toward zero. For example, 8dp at density 2.0 gives 16, and
        // 6dp at density 0.75 gives 4.5, which becomes 4.
        return (int) (dp * scale);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, WrongItemVM model);
    }

    /**
     * Holds the row's data binding; onBindRealViewHolder casts it to the generated wrong-item
     * binding to reach its views.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
