/*
 * Declares an abstract BaseFragment subclass that adds no state or behavior of its own.
 */
package com.nd.slp.student.qualityexam;

import com.nd.sdp.slp.sdk.view.BaseFragment;

public abstract class BaseGuideStepFragment extends BaseFragment {
    public BaseGuideStepFragment(){
        super();
    }
}
