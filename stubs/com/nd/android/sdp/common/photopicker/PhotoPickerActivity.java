package com.nd.android.sdp.common.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in (maker's photo picker): lists the pictures in the app's pictures folder, checked as
 * the caller had them; done hands back at most maxCount checked paths (PhotoPickerResult under
 * "SELECTED_PHOTOS_V2").
 */
public class PhotoPickerActivity extends Activity {
    public static final String KEY_CONFIG = "PICKER_CONFIG";
    public static final String KEY_RESULT = "SELECTED_PHOTOS_V2";

    public static void startWithConfig(Activity activity, int requestCode, PickerConfig config) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class).putExtra(KEY_CONFIG, config),
                requestCode);
    }

    public static void startWithConfig(Fragment fragment, int requestCode, PickerConfig config) {
        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), PhotoPickerActivity.class).putExtra(KEY_CONFIG, config), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PickerConfig config = (PickerConfig) getIntent().getSerializableExtra(KEY_CONFIG);
        final ArrayList<String> paths = new ArrayList<String>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < paths.size(); i++) {
            list.setItemChecked(i, config.chooseImages.contains(paths.get(i)));
        }
        Button done = new Button(this);
        if (config.doneTextRes != 0) {
            done.setText(config.doneTextRes);
        } else {
            done.setText(android.R.string.ok);
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picked = new ArrayList<String>();
                for (int i = 0; i < paths.size() && picked.size() < config.maxCount; i++) {
                    if (list.isItemChecked(i)) {
                        picked.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, new PhotoPickerResult(picked)));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done);
        setContentView(root);
    }
}
