package com.nd.schoollife.ui.post.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (maker's schoollife/forum UI): writes a post in a section (extra
 * LONG_TEAM_OR_COMMUNITY_ID; POST /sections/{id}/posts) and gives the new post back as JSON
 * (send_post_info).
 */
public class PostSendActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText title = new EditText(this);
        title.setId(R.id.et_post_send_title);
        final EditText article = new EditText(this);
        article.setId(R.id.et_post_send_article);
        final Button send = new Button(this);
        send.setId(R.id.btn_post_send);
        send.setText(R.string.forum_comment_sendbtn_send);
        root.addView(title);
        root.addView(article);
        root.addView(send);
        setContentView(root);
        final String sectionId = getIntent().getStringExtra("LONG_TEAM_OR_COMMUNITY_ID");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send.setEnabled(false);
                final Map<String, Object> body = new LinkedHashMap<>();
                body.put("title", title.getText().toString());
                body.put("article", article.getText().toString());
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ClientResource resource = ForumService.resource("/sections/${id}/posts");
                            resource.bindArgument("id", sectionId);
                            final ForumPostInfo post = resource.addField(body).post(ForumPostInfo.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK, new Intent().putExtra("send_post_info", new Gson().toJson(post)));
                                    finish();
                                }
                            });
                        } catch (final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    send.setEnabled(true);
                                    Toast.makeText(PostSendActivity.this, R.string.forum_post_send_failed, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }.start();
            }
        });
    }
}
