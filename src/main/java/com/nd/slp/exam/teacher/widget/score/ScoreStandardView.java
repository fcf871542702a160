/*
 * Builds a teacher's scoring panel for one question and records the chosen marks in a
 * MarkRemarkItem that callers read back through getMarkRemarkItem. render picks the layout from
 * the current paper's test type. Daily tests get one wheel of whole scores for a single
 * sub-question. Other tests get, for each scoring standard, a numbered title, a radio group of
 * that standard's options, and a separator line between groups. Each selection is written into the
 * target item, summed into its score and compared with the full score to set the answer status.
 * setChoiceDrawable and setOnItemChangeListener must be called before render, because rows read
 * the drawable when built and preselected marks fire the listener during render.
 */
package com.nd.slp.exam.teacher.widget.score;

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

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.constant.config.AnswerStatusConfig;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.widget.loopview.LoopView;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkItem;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.slp.exam.teacher.widget.score.bean.QuestionItem;
import com.nd.slp.exam.teacher.widget.score.bean.ScoreStandard;
import com.nd.slp.exam.teacher.widget.score.bean.ScoreStandardItem;

import java.util.ArrayList;
import java.util.List;


/**
 * 阅卷板块
 */
public class ScoreStandardView extends FrameLayout {

    public static final int CHOICE_MODE_INVISABLE = 0;
    //可编辑
    public static final int CHOICE_MODE_EDIT = 1;

    public static final int CHOICE_MODE_DISPLAY = 2;

    private LayoutInflater mInflater;
    private LinearLayout mLinearLayout;
    private Context mContext;
    // 满分
    private float mMaxScore;
    /**
     * The item that selections are written into; when render receives a non-null item this is that
     * same object, so edits land directly in the caller's item.
     */
    private MarkRemarkItem mMarkRemarkItemTarget;
    /**
     * The item passed to render, read only to find which option of each standard was already
     * marked.
     */
    private MarkRemarkItem mMarkRemarkItemSource;
    /**
     * Button drawable for the radio buttons; it is applied only when greater than zero, so the
     * default -1 keeps the platform drawable.
     */
    private int mCheckDrawableId;
    private OnItemChangeListener mListener;
    private int mCurrentChoiceMode = CHOICE_MODE_EDIT;

    public ScoreStandardView(Context context) {
        this(context, null);
    }

