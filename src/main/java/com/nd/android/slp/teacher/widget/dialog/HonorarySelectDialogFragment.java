/*
 * Shows a multi-select list of honorary titles in a styled dialog and reports the chosen codes to
 * a listener. newInstance packs the preselected codes and the full list into the arguments.
 * onCreateDialog reads them back, fills the list with names in list order, and checks each row
 * whose code is among the preselected ones. On confirm, checked row positions are mapped back
 * through mAllHonorarys to codes and passed to IEventNotify; on cancel the listener is told with
 * no data, and both buttons then dismiss.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class HonorarySelectDialogFragment extends DialogFragment {

    /**
     * Resolved once in onAttach; each button handler checks it for null before calling.
     */
    private IEventNotify mEventNotify;
    /**
     * Assigned in onCreateDialog; a row position in the ListView equals an index into this list,
     * which both the confirm handler and toGradeCodes rely on.
     */
    private List<CodeTitleInfo> mAllHonorarys;

    public HonorarySelectDialogFragment() {
    }

    /**
     * Both lists must be ArrayLists so they can be stored as Serializable values and cast back to
     * the same types in onCreateDialog.
     */
    public static HonorarySelectDialogFragment newInstance(ArrayList<String> selectHonorarys, ArrayList<CodeTitleInfo> allHonorary) {
        HonorarySelectDialogFragment f = new HonorarySelectDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("select_honorary_list", selectHonorarys);
        args.putSerializable("all_honorary_list", allHonorary);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A target fragment takes precedence over the host activity; whichever is used must
        // implement IEventNotify, or the cast throws ClassCastException.
        if (getTargetFragment() != null) {
            mEventNotify = (IEventNotify) getTargetFragment();
        } else {
            mEventNotify = (IEventNotify) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<String> selectHonorarys = (ArrayList<String>) getArguments().getSerializable("select_honorary_list");
        mAllHonorarys = (ArrayList<CodeTitleInfo>) getArguments().getSerializable("all_honorary_list");

        View view = View.inflate(getActivity(), R.layout.dialog_select_honorary, null);

        final ListView lvHonorary = (ListView) view.findViewById(R.id.lv_honorary);
        // Each row shows getName of the item at the same index.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_select_honorary, toTitleArr(mAllHonorarys));
        // Multiple-choice mode makes the ListView track checked rows, which the confirm handler
        // reads back as a SparseBooleanArray.
        lvHonorary.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvHonorary.setAdapter(adapter);

        // Preselection matches by code, not by name: with all = [A "1", B "2", C "3"] and selected
        // ["3"], only row 2 is checked; selected codes absent from the list are ignored.
        if (!EmptyUtil.isEmpty(selectHonorarys)) {
            for (int i = 0; i < mAllHonorarys.size(); i++) {
                CodeTitleInfo codeTitleInfo = mAllHonorarys.get(i);
                if (selectHonorarys.contains(codeTitleInfo.getCode())) {
                    lvHonorary.setItemChecked(i, true);
                }
            }
        }

        BaseStyleDialog.Builder builder = new BaseStyleDialog.Builder(getActivity());
        builder
                .setTitle(R.string.slp_honorary)
                .setTheme(R.style.DownloadDialog)
                .setContentView(view, null)
                .setPositiveButton(R.string.slp_sure, new View.OnClickListener() {
                    {
                    }

                    @Override
                    public void onClick(View v) {
                        // After a row is unchecked, this array can keep an entry whose value is
                        // false, so each index from 0 to size-1 is tested with get(i), which also
                        // returns false for missing keys.
                        SparseBooleanArray sparseBooleanArray = lvHonorary.getCheckedItemPositions();
                        List<Integer> checkedItems = new ArrayList<>();
                        for (int i = 0; i < mAllHonorarys.size(); i++) {
                            if (sparseBooleanArray.get(i)) {
                                checkedItems.add(i);
                            }
                        }

                        if (mEventNotify != null) {
                            // toGradeCodes gives null when nothing is checked, so the listener
                            // then receives null rather than an empty list.
                            mEventNotify.onHonorarySelect(toGradeCodes(checkedItems));
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {
                    {
                    }

                    @Override
                    public void onClick(View v) {
                        if (mEventNotify != null) {
                            mEventNotify.onHonoraryCancel();
                        }
                        dismiss();
                    }
                });
        BaseStyleDialog dialog = builder.create();
        //set dialog size
        Window dialogWindow = dialog.getWindow();
        // Sizing happens after create: the width comes from a dimension resource, the height wraps
        // the content, and the window is centered.
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = getResources().getDimensionPixelOffset(R.dimen.slp_choose_grade_dialog_width);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Returns an empty array for a null or empty list, otherwise titles in list order.
     */
    private String[] toTitleArr(List<CodeTitleInfo> gradeInfos) {
        String[] titleArr;
        if (EmptyUtil.isEmpty(gradeInfos)) {
            titleArr = new String[0];
        } else {
            titleArr = new String[gradeInfos.size()];
            for (int i = 0; i < gradeInfos.size(); i++) {
                CodeTitleInfo codeTitleInfo = gradeInfos.get(i);
                titleArr[i] = codeTitleInfo.getName();
            }
        }
        return titleArr;
    }

    /**
     * Maps positions to codes in the order given: positions [0, 2] become [code of item 0, code of
     * item 2]. Null or empty input yields null, not an empty list.
     */
    private ArrayList<String> toGradeCodes(List<Integer> selectedItems) {
        ArrayList<String> selectGrades;
        if (EmptyUtil.isEmpty(selectedItems)) {
            selectGrades = null;
        } else {
            selectGrades = new ArrayList<>();
            for (Integer position : selectedItems) {
                selectGrades.add(mAllHonorarys.get(position).getCode());
            }
        }
        return selectGrades;
    }

    /**
     * Implemented by the target fragment or the host activity, whichever onAttach picked.
     */
    public interface IEventNotify {
        void onHonorarySelect(List<String> selectHonoraryCodes);

        void onHonoraryCancel();
    }
}
