package com.dianping.nvnetwork.tnold.zip.gzip;

/**
 * Thrown when a tunnel payload can't be decompressed.
 */
public class GzipDecodeException extends Exception {
}
