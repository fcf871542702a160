/*
 * Adapts the important-message decoration of a sent plain-text chat item through the hooks of
 * BaseChatItemViewSendDecorator. Text colour flows through the protected setContentColor: the
 * plugin colour after the important layout is shown, and the theme's sender colour after the
 * decorators are removed. Adding the menu layout is followed by hideContent, and showing the
 * trigger button is followed by showContent, so those two hooks decide when the content is hidden
 * or shown. The menu is sized from the view wrapping the message text and added one level above
 * the content parent view.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.ITextItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

/**
 * Decorator - 聊天项"文本"消息 - 发送
 */
public class ChatItemTextSendDecorator extends BaseChatItemViewSendDecorator<ITextItemContext> {

    public ChatItemTextSendDecorator(ITextItemContext chatItemContext) {
        super(chatItemContext);
    }

    @Override
    protected void removeDecorators() {
        // Base cleanup comes first, then the theme colour replaces the plugin colour set in
        // showImportantLayout.
        super.removeDecorators();
        resetTextColor();
    }

    /**
     * Both colour paths pass through here, so a subclass overriding this method changes where
     * either colour lands.
     */
    protected void setContentColor(int color) {
        mChatItemContext.setContentColor(color);
    }

    private void resetTextColor() {
        Context context = mChatItemContext.getContext();
        // Resolves the theme attribute to a resource id, then ChatPartialSkinUtils turns it into a
        // colour, so a partial chat skin is respected.
        int resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_burn_mode_me_txt_color);
        int color = ChatPartialSkinUtils.getColor(context, resId);

        setContentColor(color);
    }

    @Override
    protected void showImportantLayout(ImportantLevel importantLevel, ImportantStatus importantStatus) {
        super.showImportantLayout(importantLevel, importantStatus);
        int color = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
        setContentColor(color);
    }

    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        RelativeLayout.LayoutParams triggerButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        // Spans the bubble's height through top and bottom alignment and sits to its left. The
        // right margin keeps a gap.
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
        // The measured view is the direct parent of the message text, cast to ViewGroup, so that
        // parent must be a ViewGroup.
        ViewGroup contentView = (ViewGroup) mChatItemContext.getMessageTextView().getParent();

        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);

        // Each side is the larger of the minimum and the measured size. With a 120 px minimum
        // width, a 300 px wrapper gives 300, while an unmeasured wrapper reports 0 and gives 120.
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();

        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams sourceParams = contentView.getLayoutParams();

        // Margins and rule slots, indexed by verb, are copied only from RelativeLayout params.
        // Otherwise the menu keeps just its size.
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
    protected ViewGroup getMenuLayoutContainer() {
        return (ViewGroup) mChatItemContext.getContentParentView().getParent();
    }

    @Override
    protected int getMenuLayoutBubbleDrawableRes() {
        return R.drawable.important_msg_plugin_bubble_general_me_normal;
    }

    @Override
    protected void showTriggerButton() {
        super.showTriggerButton();
        // showContent runs only after the base has shown the button.
        showContent();
    }

    @Override
    protected void addMenuLayout(boolean isPlayAnimation) {
        super.addMenuLayout(isPlayAnimation);
        // hideContent runs after the base has added the menu, whether or not that addition is
        // animated.
        hideContent();
    }

    @Override
    protected void resetBubbleBackground() {
        Context context = mChatItemContext.getContext();
        int resId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_item_send_bg_selector);
        Drawable bg = ChatPartialSkinUtils.getDrawable(context, resId);
        // Puts back the themed, skin-aware send-bubble selector that replaceBubble swapped out.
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
        // Pinned to the content parent's top-left corner with the standard icon margins.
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
