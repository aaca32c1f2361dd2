/*
 * Mutable descriptor of a log file: handle, name, offset and size.
 */
package com.dianping.networklog;

import java.io.File;

public final class LogFileInfo {
    public File file;
    public String name;
    public int offset;
    public int size;
}
