package com.nd.sdp.uc.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in (sign-in component): the base of its screens.
 */
public class UcBaseActivity extends AppCompatActivity {
}
