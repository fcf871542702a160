/*
 * Fills a grid icon item of a shared file list from an entity: the name always, a folder icon for
 * directories, and otherwise an icon chosen by the file extension.
 */
package com.nd.anroid.im.groupshare.ui.collection.item.icon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.utils.FileUiUtils;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.BaseCollectionViewHolder;
import com.nd.android.sdp.module_file_explorer.utils.FileIconManager;
import com.nd.app.factory.slp.teacher.R;

/**
 * 群共享文件的图标项：图标与名称
 */
public class GSFileCollectionIconViewHolder extends BaseCollectionViewHolder {
    private final ImageView mIvIcon;
    private final TextView mTvName;

    /**
     * The views are looked up once here. The item layout must contain iv_icon and tv_name, or bind
     * will fail on a null view.
     */
    public GSFileCollectionIconViewHolder(View itemView) {
        super(itemView);
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bind(ICSEntity entity) {
        mTvName.setText(entity.getName());
        // Only CSBaseDir entities get the fixed folder drawable. Every other entity's icon comes
        // from the extension taken from its name.
        if (entity instanceof CSBaseDir) {
            mIvIcon.setImageResource(R.drawable.clouddisk_icon_folder);
        } else {
            FileIconManager.INSTANCE.setFileIcon(itemView.getContext(), null, FileUiUtils.getFileExt(entity.getName()), mIvIcon);
        }
    }
}
