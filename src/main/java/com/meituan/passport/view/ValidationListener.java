package com.meituan.passport.view;

/** Told whether a passport input now holds a complete value (a form enables its button on it). */
public interface ValidationListener {
    /**
     * valid carries the state itself, so a listener need not remember earlier calls.
     */
    void onValidationChanged(boolean valid);
}
