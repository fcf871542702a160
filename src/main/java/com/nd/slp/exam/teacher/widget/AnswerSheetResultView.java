/*
 * Renders an answer-sheet page inside a ScrollView as a vertical list of sections, each a title
 * TextView followed by a FlowLayout of clickable item cells. setData stores the section list, can
 * number every question id across the whole paper, and calls notifyDataSetChanged. That method
 * rebuilds all children, reading titles, texts, ids and statuses from data objects of any type
 * through reflection in getValue. Each cell's status string is resolved to one of three status
 * codes, which pick its background and text colour and are kept in a tag so
 * setItemVisibilityForStatus can filter cells later. A pre-draw listener keeps cell sizes matched
 * to the view width and column count.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.wefika.flowlayout.FlowLayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡一页的结构.
 */
public class AnswerSheetResultView extends ScrollView {
    /**
     * mData supplies the sections that notifyDataSetChanged renders; both lists may hold any type,
     * since their fields are read reflectively by getValue.
     */
    private List<?> mData, mAllDataJustForNums; // mAllDataJustForNums ：只为全卷的题目编号

    private LinearLayout mContainerLayout;
    private int mTextMarginLeft, mTextMarginRight;
    private int mTextMarginTop, mTextMarginBottom;
    private int mIntervalTop, mIntervalBottom;
    /**
     * Height-to-width ratio of each cell; with 0.59 a cell 176 px wide is 103 px tall.
     */
    private float mItemScale = 0.59f;
    /**
     * Cells per row, used to divide the available width; at zero or below, refresItemLayout does
     * nothing.
     */
    private int mColumnSize = 5;
    private int mTitleTextSize, mTitleTextColor;
    private int mTextviewTextSize;
    /**
     * When true, a section's title is hidden if the section has no cells, and
     * setItemVisibilityForStatus hides a section whose tagged cells are all GONE.
     */
    private boolean mHideTitleWhenTextEmpty;
    /**
     * Optional String.format pattern appended to each section title; it receives the section's id
     * count as its argument.
     */
    private String mCategoryAppendString;

    /**
     * Status codes; each one keys statusMapping, bgMapping and textColorMapping.
     */
    public static final int STATUS_FINAL = 4;
    public static final int STATUS_SECOND = 2;
    public static final int STATUS_ORI = 1;

    /**
     * Field names, or BindView values, that getValue looks up on each data object: cell texts,
     * section title, per-cell status strings and question ids.
     */
    public static final String FIELD_TEXTS = "itemText";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_STATUS = "question_status";
    public static final String FIELD_IDS = "question_identities";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface BindText {}

    /**
     * Lets a data field stand for one of the FIELD_ keys under a different field name; it needs
     * RUNTIME retention because getValue reads it by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface BindView {
        String value();
    }

    /**
     * Maps each status code to the string expected in a data object's status list; by default each
     * code maps to its own digits, e.g. 2 to "2".
     */
    private Map<Integer, String> statusMapping;
    /**
     * Per-status styling; a bgMapping drawable is applied after any bgColorMapping colour, so the
     * drawable wins when both exist.
     */
    private Map<Integer, Integer> bgColorMapping, textColorMapping, bgMapping;
    /**
     * extDataMap maps a question id to its paper-wide number as a string, and extDataReverseMap
     * maps the number back to the id; both are rebuilt only when setData gets a non-null all-data
     * list.
     */
    private Map<String, String> extDataMap;
    private Map<String, String> extDataReverseMap;

    /**
     * When both listeners are set, only onItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemClickWithExtDataListener onItemClickWithExtDataListener;

    public interface OnItemClickListener {
        void onClick(AnswerSheetResultView answerSheetResultView, int page, int number);
    }

    public interface OnItemClickWithExtDataListener {
        void onClick(AnswerSheetResultView answerSheetResultView, int page, int number,
                     String extraData, String id);
    }

    /**
     * The only constructor that runs init; the other two delegate here.
     */
    public AnswerSheetResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AnswerSheetResultView(Context context) {
        this(context, null);
    }

