/*
 * Builds the display text of a chat message for four places: the chat view, the multi-forward
 * summary, the recent-conversation list and system notifications. Each public pipeline first tries
 * the recall text and falls back to the normal content through switchIfEmpty, so a recalled
 * message never shows its body. The normal path starts from the subclass's getContent, passes it
 * through the multi-language replacement, and is then combined with an optional "@ you" prefix and
 * a sender-name prefix. The Boolean in each Pair is a flag carried alongside the text: it is ANDed
 * through the steps, forced false by an @ prefix, and used as a filter for notifications.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.nd.android.im.extend.interfaces.view.IContentSupplier;
import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.MultiLanguageItemPresenter;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.utils.CustomerLogReportUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.GroupRoleManager;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import nd.sdp.android.im.sdk.im.conversation.AtMeInfo;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 基础的消息内容提供器
 *
 */
@Keep
public abstract class BaseMessageContentSupplier implements IContentSupplier {
    /**
     * Emits the recall text when the message was recalled, otherwise the content after
     * multi-language replacement; the Boolean flag is dropped here.
     */
    @Override
    public Observable<CharSequence> getContentForChatObservable(final Context context, final ISDPMessage message) {
        Observable<CharSequence> recallContent = getRecallMessageContentObservable(context, message).map(new Func1<Pair<Boolean, CharSequence>, CharSequence>() {
            @Override
            public CharSequence call(Pair<Boolean, CharSequence> pair) {
                return pair.second;
            }
        });
        Observable<CharSequence> contentObservable = getContentObservable(context, message)
                .flatMap(new Func1<Pair<Boolean, CharSequence>, Observable<Pair<Boolean, CharSequence>>>() {
                    @Override
                    public Observable<Pair<Boolean, CharSequence>> call(Pair<Boolean, CharSequence> pair) {
                        return MultiLanguageItemPresenter.getReplaceObservable(message, pair.second);
                    }
                }).map(new Func1<Pair<Boolean, CharSequence>, CharSequence>() {
                    @Override
                    public CharSequence call(Pair<Boolean, CharSequence> pair) {
                        return pair.second;
                    }
                });
        // switchIfEmpty subscribes to the content pipeline only when the recall observable
        // completes without emitting, which is what getRecallMessageContentObservable does for
        // messages that were not recalled.
        return recallContent.switchIfEmpty(contentObservable);
    }

