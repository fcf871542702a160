/*
 * Screen that converts an audio file to text and shows the outcome. start validates its arguments
 * and launches the screen with the path and an optional md5. onCreate reads these extras and hands
 * them to an AudioToTextPresenterImpl, which reports progress through onConvertBegin,
 * onConvertError and onConvertResult. Each callback leaves exactly one of the converting panel,
 * result text or failure text visible. Tapping the background, the cancel button or the failure
 * text closes the screen, and onDestroy quits the presenter.
 */
package com.nd.audio.transform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.audio.transform.common.BaseAudioCompatActivity;
import com.nd.audio.transform.presenter.IAudioToTextPresenter;
import com.nd.audio.transform.presenter.impl.AudioToTextPresenterImpl;
import com.nd.audio.transform.sdkimpl.R;

/***
 * 语音转换到文字
 */

public class AudioToTextActivity extends BaseAudioCompatActivity implements View.OnClickListener, IAudioToTextPresenter.IView {
    public static final String KEY_AUDIO_PATH = "KEY_AUDIO_PATH";
    public static final String KEY_AUDIO_TO_TEXT_MD5 = "KEY_AUDIO_TO_TEXT_MD5";
    private TextView tvTranslateContent;
    private TextView tvConvertFailed;
    private Button btnConvertCancel;
    private RelativeLayout rlConverting;
    private IAudioToTextPresenter presenter;
    private String audioPath;
    private String audioToTextMd5;

    private void initViews() {
        tvTranslateContent = (TextView) findViewById(R.id.tv_audio_translate_content);
        tvConvertFailed = (TextView) findViewById(R.id.tv_audio_convert_failed);
        btnConvertCancel = (Button) findViewById(R.id.audio_sdk_convert_cancel);
        rlConverting = (RelativeLayout) findViewById(R.id.rl_converting);

        // All three state views stay hidden until the presenter reports its first state.
        rlConverting.setVisibility(View.INVISIBLE);
        tvTranslateContent.setVisibility(View.INVISIBLE);
        tvConvertFailed.setVisibility(View.INVISIBLE);

        findViewById(R.id.rl_audio_translate_root).setOnClickListener(this);
        btnConvertCancel.setOnClickListener(this);
        tvConvertFailed.setOnClickListener(this);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_AUDIO_PATH)) {
                String audioPathTemp = intent.getStringExtra(KEY_AUDIO_PATH);
                // An empty path is ignored, leaving audioPath null; the md5 below is taken as
                // given.
                if (!TextUtils.isEmpty(audioPathTemp)) {
                    audioPath = audioPathTemp;
                }
            }

            if (intent.hasExtra(KEY_AUDIO_TO_TEXT_MD5)) {
                audioToTextMd5 = intent.getStringExtra(KEY_AUDIO_TO_TEXT_MD5);
            }
        }
    }

    /**
     * 转文字。可选设置缓存md5
     */
    public static void start(Context context, String audioPath, String md5) {
        // Invalid input is only logged; nothing is started and the caller is not told.
        if (context == null) {
            Log.e("AudioToTextActivity", "context = null");
            return;
        }
        if (TextUtils.isEmpty(audioPath)) {
            Log.e("AudioToTextActivity", "path 为空");
            return;
        }
        Intent translateIntent = new Intent(context, AudioToTextActivity.class);
        translateIntent.putExtra(KEY_AUDIO_PATH, audioPath);
        // The md5 extra is omitted when empty, so initIntentData then leaves audioToTextMd5 null.
        if (!TextUtils.isEmpty(md5))
            translateIntent.putExtra(KEY_AUDIO_TO_TEXT_MD5, md5);
        // Starting an activity from the application context rather than from an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context == context.getApplicationContext()) {
            translateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(translateIntent);
    }

    /**
     * Shows the toast through the application context; a null context shows nothing.
     */
    public void display(Context context, int resString) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resString, Toast.LENGTH_SHORT).show();
        }
    }

    public void display(Context context, String message) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The background, the cancel button and the failure text all simply close the screen.
        if (i == R.id.rl_audio_translate_root || i == R.id.tv_audio_convert_failed || i == R.id.audio_sdk_convert_cancel) {
            finish();
        }
    }

    @Override
    public void onConvertBegin() {
        rlConverting.setVisibility(View.VISIBLE);
        tvTranslateContent.setVisibility(View.INVISIBLE);
        tvConvertFailed.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onConvertError(String errorString) {
        tvConvertFailed.setText(errorString);
        rlConverting.setVisibility(View.INVISIBLE);
        tvTranslateContent.setVisibility(View.INVISIBLE);
        tvConvertFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConvertResult(String result) {
        // A null or empty result is shown as the no-data failure rather than as a blank text view.
        if (TextUtils.isEmpty(result)) {
            onConvertError(getString(R.string.audio_sdk_audio_no_data_failed));
        } else {
            tvTranslateContent.setText(result);
            rlConverting.setVisibility(View.INVISIBLE);
            tvTranslateContent.setVisibility(View.VISIBLE);
            tvConvertFailed.setVisibility(View.INVISIBLE);
            // Lets long results scroll inside the TextView.
            tvTranslateContent.setMovementMethod(new ScrollingMovementMethod());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_sdk_activity_voice_translate);
        // Views must exist before the presenter starts, since its callbacks change their
        // visibility. Intent data must be read before startTranslate uses audioPath and
        // audioToTextMd5.
        initViews();
        initIntentData();

        presenter = new AudioToTextPresenterImpl(this);
        presenter.init(this);
        presenter.startTranslate(audioPath, audioToTextMd5);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter created in onCreate is told to quit when the screen goes away.
        presenter.quit();
    }
}
