/*
 * Shows two personal-data entries, which onCreateImpl adds to the view model's datas list. Each
 * entry carries a type of 0 or 1, and onItemClick receives it back and opens the H5 user-info
 * page. Type 0 opens the page with "family", and any other type opens it with "mobile".
 */
package com.nd.slp.student.qualityexam;

import android.content.Intent;
import android.os.Bundle;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.base.SlpBaseDatabindingActivity;
import com.nd.slp.student.qualityexam.model.PersonalDataItem;
import com.nd.slp.student.qualityexam.vm.QualityPersonalDataVM;

public class QualityPersonalDataActivity extends SlpBaseDatabindingActivity<QualityPersonalDataVM> {

    @Override
    protected void onCreateImpl(final Bundle savedInstanceState) {
        setCommonTitle(R.string.slp_quality_personal_data_title);
        initData();
    }

    private void initData() {
        PersonalDataItem item = new PersonalDataItem();
        // Type 0 is mapped to "family" in onItemClick.
        item.setType(0);
        item.setTitle(getString(R.string.slp_quality_personal_data_home));
        item.setDesc(getString(R.string.slp_quality_personal_data_home_desc));
        mViewModel.datas.add(item);

        PersonalDataItem item1 = new PersonalDataItem();
        // Type 1 falls into the non-zero branch of onItemClick and opens "mobile".
        item1.setType(1);
        item1.setTitle(getString(R.string.slp_quality_personal_data_phone));
        item1.setDesc(getString(R.string.slp_quality_personal_data_phone_desc));

        mViewModel.datas.add(item1);

    }

    @Override
    protected QualityPersonalDataVM createViewModel() {
        return new QualityPersonalDataVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_activity_quality_personal_data;
    }

    @Override
    public int getVariableId() {
        return BR.activity;
    }

    public void onItemClick(int type) {
        // No exam item is passed because the user-info page is selected by category and by the
        // trailing section string.
        Intent intent = QualityDoExamH5Activity.getIntent(this, null, QualityDoExamH5Activity.EXAM_CATEGORY.USER_INFO,type == 0 ? "family" : "mobile");
        startActivity(intent);
    }
}
