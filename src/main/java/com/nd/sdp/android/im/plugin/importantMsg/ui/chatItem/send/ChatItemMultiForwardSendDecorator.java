/*
 * Fits the important-message decoration of a sent chat item to the forwarded-chat-record bubble by
 * overriding the hooks of BaseChatItemViewSendDecorator. The trigger button, tip icon and menu
 * layout are all positioned against the id of the item context's content parent view. Showing the
 * important layout switches the title and content text to the plugin's colours, and removing the
 * decorators puts the theme colours back, so each call undoes the other's colour change.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IMultiForwardItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

/**
 * Decorator - 聊天项"转发聊天记录"消息 - 发送
 */
public class ChatItemMultiForwardSendDecorator extends BaseChatItemViewSendDecorator<IMultiForwardItemContext> {

    public ChatItemMultiForwardSendDecorator(IMultiForwardItemContext chatItemContext) {
        super(chatItemContext);
    }

    @Override
    protected void removeDecorators() {
        // The base cleanup runs first. The theme colours are then reapplied so the text does not
        // keep the plugin colours set in showImportantLayout.
        super.removeDecorators();
        resetTextColor();
    }

    private void resetTextColor() {
        // Each colour is resolved in two steps. The theme attribute gives a resource id, and
        // ChatPartialSkinUtils turns that id into a colour, so the result follows both the theme
        // and any partial chat skin.
        Context context = mChatItemContext.getContext();
        int resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_burn_mode_me_txt_color);
        int color = ChatPartialSkinUtils.getColor(context, resId);

        mChatItemContext.getTitleView().setTextColor(color);

        // The content line uses a different theme attribute from the title, so the two texts keep
        // distinct colours.
        resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_send_file_size_text_color);
        color = ChatPartialSkinUtils.getColor(context, resId);

        mChatItemContext.getContentView().setTextColor(color);
    }

    @Override
    protected void showImportantLayout(ImportantLevel importantLevel, ImportantStatus importantStatus) {
        // After the base layout is shown, the plugin's primary colour goes to the title and its
        // secondary colour to the content.
        super.showImportantLayout(importantLevel, importantStatus);
        setTextColor();
    }

    private void setTextColor() {
        int color = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
        mChatItemContext.getTitleView().setTextColor(color);
        int color2 = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_secondary_color);
        mChatItemContext.getContentView().setTextColor(color2);
    }

    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        // Aligning to both the top and bottom of the content parent view matches the bubble's
        // height. LEFT_OF puts the button beside the bubble, and the right margin keeps a gap
        // between them.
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
    protected ViewGroup getMenuLayoutContainer() {
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        // The menu is added to the view that holds the content parent. The rules copied from the
        // bubble in getMenuLayoutParams are therefore read in the container that also holds the
        // bubble.
        return (ViewGroup) contentParentView.getParent();
    }

    @Override
    protected ViewGroup.LayoutParams getMenuLayoutParams() {
        ViewGroup contentView = mChatItemContext.getContentParentView();

        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);

        // Each side is the larger of the minimum and the bubble's size: a 100 px minimum width
        // with a 240 px bubble gives 240, and with an 80 px bubble gives 100. A bubble not yet
        // laid out reports 0, so the menu then takes the minimum size.
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();

        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams sourceParams = contentView.getLayoutParams();

        // Margins and rules are copied only when the bubble is laid out with RelativeLayout
        // params. Otherwise the menu keeps its size but gets no position rules.
        if (sourceParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) sourceParams;
            params.setMargins(relativeParams.leftMargin, relativeParams.topMargin, relativeParams.rightMargin,
                    relativeParams.bottomMargin);

            int[] rules = relativeParams.getRules();
            // getRules is indexed by rule verb, so re-adding each index with its value recreates
            // the bubble's alignment.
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
        // Restores the themed, skin-aware send-bubble selector, undoing replaceBubble.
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
        // The tip icon sits at the bubble's top-left corner, pushed inward by the icon margins.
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
