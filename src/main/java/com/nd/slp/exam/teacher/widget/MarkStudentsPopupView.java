/*
 * Shows a drop-down popup that lists students as a scrolling white column with two sections: an
 * unmarked title with its FlowLayout of items, then a marked title with its FlowLayout. setData
 * builds the sections. Each item is a vertical LinearLayout with a circular avatar at child 0 and
 * a name at child 1, and clicking an item passes its QuestionEleanMarkInfo to OnItemClickListener.
 * refresItemLayout runs before every draw and before showing, and resizes avatars and names so
 * mColumnSize items fit per row. showAsDropDown wraps this view in a new PopupWindow and can flip
 * a separate view through a two-stage rotation that is reversed on dismiss.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.Rotate3dAnimation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wefika.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 名称：选择批改学生弹出框 </br>
 */
public class MarkStudentsPopupView extends ScrollView {
    // 列数（默认5列）
    private int mColumnSize = 5;
    // 学生头像左右间距
    private int mItemImgMarginLeft;
    private int mItemImgMarginRight;
    // 头像高宽比
    private int mItemImgScale = 1;
    // 类别距离左、右(默认为条目间距)
    private int mCategoryMarginLeft;
    private int mCategoryMarginRight;
    // 类别距离上（默认为条目间距）、下 (默认为条目间距的3倍)
    private int mCategoryMarginTop;
    private int mCategoryMarginBottom;
    // 条目上间距
    private int mItemMarginTop;

    // 类别标题大小、文字颜色
    private float mTitleTextSize;
    private int mTitleTextColor;
    // 学生名称字体大小、颜色
    private int mStudentTextSize;
    private int mStudentTextColor;

    /**
     * Set through setOnItemClickListener; while it is null, item clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private LinearLayout mContainerLayout;
    /**
     * Replaced by a new PopupWindow on every showAsDropDown call. It is null until the first show,
     * so dismiss() and the touch handler do nothing before then.
     */
    private PopupWindow mWindow;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * 是否显示
     */
    private boolean isShowing;
    /**
     * mRotateView is replaced on every show, so a show without a rotateView also skips the closing
     * rotation in the dismiss listener.
     */
    private View mRotateView;
    private Rotate3dAnimation mRotation;

    public MarkStudentsPopupView(Context context) {
        super(context);
        init();
    }

