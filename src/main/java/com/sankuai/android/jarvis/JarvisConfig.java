package com.sankuai.android.jarvis;

/**
 * Base type accepted by Jarvis.init; the manager does not read any of its fields.
 */
public abstract class JarvisConfig {
    // Intentionally empty
}
