/*
 * Builds an OptionItemGroup from a QuizOption inside a Robolectric activity and checks each row it
 * creates. Rows are lettered by position, HTML content is shown as plain text, the option named by
 * letter starts checked, and result marks stay hidden while answering is enabled. In single mode a
 * tap moves the one selection; in multi mode it adds to the selection, and the QuizOption model
 * records the change too.
 */
package com.nd.sdp.component.quiz.option;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.component.quiz.option.data.QuizOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The choice-option rows: letters, content, marks, and what a click selects. */
@RunWith(RobolectricTestRunner.class)
public class OptionItemGroupTest {

    @Test
    public void singleChoiceMovesTheSelectionMultipleChoiceAddsToIt() {
        // checkByStr("A") preselects the first option. Its content is a styled HTML span, and the
        // row shows only the inner text.
        OptionItemGroup single = group(new QuizOption.Builder(QuizOption.MODE_SINGLE).enabled(true)
                .content("<span style=\"color:#ff0000\">甲</span>", "乙", "丙").checkByStr("A").mark(1).build());
        // Letters follow the index: 0 is "A", so index 2 is "C".
        assertEquals("C", ((TextView) item(single, 2).findViewById(R.id.tv_option_order)).getText().toString());
        assertEquals("甲", ((TextView) item(single, 0).findViewById(R.id.tv_option_content)).getText().toString());
        assertTrue(item(single, 0).getOptionState());
        // Marks show only on options that cannot be answered any more.
        assertEquals(View.GONE, item(single, 1).findViewById(R.id.iv_option_result_mark).getVisibility());

        // Taps go to the row's rl_option view, which is what changes the selection.
        tap(item(single, 2).findViewById(R.id.rl_option));
        assertTrue(item(single, 2).getOptionState());
        assertFalse(item(single, 0).getOptionState());

        // Multi mode with option 0 checked up front; tapping option 1 must leave option 0 checked.
        QuizOption multi = new QuizOption.Builder(QuizOption.MODE_MULTI).enabled(true).content("a", "b").check(0).build();
        OptionItemGroup group = group(multi);
        tap(item(group, 1).findViewById(R.id.rl_option));
        assertTrue(item(group, 0).getOptionState() && item(group, 1).getOptionState());
        // The tap is written back into the QuizOption, not just the views: createCheckedItems now
        // has index 1 true.
        assertTrue(multi.createCheckedItems()[1]);
    }

    /**
     * Builds the rows from the option first, then sets the group as the content view of a fully
     * set-up activity, so the rows are attached to a window before they are tapped.
     */
    private static OptionItemGroup group(QuizOption option) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        OptionItemGroup group = new OptionItemGroup(page);
        group.buildOptions(option);
        page.setContentView(group);
        return group;
    }

    /**
     * Children are the rows in option order; the cast relies on buildOptions adding only
     * OptionItemView children.
     */
    private static OptionItemView item(OptionItemGroup group, int index) {
        return (OptionItemView) group.getChildAt(index);
    }
}
