package com.meituan.passport.view;

/** What a mobile input view is given to hear of the country code being chosen; it declares no members. */
public interface ViewCallback {
}
