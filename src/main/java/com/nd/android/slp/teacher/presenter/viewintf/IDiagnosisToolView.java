/*
 * View contract for the diagnosis tool screen, which adds a single no-argument setup call to
 * IBaseView.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

public interface IDiagnosisToolView extends IBaseView {
    void initComponent();
}
