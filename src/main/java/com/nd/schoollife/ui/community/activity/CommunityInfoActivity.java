/*
 * Shows a forum section's name and intro in two TextViews built in code. onCreate reads the id
 * extra and fetches the section through ForumService on a new background Thread. It then posts the
 * text update back with runOnUiThread. Any failure is swallowed, which leaves both views blank.
 */
package com.nd.schoollife.ui.community.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.forum.bean.section.ForumSectionInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.smartcan.core.restful.ClientResource;

/**
 * Schoollife/forum UI, written from its callers: the information page of a section (extra
 * LONG_TEAM_OR_COMMUNITY_ID): its name and introduction, from the forum service.
 */
public class CommunityInfoActivity extends Activity {
    private TextView name;
    private TextView intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        name = new TextView(this);
        name.setId(R.id.tv_community_info_name);
        intro = new TextView(this);
        intro.setId(R.id.tv_community_info_intro);
        root.addView(name);
        root.addView(intro);
        setContentView(root);
        // getStringExtra returns null when the extra is absent.
        final String id = getIntent().getStringExtra("LONG_TEAM_OR_COMMUNITY_ID");
        new Thread() {
            @Override
            public void run() {
                try {
                    // The ${id} placeholder is filled by bindArgument before get issues the
                    // request.
                    ClientResource resource = ForumService.resource("/sections/${id}");
                    resource.bindArgument("id", id);
                    // get blocks until the reply is mapped, which is why this runs on its own
                    // thread rather than the UI thread.
                    final ForumSectionInfo section = resource.get(ForumSectionInfo.class);
                    // Views may only be touched on the UI thread, so the result is handed back
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            name.setText(section.getName());
                            intro.setText(section.getIntro());
                        }
                    });
                } catch (Exception e) {
                    // the page stays empty
                }
            }
        }.start();
    }
}
