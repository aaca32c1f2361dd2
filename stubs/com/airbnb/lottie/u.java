package com.airbnb.lottie;

/** Stand-in for Lottie's result listener under its short name. */
public interface u {
    void onResult(Object result);
}
