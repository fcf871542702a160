/*
 * Lists a section's members in a plain ListView and, in choose mode, returns the one tapped.
 * onCreate reads both extras and fetches the members on a background Thread, with Jackson mapping
 * the reply to Members. It then builds the adapter on the UI thread. Only when choose_member is
 * true does a tap set RESULT_OK with user_id and user_name and finish; otherwise taps do nothing.
 * Errors are swallowed.
 */
package com.nd.schoollife.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Schoollife/forum UI, written from its callers: the members of a section (extra
 * LONG_TEAM_OR_COMMUNITY_ID; GET /sections/{id}/members). With extra choose_member, a tap on a
 * member gives it back (user_id, user_name).
 */
public class MemberActivity extends Activity {

    /** A member as the service gives it. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Member {
        /**
         * Mapped from the JSON key uid; it stays 0 when the reply lacks it.
         */
        @JsonProperty("uid")
        public long uid;
        @JsonProperty("name")
        public String name;

        /**
         * ArrayAdapter shows each row through toString, so the name is the row text. A null name
         * gives setText(null), which shows an empty row.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /** The service's answer. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Members {
        /**
         * Null when items is absent from the reply; the UI code then substitutes an empty list.
         */
        @JsonProperty("items")
        public List<Member> items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = new ListView(this);
        list.setId(android.R.id.list);
        setContentView(list);
        final boolean choose = getIntent().getBooleanExtra("choose_member", false);
        final String id = getIntent().getStringExtra("LONG_TEAM_OR_COMMUNITY_ID");
        new Thread() {
            @Override
            public void run() {
                try {
                    ClientResource resource = ForumService.resource("/sections/${id}/members");
                    resource.bindArgument("id", id);
                    final Members members = resource.get(Members.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replacing a null items with an empty list keeps both the adapter and
                            // the click handler from failing.
                            final List<Member> items = members.items == null ? new ArrayList<Member>() : members.items;
                            list.setAdapter(new ArrayAdapter<>(MemberActivity.this, android.R.layout.simple_list_item_1, items));
                            if (choose) {
                                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                                        // position indexes items directly, which matches the
                                        // adapter because no header rows are added to this
                                        // ListView.
                                        setResult(RESULT_OK, new Intent().putExtra("user_id", items.get(position).uid)
                                                .putExtra("user_name", items.get(position).name));
                                        // finish delivers the result to the caller that started
                                        // this screen for a result.
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // the list stays empty
                }
            }
        }.start();
    }
}
