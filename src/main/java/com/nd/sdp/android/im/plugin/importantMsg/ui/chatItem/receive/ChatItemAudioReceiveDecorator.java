/*
 * Decorates a received voice message when it is marked important. showImportantLayout runs the
 * base decoration and then swaps the duration text color and voice icons to the plugin's
 * important-style resources, and replaceBubble sets the plugin's bubble background.
 * removeDecorators undoes the color and icons using the current theme and skin attributes, and it
 * recomputes the content container width from the audio duration. resetBubbleBackground restores
 * the themed bubble.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.receive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.module_im.common.activity_skin.ChatPartialSkinUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.plugin.context.IAudioItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.R;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;

import nd.sdp.android.im.sdk.im.file.IAudioFile;
import nd.sdp.android.im.sdk.im.message.IAudioMessage;

public class ChatItemAudioReceiveDecorator extends BaseChatItemViewReceivedDecorator<IAudioItemContext> {

    /**
     * 构造器
     *
     * @param IMpluginContext
     */
    public ChatItemAudioReceiveDecorator(IAudioItemContext IMpluginContext) {
        super(IMpluginContext);
    }

    @Override
    protected void removeDecorators() {
        // Base removal runs first, then the item-specific resets restore the color and icons that
        // showImportantLayout overwrote.
        super.removeDecorators();
        resetTextColor();
	    resetIconStyle();
	    resetContainerLayoutParams();
    }

	/**
	 * 重置文字颜色
	 */
    private void resetTextColor() {
        Context context = mChatItemContext.getContext();
        // The color is resolved in two steps: the theme attribute gives a resource id, and
        // ChatPartialSkinUtils turns that id into the color of the active skin.
        int colorId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_burn_mode_other_txt_color);
        int color = ChatPartialSkinUtils.getColor(context, colorId);
        mChatItemContext.getDurationView().setTextColor(color);
    }

	/**
	 * 根据当前皮肤重置音频图标样式
	 */
	private void resetIconStyle() {
		Context context = mChatItemContext.getContext();
		// Both the static icon and the playing-animation view are restored, because setIconStyle
		// replaced both.
		int iconId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_voice_icon_receive_three);
		Drawable drawable3 = ChatPartialSkinUtils.getDrawable(context, iconId);
		mChatItemContext.getVoiceView().setImageDrawable(drawable3);
		int iconAnimationId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_voice_receive_play_animation);
		Drawable drawableAnimation = ChatPartialSkinUtils.getDrawable(context, iconAnimationId);
		mChatItemContext.getVoiceAnimationView().setImageDrawable(drawableAnimation);
    }

	/**
	 * 重置宽度
	 */
	private void resetContainerLayoutParams() {
		ViewGroup containerView = mChatItemContext.getContentParentView();
		// The cast assumes the content parent sits in a RelativeLayout; any other parent type
		// throws ClassCastException.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerView.getLayoutParams();
		layoutParams.width = getContainerLayoutWidth();
		containerView.setLayoutParams(layoutParams);
	}

	private int getContainerLayoutWidth() {
		IAudioMessage message = (IAudioMessage) mChatItemContext.getMessage();
		IAudioFile audioFile = message.getAudioFile();
		int initWidth = mChatItemContext.getContext().getResources().getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_audio_init_width);
		// The duration is divided by 1000 and truncated, then 2 pixels are added for each whole
		// unit on top of the base width. For example, a duration of 12500 gives 12, so the width
		// is 24 px plus the init width.
		int duration = (int) (audioFile.getDuration() / 1000f);
		return duration * 2 + initWidth;
	}



	@Override
    protected void showImportantLayout(ImportantLevel level, ImportantStatus importantStatus) {
        // The base layout is applied before the audio-specific color and icons, so these settings
        // are applied last.
        super.showImportantLayout(level, importantStatus);
        setTextColor();
	    setIconStyle();
    }

	/**
	 * 设置重要消息文字颜色
	 */
	private void setTextColor() {
		int importantTextColor = mChatItemContext.getContext().getResources().getColor(R.color.important_msg_plugin_chat_item_msg_text_color);
		mChatItemContext.getDurationView().setTextColor(importantTextColor);
	}


	/**
	 * 重置图标资源，如果有动画需要重置
	 */
	private void setIconStyle() {
		ImageView voiceView = mChatItemContext.getVoiceView();
		// Fixed plugin drawables are used here instead of theme attributes, so the important look
		// is the same under every skin.
		voiceView.setImageResource(R.drawable.important_msg_plugin_icon_sound_right_three);

		ImageView animationView = mChatItemContext.getVoiceAnimationView();
		animationView.setImageResource(R.drawable.important_msg_plugin_audio_record_receive_play);
	}

	/**
	 * 重置气泡背景
	 */
    @Override
    protected void resetBubbleBackground() {
        Context context = mChatItemContext.getContext();
	    // Despite the name colorId, this is a drawable id for the themed receive-bubble selector,
	    // resolved through the active skin.
	    int colorId = ThemeUtils.getAttrResourceId(context, R.attr.im_chat_item_receive_bg_selector);
	    Drawable drawable = ChatPartialSkinUtils.getDrawable(context, colorId);
	    mChatItemContext.getAudioContentView().setBackgroundDrawable(drawable);
    }

	/**
	 * 替换气泡背景
	 */
	@Override
	protected void replaceBubble() {
        RelativeLayout containerView = mChatItemContext.getAudioContentView();
        containerView.setBackgroundResource(R.drawable.important_msg_plugin_bubble_general_other_selector);
    }

	/**
	 * 图标布局 参数
	 *
	 * @return
	 */
	@Override
	protected ViewGroup.LayoutParams getTipIconViewLayoutParams() {
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The icon is pinned to the top-right corner of the content parent, then pushed in by the
		// top and right margins.
		ViewGroup contentParentView = mChatItemContext.getContentParentView();
		iconParams.addRule(RelativeLayout.ALIGN_RIGHT, contentParentView.getId());
		iconParams.addRule(RelativeLayout.ALIGN_TOP, contentParentView.getId());
		int topMargin = mChatItemContext.getContext().getResources().
										   getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_top_margin);
		int rightMargin = mChatItemContext.getContext().getResources().
												  getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_icon_right_margin);
		iconParams.setMargins(0, topMargin, rightMargin, 0);

		return iconParams;
	}

}