    public AnswerSheetResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the default status mappings and dimensions, adds the single vertical container that
     * holds all sections, and registers the sizing listener; notifyDataSetChanged relies on these
     * defaults being in place.
     */
    public void init() {
        statusMapping = new LinkedHashMap<Integer, String>();
        statusMapping.put(STATUS_ORI, String.valueOf(STATUS_ORI));
        statusMapping.put(STATUS_SECOND, String.valueOf(STATUS_SECOND));
        statusMapping.put(STATUS_FINAL, String.valueOf(STATUS_FINAL));
        bgMapping = new LinkedHashMap<>();
        bgMapping.put(STATUS_ORI, R.drawable.slp_te_status_ori);
        bgMapping.put(STATUS_SECOND, R.drawable.slp_te_status_second);
        bgMapping.put(STATUS_FINAL, R.drawable.slp_te_status_final);
        textColorMapping = new LinkedHashMap<>();
        textColorMapping.put(STATUS_ORI, getContext().getResources().getColor(R.color.slp_asr_text_status_ori));
        textColorMapping.put(STATUS_SECOND, getContext().getResources().getColor(R.color.slp_asr_text_status_second));
        textColorMapping.put(STATUS_FINAL, getContext().getResources().getColor(R.color.slp_asr_text_status_final));

        mContainerLayout = new LinearLayout(getContext());
        mContainerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                                                                           ViewGroup.LayoutParams.MATCH_PARENT,
                                                                           ViewGroup.LayoutParams.WRAP_CONTENT));
        mContainerLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mContainerLayout);
        mIntervalTop = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_interval_top);
        mIntervalBottom = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_interval_bottom);
        mTitleTextSize = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_title_size);
        mTitleTextColor = getContext().getResources().getColor(R.color.slp_asr_title_text_corlor);
        mTextviewTextSize = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_text_size);
        mTextMarginLeft = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_text_margin_left);
        mTextMarginTop = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_text_margin_top);
        mTextMarginRight = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_text_margin_right);
        mTextMarginBottom = (int) getContext().getResources().getDimension(R.dimen.slp_asrv_text_margin_bottom);
        mHideTitleWhenTextEmpty = true;

        // Items cannot be sized until the view has a width, so their size is checked before every
        // draw and set only when it differs.
        ViewTreeObserver vto = getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                refresItemLayout();

                // Returning true lets the current draw go ahead; refresItemLayout returns early
                // until the view has a width.
                return true;

            }
        });
    }

    /**
     * A null map is ignored and the current one is kept; a supplied map replaces it rather than
     * being merged. The two setters below behave the same way.
     */
    public void setStatusMapping(Map<Integer, String> statusMapping) {
        if (null != statusMapping) {
            this.statusMapping = statusMapping;
        }
    }

    public void setBgMapping(Map<Integer, Integer> bgMapping) {
        if (null != bgMapping) {
            this.bgMapping = bgMapping;
        }
    }

    public void setTextColorMapping(Map<Integer, Integer> textColorMapping) {
        if (null != textColorMapping) {
            this.textColorMapping = textColorMapping;
        }
    }

    public void setData(List<?> data, Map<Integer, String> statusMapping) {
        setData(null, data, statusMapping);
    }

    /**
     * Numbering runs first because notifyDataSetChanged builds cell texts from extDataMap when a
     * section has no texts of its own; a null status mapping keeps the current one.
     */
    public void setData(List<?> allDataJustForNums, List<?> data, Map<Integer, String> statusMapping) {
        generalQuestionNumber(allDataJustForNums);
        mData = data;
        setStatusMapping(statusMapping);
        notifyDataSetChanged();
    }

    /**
     * Interval and margin setters take effect only at the next notifyDataSetChanged, since these
     * values are applied while views are being built.
     */
    public void setIntervalBottom(int mIntervalBottom) {
        this.mIntervalBottom = mIntervalBottom;
    }

    public void setIntervalTop(int mIntervalTop) {
        this.mIntervalTop = mIntervalTop;
    }

    public void setTextMarginTop(int mTextMarginTop) {
        this.mTextMarginTop = mTextMarginTop;
    }

    public void setTextMarginBottom(int mTextMarginBottom) {
        this.mTextMarginBottom = mTextMarginBottom;
    }

    /**
     * Gives each id a consecutive number across all sections: sections with ids [a, b] and [c]
     * give a to 1, b to 2 and c to 3. A repeated id keeps its last number while the counter still
     * advances. When the list is null, the maps from an earlier call are kept.
     */
    private void generalQuestionNumber(List<?> allDataJustForNums) {
        mAllDataJustForNums = allDataJustForNums;
        if (null != mAllDataJustForNums) {
            this.extDataMap = new LinkedHashMap<>();
            this.extDataReverseMap = new LinkedHashMap<>();
            int questionNum = 1;
            for (int i = 0; i < mAllDataJustForNums.size(); i++) {
                Object data = mAllDataJustForNums.get(i);
                List<String> ids = (List<String>) getValue(data, FIELD_IDS);
                if (null != ids) {
                    for (String id : ids) {
                        extDataMap.put(id, String.valueOf(questionNum));
                        extDataReverseMap.put(String.valueOf(questionNum), id);
                        questionNum++;
                    }
                }
            }
        }

    }

    /**
     * Column count and scale are applied by refresItemLayout on the next pre-draw, not
     * immediately.
     */
    public void setColumnSize(int colSize) {
        mColumnSize = colSize;
    }

    public void setItemScale(float scale) {
        mItemScale = scale;
    }

    public List<?> getData() {
        return mData;
    }

    public List<?> getAllData() {
        return mAllDataJustForNums;
    }

    /**
     * Zero when no data has been set, so notifyDataSetChanged then builds nothing.
     */
    public int getCount() {
        return null == mData ? 0 : mData.size();
    }

    /**
     * Sets the visibility of every cell whose tagged status equals status, then shows or hides
     * each section's title and flow together. A section is hidden only if mHideTitleWhenTextEmpty
     * is true and all its tagged cells are GONE. Untagged cells are neither changed nor counted,
     * so when the flag is set a section with no tagged cells is hidden.
     */
    public void setItemVisibilityForStatus(int visibility, int status) {
        if (null != mContainerLayout) {
            for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                View child = mContainerLayout.getChildAt(i);
                if (child instanceof FlowLayout) {
                    int itemCount = ((FlowLayout) child).getChildCount();
                    boolean hide = mHideTitleWhenTextEmpty;
                    for (int j = 0; j < itemCount; j++) {
                        View itemView = ((FlowLayout) child).getChildAt(j);
                        if (itemView.getTag() != null && itemView.getTag() instanceof ItemDataHolder) {
                            ItemDataHolder itemDataHolder = (ItemDataHolder) itemView.getTag();
                            if (status == itemDataHolder.status) {
                                itemView.setVisibility(visibility);
                            }
                            hide = hide && View.GONE == itemView.getVisibility();
                        }
                    }
                    // The title is the TextView added just before each FlowLayout; the pair is
                    // toggled only when that title exists.
                    if (i - 1 >= 0 && mContainerLayout.getChildAt(i - 1) instanceof TextView) {
                        if (hide) {
                            mContainerLayout.getChildAt(i - 1).setVisibility(View.GONE);
                            child.setVisibility(View.GONE);
                        }
                        else {
                            mContainerLayout.getChildAt(i - 1).setVisibility(View.VISIBLE);
                            child.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

    }

    /**
     * True when no cell in any section is VISIBLE or INVISIBLE, and also true when there are no
     * cells at all. The break only leaves the current section, but once the result is false it
     * stays false.
     */
    public boolean isItemsAllGone() {
        boolean isAllGone = true;
        for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
            View child = mContainerLayout.getChildAt(i);
            if (child instanceof FlowLayout) {
                int itemCount = ((FlowLayout) child).getChildCount();
                for (int j = 0; j < itemCount; j++) {
                    View itemView = ((FlowLayout) child).getChildAt(j);
                    isAllGone = isAllGone && View.GONE == itemView.getVisibility();
                    if (!isAllGone) {
                        break;
                    }
                }
            }
        }
        return isAllGone;
    }

    public void setHideTitleWhenTextEmpty(boolean hide) {
        mHideTitleWhenTextEmpty = hide;
    }

    /**
     * Splits the width left after padding and per-cell side margins evenly by column count: a
     * width of 1080, no padding, 20 px margins on each side and 5 columns give (1080 - 40 * 5) / 5
     * = 176 px wide and (int)(176 * 0.59) = 103 px tall.
     */
    public void refresItemLayout() {
        if (mColumnSize > 0 && getWidth() > 0) {
            if (mContainerLayout.getChildCount() > 0) {
                for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                    View child = mContainerLayout.getChildAt(i);
                    if (child instanceof FlowLayout) {
                        int itemCount = ((FlowLayout) child).getChildCount();
                        for (int j = 0; j < itemCount; j++) {
                            View itemView = ((FlowLayout) child).getChildAt(j);
                            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) itemView.getLayoutParams();
                            int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight() -
                                    (mTextMarginLeft + mTextMarginRight) * mColumnSize) / mColumnSize;
                            // Resizing is skipped when padding and margins leave no room, or the size is already right.
                            if (itemWidth > 0 && (lp.width != itemWidth || lp.height != (int) (itemWidth * mItemScale))) {
                                lp.width = itemWidth;
                                lp.height = (int) (itemWidth * mItemScale);
                                // Setting layout params requests a new layout; the equality check
                                // above keeps the pre-draw listener from doing this on every
                                // frame.
                                itemView.setLayoutParams(lp);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tag on each styled cell that holds its resolved status code, read by
     * setItemVisibilityForStatus.
     */
    public class ItemDataHolder {
        int status;
    }

    /**
     * Discards every section view and rebuilds from mData, so earlier visibility changes are lost
     * and cell sizes are restored only at the next pre-draw.
     */
    final public void notifyDataSetChanged() {
        mContainerLayout.removeAllViews();
        for (int i = 0; i < getCount(); i++) {
            Object data = mData.get(i);
            List<String> texts = (List<String>) getValue(data, FIELD_TEXTS);
            List<String> ids = (List<String>) getValue(data, FIELD_IDS);
            String title = (String) getValue(data, FIELD_TITLE);
            // Concatenation turns the Html.fromHtml result into plain text; e.g. the title
            // "<b>Choice</b>", the pattern "(%d)" and three ids give "Choice(3)". A null title
            // counts as empty here.
            if (null != mCategoryAppendString && null != ids) {
                title = (null == title ? "" : Html.fromHtml(title)) + String.format(mCategoryAppendString, ids.size());
            }

            if (null != title) {
                // Removes newline characters so the title carries no line breaks of its own.
                title = title.replaceAll("\\n", "");
            }
            // A title view is added for every section, even one without cells, where it may be
            // hidden below.
            TextView titleTv = new TextView(getContext());
            titleTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                  LinearLayout.LayoutParams.WRAP_CONTENT));
            titleTv.setText(null == title ? "" : title);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            titleTv.setTextColor(mTitleTextColor);
            mContainerLayout.addView(titleTv);

            FlowLayout flowLayout = new FlowLayout(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, mIntervalTop, 0, mIntervalBottom);
            flowLayout.setLayoutParams(lp);
            // A section with ids but no texts shows its paper-wide numbers; an id missing from
            // extDataMap gives a null entry, which is shown as empty text.
            if (null == texts && null != ids && null != extDataMap) {
                texts = new ArrayList<>();
                for (String id : ids) {
                    texts.add(extDataMap.get(id));
                }
            }
            List<String> status = (List<String>) getValue(data, FIELD_STATUS);
            if (null != texts && texts.size() != 0) {
                // If building any cell throws, the error and the whole data set as JSON are
                // logged, and this section's flow is not added while its title stays; later
                // sections are still built.
                try {
                    for (int j = 0; j < texts.size(); j++) {
                        TextView textTv = new TextView(getContext());
                        FlowLayout.LayoutParams tvlp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                                                                                              FlowLayout.LayoutParams.WRAP_CONTENT);
                        tvlp.setMargins(mTextMarginLeft, mTextMarginTop, mTextMarginRight, mTextMarginBottom);
                        textTv.setLayoutParams(tvlp);
                        textTv.setText(null == texts.get(j) ? "" : texts.get(j));
                        textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextviewTextSize);
                        // Copied into finals so each click handler reports its own section and
                        // cell index.
                        final int categoryIndex = i;
                        final int itemIndex = j;
                        textTv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != onItemClickListener) {
                                    onItemClickListener.onClick(AnswerSheetResultView.this,
                                                                       categoryIndex,
                                                                       itemIndex);
                                }
                                else if (null != onItemClickWithExtDataListener && null != ids &&
                                                itemIndex < ids.size() && null != extDataMap) {
                                    final String id = ids.get(itemIndex);
                                    onItemClickWithExtDataListener.onClick(AnswerSheetResultView.this,
                                                                                  categoryIndex,
                                                                                  itemIndex,
                                                                                  extDataMap.get(id),
                                                                                  id);
                                }
                            }
                        });
                        textTv.setGravity(Gravity.CENTER);
                        // The resolved code stays STATUS_ORI when the status string matches none
                        // of the three mappings.
                        int statusTmp = STATUS_ORI;
                        // The tag and styling are applied only when the cell has a status entry
                        // and statusMapping has a STATUS_ORI string; otherwise the cell keeps its
                        // default look and gets no tag, so setItemVisibilityForStatus ignores it.
                        if (null != status && j < status.size() && null != statusMapping &&
                                    null != statusMapping.get(STATUS_ORI)) {
                            // Compared in the order ORI, SECOND, FINAL; the first mapping equal to
                            // the cell's status string wins.
                            if (statusMapping.get(STATUS_ORI).equals(status.get(j))) {
                                statusTmp = STATUS_ORI;
                            }
                            else if (statusMapping.get(STATUS_SECOND).equals(status.get(j))) {
                                statusTmp = STATUS_SECOND;
                            }
                            else if (statusMapping.get(STATUS_FINAL).equals(status.get(j))) {
                                statusTmp = STATUS_FINAL;
                            }
                            ItemDataHolder itemDataHolder = new ItemDataHolder();
                            itemDataHolder.status = statusTmp;
                            textTv.setTag(itemDataHolder);
                            if (null != bgColorMapping && null != bgColorMapping.get(statusTmp)) {
                                textTv.setBackgroundColor(bgColorMapping.get(statusTmp));
                            }
                            if (null != bgMapping && null != bgMapping.get(statusTmp)) {
                                textTv.setBackgroundResource(bgMapping.get(statusTmp));
                            }
                            if (null != textColorMapping && null != textColorMapping.get(statusTmp)) {
                                textTv.setTextColor(textColorMapping.get(statusTmp));
                            }
                        }
                        flowLayout.addView(textTv);
                    }
                    mContainerLayout.addView(flowLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    Gson g = new Gson();
                    LogUtil.e(getClass().getSimpleName(),
                                     "AnswerSheetResultView 创建失败，请检查如下传入的构造数据是否正确\n" +
                                             g.toJson(mData));
                }
            }
            else {
                // With no cells no FlowLayout is added, so setItemVisibilityForStatus never
                // toggles this title.
                if (mHideTitleWhenTextEmpty) {
                    titleTv.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setTextMarginLeft(int mTextMarginLeft) {
        this.mTextMarginLeft = mTextMarginLeft;
    }

    public void setTextMarginRight(int mTextMarginRight) {
        this.mTextMarginRight = mTextMarginRight;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickWithExtDataListener(OnItemClickWithExtDataListener
                                                          onItemClickWithExtDataListener) {
        this.onItemClickWithExtDataListener = onItemClickWithExtDataListener;
    }

    public void setCategoryAppendString(String categoryAppendString) {
        this.mCategoryAppendString = categoryAppendString;
    }

    // 按字段名或 BindView 注解值反射读取字段
    private Object getValue(Object obj, String type) {
        // Searches only fields declared on the object's own class, not inherited ones, and returns
        // the first field in getDeclaredFields order whose name or BindView value equals type. A
        // null object, no match or an access failure gives null, and callers cast the result to
        // the type they expect.
        if (null != obj) {
            Class<?> cla = obj.getClass();
            Field[] fields = cla.getDeclaredFields();
            for (Field field : fields) {
                if (type.equals(field.getName())) {
                    // setAccessible allows private fields to be read.
                    field.setAccessible(true);
                    try {
                        return field.get(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                else if (field.isAnnotationPresent(BindView.class)) {
                    BindView ano = field.getAnnotation(BindView.class);
                    if (type.equals(ano.value())) {
                        field.setAccessible(true);
                        try {
                            return field.get(obj);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
