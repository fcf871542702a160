/*
 * Holds the bindable state of the mark comment screen and keeps a length tip in step with the
 * comment text. The constructor registers a callback on comment, so each change to the text
 * rewrites limitTip from a string resource, and views bound to limitTip update without the
 * activity doing anything. The edit and show-only flags start false.
 */
package com.nd.slp.exam.teacher.module.mark.vm;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BaseViewModel;
import com.nd.slp.exam.teacher.module.mark.MarkCommentActivity;
import com.nd.slp.teacher.exam.BR;

public class MarkCommentVm extends BaseViewModel<MarkCommentActivity> {

    public final ObservableField<String> comment = new ObservableField<>();
    public final ObservableField<String> limitTip = new ObservableField<>();
    public final ObservableField<Boolean> isEditStatus = new ObservableField<>(false);
    public final ObservableField<Boolean> isOnlyShowComment = new ObservableField<>(false);

    public MarkCommentVm() {
        comment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            {
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // An empty comment clears the tip instead of showing a count of zero. length() is
                // called on the value, so comment must hold a non-null string whenever it is set.
                if (comment.get().length() == 0) {
                    limitTip.set("");
                } else {
                    // getView() supplies the activity that resolves the resource. For example, the
                    // text "good" passes 4 as the format argument.
                    limitTip.set(String.format(getView().getString(R.string.slp_te_mark_comment_limit_text), comment.get().length()));
                }
            }
        });
    }

    @Override
    protected int getVariableId() {
        // The binding variable id under which this view model is handed to the layout.
        return BR.viewModel;
    }
}
