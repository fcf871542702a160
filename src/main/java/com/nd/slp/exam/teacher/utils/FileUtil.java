/*
 * Opens a local file in a viewer. PDFs go to IntentHelp.openDocumentPDF, and any other file is
 * sent as an ACTION_VIEW intent typed by its extension. A failure on that path shows an
 * "unsupported" toast.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;

import java.io.File;

/**
 * 文件处理的常用方法封装
 */
public class FileUtil {
    /**
     * 打开启file文件(例如获取图片路径字符串，使用文件查看器打开它)
     *
     * @param context  上下文
     * @param filePath 要打开的文件路径
     */
    public static void openFile(Context context, String filePath) {

        // The extension check ignores case, so ".PDF" also takes the PDF route.
        if (filePath.toLowerCase().endsWith(".pdf")) {
            openPdf(context, filePath);
        } else {
            try {
                File temp_file = new File(filePath);
                Uri data = Uri.fromFile(temp_file);
                // The type is null when the extension is unknown, and the intent then carries no
                // MIME type.
                String type = getMimeType(data.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(data, type);
                // If no activity can handle the intent, the exception lands in the catch below and
                // the toast is shown.
                context.startActivity(intent);
            } catch (Exception e) {
                /**
                 * 异常信息打印(记录异常信息，打印异常的堆栈)
                 */
                ToastManager.getInstance().showToast(context, R.string.slp_te_file_not_support_open);
                e.printStackTrace();
            }
        }
    }

    public static void openPdf(Context context, String filePath) {
        File file = new File(filePath);
        // A missing PDF does nothing at all, with no toast.
        if (file.exists()) {
            IntentHelp.openDocumentPDF(context, file.getName(), filePath);
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file 文件路径或URL
     * @return 返回后缀名的MIME类型
     */
    public static String getMimeType(String file) {
        String type = null;
        // The extension is lower-cased before the lookup, so "A.JPG" and "a.jpg" map to the same
        // type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file);
        if (extension != null) {
            extension = extension.toLowerCase();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
