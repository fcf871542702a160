/*
 * A TextView with only the XML-inflation constructor, plus a nested LinkMovementMethod subclass
 * handed out as one lazily created shared instance.
 */
package com.nd.sdp.android.commentui.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/** Comment UI, written from its callers: comment text whose links can be tapped. */
public class ProTextView extends TextView {

    public ProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves through and taps the links of the text. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            // Created on the first call and reused by every later one.
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }
    }
}
