/*
 * Works as a pass-through screen. On creation it reads a phone number and country code from the
 * launching intent, opens a fixed password-retrieval page through PassportUtils.openUrl with those
 * values as parameters, and then finishes itself.
 */
package com.meituan.passport.retrieve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.passport.utils.PassportUtils;

import java.util.HashMap;

public class RetrievePassportActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public String phoneNumber;
    public String countryCode;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no intent, nothing is opened and finish is not called.
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            countryCode = intent.getStringExtra("countryCode");

            HashMap<String, String> params = new HashMap<>();
            // Missing or empty extras are left out of the map, so the page receives only keys that
            // carry content.
            if (!TextUtils.isEmpty(phoneNumber)) {
                params.put("phoneNumber", phoneNumber);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                params.put("countryCode", countryCode);
            }

            String url = "https://accounts.example/user/retrieve-password";
            PassportUtils.openUrl(this, url, params);
            finish();
        }
    }
}
