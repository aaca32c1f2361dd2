package com.meituan.android.yoda.model;

/**
 * One result frame of a face liveness check, handed to the verify listener at the terminal state.
 */
public class YodaModel {
}
