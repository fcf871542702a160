package com.nd.sdp.uc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.Map;

/**
 * Stand-in (sign-in component): the login page, an account and a password, with the hints that
 * the page table gives it.
 */
public class LoginActivity extends Activity {
    private EditText account;
    private EditText password;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<?, ?> properties = (Map<?, ?>) AppFactory.instance().getPageConfig(UcComponent.LOGIN_PAGE).get("properties");
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 3, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        account = new EditText(this);
        account.setHint((String) properties.get("account_hint"));
        account.setSingleLine();
        root.addView(account, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        password = new EditText(this);
        password.setHint((String) properties.get("psw_hint"));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        error = new TextView(this);
        error.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        root.addView(error);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        root.addView(login, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    void login() {
        if (UCManager.getInstance().login(account.getText().toString(), password.getText().toString()) == null) {
            error.setText("请输入帐号和密码");
            return;
        }
        UcComponent.afterLogin(this);
        finish();
    }
}
