/*
 * Lets the user pick several school grades from a grid and returns their codes. newInstance packs
 * the preselected codes and the full grade list into the fragment arguments. onAttach chooses who
 * receives the results. onCreateDialog reads the arguments, fills a multi-choice GridView with
 * grade names, pre-checks matching codes and wraps the grid in a BaseStyleDialog. Sure maps the
 * checked positions back to codes through mGradeInfos and calls onGradeSelect; Cancel calls
 * onGradeCancel; both then dismiss the dialog.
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
import android.widget.GridView;

import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年级dialog
 */
public class GradeSelectDialogFragment extends DialogFragment {
    /**
     * This is the result receiver: the target fragment when one is set, otherwise the host
     * activity.
     */
    private IEventNotify mEventNotify;
    /**
     * Read from the arguments in onCreateDialog. Grid positions index into this list, so titles,
     * pre-checks and returned codes all line up by position.
     */
    private List<CodeTitleInfo> mGradeInfos;

    public GradeSelectDialogFragment() {

    }

    /**
     * The keys written here must match the keys read back in onCreateDialog. Both lists travel as
     * Serializable so the arguments can be restored when the fragment is recreated.
     */
    public static GradeSelectDialogFragment newInstance(ArrayList<String> selectGrades,
                                                        ArrayList<CodeTitleInfo> schoolAllGrades) {
        GradeSelectDialogFragment f = new GradeSelectDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("select_grade_list", selectGrades);
        args.putSerializable("all_grade_list", schoolAllGrades);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the chosen receiver implements IEventNotify,
        // so callers must implement it or set a target fragment that does.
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
        List<String> selectGrades = (ArrayList<String>) getArguments().getSerializable("select_grade_list");
        mGradeInfos = (ArrayList<CodeTitleInfo>) getArguments().getSerializable("all_grade_list");

        View view = View.inflate(getActivity(), R.layout.dialog_select_grade, null);

        final GridView gvGrade = (GridView) view.findViewById(R.id.gv_grade);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_select_grade, toTitleArr());
        gvGrade.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        gvGrade.setAdapter(adapter);

        // For example, if all grades have codes [g1, g2, g3] and the selection is [g3], position 2
        // is checked. Selected codes that are not in the full list are ignored.
        if (!EmptyUtil.isEmpty(selectGrades)) {
            for (int i = 0; i < mGradeInfos.size(); i++) {
                CodeTitleInfo codeTitleInfo = mGradeInfos.get(i);
                if (selectGrades.contains(codeTitleInfo.getCode())) {
                    gvGrade.setItemChecked(i, true);
                }
            }
        }

        BaseStyleDialog.Builder builder = new BaseStyleDialog.Builder(getActivity());

        builder.setTitle(R.string.slp_tea_grade)
                .setTheme(R.style.DownloadDialog)
                .setContentView(view, null)
                .setPositiveButton(R.string.slp_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sparse array can hold entries for positions that are no longer
                        // checked, so each index is tested with get(i), which also returns false
                        // for keys it lacks.
                        SparseBooleanArray sparseBooleanArray = gvGrade.getCheckedItemPositions();
                        List<Integer> checkedItems = new ArrayList<>();
                        for (int i = 0; i < mGradeInfos.size(); i++) {
                            if (sparseBooleanArray.get(i)) {
                                checkedItems.add(i);
                            }
                        }

                        if (mEventNotify != null) {
                            mEventNotify.onGradeSelect(toGradeCodes(checkedItems));
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEventNotify != null) {
                            mEventNotify.onGradeCancel();
                        }
                        dismiss();
                    }
                });

        BaseStyleDialog dialog = builder.create();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width wraps the content here instead of following the screen width.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * 获取学校年级
     */
    private String[] toTitleArr() {
        String[] titleArr;
        // Returns an empty array when there are no grades.
        if (EmptyUtil.isEmpty(mGradeInfos)) {
            titleArr = new String[0];
        } else {
            // Names are kept in list order, so adapter position i shows the name of mGradeInfos
            // entry i.
            titleArr = new String[mGradeInfos.size()];
            for (int i = 0; i < mGradeInfos.size(); i++) {
                CodeTitleInfo codeTitleInfo = mGradeInfos.get(i);
                titleArr[i] = codeTitleInfo.getName();
            }
        }
        return titleArr;
    }

    /**
     * 根据选中的位置解析年级code
     */
    private ArrayList<String> toGradeCodes(List<Integer> selectedItems) {
        ArrayList<String> selectGrades;
        // An empty selection yields null rather than an empty list, so onGradeSelect receives null
        // when the user confirms with nothing checked.
        if (EmptyUtil.isEmpty(selectedItems)) {
            selectGrades = null;
        } else {
            selectGrades = new ArrayList<>();
            for (Integer position : selectedItems) {
                // Each checked position is turned back into a code through the same list that
                // supplied the titles.
                selectGrades.add(mGradeInfos.get(position).getCode());
            }
        }
        return selectGrades;
    }

    public interface IEventNotify {
        void onGradeSelect(List<String> selectedGrades);

        void onGradeCancel();
    }
}
