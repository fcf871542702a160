/*
 * Shows a list of checkable tree nodes inside the base dialog frame and reports the checked node
 * values when OK is tapped. setTreeNodes builds the adapter. onCreate places the tree layout in
 * the frame's container and hands that adapter to the list. The confirm and cancel buttons notify
 * the listener and then dismiss.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.nd.android.slp.teacher.adapter.CheckableTreeAdapter;
import com.nd.android.slp.teacher.widget.TreeNode;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class CheckableTreeDialog extends BaseStyleDialog {

	private ListView mCheckableListView;
	private CheckableTreeAdapter mCheckableTreeAdapter;
	private OnCheckableTreeDialogListener mOnCheckableTreeDialogListener;

	public CheckableTreeDialog(Context context) {
		this(context,R.style.DownloadDialog);
	}


	public CheckableTreeDialog(Context context, int theme) {
		super(context, theme);
	}


	protected CheckableTreeDialog(Context context,
	                         boolean cancelable,
	                         OnCancelListener cancelListener ) {
		super(context,cancelable,cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tree_checkable);
		initComponent();
	}

	/**
	 * Must run before the first show: the adapter is attached to the list only in initComponent,
	 * so a later call builds an adapter the list never sees.
	 */
	public void setTreeNodes(List<TreeNode> treeNodes) {
		mCheckableTreeAdapter = new CheckableTreeAdapter(getContext(),treeNodes);
	}

	public void setOnCheckableTreeDialogListener(OnCheckableTreeDialogListener l) {
		mOnCheckableTreeDialogListener = l;
	}

	public List<TreeNode> getCheckedTreeNodes(int resultType) {
		return mCheckableTreeAdapter != null ? mCheckableTreeAdapter.getCheckedNodes(resultType) :
		 null;
	}

	/**
	 * Returns null rather than an empty list when there is no adapter or nothing is checked;
	 * otherwise the values follow the adapter's order.
	 */
	public List<String> getCheckedValues(int resultType) {
		List<TreeNode> treeNodes = getCheckedTreeNodes(resultType);
		List<String> list = null;
		if (treeNodes != null && treeNodes.size() > 0) {
			list = new ArrayList<>();
			for (TreeNode n : treeNodes) {
				list.add(n.getValue());
			}
		}
		return list;
	}

	private void initComponent(){
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The window size comes from fixed dimension resources, not from the content.
		p.width = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_tree_node_dialog_width);
		p.height = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_tree_node_dialog_height);
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.CENTER);


		mCheckableListView = (ListView)findViewById(R.id.lv_tree_checkable);
		mCheckableListView.setAdapter(mCheckableTreeAdapter);

		setTitle(R.string.slp_knowledge_point);
		setPositiveButton(R.string.slp_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnCheckableTreeDialogListener != null) {
					// The listener can receive null when nothing is checked. The close button only
					// dismisses and calls neither listener method.
					mOnCheckableTreeDialogListener.onConfirm(getCheckedValues(1));
				}
				dismiss();
			}
		});
		setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnCheckableTreeDialogListener != null) {
					mOnCheckableTreeDialogListener.onCancel();
				}
				dismiss();
			}
		});
	}

	public interface OnCheckableTreeDialogListener {
		void onCancel();
		void onConfirm(List<String> checkedReq);
	}
}
