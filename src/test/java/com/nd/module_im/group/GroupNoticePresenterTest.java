/*
 * Checks the texts that group system-message presenters build from notice JSON, with
 * ImTestSupport.reset supplying the cached names. Each presenter gets the application context and
 * a SystemMessageImpl in conversation "grp". buildText returns an observable of a pair whose
 * second part is the text, and await drives it to its value. When the JSON lacks what a presenter
 * needs, buildText returns null rather than an observable.
 */
package com.nd.module_im.group;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.module_im.ImTestSupport;
import com.nd.module_im.group.invite.GroupInvitePresenter;
import com.nd.module_im.group.level.GroupLevelDegradePresenter;
import com.nd.module_im.group.level.GroupLevelUpgradePresenter;
import com.nd.module_im.group.member.MemberAddedPresenter;
import com.nd.module_im.group.member.MemberKickedPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import static com.nd.module_im.ImTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The texts of group notices (members, invitations, levels) built from their JSON bodies. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticePresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ImTestSupport.reset();
    }

    private static SystemMessageImpl notice(String json) {
        // Every notice sits in conversation "grp"; only the JSON body varies between cases.
        return new SystemMessageImpl("grp", json);
    }

    @Test
    public void memberNoticesNameOperatorAndMembers() {
        // gid may sit inside info or at the top level, and both forms are exercised. Operator 1000
        // is the signed-in user, so the text says "you". Member 2000 has a cached name, while 4000
        // has none and stays as its id. has_more 1 appends the ellipsis.
        Pair<Boolean, CharSequence> text = await(new MemberAddedPresenter(context,
                notice("{\"info\":{\"gid\":\"300\"},\"type\":1,\"operator\":\"1000\",\"members\":[2000,4000],\"has_more\":1}"), null).buildText());
        assertEquals("你邀请 张三,4000... 加入了群聊", text.second.toString());
        // The flag is false when the signed-in user is the operator and true for another operator,
        // as the two cases show.
        assertEquals(false, text.first);

        text = await(new MemberAddedPresenter(context,
                notice("{\"gid\":\"300\",\"type\":1,\"operator\":\"2000\",\"members\":[3000]}"), null).buildText());
        assertEquals("张三邀请 李四 加入了群聊", text.second.toString());
        assertEquals(true, text.first);

        text = await(new MemberKickedPresenter(context, notice("{\"gid\":\"300\",\"operator\":\"2000\",\"members\":[3000]}"), null).buildText());
        assertEquals("张三将 李四 移出了群聊", text.second.toString());
        // Without an operator or members, buildText returns null.
        assertNull(new MemberKickedPresenter(context, notice("{\"info\":{\"gid\":\"300\"}}"), null).buildText());

        GroupInvitePresenter invite = new GroupInvitePresenter(context,
                notice("{\"operator\":\"2000\",\"info\":{\"gid\":\"300\",\"gname\":\"三年级\"}}"), null);
        // The invitation names the inviter from the cache and the group from info.gname.
        assertEquals("张三邀请你加入群 三年级", await(invite.buildText()).second.toString());
        assertNotNull(invite.getNtfPresenter());
        // With only a gid and no operator or group name, buildText returns null.
        assertNull(new GroupInvitePresenter(context, notice("{\"gid\":\"300\"}"), null).buildText());
    }

    @Test
    public void levelNoticesFollowTheirCause() {
        // Shared group and current-setting JSON. Each case appends only its cause or its previous
        // setting.
        String group = "\"group\":{\"gname\":\"三年级\"},\"setting\":{\"level_num\":1,\"level_name\":\"普通群\"}";
        // cause 2 gives the expired wording, and cause 1 gives the no-longer-meets-conditions
        // wording.
        assertEquals("群 三年级 的等级已到期，降为 1 级（普通群）", await(new GroupLevelDegradePresenter(context,
                notice("{" + group + ",\"cause\":2}"), null).buildText()).second.toString());
        assertEquals("群 三年级 不再满足等级条件，降为 1 级（普通群）", await(new GroupLevelDegradePresenter(context,
                notice("{" + group + ",\"cause\":1}"), null).buildText()).second.toString());
        // cause 0 names the previous level from last_setting before the current one.
        assertEquals("群等级由 2 级（高级群）调整，群 三年级 现为 1 级（普通群）", await(new GroupLevelDegradePresenter(context,
                notice("{" + group + ",\"cause\":0,\"last_setting\":{\"level_num\":2,\"level_name\":\"高级群\"}}"), null).buildText()).second.toString());
        // An upgrade needs no cause and names only the current level.
        assertEquals("群 三年级 升为 1 级（普通群）", await(new GroupLevelUpgradePresenter(context,
                notice("{" + group + "}"), null).buildText()).second.toString());
    }
}
