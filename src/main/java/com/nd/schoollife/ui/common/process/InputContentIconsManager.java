/*
 * Enum singleton that builds the extra actions of a comment input box. getIcon returns a new list
 * on each call. COMMENT gets the picture action followed by the @ action; any other type, null
 * included, gets only the @ action.
 */
package com.nd.schoollife.ui.common.process;

import android.app.Activity;

import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Schoollife/forum UI, written from its callers: the extra actions of the comment input: a comment
 * may add pictures and mention people, a reply only mention.
 */
public enum InputContentIconsManager {
    INSTANCE;

    /** An action: its icon and name. */
    public static class Icon {
        /**
         * Resource ids, not resolved text or drawables; callers resolve them against a Context.
         */
        public final int iconRes;
        public final int textRes;

        Icon(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }

    public List<Icon> getIcon(Activity activity, InputContentViewManager.COMMENT_TYPE type) {
        List<Icon> icons = new ArrayList<>();
        if (type == InputContentViewManager.COMMENT_TYPE.COMMENT) {
            icons.add(new Icon(R.drawable.forum_ic_comment_picture, R.string.forum_comment_icon_picture));
        }
        icons.add(new Icon(R.drawable.forum_ic_comment_at, R.string.forum_comment_icon_at));
        return icons;
    }
}
