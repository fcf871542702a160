/*
 * A menu entry that gets its label from a Context and acts on an entity when clicked.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

/**
 * 文件/文件夹的菜单项
 */
public interface IMenuItem {
    String getLabel(Context context);

    void onClick(Context context, ICSEntity entity);
}
