package com.nd.hy.android.image.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;

/**
 * Stand-in (maker's image viewer): shows the pictures of an ImageConfig one at a time (tap: the
 * next one); when they are deletable, "delete" marks the one shown as deleted. The result is the
 * config with those marks (getImageData).
 */
public class ImageViewerActivity extends Activity {
    public static final String KEY_CONFIG = "image_config";
    private ImageConfig mConfig;
    private ImageView mImage;
    private TextView mIndex;

    public static Intent intent(Activity activity, ImageConfig config) {
        return new Intent(activity, ImageViewerActivity.class).putExtra(KEY_CONFIG, config);
    }

    public static ImageConfig getImageData(Intent data) {
        return data == null ? null : (ImageConfig) data.getSerializableExtra(KEY_CONFIG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ImageConfig) getIntent().getSerializableExtra(KEY_CONFIG);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mIndex = new TextView(this);
        mIndex.setId(R.id.tv_image_index);
        mImage = new ImageView(this);
        mImage.setId(R.id.iv_image);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        root.addView(mIndex);
        root.addView(mImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (mConfig.isDeletable()) {
            Button delete = new Button(this);
            delete.setId(R.id.btn_image_delete);
            delete.setText(R.string.ele_exp_image_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfig.getImages().get(mConfig.getCurrentIndex() - 1).setImageState(ImageConfig.ImageState.DELETED);
                    if (!move(1)) {
                        finish();
                    }
                }
            });
            root.addView(delete);
        }
        setContentView(root);
        if (!move(0)) {
            finish();
        }
    }

    /** Shows the picture step places on that is not deleted; false if there is none. */
    private boolean move(int step) {
        int count = mConfig.getImages().size();
        for (int i = 0; i < count; i++) {
            int index = ((mConfig.getCurrentIndex() - 1 + step + i) % count + count) % count;
            ImageConfig.Image image = mConfig.getImages().get(index);
            if (image.getImageState() != ImageConfig.ImageState.DELETED) {
                mConfig.setCurrentIndex(index + 1);
                mIndex.setText((index + 1) + "/" + count);
                Glide.with(this).load(image.getUrl()).into(mImage);
                return true;
            }
        }
        return false;
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONFIG, mConfig));
        super.finish();
    }
}
