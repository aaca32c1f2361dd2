/*
 * Empty JarvisConfig used by the deprecated no-argument Jarvis.init().
 */
package com.sankuai.android.jarvis;

public final class DefaultJarvisConfig extends JarvisConfig {
    // Default implementation
}
