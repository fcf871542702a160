/*
 * Adapts the important-message decoration of a sent rich-text chat item through the hooks of
 * BaseChatItemViewSendDecorator. Colour changes go through the item context's setContentColor
 * rather than a TextView. Showing the important layout sets the plugin text colour, and removing
 * the decorators restores the theme's sender text colour. The trigger button and tip icon are
 * anchored to the content parent view's id. The menu is sized and placed from the message text
 * view, while bubble swaps happen on the content parent's background.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IRichItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

/**
 * Decorator - 聊天项"富文本"消息 - 发送
 */
public class ChatItemRichSendDecorator extends BaseChatItemViewSendDecorator<IRichItemContext> {

    public ChatItemRichSendDecorator(IRichItemContext chatItemContext) {
        super(chatItemContext);
    }

    @Override
    protected void removeDecorators() {
        // Runs the base cleanup, then puts back the themed colour that showImportantLayout
        // replaced.
        super.removeDecorators();
        resetTextColor();
    }

    private void resetTextColor() {
        Context context = mChatItemContext.getContext();
        // The attribute yields a resource id, and ChatPartialSkinUtils resolves it to a colour, so
        // any partial chat skin is honoured.
        int resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_burn_mode_me_txt_color);
        int color = ChatPartialSkinUtils.getColor(context, resId);

        mChatItemContext.setContentColor(color);
    }

    @Override
    protected void showImportantLayout(ImportantLevel importantLevel, ImportantStatus importantStatus) {
        // Unlike the forwarded-record item, only one colour is set here, through setContentColor,
        // after the base layout is shown.
        super.showImportantLayout(importantLevel, importantStatus);
        setTextColor();
    }

    private void setTextColor() {
        int color = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
        mChatItemContext.setContentColor(color);
    }

    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        // Matches the bubble's height by aligning to its top and bottom, sits to its left, and
        // keeps the standard right margin as a gap.
        RelativeLayout.LayoutParams triggerButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        triggerButtonParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.LEFT_OF, contentParentView.getId());

        int rightMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_trigger_button_right_margin);

        triggerButtonParams.setMargins(0, 0, rightMargin, 0);
        return triggerButtonParams;
    }

    @Override
    protected ViewGroup.LayoutParams getMenuLayoutParams() {
        // The menu is measured from the message text view rather than from the whole bubble.
        TextView contentView = mChatItemContext.getMessageTextView();

        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);

        // Width and height each take the larger of the minimum and the text view's size, so a 40
        // px-tall line against a 64 px minimum gives 64. A view not yet laid out reports 0, so the
        // minimum is used.
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();

        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams sourceParams = contentView.getLayoutParams();

        // Each rule slot is copied by its verb index, so the menu inherits the text view's
        // alignment. Without RelativeLayout params, the menu gets neither rules nor margins.
        if (sourceParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) sourceParams;
            params.setMargins(relativeParams.leftMargin, relativeParams.topMargin, relativeParams.rightMargin,
                    relativeParams.bottomMargin);

            int[] rules = relativeParams.getRules();
            for (int i = 0; i < rules.length; i++) {
                params.addRule(i, rules[i]);
            }
        }

        return params;
    }

    @Override
    protected int getMenuLayoutBubbleDrawableRes() {
        return R.drawable.important_msg_plugin_bubble_general_me_normal;
    }

    @Override
    protected void resetBubbleBackground() {
        Context context = mChatItemContext.getContext();
        // Restores the themed send-bubble selector as the background, undoing replaceBubble.
        int resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_item_send_bg_selector);
        Drawable bg = ChatPartialSkinUtils.getDrawable(context, resId);
        mChatItemContext.getContentParentView().setBackgroundDrawable(bg);
    }

    @Override
    protected void replaceBubble() {
        mChatItemContext.getContentParentView().setBackgroundResource(R.drawable.important_msg_plugin_bubble_general_me_selector);
    }

    @Override
    protected ViewGroup.LayoutParams getTipIconViewLayoutParams() {
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        // Aligned to the content parent's top-left corner and offset by the standard icon margins.
        iconParams.addRule(RelativeLayout.ALIGN_LEFT, contentParentView.getId());
        iconParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());

        int topMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_icon_top_margin);
        int leftMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_icon_left_margin);
        iconParams.setMargins(leftMargin, topMargin, 0, 0);
        return iconParams;
    }
}
