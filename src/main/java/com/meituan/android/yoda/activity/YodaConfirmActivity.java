package com.meituan.android.yoda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The verification page YodaConfirm opens for one request code; payload is the request code it
 * was opened with; netEnv is the net environment its plugins report (0 until assigned).
 */
public class YodaConfirmActivity extends AppCompatActivity {
    public Object payload;
    public int netEnv;
    /** The page's own title view, which YodaToolbar shows its title in when it is tied to the page. */
    public android.widget.TextView titleView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        payload = getIntent().getStringExtra("requestCode");
    }
}
