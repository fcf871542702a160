/*
 * Checks CmpSupportModule, the React Native module that asks whether an app component exists,
 * opens a component page by its cmp URL, and triggers a component event. The React context is
 * resumed with the activity from Screens.caller, so the module has a current activity to work
 * from. Callback answers are collected in the order the calls were made.
 */
package com.nd.sdp.android.ele.rncommon;

import android.app.Application;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.nd.android.meui.Screens;
import com.nd.sdp.android.ele.rncommon.react.cmp.CmpSupportModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The React-Native bridge to the app's components (from the page in front): does one exist, open its page, trigger its event. */
@RunWith(RobolectricTestRunner.class)
public class CmpSupportModuleTest {

    @Test
    public void asksForComponentsOpensTheirPagesAndSaysWhenOneIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext react = new ReactApplicationContext(app);
        // Resuming the context gives it a current activity, which the page and toast calls below
        // work from.
        react.onResume(Screens.caller());
        CmpSupportModule module = new CmpSupportModule(react);
        final List<Object> answers = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void invoke(Object... args) {
                // Only the first argument of each callback is kept.
                answers.add(args[0]);
            }
        };
        module.componentExist("com.nd.social.me", callback);
        module.componentExist("com.nd.social.nothing", callback);
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));

        module.goPage("cmp://com.nd.social.me/me_HomePage?uid=30002", "");
        // The uid query parameter arrives in the started activity as a long extra.
        assertEquals(30002L, shadowOf(app).getNextStartedActivity().getLongExtra("uid", 0));
        module.goPage("cmp://com.nd.social.nothing/page", "没有此页面");
        // For a missing component, goPage shows its second argument as a toast.
        assertEquals("没有此页面", ShadowToast.getTextOfLatestToast());

        module.triggerEvent("com.nd.social.nothing", "some_event", "a=1", true, null);
        // Triggering an event on a missing component shows a fixed not-available toast.
        assertEquals("该功能暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
