package com.sankuai.meituan.android.knb.util;

import android.view.View;
import android.widget.Toast;

/**
 * Small UI helpers for the container.
 */
public class UIUtil {
    public static void showShortToast(View view, String message) {
        // The view supplies the context; call this from a Looper thread, normally the main one.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
