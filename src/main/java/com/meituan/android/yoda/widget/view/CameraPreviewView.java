package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the face verification's camera preview (the camera is a device, not rebuilt here):
 * it shows no frames, only the tip line over the preview and the fail view whose action button
 * the fragment wires to the FAQ page.
 */
public class CameraPreviewView extends FrameLayout {
    public final FailView failView;
    private final TextView tipView;

    public CameraPreviewView(Context context) {
        super(context);
        tipView = new TextView(context);
        failView = new FailView(context);
        // Hidden at first. It is added after the tip, so when visible it draws over it.
        failView.setVisibility(View.GONE);
        addView(tipView);
        addView(failView);
    }

    /** Shows the tip after the given delay in milliseconds. */
    public void showTip(long delayMillis, String tip) {
        // Always posted, so the text changes on a later main-thread turn even at delay 0.
        postDelayed(() -> tipView.setText(tip), delayMillis);
    }

    /** The view shown when verification fails, with its action button. */
    public static class FailView extends TextView {
        public FailView(Context context) {
            super(context);
        }

        public void setOnActionClickListener(View.OnClickListener listener) {
            // The whole fail view is the click target; it has no separate button.
            setOnClickListener(listener);
        }
    }
}
