package com.nd.schoollife.ui.post.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.smartcan.core.restful.ClientResource;

/** Stand-in (maker's schoollife/forum UI): a post (extra INT_POST_ID): its title and text, from the forum service. */
public class PostDetailActivity extends Activity {
    private TextView title;
    private TextView article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setId(R.id.tv_post_detail_title);
        article = new TextView(this);
        article.setId(R.id.tv_post_detail_article);
        root.addView(title);
        root.addView(article);
        setContentView(root);
        final String id = getIntent().getStringExtra("INT_POST_ID");
        new Thread() {
            @Override
            public void run() {
                try {
                    ClientResource resource = ForumService.resource("/posts/${id}");
                    resource.bindArgument("id", id);
                    final ForumPostInfo post = resource.get(ForumPostInfo.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            title.setText(post.getTitle());
                            article.setText(post.getArticle());
                        }
                    });
                } catch (Exception e) {
                    // the page stays empty
                }
            }
        }.start();
    }
}
