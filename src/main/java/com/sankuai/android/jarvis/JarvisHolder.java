/*
 * Holds the single JarvisManager, created when the class is initialised, that Jarvis code shares.
 */
package com.sankuai.android.jarvis;

public abstract class JarvisHolder {
    public static final JarvisManager manager = new JarvisManager();
}
