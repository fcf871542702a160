/*
 * Callbacks for the search bar: one while its text changes, one after it changes, and one for the
 * clear button.
 */
package com.nd.sdp.slp.sdk.binding.intf;

import android.text.Editable;
import android.view.View;

/**
 * Handles the text and the clear button of the shared search bar.
 */
public interface IHandlerSearchStub {
    void onSearchTextChanged(Editable s);

    void onAfterSearchTextChanged(Editable s);

    void onClickSearchClear(View view);
}
