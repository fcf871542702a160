/*
 * Base for decorators of chat items the user received. It leaves the normal state untouched and
 * places the importance caption under the message content, right-aligned with it.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.receive;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.module_im.plugin.context.IChatItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.R;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.BaseImportantViewDecorator;

/**
 * 接收到的Item装饰器，所有ChatItemView的装饰器应继承自此类
 */
public abstract class BaseChatItemViewReceivedDecorator<T extends IChatItemContext> extends BaseImportantViewDecorator<T> {

	private static final String TAG = "ImportantMsg";

	/**
	 * 构造器
	 *
	 * @param mChatItemContext
	 */
	public BaseChatItemViewReceivedDecorator(T mChatItemContext) {
		super(mChatItemContext);
	}

	/**
	 * 展示非重要消息状态使用到的所有view，接收方无需处理
	 */
	@Override
	protected void showNormalLayout() {
	}

	/**
	 * 获取重要消息类型文字的布局参数
	 *
	 * @return
	 */
	@Override
	protected ViewGroup.LayoutParams getTipTextViewLayoutParams() {
		// The rules reference the content parent by id. The caption therefore lands below that
		// parent and right-aligned with it only when the parent has an id and the caption is added
		// to the same RelativeLayout. The right margin then pulls the caption inward from the
		// content's right edge.
		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ViewGroup contentParentView = mChatItemContext.getContentParentView();
		tipParams.addRule(RelativeLayout.BELOW, contentParentView.getId());
		tipParams.addRule(RelativeLayout.ALIGN_RIGHT, contentParentView.getId());

		int rightMargin = mChatItemContext.getContext().getResources().
				getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_tip_text_right_margin);
		tipParams.setMargins(0, 0, rightMargin, 0);

		return tipParams;
	}

}
