/*
 * Shows a vertical, scrollable list of question categories, each as a bold title with its name and
 * question count, followed by a row of buttons. init() rebuilds everything from a category list,
 * calling addItem() for each non-null entry with a running start offset. It records in two maps
 * where each question id sits. setItemBackground() and setItemTextColor() use those maps to
 * restyle a single button by question id, and button clicks are turned back into question ids for
 * the OnButtonClickListener. The default background and text colour must be set before init() to
 * take effect.
 */
package com.nd.slp.exam.teacher.widget;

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

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题导航控件
 */
public class QuestionNavigatorView extends ScrollView {

    private final String TAG = "QuestionNavigatorView";
    /**
     * Joins the category index and the button index in the values of questionViewIndexMap, for
     * example "2&4".
     */
    private final String SEPARATOR = "&";
    private LinearLayout linearLayout;
    private ColorStateList textColorStateList;
    private Drawable buttonBackground;
    private List<QuestionCategoryInfo> categoryInfos;
    private OnButtonClickListener buttonClickListener;

    private Map<String, String> questionViewIndexMap = new HashMap<String, String>();// 试题id在HorizontalButtonView的索引信息，以试题id为key，样式-分类索引&btn索引
    private Map<Integer, HorizontalButtonView> questionViewsMap = new HashMap<Integer, HorizontalButtonView>();// 按键容器集合，以分类索引为key

