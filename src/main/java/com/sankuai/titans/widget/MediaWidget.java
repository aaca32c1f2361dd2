package com.sankuai.titans.widget;

import android.os.Bundle;

/**
 * The container's media picker: whoever opens the picker sets the callback, and the picked media
 * (the result's extras, or null when nothing was picked) is handed to it once.
 */
public class MediaWidget {
    private static final MediaWidget INSTANCE = new MediaWidget();

    /** Takes the picker's result. */
    public interface PickerCallback {
        void onResult(Bundle result);
    }

    private PickerCallback pickerCallback;

    public static MediaWidget getInstance() {
        return INSTANCE;
    }

    /**
     * A new callback replaces a pending one, which then never receives a result.
     */
    public synchronized void setPickerCallback(PickerCallback callback) {
        pickerCallback = callback;
    }

    /**
     * The callback is taken and cleared under the lock, so it runs at most once per set. It is
     * called outside the lock, so onResult does not hold it.
     */
    public void raisePickerCallback(Bundle result) {
        PickerCallback callback;
        synchronized (this) {
            callback = pickerCallback;
            pickerCallback = null;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
