/*
 * Makes the views that mark an important message: the tip icon and tip text for a level, the
 * trigger button, and a menu that reports its item clicks. It also takes each kind back out of a
 * given ViewGroup, so decorators can add and remove them by kind.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget.ImportantFlashView;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget.ImportantMenuView;

/**
 * 重要消息装饰 view 的生成与移除
 */
public interface IImportantViewHelper {
    ImageView getTipIconView(ImportantLevel level);

    TextView getTipView(ImportantLevel level);

    ImportantFlashView getTriggerButton();

    ImportantMenuView getMenuLayout(ImportantMenuView.MenuItemClickListener itemClickListener);

    void removeTipIconDecorator(ViewGroup viewGroup);

    void removeTipTextDecorator(ViewGroup viewGroup);

    void removeTriggerButtonDecorator(ViewGroup viewGroup);

    void removeMenuLayout(ViewGroup viewGroup);
}