    /**
     * Reads the styleable's attribute at index 1 as the check drawable. The inflater must be set
     * before initView and every later render.
     */
    public ScoreStandardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlpTeScoreStandardView, defStyleAttr, 0);
        mCheckDrawableId = typedArray.getResourceId(1, -1);
        mContext = getContext();
        mInflater = LayoutInflater.from(mContext);
        typedArray.recycle();
        initView();
    }

    public ScoreStandardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.slp_te_scoreStandardViewStyle);
    }

    /**
     * Renders in edit mode with no sub-question index, so for a daily test no wheel is added.
     */
    public void render(QuestionItem questionItem, MarkRemarkItem markRemarkItem) {
        render(questionItem, markRemarkItem, CHOICE_MODE_EDIT, null, -1);
    }

    /**
     * questionItem must be non-null, since its code and items are read without checks. When no
     * mark item is given, a fresh one carrying the question's sq code becomes the target.
     */
    public void render(QuestionItem questionItem, MarkRemarkItem markRemarkItem, int choiceMode, List<QuestionMarkItemInfo> questionSubInfos, int subQuestionIndex) {
        mCurrentChoiceMode = choiceMode;

        mMarkRemarkItemSource = markRemarkItem;
        mMarkRemarkItemTarget = mMarkRemarkItemSource;
        mQuestionItemSource = questionItem;
        if (mMarkRemarkItemTarget == null) {
            mMarkRemarkItemTarget = new MarkRemarkItem();
            mMarkRemarkItemTarget.setSqCode(questionItem.getSqCode());
        }
        PaperInfo paperInfo = ExamDataBiz.instance().getPaperInfo();
        if (paperInfo != null && "DAILYTEST".equals(paperInfo.getTest_type())) {
            //日测
            ExamDataBiz.instance().getStuMarkInfos();
            // The maximum is parsed as a double and truncated, so "4.5" gives 4; an unparsable
            // value leaves 0 and the wheel offers only "0".
            int maxScore = 0;
            try {
                if (questionItem.getMaxScore() != null) {
                    maxScore = (int) Double.parseDouble(questionItem.getMaxScore());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ScoreStandard ss = null;
            if (questionItem.getItems() != null && questionItem.getItems().size() > 0) {
                ss = questionItem.getItems().get(0);
            }
            addLoopView(maxScore, questionSubInfos, subQuestionIndex, ss);
        } else {
            List<ScoreStandard> scoreStandards = questionItem.getItems();
            // count numbers the titles and, after being incremented, becomes the radio group's id.
            // With three standards the titles are 1 to 3 and the groups get ids 2 to 4. A line
            // follows the first two groups only, because count reaches size + 1 after the last
            // one.
            int count = 1;
            if (scoreStandards != null) {
                mMaxScore = calculateMax(scoreStandards);
                int size = scoreStandards.size();
                for (ScoreStandard scoreStandard : scoreStandards) {
                    // 标题
                    addTitleView(count);
                    count++;
                    // 评分点
                    addScoreView(scoreStandard, count);
                    // 分隔线
                    if (count < size + 1) {
                        addLine();
                    }
                }
            }
        }
    }

    /**
     * Adds the highest option score of each standard onto mMaxScore and returns the field. For
     * standards with options {0,1,2} and {0,3}, it adds 2 + 3 = 5.
     */
    private float calculateMax(List<ScoreStandard> scoreStandards) {
        for (ScoreStandard scoreStandard : scoreStandards) {
            float max = 0.0F;
            for (ScoreStandardItem scoreStandardItem : scoreStandard.getMarkItems()) {
                if (max < scoreStandardItem.getScore()) {
                    max = scoreStandardItem.getScore();
                }
            }
            mMaxScore += max;
        }
        return mMaxScore;
    }

    private void initView() {
        inflate(mContext, R.layout.slp_te_score_standard, this);
        mLinearLayout = (LinearLayout) this.findViewById(R.id.ll_score_container);
    }

    /**
     * Inflates a title row that is not attached yet and shows it with the 1-based number formatted
     * into the score-point string.
     */
    private void addTitleView(int idnex) {
        View viewGroup = mInflater.inflate(R.layout.slp_te_item_title, mLinearLayout, false);
        // 标题标记
        TextView tvTitle = (TextView) viewGroup.findViewById(R.id.tv_title);
        tvTitle.setText(mContext.getString(R.string.slp_te_splice_score_point, idnex));
        mLinearLayout.addView(viewGroup);
    }

    private void addLoopView(final int maxScore, final List<QuestionMarkItemInfo> subs, final int mSubQuestionIndex, final ScoreStandard standard) {
        // A wheel is built only for a real sub-question index; with -1 nothing is added.
        if (mSubQuestionIndex != -1) {
            final LoopView loopView = new LoopView(mContext);
            // The wheel's height is the standard area height in pixels minus 87dp converted with
            // the screen density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimensionPixelSize(R.dimen.slp_score_standard_area_height) - 87 * getResources().getDisplayMetrics().density));
            loopView.setNotLoop();
            loopView.setLayoutParams(lp);
            loopView.setItemsVisibleCount(9);

            // Items and the listener are set only when the index lies within subs. Otherwise an
            // empty wheel is still added.
            if (subs != null && mSubQuestionIndex < subs.size()) {
                final QuestionMarkItemInfo subMarkItem = subs.get(mSubQuestionIndex);
                final List<String> items = new ArrayList<>();
                // A status of 1 puts a blank entry first, which stands for skipping. With maxScore
                // 5 the list is then "", "0" to "5", seven entries.
                if (1 == subMarkItem.getQuestion_answer_status()) {
                    //跳过标记
                    items.add("");
                }
                for (int i = 0; i < maxScore + 1; i++) {
                    items.add(String.valueOf(i));
                }

                loopView.setItems(items);
                int score = (int) subMarkItem.getScore();
                // When the blank entry is present, list positions are shifted by one, so the
                // stored score is not used as the initial position. Without the blank, position
                // equals score, and scores above maxScore leave the default position.
                if (1 == subMarkItem.getQuestion_answer_status()) {
                } else {
                    if (score <= maxScore) {
                        loopView.setCurrentPosition(score);
                    }
                }
                loopView.setOnItemSelectedListener(new LoopView.OnItemSelectedListener() {
                    {
                    }

                    @Override
                    public void onItemSelected(int index) {
                        Log.d(getClass().getSimpleName(), "onItemSelected: " + index);
                        // Picking the blank only sets status 1, and the recorded marks stay
                        // unchanged.
                        if ("".equals(loopView.getSelectedItemText())) {
                            mMarkRemarkItemTarget.setQuestionAnswerStatus(1);
                        } else {
                            List<MarkRemarkSubItem> markItems = mMarkRemarkItemTarget.getItems();
                            // On the first score picked, one entry per sub-question is created.
                            // Each entry is then re-indexed to its position, but only the entry
                            // for this sub-question gets the score.
                            if (markItems == null) {
                                markItems = new ArrayList<>();
                                for (int i = 0; i < subs.size(); i++) {
                                    MarkRemarkSubItem s = new MarkRemarkSubItem();
                                    markItems.add(s);
                                }

                                mMarkRemarkItemTarget.setItems(markItems);
                            }
                            for (int i = 0; i < markItems.size(); i++) {
                                MarkRemarkSubItem s = markItems.get(i);
                                s.setMarkIndex(i);
                                if (mSubQuestionIndex == i) {
                                    if (items != null && items.size() > 0 && "".equals(items.get(0))) {
                                        // Undoes the one-place shift of the blank entry: with the
                                        // blank present, index 3 means score 2.
                                        s.setMarkScore(index - 1);
                                    } else {
                                        s.setMarkScore(index);
                                    }
                                }
                                // Every entry takes the code of the question's first standard, if
                                // there is one.
                                if (standard != null) {
                                    s.setStandardCode(standard.getStandardCode());
                                }
                            }

                            // The total of all sub-question entries decides the status. It is
                            // correct only when it equals the whole-number maximum, and wrong
                            // otherwise.
                            float score = sum(markItems);
                            mMarkRemarkItemTarget.setScore(score);
                            if (score == maxScore) {
                                mMarkRemarkItemTarget.setQuestionAnswerStatus(AnswerStatusConfig.AS_CORRECT);
                            } else {
                                mMarkRemarkItemTarget.setQuestionAnswerStatus(AnswerStatusConfig.AS_WRONG);
                            }
                        }
                    }
                });
            }
            mLinearLayout.addView(loopView);
        }
    }

    //评分点
    private void addScoreView(ScoreStandard scoreStandard, final int rid) {
        // Builds one radio group per standard. Each option row shows the formatted score followed
        // by the remark as rich media, plus a clickable overlay.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final RadioGroup radioGroup = new RadioGroup(mContext);
        radioGroup.setId(rid);
        radioGroup.setLayoutParams(lp);
        mLinearLayout.addView(radioGroup);
        // Keeps one entry per standard code in the target. A new choice replaces the score and
        // index of that standard's entry, and the total is recomputed.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            {
            }

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id belongs to a button nested inside a row, so findViewById searches
                // descendants to reach it and read its mark tag.
                View view = group.findViewById(checkedId);
                MarkRemarkSubItem mark = (MarkRemarkSubItem) view.getTag();
                List<MarkRemarkSubItem> markItems = mMarkRemarkItemTarget.getItems();
                if (markItems == null) {
                    markItems = new ArrayList<>();
                    mMarkRemarkItemTarget.setItems(markItems);
                }

                MarkRemarkSubItem existedMark = find(mark);
                if (existedMark == null) {
                    existedMark = new MarkRemarkSubItem();
                    markItems.add(existedMark);
                }
                existedMark.setMarkScore(mark.getMarkScore());
                existedMark.setMarkIndex(mark.getMarkIndex());
                existedMark.setStandardCode(mark.getStandardCode());

                float score = sum(markItems);
                mMarkRemarkItemTarget.setScore(score);
                // The status is set only once every standard of the question has an entry. It is
                // correct when the total equals the summed maximum, and wrong otherwise.
                if (mQuestionItemSource.getItems().size() == markItems.size()) {
                    if (mMarkRemarkItemTarget.getScore() == mMaxScore) {
                        mMarkRemarkItemTarget.setQuestionAnswerStatus(AnswerStatusConfig.AS_CORRECT);
                    } else {
                        mMarkRemarkItemTarget.setQuestionAnswerStatus(AnswerStatusConfig.AS_WRONG);
                    }
                }
                if (mListener != null) {
                    mListener.onScoreStandardItemChange(score, mark);
                }
            }
        });

        // The buttons sit inside inflated rows rather than directly in the group. Each checked
        // button therefore forwards its id to radioGroup.check, which unchecks the group's
        // previous button and triggers the group listener above.
        CompoundButton.OnCheckedChangeListener rbOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            {
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioGroup.check(buttonView.getId());
                }
            }
        };

        // The overlay's tag holds its row's radio button, so a click on the text checks that
        // button.
        View.OnClickListener clickListener = new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                RadioButton rBtn = (RadioButton) v.getTag();
                rBtn.setChecked(true);
            }
        };

        List<ScoreStandardItem> scoreStandardItems = scoreStandard.getMarkItems();
        String standardCode = scoreStandard.getStandardCode();
        // Returns -1 when this standard has no earlier mark, and -1 never matches an index
        // starting at 0, so nothing is preselected.
        int markIndex = getMarkIndex(standardCode, mMarkRemarkItemSource);
        int iteratorIndex = 0;
        for (ScoreStandardItem scoreStandardItem : scoreStandardItems) {
            RelativeLayout viewGroup = (RelativeLayout) mInflater.inflate(R.layout.slp_te_item_content, radioGroup, false);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.llyt_item);

            radioGroup.addView(viewGroup);
            RadioButton radioButton = (RadioButton) viewGroup.findViewById(R.id.radiobutton);
            radioButton.setOnCheckedChangeListener(rbOnCheckedChangeListener);
            // Button ids are the group id times ten plus the option position, so the second
            // group's options get 20, 21, 22 and so on.
            radioButton.setId(rid * 10 + iteratorIndex);

            String format = mContext.getResources().getString(R.string.slp_te_score_score);
            String html = String.format(format, floatTrans(scoreStandardItem.getScore())) + scoreStandardItem.getRemark();
            View mediaRichView = QuestionUtils.getMediaRichView((FragmentActivity) mContext, html, R.dimen.slp_common_main_ts, R.color.slp_color_333333);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The rich view is placed right of the button and inserted at child position 1 of the
            // row's layout.
            rlp.addRule(RelativeLayout.RIGHT_OF, radioButton.getId());
            int offset = mContext.getResources().getDimensionPixelOffset(R.dimen.dp5);
            rlp.setMargins(0, offset, 0, offset);
            linearLayout.addView(mediaRichView, 1, rlp);

            View tvClick = viewGroup.findViewById(R.id.tv_click);
            tvClick.setTag(radioButton);
            tvClick.setOnClickListener(clickListener);

            // The tag carries this option's standard code, position and score, which the group
            // listener copies into the target.
            MarkRemarkSubItem markRemarkSubItem = new MarkRemarkSubItem();
            markRemarkSubItem.setStandardCode(standardCode);
            markRemarkSubItem.setMarkIndex(iteratorIndex);
            markRemarkSubItem.setMarkScore(scoreStandardItem.getScore());
            radioButton.setTag(markRemarkSubItem);

            if (mCheckDrawableId > 0) {
                radioButton.setButtonDrawable(mCheckDrawableId);
            }
            // Invisible mode hides the button and disables the overlay. Display mode only disables
            // the overlay. Edit mode keeps both active.
            switch (mCurrentChoiceMode) {
                case CHOICE_MODE_INVISABLE:
                    tvClick.setClickable(false);
                    radioButton.setVisibility(GONE);
                    break;
                case CHOICE_MODE_DISPLAY:
                    tvClick.setClickable(false);
                    break;
                default:
                    break;
            }

            int currentIndex = iteratorIndex++;
            if (currentIndex == markIndex) {
                // Preselecting runs the same listener chain as a tap, so the target and listener
                // are updated during render.
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * Returns the first target entry with the same standard code, or null when none matches. The
     * caller always creates the item list first.
     */
    private MarkRemarkSubItem find(MarkRemarkSubItem mark) {
        MarkRemarkSubItem temp = null;
        for (MarkRemarkSubItem existedMark : mMarkRemarkItemTarget.getItems()) {
            if (existedMark.getStandardCode().equals(mark.getStandardCode())) {
                temp = existedMark;
                break;
            }
        }
        return temp;
    }

    /**
     * Returns the mark index of the last entry whose code matches, or -1 when the item, its list
     * or a match is missing.
     */
    private int getMarkIndex(String standardCode, MarkRemarkItem markRemarkItem) {
        int iteratorIndex;
        iteratorIndex = -1;
        if (markRemarkItem != null) {
            List<MarkRemarkSubItem> items = markRemarkItem.getItems();
            if (items != null) {
                for (MarkRemarkSubItem markRemarkSubItem : items) {
                    if (markRemarkSubItem != null && standardCode.equals(markRemarkSubItem.getStandardCode())) {
                        iteratorIndex = markRemarkSubItem.getMarkIndex();
                    }
                }
            }
        }
        return iteratorIndex;
    }

    // 评分点之间添加的线条
    private void addLine() {
        // A full-width TextView with a line drawable background serves as the separator.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.slp_te_shape_line);
        mLinearLayout.addView(textView);
    }

    /**
     * @return 当前的评分结果
     */
    public MarkRemarkItem getMarkRemarkItem() {
        return mMarkRemarkItemTarget;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mListener = listener;
    }


    /**
     * Adds the mark scores of all entries. An empty list gives 0.
     */
    private float sum(List<MarkRemarkSubItem> markItems) {
        float v = 0.0F;
        for (MarkRemarkSubItem item : markItems) {
            v += item.getMarkScore();
        }

        return v;
    }

    //去掉小数点后数据为零则省略小数位
    private String floatTrans(float d) {
        // Whole values drop the decimal part and others keep it: 3.0 gives "3" and 2.5 gives
        // "2.5".
        return Math.round(d) - d == 0 ? String.valueOf((int) d) : String.valueOf(d);
    }

    /**
     * 设置选中按钮的drawable
     */
    public void setChoiceDrawable(int rid) {
        // Takes effect only for rows built by a later render.
        mCheckDrawableId = rid;
    }

    /**
     * The question last passed to render; its standard count tells when every standard has been
     * marked.
     */
    private QuestionItem mQuestionItemSource;

}
