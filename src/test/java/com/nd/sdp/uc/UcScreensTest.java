/*
 * Drives three sign-in screens under Robolectric against a local document server, checking what
 * each one shows and where it leads. The server starts once for the class, and its address is
 * published through the appfactory.server property before any screen opens. It answers the
 * device-limit configuration for every test. The tests open screens by intent, type and tap
 * through the Screens helpers, poll with waitFor until asynchronous work lands, and read the next
 * started activity with next.
 */
package com.nd.sdp.uc;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.uc.ui.activity.UcDeviceUpperLimitedActivity;
import com.nd.sdp.uc.ui.activity.UcEmailResetPasswordActivity;
import com.nd.sdp.uc.ui.activity.UcEmailResetPasswordVerificationActivity;
import com.nd.sdp.uc.ui.migrate.UcMigrateAvatarActivity;
import com.nd.sdp.uc.ui.migrate.UcMigrateSmsLoginActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.next;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in component's screens of part M, each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class UcScreensTest {
    /**
     * Shared by all tests of the class; it is set in startServer and stopped in stopServer.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // The device-limit dialog reads this configuration: its create_user_id and admin_contact
        // reappear in the message that test checks.
        server.put("/uc/auth2/device/sdp_app_ids/slp-teacher/config",
                "{\"unbind_type\":0,\"create_user_id\":20001,\"admin_contact\":\"13800000000\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void emailResetSendsTheMailAndShowsTheAddress() throws Exception {
        final Activity page = open(UcEmailResetPasswordActivity.class, intent(UcEmailResetPasswordActivity.class));
        ((EditText) page.findViewById(R.id.edt_account)).setText("t@nd.cn");
        tap(page, R.id.btn_next);
        // The next screen is only read once the form has finished itself after the send, so the
        // test polls for that first.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.isFinishing();
            }
        });
        Activity verification = next();
        assertTrue(verification instanceof UcEmailResetPasswordVerificationActivity);
        assertEquals("重置密码的邮件已发送到t@nd.cn，请查收", text(verification, R.id.tv_email_tip));
        // Opened directly with a bare intent that carries no address, the verification screen is
        // expected to finish at once.
        assertTrue(open(UcEmailResetPasswordVerificationActivity.class, intent(UcEmailResetPasswordVerificationActivity.class)).isFinishing());
    }

    @Test
    public void deviceLimitNamesTheAdministrator() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        open(UcDeviceUpperLimitedActivity.class, intent(UcDeviceUpperLimitedActivity.class));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Worked example: create_user_id 20001 and the admin_contact from the configuration form
        // the message as the id followed by the contact in parentheses.
        assertEquals("登录设备已达上限，请联系管理员解绑：20001(13800000000)", text(dialog.findViewById(android.R.id.message)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void smsMigrationSignsInByMobile() {
        // The zh-rCN qualifier decides the region the field starts with, here 0086.
        Activity page = open(UcMigrateSmsLoginActivity.class, intent(UcMigrateSmsLoginActivity.class));
        assertEquals("0086", text(page, R.id.tv_region_code));
        ((EditText) page.findViewById(R.id.et_input_mobile)).setText("13800000001");
        ((EditText) page.findViewById(R.id.et_input_code)).setText("1234");
        tap(page, R.id.btn_next);
        // Sign-in finishes within the tap: right after it, the current user id equals the mobile
        // number typed, and the avatar step is the next activity started.
        assertEquals(13800000001L, UCManager.getInstance().getCurrentUserId());
        assertEquals(UcMigrateAvatarActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
