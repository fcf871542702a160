/*
 * Appends timestamped lines to a log file at the root of external storage, opening and closing the
 * file on every call. Both methods write the same line format; the second also adds an exception's
 * stack trace. Any failure while writing is printed and not thrown to the caller.
 */
package com.nd.handwriting.ndnotepad.Imp;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter
{
    // 記錄一行 Log
    public static void writeLog(String sAppName, String sEntry)
    {
        try
        {
            String sLogFileName = Environment.getExternalStorageDirectory().toString() + File.separator + "HW_Log.log" ;
            File fWriteFile = new File(sLogFileName);
            // Append mode keeps earlier entries and creates the file if it is absent.
            FileOutputStream fos = new FileOutputStream(fWriteFile, true);
            PrintWriter pw = new PrintWriter(fos);
            // "hh" is a 12-hour clock with no AM/PM marker, so 01:00 and 13:00 both print as 01.
            pw.format("%s:[%s]=>%s\n", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()), sAppName, sEntry);
            pw.flush();
            pw.close();
            fos.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same line as writeLog, then the trace of e.
     */
    public static void writeLogWithException(String sAppName, String sEntry, Exception e)
    {
        try
        {
            String sLogFileName = Environment.getExternalStorageDirectory().toString() + File.separator + "HW_Log.log" ;
            File fWriteFile = new File(sLogFileName);
            FileOutputStream fos = new FileOutputStream(fWriteFile, true);
            PrintWriter pw = new PrintWriter(fos);
            pw.format("%s:[%s]=>%s\n", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()), sAppName, sEntry);
            // The trace goes through the same writer, so it lands after the entry line and before
            // the flush.
            e.printStackTrace(pw);
            pw.flush();
            pw.close();
            fos.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
