/*
 * Shows one editable score row per scoring standard and keeps a map from standard id to entered
 * score. initStandardScores inflates a row for each standard and tags it with the standard id. It
 * fits the row's EditText with a NumberInputFilter (at most the standard's score, one decimal
 * place) and a DecimalCompareWatch. Every text change, whether typed or set in code, goes through
 * the watcher, which clamps to the maximum, writes or removes the map entry and reports the new
 * total to the listener. updateScores resets all rows to 0 and then fills in the given scores,
 * locating rows by their tag.
 */
package com.nd.android.slp.teacher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.TagCacheBiz;
import com.nd.android.slp.teacher.entity.creativework.StandardScoreInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreativeWorkTagsScoreView extends LinearLayout {

    public interface OnScoreChangeListener {
        void onScoreChange(float totalScore);
    }

    public OnScoreChangeListener getScoreChangeListener() {
        return mScoreChangeListener;
    }

    public void setScoreChangeListener(OnScoreChangeListener scoreChangeListener) {
        mScoreChangeListener = scoreChangeListener;
    }

    private OnScoreChangeListener mScoreChangeListener;

    /**
     * Number of decimal places allowed after the point in each score box.
     */
    private final int DIGITS_LIMIT_POINT = 1;

    public static final int MAX_VALUE = 1000;//最大值
    private final String TAG = "CreativeWorkTagsScoreView";

    /**
     * Keyed by standard id. An entry is missing while its box holds unparsable text, and standards
     * with duplicate ids share one entry.
     */
    private Map<String, Float> mScoreMap = new HashMap<>();

    private List<StandardScoreInfo> mStandardScores;
    private String course;

    public CreativeWorkTagsScoreView(Context context) {
        this(context, null);
    }

    public CreativeWorkTagsScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreativeWorkTagsScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CreativeWorkTagsScoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 创意作品打标签闭包得分编辑项编辑框
     */
    public void initStandardScores(String course, List<StandardScoreInfo> standards) {
        this.course = course;
        mStandardScores = standards;

        // Old rows and scores are dropped first so repeated calls do not stack rows; a null or
        // empty list leaves the view empty.
        removeAllViews();
        mScoreMap.clear();
        if (!EmptyUtil.isEmpty(standards)) {
            for (StandardScoreInfo standardScoreInfo : standards) {
                addItem(standardScoreInfo);
            }
        }
    }

    public void addItem(StandardScoreInfo standardScoreInfo) {

        if (standardScoreInfo == null) {
            LogUtil.e(TAG, "addItem failed, standardScoreInfo is null");
            return;
        }
        View item = View.inflate(getContext(), R.layout.item_creative_work_mark_score, null);
        // The tag is how updateScore and resetScores find this row later, and it is the map key
        // the row writes.
        item.setTag(standardScoreInfo.getStandard_id());

        TextView tvTagsTitle = (TextView) item.findViewById(R.id.tv_tags_title);
        EditText etScore = (EditText) item.findViewById(R.id.et_score);

        etScore.setFilters(new InputFilter[]{new NumberInputFilter(standardScoreInfo.getScore(), DIGITS_LIMIT_POINT)});
        etScore.addTextChangedListener(new DecimalCompareWatch(etScore, standardScoreInfo.getStandard_id(), standardScoreInfo.getScore()));

        String title = TagCacheBiz.instance()
                .getCreativeWorkTagsFullName(getContext(), course, standardScoreInfo);
        tvTagsTitle.setText(title);

        // Sets the box to "0.0" and the map entry to 0. Because the filter and watcher are already
        // attached, this text passes through both, and the listener, if set, is told the new
        // total.
        updateScore(etScore, standardScoreInfo.getStandard_id(), 0f);

        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void updateScores(List<StandardScoreInfo> scoreInfos, boolean canModifyScore) {
        //重置各项评分UI
        resetScores(canModifyScore);

        if (!EmptyUtil.isEmpty(scoreInfos)) {
            for (StandardScoreInfo scoreInfo : scoreInfos) {
                // Each score is matched to a row by standard id. Scores without a row are logged
                // and skipped, and rows without a score keep the 0 from the reset.
                updateScore(scoreInfo, canModifyScore);
            }
        }
    }

    public void updateScore(StandardScoreInfo scoreInfo, boolean canModifyScore) {

        if (scoreInfo == null) {
            LogUtil.e(TAG, "updateScore failed, scoreInfo is null");
            return;
        }

        // findViewWithTag compares with equals, so the id string need not be the same instance as
        // the tag.
        View item = findViewWithTag(scoreInfo.getStandard_id());
        if (item == null) {
            LogUtil.e(TAG, "updateScore failed, " + scoreInfo.getStandard_id() + " standard score item not exist!");
            return;
        }

        EditText etScore = (EditText) item.findViewById(R.id.et_score);

        //更新标签得分UI
        updateScore(etScore, scoreInfo.getStandard_id(), scoreInfo.getScore());

        etScore.setEnabled(canModifyScore);//根据canModifyScore设置是否允许编辑
    }

    private void updateScore(final EditText etScore, final String standardId, final float score) {
        // The map is written before setText, and the watcher triggered by setText then writes it
        // again with the parsed and possibly clamped value; e.g. 12 with a maximum of 10 ends as
        // 10 in both the box and the map.
        updateMapData(standardId, score);

        etScore.setText(String.valueOf(score));
    }

    private void updateMapData(final String standardId, final float score) {
        mScoreMap.put(standardId, score);
    }

    /**
     * 将所有得分项重置为0
     */
    private void resetScores(boolean canModifyScore) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);

            // Every child is assumed to be a row added by addItem, with a String tag and an
            // et_score box.
            String standardId = (String) item.getTag();

            EditText etScore = (EditText) item.findViewById(R.id.et_score);

            //更新标签得分UI
            updateScore(etScore, standardId, 0f);

            etScore.setEnabled(canModifyScore);//根据canModifyScore设置是否允许编辑
        }
    }

    private float convertFloat(String str) {
        // Returns 0 when str does not parse as a float.
        float score = 0;
        try {
            score = Float.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return score;
    }

    public float getTotalScore() {
        float totalScore = 0;
        // Boxes whose text does not parse have no entry and add nothing; an empty map gives 0.
        for (float score : mScoreMap.values()) {
            totalScore += score;
        }

        return totalScore;
    }

    public Map<String, Float> getScoreMap() {
        // Returns the live map, so callers see later edits, and any changes they make affect
        // getTotalScore.
        return mScoreMap;
    }

    public class DecimalCompareWatch implements TextWatcher {

        private EditText met;
        private float mMax;
        private String mStandardId;

        public DecimalCompareWatch(EditText et, String standardId, float max) {
            this.met = et;
            mStandardId = standardId;
            mMax = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.d(TAG, "s=" + s + ", start=" + start + ", before=" + before + ",count=" + count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.e(TAG, "afterTextChanged s=" + s.toString());

            try {
                // Empty or non-numeric text such as "" or "." throws here and drops the standard
                // from the map.
                float score = Float.parseFloat(s.toString());
                if (score > mMax) {
                    score = mMax;

                    // setText re-enters afterTextChanged with the maximum, so the map and listener
                    // are updated inside that nested call and then again here with the same value.
                    met.setText(String.valueOf(score));
                }

                updateMapData(mStandardId, score);

            } catch (NumberFormatException e) {
                e.printStackTrace();

                mScoreMap.remove(mStandardId);
            }



            // Called after every change, including those caused by setText in code.
            if (mScoreChangeListener != null) {

                mScoreChangeListener.onScoreChange(getTotalScore());
            }

        }
    }

    public class NumberInputFilter implements InputFilter {

        /**
         * Matches digits only, with no point.
         */
        Pattern pattern = Pattern.compile("[0-9]*");
        private int mDigits;
        private float mMax;

        public NumberInputFilter(float max, int digits) {
            mMax = max;
            mDigits = digits;
        }

        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            // 返回null表示接收输入的字符,返回空字符串表示不接收输入的字符
            String oldtext = dest.toString(); //原本输入框中的文字
            System.out.println(oldtext);



            // Empty src, as when deleting, is accepted without checks.
            if (!"".equals(src.toString())) {
                Matcher m = pattern.matcher(src);
                if (oldtext.contains(".")) {
                    if (!m.matches()){
                        return null;
                    }
                } else {
                    // When the old text has no point, a lone "." or digit-only src goes on to the
                    // range checks below.
                    if (!m.matches() && !src.equals(".")) {
                        return null;
                    }
                }

                if(!src.toString().equals("")){
                    float dold;
                    try {
                        // The candidate value is the old text with src appended; e.g. old "9" and
                        // src "5" give 95, which exceeds a maximum of 10.
                        dold = Float.parseFloat(oldtext+src.toString());
                    } catch (NumberFormatException e) {
                        // 例如空输入框中只输入"."，无法解析时不做最大值比较
                        dold = -1;
                    }
                    if(dold > mMax){
                        // Returning the replaced part of dest keeps the text unchanged. For a
                        // plain insertion that range is empty, so the keystroke is dropped.
                        return dest.subSequence(dstart, dend);
                    }else if(dold == mMax && src.toString().equals(".")){
                        // At exactly the maximum a point is refused; e.g. with old "10" and a
                        // maximum of 10, "10." parses as 10, so no decimals can follow.
                        return dest.subSequence(dstart, dend);
                    }
                }

                //需要截取小数位
                if(oldtext.contains(".")){
                    int index = oldtext.indexOf(".");
                    // Counts from the point to the edit end. Editing old "3.5" at its end gives
                    // dend 3, index 1 and len 2 > 1, so a second decimal is refused; old "3."
                    // gives len 1 and is accepted.
                    int len = dend-index;
                    if (len>mDigits)
                    {
                        return dest.subSequence(dstart, dend);
                    }
                }

                return null;
            }

            return null;
        }
    }

    public class DecimalDigitsInputFilter extends DigitsKeyListener {

        private int digits = 2;

        public DecimalDigitsInputFilter(int d) {
            // The parent filter first passes digits and a decimal point, with no sign.
            super(false, true);
            digits = d;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            int len = end - start;

            // if deleting, source is empty
            // and deleting can't break anything
            if (len == 0) {
                return source;
            }

            int dlen = dest.length();

            // Find the position of the decimal .
            int i = 0;
            for (; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    break;
                }
            }
            if (i < dstart) {

                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                if (dlen - (i + 1) + len > digits) {
                    return "";
                } else {
                    return new SpannableStringBuilder(source, start, end);
                }
            }

            for (i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    break;
                }
            }

            if (i < end) {

                // being here means, dot has been inserted
                // check if the amount of digits is right
                if (dlen - dend + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    return new SpannableStringBuilder(source, start, end);
                }
            }

            // if the dot is after the inserted part,
            // nothing can break
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
