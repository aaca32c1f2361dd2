package com.dianping.nvnetwork.tnold.zip.gzip;

/**
 * Thrown when a tunnel payload can't be compressed.
 */
public class ZipCompressException extends Exception {
}