    public QuestionNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponent();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuestionNavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent();
    }

    public QuestionNavigatorView(Context context) {
        this(context, null);
    }

    public QuestionNavigatorView(Context context, AttributeSet attrs) {
        // Both shorter constructors end here; the three-argument super call receives this literal
        // as defStyleAttr, and then initComponent() runs once.
        this(context, attrs, -300993);
    }

    /**
     * 初始化组件
     */
    private void initComponent() {
        LogUtil.d(TAG, "initComponent");
        // 初始化根容器
        linearLayout = new LinearLayout(getContext());
        // A ScrollView holds one direct child, so every title and button row is added to this
        // vertical LinearLayout instead.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(linearLayout, lp);
    }

    /**
     * 初始化数据
     *
     * @param datas 数据集合
     */
    public void init(List<QuestionCategoryInfo> datas) {
        categoryInfos = datas;
        // Clearing both maps and all child views first lets init() be called again with a new
        // list; a null or empty list leaves the navigator blank.
        questionViewIndexMap.clear();
        questionViewsMap.clear();
        linearLayout.removeAllViews();

        int start = 0;
        QuestionCategoryInfo categoryInfo;
        if (categoryInfos != null && categoryInfos.size() > 0) {
            for (int i = 0; i < categoryInfos.size(); i++) {
                categoryInfo = categoryInfos.get(i);
                // Null entries are skipped without adding views, but i still advances, so the
                // category indexes in both maps stay equal to positions in the given list.
                if (categoryInfo == null) {
                    continue;
                }

                // Each row gets the number of questions before it as its start: with categories of
                // 3 and 5 questions, the first row gets 0 and the second gets 3.
                addItem(i, start, categoryInfo);

                // 更新起始位置
                start += categoryInfo.getQuestion_identities().size();
            }
        }

    }

    /**
     * 设置默认按键背景
     *
     * @param defaultBackground 默认背景
     */
    public void setDefaultBackground(Drawable defaultBackground) {
        // Read in addItem(), so it only affects rows built by a later init() call.
        buttonBackground = defaultBackground;
    }

    /**
     * 设置默认按键文字颜色
     *
     * @param defaultColor 颜色
     */
    public void setDefaultTextColor(@ColorInt int defaultColor) {
        setDefaultTextColor(ColorStateList.valueOf(defaultColor));
    }

    /**
     * 设置默认按键文字颜色集合
     *
     * @param defaultColors 颜色集合
     */
    public void setDefaultTextColor(ColorStateList defaultColors) {
        textColorStateList = defaultColors;
    }

    /**
     * 设置按键背景
     *
     * @param questionId 试题ID
     * @param resId      资源id
     */
    public void setItemBackground(String questionId, int resId) {
        // Looks up "category&button" for the id; for example, "1&2" leads to button 2 in the row
        // for category 1. An id not added by init() changes nothing.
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
     * 设置按键文字颜色
     *
     * @param questionId 试题Id
     * @param color      颜色
     */
    public void setItemTextColor(String questionId, @ColorInt int color) {
        // Same lookup as setItemBackground(), ending in a text colour change on the matching
        // button.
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
     * 添加一个分类对应的试题导航
     *
     * @param index 分类索引
     * @param start 分组内索引起始位置
     * @param data  分类数据
     */
    private void addItem(final int index, final int start, final QuestionCategoryInfo data) {
        TextView tvTitle = new TextView(getContext());
        final HorizontalButtonView hbvBtns = new HorizontalButtonView(getContext());
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_title_height));
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(tvTitle, titleLp);
        LinearLayout.LayoutParams hbvBtnsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(hbvBtns, hbvBtnsLp);

        // 设置显示信息
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.slp_font_15));
        tvTitle.setTextColor(getResources().getColor(R.color.slp_color_333333));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Html.fromHtml drops markup from the title, so only its trimmed plain text goes into the
        // formatted heading with the question count.
        String title = Html.fromHtml(data.getTitle()).toString().trim();
        tvTitle.setText(getResources().getString(R.string.slp_te_splice_question_name_num, title,
                data.getQuestion_identities().size()));

        int btnsViewPaddingHol = getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_view_padding_hol);
        int btnsViewPaddingVer = getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_view_padding_ver);
        hbvBtns.setPadding(btnsViewPaddingHol, btnsViewPaddingVer, btnsViewPaddingHol, btnsViewPaddingVer);
        hbvBtns.setBackgroundResource(R.color.slp_color_white);
        hbvBtns.setDefaultButtonSpacing(getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btns_spacing));
        hbvBtns.setDefaultTextSize(getResources().getDimensionPixelOffset(R.dimen.slp_font_15));
        hbvBtns.setDefaultButtonSize(getResources().getDimensionPixelOffset(R.dimen.slp_question_navigator_btn_size));
        // Caller-set defaults win; otherwise the shared selector resources are used.
        hbvBtns.setDefaultBackground(buttonBackground != null ? buttonBackground : getResources().getDrawable(R.drawable.slp_te_sel_bg_question_btn_common));
        hbvBtns.setDefaultTextColor(textColorStateList != null ? textColorStateList : getResources().getColorStateList(R.color.slp_te_sel_tc_question_btn_common));
        // The row is given the running offset from init() and this category's question count.
        hbvBtns.init(start, data.getQuestion_identities().size());
        hbvBtns.setButtonClickListener(new HorizontalButtonView.OnButtonClickListener() {
            {
            }

            @Override
            public void onClick(final int btnIndex) {
                // btnIndex is local to this row, so it indexes this category's question ids
                // directly to find the clicked question.
                LogUtil.d(TAG, "button clicked, question id=" + data.getQuestion_identities().get(btnIndex) + "category index=" + index + ", btn index=" + btnIndex);

                if (buttonClickListener != null) {
                    buttonClickListener.onClick(data.getQuestion_identities().get(btnIndex));
                }
            }
        });

        // 以试题id为key保存试题id在横向按键控件的索引信息
        for (int i = 0; i < data.getQuestion_identities().size(); i++) {
            String questionId = data.getQuestion_identities().get(i);
            // A question id found in more than one category keeps only its last position, since
            // put() overwrites earlier entries.
            questionViewIndexMap.put(questionId, index + SEPARATOR + i);
        }

        // 保存到控件集合中
        questionViewsMap.put(index, hbvBtns);
    }

    /**
     * 获取试题按键点击监听
     *
     * @return listener
     */
    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    /**
     * 设置试题按键点击监听
     *
     * @param buttonClickListener listener
     */
    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * 试题导航点击事件监听
     */
    public interface OnButtonClickListener {
        /**
         * Receives the id of the clicked question rather than its button position.
         */
        void onClick(String questionId);
    }
}