    public void init() {
        // 触摸内容区域以下时关闭弹窗
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y is relative to this view, so it can exceed the content height only when the
                // content is shorter than the popup and the touch lands in the empty area below.
                // Any touch action there dismisses the window and is consumed.
                float y = event.getY();
                if (y > mContainerLayout.getHeight() && mWindow != null) {
                    mWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        mContainerLayout = new LinearLayout(getContext());
        mContainerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContainerLayout.setOrientation(LinearLayout.VERTICAL);
        mContainerLayout.setBackgroundColor(Color.WHITE);
        addView(mContainerLayout);

        // Dimensions are truncated to whole pixels. Every margin starts from the same default item
        // margin.
        mTitleTextSize = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_title_size);
        mTitleTextColor = getContext().getResources().getColor(R.color.slp_mark_student_title_text_corlor);
        mStudentTextSize = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_name_size);
        mStudentTextColor = getContext().getResources().getColor(R.color.slp_mark_student_title_text_corlor);
        mItemImgMarginLeft = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_item_default_margin);
        mItemImgMarginRight = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_item_default_margin);
        mCategoryMarginLeft = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_item_default_margin);
        mCategoryMarginRight = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_item_default_margin);
        mCategoryMarginTop = (int) getContext().getResources().getDimension(R.dimen.slp_mark_student_item_default_margin);
        // The gap under each section is three times the default margin, and each item's top margin
        // equals the default margin.
        mCategoryMarginBottom = mCategoryMarginTop * 3;
        mItemMarginTop = mCategoryMarginTop;

        ViewTreeObserver vto = getViewTreeObserver();
        // Item sizes are checked before every draw, so they follow the current width. Returning
        // true lets the draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                refresItemLayout();
                return true;
            }
        });

    }

    public void setData(List<QuestionEleanMarkInfo> markedList, List<QuestionEleanMarkInfo> unmarkList,
                        boolean isRandomMark, Map<String, String> randomMarkStudentNameMap, long selectedUserId) {

        // If both lists are null or empty, the previous content stays. Otherwise both sections are
        // rebuilt even when one list is empty, so a title with a count of 0 still appears.
        if (EmptyUtil.isEmpty(markedList) && EmptyUtil.isEmpty(unmarkList)) {
            return;
        }

        mContainerLayout.removeAllViews();

        // 绘制未批改的
        // 标题
        mContainerLayout.addView(createCategoryTitleView(false, unmarkList == null ? 0 : unmarkList.size()));
        // 列表

        FlowLayout fl = createItemViews(unmarkList, isRandomMark, randomMarkStudentNameMap, selectedUserId);
        if (fl != null) {
            mContainerLayout.addView(fl);
        }

        // 绘制已批改的
        // 标题
        mContainerLayout.addView(createCategoryTitleView(true, markedList == null ? 0 : markedList.size()));
        // 列表
        fl = createItemViews(markedList, isRandomMark, randomMarkStudentNameMap, selectedUserId);
        if (fl != null) {
            mContainerLayout.addView(fl);
        }
    }

    /**
     * 功能：根据类型创建类型标题TextView </br>
     *
     * @param marked 是否已经被批改
     * @param itemSize 该批改类别数量
     */
    public TextView createCategoryTitleView(boolean marked, int itemSize) {
        TextView titleTv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mCategoryMarginLeft;
        lp.topMargin = mCategoryMarginTop;
        titleTv.setLayoutParams(lp);
        if (marked) {
            // The string resource serves as a format pattern with itemSize as its only argument;
            // the text size is applied in pixels.
            titleTv.setText(String.format(getResources().getString(R.string.slp_te_mark_student_marked),
                    itemSize));
        } else {
            titleTv.setText(String.format(getResources().getString(R.string.slp_te_mark_student_unmark),
                    itemSize));
        }
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        titleTv.setTextColor(mTitleTextColor);
        return titleTv;
    }

    /**
     * 功能：根据数据创建子FlowLayout,由于条目数量未知，故新建一个flowlayout容纳条目 </br>
     */
    public FlowLayout createItemViews(List<QuestionEleanMarkInfo> datas, boolean isRandomMark,
                                      Map<String, String> randomMarkStudentNameMap, long selectedUserId) {

        // A FlowLayout is returned even for a null or empty list, in which case it holds no items.
        FlowLayout flowLayout = new FlowLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mCategoryMarginLeft;
        lp.rightMargin = mCategoryMarginRight;
        lp.bottomMargin = mCategoryMarginBottom;
        flowLayout.setLayoutParams(lp);

        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final QuestionEleanMarkInfo info = datas.get(i);
                FlowLayout.LayoutParams tvlp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT);
                tvlp.topMargin = mItemMarginTop;
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(tvlp);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // Each click listener captures its own info, so a click reports that student
                // together with this popup.
                linearLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(MarkStudentsPopupView.this, info);
                        }
                    }
                });
                CircleImageView civ = new CircleImageView(getContext());
                LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                clp.leftMargin = mItemImgMarginLeft;
                clp.rightMargin = mItemImgMarginRight;
                civ.setLayoutParams(clp);
                String headPhotoUrl = CommonBiz.getRealAvatarUrl(info.getUser_id());
                // The default avatar is set first, so it shows until ImageLoader replaces it. In
                // random marking no load starts, so it stays.
                civ.setImageResource(R.drawable.slp_te_avatar_default_large);
                // 随机批改的，不需要显示学生头像
                if (!isRandomMark) {
                    ImageLoader.getInstance().displayImage(headPhotoUrl, civ);
                }

                linearLayout.addView(civ);
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams tvllp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(tvllp);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStudentTextSize);
                tv.setTextColor(mStudentTextColor);
                // 随机批改
                if (isRandomMark) {
                    // In random marking, the name is looked up in randomMarkStudentNameMap with
                    // the user id as a string key, so the map must be non-null whenever
                    // isRandomMark is true. A missing key shows "unknown".
                    String name = randomMarkStudentNameMap.get(String.valueOf(info.getUser_id()));
                    if (name == null) {
                        name = "unknown";
                    }
                    tv.setText(name);
                } else {
                    CommonBiz.displayUserName(getContext(), String.valueOf(info.getUser_id()), tv, "");
                }
                //当前学生名字高亮显示
                if(selectedUserId != -1 && selectedUserId == info.getUser_id()){
                    // A selectedUserId of -1 means no student is highlighted; the highlight color
                    // overrides mStudentTextColor set above.
                    tv.setTextColor(getResources().getColor(R.color.slp_color_3fd1ad));
                }
                tv.setGravity(Gravity.CENTER);
                // Names are capped at five ems on one line and truncated at the start, so the end
                // of a long name stays visible.
                tv.setMaxEms(5);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.START);
                linearLayout.addView(tv);
                flowLayout.addView(linearLayout);
            }
        }
        return flowLayout;
    }

    /**
     * 功能：重新刷新每个FlowLayout，使之显示mColumnSize列 </br>
     */
    public void refresItemLayout() {
        // Returns early when there is no positive column count, when the view is not laid out yet
        // (width 0), or when there is no content. The pre-draw listener retries on the next draw.
        if (mColumnSize <= 0) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }

        if (mContainerLayout.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
            View child = mContainerLayout.getChildAt(i);
            // Only the FlowLayout children hold items; the title TextViews between them are
            // skipped.
            if (child instanceof FlowLayout) {
                int childCount = ((FlowLayout) child).getChildCount();
                for (int j = 0; j < childCount; j++) {
                    // Relies on the item structure built by createItemViews: child 0 is the avatar
                    // and child 1 is the name.
                    ViewGroup itemView = (ViewGroup) ((FlowLayout) child).getChildAt(j);
                    if (itemView != null && itemView.getChildCount() > 0) {
                        View view = itemView.getChildAt(0);
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        // Each column gets an equal share of the width left after padding, both
                        // section margins and every item's two avatar margins. For a 1080 px view
                        // with no padding, 20 px section margins, 10 px avatar margins and 5
                        // columns: (1080 - 40 - 20 * 5) / 5 = 188 px.
                        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (mCategoryMarginLeft + mCategoryMarginRight) - (mItemImgMarginLeft + mItemImgMarginRight)
                                * mColumnSize)
                                / mColumnSize;
                        // With mItemImgScale 1 the avatar is square, so 172 gives 172 x 172. Sizes
                        // are set only when they differ.
                        if (lp.width != itemWidth || lp.height != mItemImgScale * itemWidth) {
                            lp.width = itemWidth;
                            lp.height = mItemImgScale * itemWidth;
                            view.setLayoutParams(lp);
                        }

                        view = itemView.getChildAt(1);
                        lp = view.getLayoutParams();
                        // The name is as wide as the avatar plus its right margin. As with the
                        // avatar, a size is set only when it changed, because setLayoutParams
                        // requests a new layout and this code runs before every draw.
                        if (lp.width != mItemImgMarginRight + itemWidth) {
                            lp.width = mItemImgMarginRight + itemWidth;
                            view.setLayoutParams(lp);
                        }

                    }
                }
            }
        }

    }

    public void showAsDropDown(View anchor) {
        // Shows the popup without any rotation.
        showAsDropDown(anchor, null, null);
    }

    public void showAsDropDown(View anchor, final View rotateView, final ReverseCallBack reverseCallBack) {
        // isShowing is passed to ReverseCallBack, which lets the caller tell an opening flip from
        // a closing one.
        isShowing = true;
        mRotateView = rotateView;
        if (rotateView != null) {
            float width = rotateView.getWidth();
            // The first stage turns rotateView from 0 to -90 degrees in 250 ms, and fillAfter
            // holds the end pose until the next stage starts.
            mRotation = new Rotate3dAnimation(0, -90.0f, width / 2.0f, rotateView.getHeight() / 2, 0.0f, true);
            mRotation.setDuration(250);
            mRotation.setFillAfter(true);
            mRotation.setInterpolator(new LinearInterpolator());
            mRotation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 第一阶段动画
                    if (mRotateView != null && mRotation != null && mRotation.getToDegrees() == -90.0f) {
                        // Stages are told apart by the end angle of the stage that just finished.
                        // Opening runs 0 to -90 and then -270 to -360; closing runs -360 to -270
                        // and then -90 to 0. ReverseCallBack fires between the two stages of each
                        // flip, and a stage that ends at -360 or 0 starts nothing further.
                        mRotation.reset(-270, -360, rotateView.getWidth() / 2, rotateView.getHeight() / 2, 0.0f, true);
                        mRotateView.startAnimation(mRotation);
                        if (reverseCallBack != null) {
                            reverseCallBack.onReverseEnd(mRotateView, isShowing);
                        }
                        // 第二阶段动画
                    } else if (mRotateView != null && mRotation != null && mRotation.getToDegrees() == -270.0f) {
                        mRotation.reset(-90, 0, rotateView.getWidth() / 2, rotateView.getHeight() / 2, 0.0f, true);
                        mRotateView.startAnimation(mRotation);
                        if (reverseCallBack != null) {
                            reverseCallBack.onReverseEnd(mRotateView, isShowing);
                        }
                    }

                }
            });
            rotateView.startAnimation(mRotation);
        }

        // Each call creates a new window around this view that fills the width and height it is
        // given.
        mWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A background drawable together with focusable and outside-touchable lets the window
        // close on the back key and on outside touches. The translucent color tints the area not
        // covered by the white content.
        mWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.slp_color_99333333)));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isShowing turns false first, so the closing callback receives false. The
                // rotation centers come from the rotateView captured at show time.
                isShowing = false;
                if (mRotateView != null && mRotation != null) {
                    mRotation.reset(-360, -270, rotateView.getWidth() / 2, rotateView.getHeight() / 2, 0.0f, true);
                    mRotateView.startAnimation(mRotation);
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        mWindow.update();

        // Sizes the items for the current width before showing. If the view has not been laid out
        // yet, this does nothing and the pre-draw listener takes over.
        refresItemLayout();
        mWindow.showAsDropDown(anchor);

    }

    public void dismiss() {
        // Does nothing before the first show; otherwise dismissing runs the dismiss listener set
        // in showAsDropDown.
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // Called on every dismissal, after the internal handling that starts the closing rotation.
        this.onDismissListener = onDismissListener;
    }

    public interface ReverseCallBack {
        /**
         * Called with the rotated view and the showing state, once between the two stages of each
         * flip.
         */
        void onReverseEnd(View rotateView, boolean showing);
    }

    public interface OnItemClickListener {
        void onClick(MarkStudentsPopupView markStudentWindow, QuestionEleanMarkInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
