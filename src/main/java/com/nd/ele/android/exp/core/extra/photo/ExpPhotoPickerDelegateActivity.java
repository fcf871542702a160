/*
 * A short-lived activity that opens the photo picker under the caller's request code and posts the
 * picked result on the event bus, tagged with the caller's UUID. A cancelled pick ends the
 * activity without any event.
 */
package com.nd.ele.android.exp.core.extra.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.ele.android.exp.core.data.model.ExpActivityResult;
import com.nd.hy.android.commons.bus.EventBus;

import java.util.UUID;

/**
 * E-learning exam player, written from its callers: opens the photo picker for a view (known by its
 * id) and posts what was picked as "ele.exp.core.ADD_ATTACHMENT_PICK_PHOTO"; nothing when
 * cancelled.
 */
public class ExpPhotoPickerDelegateActivity extends Activity {
    private static final String KEY_ID = "view_id";
    private static final String KEY_REQUEST = "request_code";
    private static final String KEY_CONFIG = "picker_config";

    /**
     * The caller's requestCode travels with the intent and returns with the result, so listeners
     * can tell different picks apart.
     */
    public static void launch(Context context, UUID id, int requestCode, PickerConfig config) {
        context.startActivity(new Intent(context, ExpPhotoPickerDelegateActivity.class)
                .putExtra(KEY_ID, id).putExtra(KEY_REQUEST, requestCode).putExtra(KEY_CONFIG, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is opened only on first creation, so recreating the activity does not open it
        // twice. A missing request code defaults to 0.
        if (savedInstanceState == null) {
            PhotoPickerActivity.startWithConfig(this, getIntent().getIntExtra(KEY_REQUEST, 0),
                    (PickerConfig) getIntent().getSerializableExtra(KEY_CONFIG));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK produces an event. Any other outcome just finishes the activity.
        if (resultCode == RESULT_OK) {
            EventBus.postEvent("ele.exp.core.ADD_ATTACHMENT_PICK_PHOTO",
                    new ExpActivityResult((UUID) getIntent().getSerializableExtra(KEY_ID), requestCode, data));
        }
        finish();
    }
}