    /**
     * Prefixes each summary line with the sender's display name and a full-width colon; the
     * summary itself comes from getContentSummary, so newlines are flattened and emotions are
     * decoded at emotionSize.
     */
    @Override
    public Observable<CharSequence> getContentSummaryForMultiForward(final Context context, final ISDPMessage message, final int emotionSize) {
        Observable<CharSequence> senderNameObservable = ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(getContactCacheType(message), message.getSender())
                .map(new Func1<CharSequence, CharSequence>() {
                    @Override
                    public CharSequence call(CharSequence charSequence) {
                        String sender = message.getSender();
                        // Falls back to the raw sender id when the contact cache yields no name,
                        // so the prefix is never just a colon.
                        if (TextUtils.isEmpty(charSequence)) {
                            charSequence = sender;
                        }
                        return charSequence + "：";
                    }
                });
        Observable<Pair<Boolean, CharSequence>> contentObservable = getContentSummary(context, message, emotionSize);
        // combineLatest emits only after both sources have emitted once, and again whenever either
        // emits later, for example when the cached name is refreshed.
        return Observable.combineLatest(senderNameObservable, contentObservable, new Func2<CharSequence, Pair<Boolean, CharSequence>, CharSequence>() {
            @Override
            public CharSequence call(CharSequence sender, Pair<Boolean, CharSequence> content) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(sender);
                spannableStringBuilder.append(content.second);
                return spannableStringBuilder;
            }
        });
    }

    /**
     * Combines three parts in order: the "@ you" prefix, the sender name (group messages only) and
     * the content summary; recall text replaces all three when the message was recalled.
     */
    @Override
    public Observable<Pair<Boolean, CharSequence>> getContentForRecentConversationObservable(
            final Context context, final ISDPMessage message, final int emotionSize) {
        Observable<CharSequence> atContentObservable = getAtContentObservable(context, message);
        Observable<CharSequence> senderNameObservable = getSenderNameForRecentConversation(message);
        Observable<Pair<Boolean, CharSequence>> contentSummaryObservable = getContentSummary(context, message, emotionSize);
        Observable<Pair<Boolean, CharSequence>> recentObservable = Observable.combineLatest(atContentObservable, senderNameObservable,
                contentSummaryObservable, new Func3<CharSequence, CharSequence, Pair<Boolean, CharSequence>, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(CharSequence at,
                                                            CharSequence sender,
                                                            Pair<Boolean, CharSequence> content) {
                        SpannableStringBuilder finalContent = new SpannableStringBuilder();
                        boolean isReplace = content.first;
                        // Any @ prefix forces the flag to false, so the returned Pair only keeps
                        // the summary's flag when there is no @ mention.
                        if (!TextUtils.isEmpty(at)) {
                            isReplace = false;
                        }
                        // The @ text is HTML with a font colour, so it is parsed into styled text;
                        // an empty @ string parses to nothing.
                        finalContent.append(Html.fromHtml(at.toString()));
                        finalContent.append(sender);
                        // Empty content is not fatal: the line keeps only the prefixes, and the
                        // case is reported with the message class, conversation id and message id
                        // so it can be traced.
                        if (TextUtils.isEmpty(content.second)) {
                            finalContent.append("");

                            CustomerLogReportUtils.reportException(
                                    new ContentSupplierException("getContentForRecentConversationObservable message class " +
                                            message.getClass().getName() +
                                            " convId:" + message.getConversationId() +
                                            " msgId:" + message.getMsgId()));
                        } else {
                            finalContent.append(content.second);
                        }
                        return Pair.create(isReplace, (CharSequence) finalContent);
                    }
                });
        return getRecallMessageContentObservable(context, message).switchIfEmpty(recentObservable);
    }

    /**
     * Shared by the recent-conversation and multi-forward paths: takes the raw content, applies
     * the multi-language replacement, then flattens and sanitizes it for a single-line preview.
     */
    private Observable<Pair<Boolean, CharSequence>> getContentSummary(final Context context,
                                                                      final ISDPMessage message,
                                                                      final int emotionSize) {
        return getContentObservable(context, message)
                .flatMap(new Func1<Pair<Boolean, CharSequence>, Observable<Pair<Boolean, CharSequence>>>() {
                    @Override
                    public Observable<Pair<Boolean, CharSequence>> call(final Pair<Boolean, CharSequence> contentFirst) {
                        final boolean isReplace = contentFirst.first;
                        return MultiLanguageItemPresenter.getReplaceObservable(message, contentFirst.second).map(
                                new Func1<Pair<Boolean, CharSequence>, Pair<Boolean, CharSequence>>() {
                                    @Override
                                    public Pair<Boolean, CharSequence> call(Pair<Boolean, CharSequence> pair) {
                                        // The resulting flag is true only when both the original
                                        // content and the replacement step report true.
                                        return Pair.create(isReplace && pair.first, pair.second);
                                    }
                                });
                    }
                }).map(new Func1<Pair<Boolean, CharSequence>, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(Pair<Boolean, CharSequence> pair) {
                        try {
                            CharSequence content = pair.second;
                            // Styled content goes through HTML so that its colours survive:
                            // Html.toHtml, newlines to spaces, Jsoup clean with a whitelist of
                            // only font colour and span style, then back to Spanned.
                            if (content instanceof Spanned) {
                                String contentString = Html.toHtml((Spanned) content);
                                /* Jsoup Html标签及其属性白名单 */
                                contentString = contentString.replaceAll("\n", " ");
                                // A fresh Whitelist starts empty; the two addAttributes calls are
                                // what let those tags and attributes survive the clean step.
                                Whitelist whitelist = new Whitelist();
                                whitelist.addAttributes("font", "color");
                                whitelist.addAttributes("span", "style");
                                String safeText = Jsoup.clean(contentString, whitelist);

                                Spanned spannedHtml = Html.fromHtml(safeText);
                                CharSequence res = EmotionManager.getInstance()
                                        .decode(spannedHtml, emotionSize, emotionSize);
                                return Pair.create(pair.first, res);
                            } else {
                                // Plain text skips the HTML round trip; only newlines are replaced
                                // before emotion decoding.
                                String contentString = content.toString();
                                contentString = contentString.replaceAll("\n", " ");
                                CharSequence res = EmotionManager.getInstance()
                                        .decode(contentString, emotionSize, emotionSize);
                                return Pair.create(pair.first, res);
                            }
                        } catch (Exception e) {
                            return pair;
                        }
                    }
                });
    }

    /**
     * Builds plain-text notification content: the recall text when recalled, otherwise the @
     * prefix, the sender name and the content, with emotions turned into text.
     */
    @Override
    public Observable<CharSequence> getContentForNotificationObservable(final Context context, final ISDPMessage message) {
        Observable<CharSequence> recallContent = getRecallMessageContentObservable(context, message).map(
                new Func1<Pair<Boolean, CharSequence>, CharSequence>() {
                    @Override
                    public CharSequence call(Pair<Boolean, CharSequence> objectCharSequencePair) {
                        return objectCharSequencePair.second;
                    }
                });
        Observable<CharSequence> atContentObservable = getAtContentObservable(context, message);
        Observable<CharSequence> senderNameObservable = getMessageSenderNameObservable(message);
        Observable<CharSequence> normalMessageContentObservable = getContentObservable(context, message)
                .flatMap(new Func1<Pair<Boolean, CharSequence>, Observable<Pair<Boolean, CharSequence>>>() {
                    @Override
                    public Observable<Pair<Boolean, CharSequence>> call(final Pair<Boolean, CharSequence> contentFirst) {
                        final boolean isReplace = contentFirst.first;
                        return MultiLanguageItemPresenter.getReplaceObservable(message, contentFirst.second).map(
                                new Func1<Pair<Boolean, CharSequence>, Pair<Boolean, CharSequence>>() {
                                    @Override
                                    public Pair<Boolean, CharSequence> call(Pair<Boolean, CharSequence> pair) {
                                        return Pair.create(isReplace && pair.first, pair.second);
                                    }
                                });
                    }
                }).filter(new Func1<Pair<Boolean, CharSequence>, Boolean>() {
                    @Override
                    public Boolean call(Pair<Boolean, CharSequence> pair) {
                        return pair.first;
                    }
                }).map(new Func1<Pair<Boolean, CharSequence>, CharSequence>() {
                    @Override
                    public CharSequence call(Pair<Boolean, CharSequence> pair) {
                        return pair.second;
                    }
                });
        Func3<CharSequence, CharSequence, CharSequence, CharSequence> f = new Func3<CharSequence, CharSequence, CharSequence, CharSequence>() {
            @Override
            public CharSequence call(CharSequence at, CharSequence sender, CharSequence content) {
                // Html.fromHtml(...).toString() strips the colour markup of the @ prefix, since
                // this text is used as plain text.
                return Html.fromHtml(at.toString()).toString() + sender.toString() + content;
            }
        };
        // 普通消息Notification， 此处描述采用纯文本
        Observable<CharSequence> normalNotificationObservable
                = Observable.combineLatest(atContentObservable, senderNameObservable, normalMessageContentObservable, f)
                .map(new Func1<CharSequence, CharSequence>() {
                    @Override
                    public CharSequence call(CharSequence stringBuilder) {
                        // decodeToText turns emotion codes into text rather than images, because
                        // the notification string has no spans.
                        return EmotionManager.getInstance().decodeToText(context, stringBuilder.toString());
                    }
                });
        return recallContent.switchIfEmpty(normalNotificationObservable);
    }

    /**
     * 获取@某些人、@有人的描述信息
     *
     * @param context 上下文
     * @param message 消息
     * @return 描述信息
     */
    @NonNull
    public Observable<CharSequence> getAtContentObservable(@NonNull final Context context, @NonNull final ISDPMessage message) {
        Observable<CharSequence> atContentObservable;
        if (!MessageUtils.isGroupMessage(message) || message.isRead()) {
            atContentObservable = emptyChar();
        } else {
            IConversation conversation = _IMManager.instance.getConversation(message.getConversationId());
            if (conversation == null) {
                atContentObservable = emptyChar();
            } else {
                IConversationExt_At at = conversation.getExtraInfo(IConversationExt_At.class);
                if (at == null) {
                    atContentObservable = emptyChar();
                } else {
                    List<AtMeInfo> atList = at.getAtMsgList();
                    // An empty @ list yields no prefix, the same as when there is no conversation
                    // or no @ extension.
                    if (atList.size() > 0) {
                        List<String> senderUids = new ArrayList<>();

                        // singleAT stays true only if every record has the same sender: the first
                        // uid is added unconditionally, and any later uid not already in the list
                        // ends the loop. For example, uids A, A gives true, while A, B gives false
                        // at the second record.
                        boolean singleAT = true;
                        for (AtMeInfo atInfo : atList) {
                            if (senderUids.size() > 0) {
                                if (!senderUids.contains(atInfo.getSenderUid())) {
                                    singleAT = false;
                                    break;
                                }
                            }
                            senderUids.add(atInfo.getSenderUid());
                        }

                        // The mask drops the alpha byte so six hex digits remain; a colour of
                        // 0xFF3399CC becomes "#3399CC" for the HTML font tag.
                        final String colorStr = String.format("#%06X",
                                0xFFFFFF & ContextCompat.getColor(context, R.color.im_chat_someone_at_you));
                        if (singleAT) {
                            // With a single sender all records share one uid, so the first
                            // record's uid stands for all of them.
                            final String uid = atList.get(0).getSenderUid();
                            atContentObservable = ContactCacheManagerProxy.getInstance()
                                    .getDisplayNameExceptKey(getContactCacheType(message), uid).map(new Func1<CharSequence, CharSequence>() {
                                        @Override
                                        public CharSequence call(CharSequence charSequence) {
                                            // The uid is shown when the contact cache gives no
                                            // display name.
                                            String senderName = uid;
                                            if (!TextUtils.isEmpty(charSequence)) {
                                                senderName = charSequence.toString();
                                            }
                                            return context.getString(R.string.im_chat_user_at_you, colorStr, senderName);
                                        }
                                    });

                        } else {
                            atContentObservable = Observable.just(
                                    context.getString(R.string.im_chat_someone_at_you, colorStr));
                        }
                    } else {
                        atContentObservable = emptyChar();
                    }
                }
            }
        }
        return atContentObservable;
    }

    /**
     * 获取消息的内容
     *
     * @param context 上下文
     * @param message 消息
     * @return 消息内容
     */
    protected Observable<Pair<Boolean, CharSequence>> getContentObservable(final Context context,
                                                                           final ISDPMessage message) {
        return Observable.just(Pair.create(true, (CharSequence) getContent(context, message)));
    }

    protected abstract CharSequence getContent(final Context context, final ISDPMessage message);

    /**
     * Only group messages carry a sender prefix in the recent-conversation list; in other
     * conversations the peer is already known from the conversation itself.
     */
    private Observable<CharSequence> getSenderNameForRecentConversation(final ISDPMessage message) {
        return MessageUtils.isGroupMessage(message) ? getMessageSenderNameObservable(message) : emptyChar();
    }

    /**
     * Returns an empty string for a null message, your own messages, recalled messages and senders
     * whose entity type is not PERSON; otherwise returns the display name, or the raw sender id
     * when no name is available, followed by a full-width colon.
     */
    private Observable<CharSequence> getMessageSenderNameObservable(final ISDPMessage message) {
        final String sender;
        Observable<CharSequence> senderNameObservable;
        if (message == null) {
            senderNameObservable = emptyChar();
        } else if (message.isFromSelf()) {
            senderNameObservable = emptyChar();
        } else if (MessageUtils.isRecalledMessage(message)) {
            senderNameObservable = emptyChar();
        } else {
            sender = message.getSender();
            if (MessageEntity.getType(sender) != MessageEntity.PERSON) {
                senderNameObservable = emptyChar();
            } else {
                senderNameObservable = ContactCacheManagerProxy.getInstance()
                        .getDisplayNameExceptKey(getContactCacheType(message), sender)
                        .map(new Func1<CharSequence, CharSequence>() {
                            @Override
                            public CharSequence call(CharSequence charSequence) {
                                String senderName = sender;
                                if (!TextUtils.isEmpty(charSequence)) {
                                    senderName = charSequence.toString();
                                }
                                return senderName + "：";
                            }
                        });
            }
        }

        return senderNameObservable;
    }

    @NonNull
    public static Observable<Pair<Boolean, CharSequence>> getRecallMessageContentObservable(
            final Context context,
            final ISDPMessage message) {
        Observable<Pair<Boolean, CharSequence>> recallMessageContent;
        if (!MessageUtils.isRecalledMessage(message)) {
            recallMessageContent = Observable.empty();
        } else {
            // agent、psp撤回的消息统一显示为管理员撤回
            ContactCacheType type = getContactCacheType(message);
            // The type comes from the sender id, so messages sent by agent or PSP entities always
            // show an admin recall text without any lookup.
            if (type == ContactCacheType.AGENT || type == ContactCacheType.PSP) {
                String content = context.getString(R.string.im_chat_recall_other,
                        context.getString(R.string.im_chat_admin));
                recallMessageContent = Observable.just(Pair.create(true, (CharSequence) content));
            } else {
                String recallBy = message.getExtraValue("recaller_uid");
                // Your own messages, and recalls that name no recaller, both use the "you
                // recalled" text.
                if (message.isFromSelf() || TextUtils.isEmpty(recallBy)) {
                    recallMessageContent = Observable.just(Pair.create(true,
                            (CharSequence) context.getString(R.string.im_chat_recall_self)));
                } else {
                    IConversation conversation = _IMManager.instance.getConversation(message.getConversationId());
                    if (conversation == null) {
                        // Without a local conversation the recall case cannot be decided, so the
                        // stream stays empty and callers show the normal content instead.
                        recallMessageContent = Observable.empty();
                    } else {
                        int convType = conversation.getEntityGroupTypeValue();
                        if (convType == EntityGroupType.P2P.getValue()) {
                            // In a one-to-one chat the peer's name is used only when the message's
                            // sender is the chat peer; any other sender falls through to an empty
                            // stream.
                            if (conversation.getChatterURI().equalsIgnoreCase(message.getSender())) {
                                recallMessageContent = getRecallByOther(context, message);
                            } else {
                                recallMessageContent = Observable.empty();
                            }
                        } else if (convType == EntityGroupType.GROUP.getValue()) {
                            // A recaller different from the sender means someone else removed the
                            // message, so the text names the recaller and prefixes their group
                            // role when one is found.
                            if (!TextUtils.isEmpty(recallBy)
                                    && !message.getSender().equalsIgnoreCase(recallBy)) {
                                // 群主或管理员撤回非自己的消息
                                recallMessageContent = getGroupRecallByAdmin(context,
                                        recallBy, message, conversation);
                            } else {
                                recallMessageContent = getRecallByOther(context, message);
                            }
                        } else {
                            recallMessageContent = Observable.empty();
                        }
                    }
                }
            }
        }
        return recallMessageContent;
    }

    /**
     * Looks up the sender's display name and formats the "recalled by other" text, falling back to
     * the raw sender id when the name is empty.
     */
    private static Observable<Pair<Boolean, CharSequence>> getRecallByOther(final Context context, final ISDPMessage message) {
        return ContactCacheManagerProxy.getInstance()
                .getDisplayName(getContactCacheType(message), message.getSender())
                .map(new Func1<CharSequence, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(CharSequence charSequence) {
                        String senderName = message.getSender();
                        if (!TextUtils.isEmpty(charSequence)) {
                            senderName = charSequence.toString();
                        }
                        return Pair.create(true, (CharSequence) context.getString(R.string.im_chat_recall_other, senderName));
                    }
                });
    }

    /**
     * Builds the "admin recalled a message" text: the recaller's display name, prefixed with their
     * group role name when the role can be resolved from the local group data.
     */
    private static Observable<Pair<Boolean, CharSequence>> getGroupRecallByAdmin(final Context context,
                                                                   final String recallBy,
                                                                   final ISDPMessage message,
                                                                   final IConversation conversation) {
        Observable<Pair<Boolean, CharSequence>> groupRecallByAdmin;
        Observable<CharSequence> displayNameObservable
                = ContactCacheManagerProxy.getInstance()
                .getDisplayName(getContactCacheType(message), recallBy);

        Observable<RoleInfo> roleInfoObservable
                = Observable.create(new Observable.OnSubscribe<RoleInfo>() {
            @Override
            public void call(Subscriber<? super RoleInfo> subscriber) {
                try {
                    Group group = MyGroups.INSTANCE.getLocalGroupByGid(Long.parseLong(conversation.getChatterURI()));
                    // A null RoleInfo is emitted rather than an error when the group is not cached
                    // locally, the recaller is not a member, their role id is zero or negative, or
                    // no role is found, so the text is still shown without a role.
                    if (group == null) {
                        subscriber.onNext(null);
                        return;
                    }
                    GroupMember roleMember = group.getGroupMemberByUid(recallBy);
                    if (roleMember == null || roleMember.getRoleId() <= 0) {
                        subscriber.onNext(null);
                        return;
                    }
                    RoleInfo roleInfo = GroupRoleManager.INSTANCE.getRoleByIdObservable(context, String.valueOf(group.getGid()),
                            roleMember.getRoleId()).toBlocking().first();
                    if (roleInfo == null) {
                        subscriber.onNext(null);
                        return;
                    }
                    subscriber.onNext(roleInfo);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        groupRecallByAdmin = Observable
                .combineLatest(displayNameObservable, roleInfoObservable, new Func2<CharSequence, RoleInfo, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(CharSequence name, RoleInfo roleInfo) {
                        Pair<Boolean, CharSequence> recallContentPair;
                        // Without a role only the formatted admin-recall text is shown; with one,
                        // the role name is placed directly before it with no separator.
                        if (roleInfo == null) {
                            recallContentPair = Pair.create(true, (CharSequence) context.getString(R.string.im_chat_admin_recall_other, name));
                        } else {
                            StringBuilder displayName = new StringBuilder(roleInfo.getName());
                            recallContentPair = Pair.create(true, (CharSequence) displayName.append(context.getString(R.string.im_chat_admin_recall_other, name)));
                        }
                        return recallContentPair;
                    }
                });
        return groupRecallByAdmin;
    }

    /**
     * Maps the sender's entity type to a contact cache type: agent-like senders map to AGENT,
     * PSP_TO_AGENT maps to PSP, ANONYMOUS maps to ANONYMOUS, and every other type, including
     * group, discussion and person, keeps the default USER.
     */
    public static ContactCacheType getContactCacheType(ISDPMessage message) {
        ContactCacheType type = ContactCacheType.USER;
        MessageEntity to = MessageEntity.getType(message.getSender());
        switch (to) {
            case AGENT_AS_CLIENT:
            case PERSON_TO_AGENT:
            case MP_TO_AGENT:
            case ZHIWANG:
            case AGENT_AS_MC:
            case SLP:
                type = ContactCacheType.AGENT;
                break;
            case PSP_TO_AGENT:
                type = ContactCacheType.PSP;
                break;
            case ANONYMOUS:
                type = ContactCacheType.ANONYMOUS;
                break;
            case GROUP:
            case DISCUSSION:
            case PERSON:
            default:
        }

        return type;
    }

    /**
     * Emits one empty string instead of completing empty, so combineLatest still fires when a
     * prefix part has nothing to show.
     */
    private static Observable<CharSequence> emptyChar() {
        return Observable.just("");
    }
}
