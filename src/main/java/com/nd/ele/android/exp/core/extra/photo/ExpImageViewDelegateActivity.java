/*
 * A short-lived activity that opens the image viewer for a result and posts that result on the
 * event bus, tagged with the caller's UUID so the view that launched it can recognise it. The
 * caller gets the outcome as an event rather than through its own onActivityResult.
 */
package com.nd.ele.android.exp.core.extra.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.ele.android.exp.core.data.model.ExpActivityResult;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.image.viewer.ImageConfig;
import com.nd.hy.android.image.viewer.ImageViewerActivity;

import java.util.UUID;

/**
 * E-learning exam player, written from its callers: opens the image viewer for a view (known by its
 * id) and posts the viewer's result as "ele.exp.core.VIEW_IMAGE_DELETE".
 */
public class ExpImageViewDelegateActivity extends Activity {
    private static final String KEY_ID = "view_id";
    private static final String KEY_CONFIG = "image_config";
    private static final int REQUEST_VIEW = 1;

    /**
     * Both extras must be Serializable, which UUID is. The config is read back by a cast in
     * onCreate.
     */
    public static void launch(Context context, UUID id, ImageConfig config) {
        context.startActivity(new Intent(context, ExpImageViewDelegateActivity.class)
                .putExtra(KEY_ID, id).putExtra(KEY_CONFIG, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewer is started only on first creation, so recreating this activity does not open
        // a second viewer.
        if (savedInstanceState == null) {
            startActivityForResult(ImageViewerActivity.intent(this, (ImageConfig) getIntent().getSerializableExtra(KEY_CONFIG)),
                    REQUEST_VIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event is posted for every result code, including cancel, and the data may be null.
        // requestCode is always REQUEST_VIEW here.
        EventBus.postEvent("ele.exp.core.VIEW_IMAGE_DELETE",
                new ExpActivityResult((UUID) getIntent().getSerializableExtra(KEY_ID), requestCode, data));
        // Finishing right after posting keeps this activity from being left on the back stack.
        finish();
    }
}
