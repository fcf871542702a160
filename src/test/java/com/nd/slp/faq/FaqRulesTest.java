/*
 * Checks the FAQ filter model and the question item model directly, without screens. It covers how
 * a status code and checked area positions become the filter's codes and names, and which name,
 * colour and badge each question status gets.
 */
package com.nd.slp.faq;

import android.content.res.Resources;
import android.util.SparseBooleanArray;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.teacher.entity.AreaInfo;
import com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel;
import com.nd.slp.faq.vm.QuestionItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The FAQ list's filter and the questions' status rules. */
@RunWith(RobolectricTestRunner.class)
public class FaqRulesTest {

    @Test
    public void filterStatusFallsBackToAllAndAreasJoinInCheckedOrder() {
        FaqQuestionFilterModel filter = new FaqQuestionFilterModel(RuntimeEnvironment.getApplication());
        filter.setSelectStatus(filter.getQuestionStatusByCode("waiting"));
        assertEquals("waiting", filter.getSelectStatusCode());
        filter.setSelectStatus(filter.getQuestionStatusByCode("closed"));
        // closed is not a filter status, so the selection reads as all, with an empty code.
        assertEquals("", filter.getSelectStatusCode());
        // With no areas chosen, the codes are empty and the name is the all-areas text.
        assertEquals("", filter.getSelectAreaCodes());
        assertEquals("全部地区", filter.getSelectedAreas());
        filter.setFilterAreas(Arrays.asList(area("110101", "东城区"), area("110102", "西城区"), area("110105", "朝阳区")));
        SparseBooleanArray checked = new SparseBooleanArray();
        // SparseBooleanArray keeps its keys sorted, so positions are read 0, 1, 2 whatever order
        // they were put in. Position 1 is false, which leaves the areas at 0 and 2 joined with
        // commas.
        checked.put(2, true);
        checked.put(1, false);
        checked.put(0, true);
        filter.setSelectAreaPositions(checked);
        assertEquals("110101,110105", filter.getSelectAreaCodes());
        assertEquals("东城区,朝阳区", filter.getSelectedAreas());
    }

    @Test
    public void questionStatusGivesItsNameColourAndBadge() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[][] rules = {{"resolved", "已解决"}, {"unresolved", "未解决"}, {"waiting", "待回答"}};
        int[] colours = {R.color.holo_blue_light, R.color.holo_red_light, R.color.holo_orange_light};
        for (int i = 0; i < rules.length; i++) {
            // Each status in turn must give its name, its colour resource and a non-null badge
            // background.
            QuestionItemModel model = new QuestionItemModel(res, question(rules[i][0]));
            assertEquals(rules[i][1], model.getStatusName());
            assertEquals(colours[i], model.getStatusTextColor());
            assertNotNull(model.getQuestionStatusButtonBackground());
        }
        // closed has no rule: it gets an empty name and no badge.
        QuestionItemModel closed = new QuestionItemModel(res, question("closed"));
        assertEquals("", closed.getStatusName());
        assertNull(closed.getQuestionStatusButtonBackground());
    }

    static AreaInfo area(String code, String name) {
        AreaInfo area = new AreaInfo();
        area.setDistrict_code(code);
        area.setDistrict_name(name);
        return area;
    }

    /**
     * Builds a question whose status is the only field the tests vary.
     */
    static QuestionItemBean question(String status) {
        QuestionItemBean bean = new QuestionItemBean();
        bean.setQuestion_id("q1");
        bean.setAsk_user_id("30001");
        bean.setCreate_date("2018-03-01T08:30:00.000+0800");
        bean.setStatus(status);
        return bean;
    }
}
