/*
 * Robolectric tests for a group's shared-file menu and its file list row. setUp registers group
 * 300 in MyGroups and tenant 300 in GroupShareSDK. The file helper puts each file into that
 * tenant's root directory. menuOf opens GSMenuDialog for the same id 300 and polls the main looper
 * until a list dialog or a new toast appears. The test-wide view stub and menu callback record
 * toasts and outcomes in the shared lists that the tests assert on.
 */
package com.nd.anroid.im.groupshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseFile;
import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItemCallback;
import com.nd.android.im.filecollection.ui.base.presenter.IBasePresenter;
import com.nd.anroid.im.groupshare.sdk.GroupShareSDK;
import com.nd.anroid.im.groupshare.sdk.domainModel.tenant.GSTenant;
import com.nd.android.im.filecollection.ui.collection.item.viewHolder.BaseCollectionViewHolder;
import com.nd.anroid.im.groupshare.ui.collection.item.list.GSFileCollectionListViewHolderCreator;
import com.nd.anroid.im.groupshare.ui.menu.GSMenuDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.ImTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The menu of a group's shared file: what my role and the file allow, and what the choices do. */
@RunWith(RobolectricTestRunner.class)
public class GroupShareMenuTest {
    private Activity activity;
    private Group group;
    private GSTenant tenant;
    /**
     * Filled by the menu callback with "success" or "failed"; a test clears it before waiting on a
     * later action so an earlier entry can't satisfy the wait.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Typed Object because it holds the resolved string for a plain toast but the Throwable itself
     * for an error toast.
     */
    private final List<Object> toasts = new ArrayList<>();

    @Before
    public void setUp() {
        ImTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new Group(300, "三年级");
        // The 300 here, in the tenant and in menuOf must match, or the menu would look up a group
        // or tenant that isn't registered.
        MyGroups.INSTANCE.addGroup(group);
        tenant = GroupShareSDK.getInstance().addTenant(300, "grp");
    }

    /**
     * For example, file(1, 2000, 0, false) makes "作业1.doc" with entity id "d1", uploader 2000,
     * size 10 and no local path. Adding it to the root directory is what lets the delete test
     * check its removal.
     */
    private CSBaseFile file(long id, long owner, int systemFlag, boolean secret) {
        CSBaseFile file = new CSBaseFile(id, 0, "作业" + id + ".doc", new CSEntityBean("d" + id, owner, systemFlag), "md5", 10, null, secret);
        tenant.getRootDir().add(file);
        return file;
    }

    private final IBasePresenter.IBaseView view = new IBasePresenter.IBaseView() {
        public Context getContext() {
            return activity;
        }

        public void toast(int resId) {
            toasts.add(activity.getString(resId));
        }

        public void toast(Throwable e, int resId) {
            toasts.add(e);
        }

        // Pending indicators are ignored; only toasts are recorded.
        public void showPending(int resId) {
        }

        public void dismissPending() {
        }
    };

    private List<String> menuOf(CSBaseFile file) {
        // Cleared so the loop below waits for this call's dialog instead of returning at once on
        // the previous menu.
        ShadowAlertDialog.reset();
        new GSMenuDialog(view, 300, new IMenuItemCallback() {
            public void success() {
                results.add("success");
            }

            public void failed() {
                results.add("failed");
            }
        }).show(file);
        // Toast count before showing; a rise means the menu answered with a toast, such as
        // "没有可用的操作", instead of a list.
        int shown = toasts.size();
        long end = System.currentTimeMillis() + 5000;
        // Stops on a dialog, on a new toast, or after five seconds, whichever comes first.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && toasts.size() == shown && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.yield();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> labels = new ArrayList<>();
        // With no dialog the result is an empty list, as for the secret file below.
        if (dialog != null) {
            for (CharSequence item : shadowOf(dialog).getItems()) {
                labels.add(item.toString());
            }
        }
        return labels;
    }

