package com.nd.sdp.uc.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Sign-in component, written from its callers: the base of its screens.
 */
public class UcBaseActivity extends AppCompatActivity {
}
