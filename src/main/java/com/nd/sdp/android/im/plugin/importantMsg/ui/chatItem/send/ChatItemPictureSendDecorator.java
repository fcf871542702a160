/*
 * Supplies the picture-message geometry and bubble shape for the important-message decoration of a
 * sent chat item, as overrides of BaseChatItemViewSendDecorator's hooks. The trigger button and
 * tip icon are anchored to the content parent view's id with picture-specific margins. The menu is
 * sized and positioned from the picture content view. The bubble is not a background here: both
 * the themed shape and the important shape are set as the mask of the picture image view.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.widget.MaskShapImageView;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IPictureItemContext;

/**
 * Decorator - 聊天项"图片"消息 - 发送
 */
public class ChatItemPictureSendDecorator extends BaseChatItemViewSendDecorator<IPictureItemContext> {

    public ChatItemPictureSendDecorator(IPictureItemContext chatItemContext) {
        super(chatItemContext);
    }

    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        // Stretched between the top and bottom of the content parent view and placed to its left.
        // The right margin uses the picture-specific dimension.
        RelativeLayout.LayoutParams triggerButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        triggerButtonParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.LEFT_OF, contentParentView.getId());

        int rightMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_trigger_button_right_margin_pic);

        triggerButtonParams.setMargins(0, 0, rightMargin, 0);
        return triggerButtonParams;
    }

    @Override
    protected ViewGroup.LayoutParams getMenuLayoutParams() {
        RelativeLayout contentView = mChatItemContext.getPictureContentView();

        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);

        // Each side is the larger of the minimum dimension and the picture view's current size, so
        // a 60 px minimum height and a 150 px picture give 150. An unmeasured view reports 0 and
        // yields the minimum.
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();

        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams sourceParams = contentView.getLayoutParams();

        // Only when the picture view has RelativeLayout params are its margins and its rule slots,
        // indexed by verb, copied, placing the menu where the picture is.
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
        return R.drawable.important_msg_plugin_bubble_shape_me_normal;
    }

    @Override
    protected void resetBubbleBackground() {
        // The themed picture selector's resource id becomes the image mask, reversing
        // replaceBubble.
        int resId = ThemeUtils.getAttrResourceId(mChatItemContext.getContext(), R.attr.im_chat_item_send_pic_selector);
        MaskShapImageView pictureImageView = mChatItemContext.getPictureImageView();
        pictureImageView.setMaskImageResource(resId);
    }

    @Override
    protected void replaceBubble() {
        // Swaps the image view's mask, not a background, for the plugin's picture bubble selector.
        mChatItemContext.getPictureImageView().setMaskImageResource(R.drawable.important_msg_plugin_bubble_pic_me_selector);
    }

    @Override
    protected ViewGroup.LayoutParams getTipIconViewLayoutParams() {
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        // Pinned to the top-left of the content parent view with the picture-specific icon
        // margins.
        iconParams.addRule(RelativeLayout.ALIGN_LEFT, contentParentView.getId());
        iconParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());

        int topMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_icon_top_margin_pic);
        int leftMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(
                R.dimen.important_msg_plugin_chat_item_icon_left_margin_pic);
        iconParams.setMargins(leftMargin, topMargin, 0, 0);
        return iconParams;
    }
}
