package com.nd.audio.transform.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in (maker's audio-to-text module): the base of its screens.
 */
public class BaseAudioCompatActivity extends AppCompatActivity {
}
