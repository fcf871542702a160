/*
 * Drives GroupInvitationEditActivity through Robolectric. Before each test, group 300 is
 * registered in MyGroups with the signed-in user holding an editing role. The activity reads the
 * group id, group number and an Invitation from its intent, and fills the common invitation view,
 * the policy radio buttons and the day counter. On confirm it asks through a dialog, then stores
 * the edited invitation on the group and finishes with RESULT_OK. It also watches MyGroups, so a
 * later role change or deletion of its group closes it with a toast.
 */
package com.nd.module_im.group.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.ImTestSupport;
import com.nd.module_im.group.widget.ChatGroupInvitationCommonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.enumConst.GroupInvitationPolicy;
import nd.sdp.android.im.sdk.group.invitation.Invitation;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group invitation editor, opened on a group and its invitation given by intent. */
@RunWith(RobolectricTestRunner.class)
public class GroupInvitationEditActivityTest {
    private Group group;

    @Before
    public void setUp() {
        ImTestSupport.reset();
        group = new Group(300, "三年级");
        // A role with both flags true is what allows editing. The closing test swaps it for a role
        // with both flags false.
        group.setMyRoleInfo(new RoleInfo(1, "群主", true, true));
        MyGroups.INSTANCE.addGroup(group);
    }

    private ActivityController<GroupInvitationEditActivity> open(Invitation invitation) {
        // The header is built from the group's name and the group_num extra, giving "三年级 (12345)".
        Intent intent = new Intent().putExtra("group_id", 300L).putExtra("group_num", 12345L)
                .putExtra("invitation", invitation);
        return Robolectric.buildActivity(GroupInvitationEditActivity.class, intent).setup();
    }

    @Test
    public void editsAndSavesTheGivenInvitation() {
        // Starts at seven days, with everyone allowed to invite.
        GroupInvitationEditActivity activity = open(new Invitation("欢迎加入", GroupInvitationPolicy.ALLOW_ALL_INVITEE, 7,
                Collections.<String>emptyList())).get();
        ChatGroupInvitationCommonView invitation = (ChatGroupInvitationCommonView) activity.findViewById(R.id.invitation_common_view);
        assertEquals("三年级 (12345)", invitation.getHeaderView().getText().toString());
        assertEquals("欢迎加入", invitation.getEditText().getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_unlimited)).isChecked());
        TextView days = (TextView) activity.findViewById(R.id.tv_days);
        assertEquals("7", days.getText().toString());
        // At seven days the plus button is already disabled.
        assertFalse(activity.findViewById(R.id.ib_plus).isEnabled());

        // Two taps on minus take the counter from 7 to 5.
        tap(activity, R.id.ib_minus);
        tap(activity, R.id.ib_minus);
        assertEquals("5", days.getText().toString());
        // Turning on the permanent switch keeps plus disabled. As the saved invitation shows
        // below, it also stores 0 days.
        tap(activity, R.id.sc_is_permanent);
        assertFalse(activity.findViewById(R.id.ib_plus).isEnabled());
        // Switching to the conditional option makes the saved policy BY_REQUEST.
        tap(activity, R.id.rb_with_condition);

        // Confirm only opens a dialog. Nothing is saved until its positive button is tapped and
        // the main looper runs the result.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.chat_menu_confirm));
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Invitation saved = group.getInvitation();
        // The permanent switch overrides the counter's 5, so the saved day count is 0.
        assertEquals(0, saved.getDays());
        assertEquals(GroupInvitationPolicy.BY_REQUEST, saved.getPolicy());
        assertEquals("欢迎加入", saved.getText());
    }

    @Test
    public void keepsItsStateWhenOpenedWithoutAGroup() {
        // Only a group name is given: no group id, group number or invitation.
        Intent intent = new Intent().putExtra("group_name", "三年级");
        Bundle state = new Bundle();
        // Even opened without a group, the activity must save its state carrying a day count of 1.
        Robolectric.buildActivity(GroupInvitationEditActivity.class, intent).setup().saveInstanceState(state);
        assertEquals(1, state.getInt("days"));
    }

    @Test
    public void closesWhenTheGroupIsGoneOrEditingIsNoLongerAllowed() {
        // No invitation extra; the test only needs the activity open on group 300.
        GroupInvitationEditActivity activity = open(null).get();
        // Demoting user 1000 to a role with both flags false must close the editor with the
        // role-degraded toast.
        MyGroups.INSTANCE.changeRole(300, Collections.singletonList("1000"), new RoleInfo(2, "成员", false, false));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.im_chat_group_member_role_degrade), ShadowToast.getTextOfLatestToast());

        activity = open(null).get();
        // Deleting the group must close a freshly opened editor with the group-deleted toast.
        MyGroups.INSTANCE.deleteGroup(300);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.im_chat_group_has_been_deleted), ShadowToast.getTextOfLatestToast());
    }
}
