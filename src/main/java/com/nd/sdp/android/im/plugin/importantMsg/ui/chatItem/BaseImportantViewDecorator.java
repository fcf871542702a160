/*
 * Redraws one chat item for how important its message is. decorate reads the level from the
 * message flag and clears any earlier decoration. It then either shows the plain layout, or
 * replaces the bubble and adds a tip icon and tip text. All decoration goes into the parent of the
 * content view, and subclasses decide the layout params, the bubble drawing and the plain layout.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem;

import android.view.View;
import android.view.ViewGroup;

import com.nd.module_im.plugin.context.IChatItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;
import com.nd.sdp.android.im.plugin.importantMsg.util.MessageFlagUtil;

/**
 * 聊天项的重要消息装饰器：按消息标志的重要级别，在气泡所在的布局中加上提示图标、提示文字并替换气泡；
 * 非重要消息去掉这些装饰
 */
public abstract class BaseImportantViewDecorator<T extends IChatItemContext> {
    protected final T mChatItemContext;
    protected final IImportantViewHelper mViewHelper;

    public BaseImportantViewDecorator(T chatItemContext) {
        mChatItemContext = chatItemContext;
        // One helper per decorator, built from the chat item's context; it makes and removes the
        // decoration views.
        mViewHelper = new ImportantViewHelper(chatItemContext.getContext());
    }

    /**
     * 按消息的重要级别展示聊天项
     */
    public void decorate(ImportantStatus status) {
        ImportantLevel level = MessageFlagUtil.getImportantLevel(mChatItemContext.getMessage().getFlag());
        // Clearing first means that calling decorate again on the same item does not stack a
        // second icon and tip.
        removeDecorators();
        if (level == ImportantLevel.ZERO) {
            showNormalLayout();
        } else {
            // Status is only passed on here; the base version ignores it and subclasses may use
            // it.
            showImportantLayout(level, status);
        }
    }

    /**
     * 装饰所在的布局：气泡的父布局
     */
    protected ViewGroup getDecoratorContainer() {
        // Assumes the content view is attached to a parent ViewGroup; a detached view gives null
        // here.
        return (ViewGroup) mChatItemContext.getContentParentView().getParent();
    }

    protected void showImportantLayout(ImportantLevel level, ImportantStatus status) {
        replaceBubble();
        ViewGroup container = getDecoratorContainer();
        container.addView(mViewHelper.getTipIconView(level), getTipIconViewLayoutParams());
        container.addView(mViewHelper.getTipView(level), getTipTextViewLayoutParams());
    }

    protected void removeDecorators() {
        ViewGroup container = getDecoratorContainer();
        mViewHelper.removeTipIconDecorator(container);
        mViewHelper.removeTipTextDecorator(container);
        // Resetting the background undoes replaceBubble, so a message that drops to level ZERO
        // shows its normal bubble again.
        resetBubbleBackground();
    }

    protected void hideContent() {
        mChatItemContext.getContentParentView().setVisibility(View.INVISIBLE);
    }

    protected void showContent() {
        mChatItemContext.getContentParentView().setVisibility(View.VISIBLE);
    }

    protected abstract void showNormalLayout();

    protected abstract ViewGroup.LayoutParams getTipTextViewLayoutParams();

    protected abstract ViewGroup.LayoutParams getTipIconViewLayoutParams();

    protected abstract void replaceBubble();

    protected abstract void resetBubbleBackground();
}
