package com.nd.sdp.uc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Stand-in (sign-in component): the page that edits the signed-in user's information (here the
 * nickname). Saving tells the other components with the event "event_uc_update_info" when the
 * page was opened with is_send_event=true.
 */
public class CompleteInfoActivity extends Activity {
    private EditText nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrentUser user = UCManager.getInstance().getCurrentUser();
        if (user == null) {
            finish();
            return;
        }
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        nickName = new EditText(this);
        nickName.setHint("昵称");
        nickName.setText(user.getUser().getNickName());
        root.addView(nickName);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user.getUser().setNickName(nickName.getText().toString());
                if ("true".equals(getIntent().getStringExtra("is_send_event"))) {
                    MapScriptable<String, Object> param = new MapScriptable<String, Object>();
                    param.put("key_uc_update_info", true);
                    AppFactory.instance().triggerEvent(CompleteInfoActivity.this, "event_uc_update_info", param);
                }
                finish();
            }
        });
        root.addView(save);
        setContentView(root);
    }
}
