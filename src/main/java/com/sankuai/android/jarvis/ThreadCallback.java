package com.sankuai.android.jarvis;

/**
 * Per-pool options handed to the pools and their task wrappers, which read it as ThreadOptions.
 */
public class ThreadCallback extends ThreadOptions {
}
