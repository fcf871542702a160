/*
 * Builds the data and the item menu for the favorites list. transfer wraps each collected entry in
 * an item model. createItemMenuWindow builds a title-less dialog whose entries depend on whether
 * the item is pinned and valid, and maps the tapped position back to the listener's delete, pin or
 * unpin callback.
 */
package com.nd.android.slp.teacher.module.favorites.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.nd.android.slp.teacher.entity.CollectionInfo;
import com.nd.android.slp.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

import java.util.ArrayList;
import java.util.List;

public class FavoritesHelper {
	private static List<CommonCodeItemBean> sProfessionalList = null;
	
	private static List<CommonCodeItemBean> getProfessionalList() {
		if (sProfessionalList == null) {
			sProfessionalList = SlpDataStoreFactory.getCodeList(CodeTable.PROFESSIONAL_TITLE);
		}
		return sProfessionalList;
	}
	
	/**
	 * Returns an empty, non-null list when examList is null, so callers can bind the result
	 * without a null check; models keep examList's order.
	 */
	public static List<FavoritesExamAnswerItemModel> transfer(Context context, List<CollectionInfo> examList) {
		List<FavoritesExamAnswerItemModel> list = new ArrayList<>();
		if (examList != null) {
			for (CollectionInfo bean : examList) {
				FavoritesExamAnswerItemModel model = new FavoritesExamAnswerItemModel(context, bean);
				list.add(model);
			}
		}
		return list;
	}
	
	/**
	 * Which callback fires depends on the tapped position together with the isTop and isValid
	 * flags.
	 */
	public interface OnMenuClickListener {
		void onDelete();
		void onTop();
		void onTopCancel();
	}
	
	public static AlertDialog createItemMenuWindow(Activity activity, final OnMenuClickListener listener, final boolean isTop, final boolean isValid) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String delete = activity.getString(R.string.slp_student_favorites_item_menu_delete);
		String top = activity.getString(R.string.slp_student_favorites_item_menu_top);
		String topCancel = activity.getString(R.string.slp_student_favorites_item_menu_top_cancel);
		
		// Delete is always first. The second entry is unpin when pinned, pin when valid and
		// unpinned, and absent otherwise; for example, isValid false and isTop false gives only
		// delete.
		String[] menus = null;
		if (isValid) {
			if (isTop) {
				menus = new String[]{delete, topCancel};
			} else {
				menus = new String[]{delete, top};
			}
		}
		else {
			if (isTop) {
				menus = new String[]{delete, topCancel};
			} else {
				menus = new String[]{delete};
			}
		}
		
		builder.setItems(menus, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// These index checks must mirror the menus array above, or a tap would fire the
				// wrong callback.
				if (isValid) {
					if (which == 0) {
						if (listener != null) {
							listener.onDelete();
						}
					} else if (which == 1) {
						if (isTop) {
							if (listener != null) {
								listener.onTopCancel();
							}
						} else {
							if (listener != null) {
								listener.onTop();
							}
						}
					}
				} else {
					if (which == 0) {
						if (listener != null) {
							listener.onDelete();
						}
					}
					else if (isTop) {
						if (listener != null) {
							listener.onTopCancel();
						}
					}
				}
			}
		});
		
		AlertDialog dialog = builder.create();
		// Tapping outside closes the dialog without calling the listener.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
}
