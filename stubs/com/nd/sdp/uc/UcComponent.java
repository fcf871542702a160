package com.nd.sdp.uc;

import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * Stand-in (sign-in component): its pages are login, logout, complete_info (edit the user) and
 * modify_password (for a result). After a login the host tells
 * every component, then opens the login page's login_success_page, or the tab page when no
 * component in this build serves that page.
 */
public class UcComponent extends ComponentBase {
    static final String LOGIN_PAGE = "cmp://com.nd.sdp.uc_component/login";

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if ("login".equals(pageUri.getPageName())) {
            context.startActivity(new Intent(context, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if ("complete_info".equals(pageUri.getPageName())) {
            Intent intent = new Intent(context, CompleteInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (java.util.Map.Entry<String, String> param : pageUri.getParam().entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            context.startActivity(intent);
        } else if ("logout".equals(pageUri.getPageName())) {
            UCManager.getInstance().logout();
            AppFactory.instance().onLogout(new MapScriptable());
            AppFactory.instance().goPage(context, LOGIN_PAGE);
        }
    }

    /** modify_password: the password page, its result handed to the caller's page. */
    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        if ("modify_password".equals(pageUri.getPageName())) {
            Intent intent = new Intent(callBackListener.getActivityContext(), ModifyPasswordActivity.class);
            if (pageUri.getParam() != null) {
                for (java.util.Map.Entry<String, String> param : pageUri.getParam().entrySet()) {
                    intent.putExtra(param.getKey(), param.getValue());
                }
            }
            callBackListener.getActivityContext().startActivityForResult(intent, callBackListener.getRequestCode());
        }
    }

    /** Called by the login page once the account is signed in. */
    static void afterLogin(Context context) {
        AppFactory factory = AppFactory.instance();
        MapScriptable<String, Object> data = new MapScriptable<String, Object>();
        data.put("uid", UCManager.getInstance().getCurrentUserId());
        factory.onLogin(data);
        java.util.Map<?, ?> properties = (java.util.Map<?, ?>) factory.getPageConfig(LOGIN_PAGE).get("properties");
        String successPage = (String) properties.get("login_success_page");
        if (successPage != null && factory.isValidPageUrl(successPage)) {
            factory.goPage(context, successPage);
        } else {
            factory.goPage(context, (String) factory.getPageConfig("tab").get("template"));
        }
    }
}
