package com.nd.sdp.android.ucx;

import android.content.Context;
import android.text.SpannableString;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.List;

/**
 * Stand-in (maker's user extensions): business nicknames, the marks that other components add
 * after a user's name. They come from the key-value providers registered under the filter
 * "business_nick_name" (key: the uid); none is registered in this build unless a caller adds one.
 */
public class BusinessNickNameHelper {
    static final String FILTER = "business_nick_name";

    public static List<IKvDataProvider> getBusinessNickNameProvider() {
        return AppFactory.instance().getDataCenter().queryKvProviderByFilter(FILTER);
    }

    /** The marks of all providers for the uid, joined; null when there is none. */
    public static String getBusinessNickName(String uid) {
        StringBuilder marks = new StringBuilder();
        for (IKvDataProvider provider : getBusinessNickNameProvider()) {
            String mark = provider.getString(uid);
            if (mark != null) {
                marks.append(mark);
            }
        }
        return marks.length() == 0 ? null : marks.toString();
    }

    public static CharSequence getBusinessNickNameSpannableString(Context context, String text, int drawablePadding, int textSize) {
        return new SpannableString(text);
    }
}
