/*
 * Adapts a sent link chat item to the important-message look by supplying layout params and
 * swapping the mask on the link image. Unlike the audio and file senders, it changes no text
 * colours, so only the bubble mask differs between the themed look and the important look. The
 * menu is sized and placed from the link image view, while the trigger button and tip icon are
 * anchored to the content parent view.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.widget.MaskShapImageView;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.ILinkItemContext;

public class ChatItemLinkSendDecorator extends BaseChatItemViewSendDecorator<ILinkItemContext> {

    public ChatItemLinkSendDecorator(ILinkItemContext chatItemContext) {
        super(chatItemContext);
    }

    /**
     * Spans the container's height through top and bottom alignment and sits to its left, spaced
     * by the picture-variant right margin.
     */
    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        RelativeLayout.LayoutParams triggerButtonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        triggerButtonParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.LEFT_OF, contentParentView.getId());
        int rightMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_trigger_button_right_margin_pic);
        triggerButtonParams.setMargins(0, 0, rightMargin, 0);
        return triggerButtonParams;
    }

    @Override
    protected ViewGroup.LayoutParams getMenuLayoutParams() {
        // The menu is matched to the link image. For example, a 0 x 0 image before layout gives a
        // menu of exactly the minimum width and height.
        MaskShapImageView contentView = mChatItemContext.getLinkImageView();
        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();
        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams src = contentView.getLayoutParams();
        // Margins and each rule, read by verb index, are copied so the menu lies over the image.
        // If the image is not in a RelativeLayout, the menu keeps only its size and has no rules.
        if (src instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeSrc = (RelativeLayout.LayoutParams) src;
            params.setMargins(relativeSrc.leftMargin, relativeSrc.topMargin, relativeSrc.rightMargin, relativeSrc.bottomMargin);
            int[] rules = relativeSrc.getRules();
            for (int i =0; i < rules.length; i ++) {
                params.addRule(i, rules[i]);
            }
        }
        return params;
    }

    @Override
    protected int getMenuLayoutBubbleDrawableRes() {
        return R.drawable.important_msg_plugin_bubble_shape_me_normal;
    }

    /**
     * The theme attribute is resolved to a resource id and given to the image's mask, not its
     * background, because the link image is drawn through a mask.
     */
    @Override
    protected void resetBubbleBackground() {
        int attrResourceId = ThemeUtils.getAttrResourceId(mChatItemContext.getContext(), R.attr.im_chat_item_send_pic_selector);
        MaskShapImageView pictureImageView = mChatItemContext.getLinkImageView();
        pictureImageView.setMaskImageResource(attrResourceId);
    }

    /**
     * Sets the plugin's fixed picture-bubble selector as the mask, and resetBubbleBackground puts
     * the themed one back.
     */
    @Override
    protected void replaceBubble() {
        mChatItemContext.getLinkImageView().setMaskImageResource(R.drawable.important_msg_plugin_bubble_pic_me_selector);
    }

    /**
     * Pinned to the container's top-left corner and moved inward by the picture-variant left and
     * top margins.
     */
    @Override
    protected ViewGroup.LayoutParams getTipIconViewLayoutParams() {
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        iconParams.addRule(RelativeLayout.ALIGN_LEFT, contentParentView.getId());
        iconParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());

        int topMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_top_margin_pic);
        int leftMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_left_margin_pic);
        iconParams.setMargins(leftMargin, topMargin, 0, 0);

        return iconParams;
    }
}
