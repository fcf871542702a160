/*
 * Renders an answer sheet as a scrollable list of categories, each a title line followed by a
 * wrapping row of item cells. Callers pass arbitrary objects, and their title, item texts,
 * question ids and statuses are read by reflection, matching either a declared field name or a
 * BindView value. setData first numbers every question id across an optional full list, then
 * notifyDataSetChanged rebuilds all child views. When an object has no texts, the rebuild falls
 * back to those numbers, and it styles each cell from its status. A pre-draw listener resizes
 * cells into equal columns before every frame, and visibility helpers can later hide cells by
 * status.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.support.annotation.IntDef;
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
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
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

public class AnswerSheetResultView extends ScrollView {

    /**
     * Names looked up by getValue, either as the declared field name or as a BindView value on a
     * field of the data object's class.
     */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_TEXTS = "itemText";
    public static final String FIELD_IDS = "question_identities";
    public static final String FIELD_STATUS = "question_status";

    /**
     * Attached as the tag of every cell whose status was resolved, so setItemVisibilityForStatus
     * can find it again; untagged cells are ignored there.
     */
    public class ItemDataHolder {
        int status;

        public ItemDataHolder() {
        }
    }

    /**
     * Status codes a cell can resolve to; statusMapping translates each item's raw status string
     * into one of these.
     */
    @IntDef({STATUS_ORI, STATUS_SECOND, STATUS_FINAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}
    public static final int STATUS_ORI = 1;
    public static final int STATUS_SECOND = 2;
    public static final int STATUS_FINAL = 4;

    /**
     * 显示的默认文字
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindText {}

    /**
     * Cell height as a fraction of cell width, applied in refresItemLayout; with the default 0.59,
     * a cell 196 px wide is 115 px tall.
     */
    private float mItemScale = 0.59f;
    /**
     * Number of equal columns per row; zero or less turns off resizing, so cells keep their
     * wrap-content size.
     */
    private int mColumnSize = 5;

    private List<?> mData;
    /**
     * Optional format string appended to each title; it receives the category's id count as its
     * only argument.
     */
    private String mCategoryAppendString;
    /**
     * Full question list used only to assign running numbers; it may hold more objects than mData.
     */
    private List<?> mAllDataJustForNums;
    /**
     * The ScrollView's single child. Each category adds a title TextView, followed by a FlowLayout
     * when the category has texts.
     */
    private LinearLayout mContainerLayout;
    private int mTextMarginLeft;
    private int mTextMarginRight;
    private int mTitleTextSize;
    private int mTitleTextColor;
    private int mTextviewTextSize;
    private OnItemClickListener onItemClickListener;

    /**
     * Raw status string for each status code; the defaults map each code to its own decimal
     * string, e.g. STATUS_SECOND to "2".
     */
    private Map<Integer, String> statusMapping;
    private Map<Integer, Integer> bgMapping;
    private Map<Integer, Integer> bgColorMapping;
    private Map<Integer, Integer> textColorMapping;
    private int mIntervalTop;
    private int mIntervalBottom;
    private int mTextMarginTop;
    private int mTextMarginBottom;
    private OnItemClickWithExtDataListener onItemClickWithExtDataListener;
    /**
     * Maps each question id to its running number, counted from 1 across the full list, and also
     * the reverse; both are rebuilt only when a non-null full list is passed.
     */
    private Map<String, String> extDataMap;
    private Map<String, String> extDataReverseMap;

    /** 当文字都为空时是否隐藏标题 */
    private boolean mHideTitleWhenTextEmpty;

    /**
     * Lets a data class name a field differently from the FIELD_ constants; runtime retention is
     * what lets getValue see the annotation through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface BindView {
        String value();
    }

    public AnswerSheetResultView(Context context) {
        this(context, null);
    }

    public AnswerSheetResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheetResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds the default mappings and the container, reads sizes and colours from resources, and
     * registers the pre-draw resize; dimensions are truncated to whole pixels.
     */
    public void init() {
        statusMapping = new LinkedHashMap<Integer, String>();
        statusMapping.put(STATUS_ORI, String.valueOf(STATUS_ORI));
        statusMapping.put(STATUS_SECOND, String.valueOf(STATUS_SECOND));
        statusMapping.put(STATUS_FINAL, String.valueOf(STATUS_FINAL));

        bgMapping = new LinkedHashMap<Integer, Integer>();
        bgMapping.put(STATUS_ORI, R.drawable.slp_status_ori);
        bgMapping.put(STATUS_SECOND, R.drawable.slp_status_second);
        bgMapping.put(STATUS_FINAL, R.drawable.slp_status_final);

        textColorMapping = new LinkedHashMap<Integer, Integer>();
        textColorMapping.put(STATUS_ORI, getContext().getResources().getColor(R.color.slp_asr_text_status_ori));
        textColorMapping.put(STATUS_SECOND, getContext().getResources().getColor(R.color.slp_asr_text_status_second));
        textColorMapping.put(STATUS_FINAL, getContext().getResources().getColor(R.color.slp_asr_text_status_final));

        mContainerLayout = new LinearLayout(getContext());
        mContainerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

        // Resizing runs before every draw rather than once, so it picks up width changes and views
        // rebuilt by notifyDataSetChanged; returning true lets the draw go ahead.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            {
            }

            @Override
            public boolean onPreDraw() {
                refresItemLayout();
                return true;
            }
        });
    }

    /**
     * Null leaves the current mapping in place, which is how setData keeps the defaults when the
     * caller passes null.
     */
    public void setStatusMapping(Map<Integer, String> statusMapping) {
        if (statusMapping != null)
            this.statusMapping = statusMapping;
    }

    public void setBgMapping(Map<Integer, Integer> bgMapping) {
        if (bgMapping != null)
            this.bgMapping = bgMapping;
    }

    public void setTextColorMapping(Map<Integer, Integer> textColorMapping) {
        if (textColorMapping != null)
            this.textColorMapping = textColorMapping;
    }

    /**
     * @param data: 需要展示数据，一般问题已经过滤过了。
     * @param statusMapping : 状态映射，如果没有状态的情况下自己去解析，传null即可。
     */
    public void setData(List<?> data, Map<Integer, String> statusMapping) {
        // Without a full list, no new numbering is built, so objects lacking texts use numbers
        // from an earlier call, if there was one.
        setData(null, data, statusMapping);
    }

    /**
     * ['allDataJustForNums' 集合的id 生成规则和'data' 集合的id 生成规则一致] allDataJustForNums里面的题目是包含'data' 题目的集合， 包含所有题目。
     * 该属性的建立只是为了给这些题目依次编号提供支持。
     * 
     * @param allDataJustForNums: 所有的数据。
     * @param data: 需要展示数据，一般问题已经过滤过了。
     * @param statusMapping : 状态映射，如果没有状态的情况下自己去解析，传null即可。
     */
    public void setData(List<?> allDataJustForNums, List<?> data, Map<Integer, String> statusMapping) {
        // Numbering must run before the rebuild, since notifyDataSetChanged reads extDataMap to
        // fill in missing texts. Margins, mappings and the append string must be set before this
        // call, because the rebuild reads them only once.
        generalQuestionNumber(allDataJustForNums);
        mData = data;
        setStatusMapping(statusMapping);
        notifyDataSetChanged();
    }

    /**
     * Interval and margin setters affect only views built afterwards, so call them before setData;
     * the left and right margins also change the width computed on each pre-draw.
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
     * Numbers every id in list order across all objects, e.g. ids [a, b] then [c] give a=1, b=2,
     * c=3; objects with no id list add no numbers. A repeated id keeps its last number in
     * extDataMap, while the reverse map keeps both numbers.
     */
    private void generalQuestionNumber(List<?> allDataJustForNums) {
        mAllDataJustForNums = allDataJustForNums;
        if (mAllDataJustForNums != null) {
            extDataMap = new LinkedHashMap<String, String>();
            extDataReverseMap = new LinkedHashMap<String, String>();
            int questionNum = 1;
            for (int i = 0; i < mAllDataJustForNums.size(); i++) {
                Object data = mAllDataJustForNums.get(i);
                List<String> ids = (List<String>) getValue(data, FIELD_IDS);
                if (ids != null) {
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
     * 设置列数
     *
     * @param colSize
     */
    public void setColumnSize(int colSize) {
        // Read on each pre-draw, so a new value applies from the next frame without a rebuild.
        mColumnSize = colSize;
    }

    /**
     * 设置Item的 高/ 宽
     *
     * @param scale
     */
    public void setItemScale(float scale) {
        mItemScale = scale;
    }

    public List<?> getData() {
        return mData;
    }

    public List<?> getAllData() {
        return mAllDataJustForNums;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 根据状态位过滤可见性
     *
     * @param visibility
     * @param status : 参考 {@link AnswerSheetResultView#STATUS_ORI}
     *            {@link AnswerSheetResultView#STATUS_SECOND}
     *            {@link AnswerSheetResultView#STATUS_FINAL}
     */
    public void setItemVisibilityForStatus(int visibility, @Status int status) {
        // Sets the given visibility on cells whose tagged status equals status, then shows or
        // hides each category as a whole. A category is hidden only when hiding is enabled and
        // none of its tagged cells is left in a state other than GONE; INVISIBLE cells count as
        // present.
        if (mContainerLayout != null) {
            for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                View child = mContainerLayout.getChildAt(i);
                if (child instanceof FlowLayout) {
                    int childCount = ((FlowLayout) child).getChildCount();
                    boolean categoryHidden = mHideTitleWhenTextEmpty;
                    for (int j = 0; j < childCount; j++) {
                        View itemView = ((FlowLayout) child).getChildAt(j);
                        if (itemView.getTag() != null && itemView.getTag() instanceof ItemDataHolder) {
                            ItemDataHolder holder = (ItemDataHolder) itemView.getTag();
                            if (status == holder.status) {
                                itemView.setVisibility(visibility);
                            }
                            if (itemView.getVisibility() != View.GONE) {
                                categoryHidden = false;
                            }
                        }
                    }
                    // The title sits just before its FlowLayout because notifyDataSetChanged adds
                    // them in that order; with hiding disabled, categoryHidden stays false, so
                    // every paired category is made visible.
                    if (i - 1 >= 0) {
                        if (mContainerLayout.getChildAt(i - 1) instanceof TextView) {
                            if (categoryHidden) {
                                ((TextView) mContainerLayout.getChildAt(i - 1)).setVisibility(View.GONE);
                                child.setVisibility(View.GONE);
                            } else {
                                ((TextView) mContainerLayout.getChildAt(i - 1)).setVisibility(View.VISIBLE);
                                child.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 所有item都隐藏 就true
     * 
     * @return
     */
    public boolean isItemsAllGone() {
        // True when every cell in every FlowLayout is GONE, including when there are no cells at
        // all. The visibility of titles and of the FlowLayouts themselves is not checked, and the
        // break ends only the scan of the current row.
        boolean isAllGone = true;
        for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
            View child = mContainerLayout.getChildAt(i);
            if (child instanceof FlowLayout) {
                int childCount = ((FlowLayout) child).getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View itemView = ((FlowLayout) child).getChildAt(j);
                    if (itemView.getVisibility() != View.GONE) {
                        isAllGone = false;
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

    public void refresItemLayout() {
        // Does nothing until the view has a width, so cells keep their wrap-content size until the
        // first layout.
        if (mColumnSize > 0) {
            if (AnswerSheetResultView.this.getWidth() > 0) {
                if (mContainerLayout.getChildCount() > 0) {
                    for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                        View child = mContainerLayout.getChildAt(i);
                        if (child instanceof FlowLayout) {
                            int childCount = ((FlowLayout) child).getChildCount();
                            for (int j = 0; j < childCount; j++) {
                                View itemView = ((FlowLayout) child).getChildAt(j);
                                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) itemView.getLayoutParams();
                                // Splits the inner width evenly after reserving each column's left
                                // and right margins. For example, width 1080, no padding, margins
                                // 10 + 10 and 5 columns give (1080 - 100) / 5 = 196 px; a result
                                // of zero or less leaves the cell unchanged.
                                int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()
                                        - (mTextMarginLeft + mTextMarginRight) * mColumnSize) / mColumnSize;
                                if (itemWidth > 0) {
                                    lp.width = itemWidth;
                                    lp.height = (int) (itemWidth * mItemScale);
                                    itemView.setLayoutParams(lp);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void notifyDataSetChanged() {
        // Rebuilds from scratch, discarding any visibility set earlier by
        // setItemVisibilityForStatus.
        mContainerLayout.removeAllViews();
        for (int i = 0; i < getCount(); i++) {
            Object data = mData.get(i);
            List<String> texts = (List<String>) getValue(data, FIELD_TEXTS);
            final List<String> ids = (List<String>) getValue(data, FIELD_IDS);
            String title = (String) getValue(data, FIELD_TITLE);
            // The append string is applied only when the object has an id list; e.g. "(%d)" with
            // three ids adds "(3)". Concatenation turns the HTML-parsed title back into plain
            // text, so tags are dropped while their text stays; titles without an append string
            // are not parsed.
            if (mCategoryAppendString != null) {
                if (ids != null) {
                    title = (title == null ? "" : Html.fromHtml(title)) + String.format(mCategoryAppendString, ids.size());
                }
            }
            // 去掉标题中的换行
            if (title != null) {
                title = title.replaceAll("\\n", "");
            }

            // Added before the texts check, so an empty category still leaves its title in the
            // container, hidden only if mHideTitleWhenTextEmpty is set.
            TextView titleTv = new TextView(getContext());
            titleTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            titleTv.setText(title==null?"":title);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            titleTv.setTextColor(mTitleTextColor);
            mContainerLayout.addView(titleTv);

            FlowLayout flowLayout = new FlowLayout(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, mIntervalTop, 0, mIntervalBottom);
            flowLayout.setLayoutParams(lp);

            // Without explicit texts, each id is shown as its running number; an id missing from
            // extDataMap gives null, which setText below renders as an empty cell. Nothing is
            // filled in when no numbering exists.
            if (texts == null) {// 转换
                if (ids != null) {
                    if (extDataMap != null) {
                        texts = new ArrayList<String>();
                        for (String id : ids) {
                            texts.add(extDataMap.get(id));
                        }
                    }
                }
            }

            List<String> status = (List<String>) getValue(data, FIELD_STATUS);
            // An empty category adds no FlowLayout, so setItemVisibilityForStatus has nothing to
            // pair with its title.
            if (texts == null || texts.size() == 0) {
                if(mHideTitleWhenTextEmpty){
                    titleTv.setVisibility(View.GONE);
                }
                continue;
            }
            // Any exception while building cells skips adding this category's FlowLayout, leaves
            // its title in place and logs the whole mData as JSON, then moves on to the next
            // category.
            try {
                for (int j = 0; j < texts.size(); j++) {
                    TextView textTv = new TextView(getContext());
                    FlowLayout.LayoutParams tvlp = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvlp.setMargins(mTextMarginLeft, mTextMarginTop, mTextMarginRight, mTextMarginBottom);
                    textTv.setLayoutParams(tvlp);
                    textTv.setText(texts.get(j) == null ? "" : texts.get(j));
                    textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextviewTextSize);
                    // Copied into finals for the click listener; categoryIndex is the position in
                    // mData, and itemIndex the position within that category's texts.
                    final int categoryIndex = i;
                    final int itemIndex = j;
                    textTv.setOnClickListener(new View.OnClickListener() {
                        {
                        }

                        @Override
                        public void onClick(View v) {
                            // The plain listener wins when both are set. The ext-data listener
                            // fires only if the cell has an id at the same position and numbering
                            // exists, and it receives that id's running number and the id itself.
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(AnswerSheetResultView.this, categoryIndex, itemIndex);
                            } else if (onItemClickWithExtDataListener != null) {
                                if (ids != null) {
                                    if (itemIndex < ids.size()) {
                                        if (extDataMap != null) {
                                            String id = ids.get(itemIndex);
                                            onItemClickWithExtDataListener.onClick(AnswerSheetResultView.this, categoryIndex, itemIndex, extDataMap.get(id), id);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    textTv.setGravity(Gravity.CENTER);
                    // Styling needs a status string at the same index and an ORI entry in
                    // statusMapping; otherwise the cell gets no tag, background or text colour. A
                    // string matching no entry falls back to STATUS_ORI, while with the defaults
                    // "2" resolves to STATUS_SECOND and its drawable and colour.
                    if (status != null) {
                        if (j < status.size()) {
                            if (statusMapping != null) {
                                if (statusMapping.get(STATUS_ORI) != null) {
                                    int statusTmp = STATUS_ORI;
                                    if (statusMapping.get(STATUS_ORI).equals(status.get(j))) {
                                        statusTmp = STATUS_ORI;
                                    } else if (statusMapping.get(STATUS_SECOND).equals(status.get(j))) {
                                        statusTmp = STATUS_SECOND;
                                    } else if (statusMapping.get(STATUS_FINAL).equals(status.get(j))) {
                                        statusTmp = STATUS_FINAL;
                                    }
                                    ItemDataHolder itemDataHolder = new ItemDataHolder();
                                    itemDataHolder.status = statusTmp;
                                    textTv.setTag(itemDataHolder);
                                    if (bgColorMapping != null && bgColorMapping.get(statusTmp) != null) {
                                        textTv.setBackgroundColor(bgColorMapping.get(statusTmp));
                                    }
                                    // Applied after the colour, so a drawable mapping replaces a
                                    // background colour set for the same status.
                                    if (bgMapping != null && bgMapping.get(statusTmp) != null) {
                                        textTv.setBackgroundResource(bgMapping.get(statusTmp));
                                    }
                                    if (textColorMapping != null && textColorMapping.get(statusTmp) != null) {
                                        textTv.setTextColor(textColorMapping.get(statusTmp));
                                    }
                                }
                            }
                        }
                    }
                    flowLayout.addView(textTv);
                }
                mContainerLayout.addView(flowLayout);
            } catch (Exception e) {
                e.printStackTrace();
                Gson g = new Gson();
                LogUtil.e(this.getClass().getSimpleName(), "AnswerSheetResultView 创建失败，请检查如下传入的构造数据是否正确\n" + g.toJson(mData));
            }
        }
    }

    public void setTextMarginLeft(int mTextMarginLeft) {
        this.mTextMarginLeft = mTextMarginLeft;
    }

    public void setTextMarginRight(int mTextMarginRight) {
        this.mTextMarginRight = mTextMarginRight;
    }

    /**
     * index is the category's position in mData, and j the cell's position within that category.
     */
    public interface OnItemClickListener {
        void onClick(AnswerSheetResultView asr, int index, int j);
    }

    public interface OnItemClickWithExtDataListener {
        /**
         * @param asr 控件本身。
         * @param index 属于哪一个index.
         * @param j 该index下的 第几个。
         * @param extData 该条数据在全部数据中的编号。
         * @param id 该条数据对应的id。
         */
        void onClick(AnswerSheetResultView asr, int index, int j, String extData, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickWithExtDataListener(OnItemClickWithExtDataListener onItemClickWithExtDataListener) {
        this.onItemClickWithExtDataListener = onItemClickWithExtDataListener;
    }

    /**
     * Must be set before setData, because it is read only while views are built.
     */
    public void setCategoryAppendString(String categoryAppendString) {
        mCategoryAppendString = categoryAppendString;
    }

    /**
     * 获取参数
     * 
     * @param obj
     * @param type
     * @return
     */
    private Object getValue(Object obj, String type) {
        // Scans only the fields declared on the object's own class, not inherited ones, in
        // declaration order, and returns the first whose name or BindView value equals type. Null
        // input, no match or an access failure gives null.
        Object o = null;
        if (obj != null) {
            Class<?> cla = obj.getClass();
            Field[] fields = cla.getDeclaredFields();
            for (Field field : fields) {
                if (type.equals(field.getName())) {
                    field.setAccessible(true);
                    try {
                        return field.get(obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return o;
                    }
                } else if (field.isAnnotationPresent(BindView.class)) {
                    BindView ano = field.getAnnotation(BindView.class);
                    if (type.equals(ano.value())) {
                        field.setAccessible(true);
                        try {
                            return field.get(obj);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return o;
                        }
                    }
                }
            }
        }
        return o;
    }
}
