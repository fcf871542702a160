/*
 * Supplies the block monitor with settings taken from the config that the loader bridge returns,
 * and handles each detected block. Each setting that reads the config falls back to a default when
 * the bridge or its config is absent: uid "-1" and a threshold of 5000 ms. onBlock turns the block
 * info into a BlockMonitorBean. On wifi it uploads the bean at once through a DataOperator.
 * Otherwise it stores the bean through GreenDaoManager, where DataOperator.uploadAll can later
 * read it.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;

import com.nd.apm.MafLog;
import com.nd.apm.PlutoApmConfig;
import com.nd.apm.bridge.ILoaderBridge;
import com.nd.apm.utils.AppUtils;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.core.BlockCanaryContext;
import com.nd.sdp.anrmonitor.core.internal.BlockInfo;

import java.util.ArrayList;
import java.util.List;

public class BlockContext extends BlockCanaryContext {
    private static final String TAG = "BlockContext";
    /**
     * Created once in the constructor and used only for the immediate wifi upload in onBlock.
     */
    private DataOperator dataUploader;
    /**
     * May be null, so every reader checks both the bridge and its config before using them.
     */
    private ILoaderBridge bridge;

    public BlockContext(ILoaderBridge bridge) {
        dataUploader =new DataOperator();
        this.bridge = bridge;
    }

    @Override
    public String provideQualifier() {
        return "";
    }


    @Override
    public String provideUid() {
        PlutoApmConfig config = null;
        if (null!=bridge&& null!=bridge.getPlutoApmConfig()){
             config = bridge.getPlutoApmConfig();
        }

        // A missing config yields the placeholder uid "-1", the same fallback onBlock uses.
        return config!=null?config.getUid():"-1";
    }

    @Override
    public String provideNetworkType() {
        // Anything that AppUtils.isWifi does not report as wifi is labelled "mobile".
        return AppUtils.isWifi(ApplicationContext())?"wifi":"mobile";
    }

    /**
     * 卡顿阀值
     *
     * @return block threshold in millis
     */
    @Override
    public int provideBlockThreshold() {
     PlutoApmConfig config = null;
        if (null!=bridge&& null!=bridge.getPlutoApmConfig()){
             config = bridge.getPlutoApmConfig();
        }
        // Without a config the threshold falls back to 5000 ms.
        return config != null ?config.getBlockThreshold():5000;
    }


    /**
     * Whether to show a notification when a block is detected.
     *
     * @return true if need, else if not need.
     */
    @Override
    public boolean displayNotification() {
        return false;
    }


    /**
     * @return List of concern packages
     */
    @Override
    public List<String> concernPackages() {
        // Returns the parent's white list, so concernPackages and provideWhiteList yield the same
        // list.
        return super.provideWhiteList();
    }

    @Override
    public List<String> provideWhiteList() {
        return super.provideWhiteList();
    }

    /**
     * Keeps monitoring while debugging.
     *
     * @return true if need, else if not need.
     */
    @Override
    public boolean stopWhenDebugging() {
        return false;
    }


    @Override
    public void onBlock(Context context, BlockInfo info) {
        // The parent's block handling runs before this bean is built and dispatched.
        super.onBlock(context, info);
        BlockMonitorBean bean= new BlockMonitorBean();
        String appVersionName = AppUtils.getAppVersionName(context);
        String appVersionCode = AppUtils.getAppVersion(context);

        PlutoApmConfig config=null;
        if (null!=bridge&& null!=bridge.getPlutoApmConfig()){
             config = bridge.getPlutoApmConfig();
        }
        bean.convert(appVersionName,appVersionCode,info,config!=null?config.getUid():"-1");
        if (AppUtils.isWifi(context)){
            // With a null or empty config the bean is only logged here; it is neither uploaded nor
            // stored locally.
            if (null!=config&&!config.isEmpty()){
                List<BlockMonitorBean>data = new ArrayList<>();
                data.add(bean);
                // The upload takes a list, so the single bean is wrapped in a one-element list;
                // the call returns without waiting for the server.
                dataUploader.upload(context,config,data);
            }else {
                MafLog.log("QcMafEnvironment.getQcMafServerHost() is null");
            }
        }else {
            // Storage failures are printed and swallowed, so the block callback never throws from
            // here.
            try {
                GreenDaoManager.getInstance().insertInfo(context,bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
