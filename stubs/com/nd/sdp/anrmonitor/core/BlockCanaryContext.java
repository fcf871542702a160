package com.nd.sdp.anrmonitor.core;

import android.content.Context;

import com.nd.sdp.anrmonitor.core.internal.BlockInfo;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's block monitor): what the monitor asks the app: who, which threshold, which
 * packages, and what to do on a block (here: log it).
 */
public abstract class BlockCanaryContext {

    public Context ApplicationContext() {
        return AppFactory.instance().getApplicationContext();
    }

    public String provideQualifier() {
        return "";
    }

    public String provideUid() {
        return "";
    }

    public String provideNetworkType() {
        return "";
    }

    public int provideBlockThreshold() {
        return 1000;
    }

    public boolean displayNotification() {
        return true;
    }

    public List<String> concernPackages() {
        return new ArrayList<String>();
    }

    public List<String> provideWhiteList() {
        return new ArrayList<String>();
    }

    public boolean stopWhenDebugging() {
        return true;
    }

    public void onBlock(Context context, BlockInfo info) {
        android.util.Log.w("BlockCanary", "blocked " + info.timeCost + " ms");
    }
}
