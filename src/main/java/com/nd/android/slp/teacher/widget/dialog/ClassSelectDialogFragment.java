/*
 * Lets the user pick one or more classes from a list passed in through the fragment arguments, and
 * returns the picked classes to a target fragment. newInstance stores the list, and onCreateDialog
 * reads it back and shows the class names in a multi-choice list inside a BaseStyleDialog built
 * with its Builder, then sizes the window. The publish button sends RESULT_OK with the selected
 * classes and the cancel button sends RESULT_CANCELED. Both go through the target fragment's
 * onActivityResult, so the caller must set a target fragment and a request code.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectDialogFragment extends DialogFragment {
    private List<SimpleClassInfo> mClassInfos;

    public ClassSelectDialogFragment() {
    }

    /**
     * The list is stored under the key that onCreateDialog reads back, so it is kept with the
     * arguments when the fragment is re-created.
     */
    public static ClassSelectDialogFragment newInstance(ArrayList<SimpleClassInfo> classInfos){
        ClassSelectDialogFragment f = new ClassSelectDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("class_info_list", classInfos);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mClassInfos = (ArrayList<SimpleClassInfo>) getArguments().getSerializable("class_info_list");

        View view = View.inflate(getActivity(), R.layout.dialog_select_class, null);
        final ListView lvGrade = (ListView) view.findViewById(R.id.lv_class);
        // The names follow the order of mClassInfos, so a list position is also an index into
        // mClassInfos.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, toTitleArr(mClassInfos));
        lvGrade.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvGrade.setAdapter(adapter);

        final BaseStyleDialog.Builder builder = new BaseStyleDialog.Builder(getActivity());
        builder.setTitle(R.string.slp_select_class)
                .setTheme(R.style.DownloadDialog)
                .setContentView(view, null)
                .setPositiveButton(R.string.slp_creative_works_publish, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions that were never checked are absent from the array and read as
                        // false. With three classes and the second and third checked, checkedItems
                        // becomes [1, 2].
                        SparseBooleanArray sparseBooleanArray = lvGrade.getCheckedItemPositions();
                        List<Integer> checkedItems = new ArrayList<>();
                        for (int i = 0; i < mClassInfos.size(); i++) {
                            if (sparseBooleanArray.get(i)) {
                                checkedItems.add(i);
                            }
                        }
                        // With nothing checked, a toast is shown and no result is sent, but the
                        // dialog is still dismissed below.
                        if (checkedItems.size() == 0) {
                            ToastManager.getInstance().showToast(getActivity(), R.string.slp_creative_works_at_least_choose_one_class);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("selected_grade_item", toClassList(checkedItems));
                            // The extra holds an ArrayList of the chosen SimpleClassInfo objects
                            // in list order.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        }
                        // This is the fragment's dismiss, which removes the fragment together with
                        // its dialog.
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.slp_creative_works_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                        dismiss();
                    }
                });
        BaseStyleDialog dialog = builder.create();
        // The window exists once the dialog is constructed, so its animation and size can be set
        // here before it is shown. The width is fixed and the height wraps the content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = getResources().getDimensionPixelOffset(R.dimen.slp_choose_class_dialog_width);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        return dialog;
    }

    private String[] toTitleArr(List<SimpleClassInfo> classInfos) {
        String[] titleArr = null;
        if (EmptyUtil.isEmpty(classInfos)) {
            titleArr = null;
        } else {
            titleArr = new String[classInfos.size()];
            for (int i = 0; i < classInfos.size(); i++) {
                SimpleClassInfo classInfo = classInfos.get(i);
                titleArr[i] = classInfo.getClass_name();
            }
        }
        return titleArr;
    }

    /**
     * Maps positions back to class objects. It returns null for an empty selection, which the
     * caller never passes.
     */
    private ArrayList<SimpleClassInfo> toClassList(List<Integer> selectedItems) {
        ArrayList<SimpleClassInfo> selectClassList = null;
        if (EmptyUtil.isEmpty(selectedItems)) {
            selectClassList = null;
        } else {
            selectClassList = new ArrayList<>();
            for (Integer position : selectedItems) {
                selectClassList.add(mClassInfos.get(position));
            }
        }
        return selectClassList;
    }
}
