/*
 * Builds and removes the decoration views that mark a chat item as important: a level icon, a
 * level caption, a trigger button and a menu layout. Each builder stamps its view with one of the
 * TAG_ constants. Each remove method looks up that same tag in the given ViewGroup, so a view must
 * come from this helper for its remover to find it. Levels outside the three known ones fall back
 * to the first level's icon and caption.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.sdp.android.im.plugin.importantMsg.R;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget.ImportantFlashView;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.widget.ImportantMenuView;

/**
 * View生成器实现，实现了 {@link IImportantViewHelper}
 */
public class ImportantViewHelper implements IImportantViewHelper {

	private static final String TAG = "ViewRightContainer";
	// ==== 常量定义等 =====
	public static final String TAG_TRIGGER_BUTTON = "TAG_TRIGGER_BUTTON";
	/**
	 * Tag values double as lookup keys: removeViewByTag matches them with findViewWithTag, so
	 * changing one changes which view its remover detaches.
	 */
	public static final String TAG_TIP_ICON = "TAG_TIP_ICON";
	public static final String TAG_TIP_TEXT = "TAG_TIP_TEXT";
	public static final String TAG_MENU_LAYOUT = "TAG_MENU_LAYOUT";


	/**
	 * Used to construct every view; the constructor guarantees it is non-null.
	 */
	private Context mContext;

	/**
	 * 构造器
	 * @param context
	 */
	public ImportantViewHelper(Context context) {

		if (context == null) {
			throw new IllegalArgumentException("context == null");
		}

		mContext = context;
	}

	/**
	 * 获取一个tip icon view
	 *
	 * @param level
	 * @return
	 */
	@Override
	public ImageView getTipIconView(ImportantLevel level) {
		ImageView view = new ImageView(mContext);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setTag(TAG_TIP_ICON);

		int tipIconRes = getTipIconResId(level);
		view.setImageResource(tipIconRes);

		return view;
	}

	/**
	 * 获取tip icon
	 *
	 * @param level
	 * @return
	 */
	private int getTipIconResId(ImportantLevel level) {
		// The -1 start value is never returned, because every branch, including default, assigns a
		// drawable.
		int iconRes = -1;
		switch (level) {
			case IMPORTANT:
				iconRes = R.drawable.importantmessage_message_icon_decorate01;
				break;
			case MORE_IMPORTANT:
				iconRes = R.drawable.importantmessage_message_icon_decorate02;
				break;
			case MOST_IMPORTANT:
				iconRes = R.drawable.importantmessage_message_icon_decorate03;
				break;
			default:
				iconRes = R.drawable.importantmessage_message_icon_decorate01;
				break;
		}

		return iconRes;
	}


	/**
	 * 获取tip text view
	 *
	 * @param level
	 * @return
	 */
	@Override
	public TextView getTipView(ImportantLevel level) {
		TextView textView = new TextView(mContext);
		// getDimensionPixelOffset already yields pixels, so the size is set in PX units to avoid
		// scaling it a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.fontsize8));
		textView.setTextColor(mContext.getResources().getColor(R.color.important_msg_plugin_chat_item_tip_text_color));
		textView.setTag(TAG_TIP_TEXT);

		int tipTextResId = getTipTextResId(level);
		textView.setText(tipTextResId);

		return textView;
	}

	/**
	 * 获取tip text resId
	 *
	 * @param level
	 * @return
	 */
	private int getTipTextResId(ImportantLevel level) {
		int textRes = -1;
		switch (level) {
			case IMPORTANT:
				textRes = R.string.important_msg_plugin_title_important_level_1;
				break;
			case MORE_IMPORTANT:
				textRes = R.string.important_msg_plugin_title_important_level_2;
				break;
			case MOST_IMPORTANT:
				textRes = R.string.important_msg_plugin_title_important_level_3;
				break;
			default:
				// Unknown levels reuse the level-1 caption, which matches the icon fallback in
				// getTipIconResId.
				textRes = R.string.important_msg_plugin_title_important_level_1;
				break;
		}

		return textRes;
	}

	/**
	 * 获取焦虑提示按钮
	 *
	 * @return
	 */
	@Override
	public ImportantFlashView getTriggerButton() {
		ImportantFlashView view = new ImportantFlashView(mContext);
		view.setTag(TAG_TRIGGER_BUTTON);

		return view;
	}

	/**
	 * 获取“我已知悉”按钮
	 *
	 * @param itemClickListener
	 * @return
	 */
	@Override
	public ImportantMenuView getMenuLayout(ImportantMenuView.MenuItemClickListener itemClickListener) {
		ImportantMenuView view = new ImportantMenuView(mContext);
		// The listener is attached before the view is returned, so callers get a menu whose item
		// clicks are already wired.
		view.setMenuItemClickListener(itemClickListener);
		view.setTag(TAG_MENU_LAYOUT);

		return view;
	}


	/**
	 * 删除重要状态时，需要删除的装饰 tip icon
	 *
	 * @param viewGroup
	 */
	@Override
	public void removeTipIconDecorator(ViewGroup viewGroup) {
		removeViewByTag(viewGroup, TAG_TIP_ICON);
	}

	/**
	 * 删除重要状态时，需要删除的装饰 tip text
	 *
	 * @param viewGroup
	 */
	@Override
	public void removeTipTextDecorator(ViewGroup viewGroup) {
		removeViewByTag(viewGroup, TAG_TIP_TEXT);
	}


	/**
	 * 删除重要状态时，需要删除的装饰 trigger button
	 *
	 * @param viewGroup
	 */
	@Override
	public void removeTriggerButtonDecorator(ViewGroup viewGroup) {
		removeViewByTag(viewGroup, TAG_TRIGGER_BUTTON);
	}

	/**
	 * 删除重要状态时，需要删除的菜单布局
	 *
	 * @param viewGroup
	 */
	@Override
	public void removeMenuLayout(ViewGroup viewGroup) {
		removeViewByTag(viewGroup, TAG_MENU_LAYOUT);
	}

	/**
	 * Shared by the four remove methods, and a null group is ignored. findViewWithTag searches the
	 * group and its descendants and returns the first view whose tag equals the string. Only that
	 * one view is removed, so a decoration added twice needs two calls. Because removeView is
	 * called on this group, the match is detached only when it is a direct child.
	 */
	private void removeViewByTag(ViewGroup viewGroup, String tag) {
		if (viewGroup == null) {
			return;
		}

		View view = viewGroup.findViewWithTag(tag);

		if (view != null) {
			viewGroup.removeView(view);
		}
	}
}
