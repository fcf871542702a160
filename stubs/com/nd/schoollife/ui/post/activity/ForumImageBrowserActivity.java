package com.nd.schoollife.ui.post.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.nd.schoollife.bussiness.bean.BigImageInfo;

import java.util.ArrayList;

/** Stand-in (maker's schoollife/forum UI): shows pictures large, one under the other, from the given one on. */
public class ForumImageBrowserActivity extends Activity {
    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";

    public static void start(Activity activity, ArrayList<BigImageInfo> images, boolean local, int position,
                             boolean deletable, int requestCode, boolean forResult) {
        Intent intent = new Intent(activity, ForumImageBrowserActivity.class).putExtra(KEY_IMAGES, images)
                .putExtra(KEY_POSITION, position);
        if (forResult) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<BigImageInfo> images = (ArrayList<BigImageInfo>) getIntent().getSerializableExtra(KEY_IMAGES);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = Math.max(position, 0); images != null && i < images.size(); i++) {
            ImageView view = new ImageView(this);
            column.addView(view);
            String url = images.get(i).getUrl();
            Glide.with(this).load(url.startsWith("/") ? "file://" + url : url).into(view);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }
}
