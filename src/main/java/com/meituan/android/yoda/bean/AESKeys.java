package com.meituan.android.yoda.bean;

/** The keys the server hands with a face image upload. */
public class AESKeys {
}
