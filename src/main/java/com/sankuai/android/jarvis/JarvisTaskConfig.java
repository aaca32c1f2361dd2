package com.sankuai.android.jarvis;

/**
 * The options a pool gives each of its tasks.
 */
public class JarvisTaskConfig extends ThreadOptions {
}
