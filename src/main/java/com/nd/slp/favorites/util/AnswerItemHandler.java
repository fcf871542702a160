/*
 * Opens PictureExplorerActivity for a tapped attachment thumbnail. It passes every attachment URL
 * and a start index under the same extra keys that BaseIntentHelp uses.
 */
package com.nd.slp.favorites.util;

import android.content.Intent;
import android.view.View;

import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;

import java.util.ArrayList;
import java.util.List;

public class AnswerItemHandler {

    public AnswerItemHandler() {
    }

    public void onClickThumbnail(View view, List<AttachmentModel> attachmentList, int position) {
        // A null list returns without opening anything. An empty list reaches the isEmpty check
        // below and also returns.
        if(attachmentList == null)
        {
            return ;
        }
        ArrayList<String> urls = new ArrayList<>();
        for(AttachmentModel model : attachmentList)
        {
            // Each URL is added as returned, so a null URL still takes a slot and keeps the
            // positions aligned.
            urls.add(model.getUrl());
        }
        if (urls.isEmpty()) {
            return;
        }
        // Only the upper end is clamped: with 3 URLs, a position of 5 becomes index 2, and a
        // negative position is passed on unchanged.
        int index = position >= urls.size() ? urls.size() -1: position;

        Intent intent = new Intent();
        intent.setClass(view.getContext(), PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", urls);
        intent.putExtra("EXTRA_PICTURE_INDEX", index);
        view.getContext().startActivity(intent);
    }

}
