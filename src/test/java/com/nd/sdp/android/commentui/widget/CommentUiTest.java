/*
 * Tests the comment row, its list adapter and its menu against a local DocumentServer, plus the
 * per-user comment store and the user-name lookups. setUp builds a blank activity to host the
 * views, loads the menu items from the comment component's configuration, and logs in as uid
 * 20001. Comments by 20001 therefore count as the user's own, and all others as someone else's.
 * The comment helper builds the JSON a row binds to. server.get shows what the code sent to a
 * path, or null once that path has been deleted.
 */
package com.nd.sdp.android.commentui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.commentui.adapter.CommentListAdapter;
import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.PostParam;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.commentui.business.CommentMenuManager;
import com.nd.sdp.android.commentui.business.UserExt;
import com.nd.sdp.android.commentui.business.dao.CommentInfoDao;
import com.nd.sdp.android.commentui.utils.comment.CommentUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment row and its default menu, against the comment service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentUiTest {
    private static DocumentServer server;
    private Activity page;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // Counters for object c1 with a praise count of 3, read by the first test once the row has
        // fetched them.
        server.put("/cmtirt/counters", "{\"items\":[{\"object_id\":\"c1\",\"praise\":3,\"praised\":true}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        // The menu manager is a shared INSTANCE configured from the component's config; that
        // configuration yields the object types checked in the first test.
        CommentMenuManager.INSTANCE.initCommentMenuItems(AppFactory.instance().getConfigManager()
                .getComponentConfigBean("com.nd.social.commentsocialcomponent"));
        UCManager.getInstance().login("20001", "secret");
    }

    /**
     * op_time is set two minutes before now, which is why the row's time reads 2 minutes ago; uid
     * decides whether the comment is the logged-in user's.
     */
    private static String comment(String id, long uid) {
        return "{\"id\":\"" + id + "\",\"cmt_id\":5,\"uid\":" + uid + ",\"biz_type\":\"FAQ\",\"content\":\"说得好\","
                + "\"display_name\":\"王老师\",\"op_time\":" + (System.currentTimeMillis() - 120000) + "}";
    }

    @Test
    public void rowShowsTheCommentAndFetchesItsCounters() throws Exception {
        // These types become the type_ids of the counters request, joined with a comma.
        assertEquals(Arrays.asList("comment", "praise"), CommentMenuManager.INSTANCE.getAllCountObjectType());
        final CommentItemView row = new CommentItemView(page);
        row.setDataToGenerateView(comment("c1", 30002));
        assertEquals("王老师", text(row.findViewById(R.id.tvName)));
        assertEquals("说得好", text(row.findViewById(R.id.content)));
        assertEquals("2 minutes ago", text(row.findViewById(R.id.tvTime)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ibCommentMe).getVisibility());
        // Before the counters arrive, the praise label shows zero.
        assertEquals("赞 0", text(row.findViewById(R.id.tvPraiseCount)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return row.t.getCounter() != null;
            }
        });
        assertEquals(3, row.t.getCounter().getPraise());
        // The counters request carries the comment's biz type, its id and both types from the menu
        // manager, as the path suffix shows.
        assertTrue(server.requests().stream().anyMatch(r -> r[1]
                .endsWith("/cmtirt/counters?biz_type=FAQ&object_ids=c1&type_ids=comment,praise")));
    }

    @Test
    public void rowStaysHiddenWithoutAComment() {
        CommentItemView row = new CommentItemView(page);
        // An empty string gives the row no comment, and the row hides itself.
        row.setDataToGenerateView("");
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void aFailedCommentIsSentAgainOnTap() throws Exception {
        // A comment built locally with a PostParam marked as failed shows the resend prompt in the
        // time field instead of a time.
        CommentInfo info = CommentUtils.getCommentInfo("{\"uid\":20001,\"content\":\"再发一次\"}");
        PostParam post = new PostParam("FAQ", "q1", "再发一次");
        post.setFailToSend(true);
        info.setmPostParam(post);
        CommentItemView row = new CommentItemView(page);
        row.bindView(info);
        assertEquals("发送失败，点击重发", text(row.findViewById(R.id.tvTime)));
        page.setContentView(row);
        // Tapping the row switches the label to the sending text, then posts the comment again to
        // the comments path with q1 as the object id.
        tap(page, row);
        assertEquals("正在发送…", text(row.findViewById(R.id.tvTime)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get("/cmtirt/comments") != null;
            }
        });
        assertTrue(server.get("/cmtirt/comments").contains("\"object_id\":\"q1\""));
    }

    @Test
    public void ownCommentIsDeletedFromTheServerAndTheList() throws Exception {
        // Seeding the comment's path gives the delete request something to remove; afterwards
        // server.get returns null for it.
        server.put("/cmtirt/comments/c7", "{}");
        List<CommentInfo> list = new ArrayList<>(Arrays.asList(CommentUtils.getCommentInfo(comment("c7", 20001))));
        final CommentListAdapter adapter = new CommentListAdapter(page, list, new CommentListParamInfo(), new DefaultAdatperItemClickListener());
        View row = adapter.getView(0, null, null);
        page.setContentView(row);
        tap(page, row);
        // This comment is by the logged-in user, so the menu has two items and item 0 deletes it;
        // the adapter drops the row once the server has answered.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getCount() == 0;
            }
        });
        assertNull(server.get("/cmtirt/comments/c7"));
    }

    @Test
    public void anothersCommentCanBeReported() throws Exception {
        // Written by uid 30002, not the logged-in user, so the menu has a report item at position
        // 2.
        List<CommentInfo> list = new ArrayList<>(Arrays.asList(CommentUtils.getCommentInfo(comment("c8", 30002))));
        CommentListAdapter adapter = new CommentListAdapter(page, list, new CommentListParamInfo(), new DefaultAdatperItemClickListener());
        View row = adapter.getView(0, null, null);
        page.setContentView(row);
        tap(page, row);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("举报", menu.getListView().getAdapter().getItem(2));
        shadowOf(menu).clickOnItem(2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "举报成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The body sent to the reports path names the reported comment's id.
        assertTrue(server.get("/cmtirt/reports").contains("\"comment_id\":\"c8\""));
    }

    @Test
    public void commentsAreKeptPerUserAndGuestsSeeUids() {
        // The DAO keys rows by user uid: rows stored for 20001 are not returned for 20002, and
        // deleting by 20001 empties that user's rows.
        CommentInfoDao dao = new CommentInfoDao();
        CommentInfo info = CommentUtils.getCommentInfo(comment("c9", 30002));
        info.setCurrUid(20001);
        dao.insertCommentInfo(Arrays.asList(info), 20001L);
        assertEquals("c9", dao.queryCommentInfo(20001L).get(0).getId());
        assertTrue(dao.queryCommentInfo(20002L).isEmpty());
        dao.deleteCommentInfo(20001L);
        assertTrue(dao.queryCommentInfo(20001L).isEmpty());

        // With no nickname known, the name falls back to the uid as text, both while logged in and
        // after logout.
        assertEquals("20001", UserExt.getNickName(UserExt.getUserFromUc(20001, false)));
        UCManager.getInstance().logout();
        assertEquals("30002", UserExt.getUserFromUc(30002, false).getNickName());
    }
}
