package com.nd.im.contactscache;

import android.support.v4.util.Pair;

/** Stand-in (maker's IM contact cache): a display name and whether it is a known (confirmed) one. */
public class NameValue extends Pair<Boolean, CharSequence> {
    public NameValue(Boolean confirmed, CharSequence name) {
        super(confirmed, name);
    }
}
