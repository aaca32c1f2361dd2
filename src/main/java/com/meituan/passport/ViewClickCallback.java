/*
 * Single-method callback that is handed the View that was clicked.
 */
package com.meituan.passport;

import android.view.View;

public interface ViewClickCallback {
    void onViewClicked(View view);
}
