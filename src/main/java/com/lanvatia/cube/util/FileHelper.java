/*
 * Helpers for the app's private files directory: a one-time unpacking of a zip from assets into
 * it, and stream-to-file copying. Extraction writes every entry under the files directory and then
 * creates a marker file, so later calls return at once. Any IO failure is logged and returns null
 * without a marker, so the next call tries again.
 */
package com.lanvatia.cube.util;

import android.content.Context;

import com.lanvatia.cube.util.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 引擎文件：应用私有目录、assets 中资源包的解压、流的复制
 */
public class FileHelper {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 把 assets 中的 zip 包解压到私有目录（只做一次，以 .&lt;包名&gt;.done 为记号），返回解压目录；
     * 包不存在或解压失败时返回 null。
     */
    public static File extractResourceOnce(Context context, String zipName) {
        File dir = getFilesDir(context);
        // The marker name includes the zip name, so each bundle has its own flag; for example,
        // "res.zip" gives ".res.zip.done".
        File done = new File(dir, "." + zipName + ".done");
        if (done.exists()) {
            return dir;
        }
        try {
            InputStream in = context.getAssets().open(zipName);
            ZipInputStream zip = new ZipInputStream(in);
            try {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File target = new File(dir, entry.getName());
                    // Comparing canonical paths rejects entries such as "../x" that would resolve
                    // outside the directory; the added separator stops a sibling such as "files2"
                    // from passing as a child of "files".
                    if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("bad entry " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // Parents are created for each file, so entries still land correctly when
                        // the zip has no separate directory entries.
                        target.getParentFile().mkdirs();
                        copy(zip, target);
                    }
                }
            } finally {
                zip.close();
            }
            // The marker is created only after every entry is written; files left by a failed run
            // are truncated and rewritten on the retry.
            done.createNewFile();
            return dir;
        } catch (IOException e) {
            Logger.warn(e, "resource " + zipName + " not extracted");
            return null;
        }
    }

    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        try {
            copy(in, file);
        } finally {
            in.close();
        }
    }

    /**
     * Leaves the input open, which lets extraction copy one entry after another from the same zip
     * stream.
     */
    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            // Stops at -1, which marks the end of the stream or of the current zip entry.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
