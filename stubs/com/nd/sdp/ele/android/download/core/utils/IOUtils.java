package com.nd.sdp.ele.android.download.core.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in (maker's e-learning download library): closes without complaint.
 */
public class IOUtils {
    public static void silentlyClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
