/*
 * Builds an answer-card style navigator: for each question category it stacks a bold title line
 * over a HorizontalButtonView row with one button per question, all inside a single vertical
 * LinearLayout in this ScrollView. init clears and rebuilds everything, and passes each row the
 * running count of earlier questions as its start value. While rows are built, two maps are
 * filled: question id to "category&button" position, and category index to row. setItemBackground
 * and setItemTextColor use these maps to restyle one question's button. Button clicks turn the
 * row-local index back into a question id for the outer listener. Default background and text
 * colors are read only while rows are built, so set them before init.
 */
package com.nd.android.slp.teacher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作用：题号布局（答题卡）
 * 注意：下标都从0开始，外部调用的时候注意下标
 */
public class QuestionNavigatorView extends ScrollView {

    private final String TAG = "QuestionNavigatorView";

    /**
     * Joins the category index and the button index in the position strings. split treats it as a
     * regex, where "&" has no special meaning.
     */
    private final String SEPARATOR = "&";

    /**
     * Stored exactly as passed to init and never copied, so the caller still owns the list.
     */
    private List<QuestionCategoryInfo> categoryInfos;// 题目数据

    /**
     * itemKey=questionId，value=categoryIndex&btnIndex
     */
    private Map<String, String> questionViewIndexMap = new HashMap<>();
    /**
     * key=category index ,视图的标识
     */
    private Map<Integer, HorizontalButtonView> questionViewsMap = new HashMap<>();

    /**
     * The only child added to this ScrollView; it holds title/row pairs in category order.
     */
    private LinearLayout linearLayout;

    /**
     * Together with buttonBackground, only read in addItem, so a change after init leaves existing
     * rows untouched. Null means addItem falls back to the common selector resources.
     */
    private ColorStateList textColorStateList;
    private Drawable buttonBackground;

    public QuestionNavigatorView(Context context) {
        this(context, null);
    }

