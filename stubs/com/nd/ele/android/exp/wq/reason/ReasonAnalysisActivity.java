package com.nd.ele.android.exp.wq.reason;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;
import com.nd.ele.android.exp.data.model.wq.TagParam;

import java.util.ArrayList;

/**
 * Stand-in (maker's e-learning wrong-question book): the screen of the wrong-reason analysis; the
 * filter comes by the intent.
 */
public class ReasonAnalysisActivity extends ExpContainerActivity {

    public static void launch(Context context, ArrayList<TagParam> idParam, ArrayList<TagParam> questionTypeParam,
                              ArrayList<TagParam> wrongReasonParam, TagParam masterParam, TagParam markKeyParam,
                              TagParam chapterParam, String title, String userId) {
        context.startActivity(new Intent(context, ReasonAnalysisActivity.class)
                .putParcelableArrayListExtra("idParam", idParam)
                .putParcelableArrayListExtra("questionTypeTags", questionTypeParam)
                .putParcelableArrayListExtra("wrongReasonTags", wrongReasonParam)
                .putExtra("isMastered", (java.io.Serializable) masterParam)
                .putExtra("isMarkKey", (java.io.Serializable) markKeyParam)
                .putExtra("chapter_tag_param", (java.io.Serializable) chapterParam)
                .putExtra("title", title).putExtra("user_id", userId));
    }

    @Override
    protected Fragment createFragment() {
        Intent i = getIntent();
        return ReasonAnalysisFragment.newInstance(i.<TagParam>getParcelableArrayListExtra("idParam"),
                i.<TagParam>getParcelableArrayListExtra("questionTypeTags"), i.<TagParam>getParcelableArrayListExtra("wrongReasonTags"),
                (TagParam) i.getSerializableExtra("isMastered"), (TagParam) i.getSerializableExtra("isMarkKey"),
                (TagParam) i.getSerializableExtra("chapter_tag_param"), i.getStringExtra("title"), i.getStringExtra("user_id"));
    }
}
