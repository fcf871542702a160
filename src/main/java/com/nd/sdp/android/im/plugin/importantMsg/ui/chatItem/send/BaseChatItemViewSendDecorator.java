/*
 * Extends the important-message decoration of a sent chat item with a trigger button for messages
 * not yet confirmed. The button and the menu take turns: clicking the button removes it and fades
 * in the menu in the content layout, and clicking a menu item removes the menu and puts the button
 * back. removeDecorators clears both, so every decorate call starts from a bare item; subclasses
 * supply the button and menu layout params and the menu background.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nd.module_im.plugin.context.IChatItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.R;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.BaseImportantViewDecorator;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget.ImportantMenuView;

/**
 * 发送的聊天项装饰器：未确认的重要消息在气泡旁显示提示按钮；点按钮换成菜单（盖在消息内容上），
 * 点菜单再换回按钮
 */
public abstract class BaseChatItemViewSendDecorator<T extends IChatItemContext> extends BaseImportantViewDecorator<T> {

    public BaseChatItemViewSendDecorator(T chatItemContext) {
        super(chatItemContext);
    }

    @Override
    protected void showImportantLayout(ImportantLevel level, ImportantStatus status) {
        super.showImportantLayout(level, status);
        // Any status other than CONFIRMED, including null, gets the button.
        if (status != ImportantStatus.CONFIRMED) {
            showTriggerButton();
        }
    }

    @Override
    protected void showNormalLayout() {
        showContent();
    }

    @Override
    protected void removeDecorators() {
        super.removeDecorators();
        mViewHelper.removeTriggerButtonDecorator(getDecoratorContainer());
        // The menu is removed from the same container that addMenuLayout put it in, so a subclass
        // that overrides getMenuLayoutContainer keeps add and remove in step.
        mViewHelper.removeMenuLayout(getMenuLayoutContainer());
        // Makes the content visible again in case hideContent was called earlier.
        showContent();
    }

    /**
     * 提示文字在气泡下方，左对齐
     */
    @Override
    protected ViewGroup.LayoutParams getTipTextViewLayoutParams() {
        // These rules need the container to be a RelativeLayout and the content view to have an
        // id; the dimension is applied as the left margin, shifting the tip right of the bubble's
        // left edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentParentView = mChatItemContext.getContentParentView();
        params.addRule(RelativeLayout.BELOW, contentParentView.getId());
        params.addRule(RelativeLayout.ALIGN_LEFT, contentParentView.getId());
        int margin = mChatItemContext.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.important_msg_plugin_chat_item_tip_text_right_margin);
        params.setMargins(margin, 0, 0, 0);
        return params;
    }

    protected void showTriggerButton() {
        // Removing the menu first keeps the button and the menu from showing together when this
        // runs from a menu click.
        mViewHelper.removeMenuLayout(getMenuLayoutContainer());
        View button = mViewHelper.getTriggerButton();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click from the user always fades the menu in.
                addMenuLayout(true);
            }
        });
        getDecoratorContainer().addView(button, getTriggerButtonLayoutParams());
    }

    protected void addMenuLayout(boolean isPlayAnimation) {
        mViewHelper.removeTriggerButtonDecorator(getDecoratorContainer());
        ImportantMenuView menu = mViewHelper.getMenuLayout(new ImportantMenuView.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                showTriggerButton();
            }
        });
        menu.setBackgroundResource(getMenuLayoutBubbleDrawableRes());
        getMenuLayoutContainer().addView(menu, getMenuLayoutParams());
        if (isPlayAnimation) {
            // Starting from alpha 0 and animating to 1 fades the menu in over the default
            // animation duration.
            menu.setAlpha(0f);
            menu.animate().alpha(1f).start();
        }
    }

    /**
     * 菜单所在的布局：默认为气泡的布局
     */
    protected ViewGroup getMenuLayoutContainer() {
        // Subclasses may override this to put the menu elsewhere; showTriggerButton and
        // removeDecorators remove it from this same container.
        return mChatItemContext.getContentParentView();
    }

    protected abstract ViewGroup.LayoutParams getTriggerButtonLayoutParams();

    protected abstract ViewGroup.LayoutParams getMenuLayoutParams();

    protected abstract int getMenuLayoutBubbleDrawableRes();
}
