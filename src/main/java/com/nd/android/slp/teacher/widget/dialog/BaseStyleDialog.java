/*
 * Builds dialogs on one shared frame layout that holds a title, a content container, a bottom bar
 * with positive and negative buttons, and a close button. Until onCreate inflates that frame, the
 * view fields are null, so every setter stores its value in mDialogParams. init then finds the
 * views and replays the stored values, and from then on the same setters write to the views
 * directly. Builder fills its own SlpDialogParams, copies them into a new dialog in create() and
 * attaches the cancel, dismiss and key listeners. setContentView is redirected into the content
 * container, so subclasses call it after super.onCreate to place their own layout inside the
 * frame.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.cmp.slp.teacher.R;

public class BaseStyleDialog extends Dialog {
	private TextView mTvTitle;
	private Button mBtnPositive;
	private Button mBtnNegative;
	private LinearLayout mLlytBottom;
	private FrameLayout mFlContainer;
	private Button mBtnClose;

	protected Context mContext;

	/**
	 * Holds values set before onCreate. Only init reads it, and only once, so values set after
	 * onCreate go straight to the views instead.
	 */
	private SlpDialogParams mDialogParams;

	public BaseStyleDialog(Context context) {
		this(context, 0);
	}


	public BaseStyleDialog(Context context, int theme) {
		super(context, theme);

		mContext = context;
		mDialogParams = new SlpDialogParams();
	}


	/**
	 * Delegates to the one-argument constructor, so theme 0 applies, which lets Dialog fall back
	 * to the context's default dialog theme.
	 */
	protected BaseStyleDialog(Context context,
	                     boolean cancelable,
	                      OnCancelListener cancelListener) {
		this(context);
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init(){
		// Calls super.setContentView on purpose: the overridden setContentView would only store
		// the frame layout id in mDialogParams while mFlContainer is still null, instead of
		// installing the frame.
		super.setContentView(R.layout.dialog_base_common);
		mTvTitle = (TextView)findViewById(R.id.tv_dialog_title);
		mFlContainer = (FrameLayout)findViewById(R.id.fl_container);
		mLlytBottom = (LinearLayout)findViewById(R.id.llyt_bottom);
		mBtnPositive = (Button)mLlytBottom.findViewById(R.id.btn_positive);
		mBtnNegative = (Button)mLlytBottom.findViewById(R.id.btn_negative);

		//设置参数
		setTitle(mDialogParams.title);
		// A button whose stored text is null or empty is skipped and keeps the visibility the
		// layout gives it.
		if (!TextUtils.isEmpty(mDialogParams.positiveButtonText)) {
			setPositiveButton(mDialogParams.positiveButtonText,
					mDialogParams.positiveButtonListener);
		}
		if (!TextUtils.isEmpty(mDialogParams.negativeButtonText)) {
			setNegativeButton(mDialogParams.negativeButtonText,
					mDialogParams.negativeButtonListener);
		}
		// A View takes precedence over a layout id when both were given; with neither, the
		// container stays as the layout defines it.
		if (mDialogParams.contentView != null) {
			setContentView(mDialogParams.contentView,
									mDialogParams.contentViewParams);
		} else if (mDialogParams.contentViewId != 0){
			setContentView(mDialogParams.contentViewId);
		}

		//初始化关闭按钮事件
		mBtnClose = (Button)findViewById(R.id.btn_close);
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickClose();
			}
		});
		// showCloseButton defaults to false, so the close button ends up INVISIBLE unless it was
		// requested.
		setCloseButton(mDialogParams.showCloseButton);
	}


	@Override
	public void setTitle(CharSequence title) {
		// Before onCreate, the title is stored as a String and init applies it later.
		if (mTvTitle != null) {
			mTvTitle.setText(title);
		} else {
			mDialogParams.title = title.toString();
		}
	}


	@Override
	public void setTitle(int textId) {
		setTitle(mContext.getString(textId));
	}


	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}


	public void setPositiveButton(int textId, View.OnClickListener listener) {
		setPositiveButton(mContext.getString(textId), listener);
	}


	public void setNegativeButton(int textId, View.OnClickListener listener) {
		setNegativeButton(mContext.getString(textId), listener);
	}


	/**
	 * Makes the bottom bar visible on first use, so a dialog with no button set keeps whatever
	 * visibility the layout gives the bar.
	 */
	public void setPositiveButton(String text, View.OnClickListener listener) {
		if (mLlytBottom != null) {
			if (mLlytBottom.getVisibility() != View.VISIBLE) {
				mLlytBottom.setVisibility(View.VISIBLE);
			}
			mBtnPositive.setVisibility(View.VISIBLE);
			mBtnPositive.setText(text);
			mBtnPositive.setOnClickListener(listener);
		} else {
			mDialogParams.positiveButtonText = text;
			mDialogParams.positiveButtonListener = listener;
		}
	}


	public void setNegativeButton(String text, View.OnClickListener listener) {
		if (mLlytBottom != null) {
			if (mLlytBottom.getVisibility() != View.VISIBLE) {
				mLlytBottom.setVisibility(View.VISIBLE);
			}
			mBtnNegative.setVisibility(View.VISIBLE);
			mBtnNegative.setText(text);
			mBtnNegative.setOnClickListener(listener);
		} else {
			mDialogParams.negativeButtonText = text;
			mDialogParams.negativeButtonListener = listener;
		}
	}


	/**
	 * Changes only the text; the click listener set earlier, on the view or in mDialogParams,
	 * stays in place.
	 */
	public void setPositiveButton(String text) {
		if (mLlytBottom != null) {
			if (mLlytBottom.getVisibility() != View.VISIBLE) {
				mLlytBottom.setVisibility(View.VISIBLE);
			}
			mBtnPositive.setVisibility(View.VISIBLE);
			mBtnPositive.setText(text);
		} else {
			mDialogParams.positiveButtonText = text;
		}
	}


	public void setNegativeButton(String text) {
		if (mLlytBottom != null) {
			if (mLlytBottom.getVisibility() != View.VISIBLE) {
				mLlytBottom.setVisibility(View.VISIBLE);
			}
			mBtnNegative.setVisibility(View.VISIBLE);
			mBtnNegative.setText(text);
		} else {
			mDialogParams.negativeButtonText = text;
		}
	}


	@Override
	public void setContentView(View view) {
		setContentView(view, null);
	}


	@Override
	public void setContentView(int viewId) {
		// Replaces any earlier content: the container is emptied before the new layout is inflated
		// into it.
		if (mFlContainer != null) {
			mFlContainer.removeAllViews();
			View.inflate(mContext, viewId, mFlContainer);
		} else {
			mDialogParams.contentViewId = viewId;
		}
	}


	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (mFlContainer != null) {
			mFlContainer.removeAllViews();
			// Null params add the view with the container's default layout params, which is the
			// path setContentView(View) takes.
			if (params == null) {
				mFlContainer.addView(view);
			} else {
				mFlContainer.addView(view, params);
			}
		} else {
			mDialogParams.contentView = view;
			mDialogParams.contentViewParams = params;
		}
	}

	public void setCloseButton(boolean show) {
		if ( mBtnClose != null ) {
			// Uses INVISIBLE rather than GONE, so a hidden close button still keeps its space in
			// the layout.
			mBtnClose.setVisibility( show ? View.VISIBLE : View.INVISIBLE );
		} else {
			mDialogParams.showCloseButton = show;
		}
	}

	@Override
	public final void show() {
		// Casts mContext to Activity, so the dialog must be built with an Activity context.
		// Showing is skipped while that activity is finishing or when the dialog is already
		// showing.
		if ( mContext != null
				&& !((Activity)mContext).isFinishing() && !isShowing() ) {
			super.show();
		}
	}

	@Override
	public final void dismiss() {
		// Does nothing when the dialog is not showing; runs also while the activity is finishing.
		if ( mContext != null && isShowing() ) {
			super.dismiss();
		}
	}

	/**
	 * Runs when the close button is tapped. Subclasses override it to add their own callback and
	 * call super to dismiss.
	 */
	protected void clickClose() {
		dismiss();
	}


	/**
	 * Plain value holder. The dialog's init never reads context, theme, isCancelable or the
	 * cancel, dismiss and key listeners; only Builder.create uses them.
	 */
	public static class SlpDialogParams {
		public Context context;
		public String title;
		public String positiveButtonText;
		public View.OnClickListener positiveButtonListener;
		public String negativeButtonText;
		public View.OnClickListener negativeButtonListener;
		public boolean isCancelable;
		public View contentView;
		public int contentViewId;
		public OnCancelListener onCancelListener;
		public OnDismissListener onDismissListener;
		public OnKeyListener onKeyListener;
		public ViewGroup.LayoutParams contentViewParams;
		public int theme;
		public boolean showCloseButton;


		public SlpDialogParams() {
			super();
		}

		/**
		 * Copies every field from this object into the given one and overwrites it; the copy runs
		 * from the receiver to the argument.
		 */
		public void apply (SlpDialogParams dialogParams) {
			dialogParams.context = context;
			dialogParams.title = title;
			dialogParams.positiveButtonText = positiveButtonText;
			dialogParams.positiveButtonListener = positiveButtonListener;
			dialogParams.negativeButtonText = negativeButtonText;
			dialogParams.negativeButtonListener = negativeButtonListener;
			dialogParams.isCancelable = isCancelable;
			dialogParams.contentView = contentView;
			dialogParams.contentViewId = contentViewId;
			dialogParams.onCancelListener = onCancelListener;
			dialogParams.onDismissListener = onDismissListener;
			dialogParams.onKeyListener = onKeyListener;
			dialogParams.contentViewParams = contentViewParams;
			dialogParams.theme = theme;
			dialogParams.showCloseButton = showCloseButton;
		}
	}

	public static class Builder {
		private final SlpDialogParams P;


		/**
		 * The context is kept for the dialog itself and for string lookups; setTitle and the
		 * button setters resolve resource ids at once.
		 */
		public Builder(Context context) {
			P = new SlpDialogParams();
			P.context = context;
		}


		public Builder setTitle(int textId) {
			P.title = P.context.getString(textId);
			return this;
		}


		public Builder setPositiveButton(int textId, View.OnClickListener listener) {
			P.positiveButtonText = P.context.getString(textId);
			P.positiveButtonListener = listener;
			return this;
		}


		public Builder setNegativeButton(int textId, View.OnClickListener listener) {
			P.negativeButtonText = P.context.getString(textId);
			P.negativeButtonListener = listener;
			return this;
		}


		public Builder setCancelable(boolean cancelable) {
			P.isCancelable = cancelable;
			return this;
		}

		public Builder setContentView (View view, ViewGroup.LayoutParams layoutParams) {
			P.contentView = view;
			P.contentViewParams = layoutParams;
			return this;
		}


		public Builder setContentView (int viewId) {
			P.contentViewId = viewId;
			return this;
		}

		public Builder setOnCancelListener (OnCancelListener onCancelListener) {
			P.onCancelListener = onCancelListener;
			return this;
		}

		public Builder setOnDismissListener (OnDismissListener onDismissListener) {
			P.onDismissListener = onDismissListener;
			return this;
		}

		public Builder setOnKeyListener (OnKeyListener onKeyListener) {
			P.onKeyListener = onKeyListener;
			return this;
		}

		public Builder setTheme(int themeId) {
			P.theme = themeId;
			return this;
		}

		public Builder showCloseButton() {
			P.showCloseButton = true;
			return this;
		}

		/**
		 * If setTheme was never called, theme 0 lets Dialog use the default dialog theme. The
		 * copied params take effect when the dialog's onCreate runs on first show. A cancelable
		 * dialog is also set to cancel on an outside touch, and null cancel and dismiss listeners
		 * are passed through as they are.
		 */
		public BaseStyleDialog create() {
			final BaseStyleDialog dialog = new BaseStyleDialog(P.context, P.theme);
			P.apply(dialog.mDialogParams);
			dialog.setCancelable(P.isCancelable);
			if (P.isCancelable) {
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.setOnCancelListener(P.onCancelListener);
			dialog.setOnDismissListener(P.onDismissListener);
			if (P.onKeyListener != null) {
				dialog.setOnKeyListener(P.onKeyListener);
			}
			return dialog;
		}

		/**
		 * Goes through the guarded show, so nothing appears while the activity is finishing; the
		 * dialog is returned either way.
		 */
		public BaseStyleDialog show() {
			BaseStyleDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
