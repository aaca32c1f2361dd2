package com.sankuai.android.jarvis;

import java.util.concurrent.Executor;

/**
 * The executor that runs the tasks handed on by the Jarvis pools.
 */
public interface JarvisExecutor extends Executor {
}
