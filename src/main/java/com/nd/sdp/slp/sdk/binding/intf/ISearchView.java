/*
 * Lets a search model drive its screen: run a search, search as the user types, hide the keyboard,
 * and ask before clearing history.
 */
package com.nd.sdp.slp.sdk.binding.intf;

/**
 * The search bar as its model drives it: search, instant search, clearing the history.
 */
public interface ISearchView {
    void performSearchBtnClick();

    void performInstantSearch();

    /**
     * The clearing happens only if the callback's onConfirm is called.
     */
    void alertForClearRecord(CallBack callBack);

    void hideSoftInput();

    /** Told when the user confirms. */
    interface CallBack {
        void onConfirm();
    }
}
