/*
 * Switches a sent audio chat item between its themed default look and an important-message look.
 * showImportantLayout first lets the base class show its layout, then applies a fixed plugin text
 * colour and fixed voice icons. removeDecorators calls the base reset, restores the theme-resolved
 * colour and icons, and sets the bubble container back to a width computed from the audio
 * duration. The other overrides give the base class layout params for the trigger button, the menu
 * and the tip icon, each anchored by id to the content parent view, and the bubbles to swap in and
 * restore. getMenuLayoutParams may widen the container as a side effect, and
 * resetContainerLayoutParams overwrites that width.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IAudioItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

import nd.sdp.android.im.sdk.im.file.IAudioFile;
import nd.sdp.android.im.sdk.im.message.IAudioMessage;

public class ChatItemAudioSendDecorator extends BaseChatItemViewSendDecorator<IAudioItemContext> {

    public ChatItemAudioSendDecorator(IAudioItemContext chatItemContext) {
        super(chatItemContext);
    }

    /**
     * Runs the base reset first, then undoes each change this class makes. showImportantLayout
     * changed the colour and icons, and getMenuLayoutParams may have changed the width, so all
     * three resets are needed.
     */
    @Override
    protected void removeDecorators() {
        super.removeDecorators();
        resetTextColor();
        resetIconStyle();
        resetContainerLayoutParams();
    }

    private void resetTextColor() {
        Context context = mChatItemContext.getContext();

        int attrResourceId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_burn_mode_me_txt_color);
        int colorResId;
        // The attribute is resolved through the chat skin helper, and its result goes straight to
        // setTextColor as a colour value.
        colorResId = ChatPartialSkinUtils.getColor(context, attrResourceId);
        mChatItemContext.getDurationView().setTextColor(colorResId);
    }

    /**
     * Puts back the themed static voice icon and the themed play-animation drawable, replacing the
     * fixed plugin drawables set by setIconStyle.
     */
    private void resetIconStyle() {
        Context context = mChatItemContext.getContext();

        int drawableRes = ThemeUtils.getAttrResourceId(context , R.attr.im_chat_voice_icon_send_three);
        Drawable drawable = ChatPartialSkinUtils.getDrawable(context, drawableRes);
        mChatItemContext.getVoiceView().setImageDrawable(drawable);

        int drawableAnimationRes = ThemeUtils.getAttrResourceId(context , R.attr.im_chat_voice_send_play_animation);
        Drawable drawableAnimation = ChatPartialSkinUtils.getDrawable(context , drawableAnimationRes);
        mChatItemContext.getVoiceAnimationView().setImageDrawable(drawableAnimation);
    }

    /**
     * Writes the duration-based width into the container's existing params. The cast assumes the
     * container sits in a RelativeLayout and throws ClassCastException otherwise.
     */
    private void resetContainerLayoutParams() {
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentParentView.getLayoutParams();
        params.width = getContainerLayoutWidth();
        contentParentView.setLayoutParams(params);
    }

    /**
     * The width grows by two pixels for each whole unit of the duration divided by 1000, on top of
     * the base dimension. For example, a duration of 5500 gives 5 and a width of initWidth + 10.
     */
    private int getContainerLayoutWidth() {
        IAudioMessage message = (IAudioMessage) mChatItemContext.getMessage();
        IAudioFile audioFile = message.getAudioFile();
        int initWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_audio_init_width);
        // The float division followed by the int cast truncates toward zero, so any duration under
        // 1000 adds nothing to the width.
        int duration = (int) (audioFile.getDuration() / 1000.0f);
        return duration * 2 + initWidth;
    }

    /**
     * The base layout is shown first and the colour and icons are applied after it, so these
     * settings are the last ones made.
     */
    @Override
    protected void showImportantLayout(ImportantLevel level, ImportantStatus status) {
        super.showImportantLayout(level, status);
        setTextColor();
        setIconStyle();
    }

    private void setTextColor() {
        int color = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
        mChatItemContext.getDurationView().setTextColor(color);
    }

    /**
     * Uses fixed plugin drawables instead of theme attributes, so the important look stays the
     * same under any skin.
     */
    private void setIconStyle() {
        mChatItemContext.getVoiceView().setImageResource(R.drawable.important_msg_plugin_icon_sound_right_three);
        mChatItemContext.getVoiceAnimationView().setImageResource(R.drawable.important_msg_plugin_audio_record_send_play);
    }

    /**
     * The button matches the container's height because its top and bottom are both aligned to the
     * container. It sits to the container's left, separated by the right margin.
     */
    @Override
    protected ViewGroup.LayoutParams getTriggerButtonLayoutParams() {
        RelativeLayout.LayoutParams triggerButtonParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        triggerButtonParams.addRule(RelativeLayout.ALIGN_BOTTOM, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());
        triggerButtonParams.addRule(RelativeLayout.LEFT_OF, contentParentView.getId());
        int rightMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_trigger_button_right_margin);
        triggerButtonParams.setMargins(0, 0, rightMargin, 0);
        return triggerButtonParams;
    }

    @Override
    protected ViewGroup.LayoutParams getMenuLayoutParams() {
        // widen the audio bar to at least the menu's minimum width
        setContainerLayoutParams();

        // Before the first layout pass, getWidth and getHeight return 0, so the minimum dimensions
        // then decide the menu size. The widening above only requests a new layout, so the width
        // read here is still the last laid-out one.
        RelativeLayout contentView = mChatItemContext.getAudioContentView();
        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int minHeight = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_height);
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();
        // Each side takes the larger value. For example, a 120 px wide bar with a 200 px minimum
        // gives a 200 px wide menu.
        int menuWidth = Math.max(minWidth, contentWidth);
        int menuHeight = Math.max(minHeight, contentHeight);
        final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        // Margins and relative rules are copied from the content view so the menu takes the same
        // spot. If the view's params are not RelativeLayout params, the menu keeps only its size.
        ViewGroup.LayoutParams src = contentView.getLayoutParams();
        if (src instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeSrc = (RelativeLayout.LayoutParams) src;
            params1.setMargins(relativeSrc.leftMargin, relativeSrc.topMargin, relativeSrc.rightMargin, relativeSrc.bottomMargin);
            // getRules is indexed by verb, so copying it index by index gives the menu the same
            // anchors. Zero entries leave that verb without an anchor.
            int[] rules = relativeSrc.getRules();
            for (int i =0; i < rules.length; i ++) {
                params1.addRule(i, rules[i]);
            }
        }

        return params1;
    }

    /**
     * Only ever widens the container. It is set to the minimum menu width when the duration-based
     * width falls short, and left untouched otherwise.
     */
    private void setContainerLayoutParams() {
        int minWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_menu_layout_min_width);
        int containerLayoutWidth = getContainerLayoutWidth();
        if (containerLayoutWidth < minWidth) {
            ViewGroup contentParentView = mChatItemContext.getContentParentView();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentParentView.getLayoutParams();
            params.width = minWidth;
            contentParentView.setLayoutParams(params);
        }
    }

    @Override
    protected int getMenuLayoutBubbleDrawableRes() {
        return R.drawable.important_msg_plugin_bubble_general_me_normal;
    }

    /**
     * replaceBubble puts the plugin's fixed selector on the audio content view, and this method
     * puts back the skin's send-bubble selector, resolved from a theme attribute.
     */
    @Override
    protected void resetBubbleBackground() {
        Context context = mChatItemContext.getContext();
        int attrResourceId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_item_send_bg_selector);
        Drawable bg = ChatPartialSkinUtils.getDrawable(context, attrResourceId);

        mChatItemContext.getAudioContentView().setBackgroundDrawable(bg);
    }

    @Override
    protected void replaceBubble() {
        mChatItemContext.getAudioContentView().setBackgroundResource(R.drawable.important_msg_plugin_bubble_general_me_selector);
    }

    /**
     * The tip icon is pinned to the container's top-left corner and moved inward by the left and
     * top margins.
     */
    @Override
    protected ViewGroup.LayoutParams getTipIconViewLayoutParams() {
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        iconParams.addRule(RelativeLayout.ALIGN_LEFT, contentParentView.getId());
        iconParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());

        int topMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_top_margin);
        int leftMargin = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_left_margin);
        iconParams.setMargins(leftMargin, topMargin, 0, 0);

        return iconParams;
    }
}
