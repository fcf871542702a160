/*
 * Turns collection records into list item models and builds the context menu dialog for one
 * favorites entry. The menu options depend on whether the entry is valid and whether it is pinned.
 * `transfer` wraps each record in a `FavoritesExamAnswerItemModel`. `createItemMenuWindow` builds
 * a list dialog and maps the tapped index back to an `OnMenuClickListener`. A lazily filled static
 * cache holds the professional title code list.
 */
package com.nd.slp.exam.teacher.module.favorites.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;

import java.util.ArrayList;
import java.util.List;

public class FavoritesHelper {
    /**
     * Static cache shared by every caller in the process; it stays null until the first
     * `getProfessionalList` call fills it.
     */
    private static List<CommonCodeItemBean> sProfessionalList = null;

    public FavoritesHelper() {
    }

    // 获取职称列表
    private static List<CommonCodeItemBean> getProfessionalList() {
        // The data store is queried only while the cache is null, so a null result from the store
        // causes a new query on the next call.
        if (sProfessionalList == null) {
            sProfessionalList = SlpDataStoreFactory.getCodeList(CodeTable.PROFESSIONAL_TITLE);
        }

        return sProfessionalList;
    }

    // 转换试题/答案列表为试题/答案vm列表
    public static List<FavoritesExamAnswerItemModel> transfer(Context context, List<CollectionInfo> examList) {
        List<FavoritesExamAnswerItemModel> list = new ArrayList<FavoritesExamAnswerItemModel>();
        // A null input yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (examList != null) {
            for (CollectionInfo bean : examList) {
                FavoritesExamAnswerItemModel model = new FavoritesExamAnswerItemModel(context, bean);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 创建条目菜单弹窗
     * @param activity Activity
     * @param listener OnMenuClickListener
     * @param isTop boolean
     * @param isValid boolean
     * @return AlertDialog
     */
    public static AlertDialog createItemMenuWindow(final Activity activity, final OnMenuClickListener listener,
            final boolean isTop, final boolean isValid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final String delete = activity.getString(R.string.slp_te_student_favorites_item_menu_delete);
        final String top = activity.getString(R.string.slp_te_student_favorites_item_menu_top);
        final String topCancel = activity.getString(R.string.slp_te_student_favorites_item_menu_top_cancel);
        String[] menus;
        // Index 0 is always delete. Index 1 is cancel-pin when the entry is pinned, and pin when
        // it is valid but unpinned. An invalid, unpinned entry gets only delete, so it cannot be
        // pinned. Example: `isValid=false`, `isTop=true` gives [delete, cancel-pin].
        if (isValid) {
            if (isTop) {
                menus = new String[2];
                menus[0] = delete;
                menus[1] = topCancel;
            } else {
                menus = new String[2];
                menus[0] = delete;
                menus[1] = top;
            }
        } else {
            if (isTop) {
                menus = new String[2];
                menus[0] = delete;
                menus[1] = topCancel;
            } else {
                menus = new String[1];
                menus[0] = delete;
            }
        }

        // This click mapping must mirror the array built above, so reordering the menu means
        // changing both places. A null listener turns every choice into a no-op.
        builder.setItems(menus, (dialogInterface, which) -> {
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
                // In the invalid case, index 1 exists only when the entry is pinned, so anything
                // other than 0 can only mean cancel-pin.
                if (which == 0) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                } else {
                    if (isTop) {
                        if (listener != null) {
                            listener.onTopCancel();
                        }
                    }
                }
            }
        });

        // create dialog
        AlertDialog dialog = builder.create();
        // Window features can only be requested before the dialog's content is set, which for an
        // `AlertDialog` happens when it is first shown, so this call must stay before `show()`.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * Callbacks for the three menu actions; which of them can fire depends on the validity and pin
     * flags passed to `createItemMenuWindow`.
     */
    public interface OnMenuClickListener {
        void onTop();

        void onTopCancel();

        void onDelete();
    }
}
