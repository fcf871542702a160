/*
 * Shows a PK competition's rule description as rich text on its own screen. launch writes the rule
 * text into the intent extras under "pk_rule", the key on the @Restore field. afterCreate sets the
 * header title and back action, then renders the text.
 */
package com.nd.ele.android.exp.pk.vp.prepare.pk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.pk.vp.base.PkBaseCompatActivity;
import com.nd.hy.android.commons.data.Restore;
import com.zen.android.rt.RichTextView;

public class PkRuleActivity extends PkBaseCompatActivity {

    @Restore("pk_rule")
    private String pkRule;

    public static void launch(Context context, String pkRule) {
        Intent intent = new Intent(context, PkRuleActivity.class);
        Bundle bundle = new Bundle();
        // The key must stay equal to the @Restore key on pkRule.
        bundle.putSerializable("pk_rule", pkRule);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        RichTextView mRtvDescription = findView(R.id.rtv_description);
        ExpComSimpleHeader mHeader = findView(R.id.sh_header);
        mHeader.setCenterText(R.string.ele_exp_pk_rules);
        mHeader.bindBackAction(this);
        // A null or empty rule leaves the description view blank.
        if (!TextUtils.isEmpty(pkRule)) {
            mRtvDescription.setHtmlFromString(pkRule);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_activity_rule;
    }
}
