/*
 * Adds group-specific behaviour to the shared menu item presenter: moving opens GSMoveActivity for
 * this tenant, and forwarding or saving to net disk turns a file into a MessageFileInfo and runs
 * it through ChatFileChecker against the group's conversation before acting. Both forward paths
 * require a non-empty MD5 and do nothing for entities that are not CSBaseFile.
 */
package com.nd.anroid.im.groupshare.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseFile;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItemCallback;
import com.nd.android.im.filecollection.ui.base.menu.MenuItemPresenter;
import com.nd.android.im.filecollection.ui.base.presenter.IBasePresenter;
import com.nd.android.im.filecollection.ui.base.utils.ToastUiUtils;
import com.nd.anroid.im.groupshare.sdk.domainModel.tenant.GSTenant;
import com.nd.anroid.im.groupshare.ui.move.activity.GSMoveActivity;
import com.nd.anroid.im.groupshare.ui.utils.JumpUtils;
import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.chatfilelist.ChatFileChecker;
import com.nd.module_im.common.utils.SelectContactManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.List;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageFileInfo;

/**
 * @Title：菜单选项代理
 */
public class GSMenuItemPresenter extends MenuItemPresenter {

    /**
     * Passed as the request code when starting the move screen.
     */
    private static final int REQUEST_CODE_MOVE = 0x1001;

    public GSMenuItemPresenter(IBasePresenter.IBaseView view, GSTenant tenant, IMenuItemCallback callback) {
        super(view, tenant, callback);
    }

    @Override
    protected void jumpToMoveActivity(List<Long> entityIdList, long currentDirId) {
        // The view is cast to Activity, so this presenter must be built with a view that is an
        // Activity or the move action throws ClassCastException.
        JumpUtils.jumpToMoveActivity((Activity) mView, GSMoveActivity.class, mTenant.getBizID(), entityIdList, currentDirId, REQUEST_CODE_MOVE);
    }

    @Override
    public void forward(ICSEntity entity) {
        if (entity instanceof CSBaseFile) {
            final CSBaseFile file = (CSBaseFile)entity;

            // Without an MD5 the file is not forwarded; the user gets a toast and nothing else
            // runs.
            if(TextUtils.isEmpty(file.getMd5())){
                //- 缺少必须MD5
                ToastUiUtils.toast(mView.getContext(), R.string.cscollection_foward_message_lack_of_md5); //找不到用于转发消息的  MD5
                return;
            }

            MessageFileInfo pMessageFileInfo = new MessageFileInfo();
            pMessageFileInfo.md5 = file.getMd5();
            pMessageFileInfo.dentryId = file.getDentryID();
            pMessageFileInfo.name = file.getName();
            pMessageFileInfo.size = file.getSize();
            pMessageFileInfo.path = file.getLocalPath();

            // ChatFileChecker receives the file info together with the group conversation ID; only
            // its onSuccess opens the contact picker with the checked message.
            new ChatFileChecker() {
                {
                }

                @Override
                public void onSuccess(Context pContext, ISDPMessage pMessage) {
                    SelectContactManager.startSelectContactActivityByForward(pContext, pMessage);
                }
            }.startCheck(
                    mView.getContext(),
                    pMessageFileInfo,
                    ((GSTenant)mTenant).getConvID());
        }
    }


    /**
     * Same MD5 check and file check as forward, but success does not use the returned message: it
     * fires the app-wide event_save_to_netdisk event with the file's md5 and filename.
     */
    @Override
    public void forwardNetDisk(ICSEntity entity) {
        if (entity instanceof CSBaseFile) {
            final CSBaseFile file = (CSBaseFile)entity;

            if(TextUtils.isEmpty(file.getMd5())){
                //- 缺少必须MD5
                ToastUiUtils.toast(mView.getContext(), R.string.cscollection_save_to_netdisk_lack_of_md5);
                return;
            }

            MessageFileInfo pMessageFileInfo = new MessageFileInfo();
            pMessageFileInfo.md5 = file.getMd5();
            pMessageFileInfo.dentryId = file.getDentryID();
            pMessageFileInfo.name = file.getName();
            pMessageFileInfo.size = file.getSize();
            pMessageFileInfo.path = file.getLocalPath();

            new ChatFileChecker() {
                {
                }

                @Override
                public void onSuccess(Context pContext, ISDPMessage pMessage) {
                    // file is declared final so this anonymous callback can read its md5 and name.
                    MapScriptable<String, String> param = new MapScriptable<>();
                    param.put("md5", file.getMd5());
                    param.put("filename", file.getName());
                    // The event is raised with mView's context, not the pContext the checker
                    // passed in.
                    AppFactory.instance().triggerEvent(mView.getContext(), "event_save_to_netdisk", param);
                }
            }.startCheck(
                    mView.getContext(),
                    pMessageFileInfo,
                    ((GSTenant)mTenant).getConvID());
        }
    }
}
