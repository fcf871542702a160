/*
 * Builds a styled alert dialog from a fixed layout. Callers set the title, message, buttons and an
 * optional rating bar on the nested Builder, then call create(), which inflates the layout, sizes
 * the window to the screen and hides whichever parts were left empty. The Builder keeps references
 * to the message view and rating bar of the dialog it last created. Because of this, setMessage,
 * setMessageTextColor and getRatingValue act on that live dialog, while the other setters only
 * affect later create() calls. Button clicks call the stored listener and then dismiss according
 * to the auto-dismiss flag.
 */
package com.nd.sdp.slp.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

/**
 * 对话框
 */
public class SlpAlertDialog extends Dialog {

    /**
     * Uses the platform default dialog theme; create() instead uses the two-argument constructor
     * with the SDK dialog style.
     */
    public SlpAlertDialog(Context context) {
        super(context);
    }

    public SlpAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        /**
         * Star count used when none is set, or when setMaxRatingValue receives zero or a negative
         * number.
         */
        public static final int DEFAULT_MAX_RATING_VALUE = 5;

        private Context  context;
        private String   title;
        private CharSequence message;
        private String   positiveButtonText;
        private String   negativeButtonText;
        private View          contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private boolean mShowRatingBar;
        private int mMaxRatingValue = DEFAULT_MAX_RATING_VALUE;
        private int mRatingValue;
        private boolean mIsIndicator;
        /**
         * Passed to setCanceledOnTouchOutside in create(); it starts false, so touching outside
         * does not cancel the dialog unless enabled.
         */
        private boolean mCancelable;
        /**
         * White acts as the "not set" marker: create() applies this color only when it differs
         * from white, so an explicit white keeps the layout's own text color.
         */
        private int mMsgColor = Color.WHITE;
        /**
         * Read at click time by the button handlers, so changing it after create() still affects
         * the dialog; only buttons that have a listener honour it, and those without one always
         * dismiss.
         */
        private boolean          isAutoDismiss;
        /**
         * mIsDialogCreated is set at the end of create() and never reset; mSlpRb and mTvMsg point
         * at views inside the most recently created dialog and stay null until create() runs.
         */
        private boolean mIsDialogCreated;
        private RatingBar mSlpRb;
        private TextView mTvMsg;

        public Builder(Context context) {
            this.context = context;
            isAutoDismiss = true;
        }

        /**
         * Stores the text for the next create() and, once a dialog exists, also updates its
         * message view straight away.
         */
        public Builder setMessage(String message) {
            this.message = message;
            if (null != mTvMsg) {
                mTvMsg.setText(message);
            }
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.message = msg;
            if (null != mTvMsg) {
                mTvMsg.setText(msg);
            }
            return this;
        }

        /**
         * Resolves the resource through the context for later create() calls, while the live view
         * receives the resource id directly.
         */
        public Builder setMessage(@StringRes int message) {
            this.message = context.getText(message);
            if (null != mTvMsg) {
                mTvMsg.setText(message);
            }
            return this;
        }

