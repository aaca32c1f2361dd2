package com.dianping.sdk.pike.service;

import androidx.compose.animation.core.N0;

/** The animation spec a SnackbarHolder made on it hands its spec calls on to. */
public interface ServiceDelegate extends N0 {
}
