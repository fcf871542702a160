/*
 * Shows a non-cancelable download progress box with the file name, a progress bar out of 100, and
 * a percentage label. A single button cancels the download. While the transfer runs, the caller
 * passes byte counts into updateProgressBar. The cancel button hands the stored url back through
 * ICancelCallback, so the caller knows which download to stop, and then dismisses the dialog. The
 * views are found in onCreate, so progress updates need the dialog to have been created first.
 */
package com.nd.slp.exam.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.utils.DeviceUtil;

/**
 * 下载对话框
 */
public class DownloadDialog extends BaseStyleDialog {
    private TextView tv_down_process;
    private ProgressBar pb_down_process;
    private TextView tvFileName;
    private String fileName;
    private ICancelCallback listener;
    private final String TAG ="DownloadDialog";
    /**
     * Set to the same context passed to the base constructor. initComponent uses it to read the
     * screen width.
     */
    private Context mContext;
    private String url;

    public DownloadDialog(Context context, String url, String fileName, ICancelCallback listener) {
        super(context, R.style.SlpTeDownloadDialog);
        this.listener = listener;
        this.mContext = context;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_dialog_download);
        initComponent();
    }

    private void initComponent() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.SlpTeDialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        p.width = (int) (screenWidth * 0.90f); //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(p);
        this.setCancelable(false);

        tv_down_process = (TextView) findViewById(R.id.tv_down_process);
        tvFileName = (TextView) findViewById(R.id.tv_file_name);
        tvFileName.setText(fileName);
        pb_down_process = (ProgressBar) findViewById(R.id.pb_download_process);
        // Starts at 0 of 100 so the bar and the label agree before the first update.
        pb_down_process.setProgress(0);
        pb_down_process.setMax(100);
        tv_down_process.setText("0%");
        setTitle(R.string.slp_te_download);

        // Cancel notifies the callback with the url before dismissing the dialog.
        setNegativeButton(R.string.slp_te_cancel_download, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(url);
                }
                dismiss();
            }
        });
    }

    /**
     * 更新进度条
     */
    public void updateProgressBar(long progress, long total) {
        // A zero or negative total is ignored, leaving the last value on screen.
        if (total > 0) {
            // Converts byte counts into a whole percent, e.g. 512 of 2048 gives 25. The cast drops
            // any fraction, so 999 of 1000 shows 99.
            int percent = (int)(1.0 * progress / total * 100);
            pb_down_process.setProgress(percent);
            tv_down_process.setText(String.valueOf(percent) + "%");
        }
    }

    public interface ICancelCallback {
        public void onCancel(String url);
    }

}
