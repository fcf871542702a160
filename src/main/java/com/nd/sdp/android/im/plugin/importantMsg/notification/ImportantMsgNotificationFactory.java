/*
 * Factory that accepts messages whose flag marks them important and builds an
 * ImportantMsgNotification for each one.
 */
package com.nd.sdp.android.im.plugin.importantMsg.notification;

import android.support.annotation.Keep;

import com.nd.android.im.extend.interfaces.notification.IMsgNotification;
import com.nd.android.im.extend.interfaces.notification.IMsgNotificationFactory;
import com.nd.sdp.android.im.plugin.importantMsg.util.MessageFlagUtil;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 重要消息通知工厂类
 */
@Keep
public class ImportantMsgNotificationFactory implements IMsgNotificationFactory {

	public ImportantMsgNotificationFactory() {
	}

	@Override
	public IMsgNotification get(ISDPMessage message) {
		return new ImportantMsgNotification(message);
	}

	@Override
	public boolean isValid(ISDPMessage message) {
		// A null message is rejected here, because the flag check below would dereference it.
		if (message == null) {
			return false;
		}
		return MessageFlagUtil.isImportant(message.getFlag());
	}

	@Override
	public int getPriority() {
		// Fixed priority value reported for this factory; it is always 2.
		return 2;
	}

}
