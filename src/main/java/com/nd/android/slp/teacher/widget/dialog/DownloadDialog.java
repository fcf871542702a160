/*
 * Progress dialog for one file download: it shows the file name and a 0 to 100 percent bar, and
 * can't be cancelled with the back key or by touching outside. The only button cancels the
 * download, reporting the URL to the callback and then dismissing. updateProgressBar turns byte
 * counts into a percent, and it needs the views that onCreate looks up, so the dialog must be
 * shown before progress arrives.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;
import com.nd.sdp.slp.sdk.teacer.widget.BaseStyleDialog;

/**
 * <pre>
 * 用于下载资源的进度弹框
 * </pre>
 */
public class DownloadDialog extends BaseStyleDialog {
    private final String TAG = "DownloadDialog";

    private TextView tv_down_process;
    private ProgressBar pb_down_process;
    private ICancelCallback listener;
    private String url;
    private Context mContext;
    private TextView tvFileName;
    private String fileName;

    public DownloadDialog(Context context, String url, String fileName, ICancelCallback listener) {
        super(context, R.style.DownloadDialog);
        this.listener = listener;
        mContext = context;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_dialog_download);
        initComponent();
    }

    private void initComponent() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Example: a 1080 px wide screen gives a dialog width of 972 px.
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        p.width = (int) (screenWidth * 0.9F);    //宽度设置为屏幕的0.9
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        setCancelable(false);
        tv_down_process = (TextView) findViewById(R.id.tv_down_process);
        tvFileName = (TextView) findViewById(R.id.tv_file_name);
        tvFileName.setText(fileName);
        pb_down_process = (ProgressBar) findViewById(R.id.pb_download_process);
        // The bar runs from 0 to 100 to match the percent that updateProgressBar computes.
        pb_down_process.setProgress(0);
        pb_down_process.setMax(100);
        tv_down_process.setText("0%");
        setTitle(R.string.slp_download);
        setNegativeButton(R.string.slp_cancel_download, new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                // Passes the URL given at construction so the caller knows which download to stop.
                if (listener != null) listener.onCancel(url);
                dismiss();
            }
        });
    }


    /**
     * Multiplying by 1.0 makes the division floating point; plain long division would give 0 until
     * done. Example: 2500 of 10000 gives 0.25 * 100 = 25, and 999 of 1000 truncates to 99. A total
     * of zero or less is ignored.
     */
    public void updateProgressBar(long progress, long total) {
        if (total > 0) {
            int percent = (int) ((1.0 * progress / total) * 100);
            pb_down_process.setProgress(percent);
            tv_down_process.setText(String.valueOf(percent) + "%");
        }
    }

    /**
     * Receives the URL of the download the user chose to cancel.
     */
    public interface ICancelCallback {
        void onCancel(String url);
    }
}
