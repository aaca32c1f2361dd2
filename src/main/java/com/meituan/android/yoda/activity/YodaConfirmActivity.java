package com.meituan.android.yoda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The verification page YodaConfirm opens for one request code; payload is the request code it
 * was opened with.
 */
public class YodaConfirmActivity extends AppCompatActivity {
    public Object payload;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        payload = getIntent().getStringExtra("requestCode");
    }
}
