/*
 * Builds a marking panel for one question inside a FrameLayout and records the teacher's choices
 * in a MarkRemarkItem. render keeps the given item as the source, writes into the same item or a
 * new one as the target, and then picks a layout. For a paper whose test type is "DAILYTEST" it
 * adds one scrolling LoopView of whole scores. Otherwise, for each score standard, it adds a
 * title, a RadioGroup of score options and a divider between standards. Each selection updates the
 * target's sub items, total score and status (5 when the total equals the maximum, otherwise 7),
 * and getMarkRemarkItem returns the target.
 */
package com.nd.android.slp.teacher.widget.score;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.widget.loopview.LoopView;
import com.nd.android.slp.teacher.widget.new_question.QuestionUtils;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.android.slp.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.android.slp.teacher.widget.score.bean.QuestionItem;
import com.nd.android.slp.teacher.widget.score.bean.ScoreStandard;
import com.nd.android.slp.teacher.widget.score.bean.ScoreStandardItem;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 *  类描述：阅卷组件 每个评分点一个radioGroup 提供单选 每个评分标准一个title 若有多个评分点，在标准下方显示.
 *  a pre-condition is that the standardCode is a must . if it's omitted, we may encounter some exception
 */

public class ScoreStandardView extends FrameLayout {
    /**
     * 按钮不可见，不可选
     */
    public static final int CHOICE_MODE_INVISABLE = 0;
    /**
     * 可点击、操作
     */
    public static final int CHOICE_MODE_EDIT = 1;
    /**
     * 可看不可选
     */
    public static final int CHOICE_MODE_DISPLAY = 2;
    /**
     * Container found in the score_standard layout; every title, option group, divider and picker
     * is appended here, so initView must run before render.
     */
    private LinearLayout mLinearLayout;
    private LayoutInflater mInflater;
    /**
     * Item passed to render; it is read only by getMarkIndex, to preselect the options that were
     * saved before.
     */
    private MarkRemarkItem mMarkRemarkItemSource;
    /**
     * Same object as the source when one was given, so edits land on the caller's item; otherwise
     * a new item carrying the question's sqCode.
     */
    private MarkRemarkItem mMarkRemarkItemTarget;
    private QuestionItem mQuestionItemSource;
    private OnItemChangeListener mListener;
    /**
     * Set by render and read by addScoreView for every option row it builds.
     */
    private int mCurrentChoiceMode = CHOICE_MODE_EDIT;
    private Context mContext;
    /**
     * Read from styleable index 1 or set by setChoiceDrawable; the default -1 leaves the layout's
     * own button drawable, since only positive ids are applied.
     */
    private int mCheckDrawableId;
    /**
     * Sum of the highest option score in each standard; the radio path compares the target's total
     * with it to choose status 5 or 7.
     */
    private float mMaxScore;

    public ScoreStandardView(Context context) {
        this(context, null);
    }

