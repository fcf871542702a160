/*
 * Opens the ERP date picker screen through a built intent and checks what it shows and what it
 * hands back.
 */
package com.erp;

import android.app.Activity;
import android.content.Intent;

import com.erp.android.view.SelectDate;
import com.nd.app.factory.slp.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Single screens of part M (ERP date picker), opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    @Test
    public void selectDateShowsAndReturnsTheTimeGiven() {
        Activity page = open(SelectDate.class, intent(SelectDate.class).putExtra("time", "2020-01-15 08:30"));
        // The time string passed in the time extra is shown unchanged in the bar.
        assertEquals("2020-01-15 08:30", text(page, R.id.selectDate_showTimeBar));
        tap(page, R.id.selectDate_btnConfirm);
        // Confirming sets the result intent, which carries the same string back under time.
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("2020-01-15 08:30", result.getStringExtra("time"));
        Activity dateOnly = open(SelectDate.class, intent(SelectDate.class).putExtra("time", "2020-01-15 08:30").putExtra("hideHHMM", true));
        // With hideHHMM set to true, the bar drops the hours and minutes and shows only the date
        // part.
        assertEquals("2020-01-15", text(dateOnly, R.id.selectDate_showTimeBar));
    }
}
