/*
 * Opens a local file in another app. Paths ending in .pdf go to IntentHelp.openDocumentPDF, while
 * any other file is sent as an ACTION_VIEW intent. That intent's MIME type comes from getMimeType,
 * which looks up the file URI's extension. A failure on the generic path is reported as a toast
 * rather than thrown.
 */
package com.nd.android.slp.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.app.factory.slp.teacher.R;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.io.File;

/**
 * 文件操作辅助类.
 * <p>
 * 包含文件相关方法
 * </p>
 */
public class FileUtil {

    public FileUtil() {
    }

    /**
     * Android中打开文件的处理
     *
     * @param context  context
     * @param filePath 文件路径（全路径）
     */
    public static void openFile(Context context, String filePath) {
        // The match ignores case, so "Report.PDF" also goes to openPdf; a null filePath throws
        // NullPointerException here, outside the try block.
        if (filePath.toLowerCase().endsWith(".pdf")) {
            openPdf(context, filePath);
            return;
        }

        try {
            File temp_file = new File(filePath);
            Uri uri = Uri.fromFile(temp_file);
            String type = getMimeType(uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            // Any exception, such as no activity able to handle the intent, is caught and shown as
            // a toast.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastManager.getInstance().showToast(context, R.string.slp_file_not_support_open);
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 打开PDF文档.
     *
     * @param context      activity
     * @param downloadPath 下载文件路径
     */
    public static void openPdf(Context context, String downloadPath) {
        // 打开本地PDF文件
        File filePath = new File(downloadPath);
        // A missing file is ignored silently; no toast or error is shown.
        if (filePath.exists()) {
            IntentHelp.openDocumentPDF(context, filePath.getName(), downloadPath);
        }
    }

    // 获取文件类型
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // MimeTypeMap expects a lower-case extension, so "JPG" is lowered to "jpg" before the
        // lookup.
        if (extension != null) {
            extension = extension.toLowerCase();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
