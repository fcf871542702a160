/*
 * Supplies text for stream file and folder messages. getContent returns only the raw text, while
 * getContentObservable builds a formatted line from the message time, the file name and, for
 * messages the local user sent, the peer's display name looked up in the contact cache. A stream
 * type of 0 selects the file wording, and any other type selects the folder wording. Only the
 * lookup branch emits a flag taken from the cache; the other branches emit true.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.common.utils.TimeUtils;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.util.ConversationUtils;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.IStreamMessage;

import rx.Observable;
import rx.functions.Func1;

/**
 * 流文件/文件夹消息内容提供者
 */
public class StreamMessageContentSupplier extends BaseMessageContentSupplier {
    public StreamMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(Context context, ISDPMessage message) {
        return describeStreamMessage(context, message);
    }

    protected String describeStreamMessage(Context context, ISDPMessage message) {
        // The stream fields are never formatted on this path. The message must be non-null because
        // getRawMessage is called on it directly.
        return message.getRawMessage();
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> getContentObservable(final Context context, ISDPMessage message) {
        Observable<Pair<Boolean, CharSequence>> observable;
        // A null message emits an empty string rather than null, so subscribers always receive
        // some text.
        if (message == null){
            observable = Observable.just(Pair.create(true, ""));
        }else if (!(message instanceof IStreamMessage)){
            // A non-stream message cannot supply a type or file name, so its raw text is shown
            // instead.
            observable = Observable.just(Pair.create(true, message.getRawMessage()));
        }else {
            final IStreamMessage stream = (IStreamMessage) message;
            // 消息时间的高32位为秒数，转换为毫秒
            final String time = TimeUtils.getTimeString((message.getTime() >> 32) * 1000L);
            // A stream the local user sent names the peer, which needs the cached conversation and
            // an asynchronous name lookup. A received stream is formatted at once without a name.
            if (message.isFromSelf()){
                IConversation conv = ConversationUtils.getConversationFromCache(message.getConversationId());
                if (conv == null){
                    observable = Observable.just(Pair.create(true, message.getRawMessage()));
                }else {
                    String uri = conv.getChatterURI();
                    observable = ContactCacheManagerProxy.getInstance()
                            .getDisplayNameValue(ContactCacheType.USER, uri)
                            .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                                {
                                }

                                @Override
                                public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                                    String name = nameValue.second.toString();
                                    // The format arguments are the time, the peer's name and the
                                    // file name, in that order.
                                    return stream.getType() == 0 ?
                                            Pair.create(nameValue.first, context.getString(R.string.im_chat_file_received_other, time, name, stream.getFileName())) :
                                            Pair.create(nameValue.first, context.getString(R.string.im_chat_folder_received_other, time, name, stream.getFileName())) ;
                                }
                            });
                }
            }else if (stream.getType() == 0) {
                // For a received file (type 0), only the time and the file name fill the format
                // arguments.
                observable = Observable.just(Pair.create(true, context.getString(R.string.im_chat_file_received, time, stream.getFileName())));
            } else {
                // Any non-zero type is treated as a received folder, using the same two format
                // arguments.
                observable = Observable.just(Pair.create(true, context.getString(R.string.im_chat_folder_received, time, stream.getFileName())));
            }
        }
        return observable;
    }

    @Override
    @NonNull
    public String getContentType() {
        return "stream/xml";
    }
}
