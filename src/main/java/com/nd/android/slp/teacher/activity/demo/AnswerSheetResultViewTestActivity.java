/*
 * Builds random sample data for an AnswerSheetResultView demo and hands it to setData. The data
 * has three parts: five categories of ten questions each, with random ids and status strings; a
 * subset of those categories; and a map from integers to status strings. A click listener reads
 * the data back from the view and shows the id passed to the callback next to the id stored at the
 * tapped position.
 */
package com.nd.android.slp.teacher.activity.demo;

import android.os.Bundle;
import android.widget.Toast;

import com.nd.android.slp.teacher.activity.base.BaseActivity;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.widget.AnswerSheetResultView;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AnswerSheetResultViewTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_answer_sheet_view);


        final AnswerSheetResultView view = (AnswerSheetResultView) findViewById(R.id.test);

        Random r = new Random();

        List<QuestionCategoryInfo> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            QuestionCategoryInfo qi = new QuestionCategoryInfo();
            qi.setTitle("第" + (i+1) +"大题");
            List<String> ids = new ArrayList<>();
            List<String> status = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                ids.add(UUID.randomUUID().toString());
                // nextInt(3) yields "0", "1" or "2", the same strings used as values in the rule
                // map below.
                status.add(String.valueOf(r.nextInt(3)));
            }

            qi.setQuestion_identities(ids);
            qi.setQuestion_status(status);

            list.add(qi);
        }

        List<QuestionCategoryInfo> parts = new ArrayList<>();
        // The subset takes the second and fifth categories whole. For the third it builds a copy
        // keeping only the questions at indices 3, 6 and 8, with their statuses, so ids and
        // statuses stay paired by position.
        parts.add(list.get(1));

        QuestionCategoryInfo qi = list.get(2);
        List<String> tmp = qi.getQuestion_identities();
        List<String> tmp2 = qi.getQuestion_status();

        List<String> tmp3 = new ArrayList<>();
        List<String> tmp4 = new ArrayList<>();

        tmp3.add(tmp.get(3));
        tmp3.add(tmp.get(6));
        tmp3.add(tmp.get(8));
        tmp4.add(tmp2.get(3));
        tmp4.add(tmp2.get(6));
        tmp4.add(tmp2.get(8));

        QuestionCategoryInfo qi2 = new QuestionCategoryInfo();
        // The trimmed copy keeps the title of the third category, so both share a title.
        qi2.setTitle(qi.getTitle());
        qi2.setQuestion_identities(tmp3);
        qi2.setQuestion_status(tmp4);

        parts.add(qi2);
        parts.add(list.get(4));


        // LinkedHashMap keeps the keys in insertion order, 1, 2, 4, when iterated.
        Map<Integer, String> rule = new LinkedHashMap<>();
        rule.put(1, "0");
        rule.put(2, "1");
        rule.put(4, "2");



        view.setData(list, parts, rule);

        view.setOnItemClickWithExtDataListener(new AnswerSheetResultView.OnItemClickWithExtDataListener() {
            @Override
            public void onClick(AnswerSheetResultView answerSheetResultView, int categoryIndex, int itemIndex, String questionNum,String id) {

                // categoryIndex selects from the list getData returns. The toast then places the
                // callback's id beside the id at itemIndex in that data so the two can be
                // compared.
                List<QuestionCategoryInfo> datas = (List<QuestionCategoryInfo>) answerSheetResultView.getData();
                QuestionCategoryInfo data = datas.get(categoryIndex);
                Toast.makeText(getApplicationContext(), "id:" + id + "\nnum:"+questionNum + "\ntitle:" + data.getTitle() + "\nid from data:" + data.getQuestion_identities().get(itemIndex), 0).show();
            }
        });





    }
}
