/*
 * Shows the answer card as a full-screen dialog with a header and a grid of question numbers
 * backed by AnswerCardAdapter. showDialog puts the current index and the total into the fragment
 * arguments under the TOTAL and CURRENT keys. The same keys tag mTotal and mCurrentIndex through
 * @Restore, so the two sets of keys must stay equal. Tapping a cell posts its zero-based position
 * on the event bus as "ele.exp.core.CHANGE_QUIZ_POSITION" and then dismisses the dialog. The
 * listener of that event is the one that moves to the chosen question.
 */
package com.nd.ele.android.exp.wq.detail;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.wq.base.BaseWqDialogFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * 答题卡弹出框
 */
public class WqAnswerCardDialogFragment extends BaseWqDialogFragment {

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = WqAnswerCardDialogFragment.class.getSimpleName();
    private final static String TOTAL = "total";
    private final static String CURRENT = "current";

    @Restore(TOTAL)
    private int mTotal;
    @Restore(CURRENT)
    private int mCurrentIndex;

    private StickyGridHeadersGridView mGridView;
    private ExpComSkinHeader mHeader;

    public WqAnswerCardDialogFragment() {
    }

    /**
     * show dialog
     *
     * @param fragmentManager fragment manager
     * @param currentIndex    current index
     * @param total           total count
     */
    public static void showDialog(FragmentManager fragmentManager, final int currentIndex, final int total) {
        // The builder defers creating the fragment to DialogUtils.safeShowDialogFragment, which is
        // given TAG as the fragment tag.
        DialogUtils.safeShowDialogFragment(fragmentManager, new DialogUtils.IDialogBuilder<DialogFragment>() {
            {
            }

            @Override
            public DialogFragment build() {
                // total and currentIndex go into the arguments under the same keys that @Restore
                // reads back into mTotal and mCurrentIndex.
                return (DialogFragment) FragmentBuilder.create(new WqAnswerCardDialogFragment()).putInt(TOTAL, total).putInt(CURRENT, currentIndex).build();
            }
        }, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_wq_dialog_answer_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate rather than
        // in afterCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EleExpComFullDialog);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getAnimStyle() {
        return R.style.EleExpComRight;
    }

    /**
     * Runs from afterCreate once the layout exists, since both views are looked up by id.
     */
    private void initViews() {
        this.mHeader = (ExpComSkinHeader) findView(R.id.sh_header);
        this.mHeader.getLeftView().setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.mHeader.setCenterText(getString(R.string.ele_exp_core_answer_card));
        mGridView = (StickyGridHeadersGridView) findView(R.id.gv_answer_card);
        // mCurrentIndex tells the adapter which cell to mark. The listener casts each cell's tag,
        // set in populateView, back to an Integer position.
        mGridView.setAdapter(new AnswerCardAdapter(getContext(), mCurrentIndex, mTotal, new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                handleItemClick((Integer) v.getTag());
            }
        }));
    }

    /**
     * position is zero-based. The event is posted before dismiss so the host receives the new
     * position while the dialog is still closing.
     */
    private void handleItemClick(int position) {
        EventBus.postEvent("ele.exp.core.CHANGE_QUIZ_POSITION", position);
        dismiss();
    }

}
