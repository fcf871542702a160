/*
 * Checks the forum section home page against a local DocumentServer, whose URL is set as the
 * appfactory.server property before any test runs. Section s1 answers with its details, one post
 * and a member record, so the page can be shown, joined and given a new post. Section s2 has
 * status 1; the page must report it with a toast and load no posts for it. The section helper logs
 * a user in and opens the activity with the section id extra. waitFor polls until the asynchronous
 * loads have updated the views.
 */
package com.nd.schoollife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.bussiness.bean.PostInfoBean;
import com.nd.schoollife.ui.common.view.widget.CustomPullToRefreshListView;
import com.nd.schoollife.ui.community.activity.CommunityHomeActivity;
import com.nd.schoollife.ui.post.activity.PostSendActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community (forum section) home page: the section, its posts, joining it, a post written; a section under review. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        // Set before any activity opens, so the app's requests go to this server.
        System.setProperty("appfactory.server", server.url());
        server.put("/forum/sections/s1", "{\"id\":\"s1\",\"name\":\"数学教研\",\"intro\":\"每周一题\",\"status\":0,\"role\":0}");
        // One item in the posts response, which is why the first test waits for a wrapped count of
        // 1.
        server.put("/forum/sections/s1/posts", "{\"items\":[{\"id\":\"p1\",\"uid\":20001,\"title\":\"第一帖\",\"article\":\"内容\"}],\"min_active\":5}");
        // This is the answer to the join request; after it the side menu shows the member label
        // checked in the first test.
        server.put("/forum/sections/s1/members", "{\"forum_id\":\"s1\",\"role\":3}");
        server.put("/forum/sections/s2", "{\"id\":\"s2\",\"name\":\"审核中\",\"status\":1,\"role\":0}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Logs in as uid 20001 first, then opens CommunityHomeActivity with the section id under
     * LONG_TEAM_OR_COMMUNITY_ID.
     */
    private static Activity section(String id) {
        UCManager.getInstance().login("20001", "secret");
        return open(CommunityHomeActivity.class, intent(CommunityHomeActivity.class).putExtra("LONG_TEAM_OR_COMMUNITY_ID", id));
    }

    @Test
    public void showsTheSectionAndItsPostsJoinsItAndTakesANewPost() throws Exception {
        final Activity page = section("s1");
        // The posts list's adapter is wrapped in a HeaderViewListAdapter because the section card
        // sits above the posts as a header.
        final ListView list = ((CustomPullToRefreshListView) page.findViewById(R.id.lv_community_posts_after_join)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits on the wrapped adapter, which counts posts only; the single post from the
                // server makes it 1.
                return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1;
            }
        });
        // Position 0 of the outer adapter is the header, which carries the section's title and
        // intro.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("数学教研", text(header.findViewById(R.id.tv_community_item_title)));
        assertEquals("每周一题", text(header.findViewById(R.id.tv_community_item_instroction)));
        // With role 0 the side menu shows the non-member label and hides the quit button.
        assertEquals("非成员", text(page, R.id.tv_community_host_slider_menu_usr_position));
        assertEquals(View.GONE, page.findViewById(R.id.btn_community_host_slider_menu_quit_community).getVisibility());

        // Tapping apply sends a POST to the members path, and the wait ends once the side menu
        // shows the new role.
        tap(page, R.id.btn_community_application);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "普通成员".equals(text(page, R.id.tv_community_host_slider_menu_usr_position));
            }
        });
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_community_host_slider_menu_quit_community).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ll_community_join_bg).getVisibility());
        // server.requests() holds each request as an array of method and path.
        assertTrue(server.requests().stream().anyMatch(r -> r[0].equals("POST") && r[1].equals("/forum/sections/s1/members")));

        // the toolbar's publish item (menu id 2)
        tap(page, 2);
        // The publish item starts PostSendActivity for a result and passes the section id on.
        Intent send = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PostSendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("s1", send.getStringExtra("LONG_TEAM_OR_COMMUNITY_ID"));
        // Returning RESULT_OK with the new post as JSON inserts it first. Outer position 1 is just
        // below the header, and the wrapped count goes from 1 to 2.
        shadowOf(page).receiveResult(send, Activity.RESULT_OK,
                new Intent().putExtra("send_post_info", "{\"id\":\"p2\",\"title\":\"新帖\",\"article\":\"新内容\"}"));
        PostInfoBean first = (PostInfoBean) list.getAdapter().getItem(1);
        assertEquals("p2", first.getPostId());
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aSectionUnderReviewSaysSoAndLoadsNoPosts() throws Exception {
        section("s2");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "版块审核中".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No request path may start with s2's posts path, which shows the page fetched the section
        // and stopped there.
        for (String[] request : server.requests()) {
            assertEquals(false, request[1].startsWith("/forum/sections/s2/posts"));
        }
    }
}
