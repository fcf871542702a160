package com.nd.sdp.android.common.ui.bottomsheet.common;

/** Stand-in (SDP common UI, bottom sheet): the looks a bottom sheet can take. */
public final class NdBottomSheetConstant {

    private NdBottomSheetConstant() {
    }

    public enum Style {
        /** A list of the menu's titles, without icons. */
        ListNoIcon
    }
}