        public Builder setMessageTextColor(@ColorInt int color) {
            mMsgColor = color;
            if (null != mTvMsg) {
                mTvMsg.setTextColor(color);
            }
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stores a custom content view
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder showRatingBar(){
            return showRatingBar(true);
        }

        public Builder hideRatingBar(){
            return showRatingBar(false);
        }

        public Builder showRatingBar(boolean showOrHide){
            mShowRatingBar = showOrHide;
            return this;
        }

        public boolean isRatingBarShown() {
            return mShowRatingBar;
        }

        /**
         * Non-positive values fall back to the default, e.g. 0 or -3 gives 5; the value becomes
         * both the bar's maximum and its number of stars.
         */
        public Builder setMaxRatingValue(int max) {
            mMaxRatingValue = max > 0 ? max : DEFAULT_MAX_RATING_VALUE;
            return this;
        }

        public Builder asIndicator(boolean isIndicator){
            mIsIndicator = isIndicator;
            return this;
        }

        /**
         * Negative ratings are clamped, e.g. -2 stores 0; values above the maximum are passed to
         * the bar unchanged.
         */
        public Builder setRatingValue(int rate) {
            mRatingValue = rate < 0 ? 0 : rate;
            return this;
        }

        /**
         * Reads the live bar and truncates fractions, e.g. a rating of 3.5 returns 3; returns 0
         * before create() or when the bar is set hidden.
         */
        public int getRatingValue() {
            int rating = 0;
            if (null != mSlpRb && mShowRatingBar){
                rating = (int) mSlpRb.getRating();
            }
            return rating;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public boolean isDialogCreated(){
            return mIsDialogCreated;
        }

        /**
         * Set the positive button resource and it's listener
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(@StringRes int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(@StringRes int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public boolean isAutoDismiss() {
            return isAutoDismiss;
        }

        public Builder setAutoDismiss(boolean isAutoDismiss) {
            this.isAutoDismiss = isAutoDismiss;
            return this;
        }

        /**
         * Each call inflates a new layout and replaces the Builder's view references, so later
         * live updates reach only the newest dialog.
         */
        public SlpAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SlpAlertDialog dialog = new SlpAlertDialog(context, R.style.slp_sdk_SlpDialog);
            View layout = inflater.inflate(R.layout.slp_sdk_dialog_layout, null);
            // The no-title feature must be requested before any content is added to the window,
            // which the next call does.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams layoutParams= dialogWindow.getAttributes();
            // Portrait screens get three quarters of the width and other screens get half:
            // 1080x1920 gives 810 px, and 1920x1080 gives 960 px. The height stays as the window
            // attributes already had it.
            if (dm.widthPixels < dm.heightPixels) {
                layoutParams.width = (int) (dm.widthPixels * 0.75f);
            } else {
                layoutParams.width = (int) (dm.widthPixels * 0.5f);
            }
            dialogWindow.setAttributes(layoutParams);

            View llContentContainer = layout.findViewById(R.id.ll_content);
            // set the dialog title
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            // An empty or null title hides the title view and switches the content container to a
            // background meant for the no-title case.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
                llContentContainer.setBackgroundResource(R.drawable.slp_sdk_bg_dialog_content_notitle);
            }else{
                tvTitle.setText(title);
                llContentContainer.setBackgroundResource(R.drawable.slp_sdk_bg_dialog_content);
            }

            mSlpRb = (RatingBar)layout.findViewById(R.id.slp_rb_dialog);
            // The null check lets a layout without a rating bar work; the bar is configured with
            // the stored values even when it is hidden.
            if (null != mSlpRb) {
                mSlpRb.setVisibility(mShowRatingBar ? View.VISIBLE : View.GONE);
                mSlpRb.setMax(mMaxRatingValue);
                mSlpRb.setNumStars(mMaxRatingValue);
                mSlpRb.setRating(mRatingValue);
                mSlpRb.setIsIndicator(mIsIndicator);
            }

            // set the message
            mTvMsg = (TextView) layout.findViewById(R.id.message);
            // 在Create对话框之前调用setMessage()或setMessageTextColor()才能设置此色值
            if (mMsgColor != Color.WHITE) {
                mTvMsg.setTextColor(mMsgColor);
            }

            // A null or empty message hides the message view instead of leaving a blank area.
            if(!TextUtils.isEmpty(message)){
                mTvMsg.setText(message);
            } else {
                mTvMsg.setVisibility(View.GONE);
            }

            View centerSpacer = layout.findViewById(R.id.centerSpacer);

            TextView positiveBtn = (TextView) layout
                    .findViewById(R.id.positiveButton);
            // With a listener, the handler reports BUTTON_POSITIVE and then dismisses only when
            // auto-dismiss is on; without one, a click always dismisses.
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveBtn.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                            if (isAutoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Hiding either button also hides the spacer between them, so a lone button is not
                // offset by it.
                centerSpacer.setVisibility(View.GONE);
                positiveBtn.setVisibility(View.GONE);
            }

            TextView negativeBtn = (TextView) layout
                    .findViewById(R.id.negativeButton);
            // Mirrors the positive button logic but reports BUTTON_NEGATIVE.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeBtn.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                            if (isAutoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                centerSpacer.setVisibility(View.GONE);
                negativeBtn.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);

            dialog.setCanceledOnTouchOutside(mCancelable);
            // Records that at least one dialog was built; the flag stays true after that dialog is
            // dismissed.
            mIsDialogCreated = true;
            return dialog;
        }
    }
}
