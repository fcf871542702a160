/*
 * View model for the comment screen: its observable fields bind to the layout through
 * BR.viewModel. A callback on comment recomputes limitTip each time the comment text changes.
 */
package com.nd.android.slp.teacher.module.mark.vm;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.nd.android.slp.teacher.databinding.BaseViewModel;
import com.nd.android.slp.teacher.module.mark.MarkCommentActivity;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class MarkCommentVm extends BaseViewModel<MarkCommentActivity> {
    public final ObservableField<String> comment = new ObservableField<String>();
    public final ObservableField<String> limitTip = new ObservableField<>();
    /**
     * Both flags start false; nothing in this class changes them.
     */
    public final ObservableField<Boolean> isEditStatus = new ObservableField<>(false);
    public final ObservableField<Boolean> isOnlyShowComment = new ObservableField<>(false);

    public MarkCommentVm() {
        super();

        comment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // An empty comment clears the tip. Otherwise the current length is formatted into
                // the limit string, so "hello" passes 5. This relies on getView() returning the
                // attached activity whenever comment is set.
                if(comment.get().length() == 0){
                    limitTip.set("");
                }else{
                    limitTip.set(String.format(getView().getString(R.string.slp_mark_comment_limit_text)
                            , comment.get().length()));
                }
            }
        });
    }

    @Override
    protected int getVariableId() {
        // Tells the base class which binding variable receives this view model.
        return BR.viewModel;
    }

}
