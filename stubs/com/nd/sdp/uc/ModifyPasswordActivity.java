package com.nd.sdp.uc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;

/**
 * Stand-in (sign-in component): the page that changes the signed-in user's password, opened for a
 * result by modify_password (title and tip from password_title_key / password_tip_key). A changed
 * password answers RESULT_OK; leaving the page answers RESULT_CANCELED.
 */
public class ModifyPasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UCManager.getInstance().getCurrentUser() == null) {
            finish();
            return;
        }
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        for (String key : new String[]{"password_title_key", "password_tip_key"}) {
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra(key));
            root.addView(text);
        }
        final EditText oldPassword = field(root, "旧密码");
        final EditText newPassword = field(root, "新密码");
        Button save = new Button(this);
        save.setText("确定");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UCManager.getInstance().getCurrentUser().updatePassword(oldPassword.getText().toString(), newPassword.getText().toString())) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (AccountException e) {
                    Toast.makeText(ModifyPasswordActivity.this, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(save);
        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(field);
        return field;
    }
}
