package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.LoginActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher shows the login page, signing in leads to the tab page of the page table. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loginLeadsToTheTabPage() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);

        List<View> fields = find(login.getWindow().getDecorView(), EditText.class);
        ((EditText) fields.get(0)).setText("20001");
        ((EditText) fields.get(1)).setText("secret");
        find(login.getWindow().getDecorView(), Button.class).get(0).performClick();
        assertEquals(20001, UCManager.getInstance().getCurrentUserId());

        Activity page = next();
        while (page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar") == null) {
            page = next();
        }
        List<String> texts = new ArrayList<String>();
        for (View view : find(page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar"), TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "批阅", "分析", "双师", "我的")));
    }

    @Test
    public void blankPasswordIsRefused() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        ((EditText) find(login.getWindow().getDecorView(), EditText.class).get(0)).setText("20001");
        find(login.getWindow().getDecorView(), Button.class).get(0).performClick();
        assertNull(UCManager.getInstance().getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the activity that the last one asked for. */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<View> find(View root, Class<? extends View> type) {
        List<View> found = new ArrayList<View>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
