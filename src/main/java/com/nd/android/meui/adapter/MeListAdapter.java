/*
 * Feeds a ListView with PageCategoryItem rows in three shapes: group headings, blank separators
 * and normal entries. The caller hands over a list through setItemList, which also records whether
 * any entry has an icon. getView asks getItemViewType which layout a row needs and passes it to a
 * per-type builder. Normal rows are filled by three helpers in turn: background and divider from
 * the item's level, then the left icon from its dentry id, then a right-side count, red dot, arrow
 * or nothing. dismissTip clears an entry's badge and redraws, except for the settings entry, whose
 * dot follows a new-version check instead.
 */
package com.nd.android.meui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.meui.component.MeComponent;
import com.nd.android.meui.util.HeadImageLoader;
import com.nd.android.meui.util.MeUtils;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.pagesdk.bean.PageCategoryItem.ItemLevel;
import com.nd.android.pagesdk.bean.PageCategoryItem.TargetType;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MeListAdapter extends BaseAdapter {

	/**
	 * Target URI that marks the settings entry; isSettingCmp compares against it, and the default
	 * list in MeUtils points its only entry at it.
	 */
	public static final String CMP_SETTING = "cmp://com.nd.social.appsetting/appsetting";

	private Context mContext;
	/**
	 * Rows to show; stays null until setItemList is called, and getCount and getItem treat null as
	 * empty.
	 */
	private List<PageCategoryItem> mItemInfoList;
	// 是否需要显示空的占位图
	private boolean mNeedShowIcon;

	public MeListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mItemInfoList == null ? 0 : mItemInfoList.size();
	}

	@Override
	public PageCategoryItem getItem(int position) {
		// Out-of-range positions give null rather than throwing, and getItemViewType maps that
		// null to NORMAL.
		if (mItemInfoList == null || position < 0 || position >= getCount()) {
			return null;
		}
		return mItemInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the given list reference and sets mNeedShowIcon true as soon as one item has a
	 * non-empty icon id, returning early; an empty list or one with no icons leaves it false. The
	 * list must be non-null, and no notifyDataSetChanged is made here.
	 */
	public void setItemList(List<PageCategoryItem> itemInfos) {
		mItemInfoList = itemInfos;
		if (!mItemInfoList.isEmpty()) {
			for (PageCategoryItem item : mItemInfoList) {
				if (!TextUtils.isEmpty(item.getItemIcon())) {
					mNeedShowIcon = true;
					return;
				}
			}
			mNeedShowIcon = false;
		} else {
			mNeedShowIcon = false;
		}
	}

	public List<PageCategoryItem> getData() {
		return mItemInfoList;
	}

	@Override
	public int getItemViewType(int position) {

		PageCategoryItem itemInfo = getItem(position);
		if (itemInfo == null) {
			return ViewType.NORMAL.mViewType;
		}
		if (itemInfo.getItemLevel() == ItemLevel.GROUP) {
			return ViewType.GROUP.mViewType;
		}
		if (itemInfo.getItemLevel() == ItemLevel.SEPARATOR) {
			return ViewType.SEPARATOR.mViewType;
		}
		return ViewType.NORMAL.mViewType;

	}

	@Override
	public int getViewTypeCount() {
		// Three types, so ListView keeps a separate recycle pool for each and every builder
		// receives a convertView of its own layout.
		return ViewType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);
		if (viewType == ViewType.GROUP.mViewType) {
			return getGroupView(position, convertView, parent);
		}
		if (viewType == ViewType.SEPARATOR.mViewType) {
			return getSeparatorView(convertView, parent);
		}

		return getItemView(position, convertView, parent);

	}

	/**
	 * Separator rows carry no data, so a recycled view is returned unchanged.
	 */
	private View getSeparatorView(View convertView, ViewGroup parent) {

		if (convertView == null) {
			return LayoutInflater.from(mContext).inflate(R.layout.me_view_homepage_list_sperator_item, parent, false);
		} else {
			return convertView;
		}

	}

	private View getGroupView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_view_homepage_list_group_item, parent, false);
		}

		// The group layout's root is itself a TextView, so the view is cast directly without a
		// holder.
		TextView tvGroup = (TextView) convertView;
		PageCategoryItem itemInfo = getItem(position);
		tvGroup.setText(itemInfo.getItemName());

		return convertView;
	}

	private View getItemView(int position, View convertView, ViewGroup parent) {

		// New views get a ViewHolder stored as their tag and recycled ones reuse it; this works
		// because only NORMAL rows reach this method.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_view_homepage_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.itemContainer = convertView.findViewById(R.id.itemContainer);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.viewDivider = convertView.findViewById(R.id.viewDivider);
			viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			viewHolder.tvExtra = (TextView) convertView.findViewById(R.id.tvExtra);
			viewHolder.tvFlag = (TextView) convertView.findViewById(R.id.tvFlag);
			viewHolder.ivFlag = (ImageView) convertView.findViewById(R.id.ivFlag);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		PageCategoryItem itemInfo = getItem(position);
		// 处理背景
		handleBackground(itemInfo, viewHolder);
		// 处理左侧显示
		handleLeftIcon(itemInfo, viewHolder);
		viewHolder.tvName.setText(itemInfo.getItemName());
		viewHolder.tvExtra.setText(itemInfo.getRemark());
		// 处理右侧显示
		handleRightView(itemInfo, viewHolder);

		return convertView;

	}

	private void handleRightView(PageCategoryItem itemInfo, ViewHolder viewHolder) {

		// Precedence: a positive message count shows the number; otherwise a tip flag of 1, or the
		// settings entry while a new version exists, shows a red dot; otherwise jump == 1 shows an
		// arrow; else both views are hidden. Every branch sets both views' visibility because rows
		// are recycled.
		if (itemInfo.getMsgCount() > 0) {
			// 消息个数
			viewHolder.tvFlag.setText(String.valueOf(itemInfo.getMsgCount()));
			viewHolder.tvFlag.setVisibility(View.VISIBLE);
			viewHolder.ivFlag.setVisibility(View.GONE);
		} else if (itemInfo.isShowTip() == 1 || isSettingNew(itemInfo)) {
			// 小红点
			viewHolder.tvFlag.setVisibility(View.GONE);
			viewHolder.ivFlag.setVisibility(View.VISIBLE);
			viewHolder.ivFlag.setImageResource(R.drawable.me_red_point);
		} else {
			if (itemInfo.getJump() == 1) {
				// 箭头
				viewHolder.tvFlag.setVisibility(View.GONE);
				viewHolder.ivFlag.setVisibility(View.VISIBLE);
				viewHolder.ivFlag.setImageResource(R.drawable.me_ic_next);
			} else {
				viewHolder.tvFlag.setVisibility(View.GONE);
				viewHolder.ivFlag.setVisibility(View.GONE);
			}
		}

	}

	private void handleLeftIcon(PageCategoryItem itemInfo, ViewHolder viewHolder) {

		// The icon field holds a content-service dentry id. When it is empty the icon is INVISIBLE
		// if some other row has an icon, keeping the text aligned, and GONE if no row does.
		String dentryId = itemInfo.getItemIcon();
		if (TextUtils.isEmpty(dentryId)) {
			if (mNeedShowIcon) {
				viewHolder.ivIcon.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.ivIcon.setVisibility(View.GONE);
			}
		} else {
			// Builds the download URL for the dentry, asks MeUtils.formatUrl for the 240 size
			// variant and loads it with the shared options, which show a plain colour while
			// loading or on failure.
			viewHolder.ivIcon.setVisibility(View.VISIBLE);
			// 拉取小图
			ImageLoader.getInstance().displayImage(MeUtils.formatUrl(CsManager.getDownCsUrlByRangeDen(dentryId), CS_FILE_SIZE.SIZE_240.getSize()),
					viewHolder.ivIcon, HeadImageLoader.sImageOptions);
		}

	}

	private void handleBackground(PageCategoryItem itemInfo, ViewHolder viewHolder) {
		int bgResId;
		// The level set by MeUtils.getItemInfoList picks a background for the row's place in its
		// group; the divider shows under FIRST and CENTER rows only, so none appears below the
		// last row of a group. Any other level falls to the single-row style.
		switch (itemInfo.getItemLevel()) {
			case FIRST:
				bgResId = R.drawable.me_item_first_bg;
				viewHolder.viewDivider.setVisibility(View.VISIBLE);
				break;
			case END:
				bgResId = R.drawable.me_item_end_bg;
				viewHolder.viewDivider.setVisibility(View.INVISIBLE);
				break;
			case CENTER:
				bgResId = R.drawable.me_item_center_bg;
				viewHolder.viewDivider.setVisibility(View.VISIBLE);
				break;
			case SINGLE:
			default:
				bgResId = R.drawable.me_item_single_bg;
				viewHolder.viewDivider.setVisibility(View.INVISIBLE);
				break;
		}
		viewHolder.itemContainer.setBackgroundResource(bgResId);
	}

	private boolean isSettingNew(PageCategoryItem itemInfo) {
		return isSettingCmp(itemInfo) && MeComponent.isHasNewVersion();
	}

	public static boolean isSettingCmp(PageCategoryItem itemInfo) {
		// True only for a CMP target whose URI equals CMP_SETTING exactly.
		return itemInfo.getTargetType() == TargetType.CMP && !TextUtils.isEmpty(itemInfo.getTargetUri()) && itemInfo.getTargetUri().equals(CMP_SETTING);
	}

	/**
	 * Clears count and tip on the passed item in place and redraws; for the settings entry nothing
	 * happens, since its dot comes from MeComponent.isHasNewVersion.
	 */
	public void dismissTip(PageCategoryItem itemInfo) {
		if (!isSettingCmp(itemInfo)) {
			itemInfo.setMsgCount(0);
			itemInfo.setShowTip(0);
			notifyDataSetChanged();
		}
	}

	private static class ViewHolder {
		private View itemContainer;
		private TextView tvName;
		private ImageView ivIcon;
		private TextView tvExtra;
		private TextView tvFlag;
		private ImageView ivFlag;
		private View viewDivider;
	}

	/**
	 * The numbers double as the view-type ids given to ListView, which needs them to run from 0 to
	 * getViewTypeCount() - 1.
	 */
	private enum ViewType {
		NORMAL(0),
		GROUP(1),
		SEPARATOR(2);

		public int mViewType;

		private ViewType(int i) {
			mViewType = i;
		}
	}
}