    public ScoreStandardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.scoreStandardViewStyle);
    }

    public ScoreStandardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // Reads the attributes through the theme with defStyleAttr as the default style; a missing
        // drawable attribute yields -1.
        TypedArray a =context.getTheme().obtainStyledAttributes(attrs,R.styleable.ScoreStandardView,defStyleAttr,0);
        mCheckDrawableId = a.getResourceId(1,-1);
        this.mContext = getContext();
        this.mInflater = LayoutInflater.from(mContext);
        a.recycle();
        // Inflating here sets mLinearLayout, which every render path needs.
        initView();
    }

    /**
     * Uses edit mode with no sub-question list and index -1; on a DAILYTEST paper that index makes
     * addLoopView return, so nothing is shown.
     */
    public void render(QuestionItem item, MarkRemarkItem markRemarkItem) {
        render(item, markRemarkItem, CHOICE_MODE_EDIT, null, -1);
    }

    /**
     * 进行渲染
     *
     * @param questionItem
     * @param markRemarkItem
     */
    public void render(QuestionItem questionItem, MarkRemarkItem markRemarkItem, int choiceMode, List<QuestionMarkItemInfo> subQuestionMarkItemInfoList, int subQuestionIndex) {
        mCurrentChoiceMode = choiceMode;
        mMarkRemarkItemSource = markRemarkItem;
        mMarkRemarkItemTarget = mMarkRemarkItemSource;
        mQuestionItemSource = questionItem;
        // Without an earlier mark item, a fresh target is created so selections still have
        // somewhere to go.
        if (null == mMarkRemarkItemTarget) {
            mMarkRemarkItemTarget = new MarkRemarkItem();
            mMarkRemarkItemTarget.setSqCode(questionItem.getSqCode());
        }
        PaperInfo pInfo = ExamDataBiz.instance().getPaperInfo();
        // Daily tests show a single numeric picker instead of per-standard radio groups, and the
        // method returns early.
        if (pInfo != null && "DAILYTEST".equals(pInfo.getTest_type())) {
            ExamDataBiz.instance().getStuMarkInfos();
            int maxScore = 0;
            try {
                if (null != questionItem.getMaxScore()) {
                    // The max score string is parsed as a double and truncated, so "7.5" gives 7;
                    // a null or unparsable value leaves 0, and the picker offers only "0".
                    maxScore = (int) Double.parseDouble(questionItem.getMaxScore());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ScoreStandard standard = null;
            // Only the first standard is used; its code is later stamped on every sub item.
            if (null != questionItem.getItems() && questionItem.getItems().size() > 0) {
                standard = questionItem.getItems().get(0);
            }
            addLoopView(maxScore, subQuestionMarkItemInfoList, subQuestionIndex, standard);
            return;
        }
        List<ScoreStandard> scoreStandardList = questionItem.getItems();
        int index = 1;
        if (null != scoreStandardList) {
            mMaxScore = calculateMax(scoreStandardList);
            int listSize = scoreStandardList.size();
            for (ScoreStandard scoreStandard : scoreStandardList) {
                //添加title
                addTitleView(index);
                //添加分数段
                addScoreView(scoreStandard, index + 1);
                // Same as index < listSize, so a divider goes between standards but not after the
                // last; with 3 standards, lines follow the 1st and 2nd.
                if (index + 1 < listSize + 1) {
                    // 添加分割线
                    addLine();
                }
                // 加外层index
                index++;
            }
        }
    }

    /**
     * For each standard it takes the highest option score, starting from 0, and adds it onto the
     * mMaxScore field itself before returning that field; standards with options {0,1,2} and {0,3}
     * add 2 + 3 = 5.
     */
    private float calculateMax(List<ScoreStandard> scoreStandardList) {
        for (ScoreStandard standard : scoreStandardList) {
            float lMax = 0;
            for (ScoreStandardItem item : standard.getMarkItems()) {
                if (lMax < item.getScore()) {
                    lMax = item.getScore();
                }
            }
            mMaxScore += lMax;
        }
        return mMaxScore;
    }

    /**
     * 初始化方法
     */
    private void initView() {
        inflate(mContext, R.layout.score_standard, this);
        mLinearLayout = (LinearLayout) this.findViewById(R.id.ll_score_container);

    }

    /**
     * 添加试题标题
     */
    private void addTitleView(int index) {
        // The title text comes from the slp_splice_score_point format string filled with the
        // 1-based standard number.
        View view = mInflater.inflate(R.layout.item_title, mLinearLayout, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(mContext.getString(R.string.slp_splice_score_point, index));
        mLinearLayout.addView(view);
    }

    private void addLoopView(final int maxScore, final List<QuestionMarkItemInfo> subQuestionMarkItemInfoList, final int subQuestionIndex, final ScoreStandard standard) {
        // Index -1 means no sub-question is being marked, so no picker is added.
        if (subQuestionIndex == -1) {
            return;
        }
        final LoopView loopView = new LoopView(mContext);
        // Height is the area height in pixels minus 87dp converted by density; at density 2 that
        // removes 174 px.
        int paddingH = 87;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDimensionPixelSize(R.dimen.slp_score_standard_area_height) - paddingH * getResources().getDisplayMetrics().density)
        );
        loopView.setNotLoop();
        loopView.setLayoutParams(lParams);
        loopView.setItemsVisibleCount(9);
        // When the list is missing or the index is out of range, the picker is still added but has
        // no items and no listener.
        if (null != subQuestionMarkItemInfoList && subQuestionIndex < subQuestionMarkItemInfoList.size()) {
            QuestionMarkItemInfo subMarkItem = subQuestionMarkItemInfoList.get(subQuestionIndex);
            final List<String> items = new ArrayList<>();
            // 未批阅时首项为空，表示未打分
            if (1 == subMarkItem.getQuestion_answer_status()) {
                items.add("");
            }
            for (int j = 0; j < maxScore + 1; j++) {
                items.add(String.valueOf(j));
            }
            loopView.setItems(items);
            int score = (int) subMarkItem.getScore();
            // Preselection happens only without the blank entry, where the position equals the
            // score; a score above max keeps the default position.
            if (1 != subMarkItem.getQuestion_answer_status() && score <= maxScore) {
                loopView.setCurrentPosition(score);
            }
            loopView.setOnItemSelectedListener(new LoopView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    Log.d(getClass().getSimpleName(), "onItemSelected: " + index);
                    // Choosing the blank entry only resets the status to 1 and leaves the sub
                    // items and score untouched.
                    if ("".equals(loopView.getSelectedItemText())) {
                        //未批阅
                        mMarkRemarkItemTarget.setQuestionAnswerStatus(1);
                    } else {
                        List<MarkRemarkSubItem> markItems = mMarkRemarkItemTarget.getItems();
                        // The first real score creates one empty sub item per sub-question, so
                        // each sub-question index has a slot.
                        if (null == markItems) {
                            markItems = new ArrayList<>();
                            for (int x = 0; x < subQuestionMarkItemInfoList.size(); x++) {
                                MarkRemarkSubItem subRemarkItem = new MarkRemarkSubItem();
                                markItems.add(subRemarkItem);
                            }
                            mMarkRemarkItemTarget.setItems(markItems);
                        }
                        for (int y = 0; y < markItems.size(); y++) {
                            MarkRemarkSubItem subRemarkItem = markItems.get(y);
                            // Each sub item's markIndex is rewritten to its list position on every
                            // selection.
                            subRemarkItem.setMarkIndex(y);
                            if (subQuestionIndex == y) {
                                // The listener gives a position in items, so a leading blank
                                // shifts it by one: position 3 in ["", "0", "1", "2"] scores 2.
                                if (null != items && items.size() > 0 && "".equals(items.get(0))) {
                                    subRemarkItem.setMarkScore(index - 1);
                                } else {
                                    subRemarkItem.setMarkScore(index);
                                }
                            }
                            // Every sub item gets the code of the first standard, if there is one,
                            // overwriting any earlier code.
                            if (null != standard) {
                                subRemarkItem.setStandardCode(standard.getStandardCode());
                            }
                        }
                        // The total covers all sub items, and it is compared with the truncated
                        // integer maximum to choose status 5 or 7.
                        float score = sum(markItems);
                        mMarkRemarkItemTarget.setScore(score);
                        if (score == maxScore) {
                            mMarkRemarkItemTarget.setQuestionAnswerStatus(5);
                        } else {
                            mMarkRemarkItemTarget.setQuestionAnswerStatus(7);
                        }
                    }
                }
            });
        }
        mLinearLayout.addView(loopView);
    }


    /**
     * 添加分数段
     *
     * @param scoreStandard
     */
    private void addScoreView(ScoreStandard scoreStandard, int rid) {
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final RadioGroup radioGroup = new RadioGroup(mContext);
        // The group id is rid, the standard number plus 1, and button ids are derived from it:
        // standard 1 gives group 2 and buttons 20, 21, and so on.
        radioGroup.setId(rid);
        radioGroup.setLayoutParams(lParams);
        mLinearLayout.addView(radioGroup);
        //每个RadioGroup拥有一个监听器 每个监听器都点出具有自己标准的子条目
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag, set while the rows are built, carries the standard
                // code, option index and score.
                View childViewById = group.findViewById(checkedId);
                MarkRemarkSubItem mark = (MarkRemarkSubItem) childViewById.getTag();
                List<MarkRemarkSubItem> items = mMarkRemarkItemTarget.getItems();
                if (null == items) {
                    items = new ArrayList<>();
                    mMarkRemarkItemTarget.setItems(items);
                }
                // Sub items are matched by standard code, so each standard keeps a single entry
                // that is overwritten on re-selection.
                MarkRemarkSubItem target = find(mark);
                if (null == target) {
                    target = new MarkRemarkSubItem();
                    items.add(target);
                }
                target.setMarkScore(mark.getMarkScore());
                target.setMarkIndex(mark.getMarkIndex());
                target.setStandardCode(mark.getStandardCode());
                float score = sum(items);
                mMarkRemarkItemTarget.setScore(score);
                // Status is set only once every standard has a sub item; with 2 standards and one
                // chosen, the score updates but the status stays as it was.
                if (mQuestionItemSource.getItems().size() == items.size()) {
                    if (mMarkRemarkItemTarget.getScore() == mMaxScore) {
                        mMarkRemarkItemTarget.setQuestionAnswerStatus(5);
                    } else {
                        mMarkRemarkItemTarget.setQuestionAnswerStatus(7);
                    }
                }
                // The listener receives the new total and the button's tag, not the stored copy.
                if (mListener != null) {
                    mListener.onScoreStandardItemChange(score, mark);
                }
            }
        });
        // The buttons sit inside inflated rows, not directly in the group, so checking a button is
        // routed to radioGroup.check, which unchecks the previous one and fires the group
        // listener.
        CompoundButton.OnCheckedChangeListener rbOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioGroup.check(buttonView.getId());
                }
            }
        };
        // Tapping the row's click area checks the RadioButton stored in its tag.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击区域选中对应的radioButton
                RadioButton target = (RadioButton) v.getTag();
                target.setChecked(true);
            }
        };
        List<ScoreStandardItem> scoreStandardItems = scoreStandard.getMarkItems();
        String standardCode = scoreStandard.getStandardCode();
        // Gives the option index saved for this standard in the source item, or -1 when there is
        // none.
        int lastMarkIndex = getMarkIndex(standardCode, mMarkRemarkItemSource);
        int index = 0;
        for (ScoreStandardItem scoreStandardItem : scoreStandardItems) {
            RelativeLayout viewGroup = (RelativeLayout) mInflater.inflate(R.layout.item_content, radioGroup, false);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.llyt_item);
            radioGroup.addView(viewGroup);
            RadioButton radioButton = (RadioButton) viewGroup.findViewById(R.id.radiobutton);
            radioButton.setOnCheckedChangeListener(rbOnCheckedChangeListener);
            // The id also anchors the RIGHT_OF rule for the label below.
            radioButton.setId(rid * 10 + index);
            String scoreString = mContext.getResources().getString(R.string.slp_score_score);
            // The label is the formatted score followed by the remark; floatTrans drops a trailing
            // ".0".
            String text = String.format(scoreString, floatTrans(scoreStandardItem.getScore()));
            text += scoreStandardItem.getRemark();
            // The context must be a FragmentActivity, or this cast throws ClassCastException.
            View view = QuestionUtils.getMediaRichView((FragmentActivity) mContext, text, R.dimen.slp_common_main_ts, R.color.slp_color_333333);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.RIGHT_OF, radioButton.getId());
            int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp5);
            lp.setMargins(0, margin, 0, margin);
            // The rich label is inserted at child position 1 of the row's llyt_item layout.
            linearLayout.addView(view, 1, lp);
            //点击激活
            View tvClick = viewGroup.findViewById(R.id.tv_click);
            tvClick.setTag(radioButton);
            tvClick.setOnClickListener(clickListener);
            MarkRemarkSubItem markRemarkSubItem = new MarkRemarkSubItem();
            markRemarkSubItem.setStandardCode(standardCode);
            markRemarkSubItem.setMarkIndex(index);
            markRemarkSubItem.setMarkScore(scoreStandardItem.getScore());
            radioButton.setTag(markRemarkSubItem);
            //修改radiobutton的样式
            if (mCheckDrawableId > 0){
                radioButton.setButtonDrawable(mCheckDrawableId);
            }
            // INVISIBLE hides the button and disables the row click; DISPLAY disables only the row
            // click and leaves the button itself as it is.
            switch (mCurrentChoiceMode) {
                case CHOICE_MODE_INVISABLE:
                    //既不可见 又不可选
                    tvClick.setClickable(false);
                    radioButton.setVisibility(GONE);
                    break;
                case CHOICE_MODE_DISPLAY:
                    //可看不可选
                    tvClick.setClickable(false);
                    break;
                case CHOICE_MODE_EDIT:
                    break;
            }
            index++;
            // After the increment, index - 1 is this option's index; checking it runs the
            // listeners, so the saved choice is written into the target during render.
            if (index - 1 == lastMarkIndex) {
                radioButton.setChecked(true);
            }
        }
    }


    private MarkRemarkSubItem find(MarkRemarkSubItem mark) {
        MarkRemarkSubItem markRemarkSubItem = null;
        // Returns the first target sub item whose code equals the mark's, or null; callers make
        // sure the items list exists first.
        for (MarkRemarkSubItem target : mMarkRemarkItemTarget.getItems()) {
            if (target.getStandardCode().equals(mark.getStandardCode())) {
                markRemarkSubItem = target;
                break;
            }
        }
        return markRemarkSubItem;
    }

    /**
     * 获取之前标注了的评分点
     *
     * @param standardCode
     * @param mMarkRemarkItemSource
     * @return
     */
    private int getMarkIndex(String standardCode, MarkRemarkItem mMarkRemarkItemSource) {
        // Scans all source sub items; when several share the code, the last one's markIndex wins,
        // and -1 is returned when none match.
        int index = -1;
        if (null != mMarkRemarkItemSource) {
            List<MarkRemarkSubItem> items = mMarkRemarkItemSource.getItems();
            if (null != items) {
                for (MarkRemarkSubItem item : items) {
                    if (null != item) {
                        if (standardCode.equals(item.getStandardCode())) {
                            index = item.getMarkIndex();
                        }
                    }

                }
            }
        }
        return index;
    }

    private void addLine() {
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The divider is a TextView with the shape_line background filling the width.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(lParams);
        textView.setBackgroundResource(R.drawable.shape_line);
        mLinearLayout.addView(textView);
    }

    /**
     * 获取批阅结果
     *
     * @return MarkRemarkItem
     */
    public MarkRemarkItem getMarkRemarkItem() {
        // Returns the caller's own item when render was given one, otherwise the item created
        // there.
        return mMarkRemarkItemTarget;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Plain sum of every sub item's markScore; an empty list gives 0.
     */
    private float sum(List<MarkRemarkSubItem> items) {
        float s = 0;
        for (MarkRemarkSubItem item : items) {
            s += item.getMarkScore();
        }
        return s;
    }

    private String floatTrans(float d) {
        // Integral values print without a fraction: 2.0 gives "2" and 2.5 gives "2.5".
        return Math.round(d) - d == 0 ? String.valueOf((int) d) : String
                .valueOf(d);
    }

    /**
     * 设置radioButton的样式
     *
     * @param checkDrawable
     */
    public void setChoiceDrawable(int checkDrawable) {
        // Applied only when addScoreView builds rows, so it affects later render calls, not views
        // already built.
        this.mCheckDrawableId = checkDrawable;
    }
}
