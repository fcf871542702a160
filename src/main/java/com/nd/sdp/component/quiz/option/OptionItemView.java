/*
 * Renders one quiz answer option: an order checkbox, a letter label, a result mark and HTML
 * content shown in a RichTextView. The private Builder is the path that attaches a parent
 * OptionItemGroup and applies the mode, index, listeners, content, state and enabled flag in a
 * fixed order. The public constructors leave the parent null. A click on the inner option row runs
 * onClick. onClick notifies the checked-change listener, toggles the selected state, reports the
 * new state to the parent and finally calls the stored click listener.
 */
package com.nd.sdp.component.quiz.option;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.component.quiz.option.data.QuizOption;
import com.nd.sdp.slp.sdk.view.htmlview.SpanConvert;
import com.zen.android.rt.RichTextView;

public class OptionItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Stays -1 until setOptionItemViewId runs; it is used as the checkbox tag and as the key
     * passed to the parent group.
     */
    private int mOptionItemViewId = -1;

    /**
     * Tagged with the option id just before the checked-change callback, so the listener can tell
     * which option was clicked.
     */
    private CheckBox mCbOrder;
    private TextView mTvOrder;
    private ImageView mIvResultMark;
    private RichTextView mTvContent;
    private RelativeLayout mRlOption;
    /**
     * Held here instead of being registered on this view, because setOnClickListener is
     * overridden; it is only invoked at the end of onClick.
     */
    private View.OnClickListener mOnClickListener;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Both are boxed and stay null until setOptionState and setMode assign them. Clicks and
     * setOptionItemViewId read null as false, so setMode must run before setOptionItemViewId.
     */
    private Boolean mChecked;
    private Boolean mShowAlpha;
    /**
     * Set only by the private constructor, so only views made by the Builder report selection to a
     * group.
     */
    private OptionItemGroup mParent;
    private RichTextView.OnLatexClickListener mLatexClickListener;

    /**
     * Private, so only the Builder can attach a parent group.
     */
    private OptionItemView(Context context, OptionItemGroup parent, @LayoutRes int rid) {
        super(context);
        this.mParent = parent;
        this.initView(context, rid);
    }

    public OptionItemView(Context context) {
        super(context);
        this.initView(context, R.layout.hy_opt_include_option_item);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, R.layout.hy_opt_include_option_item);
    }

    public OptionItemView(Context context, AttributeSet attrs, @LayoutRes int rid) {
        super(context, attrs);
        this.initView(context, rid);
    }

    private void initView(Context context, int layoutId) {
        // A layout id of 0, such as a Builder created with rid 0, falls back to the default option
        // layout.
        if (layoutId == 0) {
            layoutId = R.layout.hy_opt_include_option_item;
        }
        View convertView = LayoutInflater.from(context).inflate(layoutId, this);
        this.mCbOrder = (CheckBox) convertView.findViewById(R.id.cb_option_order);
        this.mTvOrder = (TextView) convertView.findViewById(R.id.tv_option_order);
        this.mIvResultMark = (ImageView) convertView.findViewById(R.id.iv_option_result_mark);
        this.mTvContent = (RichTextView) convertView.findViewById(R.id.tv_option_content);
        this.mRlOption = (RelativeLayout) convertView.findViewById(R.id.rl_option);
        // The inner row, not this LinearLayout, receives clicks, which is why setEnabled and
        // setOnClickListener are redirected.
        this.mRlOption.setOnClickListener(this);
        this.setEnabled(true);
        mTvContent.setTypeface(Typeface.MONOSPACE);
    }

    private void setOptionItemViewPressed(boolean pressed) {
        this.mCbOrder.setPressed(pressed);
        this.mTvOrder.setPressed(pressed);
        this.mTvContent.setPressed(pressed);
    }

    @Override
    public void onClick(View view) {
        // The listener is always told true, whether this click checks or unchecks the option.
        if (this.mOnCheckedChangeListener != null) {
            this.mCbOrder.setTag(this.mOptionItemViewId);
            this.mOnCheckedChangeListener.onCheckedChanged(this.mCbOrder, true);
        }

        // Toggles the state: null or false becomes true, and true becomes false.
        this.setOptionState(!Boolean.TRUE.equals(this.mChecked));

        if (this.mParent != null) {
            // The parent receives the state as it stands after the toggle.
            this.mParent.setSelected(this.mOptionItemViewId, mChecked);
        }

        // The external listener runs last, so it observes the updated state and the parent's
        // update.
        if (this.mOnClickListener != null) {
            this.mOnClickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public void setLatexClickListener(RichTextView.OnLatexClickListener latexClickListener) {
        this.mLatexClickListener = latexClickListener;
    }

    public void setOptionItemViewId(int optionItemViewId) {
        this.mOptionItemViewId = optionItemViewId;
        // Only modes that set mShowAlpha write a letter; for example, index 2 gives 65 + 2 = 67,
        // which is 'C'. Judge mode and an unset mode keep the label from the layout.
        if (Boolean.TRUE.equals(this.mShowAlpha)) {
            // Label options A, B, C, ...
            this.mTvOrder.setText(String.valueOf((char) (65 + optionItemViewId)));
        }
    }

    public int getOptionItemViewId() {
        return this.mOptionItemViewId;
    }

    public void setOptionState(boolean checked) {
        this.mChecked = checked;
        // The selected state is mirrored onto three child views rather than onto this view itself.
        this.mCbOrder.setSelected(this.mChecked);
        this.mTvOrder.setSelected(this.mChecked);
        this.mTvContent.setSelected(this.mChecked);
    }

    public boolean getOptionState() {
        return this.mChecked;
    }

    public void setRemarkShow(boolean isShow) {
        this.mIvResultMark.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner row is enabled or disabled; the constructor calls this with true, before
        // the Builder applies its own flag.
        this.mRlOption.setEnabled(enabled);
    }

    /**
     * A mode outside the three cases leaves mShowAlpha null and the checkbox background level
     * unchanged; the checkbox must have a background for any listed mode.
     */
    private void setMode(int mode) {
        switch (mode) {
            case QuizOption.MODE_SINGLE:
                this.mShowAlpha = true;
                this.mCbOrder.getBackground().setLevel(0);
                break;
            case QuizOption.MODE_MULTI:
                this.mShowAlpha = true;
                this.mCbOrder.getBackground().setLevel(2);
                break;
            case QuizOption.MODE_JUDGE:
                this.mShowAlpha = false;
                this.mCbOrder.getBackground().setLevel(1);
        }

    }

    /**
     * Only MODE_MULTI counts as multiple choice; judge mode and any other value count as single.
     */
    public static boolean isSingleByMode(int mode) {
        return mode != QuizOption.MODE_MULTI;
    }

    private void setOptionContent(FragmentActivity activity, String content) {
        mTvContent.setHtmlFromString(transferHtml(content));
    }

    private void setOptionContent(String content) {
        // The config captures mLatexClickListener at build time, so the latex listener must be set
        // before the content, as build does.
        RichTextView.Config config = new RichTextView.Config.Builder()
                .setHtml(transferHtml(content))
                .setOnLatexClickListener(mLatexClickListener)
                .build();
        this.mTvContent.setHtmlFromString(config);
    }

    private String transferHtml(String content) {
        // The content view's default text color is passed to SpanConvert, so converted spans
        // follow the view's text color.
        ColorStateList textColor = mTvContent.getTextColors();
        int idTextColor = textColor.getDefaultColor();
        return SpanConvert.format(content, idTextColor);
    }

    /**
     * Unset fields keep Java defaults: mode 0, index 0, not selected and enabled false. A view
     * built without setEnabled(true) therefore ends up with a disabled row.
     */
    static class Builder {
        Context context;
        OptionItemGroup parent;
        int layoutId;
        int mode;
        int index;
        String content;
        boolean selected;
        boolean enabled;
        View.OnClickListener onClickListener;
        boolean remarkShowed;
        RichTextView.OnLatexClickListener latexClickListener;

        public Builder(Context context, OptionItemGroup parent, int rid) {
            this.context = context;
            this.parent = parent;
            this.layoutId = rid;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setLatexClickListener(RichTextView.OnLatexClickListener latexClickListener) {
            this.latexClickListener = latexClickListener;
            return this;
        }

        public Builder setRemarkShowed(boolean showed) {
            this.remarkShowed = showed;
            return this;
        }

        public OptionItemView build() {
            OptionItemView view = new OptionItemView(this.context, this.parent, this.layoutId);
            // The mode runs before the id so that mShowAlpha is set when the letter label is
            // written.
            view.setMode(this.mode);
            view.setOptionItemViewId(this.index);
            view.setOnClickListener(this.onClickListener);
            view.setLatexClickListener(this.latexClickListener);
            // The content is built after the latex listener is stored, because its RichTextView
            // config reads that listener.
            view.setOptionContent( this.content);
            view.setOptionState(this.selected);
            view.setEnabled(this.enabled);
            view.setRemarkShow(this.remarkShowed);
            return view;
        }
    }
}
