package com.nd.smartcan.appfactory;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * Stand-in (app-factory host): opening pages by address.
 */
public interface IApfPage {
    void goPage(Context context, String pageUrl);

    void goPageForResult(PageUri pageUri, ICallBackListener callBackListener);

    boolean isValidPageUrl(String pageUrl);

    boolean urlAvailable(String pageUrl);
}
