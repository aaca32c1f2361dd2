package com.xiaomi.mipush.sdk;

import android.app.Activity;

/** Stand-in for the Xiaomi push SDK's notification-click activity (not served): the screen a push notification's click opens, finished by its receiver. */
public class NotificationClickedActivity extends Activity {
}
