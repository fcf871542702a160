/*
 * Loads avatars into two image views, one for the logged-in user 20001 and one for 30002, and
 * checks how each view is tagged. Both views get the uid tag and the content description, but only
 * the user's own avatar gets a listener tag. The loader also adds a ListenerFragment under a fixed
 * tag to the activity, and executePendingTransactions makes it visible to the lookup.
 */
package com.nd.sdp.android.common.ui.avatar;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.ui.avatar.compat.ListenerFragment;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The avatar displayer: it marks the view with whose avatar it shows and follows only the user's own. */
@RunWith(RobolectricTestRunner.class)
public class NDAvatarDisplayTest {

    @Test
    public void ownAvatarIsFollowedOnResumeAndAnothersIsNot() {
        UCManager.getInstance().login("20001", "secret");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView own = new ImageView(page);
        ImageView other = new ImageView(page);

        NDAvatarLoader.with(page).uid("20001").forceSize(80).into(own);
        NDAvatarLoader.with(page).uid("30002").forceSize(80).into(other);
        // Fragment commits run later, so pending transactions are executed before the fragment is
        // looked up.
        page.getSupportFragmentManager().executePendingTransactions();

        assertEquals("20001", own.getTag(R.id.sdp_common_avatar_imageview_tag_uid));
        assertEquals("头像", own.getContentDescription());
        // Only the view showing the logged-in user's avatar is given a listener; the other view's
        // listener tag stays null.
        assertNotNull(own.getTag(R.id.sdp_common_avatar_imageview_listener_tag));
        assertNull(other.getTag(R.id.sdp_common_avatar_imageview_listener_tag));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("sdp_avatar_fragment") instanceof ListenerFragment);
    }
}
