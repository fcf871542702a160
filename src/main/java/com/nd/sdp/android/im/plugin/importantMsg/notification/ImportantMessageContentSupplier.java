/*
 * Supplies the notification and notification-center text for a message marked important. The level
 * decoded from the message flag picks one of three localized strings, and getContentObservable
 * wraps that text in a single-item Observable paired with true.
 */
package com.nd.sdp.android.im.plugin.importantMsg.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.nd.module_im.im.messageDisplay.BaseMessageContentSupplier;
import com.nd.sdp.android.im.plugin.importantMsg.R;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.util.MessageFlagUtil;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

/**
 * 重要消息：桌面通知、通知中心显示内容提供者
 */
public class ImportantMessageContentSupplier extends BaseMessageContentSupplier {

	public ImportantMessageContentSupplier() {
	}

	@Override
	protected String getContent(Context context, ISDPMessage message) {
		// The level comes only from the message flag, so two messages with the same flag always
		// get the same text.
		ImportantLevel level = MessageFlagUtil.getImportantLevel(message.getFlag());
		String result = null;
		switch (level) {
		case IMPORTANT:
			result = context.getString(R.string.important_msg_plugin_notification_important);
			break;
		case MORE_IMPORTANT:
			result = context.getString(R.string.important_msg_plugin_notification_more_important);
			break;
		case MOST_IMPORTANT:
			result = context.getString(R.string.important_msg_plugin_notification_most_important);
			break;
		// Any level other than the three listed leaves result null, and that null is what gets
		// returned and wrapped.
		default:
			break;
		}
		
		return result;
	}
	
	/**
	 * 通知栏、通知中心 提示方式内容文字
	 * @param context
	 * @param message
	 * @return
	 */
	@Override
	protected Observable<Pair<Boolean, CharSequence>> getContentObservable(Context context, ISDPMessage message) {
		CharSequence content = getContent(context, message);
		return Observable.just(Pair.create(true, content));
	}

	/**
	 * 消息类型
	 *
	 * @return
	 */
	@Override
	@NonNull
	public String getContentType() {
		return "";
	}
}