    @Test
    public void menuFollowsRoleOwnerAndKindOfFile() {
        // The first role is built with both flags true. Only under this role does "置顶" appear. A
        // file with systemFlag 1 offers nothing but "转发".
        group.setMyRoleInfo(new RoleInfo(1, "群主", true, true));
        assertEquals(Arrays.asList("重命名", "移动", "置顶", "删除", "转发"), menuOf(file(1, 2000, 0, false)));
        assertEquals(Arrays.asList("转发"), menuOf(file(2, 2000, 1, false)));
        group.setMyRoleInfo(new RoleInfo(2, "成员", false, false));
        // Under the second role, the file owned by 1000 gets rename, move and delete, while the
        // same kind of file owned by 2000 gets only "转发".
        assertEquals(Arrays.asList("重命名", "移动", "删除", "转发"), menuOf(file(3, 1000, 0, false)));
        assertEquals(Arrays.asList("转发"), menuOf(file(4, 2000, 0, false)));
        assertEquals(new ArrayList<String>(), menuOf(file(5, 2000, 0, true)));
        // Exactly one toast over all five menus: the secret file's, which also produced no list.
        assertEquals(Arrays.asList((Object) "没有可用的操作"), toasts);
    }

    @Test
    public void fileRowShowsTheFileAndOpensOrDownloadsIt() throws Exception {
        // A real temp file gives the row an existing local path, so its status reads "打开".
        java.io.File stored = java.io.File.createTempFile("homework", ".doc");
        CSBaseFile file = new CSBaseFile(7, 0, "作业.doc", new CSEntityBean("d7", 2000, 0), "md5", 2048, stored.getPath(), false);
        file.stick(true);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        final BaseCollectionViewHolder row = new GSFileCollectionListViewHolderCreator().createViewHolder(activity, parent);
        row.bind(file);
        ImTestSupport.waitFor(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return !text(row, R.id.tv_uploader).isEmpty();
            }
        });
        assertEquals("作业.doc", text(row, R.id.tv_name));
        assertEquals("置顶", text(row, R.id.tv_tag));
        // 2048 bytes shown as "2.0KB".
        assertEquals("2.0KB", text(row, R.id.tv_size));
        assertEquals("上传者：张三", text(row, R.id.tv_uploader));
        assertEquals("打开", text(row, R.id.view_download_status));

        // With no local path, tapping the row starts a download that fails. The status must stay
        // "下载".
        CSBaseFile missing = new CSBaseFile(8, 0, "b.doc", new CSEntityBean("d8", 2000, 0), "md5", 1, null, false);
        row.bind(missing);
        // The row is attached to the activity before the tap is sent to it.
        activity.setContentView(row.itemView);
        tap(activity, row.itemView);
        ImTestSupport.waitFor(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", text(row, R.id.view_download_status));
    }

    private static String text(BaseCollectionViewHolder row, int id) {
        return ((android.widget.TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void renameKeepsTheExtensionAndDeleteRemovesTheFile() {
        group.setMyRoleInfo(new RoleInfo(1, "群主", true, true));
        CSBaseFile file = file(1, 2000, 0, false);
        menuOf(file);
        // Item 0 is "重命名" in the owner's menu order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = (EditText) shadowOf(rename).getView();
        // The editor shows the name without ".doc". Saving re-appends the extension, giving
        // "周末作业.doc".
        assertEquals("作业1", edit.getText().toString());
        edit.setText("周末作业");
        tap(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        ImTestSupport.idleUntil(results);
        assertEquals("周末作业.doc", file.getName());

        menuOf(file);
        // Index 3 is "删除" in the owner's menu order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Clears the rename's "success" so the wait and the assertion see only the delete's
        // outcome.
        results.clear();
        ImTestSupport.idleUntil(results);
        assertEquals(Arrays.asList("success"), results);
        assertFalse(tenant.getRootDir().getChildren().contains(file));
    }
}
