/*
 * Switches a sent file chat item between its themed look and an important-message look. It follows
 * the audio sender's pattern but makes no width changes. showImportantLayout gives the name and
 * state views a primary plugin colour and the size and remaining-time views a secondary one, and
 * removeDecorators restores the theme colours in the same pairs. The bubble swap replaces the
 * progress bar's progress drawable, not a background. The trigger button, menu and tip icon layout
 * params are anchored to the content parent view and use the picture-variant margin dimensions.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IFileItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

public class ChatItemFileSendDecorator extends BaseChatItemViewSendDecorator<IFileItemContext> {

    public ChatItemFileSendDecorator(IFileItemContext chatItemContext) {
        super(chatItemContext);
    }

    /**
     * Runs the base reset first, then puts the four text views back to their theme colours.
     */
    @Override
    protected void removeDecorators() {
        super.removeDecorators();
        resetTextColor();
    }

    /**
     * Two theme attributes are resolved in turn into the same variable. The first colours the name
     * and state views, and the second colours the size and remaining-time views.
     */
    private void resetTextColor() {
        Context context = mChatItemContext.getContext();
        int attrResourceId;

        attrResourceId = ThemeUtils.getAttrResourceId(context , R.attr.im_chat_item_send_text_color);
        int colorResId1 = ChatPartialSkinUtils.getColor(context, attrResourceId);
        mChatItemContext.getFileNameView().setTextColor(colorResId1);
        mChatItemContext.getFileStateView().setTextColor(colorResId1);

        attrResourceId = ThemeUtils.getAttrResourceId(context , R.attr.im_chat_send_file_size_text_color);
        int colorResId2 = ChatPartialSkinUtils.getColor(context, attrResourceId);
        mChatItemContext.getFileSizeView().setTextColor(colorResId2);
        mChatItemContext.getFileRemainTimeView().setTextColor(colorResId2);
    }

    /**
     * The text colours are applied after the base layout, so they are the last colours set.
     */
    @Override
    protected void showImportantLayout(ImportantLevel level, ImportantStatus status) {
        super.showImportantLayout(level, status);
        setTextColor();
    }

    /**
     * These colours come straight from resources and do not follow the active skin attributes,
     * unlike those restored in resetTextColor.
     */
    private void setTextColor() {
        int color1 = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
        mChatItemContext.getFileNameView().setTextColor(color1);
        mChatItemContext.getFileStateView().setTextColor(color1);

        int color2 = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_secondary_color);
        mChatItemContext.getFileSizeView().setTextColor(color2);
        mChatItemContext.getFileRemainTimeView().setTextColor(color2);
    }

    /**
     * Uses the same anchoring as the audio sender: aligned top and bottom with the container and
     * placed to its left. The right margin comes from the picture-variant dimension.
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
        // Sized and placed from the file content view. Each side is the larger of the minimum
        // dimension and the view's current size, which is 0 before layout.
        RelativeLayout contentView = mChatItemContext.getFileContentView();
        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();
        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);
        final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        ViewGroup.LayoutParams src = contentView.getLayoutParams();
        // Margins and rules are copied only when the content view sits in a RelativeLayout.
        // Otherwise the menu keeps only its size.
        if (src instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeSrc = (RelativeLayout.LayoutParams) src;
            params1.setMargins(relativeSrc.leftMargin, relativeSrc.topMargin, relativeSrc.rightMargin, relativeSrc.bottomMargin);
            // Rules are copied verb by verb from the array index, so the menu gets the same
            // anchors as the content view.
            int[] rules = relativeSrc.getRules();
            for (int i =0; i < rules.length; i ++) {
                params1.addRule(i, rules[i]);
            }
        }

        return params1;
    }

    @Override
    protected int getMenuLayoutBubbleDrawableRes() {
        return R.drawable.important_msg_plugin_bubble_shape_me_normal;
    }

    /**
     * For this item the themed look lives in the progress bar's progress drawable. Restoring it
     * means resolving the theme attribute and setting that drawable again.
     */
    @Override
    protected void resetBubbleBackground() {
        Context context = mChatItemContext.getContext();
        int attrResourceId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_item_file_send_progress);
        Drawable bg = ChatPartialSkinUtils.getDrawable(context, attrResourceId);

        ProgressBar fileProgressBar = mChatItemContext.getFileProgressBar();
        fileProgressBar.setProgressDrawable(bg);
    }

    /**
     * ContextCompat.getDrawable loads the fixed plugin drawable with the context's theme on every
     * API level.
     */
    @Override
    protected void replaceBubble() {
        ProgressBar fileProgressBar = mChatItemContext.getFileProgressBar();
        fileProgressBar.setProgressDrawable(ContextCompat.getDrawable(mChatItemContext.getContext(), R.drawable.important_msg_plugin_bubble_file_progress_send));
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