    public QuestionNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, -0x497C1);
    }

    public QuestionNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponent();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuestionNavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent();
    }

    /**
     * api接口
     */
    public interface OnButtonClickListener {

        void onClick(String questionId);

    }

    /**
     * Runs from every constructor that reaches a super call, so the container exists before init
     * can add rows.
     */
    private void initComponent() {
        LogUtil.d(TAG, "initComponent");
        linearLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(linearLayout, lp);
    }

    /**
     * 初始化
     *
     * @param datas
     */
    public void init(List<QuestionCategoryInfo> datas) {
        // Clearing both maps and the views first lets init be called repeatedly without stale ids
        // pointing at removed rows.
        this.categoryInfos = datas;
        questionViewIndexMap.clear();
        questionViewsMap.clear();
        linearLayout.removeAllViews();
        int start = 0;
        // A null or empty list leaves the navigator empty, with both maps cleared.
        if (categoryInfos != null && categoryInfos.size() > 0) {
            for (int i = 0; i < categoryInfos.size(); i++) {
                final QuestionCategoryInfo categoryInfo = categoryInfos.get(i);
                // A null category is skipped without advancing start, but i still advances. With
                // categories [A(3), null, B(5)], B gets index 2 and start 3, so questionViewsMap
                // has no key 1.
                if (categoryInfo == null) {
                    continue;
                }
                addItem(i, start, categoryInfo);
                // Running offset: after a category of 3 questions, the next row receives start 3.
                start += categoryInfo.getQuestion_identities().size();
            }
        }
    }

    /**
     * 设置默认背景
     *
     * @param defaultBackground
     */
    public void setDefaultBackground(Drawable defaultBackground) {
        this.buttonBackground = defaultBackground;
    }

    /**
     * 设置默认字体的选择器
     *
     * @param color
     */
    public void setDefaultTextColor(@ColorInt int color) {
        this.setDefaultTextColor(ColorStateList.valueOf(color));
    }

    /**
     * 设置默认字体的选择器
     *
     * @param defaultColors
     */
    public void setDefaultTextColor(ColorStateList defaultColors) {
        this.textColorStateList = defaultColors;
    }

    /**
     * Resolves the button through the position map. For a stored value "2&4", values gives
     * category 2 and button 4, then the row for category 2 gets button 4 restyled. An id never
     * seen by init is ignored.
     */
    public void setItemBackground(String questionId, int resId) {
        String valueStr = questionViewIndexMap.get(questionId);
        if (!TextUtils.isEmpty(valueStr)) {
            String[] values = valueStr.split(SEPARATOR);
            int categoryIndex = Integer.valueOf(values[0]);
            int btnIndex = Integer.valueOf(values[1]);
            HorizontalButtonView buttonView = questionViewsMap.get(categoryIndex);
            if (buttonView != null) {
                buttonView.setItemBackground(btnIndex, resId);
            }
        }

    }

    /**
     * Same lookup path as setItemBackground, but sets one button's text color instead.
     */
    public void setItemTextColor(String questionId, @ColorInt int color) {
        String valueStr = questionViewIndexMap.get(questionId);
        if (!TextUtils.isEmpty(valueStr)) {
            String[] values = valueStr.split(SEPARATOR);
            int categoryIndex = Integer.valueOf(values[0]);
            int btnIndex = Integer.valueOf(values[1]);

            HorizontalButtonView buttonView = questionViewsMap.get(categoryIndex);
            if (buttonView != null) {
                buttonView.setButtonTextColor(btnIndex, color);
            }
        }
    }

    /**
     * index is the category's position in the init list and keys both maps. start is only handed
     * on to the row's init.
     */
    private void addItem(final int index, int start, final QuestionCategoryInfo data) {
        TextView tvTitle = new TextView(getContext());
        HorizontalButtonView hbvBtns = new HorizontalButtonView(getContext());
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_title_height));
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(tvTitle, titleLp);
        LinearLayout.LayoutParams hbvBtnsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(hbvBtns, hbvBtnsLp);

        tvTitle.setGravity(Gravity.CENTER);
        // The size is given in px because getDimensionPixelOffset already converted the dimension
        // to pixels.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.slp_font_15));
        tvTitle.setTextColor(getResources().getColor(R.color.slp_color_333333));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Html.fromHtml drops any markup in the category title, and trim removes surrounding
        // whitespace before formatting.
        String title = Html.fromHtml(data.getTitle()).toString().trim();
        // The title line combines the cleaned title with the category's question count.
        tvTitle.setText(getResources().getString(R.string.slp_splice_question_name_num, title, data.getQuestion_identities().size()));

        int btnsViewPaddingHol = getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_view_padding_hol);
        int btnsViewPaddingVer = getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_view_padding_ver);
        hbvBtns.setPadding(btnsViewPaddingHol, btnsViewPaddingVer, btnsViewPaddingHol, btnsViewPaddingVer);
        hbvBtns.setBackgroundResource(R.color.slp_color_white);
        hbvBtns.setDefaultButtonSpacing(getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_spacing));
        hbvBtns.setDefaultTextSize(getResources().getDimensionPixelOffset(R.dimen.slp_font_15));
        hbvBtns.setDefaultButtonSize(getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btn_size));
        // Each row gets either the shared custom drawable or a freshly loaded default from
        // resources.
        hbvBtns.setDefaultBackground(buttonBackground != null ? buttonBackground : getResources().getDrawable(R.drawable.slp_sel_bg_question_btn_common));
        hbvBtns.setDefaultTextColor(textColorStateList != null ? textColorStateList : getResources().getColorStateList(R.color.slp_sel_tc_question_btn_common));
        hbvBtns.init(start, data.getQuestion_identities().size());

        hbvBtns.setButtonClickListener(new HorizontalButtonView.OnButtonClickListener() {
            {
            }

            @Override
            public void onClick(int btnIndex) {
                // btnIndex counts within this category's own question list, not across categories,
                // so it indexes data directly.
                LogUtil.d(TAG, "button clicked, question id=" + data.getQuestion_identities().get(btnIndex) + "category index=" + index + ", btn index=" + btnIndex);

                // With no outer listener set, a click is only logged.
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(data.getQuestion_identities().get(btnIndex));
                }
            }
        });
        // 缓存题目位置, key=questionId, value=categoryIndex&btnIndex
        for (int i = 0; i < data.getQuestion_identities().size(); i++) {
            final String questionId = data.getQuestion_identities().get(i);
            questionViewIndexMap.put(questionId, index + SEPARATOR + i);
        }
        questionViewsMap.put(index, hbvBtns);

    }

    private OnButtonClickListener buttonClickListener;


    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    /**
     * 设置题号点击监听器
     *
     * @param buttonClickListener
     */
    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }


}
