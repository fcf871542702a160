/*
 * Presenter for the help and feedback screen. It loads no data and forwards phone and email
 * actions to IntentHelp with the view's activity.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 帮助与反馈界面
 */
public class HelpPresenter extends BasePresenter<IBaseView>{
    /**
     * There is nothing to load, so refresh does nothing.
     */
    @Override
    public void refreshData(){

    }

    /**
     * 拨打电话
     * @param phoneNum
     */
    public void callPhone(String phoneNum){
        IntentHelp.callPhone(getView().getViewActivity(),phoneNum);
    }

    /**
     * 发送邮件
     */
    public void sendEmail(String emailAddress){
        IntentHelp.sendEmailTo(getView().getViewActivity(), emailAddress);
    }
}
